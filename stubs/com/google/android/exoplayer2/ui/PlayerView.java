/*
 * Unlike ExoPlayer's PlayerView, this one keeps its settings but draws no video and shows no
 * controller, and g handles only the play/pause key.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import unnamed.fb0;
import unnamed.lu;
import unnamed.zd0;

/** ExoPlayer's PlayerView (stand-in): keeps its settings; its video surface e shows nothing. */
public class PlayerView extends FrameLayout {
    public final SurfaceView e;
    public lu player;
    public zd0 errorMessageProvider;
    public boolean controllerShown;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(e = new SurfaceView(context));
    }

    public void setPlayer(lu player) { this.player = player; }

    public void setErrorMessageProvider(zd0 provider) { errorMessageProvider = provider; }

    public void setResizeMode(int mode) { resizeMode = mode; }

    public int getResizeMode() { return resizeMode; }

    public void o() { controllerShown = true; } // showController

    public void l() { if (e instanceof fb0) ((fb0) e).onPause(); } // onPause

    /** dispatchMediaKeyEvent: the play/pause key toggles play-when-ready. */
    public boolean g(KeyEvent event) {
        if (player == null || event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) player.e(!player.playWhenReady);
        return true;
    }
}
