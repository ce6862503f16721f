package com.britetro.smartgotv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.britetro.smartgotv.R;

import org.videolan.libvlc.util.VLCVideoLayout;

import unnamed.og;
import unnamed.pg;

/** Binds VodVlcActivity's views; pause and play each show the other button. */
public class VodVlcActivity_ViewBinding implements Unbinder {
  public VodVlcActivity target;

  public View pauseView, playView;

  public VodVlcActivity_ViewBinding(final VodVlcActivity target, View source) {
    this.target = target;

    View view;
    target.txtPosition = pg.c(source, R.id.position, "field 'txtPosition'", TextView.class);
    target.txtDuration = pg.c(source, R.id.duration, "field 'txtDuration'", TextView.class);
    target.seekPlayerProgress = pg.c(source, R.id.seekBar, "field 'seekPlayerProgress'", SeekBar.class);
    target.imageBackground = pg.c(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = pg.c(source, R.id.movieName, "field 'movieNameTxtView'", TextView.class);
    target.loadingProgress = pg.c(source, R.id.loading, "field 'loadingProgress'", ProgressBar.class);
    target.mRootView = pg.b(source, R.id.root, "field 'mRootView'");
    target.mVideoLayout = pg.c(source, R.id.video, "field 'mVideoLayout'", VLCVideoLayout.class);
    target.controlLayout = pg.c(source, R.id.controls, "field 'controlLayout'", ConstraintLayout.class);
    view = pg.b(source, R.id.pause, "field 'btnPause' and method 'onPauseClicked'");
    target.btnPause = pg.a(view, R.id.pause, "field 'btnPause'", Button.class);
    pauseView = view;
    view.setOnClickListener(new og() {
      @Override
      public void a(View v) {
        target.mediaPlayer.pause();
        target.btnPause.setVisibility(View.GONE);
        target.btnPlay.setVisibility(View.VISIBLE);
      }
    });
    view = pg.b(source, R.id.play, "field 'btnPlay' and method 'onPlayClicked'");
    target.btnPlay = pg.a(view, R.id.play, "field 'btnPlay'", Button.class);
    playView = view;
    view.setOnClickListener(new og() {
      @Override
      public void a(View v) {
        target.mediaPlayer.play();
        target.btnPlay.setVisibility(View.GONE);
        target.btnPause.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void unbind() {
    VodVlcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.txtDuration = null;
    target.seekPlayerProgress = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
    target.loadingProgress = null;
    target.mRootView = null;
    target.mVideoLayout = null;
    target.controlLayout = null;
    target.btnPause = null;
    target.btnPlay = null;

    pauseView.setOnClickListener(null);
    pauseView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
