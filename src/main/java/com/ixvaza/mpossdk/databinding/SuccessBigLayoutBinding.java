/*
 * Binds the views of the success_big_layout resource. The inflate methods build the view tree,
 * bind looks up the two text views by id and wraps them with the root ConstraintLayout in a
 * holder, and getRoot returns the root. When a required child is missing, bind builds its error
 * message with decodeLookupName, which turns encoded chars into a string by calling methods found
 * through reflection and cached in ReflectionCache; decodeByteString supplies those method names.
 * The static counters are shared process-wide and rewritten by most calls, so a call's branch
 * choice depends on the calls made before it.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.CipherState;
import support.ReflectionCache;

/**
 * Holder of final view references; instances come only from bind, which constructs one only after
 * both text views are found.
 */
public final class SuccessBigLayoutBinding {
    /**
     * Byte table read by decodeByteString, where each step adds the next entry to a running byte
     * value.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Masked with 5 to give the parameters for the name of the second reflective method; 83 & 5 is
     * 1.
     */
    private static final int keyOffset = 83;
    /**
     * Same object as successBigLayout, because bind passes the root view for both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout successBigLayout;

    public final AppCompatTextView textBig;

    public final AppCompatTextView totalBig;

    /**
     * Rolling counters: each update adds a constant to a counter and stores the sum mod 128, so
     * stored values stay in 0..127, and the parity of the sum picks a branch.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * Combined with each long returned by the per-char reflective call, by division in one branch
     * and by XOR in the other.
     */
    private static long keyMask = 664457056007214374L;

