/*
 * Binds the player screen's views from the given root view. The constructor looks up each view by
 * id, stores it in the activity's fields and attaches handlers to the pause and play buttons.
 * unbind undoes all of this, and only once. The handlers act on target.mediaPlayer directly and
 * swap which of the two buttons is visible. pauseView and playView are kept so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.britetro.smartgotv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.smartgotv.R;

import org.videolan.libvlc.util.VLCVideoLayout;

/** Binds VodVlcActivity's views; pause and play each show the other button. */
public class VodVlcActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  public VodVlcActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those first and still needs these
   * two views to remove their listeners.
   */
  public View pauseView, playView;

  public VodVlcActivity_ViewBinding(final VodVlcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'txtPosition'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'txtDuration'", TextView.class);
    target.seekPlayerProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekPlayerProgress'", SeekBar.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieNameTxtView'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingProgress'", ProgressBar.class);
    // mRootView is bound as a plain View, so no type check applies to it.
    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoLayout'", VLCVideoLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controlLayout'", ConstraintLayout.class);
    // One lookup serves both the field and the click listener; castView then checks the type of
    // that same view.
    view = Utils.findRequiredView(source, R.id.pause, "field 'btnPause' and method 'onPauseClicked'");
    target.btnPause = Utils.castView(view, R.id.pause, "field 'btnPause'", Button.class);
    pauseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its previous click has been
    // fully handled, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // mediaPlayer is not bound here and is read at click time, so the activity must set it
        // before the first tap.
        target.mediaPlayer.pause();
        // Hiding pause and showing play keeps only one of the two buttons visible after each tap.
        target.btnPause.setVisibility(View.GONE);
        target.btnPlay.setVisibility(View.VISIBLE);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'btnPlay' and method 'onPlayClicked'");
    target.btnPlay = Utils.castView(view, R.id.play, "field 'btnPlay'", Button.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Mirror of the pause handler: play resumes, then the buttons swap back.
        target.mediaPlayer.play();
        target.btnPlay.setVisibility(View.GONE);
        target.btnPause.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void unbind() {
    VodVlcActivity target = this.target;
    // A second unbind throws here instead of failing later on the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no reference to any bound view.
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

    // The anonymous listeners capture target, so detaching them is what stops the views from
    // keeping the activity reachable.
    pauseView.setOnClickListener(null);
    pauseView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
