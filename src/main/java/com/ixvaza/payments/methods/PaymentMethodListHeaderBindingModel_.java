/*
 * Describes one header row of a payment-method list for an Epoxy controller, carrying a group name
 * and a nullable separator flag that are pushed into a data-binding layout as two binding
 * variables. Callers configure it through builder-style setters that return the same instance, and
 * the listener and value setters run onMutation before writing their field. addTo then registers
 * the model with a controller and its debug validation. During binding, Epoxy calls the pre- and
 * post-bind hooks, which check that the model did not change after being added, fire the optional
 * bound listener, and then set the variables, either all at once or only those that differ from
 * the previous model. The labels for those checks, the error messages and toString come from
 * decodeText, which fills a one-element array using reflected helpers that are looked up once and
 * kept in ReflectionCache.
 */
package com.ixvaza.payments.methods;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;

import com.airbnb.epoxy.EpoxyController;
import support.DecoderState;
import com.airbnb.epoxy.GeneratedModel;
import support.ReflectionCache;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;

public class PaymentMethodListHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel,
        PaymentMethodListHeaderBindingModelBuilder {
    /**
     * Char table for decodeText, read backward from a computed start index when encodedBytes is
     * null; each entry is XORed with the fixed long mask and narrowed to a short before use.
     */
    private static short[] encodedChars;
    /**
     * Step table for decodeTable: after the first output byte, each next byte is the previous one
     * minus the next entry here.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters that drive the always-false branch guards.
    private static int decodeCounter;
    private static int decodeParity;
    private static int stepCounter;
    private static int stepParity;
    /**
     * Start-offset key for decodeText. Like lengthKey and charKey, it is only passed to a
     * reflected helper or XORed with the same long mask and truncated to int before use.
     */
    private static int offsetKey;
    private static int lengthKey;
    /**
     * Byte table for decodeText. Whether it is null picks between the byte path and the char path,
     * both when the length is worked out and when each character is produced.
     */
    private static byte[] encodedBytes;
    private static int charKey;
    /**
     * Optional listener fired from handlePostBind with the holder and position. equals and
     * hashCode look only at whether it is set, not at which listener it is.
     */
    private OnModelBoundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBind;
    /**
     * Holds the optional visibility-state listener that onVisibilityStateChanged calls before the
     * superclass handler. It takes part in equals and hashCode only by whether it is null.
     */
    private OnModelVisibilityStateChangedListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> hint;
    /**
     * Holds the optional visibility-changed listener that onVisibilityChanged calls before the
     * superclass handler. Like the other listeners, it counts in equals and hashCode only by
     * whether it is null.
     */
    private OnModelVisibilityChangedListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> type;
    /**
     * Boxed flag bound to the showSeparator variable. Null is a distinct value, so null and false
     * differ in equals, in hashCode (0 against Boolean.FALSE's 1237) and in the diffing bind.
     */
    private Boolean separator;
    /**
     * Text bound to the groupName variable. Null is allowed and compares equal only to another
     * null.
     */
    private String groupName;
    /**
     * Optional listener called from unbind after super.unbind has returned.
     */
    private OnModelUnboundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnbind;

    static {
        nameSeed = 243;
        decodeCounter = 0;
        decodeParity = 1;
        stepCounter = 0;
        stepParity = 1;
        // Key values that decodeText combines with a fixed long mask. They are set once here and
        // not reassigned anywhere in this class.
        offsetKey = 364422487;
        lengthKey = -288814319;
        encodedBytes = new byte[]{};
        charKey = 1274936630;
    }

    /**
     * Builder-interface entry point. The work is done in withGroupName, and the same instance
     * comes back typed as the builder so that chained calls stay within the interface.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder groupName(String s) {
        int i = 2 % 2;
        int i1 = stepCounter + 35;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withGroupName(s);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withGroupName(s);
        int i2 = stepCounter + 83;
        stepParity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 77 / 0;
        }
        return model_;
    }

    /**
     * Untyped Epoxy callback that casts the holder and forwards to the typed overload. A holder of
     * any other class fails here with ClassCastException.
     */
    @Override
    public void handlePostBind(Object o1, int i) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 99;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) o1, i);
        if (i3 == 0) {
            int i4 = 30 / 0;
        }
    }

    /**
     * Untyped pre-bind callback that casts the holder and forwards to the typed overload, which
     * runs the change check before the view is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o1, int i) {
        int i1 = 2 % 2;
        int i2 = stepParity + 83;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        handlePreBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) o1, i);
        if (i3 != 0) {
            throw null;
        }
    }

    /**
     * Returns the model typed as EpoxyModel after withHide. It is the same object, so callers may
     * keep either reference.
     */
    @Override
    public EpoxyModel hide() {
        int i = 2 % 2;
        int i1 = stepParity + 1;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withHide();
        int i3 = stepParity + 63;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return model_;
    }

    /**
     * Each id overload forwards to the matching withId, which hands the value to the superclass id
     * and returns this concrete instance.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(long l) {
        int i = 2 % 2;
        int i1 = stepParity + 1;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(l);
        if (i2 != 0) {
            int i3 = 73 / 0;
        }
        return model_;
    }

    /**
     * Two-part numeric id. Both values go to the superclass in the same order, and it produces the
     * model's single id from them.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(long l, long l1) {
        int i = 2 % 2;
        int i1 = stepParity + 79;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(l, l1);
        int i3 = stepCounter + 109;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 55 / 0;
        }
        return model_;
    }

    /**
     * CharSequence id. The superclass turns it into the model's long id, so callers do not need
     * their own numeric ids.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(CharSequence sequence) {
        int i = 2 % 2;
        int i1 = stepCounter + 9;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withId(sequence);
            throw null;
        }
        return withId(sequence);
    }

    /**
     * Combines a string and a number into one id through the superclass overload that takes both.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(CharSequence sequence, long l) {
        int i = 2 % 2;
        int i1 = stepCounter + 83;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(sequence, l);
        int i3 = stepCounter + 5;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model_;
    }

    /**
     * String id with extra parts. The varargs array is passed through unchanged to withId and then
     * to the superclass.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(CharSequence sequence, CharSequence[] sequences) {
        int i = 2 % 2;
        int i1 = stepParity + 121;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(sequence, sequences);
        int i3 = stepParity + 103;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    /**
     * Numeric id built from several Number values, forwarded as the varargs form of withId.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ id(Number[] numbers) {
        int i = 2 % 2;
        int i1 = stepParity + 35;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(numbers);
        int i3 = stepParity + 9;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_2(long l) {
        int i = 2 % 2;
        int i1 = stepParity + 53;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(l);
        int i3 = stepCounter + 117;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_3(long l, long l1) {
        int i = 2 % 2;
        int i1 = stepCounter + 117;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withId(l, l1);
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withId(l, l1);
        int i2 = stepCounter + 119;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_4(CharSequence sequence) {
        int i = 2 % 2;
        int i1 = stepCounter + 5;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withId(sequence);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withId(sequence);
        int i2 = stepCounter + 85;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_5(CharSequence sequence, long l) {
        int i = 2 % 2;
        int i1 = stepCounter + 59;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withId(sequence, l);
        int i3 = stepCounter + 73;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_6(CharSequence sequence, CharSequence[] sequences) {
        int i = 2 % 2;
        int i1 = stepCounter + 93;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withId(sequence, sequences);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withId(sequence, sequences);
        int i2 = stepParity + 109;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel id_7(Number[] numbers) {
        int i = 2 % 2;
        int i1 = stepParity + 7;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            withId(numbers);
            ((Object) null).hashCode();
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withId(numbers);
        int i2 = stepCounter + 107;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        return model_;
    }

    /**
     * Replaces the layout resource for this instance only; without this call, Epoxy uses
     * getDefaultLayout.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ layout(int i) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 101;
        stepParity = i2 % 128;
        if (i2 % 2 == 0) {
            withLayout(i);
            throw null;
        }
        PaymentMethodListHeaderBindingModel_ model_ = withLayout(i);
        int i3 = stepCounter + 25;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel layout_3(int i) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 25;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withLayout(i);
        int i4 = stepCounter + 81;
        stepParity = i4 % 128;
        int i5 = i4 % 2;
        return model_;
    }

    /**
     * Accepts the raw listener type to satisfy the builder interface and passes it unchecked to
     * the typed setter. Passing null clears the listener.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder onBind(OnModelBoundListener listener) {
        int i = 2 % 2;
        int i1 = stepParity + 105;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withOnBind(listener);
        int i3 = stepParity + 21;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 10 / 0;
        }
        return model_;
    }

    /**
     * Raw-typed unbind listener, stored through withOnUnbind. Null removes any listener set
     * before.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder onUnbind(OnModelUnboundListener listener) {
        int i = 2 % 2;
        int i1 = stepCounter + 29;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withOnUnbind(listener);
            ((Object) null).hashCode();
            throw null;
        }
        return withOnUnbind(listener);
    }

    /**
     * Raw-typed visibility-changed listener, stored through withOnVisibilityChanged into the type
     * field.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        int i = 2 % 2;
        int i1 = stepCounter + 15;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withOnVisibilityChanged(listener);
        int i3 = stepCounter + 83;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityChanged_2(float f, float f1, int i, int i1, Object o1) {
        int i2 = 2 % 2;
        int i3 = stepCounter + 39;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        onVisibilityChanged(f, f1, i, i1, (DataBindingEpoxyModel.DataBindingHolder) o1);
        int i5 = stepParity + 67;
        stepCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityChanged_3(float f, float f1, int i, int i1, EpoxyHolder holder) {
        int i2 = 2 % 2;
        int i3 = stepCounter + 27;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        onVisibilityChanged(f, f1, i, i1, (DataBindingEpoxyModel.DataBindingHolder) holder);
        int i5 = stepCounter + 123;
        stepParity = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Raw-typed visibility-state listener, stored through withOnVisibilityStateChanged into the
     * hint field.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        int i = 2 % 2;
        int i1 = stepParity + 43;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withOnVisibilityStateChanged(listener);
        if (i2 != 0) {
            int i3 = 68 / 0;
        }
        int i3 = stepParity + 103;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 35 / 0;
        }
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityStateChanged_2(int i, Object o1) {
        int i1 = 2 % 2;
        int i2 = stepParity + 35;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        onVisibilityStateChanged(i, (DataBindingEpoxyModel.DataBindingHolder) o1);
        if (i3 != 0) {
            int i4 = 36 / 0;
        }
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void onVisibilityStateChanged_3(int i, EpoxyHolder holder) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 117;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        onVisibilityStateChanged(i, (DataBindingEpoxyModel.DataBindingHolder) holder);
        int i4 = stepParity + 9;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Clears this class's fields and the superclass state through withReset, and returns the same
     * instance typed as EpoxyModel.
     */
    @Override
    public EpoxyModel reset() {
        int i = 2 % 2;
        int i1 = stepParity + 39;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            withReset();
            throw null;
        }
        return withReset();
    }

    /**
     * Marks the model shown through the superclass and returns this.
     */
    @Override
    public EpoxyModel show() {
        int i = 2 % 2;
        int i1 = stepParity + 29;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withShow();
        int i3 = stepParity + 69;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 39 / 0;
        }
        return model_;
    }

    /**
     * The flag goes straight to the superclass show(boolean), so false has the effect of hiding
     * the model.
     */
    @Override
    public EpoxyModel show(boolean z) {
        int i = 2 % 2;
        int i1 = stepCounter + 27;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            withShow(z);
            ((Object) null).hashCode();
            throw null;
        }
        return withShow(z);
    }

    /**
     * Null is accepted and stored as it is; setDataBindingVariables then binds null to
     * showSeparator.
     */
    @Override
    public PaymentMethodListHeaderBindingModelBuilder showSeparator(Boolean b) {
        int i = 2 % 2;
        int i1 = stepCounter + 67;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withShowSeparator(b);
        int i3 = stepCounter + 119;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    /**
     * Stores a span-size callback through the superclass, for use when the model sits in a grid
     * layout.
     */
    @Override
    public PaymentMethodListHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        int i = 2 % 2;
        int i1 = stepParity + 75;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            withSpanSizeOverride(callback);
            ((Object) null).hashCode();
            throw null;
        }
        return withSpanSizeOverride(callback);
    }

    // Bridge of the bytecode: overrides nothing in source.
    public EpoxyModel spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback callback) {
        int i = 2 % 2;
        int i1 = stepCounter + 59;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        PaymentMethodListHeaderBindingModel_ model_ = withSpanSizeOverride(callback);
        int i3 = stepParity + 13;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return model_;
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void unbind_2(Object o1) {
        int i = 2 % 2;
        int i1 = stepParity + 49;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        unbind((DataBindingEpoxyModel.DataBindingHolder) o1);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Bridge of the bytecode: its erasure clashes with Epoxy's, so it takes the _N name.
    public void unbind_3(EpoxyHolder holder) {
        int i = 2 % 2;
        int i1 = stepCounter + 123;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
        int i3 = stepParity + 3;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Adds the model to the controller first and then registers it for debug validation.
     * addWithDebugValidation records what the validateStateHasNotChangedSinceAdded calls in the
     * bind hooks compare against later.
     */
    @Override
    public void addTo(EpoxyController target) {
        int i = 2 % 2;
        int i1 = stepParity + 65;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            super.addTo(target);
            addWithDebugValidation(target);
            int i2 = 53 / 0;
        } else {
            super.addTo(target);
            addWithDebugValidation(target);
        }
        int i2 = stepCounter + 115;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Before binding, asks the superclass to check that the model has not changed since addTo. The
     * label for that check is decoded at call time, and i is the adapter position reported in any
     * resulting error.
     */
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int i) {
        int i1 = 2 % 2;
        int i2 = stepParity + 35;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        // Each of the five decodeText arguments mixes a fixed number with the result of a platform
        // query, and all five are computed again on each call.
        short s = (short) ((android.os.Process.myPid() >> 22) + 99);
        int i4 = 20962171 - View.resolveSize(0, 0);
        int i5 = -1542771362 + (ViewConfiguration.getLongPressTimeout() >> 16);
        byte b = (byte) TextUtils.getCapsMode("", 0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i6 = -95521388 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeText(s, i4, i5, b, i6, os);
        // intern() returns one shared String instance for equal decoded labels across calls.
        validateStateHasNotChangedSinceAdded(((String) os1[0]).intern(), i);
        int i7 = stepCounter + 13;
        stepParity = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Runs the bound listener first and then the change check, so a change the listener makes to
     * this model is seen by the check in the same bind pass.
     */
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int i) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 123;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        if (onBind != null) {
            onBind.onModelBound(this, holder, i);
        }
        // Same pattern as in handlePreBind: arguments built from platform queries are fed to
        // decodeText to get the label for the change check.
        short s = (short) (Color.alpha(0) - 127);
        int i4 = 20962138 + (KeyEvent.getMaxKeyCode() >> 16);
        int i5 = Color.argb(0, 0, 0, 0) - 1542771362;
        byte b = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 95521432;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeText(s, i4, i5, b, i6, os);
        validateStateHasNotChangedSinceAdded(((String) os1[0]).intern(), i);
        int i7 = stepCounter + 103;
        stepParity = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * onMutation runs before the field is written, so Epoxy's check on changing an already added
     * model sees the call before any state differs. The other listener and value setters below use
     * the same order.
     */
    public PaymentMethodListHeaderBindingModel_ withOnBind(OnModelBoundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        int i = 2 % 2;
        int i1 = stepParity + 31;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        onBind = listener;
        int i3 = stepParity + 99;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * The superclass unbind runs before the listener, so the listener sees the holder after Epoxy
     * has finished its own unbinding.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        int i = 2 % 2;
        int i1 = stepParity + 33;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.unbind(holder);
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, holder);
        }
        int i3 = stepCounter + 33;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Passing null removes a listener set earlier; unbind checks for null before it calls the
     * listener.
     */
    public PaymentMethodListHeaderBindingModel_ withOnUnbind(OnModelUnboundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnbind) {
        int i = 2 % 2;
        int i1 = stepCounter + 1;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        this.onUnbind = onUnbind;
        int i3 = stepCounter + 61;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Notifies the listener first and then the superclass. The listener receives the state value
     * after the model and holder, following the listener interface's argument order.
     */
    public void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder holder) {
        int i1 = 2 % 2;
        int i2 = stepParity + 49;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        if (hint != null) {
            hint.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
        int i4 = stepCounter + 33;
        stepParity = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the visibility-state listener in hint after onMutation. Null disables the callback in
     * onVisibilityStateChanged.
     */
    public PaymentMethodListHeaderBindingModel_ withOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        int i = 2 % 2;
        int i1 = stepCounter + 123;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        hint = listener;
        int i3 = stepParity + 51;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * The listener receives the holder ahead of the four visibility values, while the superclass
     * receives the values in the callback's own order with the holder last.
     */
    public void onVisibilityChanged(float f, float f1, int i, int i1, DataBindingEpoxyModel.DataBindingHolder holder) {
        int i2 = 2 % 2;
        int i3 = stepCounter + 101;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        if (type != null) {
            type.onVisibilityChanged(this, holder, f, f1, i, i1);
        }
        super.onVisibilityChanged(f, f1, i, i1, holder);
        int i5 = stepCounter + 119;
        stepParity = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 12 / 0;
        }
    }

    /**
     * Stores the visibility-changed listener in type after onMutation, and returns this for
     * chaining.
     */
    public PaymentMethodListHeaderBindingModel_ withOnVisibilityChanged(OnModelVisibilityChangedListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        int i = 2 % 2;
        int i1 = stepCounter + 115;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            onMutation();
            type = listener;
            throw null;
        }
        onMutation();
        type = listener;
        int i2 = stepParity + 85;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return this;
    }

    /**
     * Stores the name without checking it; null is allowed and later binds as null.
     */
    public PaymentMethodListHeaderBindingModel_ withGroupName(String groupName) {
        int i = 2 % 2;
        int i1 = stepParity + 65;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        onMutation();
        this.groupName = groupName;
        int i3 = stepCounter + 29;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Returns the stored name, which is null until withGroupName sets it or after withReset.
     */
    public String groupName() {
        int i = 2 % 2;
        int i1 = stepParity + 61;
        int i2 = i1 % 128;
        stepCounter = i2;
        String groupName;
        if (i1 % 2 != 0) {
            groupName = this.groupName;
            int i3 = 92 / 0;
        } else {
            groupName = this.groupName;
        }
        i2 += 107;
        stepParity = i2 % 128;
        int i3 = i2 % 2;
        return groupName;
    }

    /**
     * Stores the boxed flag after onMutation. Null, true and false are three distinct states for
     * binding and equality.
     */
    public PaymentMethodListHeaderBindingModel_ withShowSeparator(Boolean separator) {
        int i = 2 % 2;
        int i1 = stepCounter + 117;
        stepParity = i1 % 128;
        if (i1 % 2 == 0) {
            onMutation();
            this.separator = separator;
            ((Object) null).hashCode();
            throw null;
        }
        onMutation();
        this.separator = separator;
        return this;
    }

    /**
     * Returns the stored flag, which may be null; callers that unbox it must handle that case.
     */
    public Boolean showSeparator() {
        int i = 2 % 2;
        int i1 = stepParity;
        int i2 = i1 + 25;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        Boolean separator = this.separator;
        int i4 = i1 + 107;
        stepCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return separator;
    }

    /**
     * Returns this rather than the superclass result, so the chain keeps this concrete type.
     */
    public PaymentMethodListHeaderBindingModel_ withId(long l) {
        int i = 2 % 2;
        int i1 = stepCounter + 25;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        super.id(l);
        int i3 = stepCounter + 115;
        stepParity = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeText(short s, int i, int i1, byte b, int i2, Object[] os) {
        try {
            int i3 = 2 % 2;
            // DecoderState carries the running index, position, previous character and current
            // character, which are shared between the loop below and the reflected helper.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // lengthSeed and i go to a reflected helper that takes two ints, and its int result is
            // used as the number of characters to produce.
            int lengthSeed = PaymentMethodListHeaderBindingModel_.lengthKey;
            Throwable e;
            decoding: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = lengthSeed;
                    os1[0] = i;
                    // Reflected methods are looked up once and stored in ReflectionCache.methods
                    // under a fixed int key. Later calls skip loadClass, decodeTable and
                    // getMethod, and the same key serves the second lookup of this signature
                    // below.
                    Object o1 = ReflectionCache.methods.get(-1932739849);
                    if (o1 == null) {
                        // loadClass receives three computed arguments and its result is used as
                        // the class that declares the helper; decodeTable supplies the method
                        // name.
                        Class loaderClass = (Class) ReflectionCache.loadClass(4
                                - (android.os.Process.myPid() >> 22), 1635 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (30707 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] os2 = new Object[1];
                        decodeTable(b1, b2, (byte) b2, os2);
                        o1 = loaderClass.getMethod((String) os2[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, o1);
                    }
                    // Invoked statically, with null as the receiver, and the boxed Integer result
                    // is unboxed.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decoding;
                }
                int i4;
                // A count of -1 switches to reading the length from the tables. i4 is then set to
                // 1, and that 1 is also added to the start index later.
                if (intValue == -1) {
                    int i5 = decodeParity + 115;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 != 0) {
                    int i5 = decodeCounter + 77;
                    decodeParity = i5 % 128;
                    if (i5 % 2 == 0) {
                        throw null;
                    }
                    // When encodedBytes exists, each byte is passed through a reflected helper
                    // that takes one int, and the results go into a new local array; the static
                    // table itself is not replaced.
                    byte[] bytes = PaymentMethodListHeaderBindingModel_.encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] bs = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = bytes[i6];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = ReflectionCache.methods.get(-553899606);
                                if (o1 == null) {
                                    Class loaderClass = (Class) ReflectionCache.loadClass(20
                                            - TextUtils.indexOf("", ""), 1303 - KeyEvent.getDeadChar(0, 0),
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50760));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] os2 = new Object[1];
                                    decodeTable(b2, b3, (byte) (b3 + 2), os2);
                                    o1 = loaderClass.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(-553899606,
                                            o1);
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            bs[i6] = byteValue;
                        }
                        bytes = bs;
                    }
                    // With a byte table, the length comes from the entry at an index that a
                    // reflected helper derives from i2 and offsetKey. Without one, it comes from
                    // encodedChars at i2 plus the masked offsetKey. In both cases the masked
                    // lengthKey is added and the sum is narrowed.
                    if (bytes != null) {
                        byte[] encoded = PaymentMethodListHeaderBindingModel_.encodedBytes;
                        int offsetSeed = PaymentMethodListHeaderBindingModel_.offsetKey;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = offsetSeed;
                            os1[0] = i2;
                            Object o1 = ReflectionCache.methods.get(-1932739849);
                            if (o1 == null) {
                                Class loaderClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 5, 1636 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) (30755 - AndroidCharacter.getMirror('0')));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] os2 = new Object[1];
                                decodeTable(b1, b2, (byte) b2, os2);
                                o1 = loaderClass.getMethod((String) os2[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, o1);
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        intValue = (byte) ((byte) (int) (encoded[intValue1] ^ 0x38ded71b10092fc0L)
                                + (int) (PaymentMethodListHeaderBindingModel_.lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        intValue = (short) ((short) (int) (encodedChars[i2
                                + (int) (PaymentMethodListHeaderBindingModel_.offsetKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (PaymentMethodListHeaderBindingModel_.lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // Only a positive count produces characters; for zero or a negative count nothing
                // is added to the builder.
                if (intValue > 0) {
                    // The start index is i2 plus the count, minus 2, plus the masked offsetKey and
                    // i4. For example, i2 = 10, count 5, masked offset 2 and i4 = 0 give 15, and
                    // reading then moves downward from there.
                    state.index = i2 + intValue - 2
                            + (int) (PaymentMethodListHeaderBindingModel_.offsetKey ^ 0x38ded71b10092fc0L) + i4;
                    int i5 = charKey;
                    Object o1;
                    try {
                        // The helper with four arguments receives state, i1, charKey and the
                        // builder, and returns the builder to which state.current is then appended
                        // as the first character.
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i5;
                        os1[1] = i1;
                        os1[0] = state;
                        Object o2 = ReflectionCache.methods.get(1461278001);
                        if (o2 == null) {
                            int i6 = Drawable.resolveOpacity(0, 0) + 4;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaderClass = (Class) ReflectionCache.loadClass(i6,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 988,
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeTable(b1, b2, (byte) (b2 + 1), os2);
                            o2 = loaderClass.getMethod((String) os2[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, o2);
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break decoding;
                    }
                    ((StringBuilder) o1).append(state.current);
                    // Every later character is computed from previous, so the first character
                    // seeds the chain.
                    state.previous = state.current;
                    // This converted copy is only tested for null, and that test decides whether
                    // the loop reads encodedBytes or encodedChars.
                    byte[] bytes = PaymentMethodListHeaderBindingModel_.encodedBytes;
                    if (bytes != null) {
                        int i6 = decodeParity + 23;
                        decodeCounter = i6 % 128;
                        int length;
                        byte[] bs;
                        if (i6 % 2 != 0) {
                            length = bytes.length;
                            bs = new byte[length];
                        } else {
                            length = bytes.length;
                            bs = new byte[length];
                        }
                        for (int i7 = 0; i7 < length; i7++) {
                            bs[i7] = (byte) (int) (bytes[i7] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = bs;
                    }
                    int i6;
                    if (bytes != null) {
                        i6 = 1;
                    } else {
                        int i7 = decodeCounter + 9;
                        decodeParity = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 0;
                    }
                    // Produces characters 2 through count. position starts at 1 because the first
                    // character came from the helper.
                    state.position = 1;
                    while (state.position < intValue) {
                        if (i6 != 0) {
                            int i7 = decodeParity + 51;
                            decodeCounter = i7 % 128;
                            char c;
                            if (i7 % 2 != 0) {
                                byte[] encoded = PaymentMethodListHeaderBindingModel_.encodedBytes;
                                int i8 = state.index;
                                state.index = 0;
                                byte b1 = (byte) (int) (encoded[i8] % 4097949222186856384L);
                                c = (char) (state.previous >>> ((byte) (b1 >>> s) ^ b));
                            } else {
                                byte b1 = (byte) (int) (PaymentMethodListHeaderBindingModel_.encodedBytes[state.index--]
                                        ^ 0x38ded71b10092fc0L);
                                c = (char) (state.previous + ((byte) (b1 + s) ^ b));
                            }
                            state.current = c;
                        } else {
                            // Char path: each character is the previous one plus ((masked entry +
                            // s) XOR b), and the table is read backward. For example, previous
                            // 100, masked entry 3, s 2 and b 0 give 100 + 5 = 105.
                            short s1 = (short) (int) (encodedChars[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The result is returned through the array because Java has no out parameters, and
                // callers read os[0] right after the call.
                os[0] = builder.toString();
                return;
            }
            // Rethrowing the cause surfaces the helper's own exception instead of the reflection
            // wrapper around it.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave a method that declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Varargs numbers are handed to the superclass, which folds them into the model's id.
     */
    public PaymentMethodListHeaderBindingModel_ withId(Number... numbers) {
        int i = 2 % 2;
        int i1 = stepCounter + 113;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        super.id(numbers);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Two longs passed in order to the superclass two-part id, then this is returned.
     */
    public PaymentMethodListHeaderBindingModel_ withId(long l, long l1) {
        int i = 2 % 2;
        int i1 = stepCounter + 7;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        super.id(l, l1);
        int i3 = stepCounter + 41;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * CharSequence id forwarded to the superclass, which converts it to the long id.
     */
    public PaymentMethodListHeaderBindingModel_ withId(CharSequence sequence) {
        int i = 2 % 2;
        int i1 = stepCounter + 69;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        super.id(sequence);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Main string plus extra parts forwarded unchanged to the superclass varargs id.
     */
    public PaymentMethodListHeaderBindingModel_ withId(CharSequence sequence, CharSequence... sequences) {
        int i = 2 % 2;
        int i1 = stepParity + 85;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.id(sequence, sequences);
        int i3 = stepParity + 31;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * String and number forwarded together to the superclass id overload that takes both.
     */
    public PaymentMethodListHeaderBindingModel_ withId(CharSequence sequence, long l) {
        int i = 2 % 2;
        int i1 = stepCounter + 27;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        super.id(sequence, l);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * The layout resource id goes to the superclass, and later views for this model are inflated
     * from it instead of from getDefaultLayout.
     */
    public PaymentMethodListHeaderBindingModel_ withLayout(int i) {
        int i1 = 2 % 2;
        int i2 = stepParity + 115;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        super.layout(i);
        if (i3 != 0) {
            int i4 = 27 / 0;
        }
        return this;
    }

    /**
     * Null callback is passed through as it is; the superclass decides what span to use without
     * one.
     */
    public PaymentMethodListHeaderBindingModel_ withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        int i = 2 % 2;
        int i1 = stepParity + 53;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.spanSizeOverride(callback);
        int i3 = stepCounter + 5;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Marks the model shown in the superclass, and returns this typed as the concrete model.
     */
    public PaymentMethodListHeaderBindingModel_ withShow() {
        int i = 2 % 2;
        int i1 = stepParity + 67;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.show();
        if (i2 != 0) {
            throw null;
        }
        int i3 = stepCounter + 27;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Passes the flag to the superclass show(boolean), so false hides the model.
     */
    public PaymentMethodListHeaderBindingModel_ withShow(boolean z) {
        int i = 2 % 2;
        int i1 = stepParity + 39;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.show(z);
        int i3 = stepCounter + 119;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Marks the model hidden in the superclass, and returns this typed as the concrete model.
     */
    public PaymentMethodListHeaderBindingModel_ withHide() {
        int i = 2 % 2;
        int i1 = stepParity + 77;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        super.hide();
        if (i2 != 0) {
            throw null;
        }
        int i3 = stepCounter + 47;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Layout used unless layout(int) sets another one; its binding receives the groupName and
     * showSeparator variables in setDataBindingVariables.
     */
    @Override
    public final int getDefaultLayout() {
        int i = 2 % 2;
        int i1 = stepParity + 25;
        stepCounter = i1 % 128;
        int epx_payment_method_list_header;
        if (i1 % 2 != 0) {
            epx_payment_method_list_header = R.layout.epx_payment_method_list_header;
            int i2 = 3 / 0;
        } else {
            epx_payment_method_list_header = R.layout.epx_payment_method_list_header;
        }
        int i2 = stepCounter + 41;
        stepParity = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return epx_payment_method_list_header;
    }

    /**
     * Sets both variables in order. ViewDataBinding.setVariable returns false when the layout does
     * not declare the variable, and each rejection throws IllegalStateException with its own
     * decoded message.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        int i = 2 % 2;
        int i1 = stepCounter + 49;
        stepParity = i1 % 128;
        int i2 = i1 % 2;
        if (binding.setVariable(BR.groupName, groupName)) {
            int i3 = stepParity + 53;
            stepCounter = i3 % 128;
            separatorRejected: {
                if (i3 % 2 != 0) {
                    boolean setVariable = binding.setVariable(BR.showSeparator, separator);
                    int i4 = 34 / 0;
                    if (!setVariable) {
                        break separatorRejected;
                    }
                } else if (!binding.setVariable(BR.showSeparator, separator)) {
                    break separatorRejected;
                }
                int i4 = stepCounter + 69;
                stepParity = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 65 / 0;
                }
                return;
            }
            // Reached only when showSeparator was rejected after groupName had been accepted.
            short s = (short) (TextUtils.lastIndexOf("", '0') - 55);
            int i4 = Color.rgb(0, 0, 0) + 37739480;
            int i5 = (byte) KeyEvent.getModifierMetaStateMask() - 1542771361;
            byte b = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            int i6 = -95521314 - Drawable.resolveOpacity(0, 0);
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeText(s, i4, i5, b, i6, os);
            String s1 = ((String) os1[0]).intern();
            throw new IllegalStateException(s1);
        }
        // Reached when groupName was rejected; showSeparator is then never attempted.
        short s = (short) (-38 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i3 = View.resolveSize(0, 0) + 20962260;
        int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1542771362;
        byte b = (byte) (android.os.Process.getGidForName("") + 1);
        int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 95521146;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeText(s, i3, i4, b, i5, os);
        String s1 = ((String) os1[0]).intern();
        throw new IllegalStateException(s1);
    }

    /**
     * Diff bind. When the previous model is of another class, every variable is set. Otherwise
     * each variable is set only if its value differs, with null equal only to null; for example,
     * the same name and a separator going from false to true sets only showSeparator.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        int i = 2 % 2;
        int i1 = stepCounter + 47;
        int i2 = i1 % 128;
        stepParity = i2;
        int i3 = i1 % 2;
        if (!(previousModel instanceof PaymentMethodListHeaderBindingModel_)) {
            setDataBindingVariables(binding);
            int i4 = stepCounter + 65;
            stepParity = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        PaymentMethodListHeaderBindingModel_ model_ = (PaymentMethodListHeaderBindingModel_) previousModel;
        // Null-safe comparison: a null name matches only a null previous name, and a non-null name
        // is compared with equals.
        String groupName = this.groupName;
        groupNameUnchanged: {
            if (groupName != null) {
                i2 += 73;
                stepCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean equals = groupName.equals(model_.groupName);
                    int i4 = 8 / 0;
                    if (equals) {
                        break groupNameUnchanged;
                    }
                } else if (groupName.equals(model_.groupName)) {
                    break groupNameUnchanged;
                }
            } else if (model_.groupName == null) {
                break groupNameUnchanged;
            }
            binding.setVariable(BR.groupName, this.groupName);
            int i4 = stepParity + 49;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // The same null-safe comparison is applied to the separator flag, and the method returns
        // early when nothing changed.
        Boolean separator = this.separator;
        Boolean previousSeparator = model_.separator;
        if (separator != null) {
            int i4 = stepParity + 63;
            stepCounter = i4 % 128;
            if (i4 % 2 != 0) {
                boolean equals = separator.equals(previousSeparator);
                int i5 = 74 / 0;
                if (equals) {
                    return;
                }
            } else if (separator.equals(previousSeparator)) {
                return;
            }
        } else if (previousSeparator == null) {
            return;
        }
        binding.setVariable(BR.showSeparator, this.separator);
    }

    /**
     * Clears all four listeners and both values before resetting the superclass, and returns this
     * so the call can be chained.
     */
    public PaymentMethodListHeaderBindingModel_ withReset() {
        int i = 2 % 2;
        int i1 = stepParity + 117;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        onBind = null;
        onUnbind = null;
        hint = null;
        type = null;
        groupName = null;
        separator = null;
        super.reset();
        int i3 = stepCounter + 87;
        stepParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Requires the same class and superclass equality, then compares listeners only by whether
     * each is set, so two models with different non-null bound listeners are equal. groupName and
     * separator compare by value, with null matching only null.
     */
    @Override
    public boolean equals(Object o1) {
        int i = 2 % 2;
        if (o1 == this) {
            return true;
        }
        if (!(o1 instanceof PaymentMethodListHeaderBindingModel_)) {
            int i1 = stepParity + 97;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        if (!super.equals(o1)) {
            return false;
        }
        PaymentMethodListHeaderBindingModel_ model_ = (PaymentMethodListHeaderBindingModel_) o1;
        int i1;
        if (onBind == null) {
            int i2 = stepParity + 5;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            i1 = 1;
        } else {
            i1 = 0;
        }
        if (i1 != (model_.onBind == null ? 1 : 0)) {
            return false;
        }
        int i2;
        if (onUnbind == null) {
            i2 = 1;
        } else {
            int i3 = stepCounter + 93;
            stepParity = i3 % 128;
            int i4 = i3 % 2;
            i2 = 0;
        }
        if (i2 != (model_.onUnbind == null ? 1 : 0)) {
            return false;
        }
        int i3;
        if (hint == null) {
            int i4 = stepCounter + 25;
            stepParity = i4 % 128;
            int i5 = i4 % 2;
            i3 = 1;
        } else {
            i3 = 0;
        }
        int i4;
        if (model_.hint == null) {
            int i5 = stepParity + 45;
            stepCounter = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i3 != i4) {
            return false;
        }
        int i5 = type == null ? 1 : 0;
        int i6;
        if (model_.type == null) {
            int i7 = stepCounter + 85;
            stepParity = i7 % 128;
            int i8 = i7 % 2;
            i6 = 1;
        } else {
            i6 = 0;
        }
        if (i5 != i6) {
            return false;
        }
        String groupName = this.groupName;
        if (groupName != null ? !groupName.equals(model_.groupName)
                : model_.groupName != null) {
            return false;
        }
        Boolean separator = this.separator;
        Boolean otherSeparator = model_.separator;
        if (separator != null) {
            int i7 = stepParity + 87;
            stepCounter = i7 % 128;
            int i8 = i7 % 2;
            if (separator.equals(otherSeparator)) {
                return true;
            }
        } else if (otherSeparator == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        // Mirrors equals. Each listener adds 1 if set and 0 if not, and the name and flag add
        // their hashes or 0, folded in with multiply-by-31 in the order super, onBind, onUnbind,
        // hint, type, groupName, separator. With super hash 0, only onBind set, a null name and
        // separator TRUE, the result is 28630382; int arithmetic wraps on overflow.
        int hashCode = super.hashCode();
        OnModelBoundListener<PaymentMethodListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onBind;
        int i1 = 1;
        int i2 = 0;
        int i3;
        if (listener != null) {
            i3 = 1;
        } else {
            int i4 = stepParity + 11;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            i3 = 0;
        }
        int i4;
        if (onUnbind != null) {
            int i5 = stepCounter + 71;
            stepParity = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
        } else {
            i4 = 0;
        }
        int i5;
        if (hint != null) {
            int i6 = stepParity + 53;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
            i5 = 1;
        } else {
            i5 = 0;
        }
        // i1 starts at 1 and is cleared only when type is null, so it records whether the
        // visibility-changed listener is present.
        if (type == null) {
            i1 = 0;
        }
        String groupName = this.groupName;
        int i6 = groupName != null ? groupName.hashCode() : 0;
        Boolean separator = this.separator;
        if (separator != null) {
            int i7 = stepParity + 85;
            stepCounter = i7 % 128;
            int i8 = i7 % 2;
            i2 = separator.hashCode();
        }
        return (((((hashCode * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i1) * 31 + i6) * 31 + i2;
    }

    /**
     * Joins three decoded labels with groupName, separator and super.toString(). StringBuilder
     * appends null values as the text null.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        short s = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 56);
        int i1 = 20962142 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i2 = TextUtils.lastIndexOf("", '0', 0) - 1542771365;
        byte b = (byte) View.resolveSize(0, 0);
        int i3 = TextUtils.indexOf("", '0', 0) - 95520981;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeText(s, i1, i2, b, i3, os);
        StringBuilder builder1 = builder.append(((String) os1[0]).intern()).append(groupName);
        short s1 = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 103);
        int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 20962111;
        int i5 = -1542771403 - (byte) KeyEvent.getModifierMetaStateMask();
        byte b1 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int i6 = Drawable.resolveOpacity(0, 0) - 95520936;
        Object[] os2 = new Object[1];
        decodeText(s1, i4, i5, b1, i6, os2);
        StringBuilder builder2 = builder1.append(((String) os2[0]).intern()).append(separator);
        short s2 = (short) (Color.rgb(0, 0, 0) + 16777150);
        int i7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20962096;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i8 = -1542771320 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        byte b2 = (byte) Color.green(0);
        int i9 = -95520921 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] os3;
        Object[] os4 = os3 = new Object[1];
        decodeText(s2, i7, i8, b2, i9, os3);
        String s3 = builder2.append(((String) os4[0]).intern()).append(super.toString()).toString();
        int i10 = stepCounter + 35;
        stepParity = i10 % 128;
        if (i10 % 2 == 0) {
            throw null;
        }
        return s3;
    }

    // Builds a reflected method name from nameBytes into out[0].
    private static void decodeTable(int i, short s, byte b, Object[] os) {
        byte[] bs = nameBytes;
        // The first output byte is b plus a fixed offset, and each later byte subtracts the next
        // table entry starting at index 4 - i*3.
        int i1 = b + 104;
        int i2 = 4 - i * 3;
        // The output length is s*4+1 bytes, so s = 0, which every caller in this class passes,
        // yields a single byte and the table is never read.
        int i3 = s * 4;
        byte[] bs1 = new byte[i3 + 1];
        int i4 = -1;
        if (bs == null) {
            i2++;
            i1 += -i3;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                // The String constructor that takes a high byte, given 0, maps each byte to the
                // char with the same unsigned low value.
                os[0] = new String(bs1, 0);
                return;
            }
            int i5 = -bs[i2];
            i2++;
            i1 += i5;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged while the compiler
     * treats it as unchecked. The RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