    private SuccessBigLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.successBigLayout = constraintLayout2;
        this.textBig = appCompatTextView;
        this.totalBig = appCompatTextView2;
    }

    /**
     * Returns the root from getRootLayout typed as View; the counter arithmetic around it does not
     * change the returned object.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = flagB + 25;
        flagA = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout root = getRootLayout();
        int i4 = flagA + 97;
        flagB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Both updates write flagA from the flagB value read once at entry, so the second write
     * replaces the first.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = flagB;
        int i3 = i2 + 13;
        flagA = i3 % 128;
        int i4 = i3 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i2 + 11;
        flagA = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent container by delegating to the three-argument inflate; the counter
     * parity picks the attach flag passed along.
     */
    public static SuccessBigLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = flagB + 11;
        flagA = i2 % 128;
        SuccessBigLayoutBinding inflate = i2 % 2 != 0 ? inflate(layoutInflater, null, true) : inflate(layoutInflater, null, false);
        int i3 = flagA + 17;
        flagB = i3 % 128;
        if (i3 % 2 != 0) {
            return inflate;
        }
        int i4 = 14 / 0;
        return inflate;
    }

    /**
     * Decodes the given chars through reflectively resolved helpers and stores the string in result[0].
     */
    private static void decodeLookupName(int seed, char[] encodedChars, Object[] result) {
        // Any throwable from either pass reaches the outer catch, which rethrows it unchecked
        // through rethrow.
        try {
            int i = 2 % 2;
            // The state carries the seed and the shared index and is passed to every reflective
            // call, which can read and update it.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = encodedChars.length;
            // One long per input char, filled by the first pass and narrowed to chars by the
            // second.
            long[] jArr = new long[length];
            state.index = 0;
            // Nothing in this loop increments state.index itself; the loop depends on the second
            // reflective call moving the index forward before it can end.
            while (state.index < encodedChars.length) {
                int i2 = stateB + 65;
                stateA = i2 % 128;
                Throwable th;
                failed: {
                    // The parity of stateB plus 65 picks between two branches of the same shape
                    // that differ only in how keyMask is combined with the call result.
                    if (i2 % 2 != 0) {
                        // Index captured before the calls, so the result goes into the slot for
                        // this char even if the calls change state.index.
                        int i4 = state.index;
                        char c = encodedChars[state.index];
                        long longValue;
                        try {
                            Object[] objArr = new Object[3];
                            objArr[2] = state;
                            objArr[1] = state;
                            objArr[0] = (int) c;
                            // Method cached under key -524510709; on a miss it is found by loading
                            // a class and decoding its name, then stored, so later chars reuse it.
                            Object obj = ReflectionCache.methodCache.get(-524510709);
                            if (obj == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass((complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4,
                                        1439 - TextUtils.indexOf("", ""), (char) TextUtils.indexOf("", "", 0));
                                byte b = (byte) 0;
                                byte b3 = (byte) b;
                                Object[] name = new Object[1];
                                decodeByteString(b, b3, (byte) b3, name);
                                // The per-char method takes the char code and the state twice and
                                // returns a boxed long.
                                obj = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-524510709, obj);
                            }
                            longValue = (Long) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th1) {
                            th = th1;
                            break failed;
                        }
                        // Divides by the product of keyMask and a constant; the product is
                        // computed in 64-bit arithmetic and wraps on overflow.
                        jArr[i4] = longValue / (keyMask * 6424824549583974111L);
                        try {
                            Object[] objArr = {state, state};
                            // Second method, cached under key -1484494165, takes the state twice
                            // and its return value is not used; continue skips the error handler
                            // once it returns.
                            Object obj = ReflectionCache.methodCache.get(-1484494165);
                            if (obj == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                                        1600 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) TextUtils.getTrimmedLength(""));
                                // 83 & 5 is 1, so b is 1 and b3 is 0; these become the length and
                                // start parameters of decodeByteString.
                                byte b = (byte) (keyOffset & 5);
                                byte b3 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeByteString(b, b3, (byte) b3, name);
                                obj = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, obj);
                            }
                            ((Method) obj).invoke(null, objArr);
                            continue;
                        } catch (Throwable th1) {
                            th = th1;
                        }
                    } else {
                        int i5 = state.index;
                        char c2 = encodedChars[state.index];
                        long longValue2;
                        try {
                            Object[] objArr = new Object[3];
                            objArr[2] = state;
                            objArr[1] = state;
                            objArr[0] = (int) c2;
                            Object obj = ReflectionCache.methodCache.get(-524510709);
                            if (obj == null) {
                                Class cls = (Class) ReflectionCache.loadClass(4
                                        - ExpandableListView.getPackedPositionType(0L),
                                        1439 - View.MeasureSpec.getMode(0), (char) TextUtils.getCapsMode("", 0, 0));
                                byte b = (byte) 0;
                                byte b3 = (byte) b;
                                Object[] name = new Object[1];
                                decodeByteString(b, b3, (byte) b3, name);
                                obj = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-524510709, obj);
                            }
                            longValue2 = (Long) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th1) {
                            th = th1;
                            break failed;
                        }
                        // This branch combines the result with an XOR of keyMask and a constant
                        // instead of dividing.
                        jArr[i5] = longValue2 ^ (keyMask ^ 0x59298fe33e296edfL);
                        try {
                            Object[] objArr = {state, state};
                            Object obj = ReflectionCache.methodCache.get(-1484494165);
                            if (obj == null) {
                                Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
                                        0) + 4, 1600 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte b = (byte) (keyOffset & 5);
                                byte b3 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeByteString(b, b3, (byte) b3, name);
                                obj = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, obj);
                            }
                            ((Method) obj).invoke(null, objArr);
                            continue;
                        } catch (Throwable th1) {
                            th = th1;
                        }
                    }
                }
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // surfaces the exception the invoked method threw; the throwable itself is
                // rethrown when it has no cause.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The second pass resets the shared index so the advancing call walks the array again
            // from zero.
            char[] cArr = new char[length];
            state.index = 0;
            while (state.index < encodedChars.length) {
                int i6 = stateB + 43;
                stateA = i6 % 128;
                if (i6 % 2 != 0) {
                    // The cast to char keeps only the low 16 bits of each long.
                    cArr[state.index] = (char) (int) jArr[state.index];
                    try {
                        Object[] objArr2 = {state, state};
                        Object obj2 = ReflectionCache.methodCache.get(-1484494165);
                        if (obj2 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 3, 1600 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) (keyOffset & 5);
                            byte b3 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeByteString(b, b3, (byte) b3, name);
                            obj2 = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, obj2);
                        }
                        ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    throw null;
                }
                cArr[state.index] = (char) (int) jArr[state.index];
                try {
                    Object[] objArr3 = {state, state};
                    Object obj3 = ReflectionCache.methodCache.get(-1484494165);
                    if (obj3 == null) {
                        Class cls = (Class) ReflectionCache.loadClass(4
                                - TextUtils.indexOf("", ""), 1600 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                        byte b = (byte) (keyOffset & 5);
                        byte b3 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeByteString(b, b3, (byte) b3, name);
                        obj3 = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string is handed back through the single-slot array rather than as a return
            // value.
            result[0] = new String(cArr);
        } catch (Throwable th2) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(th2);
        }
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
     * the view itself when z is true; both parity branches run the same steps.
     */
    public static SuccessBigLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = flagB + 97;
        flagA = i2 % 128;
        View inflate;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.success_big_layout, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.success_big_layout, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // bind throws if either text view is missing, so a returned binding has both text views
        // non-null.
        SuccessBigLayoutBinding bind = bind(inflate);
        int i4 = flagA + 51;
        flagB = i4 % 128;
        int i5 = i4 % 2;
        return bind;
    }

    /**
     * The given view itself is cast to ConstraintLayout, so passing a view of any other type
     * throws ClassCastException before any lookup.
     */
    public static SuccessBigLayoutBinding bind(View view) {
        int i = 2 % 2;
        int i3 = flagA + 5;
        flagB = i3 % 128;
        // Holds the id of the latest lookup, so after a failed lookup it names the missing view
        // for the error message.
        int id;
        missingView: {
            ConstraintLayout constraintLayout;
            AppCompatTextView appCompatTextView;
            if (i3 % 2 == 0) {
                constraintLayout = (ConstraintLayout) view;
                id = R.id.textBig;
                appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(view, id);
                int i7 = 12 / 0;
                // A null lookup result jumps past construction to the error path below.
                if (appCompatTextView == null) {
                    break missingView;
                }
            } else {
                constraintLayout = (ConstraintLayout) view;
                id = R.id.textBig;
                appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(view, id);
                if (appCompatTextView == null) {
                    break missingView;
                }
            }
            int i4 = flagB + 63;
            flagA = i4 % 128;
            int i5 = i4 % 2;
            id = R.id.totalBig;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) DERTaggedObject.HB_(view, id);
            if (appCompatTextView2 != null) {
                // The root is passed twice, once as rootView and once as successBigLayout.
                return new SuccessBigLayoutBinding(constraintLayout, constraintLayout, appCompatTextView, appCompatTextView2);
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // getScrollDefaultDelay returns milliseconds, so for any delay under 65536 the shift by 16
        // gives 0 and the seed is 64997.
        int scrollDefaultDelay = 64997 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] objArr = new Object[1];
        // Decodes the message prefix into objArr[0]; it is then interned and has the resource name
        // appended.
        decodeLookupName(scrollDefaultDelay, new char[0], objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Builds a string from the encoded byte table and stores it in result[0].
     */
    private static void decodeByteString(short s, byte b, byte b3, Object[] result) {
        // Running index into the table; it starts at 3 - 2*b3 and is incremented before each read,
        // so the first entry read is at 4 - 2*b3.
        int i = 3 - (b3 * 2);
        byte[] bArr = encodedBytes;
        // The first output byte is s*2 + 100; each later byte is the previous one plus the next
        // table entry, wrapping within a byte.
        int i2 = (s * 2) + 100;
        int i3 = b * 3;
        // The output has b*3 + 1 bytes; for b = 1 that is 4.
        byte[] bArr2 = new byte[i3 + 1];
        if (bArr == null) {
            i2 += i3;
        }
        int i4 = 0;
        while (true) {
            // Only the low 8 bits of the running sum are stored.
            bArr2[i4] = (byte) i2;
            if (i4 != i3) {
                i++;
                i4++;
                i2 += bArr[i];
            } else {
                // The deprecated String(byte[], int hibyte) constructor builds each char from
                // hibyte 0 and the byte's low 8 bits, so every char falls in 0..255.
                result[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
