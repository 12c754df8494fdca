/*
 * Defines the two sides of the sale cart detail screen. The view side hands out its cart view
 * model and draws the subtotal, item list changes, a clear confirmation and an item edit dialog.
 * The presenter side receives lifecycle, cart-change, login-data and user events. The presenter
 * contract extends Serializable, so a presenter can outlive one view and be given another through
 * setView.
 */
package com.ixvaza.features.sale.cart.presentation;

import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.util.LinkedHashMap;

import o.ActiveMapping;
import support.CartItem;
import o.Mapping;

public interface SaleCartDetailMVPInterface {

    interface SaleCartDetailView {

        /**
         * The presenter reads and changes the cart only through this view model.
         */
        SaleCartViewModel getCartViewModel();

        void updateSubTotal(MaterialMoney materialMoney);

        /**
         * Maps each cart item to its quantity in insertion order. The presenter passes the whole
         * map even for single-item changes, together with the affected key in the methods below.
         */
        void updateItemList(LinkedHashMap<CartItem, Integer> items);

        void addItemToList(LinkedHashMap<CartItem, Integer> items, CartItem itemKey);

        void removeItemFromList(LinkedHashMap<CartItem, Integer> items, CartItem item);

        /**
         * value is the number the cart modification reports for the updated item.
         */
        void updateItemOnList(LinkedHashMap<CartItem, Integer> collection, CartItem item, int value);

        void requestClearSaleConfirmation();

        /**
         * quantity is read by the presenter from the cart's items map for the clicked item.
         */
        void showCartEditionDialogFor(CartItem item, int quantity);
    }

    /**
     * Serializable so that a presenter can be saved with screen state. In
     * MaterialSaleCartDetailPresenter the view is transient and is attached again through setView.
     */
    interface SaleCartDetailPresenter extends Serializable {

        void setView(SaleCartDetailView initialView);

        void onViewIsOnForeground();

        void onSaleCartUpdated(SaleCartModification saleCartModification);

        void onLoginDataChanged(MaterialLoginData loginData);

        void onClearSaleRequested();

        void onClearSaleAccepted();

        boolean cartIsEmpty();

        void onCartItemClick(CartItem item);

        void clearProduct(Mapping product);

        void updateProductQuantity(Mapping product, int value);

        void updateItem(ActiveMapping activeMapping);
    }

}
