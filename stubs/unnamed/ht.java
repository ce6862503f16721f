package unnamed;

/** ExoPlayer's BasePlayer (stand-in); a is its ListenerHolder. */
public abstract class ht {
    public static final class a {
        public final fu.a a;

        public a(fu.a listener) { a = listener; }

        /**
         * Compares listeners by identity, whereas ExoPlayer's compares them with equals.
         */
        @Override
        public boolean equals(Object o) { return o instanceof a && ((a) o).a == a; }

        @Override
        public int hashCode() { return a.hashCode(); }
    }
}
