/*
 * Turns a changed list of code/name entries into indexed items for the fragment's point-of-sale
 * adapter. It selects the first item and then stores the whole list on the adapter.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class BillPosSelectionObserver implements common.ChangeObserver {
    private settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment fragment;

    @Override
    public final void onChanged(java.lang.Object value) {
        settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment fragment = this.fragment;
        List codeNames = (List) value;
        PointOfSaleAdapter adapter = fragment.adapter;
        ArrayList items = new ArrayList();

        // The loop index becomes each item's position, so the third entry is wrapped with index 2.
        for (int i = 0; i < codeNames.size(); i++) {
            CodeName codeName = (CodeName) codeNames.get(i);
            IndexedItem item = new IndexedItem(codeName, i);
            items.add(item);
        }

        // An empty list makes get(0) throw IndexOutOfBoundsException. The first entry is selected
        // before the adapter's items are replaced.
        adapter.select((IndexedItem) items.get(0));
        adapter.items = items;
    }

    public BillPosSelectionObserver(settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
