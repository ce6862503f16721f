/*
 * Plays one video from the "link" extra in a PlayerView, with the "name" extra as title and the
 * "image" extra as background. onCreate reads the extras, builds the track selector and player,
 * picks a media source and starts playback. releasePlayer tears the player down and saves the
 * selector's parameters in trackSelectionParameters. Release happens in onPause or onStop
 * depending on te0.a, and onResume recreates the activity when no player exists.
 * PlayerEventListener and PlaybackErrorProvider answer player callbacks by refreshing the track
 * button and the view, or by turning a pt into a message.
 */
package com.britetro.smartgotv.activities;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.smartgotv.QuickPlayerApp;
import com.britetro.smartgotv.R;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;

import dagger.android.AndroidInjection;

import unnamed.ac0;
import unnamed.cu;
import unnamed.da0;
import unnamed.dc0;
import unnamed.e50;
import unnamed.eu;
import unnamed.fb0;
import unnamed.fu;
import unnamed.g10;
import unnamed.g30;
import unnamed.ht;
import unnamed.i10;
import unnamed.ix;
import unnamed.k30;
import unnamed.lu;
import unnamed.m40;
import unnamed.mu;
import unnamed.of;
import unnamed.ot;
import unnamed.pt;
import unnamed.t40;
import unnamed.tb0;
import unnamed.te0;
import unnamed.tw;
import unnamed.uu0;
import unnamed.w90;
import unnamed.x40;
import unnamed.y90;
import unnamed.zd0;

public class VodActivity extends AppCompatActivity {

    /**
     * Read from the "movie" extra; the skip and rewind handlers in VodActivity_ViewBinding compare
     * it with "onDemand".
     */
    public String movieType;

    /**
     * One manager is shared by every instance and installed as the default CookieHandler in
     * onCreate. ACCEPT_ORIGINAL_SERVER accepts cookies only from the server that set them.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @BindView(R.id.imageBackground)
    public ImageView imageBackground;

    @BindView(R.id.md_movie_name)
    public TextView movieNameTxtView;

    @BindView(R.id.track_selector)
    public Button selectTracksButton;

    @BindView(R.id.exo_pause)
    public Button btnPause;

    @BindView(R.id.player_view)
    public PlayerView playerView;

    public y90 trackSelector;
    public String movieName = null;
    public String linkUrl = null;
    public String imageUrl = null;

    public tb0.a dataSourceFactory;
    public lu player;
    public t40 mediaSource;

    /**
     * Outlives releasePlayer, which copies the selector's current parameters here, and is applied
     * to each new selector in onCreate.
     */
    public y90.c trackSelectionParameters;
    /**
     * True while the track dialog is open, so setSelectTracksButtonClick cannot open a second one.
     */
    public boolean trackDialogShowing;

    // Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        SparseArray<Map<e50, y90.d>> selectionOverrides = new SparseArray<>();
        SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();

        // Built around the empty override map and renderer flag array created just above.
        trackSelectionParameters = new y90.c(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, null, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, null, 0, false, 0, false, false, true, 0, selectionOverrides, rendererDisabledFlags);
        if (getPackageName().contains("rtg")) {
            dataSourceFactory = QuickPlayerApp.instance.buildDataSourceFactory();
        }
        // Compared by identity, so the default handler is replaced only when it is not already
        // this shared manager.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Each of these fields keeps its null default when its extra is absent.
        Bundle bn = getIntent().getExtras();
        if (bn != null && bn.containsKey("name")) {
            movieName = bn.getString("name", movieName);
        }
        if (bn != null && bn.containsKey("image")) {
            imageUrl = bn.getString("image", imageUrl);
        }
        if (bn != null && bn.containsKey("link")) {
            linkUrl = bn.getString("link", linkUrl);
        }
        if (bn != null && bn.containsKey("movie")) {
            movieType = bn.getString("movie", movieType);
        }

