package com.ixvaza.payments.methods;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for the payment method list header binding model.
 */
public interface PaymentMethodListHeaderBindingModelBuilder {

        /**
         * Sets the model id.
         *
         * @param paymentMethodListHeaderBindingModelId A key to uniquely identify the model.
         */
      PaymentMethodListHeaderBindingModelBuilder
    id(long paymentMethodListHeaderBindingModelId);
/**
 * Two models with the same id in one controller build are treated as the same item.
 */
;
    /**
     * Sets the model id.
     *
     * @param key A key to uniquely identify the model.
     */
    PaymentMethodListHeaderBindingModelBuilder id(CharSequence key);
;
    /** Sets the model id from a key and a number. */
    PaymentMethodListHeaderBindingModelBuilder id(CharSequence key, long timestampMax);
/**
 * The key and the number are merged into one id.
 */
;
    /**
     * Sets the model id from a series of keys.
     *
     * @param key1 One key in a series of keys used to uniquely identify the model.
     * @param otherKeys More keys to uniquely identify the model
     */
    PaymentMethodListHeaderBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);
;
    /**
     * Sets the model id from two numbers.
     *
     * @param id A number that identifies the model.
     * @param paymentMethodListHeaderBindingModelBuilderId A key to uniquely identify the model.
     */
    PaymentMethodListHeaderBindingModelBuilder id(long id, long paymentMethodListHeaderBindingModelBuilderId);
/**
 * The pair of numbers forms a single id.
 */
;
    /** Sets the model id from a series of numbers. */
    PaymentMethodListHeaderBindingModelBuilder id(Number... ids);

    /**
     * Bound to the layout's groupName variable, and part of model equality.
     */
    PaymentMethodListHeaderBindingModelBuilder groupName(String groupName);

    /**
     * A Boolean object rather than a boolean, so null can be passed. What null shows depends on
     * the layout expression.
     */
    PaymentMethodListHeaderBindingModelBuilder showSeparator(Boolean showSeparator);

    /**
     * Add a {@link OnModelBoundListener} that will be called when this model is bound to a view
     */
    PaymentMethodListHeaderBindingModelBuilder
          onBind(
      OnModelBoundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelUnboundListener} that will be called when this model is unbound from a
     * view.
     */
    PaymentMethodListHeaderBindingModelBuilder
          onUnbind(
        OnModelUnboundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelVisibilityChangedListener} that will be called when the visibility of this
     * model changes.
     */
    PaymentMethodListHeaderBindingModelBuilder
          onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodListHeaderBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /**
     * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the visibility
     * state of this model changes.
     */
    PaymentMethodListHeaderBindingModelBuilder
          onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodListHeaderBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /** Overrides the span size of this model when it is used in a grid */
    PaymentMethodListHeaderBindingModelBuilder
    spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
;
      /**
       * The replacement layout needs groupName and showSeparator variables for these values to
       * show.
       */
      PaymentMethodListHeaderBindingModelBuilder layout(@LayoutRes int layout);
}
