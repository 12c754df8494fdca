package com.ixvaza.payments.methods;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ixvaza.payments.methods.model.PaymentMethod;

/**
 * A builder interface for the disabled payment method list item binding model.
 */
public interface PaymentMethodDisabledListItemBindingModelBuilder {

        /**
         * Sets the model id.
         *
         * @param paymentMethodDisabledListItemBindingModelId A key to uniquely identify the model.
         */
      PaymentMethodDisabledListItemBindingModelBuilder
    id(long paymentMethodDisabledListItemBindingModelId);
/**
 * The stray semicolons after these declarations are empty members and have no effect.
 */
;
    /**
     * Sets the model id.
     *
     * @param key A key to uniquely identify the model.
     */
    PaymentMethodDisabledListItemBindingModelBuilder id(CharSequence key);
;
    /** Sets the model id from a key and a number. */
    PaymentMethodDisabledListItemBindingModelBuilder id(CharSequence key, long timestampMax);
/**
 * The number is combined with the key into a single id, so the same key with different numbers
 * gives different models.
 */
;
    /**
     * Sets the model id from a series of keys.
     *
     * @param key1 One key in a series of keys used to uniquely identify the model.
     * @param otherKeys More keys to uniquely identify the model
     */
    PaymentMethodDisabledListItemBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);
/**
 * All keys together form one id; changing their order changes the id.
 */
;
    /**
     * Sets the model id from two numbers.
     *
     * @param id A number that identifies the model.
     * @param paymentMethodDisabledListItemBindingModelBuilderId A key to uniquely identify the model.
     */
    PaymentMethodDisabledListItemBindingModelBuilder
    id(long id, long paymentMethodDisabledListItemBindingModelBuilderId);
/**
 * Both numbers are combined into one id, so each pair must be unique within a list.
 */
;
    /** Sets the model id from a series of numbers. */
    PaymentMethodDisabledListItemBindingModelBuilder id(Number... ids);

      /**
       * Sets the item bound to the layout's paymentMethod variable. Changing it changes model
       * equality and so triggers a rebind.
       */
      PaymentMethodDisabledListItemBindingModelBuilder
    paymentMethod(PaymentMethod paymentMethod);
;

    /**
     * Add a {@link OnModelBoundListener} that will be called when this model is bound to a view
     */
    PaymentMethodDisabledListItemBindingModelBuilder
          onBind(
      OnModelBoundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelUnboundListener} that will be called when this model is unbound from a
     * view.
     */
    PaymentMethodDisabledListItemBindingModelBuilder
          onUnbind(
        OnModelUnboundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelVisibilityChangedListener} that will be called when the visibility of this
     * model changes.
     */
    PaymentMethodDisabledListItemBindingModelBuilder
          onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodDisabledListItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /**
     * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the visibility
     * state of this model changes.
     */
    PaymentMethodDisabledListItemBindingModelBuilder
          onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodDisabledListItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /** Overrides the span size of this model when it is used in a grid */
    PaymentMethodDisabledListItemBindingModelBuilder
    spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
;
      /**
       * Replaces the default layout. The new layout must declare the same binding variables or the
       * values are not bound.
       */
      PaymentMethodDisabledListItemBindingModelBuilder layout(@LayoutRes int layout);
}