        // releasePlayer leaves player null in every case, so the block below always runs here.
        releasePlayer();
        if (player == null) {
            Uri uri = Uri.parse(linkUrl);
            dataSourceFactory = new ac0(this, te0.M(this, "smartgotv"));
            w90.d trackSelectionFactory = new w90.d();
            QuickPlayerApp application = (QuickPlayerApp) getApplication();
            ot renderersFactory = application.buildRenderersFactory(true);
            trackSelector = new y90(trackSelectionFactory);
            // The parameters are applied before the selector is handed to the player.
            trackSelector.j(trackSelectionParameters);


            player = of.m0(this, renderersFactory, trackSelector);
            PlayerEventListener listener = new PlayerEventListener();
            // register the listener on the underlying player
            player.V();
            player.c.h.addIfAbsent(new ht.a(listener));
            player.e(true);
            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new PlaybackErrorProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(3);
            player.P(1);

            application.initDownloadTracker();
            // A non-null result for this uri builds the source through g30.a. Otherwise te0.O(uri)
            // picks the type: 0 Dash, 1 SmoothStreaming, 2 HLS, 3 x40, and any other value throws
            // IllegalStateException. For example, type 2 yields an HlsMediaSource built on
            // dataSourceFactory.
            k30 span = application.downloadTracker.a(uri);

            t40 mediaSource;
            if (span != null) {
                mediaSource = g30.a(span, dataSourceFactory);
            } else {
                int type = te0.O(uri);
                switch (type) {
                    case 0:
                        mediaSource = new DashMediaSource.Factory(dataSourceFactory).b(uri);
                        break;
                    case 3:
                        mediaSource = new x40(uri, dataSourceFactory, new ix(), tw.a, new dc0(), null, 1048576, null);
                        break;
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(dataSourceFactory).b(uri);
                        break;
                    case 1:
                        mediaSource = new SsMediaSource.Factory(dataSourceFactory).b(uri);
                        break;
                    default:
                        throw new IllegalStateException("Unsupported type: " + type);
                }
            }
            this.mediaSource = mediaSource;
            player.K(mediaSource, true, true);
            playerView.o();

            btnPause.requestFocus();
            movieNameTxtView.setText(movieName);
            // Glide failures that throw here are swallowed; a failed load shows no_image, which is
            // also the placeholder.
            try {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image);
                Glide.with(this).load(imageUrl).apply(options).into(imageBackground);
            } catch (Exception ignored) {
            }

