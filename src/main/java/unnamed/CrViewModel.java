/*
 * Adds no state or behaviour to androidx's ViewModel; it's empty.
 */
package unnamed;

public class CrViewModel extends androidx.lifecycle.ViewModel {}
