package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** ExoPlayer's SimpleExoPlayer (stand-in): state 1 idle, 2 buffering (as nothing loads). */
public class lu {
    /** The inner ExoPlayerImpl: h holds the listeners. */
    public static final class Impl {
        public final CopyOnWriteArrayList<ht.a> h = new CopyOnWriteArrayList<>();
    }

    public final Impl c = new Impl();
    public boolean playWhenReady, released;
    public int state = 1, repeatMode;
    public long position;
    public t40 source;

    public void V() {} // verifyApplicationThread: one thread here

    public void e(boolean playWhenReady) { set(playWhenReady, state); } // setPlayWhenReady

    public void P(int repeatMode) { this.repeatMode = repeatMode; } // setRepeatMode

    /**
     * resetState is ignored and the state stays at buffering, since nothing loads, while ExoPlayer
     * moves on to ready or ended.
     */
    public void K(t40 mediaSource, boolean resetPosition, boolean resetState) { // prepare
        source = mediaSource;
        if (resetPosition) position = 0;
        set(playWhenReady, 2);
    }

    public int o() { return state; } // getPlaybackState

    public void a(long positionMs) { position = Math.max(0, positionMs); } // seekTo

    public long getCurrentPosition() { return position; }

    public long h() { return position; } // getContentPosition

    public void L() { // release
        released = true;
        source = null;
        state = 1;
    }

    private void set(boolean playWhenReady, int state) {
        boolean changed = playWhenReady != this.playWhenReady || state != this.state;
        this.playWhenReady = playWhenReady;
        this.state = state;
        if (changed) for (ht.a holder : c.h) holder.a.f(playWhenReady, state);
    }
}
