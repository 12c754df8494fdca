package o;

import android.os.Bundle;

/** Builds the intent that a named navigation command opens, with its extras. */
public interface IntentFactory {
    IntentBuilder createIntent(String command, Bundle extras);
}
