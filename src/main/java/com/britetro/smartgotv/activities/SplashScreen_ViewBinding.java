/*
 * Connects SplashScreen's layout views to its fields and installs click handlers for the
 * activation button, the code box and the restore button. Each clickable view is kept so unbind
 * can detach its listener. Activation stores the trimmed code as a preference and calls
 * target.activateDevice. Restore builds an ai request from CipherClient.value3() that carries
 * target.macAddress. unbind clears the target once, and a second call throws.
 */
package com.britetro.smartgotv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.smartgotv.R;

import net.idik.lib.cipher.so.CipherClient;

import unnamed.AppUtils;
import unnamed.RestoreCodeListener;
import unnamed.ai;
import unnamed.ei;

/**
 * The three View fields hold only the views that got listeners, and target stays the activity
 * until unbind sets it to null.
 */
public class SplashScreen_ViewBinding implements Unbinder {
  public SplashScreen target;

  public View activateButtonView;

  public View codeEditView;

  public View restoreButtonView;

  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from source, so a layout without any of
    // these views fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
    target.activateButton = Utils.castView(view, R.id.activate_btn, "field 'activateButton'", Button.class);
    activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Whitespace-only input, such as "   ", trims to empty and the click does nothing: no
        // loading state and no preference writes.
        if (!target.codeEditBox.getText().toString().trim().isEmpty()) {
          target.showLoading();
          target.showStatus(target.getResources().getString(R.string.loading));
          // The flag is written and committed before activateDevice runs.
          AppUtils.editor.putBoolean("runOnStartUp", false);
          AppUtils.editor.commit();
          AppUtils.putPref("Active code", target.codeEditBox.getText().toString().trim());
          target.activateDevice();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.code_editText, "field 'codeEditBox' and method 'onUsernameClicked'");
    target.codeEditBox = Utils.castView(view, R.id.code_editText, "field 'codeEditBox'", EditText.class);
    codeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUsernameClicked(clickedView);
      }
    });
    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
    // The view is looked up only so that it is required; the result is not stored on target.
    Utils.findRequiredViewAsType(source, R.id.tv_macAddress, "field 'tvMacAddress'", TextView.class);
    target.act_layout = Utils.findRequiredViewAsType(source,R.id.activation_layout,"field 'act_layout'", ConstraintLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source,R.id.loading,"field 'mLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.restore_btn, "method 'restoreCode'");
    restoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike activation, restore does not read the code box. It sends only target.macAddress, and
        // RestoreCodeListener gets the result.
        target.showLoading();
        String cipherValue = CipherClient.value3();
        ai.e builder = new ai.e<>(cipherValue);
        builder.a("uid", target.macAddress);
        builder.a = ei.HIGH;
        new ai<>(builder).g(new RestoreCodeListener(target));
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // The null check makes unbind one-shot: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditBox = null;
    target.messageTxtView = null;
    target.act_layout = null;
    target.mLoading = null;

    // Removing the listeners drops the anonymous handlers, which hold target, from the views.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    codeEditView.setOnClickListener(null);
    codeEditView = null;
    restoreButtonView.setOnClickListener(null);
    restoreButtonView = null;
  }
}
