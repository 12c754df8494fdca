/*
 * Binds the fragment_tip_amount layout: it inflates the layout, optionally attaches it to a
 * parent, then looks up four child views by id and keeps them with the root ConstraintLayout in a
 * new instance. If any view is missing, bind throws a NullPointerException whose message is a
 * decoded text joined with the missing view's resource name. decodeString builds that text
 * character by character through helper methods that are loaded by reflection and cached as Method
 * objects in ReflectionCache.methods under int keys. The static counters are shared by all
 * instances and calls, and each method that touches them moves them on by a fixed step.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureSocialTip.R;
import com.ixvaza.featureSocialTip.presentation.customTip.main.view.TipEditText;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root layout and the four child views of one inflated tip-amount layout; instances come
 * only from bind, through the private constructor.
 */
public final class FragmentTipAmountBinding {
    private static final byte[] methodNameBytes = {};
    private static final int byteBase;
    /**
     * Each update of decodeState, decodeToggle, flowState and flowToggle takes the other counter
     * plus a constant modulo 128, so all four stay in 0..127.
     */
    private static int decodeState;
    private static int decodeToggle;
    private static int flowState;
    private static int flowToggle;
    /**
     * decodeString reads length characters from this array starting at offset, so it must hold at
     * least offset + length chars or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character combining helper in
     * decodeString.
     */
    private static long charKey;
    private final ConstraintLayout rootLayout;
    /**
     * The public view fields are final and set once by the constructor, so callers can read them
     * directly for the life of the binding.
     */
    public final TipEditText tipAmountFEtCustomTipAmount;
    public final AppCompatTextView tipAmountFTvExceededAmountError;
    public final AppCompatTextView tipAmountFTvPercentageEquivalent;
    public final View tipAmountFVSeparator;

    static {
        byteBase = 138;
        decodeState = 0;
        decodeToggle = 1;
        flowState = 0;
        flowToggle = 1;
        encodedChars = new char[]{};
        charKey = 1962959370931900791L;
    }

    /**
     * Returns the same root as getRootLayout, which it calls; the calls here and inside
     * getRootLayout also move the shared counters.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = flowState + 57;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout constraintLayout = getRootLayout();
        int after = flowToggle + 51;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Does no null checks of its own; bind only calls it after every lookup returned a non-null
     * view.
     */
    private FragmentTipAmountBinding(ConstraintLayout constraintLayout, TipEditText tipEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootLayout = constraintLayout;
        this.tipAmountFEtCustomTipAmount = tipEditText;
        this.tipAmountFTvExceededAmountError = appCompatTextView;
        this.tipAmountFTvPercentageEquivalent = appCompatTextView2;
        this.tipAmountFVSeparator = view;
    }

