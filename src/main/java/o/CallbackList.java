/*
 * Holds a list of callback entries and exposes it through PaymentCardDataSerializer. The list
 * comes from the constructor, and getEntries, isConstant and toString all read it directly.
 */
package o;

import java.util.Arrays;
import java.util.List;

public abstract class CallbackList<V, O> implements PaymentCardDataSerializer<V, O> {
    public final List<MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback<V>> items;

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getEntries and isConstant.
     */
    CallbackList(List<MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback<V>> list) {
        this.items = list;
    }

    @Override // o.PaymentCardDataSerializer
    public List<MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback<V>> getEntries() {
        return this.items;
    }

    // Constant when there are no entries, or a single entry with none of its three values set.
    @Override // o.PaymentCardDataSerializer
    public boolean isConstant() {
        return this.items.isEmpty() || (this.items.size() == 1 && this.items.get(0).PaymentMethodManager == null && this.items.get(0).BankAccountInfoViewModelCompanion == null && this.items.get(0).EndlessRecyclerViewScrollListener == null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string rather than as "values=[]".
        if (!this.items.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.items.toArray()));
        }
        return sb.toString();
    }
}
