package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the screens that need no injection. */
public class BaseActivity extends AppCompatActivity {
}
