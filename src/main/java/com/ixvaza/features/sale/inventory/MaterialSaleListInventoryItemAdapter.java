/*
 * Shows inventory items in a RecyclerView, sorted by CartItem's natural order, and each row shows
 * how many of that item are in the current sale cart. setData or updateData copies the item map
 * into a list, sorts it and stores it in items, which every position-based method reads.
 * updateSaleCart and updateSaleCartItemChanged replace the cart and then redraw all rows or one
 * row. A discount holder built once in the constructor does the row binding.
 */
package com.ixvaza.features.sale.inventory;

import android.content.Context;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.productViews.MaterialInventoryItemDiscountHolderInit;
import com.model.ixvaza.model.MaterialSaleCart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import o.CurrencyConfig;
import model.DefaultCurrencyProvider;
import common.ErrorLogger;
import o.Currency2;
import o.FacturatorFactory;
import o.TaxRegistry;
import support.CartItem;

public class MaterialSaleListInventoryItemAdapter extends MaterialAbsSelectableListItemsAdapter {
    private final CurrencyConfig currencyConfig;
    private MaterialInventoryItemDiscountHolderInit discountHolderInit;
    private TaxRegistry filter;
    private HashMap<String, CartItem> itemsByKey;
    private ArrayList<CartItem> items;
    private MaterialSaleCart cart;

    public MaterialSaleListInventoryItemAdapter(Context context, boolean asyncListPagination, HashMap<String, CartItem> itemsByKey, MaterialSaleCart cart, OnProductListItemClick clickOnItem, OnProductListLongItemClick longClickOnProduct, CurrencyConfig currency, TaxRegistry materialInventoryFilter) {
        super(context, itemsByKey, clickOnItem, longClickOnProduct);
        // Stable ids come from getItemId, which returns each item's id, so the RecyclerView can
        // match rows to items across full redraws.
        setHasStableIds(true);
        this.currencyConfig = currency;
        this.filter = materialInventoryFilter;
        ArrayList<Currency2> currencies = DefaultCurrencyProvider.getInstance().getCurrencies();
        // A null currency list is only logged, with an empty message, and the holder is still
        // built with null.
        if (currencies == null) {
            ErrorLogger.log("");
            currencies = null;
        }
        this.discountHolderInit = new MaterialInventoryItemDiscountHolderInit(context, asyncListPagination, currencies, 1, false);
        this.cart = cart;
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final void bindItem(MaterialAbsSelectableListItemsAdapter.ViewHolder holder, int position) {
        // items stays null until setList runs, so rows can be bound only after setData or one of
        // the updateData calls.
        CartItem item = this.items.get(position);
        // A new facturator is made for each bound row from the flavor constant, the currency
        // config and the current filter.
        this.discountHolderInit.initViewHolder(item, FacturatorFactory.create(SDKFlavorConstants.FACTURATOR, this.currencyConfig, this.filter), this.filter, holder, this.cart.quantityOf(item));
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final void setData(HashMap<String, ?> itemMap) {
        this.itemsByKey = (HashMap) itemMap;
        setList(new ArrayList(this.itemsByKey.values()));
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final List<CartItem> getItems() {
        return this.items;
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final int getItemKey(int position) {
        return this.items.get(position).getId();
    }

    @Override
    public void updateData(Object itemJSON) {
        CartItem inventoryItem = (CartItem) itemJSON;
        // The key is the item id in decimal, so id 42 becomes "42" and replaces any entry already
        // stored under that id. This needs itemsByKey to be set first by setData or the
        // two-argument updateData, because the constructor does not set it.
        this.itemsByKey.put(Integer.toString(inventoryItem.getId()), inventoryItem);
        setList(new ArrayList(this.itemsByKey.values()));
    }

    public void updateData(HashMap<String, CartItem> itemsByKey, TaxRegistry filter) {
        this.itemsByKey = itemsByKey;
        this.filter = filter;
        setList(new ArrayList(itemsByKey.values()));
    }

    public void updateSaleCart(MaterialSaleCart cart) {
        this.cart = cart;
        notifyDataSetChanged();
    }

    public void updateSaleCartItemChanged(MaterialSaleCart cart, CartItem inventoryItem) {
        this.cart = cart;
        // indexOf finds the row by CartItem.equals, and only that row is redrawn with the new
        // cart's quantity.
        notifyItemChanged(this.items.indexOf(inventoryItem));
    }

    public ArrayList<CartItem> getItemsSorted(ArrayList<CartItem> itemsNotOrder) {
        // The sort works on a copy, so the caller's list keeps its order, and Collections.sort is
        // stable, so items that compare as equal keep their relative order.
        ArrayList<CartItem> itemsNotOrder2 = new ArrayList<>(itemsNotOrder);
        Collections.sort(itemsNotOrder2, new Comparator<CartItem>() { // from class: com.ixvaza.features.sale.inventory.MaterialSaleListInventoryItemAdapter.1
            @Override
            public final int compare(CartItem a, CartItem b) {
                return a.compareTo(b);
            }
        });
        return itemsNotOrder2;
    }

    @Override
    public void setList(List<?> list) {
        // Every list change sorts the items again and then redraws all rows.
        this.items = getItemsSorted((ArrayList) list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final boolean canToggleViewMode() {
        return true;
    }
}
