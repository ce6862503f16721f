/*
 * A ViewModel holding no state and adding no methods.
 */
package unnamed;

public class UqViewModel extends androidx.lifecycle.ViewModel {}
