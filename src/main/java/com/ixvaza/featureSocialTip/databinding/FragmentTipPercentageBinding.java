/*
 * Connects the views of the tip percentage fragment layout to typed fields: a root
 * ConstraintLayout, a TipEditText, two AppCompatTextViews and a separator View. Each inflate
 * overload funnels into bind, which looks up every child by id and hands them all to the private
 * constructor. If any child is absent, bind builds an error message with decodeMessage and throws
 * a NullPointerException. decodeMessage gets its helper methods through reflection, stores them in
 * ReflectionCache.methods under fixed integer keys, and uses decodeName to form one method name.
 * The static counters are shared by every instance and every call, and each method advances them
 * modulo 128.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureSocialTip.R;
import com.ixvaza.featureSocialTip.presentation.customTip.main.view.TipEditText;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class FragmentTipPercentageBinding {
    /**
     * Byte table that decodeName reads after writing the first byte of a name, one entry per later
     * byte.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only the low three bits of this value are used, in decodeMessage, to choose the arguments
     * passed to decodeName.
     */
    private static final int nameSeed;
    /**
     * decodeCounterA and decodeCounterB are advanced only inside decodeMessage, always kept below
     * 128 by the modulo.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * counterA and counterB are advanced by the binding methods, each new value reduced modulo
     * 128, and are shared across every instance.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Key table indexed by decodeMessage; it is read each time through a local copy that holds the
     * per-character transformed values, so this static array is never reassigned.
     */
    private static char[] keyChars;
    /**
     * Together with useByteInput, selects which input array decodeMessage reads; useByteInput is
     * checked first.
     */
    private static boolean useCharInput;
    /**
     * Passed through a reflected method in decodeMessage; the int it returns is subtracted from
     * every output character.
     */
    private static int offset;
    private static boolean useByteInput;
    /**
     * The inflated root view that bind received and cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final TipEditText tipPercentageFEtCustomTipPercentage;
    public final AppCompatTextView tipPercentageFTvAmountEquivalent;
    public final AppCompatTextView tipPercentageFTvExceededPercentageError;
    public final View tipPercentageFVSeparator;

    static {
        nameSeed = 185;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        keyChars = new char[]{};
        useCharInput = true;
        offset = -5208609;
        useByteInput = true;
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = counterA + 29;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so every instance is built by bind and only after all four children have been
     * found.
     */
    private FragmentTipPercentageBinding(ConstraintLayout constraintLayout, TipEditText tipEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootLayout = constraintLayout;
        this.tipPercentageFEtCustomTipPercentage = tipEditText;
        this.tipPercentageFTvAmountEquivalent = appCompatTextView;
        this.tipPercentageFTvExceededPercentageError = appCompatTextView2;
        this.tipPercentageFVSeparator = view;
    }

    /**
     * Gives typed access to the root for callers that need ConstraintLayout methods rather than a
     * plain View.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = counterB + 35;
        int i3 = i2 % 128;
        counterA = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootLayout;
        i3 += 65;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static FragmentTipPercentageBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = counterB + 13;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        FragmentTipPercentageBinding inflate = inflate(layoutInflater, null, false);
        int i4 = counterA + 39;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand only when z is true, so bind
     * always receives the layout's own root rather than the parent. The parent is still passed to
     * inflate to resolve layout params, and a null parent with z true fails at addView.
     */
    public static FragmentTipPercentageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        View inflate = layoutInflater.inflate(R.layout.fragment_tip_percentage, viewGroup, false);
        if (z) {
            int i2 = counterA + 3;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            viewGroup.addView(inflate);
            int i4 = counterB + 83;
            counterA = i4 % 128;
            int i5 = i4 % 2;
        }
        return bind(inflate);
    }

    /**
     * Looks up the four children in order and stops at the first that is missing. The root view
     * itself must be a ConstraintLayout or the cast in the constructor call fails.
     */
    public static FragmentTipPercentageBinding bind(View view) {
        int i = 2 % 2;
        int i2 = counterA + 33;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // i4 always holds the id of the view being looked up, so once a lookup returns null it
        // names exactly the missing child for the error message below.
        int i4 = R.id.tipPercentageF_et_customTipPercentage;
        TipEditText tipEditText = (TipEditText) ViewBindings.findChildViewById(view, i4);
        if (tipEditText != null) {
            int i5 = counterB + 91;
            counterA = i5 % 128;
            int i6 = i5 % 2;
            i4 = R.id.tipPercentageF_tv_amountEquivalent;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
            if (appCompatTextView != null) {
                i4 = R.id.tipPercentageF_tv_exceededPercentageError;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
                if (appCompatTextView2 != null) {
                    i4 = R.id.tipPercentageF_v_separator;
                    View findChildViewById = ViewBindings.findChildViewById(view, i4);
                    if (findChildViewById != null) {
                        FragmentTipPercentageBinding fragmentTipPercentageBinding = new FragmentTipPercentageBinding((ConstraintLayout) view, tipEditText, appCompatTextView, appCompatTextView2, findChildViewById);
                        int i7 = counterA + 1;
                        counterB = i7 % 128;
                        if (i7 % 2 == 0) {
                            throw null;
                        }
                        return fragmentTipPercentageBinding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(i4);
        // Color.argb of all zeros is 0, so this is 127, added by decodeMessage to each byte index
        // before the key table is read.
        int i10 = 127 - Color.argb(0, 0, 0, 0);
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        decodeMessage(i10, bArr, null, null, objArr);
        // The decoded prefix is followed directly by the missing view's resource name.
        String intern = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(intern);
    }

    // Builds a string from the key table, reading indices from whichever input array the flags select.
    private static void decodeMessage(int i, byte[] bArr, char[] cArr, int[] iArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            DecodeState decodeState = new DecodeState();
            // Local copy, so the transformed table built below replaces only this copy and the
            // static keyChars keeps its original values.
            char[] keyChars = FragmentTipPercentageBinding.keyChars;
            if (keyChars != null) {
                int i2 = decodeCounterA + 17;
                int i3 = decodeCounterB = i2 % 128;
                int i4 = i2 % 2;
                int length = keyChars.length;
                char[] cArr1 = new char[length];
                int i5 = i3 + 71;
                decodeCounterA = i5 % 128;
                int i6 = i5 % 2;
                // Each key character is passed through a reflected int-to-Character method; the
                // Method is looked up once and then reused from ReflectionCache.methods.
                for (int i7 = 0; i7 < length; i7++) {
                    char c = keyChars[i7];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object cached = ReflectionCache.methods.get(398342046);
                        if (cached == null) {
                            int i8 = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            cached = ((Class) ReflectionCache.loadClass(i8,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 74, (char) (31282 - ExpandableListView.getPackedPositionType(0L))))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the target's exceptions in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the real failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cArr1[i7] = charValue;
                }
                keyChars = cArr1;
            }
            int offset = FragmentTipPercentageBinding.offset;
            int intValue;
            try {
                // Converts the stored offset into the amount subtracted from every output
                // character.
                Object[] args = {offset};
                Object cached = ReflectionCache.methods.get(-648424628);
                if (cached == null) {
                    Class loadedClass = (Class) ReflectionCache.loadClass(4
                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1435,
                            (char) (-16777216 - Color.rgb(0, 0, 0)));
                    // nameSeed & 7 is 185 & 7 = 1, so decodeName receives 1 and 0 here.
                    byte b = (byte) (nameSeed & 7);
                    byte b1 = (byte) (b - 1);
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) b1, nameOut);
                    cached = loadedClass.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-648424628, cached);
                }
                intValue = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Throwable e;
            // The labeled block lets any failure of a reflected call break out of whichever loop
            // is running and reach the shared rethrow after the block.
            decode: {
                // Input selection: the byte array when useByteInput is set, otherwise the char
                // array when useCharInput is set, otherwise the int array.
                if (!useByteInput) {
                    if (useCharInput) {
                        decodeState.length = cArr.length;
                        char[] cArr1 = new char[decodeState.length];
                        decodeState.index = 0;
                        while (decodeState.index < decodeState.length) {
                            int i2 = decodeCounterA + 109;
                            decodeCounterB = i2 % 128;
                            if (i2 % 2 == 0) {
                                cArr1[decodeState.index] = (char) (keyChars[cArr[decodeState.length
                                        / decodeState.index] - i] - intValue);
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    Object cached = ReflectionCache.methods.get(-1829869348);
                                    if (cached == null) {
                                        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class loadedClass = (Class) ReflectionCache.loadClass(i3,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 1488,
                                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeName(b, b1, (byte) b1, nameOut);
                                        cached = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1829869348, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                            } else {
                                // Reads the input from its last element backwards, subtracts i
                                // from the element to index the key table, then subtracts intValue
                                // from the key character.
                                cArr1[decodeState.index] = (char) (keyChars[cArr[decodeState.length - 1
                                        - decodeState.index] - i] - intValue);
                                // Neither loop body here increments decodeState.index; advancing
                                // it is left to this reflected call, which receives decodeState as
                                // both arguments.
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    Object cached = ReflectionCache.methods.get(-1829869348);
                                    if (cached == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                '0', 0, 0) + 5, 1489 - View.resolveSize(0, 0),
                                                (char) TextUtils.getCapsMode("", 0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeName(b, b1, (byte) b1, nameOut);
                                        cached = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1829869348, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                            }
                        }
                        objArr[0] = new String(cArr1);
                        return;
                    }
                    // The int-array path advances the index itself and makes no reflected call per
                    // character.
                    decodeState.length = iArr.length;
                    char[] cArr1 = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        cArr1[decodeState.index] = (char) (keyChars[iArr[decodeState.length - 1
                                - decodeState.index] - i] - intValue);
                        decodeState.index++;
                    }
                    objArr[0] = new String(cArr1);
                    return;
                }
                // The byte path that bind uses; unlike the char and int paths it adds i to each
                // element instead of subtracting it.
                decodeState.length = bArr.length;
                char[] cArr1 = new char[decodeState.length];
                decodeState.index = 0;
                while (true) {
                    if (decodeState.index >= decodeState.length) {
                        objArr[0] = new String(cArr1);
                        return;
                    }
                    int i2 = decodeCounterA + 89;
                    decodeCounterB = i2 % 128;
                    int i3 = i2 % 2;
                    // Output is built from the last byte backwards: position index takes the byte
                    // at length-1-index, so with length 3, index 0 reads bArr[2].
                    cArr1[decodeState.index] = (char) (keyChars[bArr[decodeState.length - 1
                            - decodeState.index] + i] - intValue);
                    // As in the char path, this loop never increments decodeState.index itself;
                    // the reflected call given decodeState is what moves it on.
                    try {
                        Object[] args = {decodeState, decodeState};
                        Object cached = ReflectionCache.methods.get(-1829869348);
                        if (cached == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 4, 1489 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) b1, nameOut);
                            cached = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
            }
            // Only the break paths reach here; as with invoke elsewhere, the wrapped cause is
            // preferred over the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Lets checked throwables from reflection leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds an ASCII name of i*2+1 bytes: the first byte is s*2+99 and each later byte adds the
     * next nameBytes entry to the previous one. With i = 0, as in every call here, the length is
     * 1, so the loop writes one byte and returns before reading nameBytes.
     */
    private static void decodeName(short s, short s2, int i, Object[] objArr) {
        int i2 = s * 2 + 99;
        byte[] bArr = nameBytes;
        int i3 = i * 2 + 1;
        int i4 = s2 * 3 + 4;
        byte[] bArr2 = new byte[i3];
        int i5;
        // When the table is null the start value and read position are shifted; with a one-byte
        // result the table is still never read.
        if (bArr == null) {
            i2 = i3 + i2;
            i4++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            bArr2[i5] = (byte) i2;
            if (i6 == i3) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps to one char in the range 0 to 255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 += bArr[i4];
            i4++;
            i5 = i6;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged
        // and the declared return is never produced.
        throw (T) thrown;
    }
}
