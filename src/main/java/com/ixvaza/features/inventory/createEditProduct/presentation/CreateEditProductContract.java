/*
 * Defines the two sides of the product create/edit screen. The Presenter fills the form, saves or
 * deletes the product, and sets or reads the selected category hash. The View receives field
 * values one at a time, loading and error states, session expiry, and the final terminateActivity
 * call. Every Presenter method except getCategoryHashSelection returns void.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import o.CurrencyBase;
import o.InventoryProduct;
import o.MappingBucket;

public interface CreateEditProductContract {

    interface Presenter {
        void populateForm();
        /**
         * isNewProduct is a boxed Boolean, so a caller may pass null, and code that unboxes it
         * must check for null first.
         */
        void saveProduct(Context context, InventoryProduct productScanned, Boolean isNewProduct, Bitmap productImage, ArrayList<CurrencyBase> basePrices);
        void deleteProduct(Context context);

        void setProductCategoryHash(String categoryHash);

        String getCategoryHashSelection();
    }

    interface View {
        void completeNameWith(String name);
        void completeDescriptionWith(String description);
        void completePriceWith(String price);
        void completeCategoryWith(String categoryName);
        void completeWithNoCategory();

        /**
         * The loading text arrives as an int, while showError takes a String.
         */
        void showLoading(int text);
        void hideLoading();
        void terminateActivity(MappingBucket bucket, boolean isUnknownItem);

        void showError(String error);

        void expiredSession();
    }
}
