/*
 * Stores a SavedStateRegistryOwner as a tag on the view under the AndroidX view-tree saved-state
 * key, which view-tree owner lookups read.
 */
package o;

import android.view.View;

public final class SavedStateUtils {
    public static final void setSavedStateOwner(View view, androidx.savedstate.SavedStateRegistryOwner saveableStateRegistryOwner) {
        accessgetQposModuleFactoryp.addByteArrays(view, "");
        view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner,
                saveableStateRegistryOwner);
    }
}
