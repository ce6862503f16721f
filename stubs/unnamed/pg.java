package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's Utils under its shrunk name, as the hand-written bindings call it. */
public final class pg {
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
