/*
 * Plays one video from the "link" extra with LibVLC into a VLCVideoLayout, showing the "name"
 * extra and the "image" extra as background. Overlay controls hide 8 seconds after they were last
 * shown. onCreate builds the LibVLC instance and MediaPlayer, starts playback, sizes the seek bar
 * and attaches the video views. onPause pauses and detaches only while playing, and onStop always
 * stops and detaches. onResume reattaches when needed and plays again, and onDestroy releases the
 * player and LibVLC.
 */
package com.britetro.smartgotv.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.smartgotv.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import dagger.android.AndroidInjection;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import unnamed.RootViewClickListener;
import unnamed.SeekBarChangeListener;
import unnamed.VlcEventListener;
import unnamed.VlcPlaybackListener;

public class VodVlcActivity extends AppCompatActivity {

	public static final String TAG = VodVlcActivity.class.getName();

	@BindView(R.id.position)
	public TextView txtPosition;
	@BindView(R.id.duration)
	public TextView txtDuration;
	/**
	 * Set to 20 hours in onCreate, which is 72 000 000 ms, and used as the seek bar maximum for
	 * "onDemand" instead of the media length; this value fits in the int that setMax takes.
	 */
	public long onDemandDuration;

    public static final CookieManager cookieManager = new CookieManager();
	static {
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}
	public String movieType;

    @BindView(R.id.seekBar)
    public SeekBar seekPlayerProgress;
    @BindView(R.id.imageBackground)
	public ImageView imageBackground;
	@BindView(R.id.movieName)
	public TextView movieNameTxtView;
	@BindView(R.id.loading)
	public ProgressBar loadingProgress;
	@BindView(R.id.root)
	public View mRootView;
	@BindView(R.id.video)
	public VLCVideoLayout mVideoLayout;
    @BindView(R.id.controls)
    public ConstraintLayout controlLayout;
    @BindView(R.id.pause)
    public Button btnPause;
    @BindView(R.id.play)
    public Button btnPlay;

	/**
	 * Assigned in onCreate only when the package name contains "rtg"; onDestroy releases it after
	 * the player.
	 */
	public LibVLC libVlc = null;
	public MediaPlayer mediaPlayer = null;
	public IVLCVout vout;

	/**
	 * Posts the hide-controls callback on the thread that created the activity.
	 */
	public Handler uiHandler = new Handler();
	/**
	 * Holds the pending hide callback so that showControls can cancel it before posting a new one.
	 */
	public Runnable hideControlsRunnable;
	public Runnable uiHideCallback;
	public String movieName = null;
	public String linkUrl = null;
	public String imageUrl = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vod_vlc);
		AndroidInjection.inject(this);
		ButterKnife.bind(this);

		if (CookieHandler.getDefault() != cookieManager) {
			CookieHandler.setDefault(cookieManager);
		}
		onDemandDuration = TimeUnit.HOURS.toMillis(20);
		ArrayList<String> options = new ArrayList<>();
		options.add("-vvv");

		displayManager = new DisplayManager(this,null, false, false, false);
		if (getPackageName().contains("rtg")) {
            libVlc = new LibVLC(this, options);
        }
		mediaPlayer = new MediaPlayer(libVlc);
		vout = mediaPlayer.getVLCVout();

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
		Uri link = Uri.parse(linkUrl);
		mediaPlayer.setEventListener(new VlcEventListener(this));
		Media m = new Media(libVlc, link);
		mediaPlayer.setMedia(m);
		mediaPlayer.play();

		btnPause.requestFocus();

		movieNameTxtView.setText(movieName);
		try {
			RequestOptions options1 = new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image);
			Glide.with(this).load(imageUrl).apply(options1).into(imageBackground);
		} catch (Exception ignored) {
		}
        showControls();
		mediaPlayer.setEventListener(new VlcPlaybackListener(this));
        seekPlayerProgress.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

		// Read right after play(), so the seek bar starts from whatever time and length the player
		// reports at that moment. movieType must be non-null, or the equals call below throws.
		long currentPosition = mediaPlayer.getTime();
		int duration = (int) (movieType.equals("onDemand") ? onDemandDuration : mediaPlayer.getLength());
		int progress = (int) currentPosition;

		seekPlayerProgress.setMax(duration);
		seekPlayerProgress.setProgress(progress);

		mRootView.setOnClickListener(new RootViewClickListener(this));

		mediaPlayer.attachViews(mVideoLayout, displayManager, true, false);
		mRootView.setKeepScreenOn(true);
		mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
	}

	public static void refreshControls(VodVlcActivity activity) {
		activity.showControls();
	}

	public final void showControls() {
		controlLayout.setVisibility(View.VISIBLE);
		// Cancelling the pending runnable restarts the 8000 ms timer: key presses at 0 s and 5 s
		// hide the controls at 13 s, not at 8 s.
		uiHandler.removeCallbacks(hideControlsRunnable);
		hideControlsRunnable = () -> controlLayout.setVisibility(View.GONE);
		uiHandler.postDelayed(hideControlsRunnable, 8000);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN shows the controls, so a press and its release restart the timer once;
		// every event is still dispatched normally.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			showControls();
		}
		return super.dispatchKeyEvent(event);
	}

    @Override
    public void onBackPressed() {
		// Back stops playback, detaches the views and finishes the activity without calling
		// super.onBackPressed.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.getVLCVout().detachViews();
			finish();
		}
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The player is released before the LibVLC instance it was built from.
            mediaPlayer.release();
            libVlc.release();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Views are detached only if playback was running. onStop always stops and detaches, and
        // onResume attaches them again and calls play.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            vout.detachViews();
        }
    }

	@Override
	public void onResume() {
		super.onResume();
		// The check is needed because onPause leaves the views attached when nothing was playing.
		if (!vout.areViewsAttached()) {
			mediaPlayer.attachViews(mVideoLayout, displayManager, true, false);
		}
		mediaPlayer.play();
	}

	@Override
	public void onStop() {
		super.onStop();
		mediaPlayer.stop();
		mediaPlayer.getVLCVout().detachViews();
	}

	/**
	 * Created in onCreate and reused by onResume to reattach the views.
	 */
	public DisplayManager displayManager;
}
