/*
 * On every change, whatever the new value, tells the inventory fragment to update its floating
 * action button visibility.
 */
package o;

import androidx.lifecycle.Observer;

import inventory.MaterialInventoryFragment;

public final class InventoryObserver implements Observer {
    private MaterialInventoryFragment fragment;

    @Override
    public final void onChanged(java.lang.Object obj) {
        this.fragment.updateFabVisibility();
    }

    public InventoryObserver(MaterialInventoryFragment fragment2) {
        this.fragment = fragment2;
    }
}
