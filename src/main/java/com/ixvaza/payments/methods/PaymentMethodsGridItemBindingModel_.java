/*
 * Describes one cell of an Epoxy grid that shows a PaymentMethod through Android data binding,
 * along with a PaymentMethodsControllerListener for clicks. Builder calls such as paymentMethod,
 * onClickListener, id and layout go to set* methods, which call onMutation before storing a value
 * and return the same instance for chaining. When Epoxy binds the cell, setDataBindingVariables
 * pushes the two values into the ViewDataBinding. It either pushes both or only those that differ
 * from the previously bound model. The pre- and post-bind hooks run Epoxy's check that the model
 * did not change after it was added to a controller, and the optional bound, unbound and
 * visibility listeners fire from the matching lifecycle methods. Message and label texts are built
 * at run time by decodeString, which resolves its per-character helpers through ReflectionCache,
 * and the static guardA and guardB counters are shared by all instances and rewritten on most
 * calls.
 */
package com.ixvaza.payments.methods;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.methods.model.PaymentMethod;
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;

public class PaymentMethodsGridItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel,
        PaymentMethodsGridItemBindingModelBuilder {
    /**
     * Table that decodeName walks after its first output byte; each byte it reads is subtracted
     * from the running value to give the next output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    // Counters feeding the opaque branch checks of the string decoder
    private static int decodeGuardA;
    /**
     * Paired with decodeGuardA: decodeString sets each of the two from the other plus an odd
     * constant, modulo 128, only when it rotates or reverses.
     */
    private static int decodeGuardB;
    // Counters feeding the opaque branch checks of the model methods
    private static int guardA;
    /**
     * Static, so it is shared by every instance and every thread with no synchronization; updates
     * from different models interleave freely.
     */
    private static int guardB;
    /**
     * Passed as the second int argument, next to each shifted char, to the reflected per-character
     * transform in decodeString; it is never reassigned after static initialization.
     */
    private static int decodeKey;
    /**
     * Each lifecycle listener field is optional: null means the matching lifecycle method skips
     * the callback, and equals and hashCode look only at whether the field is null.
     */
    private OnModelBoundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Pushed into the layout variable BR.paymentMethod; compared with equals both when diffing
     * against a previous model and in equals/hashCode.
     */
    private PaymentMethod paymentMethod;
    private OnModelVisibilityChangedListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Pushed into BR.onClickListener; unlike paymentMethod it is compared only by nullness, both
     * in equals and in the diffing bind.
     */
    private PaymentMethodsControllerListener onClickListener;
    private OnModelUnboundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

    static {
        // The counters start at 0 and 1, so each later value, computed as a counter plus a
        // positive constant modulo 128, stays within 0 to 127.
        nameBase = 226;
        decodeGuardA = 0;
        decodeGuardB = 1;
        guardA = 0;
        guardB = 1;
        decodeKey = 1640644197;
    }

    /**
     * Entry point with an erased holder type: it casts to DataBindingHolder and defers to the
     * typed overload, so a holder of another class fails with ClassCastException before any
     * listener runs.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        int i1 = 2 % 2;
        // Sets guardA from guardB plus an odd step modulo 128; the parity kept in i3 selects the
        // branch taken after the delegate call.
        int i2 = guardB + 47;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = guardA + 75;
        guardB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 75 / 0;
        }
    }

    /**
     * Untyped counterpart of the typed handlePreBind further down; the cast happens before Epoxy's
     * mutation check runs.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        int i1 = 2 % 2;
        int i2 = guardB + 57;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        handlePreBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
        if (i3 != 0) {
            int i4 = 29 / 0;
        }
        int i4 = guardA + 105;
        guardB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates to hideModel, which calls EpoxyModel.hide and returns this, so the result keeps
     * this class as its runtime type.
     */
    @Override
    public EpoxyModel hide() {
        int i = 2 % 2;
        int i1 = guardB + 69;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = hideModel();
        int i3 = guardA + 121;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    /**
     * Builder entry for a numeric id; setIdLong hands it to EpoxyModel.id and returns this for
     * chaining.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(long id) {
        int i = 2 % 2;
        int i1 = guardA + 79;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            setIdLong(id);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodsGridItemBindingModel_ model_ = setIdLong(id);
        int i2 = guardB + 53;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    /**
     * Two longs that EpoxyModel combines into the model's single long id; forwarded to
     * setIdLongPair.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(long id1, long id2) {
        int i = 2 % 2;
        int i1 = guardB + 119;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdLongPair(id1, id2);
        int i3 = guardA + 117;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model_;
    }

    /**
     * Text key id; EpoxyModel derives the long id from the characters of the key, and setIdText
     * performs the call.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(CharSequence key) {
        int i = 2 % 2;
        int i1 = guardB + 91;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdText(key);
        int i3 = guardB + 113;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return model_;
    }

    /**
     * Key plus number form, forwarded to setIdTextLong; EpoxyModel mixes both into one id.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(CharSequence key, long id) {
        int i = 2 % 2;
        int i1 = guardA + 49;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            setIdTextLong(key, id);
            ((Object) null).hashCode();
            throw null;
        }
        return setIdTextLong(key, id);
    }

    /**
     * Several keys, forwarded to setIdTextArray; EpoxyModel folds the first key and every further
     * key into one id.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(CharSequence key, CharSequence[] otherKeys) {
        int i = 2 % 2;
        int i1 = guardB + 109;
        guardA = i1 % 128;
        if (i1 % 2 != 0) {
            setIdTextArray(key, otherKeys);
            ((Object) null).hashCode();
            throw null;
        }
        return setIdTextArray(key, otherKeys);
    }

    /**
     * Array of numbers, forwarded to setIdNumbers, which passes them on as EpoxyModel's varargs
     * id.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ id(Number[] ids) {
        int i = 2 % 2;
        int i1 = guardA + 33;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdNumbers(ids);
        if (i2 == 0) {
            int i3 = 62 / 0;
        }
        int i3 = guardA + 93;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_2(long id) {
        // Reaches the same setIdLong as id(long) and returns this, typed here as EpoxyModel.
        int i = 2 % 2;
        int i1 = guardA + 41;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdLong(id);
        if (i2 == 0) {
            int i3 = 83 / 0;
        }
        int i3 = guardB + 115;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_3(long id1, long id2) {
        // Same effect as id(long, long): setIdLongPair stores the combined id and returns this.
        int i = 2 % 2;
        int i1 = guardA + 9;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            setIdLongPair(id1, id2);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodsGridItemBindingModel_ model_ = setIdLongPair(id1, id2);
        int i2 = guardA + 115;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_4(CharSequence key) {
        // Same effect as id(CharSequence), through setIdText.
        int i = 2 % 2;
        int i1 = guardA + 5;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdText(key);
        if (i2 == 0) {
            int i3 = 28 / 0;
        }
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_5(CharSequence key, long id) {
        // Same effect as id(CharSequence, long), through setIdTextLong.
        int i = 2 % 2;
        int i1 = guardA + 93;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdTextLong(key, id);
        if (i2 == 0) {
            int i3 = 4 / 0;
        }
        int i3 = guardB + 65;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_6(CharSequence key, CharSequence[] otherKeys) {
        // Same effect as id(CharSequence, CharSequence[]), through setIdTextArray.
        int i = 2 % 2;
        int i1 = guardB + 51;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setIdTextArray(key, otherKeys);
        int i3 = guardB + 15;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_7(Number[] ids) {
        // Same effect as id(Number[]), through setIdNumbers.
        int i = 2 % 2;
        int i1 = guardB + 47;
        guardA = i1 % 128;
        if (i1 % 2 != 0) {
            setIdNumbers(ids);
            throw null;
        }
        PaymentMethodsGridItemBindingModel_ model_ = setIdNumbers(ids);
        int i2 = guardA + 47;
        guardB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model_;
    }

    /**
     * Overrides the layout resource for this instance; when it is never called, Epoxy falls back
     * to getDefaultLayout.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ layout(int layoutRes) {
        int i1 = 2 % 2;
        int i2 = guardB + 87;
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            setLayoutRes(layoutRes);
            throw null;
        }
        PaymentMethodsGridItemBindingModel_ model_ = setLayoutRes(layoutRes);
        int i3 = guardB + 77;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 25 / 0;
        }
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel layout_3(int layoutRes) {
        // Same setter as layout(int), returned under the EpoxyModel type.
        int i1 = 2 % 2;
        int i2 = guardA + 61;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setLayoutRes(layoutRes);
        int i4 = guardB + 29;
        guardA = i4 % 128;
        int i5 = i4 % 2;
        return model_;
    }

    /**
     * Registers the callback that handlePostBind runs after the view is bound; passing null
     * removes it.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder onBind(OnModelBoundListener listener) {
        int i = 2 % 2;
        int i1 = guardA + 81;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setOnBind(listener);
        if (i2 == 0) {
            int i3 = 85 / 0;
        }
        return model_;
    }

    /**
     * Stores the listener that setDataBindingVariables later pushes into the layout's
     * onClickListener variable.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder onClickListener(PaymentMethodsControllerListener onClickListener) {
        int i = 2 % 2;
        int i1 = guardB + 35;
        guardA = i1 % 128;
        if (i1 % 2 != 0) {
            setOnClickListener(onClickListener);
            throw null;
        }
        return setOnClickListener(onClickListener);
    }

    /**
     * Registers the callback that unbind runs after DataBindingEpoxyModel's own unbind work.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder onUnbind(OnModelUnboundListener listener) {
        int i = 2 % 2;
        int i1 = guardB + 1;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setOnUnbind(listener);
        int i3 = guardB + 61;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return model_;
    }

    /**
     * Registers the callback that onVisibilityChanged runs before the superclass handling.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        int i = 2 % 2;
        int i1 = guardA + 99;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setOnVisibilityChanged(listener);
        int i3 = guardA + 105;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityChanged_2(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object holder) {
        // Erased-holder form of onVisibilityChanged; it casts the holder and delegates, so both
        // the listener and the superclass still run.
        int i2 = 2 % 2;
        int i3 = guardB + 81;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (DataBindingEpoxyModel.DataBindingHolder) holder);
        int i5 = guardB + 53;
        guardA = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityChanged_3(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EpoxyHolder holder) {
        // EpoxyHolder-typed form; the cast to DataBindingHolder fails with ClassCastException for
        // any other holder class.
        int i2 = 2 % 2;
        int i3 = guardB + 121;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                    (DataBindingEpoxyModel.DataBindingHolder) holder);
            ((Object) null).hashCode();
            throw null;
        }
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (DataBindingEpoxyModel.DataBindingHolder) holder);
        int i4 = guardA + 39;
        guardB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 4 / 0;
        }
    }

    /**
     * Registers the callback that onVisibilityStateChanged fires with the new state value.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        int i = 2 % 2;
        int i1 = guardA + 5;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setOnVisibilityStateChanged(listener);
        int i3 = guardA + 35;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityStateChanged_2(int visibilityState, Object holder) {
        // Casts the holder and defers to the typed onVisibilityStateChanged, which notifies the
        // listener and then the superclass.
        int i1 = 2 % 2;
        int i2 = guardA + 93;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        onVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
        if (i3 == 0) {
            throw null;
        }
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityStateChanged_3(int visibilityState, EpoxyHolder holder) {
        // EpoxyHolder-typed variant of the same delegation.
        int i1 = 2 % 2;
        int i2 = guardA + 17;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        onVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
        if (i3 == 0) {
            throw null;
        }
        int i4 = guardA + 99;
        guardB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 14 / 0;
        }
    }

    /**
     * Builder entry for the displayed item; setPaymentMethod records the mutation and stores the
     * reference.
     */
    @Override
    public PaymentMethodsGridItemBindingModelBuilder paymentMethod(PaymentMethod paymentMethod) {
        int i = 2 % 2;
        int i1 = guardA + 63;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setPaymentMethod(paymentMethod);
        int i3 = guardB + 13;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 85 / 0;
        }
        return model_;
    }

    /**
     * Clears every field set through this class and then EpoxyModel's own state, through
     * resetModel.
     */
    @Override
    public EpoxyModel reset() {
        int i = 2 % 2;
        int i1 = guardB + 119;
        guardA = i1 % 128;
        if (i1 % 2 != 0) {
            resetModel();
            ((Object) null).hashCode();
            throw null;
        }
        return resetModel();
    }

    /**
     * Makes the model visible through EpoxyModel.show; showModel returns this.
     */
    @Override
    public EpoxyModel show() {
        int i = 2 % 2;
        int i1 = guardB + 91;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = showModel();
        int i3 = guardA + 119;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    /**
     * Shows or hides according to the flag, through EpoxyModel.show(boolean).
     */
    @Override
    public EpoxyModel show(boolean show) {
        int i = 2 % 2;
        int i1 = guardB + 19;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = showModel(show);
        int i3 = guardA + 41;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    /**
     * Installs the grid span callback through EpoxyModel.spanSizeOverride; null leaves span sizing
     * to Epoxy's default.
     */
    @Override
    public PaymentMethodsGridItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        int i = 2 % 2;
        int i1 = guardA + 59;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            setSpanSizeOverride(callback);
            throw null;
        }
        return setSpanSizeOverride(callback);
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Same setter as spanSizeOverride, returned under the EpoxyModel type.
        int i = 2 % 2;
        int i1 = guardA + 11;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsGridItemBindingModel_ model_ = setSpanSizeOverride(callback);
        int i3 = guardA + 103;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void unbind_2(Object holder) {
        // Casts and defers to the typed unbind, so the unbound listener still fires.
        int i = 2 % 2;
        int i1 = guardA + 91;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
        int i3 = guardB + 21;
        guardA = i3 % 128;
        int i4 = i3 % 2;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void unbind_3(EpoxyHolder holder) {
        // EpoxyHolder-typed form of the same unbind delegation.
        int i = 2 % 2;
        int i1 = guardA + 51;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
        int i3 = guardA + 93;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 54 / 0;
        }
    }

    /**
     * super.addTo registers the model with the controller first; the controller is then handed to
     * addWithDebugValidation, Epoxy's extra hook for validating additions.
     */
    @Override
    public void addTo(EpoxyController controller) {
        int i = 2 % 2;
        int i1 = guardA + 61;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.addTo(controller);
        addWithDebugValidation(controller);
        int i3 = guardB + 69;
        guardA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Runs before binding. It decodes a message with decodeString and passes it, with the adapter
     * position, to validateStateHasNotChangedSinceAdded, Epoxy's check that fails when a model
     * changed after being added. The guard parity only selects which constant expressions feed
     * decodeString.
     */
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        int i1 = 2 % 2;
        int i2 = guardA + 1;
        guardB = i2 % 128;
        Object o1;
        if (i2 % 2 == 0) {
            int i3 = 68 % View.resolveSizeAndState(1, 0, 0);
            int i4 = 12785 >>> KeyEvent.getDeadChar(1, 0);
            int i5 = 99 % TextUtils.getTrimmedLength("");
            char[] cs = {};
            Object[] os;
            // decodeString writes its result into a one-element array; os1 aliases that array so
            // the text can be read after the call.
            Object[] os1 = os = new Object[1];
            decodeString(i3, i4, false, i5, cs, os);
            o1 = os1[0];
        } else {
            int i3 = View.resolveSizeAndState(0, 0, 0) + 76;
            int i4 = 273 - KeyEvent.getDeadChar(0, 0);
            int i5 = TextUtils.getTrimmedLength("") + 26;
            char[] cs = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeString(i3, i4, false, i5, cs, os);
            o1 = os1[0];
        }
        // intern() makes equal decoded texts share one String instance across calls.
        validateStateHasNotChangedSinceAdded(((String) o1).intern(), position);
        int i3 = guardB + 97;
        guardA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Notifies the bound listener with this model, the holder and the position. It then runs the
     * same Epoxy mutation check as handlePreBind, using a message decoded on its own.
     */
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        int i1 = 2 % 2;
        int i2 = guardA + 89;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        // Skipped when no listener was registered through onBind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        int i4 = android.os.Process.getGidForName("") + 44;
        int i5 = ExpandableListView.getPackedPositionGroup(0L) + 272;
        int i6 = 18 - TextUtils.indexOf("", '0', 0, 0);
        char[] cs = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(i4, i5, true, i6, cs, os);
        validateStateHasNotChangedSinceAdded(((String) os1[0]).intern(), position);
        int i7 = guardB + 103;
        guardA = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * onMutation is EpoxyModel's guard against changing a model after it has been added. Because
     * it runs before the write, a rejected change leaves the old listener in place.
     */
    public PaymentMethodsGridItemBindingModel_ setOnBind(OnModelBoundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        int i = 2 % 2;
        int i1 = guardA + 109;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            onMutation();
            onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
            int i2 = 34 / 0;
        } else {
            onMutation();
            onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        }
        return this;
    }

    /**
     * Lets DataBindingEpoxyModel unbind the view first, then notifies the unbound listener with
     * the same holder.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        int i = 2 % 2;
        int i1 = guardA + 11;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
        int i3 = guardA + 93;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 30 / 0;
        }
    }

    // Decodes an obfuscated string: shifts each char by the offset, passes it through a reflected
    // transform, then optionally rotates and reverses the result.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] result) {
        // Any Throwable from the body, including the unwrapped cause of a failed reflective call,
        // goes back out unchecked through rethrow, so callers need no throws clause.
        try {
            int i2 = 2 % 2;
            // DecodeState carries the current index, the character being processed and the
            // rotation; the same object is handed to the reflected step method as both of its
            // arguments.
            DecodeState state = new DecodeState();
            // Output buffer of exactly length chars; new String(chars) at the end uses all of
            // them.
            char[] chars = new char[length];
            state.index = 0;
            Throwable e;
            // The body never increments state.index itself. Each pass ends with the reflected step
            // call on state, and the loop relies on that call to move the index forward.
            l1: while (true) {
                if (state.index >= length) {
                    // Left rotation by rotation places, so the first rotation chars move to the
                    // end. With length 5, rotation 2 and "abcde", buffer[0..1] "ab" lands at
                    // chars[3..4] and buffer[2..4] "cde" at chars[0..2], giving "cdeab". A
                    // rotation above length makes arraycopy throw IndexOutOfBoundsException.
                    if (rotation > 0) {
                        int i3 = decodeGuardB + 31;
                        decodeGuardA = i3 % 128;
                        int i4 = i3 % 2;
                        state.rotation = rotation;
                        // The copy is needed because both arraycopy calls must read the old order
                        // while writing into chars.
                        char[] buffer = new char[length];
                        System.arraycopy(chars, 0, buffer, 0, length);
                        System.arraycopy(buffer, 0, chars, length - state.rotation,
                                state.rotation);
                        System.arraycopy(buffer, state.rotation, chars, 0,
                                length - state.rotation);
                    }
                    // Reversal comes after rotation, so "cdeab" becomes "baedc". It fills a fresh
                    // buffer and swaps it in at the end, so chars is never read after it has been
                    // partly overwritten.
                    if (reverse) {
                        int i3 = decodeGuardA + 109;
                        decodeGuardB = i3 % 128;
                        int i4 = i3 % 2;
                        char[] buffer = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            buffer[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] os1 = {state, state};
                                // Method objects are cached in ReflectionCache.methods under fixed
                                // int keys, so the class load and name decoding run only on the
                                // first miss. This lookup and the one in the main loop share one
                                // key, so both use whichever Method was stored first.
                                Object o1 = ReflectionCache.methods.get(-1901586004);
                                if (o1 == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(39
                                            - Color.green(0), 406 - MotionEvent.axisFromString(""),
                                            (char) (48 - AndroidCharacter.getMirror('0')));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), os2);
                                    // Looked up as a public method with two Object parameters;
                                    // invoke(null, ...) works only if that method is static.
                                    o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                // A failure here leaves the labeled outer loop, skipping the rest
                                // of the decode and going straight to the cause-unwrapping code.
                                e = e1;
                                break l1;
                            }
                        }
                        chars = buffer;
                    }
                    // Delivered through result[0] rather than a return value; each caller
                    // allocates a one-element array and reads it after the call.
                    result[0] = new String(chars);
                    return;
                }
                // Per-character step: the encoded char plus offset is stored, and that value is
                // then replaced by the reflected transform of it and decodeKey.
                state.current = encoded[state.index];
                // The int sum is narrowed to char, so it wraps modulo 65536.
                chars[state.index] = (char) (offset + state.current);
                int slot = state.index;
                char c = chars[slot];
                int key = PaymentMethodsGridItemBindingModel_.decodeKey;
                char charValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = key;
                    os1[0] = (int) c;
                    // The transform is cached under its own key and looked up with two int
                    // parameters. Its result is cast to Character before unboxing, so a method
                    // that returns anything else fails with ClassCastException.
                    Object o1 = ReflectionCache.methods.get(-697320721);
                    if (o1 == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class targetClass = (Class) ReflectionCache.loadClass((fraction > 0.0F
                                ? 1 : fraction == 0.0F ? 0 : -1) + 4, Color.green(0) + 303,
                                (char) KeyEvent.getDeadChar(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o1 = targetClass.getMethod((String) os2[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, o1);
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    // This unlabeled break leaves the outer while loop with e already set.
                    break;
                }
                chars[slot] = charValue;
                try {
                    Object[] os1 = {state, state};
                    Object o1 = ReflectionCache.methods.get(-1901586004);
                    if (o1 == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                '0', 0) + 40, 407 - TextUtils.indexOf("", "", 0, 0),
                                (char) (android.os.Process.getGidForName("") + 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), os2);
                        o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                    // After a successful step, control goes back to the bounds check for the next
                    // index.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps an exception thrown inside the invoked method in
            // InvocationTargetException, so throwing its cause surfaces the original failure; a
            // throwable with no cause is thrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern as setOnBind: mutation check, then the write, then this for chaining.
     */
    public PaymentMethodsGridItemBindingModel_ setOnUnbind(OnModelUnboundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener) {
        int i = 2 % 2;
        int i1 = guardB + 9;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        int i3 = guardB + 27;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * The listener sees the new state before DataBindingEpoxyModel handles it.
     */
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        int i1 = 2 % 2;
        int i2 = guardA + 9;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
        int i4 = guardB + 67;
        guardA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The mutation check again comes before the write, so a rejected call keeps the previous
     * visibility-state listener.
     */
    public PaymentMethodsGridItemBindingModel_ setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener) {
        int i = 2 % 2;
        int i1 = guardA + 33;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            onMutation();
            onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
            ((Object) null).hashCode();
            throw null;
        }
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        int i2 = guardA + 45;
        guardB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Forwards the visible percentages and pixel sizes unchanged, first to the registered listener
     * and then to the superclass.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        int i2 = 2 % 2;
        int i3 = guardB + 81;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
        int i5 = guardB + 3;
        guardA = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Same guarded write as the other listener setters; null unregisters the callback.
     */
    public PaymentMethodsGridItemBindingModel_ setOnVisibilityChanged(OnModelVisibilityChangedListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
        int i = 2 % 2;
        int i1 = guardA + 61;
        guardB = i1 % 128;
        if (i1 % 2 == 0) {
            onMutation();
            this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
            ((Object) null).hashCode();
            throw null;
        }
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        int i2 = guardA + 125;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        return this;
    }

    /**
     * Only the reference is stored here; onMutation runs first, so a frozen model keeps its
     * previous item.
     */
    public PaymentMethodsGridItemBindingModel_ setPaymentMethod(PaymentMethod method) {
        int i = 2 % 2;
        int i1 = guardA + 11;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        paymentMethod = method;
        int i3 = guardA + 123;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Plain getter for the stored item; it is null before any set and after resetModel.
     */
    public PaymentMethod paymentMethod() {
        int i = 2 % 2;
        int i1 = guardA + 33;
        int i2 = i1 % 128;
        guardB = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        PaymentMethod method = paymentMethod;
        i2 += 65;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        return method;
    }

    /**
     * The mutation check precedes the write in both branches, and the method returns this for
     * chaining.
     */
    public PaymentMethodsGridItemBindingModel_ setOnClickListener(PaymentMethodsControllerListener onClickListener) {
        int i = 2 % 2;
        int i1 = guardB + 33;
        guardA = i1 % 128;
        if (i1 % 2 != 0) {
            onMutation();
            this.onClickListener = onClickListener;
            int i2 = 2 / 0;
        } else {
            onMutation();
            this.onClickListener = onClickListener;
        }
        int i2 = guardA + 121;
        guardB = i2 % 128;
        int i3 = i2 % 2;
        return this;
    }

    /**
     * Plain getter for the click listener; null after resetModel or when none was set.
     */
    public PaymentMethodsControllerListener onClickListener() {
        int i = 2 % 2;
        int currentGuardB = PaymentMethodsGridItemBindingModel_.guardB;
        int i1 = currentGuardB + 31;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodsControllerListener listener = this.onClickListener;
        int i3 = currentGuardB + 117;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        return listener;
    }

    /**
     * Wraps EpoxyModel.id(long) so the chained return keeps this class's type.
     */
    public PaymentMethodsGridItemBindingModel_ setIdLong(long id) {
        int i = 2 % 2;
        int i1 = guardB + 3;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        super.id(id);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = guardA + 123;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Varargs form; the array, even an empty one, reaches EpoxyModel.id unchanged.
     */
    public PaymentMethodsGridItemBindingModel_ setIdNumbers(Number... ids) {
        int i = 2 % 2;
        int i1 = guardA + 93;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.id(ids);
        if (i2 == 0) {
            int i3 = 87 / 0;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.id(long, long), which merges both values into one id.
     */
    public PaymentMethodsGridItemBindingModel_ setIdLongPair(long id1, long id2) {
        int i = 2 % 2;
        int i1 = guardA + 27;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.id(id1, id2);
        if (i2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.id(CharSequence); the text itself is not stored, only the id derived from
     * it.
     */
    public PaymentMethodsGridItemBindingModel_ setIdText(CharSequence key) {
        int i = 2 % 2;
        int i1 = guardA + 19;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.id(key);
        int i3 = guardB + 119;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Wraps EpoxyModel.id(CharSequence, CharSequence...), passing the extra keys as they arrive.
     */
    public PaymentMethodsGridItemBindingModel_ setIdTextArray(CharSequence key, CharSequence... otherKeys) {
        int i = 2 % 2;
        int i1 = guardB + 53;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        super.id(key, otherKeys);
        int i3 = guardA + 85;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 53 / 0;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.id(CharSequence, long).
     */
    public PaymentMethodsGridItemBindingModel_ setIdTextLong(CharSequence key, long id) {
        int i = 2 % 2;
        int i1 = guardA + 49;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.id(key, id);
        int i3 = guardB + 37;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.layout; the value replaces getDefaultLayout for this instance.
     */
    public PaymentMethodsGridItemBindingModel_ setLayoutRes(int layoutRes) {
        int i1 = 2 % 2;
        int i2 = guardB + 81;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        super.layout(layoutRes);
        if (i3 != 0) {
            int i4 = 8 / 0;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.spanSizeOverride and returns this.
     */
    public PaymentMethodsGridItemBindingModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        int i = 2 % 2;
        int i1 = guardB + 121;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        super.spanSizeOverride(callback);
        int i3 = guardA + 53;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Wraps EpoxyModel.show() and returns this for chaining.
     */
    public PaymentMethodsGridItemBindingModel_ showModel() {
        int i = 2 % 2;
        int i1 = guardB + 3;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        super.show();
        if (i2 != 0) {
            int i3 = 92 / 0;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.show(boolean); false hides the model just as hideModel does.
     */
    public PaymentMethodsGridItemBindingModel_ showModel(boolean show) {
        int i = 2 % 2;
        int i1 = guardA + 75;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        super.show(show);
        int i3 = guardA + 41;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Wraps EpoxyModel.hide() and returns this.
     */
    public PaymentMethodsGridItemBindingModel_ hideModel() {
        int i = 2 % 2;
        int i1 = guardB + 53;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        super.hide();
        int i3 = guardB + 33;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 36 / 0;
        }
        return this;
    }

    /**
     * Layout Epoxy inflates when layout(int) was not called. Its binding class must declare the
     * paymentMethod and onClickListener variables, because setDataBindingVariables throws
     * otherwise.
     */
    @Override
    public final int getDefaultLayout() {
        int i = 2 % 2;
        int i1 = guardA + 15;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        int epx_payment_methods_grid_item = R.layout.epx_payment_methods_grid_item;
        int i3 = guardA + 3;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 14 / 0;
        }
        return epx_payment_methods_grid_item;
    }

    /**
     * Full bind. setVariable returns false when the layout has no such variable, and each false
     * result ends in IllegalStateException with a decoded message. paymentMethod is set first, so
     * a layout lacking it fails before onClickListener is touched; when both are accepted the
     * method returns without decoding anything.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        int i = 2 % 2;
        int i1 = guardA + 123;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        if (binding.setVariable(BR.paymentMethod, paymentMethod)) {
            int i3 = guardA + 51;
            guardB = i3 % 128;
            if (i3 % 2 == 0) {
                binding.setVariable(BR.onClickListener, onClickListener);
                throw null;
            }
            if (binding.setVariable(BR.onClickListener, onClickListener)) {
                return;
            }
            // Message for a layout that accepted paymentMethod but rejected onClickListener.
            int i4 = View.MeasureSpec.getMode(0) + 171;
            int i5 = 273 - MotionEvent.axisFromString("");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 53;
            char[] cs = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeString(i4, i5, false, i6, cs, os);
            String s = ((String) os1[0]).intern();
            throw new IllegalStateException(s);
        }
        // Reached only when BR.paymentMethod was rejected; its message is decoded separately from
        // the one above.
        int i3 = (KeyEvent.getMaxKeyCode() >> 16) + 169;
        float length = PointF.length(0.0F, 0.0F);
        int i4 = 274 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int i5 = TextUtils.indexOf("", "", 0) + 81;
        char[] cs = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(i3, i4, false, i5, cs, os);
        String s = ((String) os1[0]).intern();
        throw new IllegalStateException(s);
    }

    /**
     * Diffing bind used on rebind: a previous model of another class gets the full bind, otherwise
     * only variables that changed are pushed into the binding.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        int i = 2 % 2;
        if (!(previousModel instanceof PaymentMethodsGridItemBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        PaymentMethodsGridItemBindingModel_ model_ = (PaymentMethodsGridItemBindingModel_) previousModel;
        PaymentMethod method = paymentMethod;
        // paymentMethod is pushed when equals reports a difference or exactly one side is null;
        // two nulls or equal objects leave the view as it is.
        if (method != null) {
            if (!method.equals(model_.paymentMethod)) {
                int i1 = guardA + 21;
                PaymentMethodsGridItemBindingModel_.guardB = i1 % 128;
                int i2 = i1 % 2;
                binding.setVariable(BR.paymentMethod, paymentMethod);
            }
        } else if (model_.paymentMethod != null) {
            binding.setVariable(BR.paymentMethod, paymentMethod);
        }
        // onClickListener is compared only by nullness: i2 and i1 become 1 when the respective
        // side is null. Old and new both non-null give 0 and 0, so a different listener object is
        // not pushed; old null and new non-null give 1 and 0, and the new listener is pushed.
        PaymentMethodsControllerListener listener = this.onClickListener;
        int i1 = 0;
        int i2;
        if (listener == null) {
            int currentGuardB = PaymentMethodsGridItemBindingModel_.guardB;
            int i3 = currentGuardB + 47;
            guardA = i3 % 128;
            int i4 = i3 % 2;
            int i5 = currentGuardB + 83;
            guardA = i5 % 128;
            int i6 = i5 % 2;
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (model_.onClickListener != null) {
            int i3 = guardA + 93;
            PaymentMethodsGridItemBindingModel_.guardB = i3 % 128;
            int i4 = i3 % 2;
        } else {
            i1 = 1;
        }
        if (i2 != i1) {
            binding.setVariable(BR.onClickListener, this.onClickListener);
        }
    }

    /**
     * Clears the four lifecycle listeners, the item and the click listener before EpoxyModel's
     * reset, so a reused model carries no earlier values.
     */
    public PaymentMethodsGridItemBindingModel_ resetModel() {
        int i = 2 % 2;
        int i1 = guardB + 49;
        guardA = i1 % 128;
        int i2 = i1 % 2;
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        paymentMethod = null;
        onClickListener = null;
        super.reset();
        int i3 = guardB + 1;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Equality for Epoxy's diffing. EpoxyModel's own fields are compared through super.equals and
     * paymentMethod through equals, but each listener only by whether it is null, so two models
     * with different non-null click listeners compare equal.
     */
    @Override
    public boolean equals(Object other) {
        int i = 2 % 2;
        // Identity shortcut; it also makes a model equal to itself without touching the guard
        // counters.
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentMethodsGridItemBindingModel_)) {
            int i1 = PaymentMethodsGridItemBindingModel_.guardB + 79;
            guardA = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        PaymentMethodsGridItemBindingModel_ model_ = (PaymentMethodsGridItemBindingModel_) other;
        // The bound listener's nullness must match on both sides; any mismatch returns false.
        if ((onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0) != (model_.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            int i1 = guardA + 47;
            PaymentMethodsGridItemBindingModel_.guardB = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        int i1;
        if (onModelUnboundListener_epoxyGeneratedModel == null) {
            int i2 = PaymentMethodsGridItemBindingModel_.guardB + 125;
            guardA = i2 % 128;
            int i3 = i2 % 2;
            i1 = 1;
        } else {
            i1 = 0;
        }
        if (i1 != (model_.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            int i2 = guardA + 65;
            PaymentMethodsGridItemBindingModel_.guardB = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        int i2 = onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 1 : 0;
        int i3;
        if (model_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            int i4 = guardA + 3;
            PaymentMethodsGridItemBindingModel_.guardB = i4 % 128;
            int i5 = i4 % 2;
            i3 = 1;
        } else {
            i3 = 0;
        }
        if (i2 != i3) {
            int i4 = PaymentMethodsGridItemBindingModel_.guardB + 103;
            guardA = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0) != (model_.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
        }
        PaymentMethod method = paymentMethod;
        // Null-tolerant comparison: true when both are null or when equals holds.
        if (method != null ? !method.equals(model_.paymentMethod) : model_.paymentMethod != null) {
            return false;
        }
        int i4 = onClickListener == null ? 1 : 0;
        int i5;
        if (model_.onClickListener == null) {
            int i6 = PaymentMethodsGridItemBindingModel_.guardB + 109;
            guardA = i6 % 128;
            int i7 = i6 % 2;
            i5 = 1;
        } else {
            i5 = 0;
        }
        // Last nullness check; reaching the final return means every field matched.
        if (i4 != i5) {
            int currentGuardB = PaymentMethodsGridItemBindingModel_.guardB;
            int i6 = currentGuardB + 63;
            guardA = i6 % 128;
            int i7 = i6 % 2;
            int i8 = currentGuardB + 29;
            guardA = i8 % 128;
            int i9 = i8 % 2;
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals with 31-based folding: the super hash, then 0 or 1 per listener, then
     * paymentMethod's hash or 0, then 0 or 1 for the click listener. With super hash h and
     * everything null except the click listener, the result is h*31^6 + 1, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int hashCode = super.hashCode();
        OnModelBoundListener<PaymentMethodsGridItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener = onModelBoundListener_epoxyGeneratedModel;
        // i1 is never reassigned, so a non-null click listener always adds exactly 1 in the last
        // term.
        int i1 = 1;
        int i2;
        if (boundListener != null) {
            int i3 = guardB + 43;
            guardA = i3 % 128;
            int i4 = i3 % 2;
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i3;
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            int i4 = guardA + 115;
            guardB = i4 % 128;
            if (i4 % 2 != 0) {
                i3 = 1;
            } else {
                i3 = 0;
            }
        } else {
            int i4 = guardB + 11;
            guardA = i4 % 128;
            int i5 = i4 % 2;
            i3 = 0;
        }
        int i4;
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            i4 = 1;
        } else {
            int i5 = guardA + 3;
            guardB = i5 % 128;
            int i6 = i5 % 2;
            i4 = 0;
        }
        int i5 = onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0;
        // A null item contributes 0, matching equals, which treats two null items as equal.
        PaymentMethod method = paymentMethod;
        int hashCode1;
        if (method != null) {
            int i6 = guardA + 99;
            guardB = i6 % 128;
            int i7 = i6 % 2;
            hashCode1 = method.hashCode();
        } else {
            hashCode1 = 0;
        }
        return (((((hashCode * 31 + i2) * 31 + i3) * 31 + i4) * 31 + i5) * 31 + hashCode1) * 31
                + (onClickListener == null ? 0 : i1);
    }

    /**
     * Joins three decoded label texts with paymentMethod, onClickListener and EpoxyModel's own
     * toString, in that order; StringBuilder.append prints a null field as "null".
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i1 = 50 - Color.blue(0);
        int i2 = 282 - KeyEvent.normalizeMetaState(0);
        int i3 = KeyEvent.normalizeMetaState(0) + 15;
        char[] cs = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(i1, i2, false, i3, cs, os);
        StringBuilder builder1 = builder.append(((String) os1[0]).intern()).append(paymentMethod);
        int i4 = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 274;
        int i6 = View.resolveSize(0, 0) + 2;
        char[] cs1 = {};
        Object[] os2;
        Object[] os3 = os2 = new Object[1];
        // The middle label is decoded with reverse set to true, so it takes the reversal pass
        // after its rotation.
        decodeString(i4, i5, true, i6, cs1, os2);
        StringBuilder builder2 = builder1.append(((String) os3[0]).intern()).append(onClickListener);
        int i7 = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
        int i8 = 306 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i9 = -TextUtils.lastIndexOf("", '0', 0, 0);
        char[] cs2 = {'\0'};
        Object[] os4;
        Object[] os5 = os4 = new Object[1];
        decodeString(i7, i8, false, i9, cs2, os4);
        String s = builder2.append(((String) os5[0]).intern()).append(super.toString()).toString();
        int i10 = guardA + 57;
        guardB = i10 % 128;
        if (i10 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    // Builds a reflected method name from the byte table.
    private static void decodeName(short lengthKey, byte indexKey, byte valueKey, Object[] result) {
        int i = indexKey * 2 + 4;
        int i1 = valueKey + 72;
        byte[] bs = nameBytes;
        int i2 = lengthKey * 2;
        // Output is 1 - 2*lengthKey bytes long: the first byte is the starting value, and each
        // later byte is the previous value minus the next table byte, read from position
        // indexKey*2+4 onward.
        byte[] bs1 = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4 = -1;
        if (bs == null) {
            int i5 = i;
            i5++;
            i4 = -1;
            i1 = -i + i1;
            i = i5;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                // String(byte[], int hibyte) builds each char from one byte plus the given high
                // byte, here 0, so a negative byte maps to a char between 128 and 255.
                result[0] = new String(bs1, 0);
                return;
            }
            byte b2 = bs[i];
            i++;
            i1 = -b2 + i1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method with no throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
