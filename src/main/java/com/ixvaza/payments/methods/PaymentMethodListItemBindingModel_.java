package com.ixvaza.payments.methods;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ixvaza.payments.methods.model.PaymentMethod;
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

/**
 * Epoxy model of the epx_payment_method_list_item layout, in the form of the models that Epoxy's
 * data-binding processor generates beside it (PaymentMethodsGridItemBindingModel_ and the others):
 * binds the payment method and its click listener.
 */
public class PaymentMethodListItemBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PaymentMethodListItemBindingModelBuilder {

    private OnModelBoundListener<PaymentMethodListItemBindingModel_, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<PaymentMethodListItemBindingModel_, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<PaymentMethodListItemBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PaymentMethodListItemBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;
    private PaymentMethod paymentMethod;
    private PaymentMethodsControllerListener onClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PaymentMethodListItemBindingModel_ onBind(OnModelBoundListener<PaymentMethodListItemBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(DataBindingHolder object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public PaymentMethodListItemBindingModel_ onUnbind(OnModelUnboundListener<PaymentMethodListItemBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PaymentMethodListItemBindingModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PaymentMethodListItemBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final DataBindingHolder object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PaymentMethodListItemBindingModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PaymentMethodListItemBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ paymentMethod(PaymentMethod paymentMethod) {
        onMutation();
        this.paymentMethod = paymentMethod;
        return this;
    }

    public PaymentMethod paymentMethod() {
        return paymentMethod;
    }

    @Override
    public PaymentMethodListItemBindingModel_ onClickListener(PaymentMethodsControllerListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    public PaymentMethodsControllerListener onClickListener() {
        return onClickListener;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PaymentMethodListItemBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.epx_payment_method_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.paymentMethod, paymentMethod);
        binding.setVariable(BR.onClickListener, onClickListener);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof PaymentMethodListItemBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        PaymentMethodListItemBindingModel_ that = (PaymentMethodListItemBindingModel_) previousModel;
        if (paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null) {
            binding.setVariable(BR.paymentMethod, paymentMethod);
        }
        if (onClickListener != that.onClickListener) {
            binding.setVariable(BR.onClickListener, onClickListener);
        }
    }

    @Override
    public PaymentMethodListItemBindingModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        paymentMethod = null;
        onClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentMethodListItemBindingModel_) || !super.equals(o)) {
            return false;
        }
        PaymentMethodListItemBindingModel_ that = (PaymentMethodListItemBindingModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)
                || (onModelUnboundListener == null) != (that.onModelUnboundListener == null)
                || (onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)
                || (onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null) {
            return false;
        }
        return (onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentMethodListItemBindingModel_{paymentMethod=" + paymentMethod + ", onClickListener="
                + onClickListener + "}" + super.toString();
    }
}