            // Runs after player and trackSelector exist, because the button's enabled state
            // depends on both.
            updateTrackButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only when te0.a is above M, and only if the view's e field is an fb0, is that field
        // resumed.
        if (te0.a > Build.VERSION_CODES.M) {
            if (playerView != null && playerView.e instanceof fb0) ((fb0) playerView.e).onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause or onStop released the player, and only onCreate builds one.
        if (player == null) {
            // recreate rebuilds the activity, so onCreate runs again and builds a new player.
            recreate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release happens here when te0.a is at most M and in onStop otherwise, so exactly one of
        // the two releases the player.
        if (te0.a <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.l();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (te0.a > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.l();
            }
            releasePlayer();
        }
    }

    /**
     * Does nothing when player is already null, so repeated calls have no further effect.
     * Otherwise the selector's parameters are saved before player.L, and all three references are
     * dropped.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                trackSelectionParameters = trackSelector.d();
            }
            player.L();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * Returns true only when e.b is 0 and some Throwable in the cause chain starting at e.f is an
     * m40. Any other b returns false without looking at the cause.
     */
    public static boolean isSourceError(pt e) {
        int type = e.b;
        if (type == 0) {
            of.q(type == 0);
            Throwable cause = e.f;
            of.n(cause);
            for (Throwable source = (IOException) cause; source != null; source = source.getCause()) {
                if (source instanceof m40) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateTrackButton() {
        // Enabled only while a player exists and uu0.q0 accepts the current trackSelector.
        selectTracksButton.setEnabled(player != null && uu0.q0(trackSelector));
    }

    // Player Event Listener

    public class PlayerEventListener implements fu.a {

        // Player.EventListener implementation

        @Override
        public void f(boolean playWhenReady, int playbackState) {
            // Every callback refreshes the track button, whatever the state.
            if (playbackState == 4) {
                playerView.o();
            }
            refreshTrackButton(VodActivity.this);
        }

        @Override
        public void m(pt e) {
            // Errors that isSourceError accepts leave the button and the view untouched; all other
            // errors refresh both.
            if (!isSourceError(e)) {
                updateTrackButton();
                playerView.o();
            }
        }

        @Override
        public void h(int timelineChangeReason) {
            player.o();
        }

        /**
         * The remaining callbacks add no behavior of their own and pass this and their arguments
         * to eu.
         */
        @Override
        public void u(e50 trackGroups, da0 trackSelections) {
            eu.k(this, trackGroups, trackSelections);
        }

        @Override
        public void C(boolean flag) {
            eu.a(this, flag);
        }

        @Override
        public void d() {
            eu.h(this);
        }

        @Override
        public void e(int value) {
            eu.d(this, value);
        }

        @Override
        public void g(boolean flag) {
            eu.b(this, flag);
        }

        @Override
        public void l(int value) {
            eu.g(this, value);
        }

        @Override
        public void q(mu item, int value) {
            eu.j(this, item, value);
        }

        @Override
        public void x(boolean flag) {
            eu.i(this, flag);
        }

        @Override
        public void z(cu value) {
            eu.c(this, value);
        }

    }

    public class PlaybackErrorProvider implements zd0 {

        /**
         * Starts from error_generic and refines it only when e.b is 1 and the cause is a g10.a.
         * With no d, an i10.c cause gives error_querying_decoders, a true c gives
         * error_no_secure_decoder, and any other case gives error_no_decoder; the last two are
         * formatted with b. With d set, error_instantiating_decoder is formatted with d.a. The
         * first element of the pair is always 0.
         */
        @Override
        public Pair a(Throwable throwable) {
            pt exception = (pt) throwable;
            String errorMessage = getString(R.string.error_generic);
            if (exception.b == 1) {
                of.q(exception.b == 1);
                of.n(exception.f);
                Exception cause = (Exception) exception.f;
                if (cause instanceof g10.a) {
                    g10.a decoderInitializationException =
                            (g10.a) cause;
                    if (decoderInitializationException.d == null) {
                        if (decoderInitializationException.getCause() instanceof i10.c) {
                            errorMessage = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.c) {
                            errorMessage =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.b);
                        } else {
                            errorMessage =
                                    getString(R.string.error_no_decoder, decoderInitializationException.b);
                        }
                    } else {
                        errorMessage =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.d.a);
                    }
                }
            }
            return Pair.create(0, errorMessage);
        }
    }

    @OnClick(R.id.track_selector)
    public void setSelectTracksButtonClick(View view) {
        // Opens only for clicks on this button, while no dialog is showing and uu0.q0 accepts the
        // selector. The dismiss callback resets trackDialogShowing so the dialog can open again.
        if (view == selectTracksButton
                && !trackDialogShowing
                && uu0.q0(trackSelector)) {
            trackDialogShowing = true;
            uu0.l0(
                    trackSelector,
                    dismissedDialog -> trackDialogShowing = false)
                    .k0(getSupportFragmentManager(), null);
        }
    }

    /**
     * A static bridge that the listener uses to reach updateTrackButton on the activity.
     */
    public static void refreshTrackButton(VodActivity act) {
        act.updateTrackButton();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event first calls playerView.o. The event counts as handled if the activity's
        // normal dispatch or playerView.g consumes it.
        playerView.o();
        return super.dispatchKeyEvent(event) || playerView.g(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
