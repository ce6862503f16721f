package unnamed;

/** Stand-in for Fast Android Networking's Priority (not served), shrunk name ei. */
public enum ei {
    /**
     * Only HIGH here; the library also defines LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
