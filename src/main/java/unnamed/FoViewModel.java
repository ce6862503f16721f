/*
 * A bare androidx ViewModel subclass with no members of its own.
 */
package unnamed;

public class FoViewModel extends androidx.lifecycle.ViewModel {}
