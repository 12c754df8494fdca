/*
 * Attaches a ViewModelStoreOwner to a view under the androidx view-tree owner tag id.
 */
package o;

import android.view.View;

import androidx.lifecycle.viewmodel.R;

public final class ViewModelStoreBinder {
    public static final void bindViewModelStoreOwner(View view, androidx.lifecycle.ViewModelStoreOwner owner) {
        NullChecks.checkNotNull(view, "");
        // A null owner is stored as is, replacing any earlier one.
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }
}
