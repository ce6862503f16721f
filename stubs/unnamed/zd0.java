package unnamed;

import android.util.Pair;

/** ExoPlayer's ErrorMessageProvider (stand-in): a gives an error's code and message. */
public interface zd0 {
    Pair a(Throwable error);
}
