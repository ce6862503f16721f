/*
 * Hands every tap on the view to VodVlcActivity.refreshControls for the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.britetro.smartgotv.activities.VodVlcActivity;

/** A tap on the screen shows the controls. */
public class RootViewClickListener implements View.OnClickListener {
	private final VodVlcActivity activity;

	public RootViewClickListener(VodVlcActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { VodVlcActivity.refreshControls(activity); }
}
