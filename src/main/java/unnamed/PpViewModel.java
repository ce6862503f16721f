/*
 * Declares nothing beyond androidx ViewModel; it holds no state at all.
 */
package unnamed;

public class PpViewModel extends androidx.lifecycle.ViewModel {}
