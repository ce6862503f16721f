package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The ExoPlayer demo's TrackSelectionDialog (stand-in): nothing decoded offers tracks. */
public class uu0 extends DialogFragment {
    private DialogInterface.OnDismissListener onDismiss;

    public static uu0 l0(y90 trackSelector, DialogInterface.OnDismissListener onDismiss) {
        uu0 dialog = new uu0();
        dialog.onDismiss = onDismiss;
        return dialog;
    }

    /**
     * Always false here, whereas the demo checks for renderers that have tracks.
     */
    public static boolean q0(y90 trackSelector) { return false; } // willHaveContent

    public void k0(FragmentManager fm, String tag) { show(fm, tag); }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss.onDismiss(dialog);
    }
}