    /**
     * Returns the stored root layout; the counter arithmetic around it does not change the value
     * returned.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int next = flowToggle + 43;
        int state = flowState = next % 128;
        int parity = next % 2;
        ConstraintLayout constraintLayout = this.rootLayout;
        int after = state + 39;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            int trap = 86 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates with no parent and no attach, so the layout is inflated without layout params from
     * a container.
     */
    public static FragmentTipAmountBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int next = flowToggle + 113;
        flowState = next % 128;
        int parity = next % 2;
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTipAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        // The view is always inflated with attachToRoot false and added by hand below, because
        // LayoutInflater returns the parent rather than the layout's own root when it attaches,
        // and bind needs the layout root.
        View inflate = inflater.inflate(R.layout.fragment_tip_amount, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            int next = flowState + 37;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                parent.addView(inflate);
                throw null;
            }
            parent.addView(inflate);
        }
        FragmentTipAmountBinding bind = bind(inflate);
        int after = flowToggle + 31;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 91 / 0;
        }
        return bind;
    }

    /**
     * Looks the views up in a fixed order and stops at the first miss; id always holds the last id
     * tried, so the failure message names that view. For example, if the edit text and error text
     * are found but the percentage text is not, id is tipAmountF_tv_percentageEquivalent when
     * control reaches the throw.
     */
    public static FragmentTipAmountBinding bind(View rootView) {
        int i = 2 % 2;
        int id = R.id.tipAmountF_et_customTipAmount;
        TipEditText tipEditText = (TipEditText) ViewBindings.findChildViewById(rootView, id);
        if (tipEditText != null) {
            id = R.id.tipAmountF_tv_exceededAmountError;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                int next = flowToggle + 63;
                flowState = next % 128;
                int parity = next % 2;
                id = R.id.tipAmountF_tv_percentageEquivalent;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView2 != null) {
                    id = R.id.tipAmountF_v_separator;
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        // rootView must itself be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException even though every child was found.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        FragmentTipAmountBinding fragmentTipAmountBinding = new FragmentTipAmountBinding(constraintLayout, tipEditText, appCompatTextView, appCompatTextView2, separator);
                        int after = flowToggle + 117;
                        flowState = after % 128;
                        int afterParity = after % 2;
                        return fragmentTipAmountBinding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // offset, length and key are built from framework calls and constants and passed as
        // decodeString's offset, length and key parameters.
        int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
        int length = 31 - Color.blue(0);
        char key = (char) (TextUtils.getTrimmedLength("") + 44945);
        Object[] result = new Object[1];
        decodeString(offset, length, key, result);
        // decodeString leaves its text in result[0]; the interned text is prefixed to the resource
        // name to form the message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars using helper methods resolved by reflection and cached by id.
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // Works in two passes over length positions: the first turns each encoded char into a long
        // through two reflective helpers and stores it, the second narrows each long to a char,
        // and the chars become the String put in result[0]. Any failure is unwrapped to its cause
        // and rethrown unchecked.
        try {
            int i = 2 % 2;
            // Both loops share this mutable holder, and index.index only moves when the reflective
            // helper is invoked, so loop termination depends on that call succeeding.
            IndexHolder index = new IndexHolder();
            long[] decoded = new long[length];
            index.index = 0;
            while (index.index < length) {
                int next = decodeToggle + 11;
                decodeState = next % 128;
                int parity = next % 2;
                int position = index.index;
                char encoded = encodedChars[offset + index.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // On a cache miss the helper class is loaded and the Method looked up by name,
                    // then stored under the same key, so later characters skip the reflective
                    // lookup.
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 55;
                        float zero = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionCache.loadClass(nameLength,
                                1047 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long current = index.index;
                long keyValue = charKey;
                long value;
                try {
                    Object[] args = new Object[4];
                    // Arguments are filled to match the getMethod signature below (long, long,
                    // long, int): transformed char, position, charKey, key.
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = current;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1620 - Color.blue(0),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) second, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The position captured before the helper calls is used, because the next helper
                // call changes index.index.
                decoded[position] = value;
                // Advances index.index
                try {
                    Object[] args = {index, index};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(17
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 936, (char) View.getDefaultSize(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 2), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: index.index is reset so the same advancing helper walks the decoded
            // longs again.
            char[] chars = new char[length];
            index.index = 0;
            while (index.index < length) {
                int next = decodeToggle + 93;
                decodeState = next % 128;
                Throwable e;
                failed: {
                    if (next % 2 != 0) {
                        chars[index.index] = (char) (int) decoded[index.index];
                        try {
                            Object[] args = {index, index};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(Color.green(0) + 17,
                                        935 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 2), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break failed;
                        }
                        int trap = 83 / 0;
                        continue;
                    }
                    // The double cast keeps only the low 16 bits of each long; for example
                    // 0x10041L becomes the char 0x0041.
                    chars[index.index] = (char) (int) decoded[index.index];
                    try {
                        Object[] args = {index, index};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helperClass = (Class) ReflectionCache.loadClass(nameLength,
                                    936 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 2), name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Failures from either branch end up here and are unwrapped the same way as in the
                // first pass.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from methodNameBytes as a running sum of byte deltas.
    private static void decodeMethodName(byte lengthSeed, short offsetSeed, short valueSeed, Object[] result) {
        // The first byte is 68 - valueSeed, and each later byte adds the next delta from
        // methodNameBytes to the previous one; with valueSeed 3 and deltas 2 and -1 the bytes
        // would be 65, 67, 66.
        int value = 68 - valueSeed;
        int position = offsetSeed * 3 + 4;
        byte[] source = methodNameBytes;
        // With lengthSeed 0, as every call here passes, length is 1; a negative seed such as -1
        // gives 5. lengthSeed above 0 makes length zero or negative and the allocation or first
        // write fails.
        int length = 1 - lengthSeed * 4;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + length;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            // A byte is written before the count check, so at least one byte is always produced
            // and the loop reads length - 1 deltas.
            if (next == length) {
                // The hibyte constructor with 0 maps each byte b to the char (b & 0xFF), so every
                // char lies in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // Deltas are read from offsetSeed * 3 + 4 onward, so the array must extend that far
            // for names longer than one byte.
            byte delta = source[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast is erased, so the throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw sneakyThrow(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
