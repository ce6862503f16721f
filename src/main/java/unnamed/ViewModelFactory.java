package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Creates the ViewModel class asked for. */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
