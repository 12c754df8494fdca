package com.ixvaza.payments.methods;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ixvaza.payments.methods.model.PaymentMethod;
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

/**
 * A builder interface for the payment method list item binding model.
 */
public interface PaymentMethodListItemBindingModelBuilder {

        /**
         * Sets the model id.
         *
         * @param PaymentMethodListItemBindingModelId A key to uniquely identify the model.
         */
      PaymentMethodListItemBindingModelBuilder
    id(long PaymentMethodListItemBindingModelId);
/**
 * Ids must be unique among the models built in one pass.
 */
;
    /**
     * Sets the model id.
     *
     * @param key A key to uniquely identify the model.
     */
    PaymentMethodListItemBindingModelBuilder id(CharSequence key);
;
    /** Sets the model id from a key and a number. */
    PaymentMethodListItemBindingModelBuilder id(CharSequence key, long timestampMax);
/**
 * The key and the number together form one id.
 */
;
    /**
     * Sets the model id from a series of keys.
     *
     * @param key1 One key in a series of keys used to uniquely identify the model.
     * @param otherKeys More keys to uniquely identify the model
     */
    PaymentMethodListItemBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);
/**
 * Order of the keys matters for the resulting id.
 */
;
    /**
     * Sets the model id from two numbers.
     *
     * @param id A number that identifies the model.
     * @param PaymentMethodListItemBindingModelBuilderId A key to uniquely identify the model.
     */
    PaymentMethodListItemBindingModelBuilder
    id(long id, long PaymentMethodListItemBindingModelBuilderId);
/**
 * Both numbers together make one id.
 */
;
    /** Sets the model id from a series of numbers. */
    PaymentMethodListItemBindingModelBuilder id(Number... ids);

      /**
       * Bound to the paymentMethod variable. A changed value makes the model unequal and causes a
       * rebind.
       */
      PaymentMethodListItemBindingModelBuilder
    paymentMethod(PaymentMethod paymentMethod);
;

    /**
     * The listener is bound to the layout's onClickListener variable.
     */
    PaymentMethodListItemBindingModelBuilder onClickListener(PaymentMethodsControllerListener onClickListener);

    /**
     * Add a {@link OnModelBoundListener} that will be called when this model is bound to a view
     */
    PaymentMethodListItemBindingModelBuilder
          onBind(
      OnModelBoundListener<PaymentMethodListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelUnboundListener} that will be called when this model is unbound from a
     * view.
     */
    PaymentMethodListItemBindingModelBuilder
          onUnbind(
        OnModelUnboundListener<PaymentMethodListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelVisibilityChangedListener} that will be called when the visibility of this
     * model changes.
     */
    PaymentMethodListItemBindingModelBuilder
          onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodListItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /**
     * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the visibility
     * state of this model changes.
     */
    PaymentMethodListItemBindingModelBuilder
          onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodListItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /** Overrides the span size of this model when it is used in a grid */
    PaymentMethodListItemBindingModelBuilder
    spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
;
      /**
       * The replacement layout must declare paymentMethod and onClickListener variables.
       */
      PaymentMethodListItemBindingModelBuilder layout(@LayoutRes int layout);
}
