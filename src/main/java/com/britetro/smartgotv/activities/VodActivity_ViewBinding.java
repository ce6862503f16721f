/*
 * Binds VodActivity's player view, buttons and text fields, and attaches click handlers for track
 * selection, skipping forward and back, and cycling the resize mode. The skip, rewind and resize
 * handlers read activity.player, movieType and playerView when clicked, so onCreate must have set
 * them first. unbind clears the bindings and throws if it is called again.
 */
package com.britetro.smartgotv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.smartgotv.R;

import unnamed.lu;

public class VodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The skip, rewind and resize handlers reach the activity through this field,
   * not through the constructor parameter.
   */
  public VodActivity activity;

  public View selectTracksView;

  public View ffwdView;

  public View rewView;

  public View aspectRatioView;

  public VodActivity_ViewBinding(final VodActivity target, View source) {
    this.activity = target;

    View view;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    selectTracksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setSelectTracksButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
    ffwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        VodActivity target = activity;
        // movieType must be set. "onDemand" steps 120 000 ms (2 minutes), anything else 10 000 ms:
        // at position 50 000 an onDemand skip seeks to 170 000.
        boolean isOnDemand = target.movieType.equals("onDemand");
        lu player = target.player;
        long offset = 10_000;
        long position = player.getCurrentPosition();
        if (isOnDemand)
          player.a(position + 120_000);
        else
          player.a(position + offset);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        VodActivity target = activity;
        long offset;
        // Rewind uses the same steps, 120 000 ms for "onDemand" and 10 000 ms otherwise, but does
        // nothing when player.h() is at or below the step. At 8 000 a 10-second rewind is skipped;
        // at 25 000 it seeks to getCurrentPosition() minus 10 000.
        if (target.movieType.equals("onDemand")) {
          long position = target.player.h();
          offset = 120_000;
          if (position <= 120_000)
            return;
        } else {
          long position = target.player.h();
          offset = 10_000;
          if (position <= 10_000)
            return;
        }
        lu player = target.player;
        player.a(player.getCurrentPosition() - offset);
      }
    });
    view = Utils.findRequiredView(source, R.id.aspect_ratio, "method 'setVideoAspectSize'");
    aspectRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        VodActivity target = activity;
        int currentResizeMode = target.playerView.getResizeMode();
        // Cycles 0, 1, 2, 3, 4 and back to 0: mode 3, which onCreate sets, moves to 4, and 4 wraps
        // to 0.
        int nextResizeMode = (currentResizeMode == 4) ? 0 :  currentResizeMode + 1;
        target.playerView.setResizeMode(nextResizeMode);
      }
    });
  }

  @Override
  public void unbind() {
    VodActivity target = this.activity;
    // The null check makes unbind one-shot, because the first call sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.playerView = null;
    target.btnPause = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
    target.selectTracksButton = null;

    // Clearing the listeners stops the handlers, which read activity, from firing after unbind.
    selectTracksView.setOnClickListener(null);
    selectTracksView = null;
    ffwdView.setOnClickListener(null);
    ffwdView = null;
    rewView.setOnClickListener(null);
    rewView = null;
    aspectRatioView.setOnClickListener(null);
    aspectRatioView = null;
  }
}
