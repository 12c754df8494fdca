/*
 * A LiveData holding a sale cart that, once observed through the listener overload, passes each
 * cart set on it to a checkout callback for as long as the owner's lifecycle lets observers
 * receive updates.
 */
package com.ixvaza.features.sale.model;

import com.model.ixvaza.model.MaterialSaleCart;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import common.ChangeObserver;

public class CheckoutRequest extends MutableLiveData<MaterialSaleCart> {

    public void observe(LifecycleOwner owner, final PaymentButtonClickInterface listener){
        super.observe(owner, new ChangeObserver() {
            @Override
            public void onChanged(@androidx.annotation.Nullable final Object value) {
                MaterialSaleCart cart = (MaterialSaleCart) value;
                // A value set to null is dropped here, so checkout is never called with a null
                // cart.
                if(cart != null)
                    listener.checkout(cart);
            }
        });
    }

    public interface PaymentButtonClickInterface {
        void checkout(MaterialSaleCart cart);
    }
}
