package unnamed;

/** Stand-in for Fast Android Networking's ANError (not served), shrunk name mi. */
public class mi extends Exception {
    public mi(Throwable cause) {
        super(cause);
    }
}
