/*
 * A ViewModel with no state or methods of its own.
 */
package unnamed;

public class ActivateViewModel extends androidx.lifecycle.ViewModel {}
