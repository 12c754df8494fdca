package o;

import inventory.discount.MaterialListDiscountFragment;

public final class MaterialDiscountObserver implements timesPow2 {
    private MaterialListDiscountFragment fragment;

    public MaterialDiscountObserver(MaterialListDiscountFragment materialListDiscountFragment) {
        this.fragment = materialListDiscountFragment;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        this.fragment.getFlipperNetworkModule = (ReaderState) obj;
    }
}
