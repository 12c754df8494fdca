/*
 * Holds the root LinearLayout of the original-sale history description layout, which binds no
 * child views. inflate inflates R.layout.history_sale_description_original_sale, adds it to the
 * parent by hand if asked and passes the view to bind. bind wraps the view, or throws
 * NullPointerException when it is null. The message comes from decode, which takes the characters
 * from DecodeState.prepare and transforms them in place through reflective helpers cached in
 * ReflectionCache.methods. The static counters are shared and kept in 0..127.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class HistorySaleDescriptionOriginalSaleBinding {

    private static final byte[] encodedData = {};

    private static final int seedBase = 35;

    /**
     * stepCounter and stepFlag are advanced on each pass of the decode loop and after it, modulo
     * 128.
     */
    private static int stepCounter;

    private static int stepFlag;

    private static int callCursor;

    private static int callIndex;

    /**
     * XORed with a constant to form the key passed to DecodeState.prepare, and also passed
     * unchanged to the per-character helper.
     */
    private static long keyMaskLong;

    private final LinearLayout rootView;

    static {
        stepCounter = 0;
        stepFlag = 1;
        callCursor = 0;
        callIndex = 1;
        keyMaskLong = 6512860620287605744L;
    }

    public final View getRoot() {
        int i = 2 % 2;
        int i1 = callCursor + 55;
        callIndex = i1 % 128;
        if (i1 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private; bind is the only caller, and only with a non-null view.
     */
    private HistorySaleDescriptionOriginalSaleBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * The local copy shadows the static field, so both callIndex updates are computed from the
     * same snapshot of callCursor.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int callCursor = HistorySaleDescriptionOriginalSaleBinding.callCursor;
        int i1 = callCursor + 71;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        LinearLayout linearLayout = this.rootView;
        int i3 = callCursor + 41;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return linearLayout;
    }

    /**
     * Delegates with a null parent; the attach flag comes from the parity of (callIndex + 65).
     */
    public static HistorySaleDescriptionOriginalSaleBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i1 = callIndex + 65;
        callCursor = i1 % 128;
        HistorySaleDescriptionOriginalSaleBinding inflate = inflate(layoutInflater, null, i1 % 2 != 0);
        int i2 = callCursor + 123;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return inflate;
    }

    /**
     * Inflates with attachToRoot false and calls addView itself when z is true, so viewGroup must
     * be non-null in that case.
     */
    public static HistorySaleDescriptionOriginalSaleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i1 = callIndex + 55;
        callCursor = i1 % 128;
        int i2 = i1 % 2;
        View inflate = layoutInflater.inflate(R.layout.history_sale_description_original_sale, viewGroup, false);
        if (z) {
            int i3 = callIndex + 1;
            callCursor = i3 % 128;
            if (i3 % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The layout has no child views to look up, so binding is just a cast of the root; a view that
     * is not a LinearLayout throws ClassCastException.
     */
    public static HistorySaleDescriptionOriginalSaleBinding bind(View view) {
        int i = 2 % 2;
        int i1 = callIndex + 43;
        callCursor = i1 % 128;
        int i2 = i1 % 2;
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            HistorySaleDescriptionOriginalSaleBinding historySaleDescriptionOriginalSaleBinding = new HistorySaleDescriptionOriginalSaleBinding(linearLayout);
            int i3 = callIndex + 65;
            callCursor = i3 % 128;
            int i4 = i3 % 2;
            return historySaleDescriptionOriginalSaleBinding;
        }
        // View.MeasureSpec.makeMeasureSpec(0, 0) yields 0, so i3 is 1.
        int i3 = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] cs = {};
        Object[] os = new Object[1];
        decode(i3, cs, os);
        String s = ((String) os[0]).intern();
        throw new NullPointerException(s);
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decode(int i, char[] cArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            // The first four characters of chars act as key material; the text starts at index 4,
            // which is why the loop starts there and the result skips four characters.
            char[] chars = DecodeState.prepare(keyMaskLong ^ 0x6b41b274e570c68dL, cArr, i);
            state.index = 4;
            while (state.index < chars.length) {
                int i2 = stepCounter + 103;
                stepFlag = i2 % 128;
                int i3 = i2 % 2;
                // offset is the character's position in the output; for example, index 4 gives
                // offset 0.
                state.offset = state.index - 4;
                int index = state.index;
                // Each character is XORed with one of the first four; for example, index 6 uses
                // chars[2].
                long l = chars[state.index] ^ chars[state.index % 4];
                long l1 = state.offset;
                long l2 = keyMaskLong;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = l2;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o1 = ReflectionCache.methods.get(-1235113930);
                        if (o1 == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 5, 1435 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (android.os.Process.myTid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o1 = targetClass.getMethod((String) os2[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, o1);
                        }
                        // The helper gets the masked character, its offset and keyMaskLong, and
                        // its result overwrites the same slot in place.
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        // The loop never increments state.index itself, so moving to the next
                        // character depends on this call.
                        Object[] os1 = {state, state};
                        Object o1 = ReflectionCache.methods.get(234402381);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0) + 9,
                                    174 - TextUtils.getCapsMode("", 0, 0), (char) (725 - TextUtils.indexOf("", ""))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Unwraps the InvocationTargetException from Method.invoke so the original
                // exception propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Skips the four key characters and keeps the rest as the message.
            String s = new String(chars, 4, chars.length - 4);
            int i2 = stepFlag + 37;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            objArr[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded bytes and stores it in os[0].
    private static void decodeName(byte b, short s, byte b1, Object[] os) {
        // The output length is b1 * 4 + 1; the only call passes zeros, so one byte is written and
        // the method returns before it reads bs.
        int i = b1 * 4 + 1;
        int i1 = 4 - b * 4;
        byte[] bs = encodedData;
        int i2 = s * 2 + 122;
        byte[] bs1 = new byte[i];
        int i3;
        if (bs == null) {
            int i4 = i1;
            i3 = 0;
            i1++;
            i2 = i4 + -i;
        } else {
            i3 = 0;
        }
        // The pre-increment means the loop stops once i bytes are written; each later byte is the
        // running value minus the next byte of bs.
        while (true) {
            bs1[i3] = (byte) i2;
            if (++i3 == i) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b2 = bs[i1];
            i1++;
            i2 += -b2;
        }
    }

    /**
     * Type erasure turns the cast into a cast to Throwable, so checked exceptions escape decode
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
