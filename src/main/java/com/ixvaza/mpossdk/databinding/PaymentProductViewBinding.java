/*
 * Binds the payment_product_view layout, whose root is a single TextView, to a typed holder. Both
 * inflate overloads end in bind, which casts the inflated root and stores that one view as both
 * rootView and textViewPaymentProduct. Each public method advances the shared static counters
 * sequenceA and sequenceB by a constant modulo 128, so they stay within 0..127. A null view passed
 * to bind gets an exception message built by decryptString. That method relies on charTable,
 * charKey, stringKeyBytes and on routines fetched by reflection through ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class PaymentProductViewBinding  {
    private static final byte[] stringKeyBytes = {};
    /**
     * Reaches decryptKeyBytes only as stringKeyLength & 5; 43 is binary 101011, so the masked byte
     * is 1.
     */
    private static final int stringKeyLength = 43;
    // Counters stepped by the string decoder.
    private static int tickerA = 0;
    private static int tickerB = 1;
    // Counters stepped by the public binding methods.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Passed through the reflected char routine in decryptString; the resulting charValue acts as
     * the row width of the lookup table and as the modulus for column shifts.
     */
    private static char charKey = '\u50bb';
    /**
     * Each entry is mapped through the same reflected char routine before the pair lookups index
     * into it, so lookups read the mapped copy and never this array directly.
     */
    private static char[] charTable = new char[]{};
    /**
     * Holds the same TextView instance as textViewPaymentProduct, because bind passes the one cast
     * view for both constructor arguments.
     */
    private final TextView rootView;

    public final TextView textViewPaymentProduct;

    private PaymentProductViewBinding(TextView rootView, TextView textViewPaymentProduct) {
        this.rootView =  rootView;
        this.textViewPaymentProduct = textViewPaymentProduct;
    }

    /**
     * Delegates to getRootView, so callers get the inflated TextView typed as a plain View.
     */
    public View getRoot() {
        int i = 2 % 2;
        int i2 = sequenceA + 17;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        TextView textViewRootView = getRootView();
        int i4 = sequenceB + 63;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 66 / 0;
        }
        return textViewRootView;
    }

    public TextView getRootView() {
        int i = 2 % 2;
        int i2 = sequenceA;
        int i3 = i2 + 43;
        sequenceB = i3 % 128;
        TextView textViewRootView;
        if (i3 % 2 == 0) {
            textViewRootView =  this.rootView;
            int i4 = 54 / 0;
        } else {
            textViewRootView =  this.rootView;
        }
        int i5 = i2 + 63;
        sequenceB = i5 % 128;
        int i6 = i5 % 2;
        return textViewRootView;
    }

    /**
     * Passes a null parent and false, so the view is inflated detached and its XML root layout
     * parameters get no parent to be generated against.
     */
    public static PaymentProductViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = sequenceA + 29;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return inflate(layoutInflater, null, false);
    }

    public static PaymentProductViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = sequenceA + 37;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        // The attach flag is always false here; attaching is done by hand below. With z true,
        // viewGroup must be non-null or addView throws a NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.payment_product_view, viewGroup, false);
        if (z) {
            int i4 = sequenceB + 5;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            viewGroup.addView(viewInflate);
            int i6 = sequenceA + 13;
            sequenceB = i6 % 128;
            int i7 = i6 % 2;
        }
        return bind(viewInflate);
    }

    /**
     * Builds the binding straight from an existing view; every inflate path reaches this method
     * with the freshly inflated root.
     */
    public static PaymentProductViewBinding bind(View view) {
        int i = 2 % 2;
        int i2 = sequenceA + 65;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // The cast needs the root itself to be a TextView; any other view type fails with a
        // ClassCastException.
        if (view != null) {
            TextView textViewAsTextView = (TextView) view;
            PaymentProductViewBinding paymentProductViewBinding = new PaymentProductViewBinding((TextView) view, textViewAsTextView);
            int i3 = sequenceB + 5;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            return paymentProductViewBinding;
        }
        // A null view is reported as a NullPointerException whose message comes from
        // decryptString. In that call the second argument is the shift for unpaired characters and
        // the third sets the decoded length.
        Object[] objArr = new Object[1];
        decryptString(new char[]{}, (byte) (89 - (ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1))), 8 - (ViewConfiguration.getJumpTapTimeout() >> 16), objArr);
        String str = ((String) objArr[0]).intern();
        throw new NullPointerException(str);
    }

    // Decodes an obfuscated string: character pairs are mapped through a key table,
    // with the lookup routines loaded reflectively and cached.
    private static void decryptString(char[] encoded, byte b, int i, Object[] out) {
        // Every throwable, checked ones from reflection included, ends in the outer catch and is
        // rethrown unchanged through sneakyThrow.
        try {
            int i2 = 2 % 2;
            CipherState state = new CipherState();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i3 = 0; i3 < length; i3++) {
                    int i4 = tickerA + 121;
                    tickerB = i4 % 128;
                    int i5 = i4 % 2;
                    char tableChar;
                    try {
                        Object[] args = {Integer.valueOf(table[i3])};
                        // Lookups are cached under an int key, so the class load and method
                        // resolution run once. The key -575367556 is shared with the charKey
                        // lookup below, so whichever path runs first fills the entry for both.
                        Object method = ReflectionCache.methodCache.get(-575367556);
                        if (method == null) {
                            int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class loadedClass = (Class) ReflectionCache.loadClass(classId, 1286 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (char) (7695 - KeyEvent.getDeadChar(0, 0)));
                            byte keyByte = stringKeyBytes[0];
                            Object[] methodName = new Object[1];
                            decryptKeyBytes((byte) (stringKeyLength & 5), keyByte, keyByte, methodName);
                            method = loadedClass.getMethod((String) methodName[0], Integer.TYPE);
                            ReflectionCache.methodCache.put(-575367556, method);
                        }
                        tableChar = ((Character) ((Method) method).invoke(null, args)).charValue();
                    } catch (Throwable th) {
                        // Reflective invoke wraps the target's own exception, so its cause is
                        // rethrown to expose that exception. A throwable with no cause, such as a
                        // lookup failure, is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    decodedTable[i3] = tableChar;
                }
                table = decodedTable;
            }
            char c = charKey;
            char charValue;
            try {
                Object[] objArr3 = {Integer.valueOf(c)};
                Object obj2 = ReflectionCache.methodCache.get(-575367556);
                if (obj2 == null) {
                    int classId = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class loadedClass = (Class) ReflectionCache.loadClass(classId, 1285 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), (char) (7695 - Gravity.getAbsoluteGravity(0, 0)));
                    byte keyByte = stringKeyBytes[0];
                    Object[] methodName = new Object[1];
                    decryptKeyBytes((byte) (stringKeyLength & 5), keyByte, keyByte, methodName);
                    obj2 = loadedClass.getMethod((String) methodName[0], Integer.TYPE);
                    ReflectionCache.methodCache.put(-575367556, obj2);
                }
                charValue = ((Character) ((Method) obj2).invoke(null, objArr3)).charValue();
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 == null) {
                    throw th3;
                }
                throw cause3;
            }
            // Result length comes from the i argument, not from encoded.length. With an odd length
            // the last character stands alone: it is only shifted down by b, and the remaining
            // even prefix is handled in pairs.
            char[] result = new char[i];
            int pairLength;
            if (i % 2 != 0) {
                int i6 = tickerB + 5;
                tickerA = i6 % 128;
                int i7 = i6 % 2;
                pairLength = i - 1;
                result[pairLength] = (char) (encoded[pairLength] - b);
            } else {
                pairLength = i;
            }
            // The pair loop needs at least two characters. A length of 0 or 1 skips it and goes
            // straight to the final XOR pass.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index];
                    state.secondChar = encoded[state.index + 1];
                    // Identical characters in a pair bypass the table and are each shifted down by
                    // b.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (char) (state.firstChar - b);
                        result[state.index + 1] = (char) (state.secondChar - b);
                    } else {
                        int iIntValue;
                        try {
                            // The row and column fields read in the branches below are not set in
                            // this method. The same state object fills several argument slots of
                            // the reflected routine, interleaved with charValue.
                            Object[] objArr4 = new Object[13];
                            objArr4[12] = state;
                            objArr4[11] = Integer.valueOf(charValue);
                            objArr4[10] = state;
                            objArr4[9] = state;
                            objArr4[8] = Integer.valueOf(charValue);
                            objArr4[7] = state;
                            objArr4[6] = state;
                            objArr4[5] = Integer.valueOf(charValue);
                            objArr4[4] = state;
                            objArr4[3] = state;
                            objArr4[2] = Integer.valueOf(charValue);
                            objArr4[1] = state;
                            objArr4[0] = state;
                            Object obj3 = ReflectionCache.methodCache.get(33825412);
                            if (obj3 == null) {
                                int classId = 4 - Drawable.resolveOpacity(0, 0);
                                int classOffset = 1612 - (ViewConfiguration.getTapTimeout() >> 16);
                                float pointLength = PointF.length(0.0f, 0.0f);
                                Class loadedClass = (Class) ReflectionCache.loadClass(classId, classOffset, (char) ((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 65419));
                                byte keyByte = stringKeyBytes[0];
                                Object[] methodName = new Object[1];
                                decryptKeyBytes(keyByte, keyByte, keyByte, methodName);
                                obj3 = loadedClass.getMethod((String) methodName[0], Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                                ReflectionCache.methodCache.put(33825412, obj3);
                            }
                            iIntValue = ((Integer) ((Method) obj3).invoke(null, objArr4)).intValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 == null) {
                                throw th2;
                            }
                            throw cause2;
                        }
                        // When the reflected result equals secondColumn, the first output comes
                        // from a second reflected routine. The second output is the table cell at
                        // secondRow*charValue+secondColumn.
                        if (iIntValue == state.secondColumn) {
                            int i8 = tickerA + 111;
                            tickerB = i8 % 128;
                            int i9 = i8 % 2;
                            int iIntValue2;
                            try {
                                Object[] objArr5 = new Object[11];
                                objArr5[10] = state;
                                objArr5[9] = Integer.valueOf(charValue);
                                objArr5[8] = state;
                                objArr5[7] = Integer.valueOf(charValue);
                                objArr5[6] = Integer.valueOf(charValue);
                                objArr5[5] = state;
                                objArr5[4] = state;
                                objArr5[3] = Integer.valueOf(charValue);
                                objArr5[2] = Integer.valueOf(charValue);
                                objArr5[1] = state;
                                objArr5[0] = state;
                                Object obj4 = ReflectionCache.methodCache.get(1801869758);
                                if (obj4 == null) {
                                    float pointLength = PointF.length(0.0f, 0.0f);
                                    obj4 = ((Class) ReflectionCache.loadClass((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 17, (byte) KeyEvent.getModifierMetaStateMask() + 39, (char) (12036 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))).getMethod("", Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                    ReflectionCache.methodCache.put(1801869758, obj4);
                                }
                                iIntValue2 = ((Integer) ((Method) obj4).invoke(null, objArr5)).intValue();
                            } catch (Throwable th4) {
                                Throwable cause4 = th4.getCause();
                                if (cause4 == null) {
                                    throw th4;
                                }
                                throw cause4;
                            }
                            int i10 = (state.secondRow * charValue) + state.secondColumn;
                            result[state.index] = table[iIntValue2];
                            result[state.index + 1] = table[i10];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = ((state.firstColumn + charValue) - 1) % charValue;
                            state.secondColumn = ((state.secondColumn + charValue) - 1) % charValue;
                            int i11 = (state.firstRow * charValue) + state.firstColumn;
                            int i12 = (state.secondRow * charValue) + state.secondColumn;
                            result[state.index] = table[i11];
                            result[state.index + 1] = table[i12];
                        } else {
                            int i13 = (state.firstRow * charValue) + state.secondColumn;
                            int i14 = (state.secondRow * charValue) + state.firstColumn;
                            result[state.index] = table[i13];
                            result[state.index + 1] = table[i14];
                        }
                    }
                    // Steps two characters at a time; pairLength is even, so index+1 stays in
                    // range.
                    state.index += 2;
                }
            }
            // The XOR runs over all i characters, including an unpaired last one, after the
            // substitution pass.
            for (int i15 = 0; i15 < i; i15++) {
                result[i15] = (char) (result[i15] ^ 13722);
            }
            out[0] = new String(result);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a string from a running sum over the key bytes.
    private static void decryptKeyBytes(byte b, byte b2, short s, Object[] objArr) {
        int i = b * 6;
        int i2 = 109 - i;
        int i3 = b2 * 3;
        int i4 = 3 - (s * 4);
        byte[] bArr = stringKeyBytes;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = -1;
        if (bArr == null) {
            i5 = -1;
            i2 += i4;
        }
        while (true) {
            i5++;
            i4++;
            bArr2[i5] = (byte) i2;
            if (i5 == i3) {
                break;
            } else {
                i2 += bArr[i4];
            }
        }
        // This deprecated String constructor puts each byte in the low half of a char with a zero
        // high byte, so each byte maps to one character, as value & 0xff, with no charset
        // decoding.
        objArr[0] = new String(bArr2, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
