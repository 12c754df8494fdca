/*
 * Binds a summary-row layout that holds an amount text, a divider and a label text under a
 * ConstraintLayout root, and exposes the three children as public fields. The inflate overloads
 * inflate the layout, attach it if asked, and pass the result to bind. bind looks up each child by
 * id and calls the private constructor. When a child is missing, bind builds an exception message
 * with decryptString, which reads the static tables and keys and calls helper methods found by
 * reflection; decodeBytes produces those helper method names. Every method also advances the
 * shared stateA and stateB counters.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SimpleSummaryItemViewBinding {
    /**
     * decryptString reads this table for each character when byteTable is null, using the masked
     * keyA as an index offset.
     */
    private static short[] shortTable;
    private static final byte[] emptyKeyBytes = {};
    private static final int keyMask;
    private static int counter;
    private static int counterIndex;
    /**
     * stateA and stateB are moved forward by fixed offsets modulo 128 in each method, so they stay
     * in 0..127. They are static, so all instances and threads share them.
     */
    private static int stateA;
    private static int stateB;
    private static int keyA;
    private static int keyB;
    /**
     * When byteTable is non-null, decryptString reads its entries, XOR-masked with the same 64-bit
     * constant used elsewhere, instead of shortTable.
     */
    private static byte[] byteTable;
    private static int keyC;
    /**
     * The constructor sets each bound child once, and bind has already checked it is non-null.
     */
    public final AppCompatTextView amount;
    public final View divider;
    public final AppCompatTextView label;
    private final ConstraintLayout rootView;

    static {
        // These are the starting values of the keys and counters that decryptString reads. counter
        // is only read after this, so each check on the parity of counter plus a constant always
        // gives the same answer.
        keyMask = 249;
        counter = 0;
        counterIndex = 1;
        stateA = 0;
        stateB = 1;
        keyA = 63290201;
        keyB = 269037442;
        byteTable = new byte[]{};
        keyC = -287640275;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = (stateA + 67) % 128;
        stateB = i2;
        ConstraintLayout rootLayout;
        if (i2 % 2 == 0) {
            rootLayout = getRootLayout();
            int i3 = 56 / 0;
        } else {
            rootLayout = getRootLayout();
        }
        int i4 = (stateA + 7) % 128;
        stateB = i4;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind.
     */
    private SimpleSummaryItemViewBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView,
            View view, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.amount = appCompatTextView;
        this.divider = view;
        this.label = appCompatTextView2;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = (stateA + 87) % 128;
        stateB = i2;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = (stateB + 25) % 128;
        stateA = i4;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied.
     */
    public static SimpleSummaryItemViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = (stateB + 49) % 128;
        stateA = i2;
        int i3 = i2 % 2;
        SimpleSummaryItemViewBinding inflate = inflate(layoutInflater, null, false);
        int i4 = (stateA + 71) % 128;
        stateB = i4;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when z is true, so the
     * returned View is always the item root and bind searches inside it. With z true, viewGroup
     * must be non-null.
     */
    public static SimpleSummaryItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        View inflate = layoutInflater.inflate(R.layout.simple_summary_item_view, viewGroup, false);
        if (z) {
            int i2 = (stateA + 115) % 128;
            stateB = i2;
            int i3 = i2 % 2;
            viewGroup.addView(inflate);
            int i4 = (stateB + 79) % 128;
            stateA = i4;
            int i5 = i4 % 2;
        }
        SimpleSummaryItemViewBinding bind = bind(inflate);
        int i6 = (stateB + 35) % 128;
        stateA = i6;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * view must be a ConstraintLayout because it is cast when the binding is built. Children are
     * looked up by id only beneath view.
     */
    public static SimpleSummaryItemViewBinding bind(View view) {
        int i2 = 2 % 2;
        // i3 is reassigned before each lookup, so on failure it holds the id of the first missing
        // child. For example, if amount and divider are found but label is absent, the error names
        // R.id.label.
        int i3 = R.id.amount;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
        if (appCompatTextView != null) {
            int i4 = (stateA + 99) % 128;
            stateB = i4;
            int i5 = i4 % 2;
            i3 = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, i3);
            if (dividerView != null) {
                int i6 = (stateA + 37) % 128;
                stateB = i6;
                AppCompatTextView appCompatTextView2;
                if (i6 % 2 == 0) {
                    i3 = R.id.label;
                    appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
                    int i7 = 50 / 0;
                } else {
                    i3 = R.id.label;
                    appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
                }
                if (appCompatTextView2 != null) {
                    SimpleSummaryItemViewBinding simpleSummaryItemViewBinding = new SimpleSummaryItemViewBinding((ConstraintLayout) view, appCompatTextView, dividerView, appCompatTextView2);
                    int i8 = (stateB + 3) % 128;
                    stateA = i8;
                    if (i8 % 2 != 0) {
                        throw null;
                    }
                    return simpleSummaryItemViewBinding;
                }
            }
        }
        // A required child view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(i3);
        // The five arguments below come from platform calls and fixed constants and are passed to
        // decryptString, which leaves the message prefix in objArr[0].
        short s = (short) Color.green(0);
        int i9 = KeyEvent.getDeadChar(0, 0) - 67;
        int i10 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19670368;
        byte b = (byte) KeyEvent.keyCodeFromString("");
        int i11 = -332174489 - TextUtils.indexOf("", "", 0);
        Object[] objArr = new Object[1];
        decryptString(s, i9, i10, b, i11, objArr);
        // The decoded prefix is interned and the resource name appended. Whichever child was
        // missing, the result is thrown as a NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Builds a string into objArr[0]. It asks a reflected helper for a length, may replace that
     * length with one read from a table, and then emits that many characters. Each character is
     * the previous one plus ((tableEntry + s) ^ b), walking the table backwards from a start
     * index. Any throwable, checked or not, leaves through rethrowUnchecked.
     */
    private static void decryptString(short s, int i, int i2, byte b, int i3, Object[] objArr) {
        try {
            int i4 = 2 % 2;
            DecodeState value = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int i5 = keyB;
            int decodedLength;
            try {
                Object[] args = new Object[2];
                args[1] = i5;
                args[0] = i;
                // Reflected helpers are cached in ReflectionCache.methodCache under fixed int
                // keys, so the class lookup and name decoding run only on the first call for each
                // key. The same key is reused below for the same two-int method.
                Object method = ReflectionCache.methodCache.get(-1932739849);
                if (method == null) {
                    Class<?> helperClass = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 4, (ViewConfiguration.getLongPressTimeout() >> 16) + 1636,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 30707));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 - 1);
                    Object[] nameHolder = new Object[1];
                    decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                    method = helperClass.getMethod((String) nameHolder[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-1932739849, method);
                }
                decodedLength = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps whatever the helper throws, so the cause is rethrown and
                // callers see the helper's own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Because counter stays 0, (counter + 17) % 128 is 17, which is odd, so z stays true
            // exactly when the helper returned -1.
            boolean z = true;
            if (decodedLength == -1) {
                int i6 = (counter + 17) % 128;
                counterIndex = i6;
                if (i6 % 2 == 0) {
                    z = false;
                }
            } else {
                z = false;
            }
            // z selects the table path. A decoded copy of byteTable is built through a reflected
            // one-int helper, and the length is then taken from byteTable at the index the two-int
            // helper returns for i3.
            if (z) {
                byte[] decodedTable = byteTable;
                if (decodedTable != null) {
                    int length = decodedTable.length;
                    byte[] bArr2 = new byte[length];
                    for (int i7 = 0; i7 < length; i7++) {
                        int i8 = (counter + 1) % 128;
                        counterIndex = i8;
                        int i9 = i8 % 2;
                        byte current = decodedTable[i7];
                        byte decoded;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methodCache.get(-553899606);
                            if (method == null) {
                                int i10 = Color.argb(0, 0, 0, 0) + 20;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class<?> helperClass = (Class<?>) ReflectionCache.resolveClass(i10,
                                        1304 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (50759 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte b1 = (byte) 2;
                                byte b2 = (byte) (b1 - 3);
                                Object[] nameHolder = new Object[1];
                                decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                                method = helperClass.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.methodCache.put(-553899606, method);
                            }
                            decoded = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        bArr2[i7] = decoded;
                    }
                    decodedTable = bArr2;
                }
                if (decodedTable != null) {
                    byte[] table = byteTable;
                    int i11 = keyA;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = i11;
                        args[0] = i3;
                        Object method = ReflectionCache.methodCache.get(-1932739849);
                        if (method == null) {
                            Class<?> helperClass = (Class<?>) ReflectionCache.resolveClass(4
                                    - (android.os.Process.myTid() >> 22),
                                    1636 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (Color.argb(0, 0, 0, 0) + 30707));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 - 1);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1932739849, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedLength = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                            + (int) (keyB ^ 0x38ded71b10092fc0L));
                    int i12 = (counter + 93) % 128;
                    counterIndex = i12;
                    int i13 = i12 % 2;
                } else {
                    // Without byteTable, the length comes from shortTable at index i3 plus the
                    // masked keyA, unmasked and shifted by the masked keyB.
                    decodedLength = (short) ((short) (int) (shortTable[i3
                            + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                            + (int) (keyB ^ 0x38ded71b10092fc0L));
                }
            }
            // A length of zero or less skips decoding and leaves sb empty, so objArr[0] receives
            // an empty string.
            if (decodedLength > 0) {
                // start is the table index of this string's first encoded entry. The table path
                // adds one more, and the loop below decrements position once per character.
                int start = i3 + decodedLength - 2 + (int) (keyA ^ 0x38ded71b10092fc0L);
                int extra;
                if (z) {
                    extra = 1;
                } else {
                    int i14 = (counter + 29) % 128;
                    counterIndex = i14;
                    if (i14 % 2 == 0) {
                        int i15 = 2 % 5;
                    }
                    extra = 0;
                }
                value.position = start + extra;
                int i16 = keyC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = i16;
                    args[1] = i2;
                    args[0] = value;
                    // The four-argument helper receives the DecodeState, i2, keyC and sb and
                    // returns a StringBuilder. value.currentChar is then appended to that builder
                    // as the first character.
                    Object method = ReflectionCache.methodCache.get(1461278001);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 4, View.resolveSize(0, 0) + 989, (char) KeyEvent.normalizeMetaState(0));
                        byte b1 = (byte) (keyMask & 7);
                        byte b2 = (byte) -b1;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                        method = helperClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class,
                                Object.class);
                        ReflectionCache.methodCache.put(1461278001, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) result).append(value.currentChar);
                value.previousChar = value.currentChar;
                byte[] bArr3 = byteTable;
                if (bArr3 != null) {
                    int length2 = bArr3.length;
                    byte[] bArr4 = new byte[length2];
                    for (int i17 = 0; i17 < length2; i17++) {
                        bArr4[i17] = (byte) (int) (bArr3[i17] ^ 0x38ded71b10092fc0L);
                    }
                    int i18 = (counter + 23) % 128;
                    counterIndex = i18;
                    int i19 = i18 % 2;
                    bArr3 = bArr4;
                }
                // z2 is true when byteTable is non-null, and it selects which table the loop
                // reads.
                boolean z2 = bArr3 != null;
                value.step = 1;
                // step counts the characters emitted. Because one is already appended, it starts
                // at 1 and the loop emits decodedLength - 1 more. For example, decodedLength 3
                // reads the entries at position and position - 1, giving two more characters.
                while (value.step < decodedLength) {
                    int i20 = (counter + 123) % 128;
                    counterIndex = i20;
                    if (i20 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (z2) {
                        byte b3 = (byte) (int) (byteTable[value.position--] ^ 0x38ded71b10092fc0L);
                        // Each character is a running sum: previousChar plus the masked entry
                        // shifted by s and XORed with b. The cast to char makes the sum wrap at 16
                        // bits.
                        value.currentChar = (char) (value.previousChar + ((byte) (b3 + s) ^ b));
                    } else {
                        short s1 = (short) (int) (shortTable[value.position--] ^ 0x38ded71b10092fc0L);
                        value.currentChar = (char) (value.previousChar + ((short) (s1 + s) ^ b));
                    }
                    sb.append(value.currentChar);
                    value.previousChar = value.currentChar;
                    value.step++;
                }
            }
            objArr[0] = sb.toString();
        } catch (Throwable th) {
            // Checked throwables from the reflective calls leave unchanged and undeclared.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Produces a String of 1 - 2*b2 bytes. The first byte is b + 104, and each later byte adds the
     * next emptyKeyBytes entry after index i + 4 to a running sum. For example, b2 = -1 gives
     * three bytes and reads two entries. new String(bytes, 0) turns each byte into a char with a
     * zero high byte.
     */
    private static void decodeBytes(byte b, int i, byte b2, Object[] objArr) {
        int i3 = 2 * b2;
        byte[] bArr = emptyKeyBytes;
        int current = b + 104;
        int i2 = i + 4;
        byte[] bArr2 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i7;
        // When the table is null, the sum starts one step further, and both branches start writing
        // at index 0.
        if (bArr == null) {
            current += i2;
            i7 = 0;
        } else {
            i7 = 0;
        }
        while (true) {
            bArr2[i7] = (byte) current;
            if (i7 == i5) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i7++;
            i2++;
            current += bArr[i2];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // declared RuntimeException return type lets callers write throw rethrowUnchecked(th) to
        // end control flow.
        throw (T) thrown;
    }
}
