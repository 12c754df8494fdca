/*
 * Lifecycle observer that stores each emitted value on the discount fragment as a MappingRegistry
 * and then has the fragment refresh from it. A value of any other type throws ClassCastException.
 */
package o;

import androidx.lifecycle.Observer;

import inventory.discount.MaterialListDiscountFragment;

public final class MaterialDiscountObserver implements Observer {
    private MaterialListDiscountFragment fragment;

    public MaterialDiscountObserver(MaterialListDiscountFragment materialListDiscountFragment) {
        this.fragment = materialListDiscountFragment;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        this.fragment.registry = (MappingRegistry) obj;
        this.fragment.onDataChanged(this.fragment.registry);
    }
}
