package unnamed;

/** ExoPlayer's DrmSessionManager (stand-in); a is its DUMMY, which opens no session. */
public interface tw {
    tw a = new tw() {};
}
