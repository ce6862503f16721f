/*
 * An empty ViewModel: no fields or methods beyond androidx's base.
 */
package unnamed;

public class BpViewModel extends androidx.lifecycle.ViewModel {}
