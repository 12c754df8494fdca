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
 * A builder interface for the payment methods grid item binding model.
 */
public interface PaymentMethodsGridItemBindingModelBuilder {

        /**
         * Sets the model id.
         *
         * @param paymentMethodsGridItemBindingModelId A key to uniquely identify the model.
         */
      PaymentMethodsGridItemBindingModelBuilder
    id(long paymentMethodsGridItemBindingModelId);
/**
 * Duplicate ids within a list break the matching of old and new models.
 */
;
    /**
     * Sets the model id.
     *
     * @param key A key to uniquely identify the model.
     */
    PaymentMethodsGridItemBindingModelBuilder id(CharSequence key);
;
    /** Sets the model id from a key and a number. */
    PaymentMethodsGridItemBindingModelBuilder id(CharSequence key, long timestampMax);
/**
 * Merges the key and the number into one id.
 */
;
    /**
     * Sets the model id from a series of keys.
     *
     * @param key1 One key in a series of keys used to uniquely identify the model.
     * @param otherKeys More keys to uniquely identify the model
     */
    PaymentMethodsGridItemBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);
/**
 * Keys are combined in order into a single id.
 */
;
    /**
     * Sets the model id from two numbers.
     *
     * @param id A number that identifies the model.
     * @param paymentMethodsGridItemBindingModelBuilderId A key to uniquely identify the model.
     */
    PaymentMethodsGridItemBindingModelBuilder
    id(long id, long paymentMethodsGridItemBindingModelBuilderId);
/**
 * The two numbers are combined into one id.
 */
;
    /** Sets the model id from a series of numbers. */
    PaymentMethodsGridItemBindingModelBuilder id(Number... ids);

      /**
       * Sets the layout's paymentMethod variable. Changing it marks the model changed and causes a
       * rebind.
       */
      PaymentMethodsGridItemBindingModelBuilder
    paymentMethod(PaymentMethod paymentMethod);
;

    /**
     * Sets the layout's onClickListener variable. Tap handling depends on the layout wiring it to
     * a view.
     */
    PaymentMethodsGridItemBindingModelBuilder onClickListener(PaymentMethodsControllerListener onClickListener);

    /**
     * Add a {@link OnModelBoundListener} that will be called when this model is bound to a view
     */
    PaymentMethodsGridItemBindingModelBuilder
          onBind(
      OnModelBoundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelUnboundListener} that will be called when this model is unbound from a
     * view.
     */
    PaymentMethodsGridItemBindingModelBuilder
          onUnbind(
        OnModelUnboundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);
;

    /**
     * Add a {@link OnModelVisibilityChangedListener} that will be called when the visibility of this
     * model changes.
     */
    PaymentMethodsGridItemBindingModelBuilder
          onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodsGridItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /**
     * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the visibility
     * state of this model changes.
     */
    PaymentMethodsGridItemBindingModelBuilder
          onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodsGridItemBindingModel_,
      DataBindingEpoxyModel.DataBindingHolder>
      callback);

    /** Overrides the span size of this model when it is used in a grid */
    PaymentMethodsGridItemBindingModelBuilder
    spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
;
      /**
       * Another layout must declare the same binding variables for the data to appear.
       */
      PaymentMethodsGridItemBindingModelBuilder layout(@LayoutRes int layout);
}
