package unnamed;

/** ExoPlayer's DataSource (stand-in); a is its Factory, only a type here. */
public interface tb0 {
    interface a {}
}
