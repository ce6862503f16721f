package unnamed;

/** ExoPlayer's DefaultTrackSelector (stand-in): keeps its parameters; selects nothing. */
public final class y90 {
    private c parameters;

    public y90(w90.d trackSelectionFactory) {}

    public void j(c parameters) { this.parameters = parameters; }

    /**
     * Null until j is called, whereas ExoPlayer's starts with default parameters.
     */
    public c d() { return parameters; }

    /** Its Parameters, in the order VodActivity gives them. */
    public static final class c {
        public final Object[] values;

        public c(Object... values) { this.values = values; }
    }

    /** Its SelectionOverride: a type only. */
    public static final class d {}
}
