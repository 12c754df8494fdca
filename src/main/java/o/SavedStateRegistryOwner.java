/*
 * Extends ComponentOwner with access to an AndroidX SavedStateRegistry.
 */
package o;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateRegistryOwner extends ComponentOwner {
    SavedStateRegistry getSavedStateRegistry();
}
