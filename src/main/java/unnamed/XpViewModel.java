/*
 * An empty ViewModel subclass with no fields or methods.
 */
package unnamed;

public class XpViewModel extends androidx.lifecycle.ViewModel {}
