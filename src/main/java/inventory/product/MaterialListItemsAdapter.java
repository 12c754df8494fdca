/*
 * Adapter that shows inventory products sorted by name, rendering each row through a
 * discount-aware holder initializer together with the current facturator. setData keeps the
 * id-keyed map, and updateData adds to or replaces entries in it. Both then rebuild the sorted
 * list through setList, which triggers a full refresh.
 */
package inventory.product;

import android.content.Context;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.productViews.MaterialInventoryItemDiscountHolderInit;
import com.model.geopagos.checkout.facturators.Facturator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o.Currency2;
import o.InventoryProduct;

public class MaterialListItemsAdapter extends MaterialAbsSelectableListItemsAdapter {
    Facturator facturator;
    /**
     * Keyed by the product id as a decimal string; must be filled by setData before updateData
     * runs.
     */
    HashMap<String, InventoryProduct> itemsById;
    private MaterialInventoryItemDiscountHolderInit holderInit;
    private ArrayList<InventoryProduct> items;

    public MaterialListItemsAdapter(Context context, HashMap<String, InventoryProduct> hashMap, MaterialAbsSelectableListItemsAdapter.OnProductListItemClick onProductListItemClick, MaterialAbsSelectableListItemsAdapter.OnProductListLongItemClick onProductListLongItemClick, ArrayList<Currency2> arrayList) {
        super(context, hashMap, onProductListItemClick, onProductListLongItemClick);
        this.holderInit = new MaterialInventoryItemDiscountHolderInit(context, false, arrayList, 2, true);
    }

    @Override
    public final List<?> getItems() {
        // While facturator is null, an empty list is reported, so the base adapter sees no rows
        // even when items holds products.
        return this.facturator == null ? Collections.emptyList() : this.items;
    }

    @Override
    public final void bindItem(MaterialAbsSelectableListItemsAdapter.ViewHolder viewHolder, int i) {
        List<?> list;
        MaterialInventoryItemDiscountHolderInit materialInventoryItemDiscountHolderInit = this.holderInit;
        if (this.facturator == null) {
            list = Collections.emptyList();
        } else {
            list = this.items;
        }
        // Reads from the same list that getItems returns, so position i lines up with the rows the
        // base adapter counted.
        materialInventoryItemDiscountHolderInit.initViewHolder((InventoryProduct) list.get(i), this.facturator, viewHolder, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void setData(HashMap<String, ?> hashMap) {
        // The map is kept rather than copied, so later updateData calls change the same entries.
        this.itemsById = (HashMap<String, InventoryProduct>) hashMap;
        ArrayList<InventoryProduct> arrayList = new ArrayList<>(this.itemsById.values());
        Collections.sort(arrayList, InventoryProduct::compare);
        // setList makes its own sorted copy, so the order shown is the case-insensitive name
        // order.
        setList(arrayList);
    }

    @Override
    public final int getItemKey(int i) {
        // Reads items directly rather than the facturator-guarded list; the key is the product's
        // numeric id.
        return this.items.get(i).id;
    }

    @Override
    public final boolean canToggleViewMode() {
        return true;
    }

    @Override
    public void updateData(Object obj) {
        InventoryProduct inventoryItem = (InventoryProduct) obj;
        // An id already present replaces its entry: id 42 maps to key "42", so a second product 42
        // overwrites the first rather than adding a row.
        this.itemsById.put(Integer.toString(inventoryItem.id), inventoryItem);
        setList(new ArrayList(this.itemsById.values()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setList(List<?> list) {
        // A null list is ignored, which leaves the previous items and display unchanged.
        if (list != null) {
            // The argument must really be an ArrayList of products; any other List type fails the
            // cast.
            ArrayList<InventoryProduct> arrayList = new ArrayList<>((ArrayList<InventoryProduct>) list);
            // Sorts by upper-cased name, so "apple" and "Banana" compare as "APPLE" and "BANANA"
            // and apple comes first. Every name must be non-null.
            Collections.sort(arrayList, (first, second) -> first.name.toUpperCase().compareTo(second.name.toUpperCase()));
            this.items = arrayList;
            notifyDataSetChanged();
        }
    }
}
