package o;

import android.view.View;

public final class SavedStateUtils {
    public static final void setSavedStateOwner(View view, bigEndianToShort saveableStateRegistryOwner) {
        accessgetQposModuleFactoryp.addByteArrays(view, "");
        view.setTag(getMetadataCount.JCERSAPublicKey.view_tree_saved_state_registry_owner,
                saveableStateRegistryOwner);
    }
}
