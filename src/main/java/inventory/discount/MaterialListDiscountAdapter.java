/*
 * Adapter for the selectable discount list. It keeps two structures: a map of discounts keyed by
 * id string, used for lookups and replacement, and a separate list sorted by Discount.compareTo,
 * which drives row binding and item keys. setData and updateData rebuild the sorted list from the
 * map, and each ends in setList, which swaps the list and notifies the view. Rows are filled by
 * one shared holder initializer built with the currency list.
 */
package inventory.discount;

import android.content.Context;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.productViews.MaterialInventoryItemDiscountHolderInit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o.Discount;
import o.Currency2;

public class MaterialListDiscountAdapter extends MaterialAbsSelectableListItemsAdapter {
    /**
     * Keys are the decimal string of each discount id, as updateData writes them. The field is
     * package-visible so the list fragment can replace the map directly in onDataChanged.
     */
    HashMap<String, Discount> itemsById;

    /**
     * Must be set through setList before any bind or getItemKey call, because both index into it
     * directly.
     */
    private ArrayList<Discount> items;

    private MaterialInventoryItemDiscountHolderInit holderInit;

    public MaterialListDiscountAdapter(Context context, HashMap<String, Discount> itemMap,
            MaterialAbsSelectableListItemsAdapter.OnProductListItemClick onClick,
            MaterialAbsSelectableListItemsAdapter.OnProductListLongItemClick onLongClick,
            ArrayList<Currency2> currencies) {
        super(context, itemMap, onClick, onLongClick);
        holderInit = new MaterialInventoryItemDiscountHolderInit(context, false, currencies, 2, true);
    }

    @Override
    public final void bindItem(MaterialAbsSelectableListItemsAdapter.ViewHolder holder, int position) {
        Discount discount = items.get(position);
        // The holder initializer draws the row from the discount at this sorted position.
        holderInit.initViewHolder(discount, holder, 0);
    }

    @Override
    public final boolean canToggleViewMode() {
        return false;
    }

    /**
     * Items may come unsorted; the list is kept in Discount compareTo order.
     */
    @Override
    public final void setData(HashMap<String, ?> items) {
        // The incoming map is stored by reference, so later updateData puts also change the
        // caller's map.
        this.itemsById = (HashMap<String, Discount>) items;
        ArrayList list = new ArrayList<>(items.values());

        Collections.sort(list, (first, second) -> ((Discount) first).compareTo((Discount) second));

        // set ordered list
        setList(list);
    }

    @Override
    public final List<?> getItems() {
        return items;
    }

    @Override
    public void updateData(Object updated) {
        Discount item = (Discount) updated;
        // Putting under the id string replaces an existing entry with the same id; for example, an
        // edited discount 7 overwrites key "7", while a new id adds an entry. The whole list is
        // then re-sorted.
        itemsById.put(Integer.toString(item.id), item);
        Collection<Discount> values = itemsById.values();
        ArrayList items = new ArrayList<>(values);
        Collections.sort(items, (item1, item2) -> ((Discount) item1).compareTo((Discount) item2));

        setList(new ArrayList<>(items));
    }

    @Override
    public final int getItemKey(int position) {
        return items.get(position).id;
    }

    /**
     * Sets the already ordered list without rebuilding the id map.
     *
     * @param items
     */
    @Override
    public void setList(List<?> items) {
        // Callers must pass an ArrayList, because the list is cast to one here.
        this.items = (ArrayList<Discount>) items;
        notifyDataSetChanged();
    }
}
