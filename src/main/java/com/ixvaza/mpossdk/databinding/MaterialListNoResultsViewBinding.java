/*
 * Binds the three child views of the no-results list layout to typed fields. It works either from
 * an already inflated view through bind or by inflating the layout first through inflate. bind
 * looks up each child by resource id in a fixed order. When a child is missing, it throws a
 * NullPointerException whose message is a string produced by decompress followed by the missing
 * view's resource name. decompress runs a 16-round Feistel network over pairs of ints, and it
 * reaches its key table and round helpers through reflective methods cached in
 * ReflectionRegistry.methodCache under fixed int keys, with buildName supplying their names. Every
 * public method also advances the shared static counters modulo 128.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

public final class MaterialListNoResultsViewBinding {
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED = 193;
    /**
     * decodeCounter and decodeState are only written inside decompress, each time as a sum of the
     * other plus a constant, reduced modulo 128 so they stay in 0 to 127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * callCounter and callState are the same kind of modulo-128 pair, updated by the public
     * methods; the parity of the updated value picks which branch a method takes.
     */
    private static int callCounter = 0;
    private static int callState = 1;
    /**
     * Raw key table for decompress; each entry is mapped through a reflective int-to-int method
     * before use, and keys[16] and keys[17] are read after the rounds, so the mapped table needs
     * at least 18 entries.
     */
    private static int[] keySchedule = new int[]{};
    /**
     * Public final view fields are set once by the constructor and hold the children found by
     * bind, so callers can use them without further lookups.
     */
    public final AppCompatImageView iconNoResults;
    public final AppCompatTextView noResultsDescText;
    public final AppCompatTextView noResultsText;
    private final ConstraintLayout rootView;

    /**
     * Returns the same ConstraintLayout as getRootView, widened to View, after updating the call
     * counters.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = callCounter + 13;
        callState = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout rootView = getRootView();
        int i3 = callState + 103;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Private, so bind is the only path that builds an instance; bind passes children only after
     * checking that each one is non-null.
     */
    private MaterialListNoResultsViewBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.iconNoResults = appCompatImageView;
        this.noResultsDescText = appCompatTextView;
        this.noResultsText = appCompatTextView2;
    }

    /**
     * Returns the stored root layout; the counter arithmetic around the read does not change which
     * object is returned.
     */
    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int i1 = callCounter + 9;
        int i2 = callState = i1 % 128;
        int i3 = i1 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 57;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 66 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates to the three-argument inflate with no parent; the attach flag is taken from the
     * parity of the updated counter rather than a constant.
     */
    public static MaterialListNoResultsViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i1 = callState + 99;
        callCounter = i1 % 128;
        return inflate(layoutInflater, null, i1 % 2 != 0);
    }

    /**
     * Inflates the layout and binds it; when z is true the new view is also added to viewGroup,
     * and viewGroup is otherwise only passed to LayoutInflater for layout parameters.
     */
    public static MaterialListNoResultsViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i1 = callState + 119;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        // attachToRoot is always false here so LayoutInflater returns the inflated layout root
        // itself rather than the parent; attaching is done by hand below so bind still receives
        // the layout root.
        View inflate = layoutInflater.inflate(R.layout.material_list_no_results_view, viewGroup, false);
        if (z) {
            int i3 = callState + 123;
            callCounter = i3 % 128;
            if (i3 % 2 != 0) {
                viewGroup.addView(inflate);
                int i4 = 69 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind runs after any addView, so a missing child is reported only after the view has
        // already been attached.
        MaterialListNoResultsViewBinding bind = bind(inflate);
        int i3 = callCounter + 119;
        callState = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    /**
     * Binds an existing view whose root is the layout's ConstraintLayout; the cast below fails
     * with ClassCastException if a view of another type is passed.
     */
    public static MaterialListNoResultsViewBinding bind(View view) {
        int i = 2 % 2;
        int i1 = callState + 3;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        // id always holds the id most recently looked up, so when a lookup returns null the
        // exception below names exactly that missing child, and children after it are never
        // searched.
        int id = R.id.iconNoResults;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.noResultsDescText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                int i3 = callState + 17;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                id = R.id.noResultsText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    // Reached only when all three children were found; the root is cast last,
                    // after the lookups succeed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new MaterialListNoResultsViewBinding(constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the tail of the message.
        String resourceName = view.getResources().getResourceName(id);
        // complexToFraction with a zero value returns 0, so the comparison yields 0 and i3 is 0 +
        // 31 = 31, the requested output length for decompress.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decompress(i3, iArr, objArr);
        // intern returns the pooled copy of the decoded prefix before the resource name is
        // appended.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encrypted string of the given length from iArr into objArr[0].
    private static void decompress(int i, int[] iArr, Object[] objArr) {
        // Every exception in the body, checked or not, reaches the outer catch and is rethrown
        // unchanged through sneakyThrow, so this method declares no checked exceptions.
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            // The key table is mapped twice, into schedule and scheduleCopy; only schedule's
            // length is used, to size keys, while the contents copied into keys come from
            // scheduleCopy.
            int[] schedule = MaterialListNoResultsViewBinding.keySchedule;
            Throwable e;
            l1: {
                if (schedule != null) {
                    int length = schedule.length;
                    int[] decoded = new int[length];
                    int i2 = 0;
                    while (i2 < length) {
                        int i3 = schedule[i2];
                        int intValue;
                        try {
                            Object[] args = {i3};
                            // The reflective mapping method is looked up once and then served from
                            // methodCache under the same key; both lookup sites compute the same
                            // loadClass arguments, so either may fill the cache first.
                            Object method = ReflectionRegistry.methodCache.get(-1936319349);
                            if (method == null) {
                                // View.resolveSize(0, 0) returns 0, so the first argument is 4;
                                // elapsedRealtimeNanos is positive after boot, so the second is
                                // 1613 - 1 = 1612, matching the second lookup site.
                                int i4 = 4 - View.resolveSize(0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionRegistry.loadClass(i4,
                                        1613 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (65419 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 + 1), name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionRegistry.methodCache.put(-1936319349, method);
                            }
                            // The mapping is static, so null is passed as the receiver; a failure
                            // leaves the labelled block with e set, and e is rethrown after
                            // unwrapping below.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        decoded[i2] = intValue;
                        i2++;
                        int i4 = decodeState + 97;
                        decodeCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    schedule = decoded;
                }
                int length = schedule.length;
                int[] keys = new int[length];
                int[] scheduleCopy = MaterialListNoResultsViewBinding.keySchedule;
                if (scheduleCopy != null) {
                    int length1 = scheduleCopy.length;
                    int[] decoded = new int[length1];
                    int i2 = decodeCounter + 97;
                    decodeState = i2 % 128;
                    int i3 = i2 % 2;
                    for (int i4 = 0; i4 < length1; i4++) {
                        int i5 = scheduleCopy[i4];
                        int intValue;
                        try {
                            Object[] args = {i5};
                            Object method = ReflectionRegistry.methodCache.get(-1936319349);
                            if (method == null) {
                                int i6 = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int i7 = 1612 - TextUtils.getOffsetAfter("", 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class targetClass = (Class) ReflectionRegistry.loadClass(i6, i7,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 65419));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 + 1), name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionRegistry.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        decoded[i4] = intValue;
                    }
                    scheduleCopy = decoded;
                }
                // Copies exactly length entries; if the two mapped tables ever differed in length,
                // arraycopy would throw IndexOutOfBoundsException.
                System.arraycopy(scheduleCopy, 0, keys, 0, length);
                state.index = 0;
                l2: while (true) {
                    // Each pass consumes two ints, iArr[index] and iArr[index + 1], so an
                    // odd-length iArr would make the index + 1 read go past the end.
                    if (state.index < iArr.length) {
                        // Each int is split into its high and low 16 bits and rejoined, so left is
                        // iArr[index] unchanged; for example 0x00410042 splits into 0x0041 and
                        // 0x0042 and rejoins as 0x00410042.
                        cArr[0] = (char) (iArr[state.index] >> 16);
                        cArr[1] = (char) iArr[state.index];
                        cArr[2] = (char) (iArr[state.index + 1] >> 16);
                        cArr[3] = (char) iArr[state.index + 1];
                        state.left = (cArr[0] << 16) + cArr[1];
                        state.right = (cArr[2] << 16) + cArr[3];
                        CipherState.permuteSchedule(keys);
                        // Sixteen Feistel rounds: the left half is XORed with the round key and
                        // passed through roundFunction, a reflective helper combines that result
                        // with state, and the halves rotate so the old right half becomes the new
                        // left.
                        for (int i2 = 0; i2 < 16; i2++) {
                            state.left ^= keys[i2];
                            int roundValue = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Object method = ReflectionRegistry.methodCache.get(1613117724);
                                if (method == null) {
                                    // TextUtils.lastIndexOf on an empty string returns -1, so
                                    // these arguments are 3 + 1 = 4 and 1611 + 1 = 1612, the same
                                    // class location used for the mapping method.
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(3
                                            - TextUtils.lastIndexOf("", '0', 0, 0),
                                            1611 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (65419 - TextUtils.indexOf("", "")));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) b1, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(1613117724, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The final swap undoes the last round's rotation before the two output
                        // whitening keys, keys[17] and keys[16], are XORed in.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keys[16];
                        state.left ^= keys[17];
                        int leftHalf = state.left;
                        int i2 = state.right;
                        cArr[0] = (char) (state.left >>> 16);
                        cArr[1] = (char) state.left;
                        cArr[2] = (char) (state.right >>> 16);
                        cArr[3] = (char) state.right;
                        CipherState.permuteSchedule(keys);
                        // Each two-int block yields four chars written at index * 2, so the output
                        // holds twice as many chars as iArr has ints, matching cArr2's size.
                        cArr2[state.index * 2] = cArr[0];
                        cArr2[state.index * 2 + 1] = cArr[1];
                        cArr2[state.index * 2 + 2] = cArr[2];
                        cArr2[state.index * 2 + 3] = cArr[3];
                        try {
                            // This call receives state twice, and state.index is changed nowhere
                            // else in the loop, so the loop ends only once this call has moved
                            // index to iArr.length or beyond.
                            Object[] args = {state, state};
                            Object method = ReflectionRegistry.methodCache.get(-1698675553);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 30;
                                int i4 = 904 - TextUtils.indexOf("", '0');
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetClass = (Class) ReflectionRegistry.loadClass(i3, i4,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 + 3), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first i chars of the output become the string; the rest of cArr2 is
                    // dropped.
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
            }
            // Reflective calls wrap failures in InvocationTargetException, so the underlying cause
            // is thrown when there is one and the caught throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from NAME_DATA into objArr[0].
    private static void buildName(int i, byte b, short s, Object[] objArr) {
        // The read position starts at i * 4 + 4 in NAME_DATA, and the running byte value starts at
        // s + 114.
        int i1 = i * 4 + 4;
        int i2 = s + 114;
        byte[] bArr = NAME_DATA;
        int i3 = b * 4;
        // The name is 1 - 4 * b bytes long; with b = 0, as at every call site here, that is a
        // single byte.
        byte[] bArr2 = new byte[1 - i3];
        int i4 = 0 - i3;
        int i5;
        if (bArr == null) {
            int i6 = i1;
            i6++;
            i5 = 0;
            i2 = i1 + i2;
            i1 = i6;
        } else {
            i5 = 0;
        }
        while (true) {
            // Each output byte is the running value; later bytes add the next NAME_DATA entry to
            // it, and the loop stops once position 0 - 4 * b has been written, so with b = 0 it
            // returns before reading NAME_DATA.
            bArr2[i5] = (byte) i2;
            int i6 = i5 + 1;
            if (i5 == i4) {
                // The String(byte[], int) constructor builds each char as the high byte 0 combined
                // with the unsigned byte value.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b1 = bArr[i1];
            i1++;
            i5 = i6;
            i2 = b1 + i2;
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so any Throwable is thrown as is without being
     * declared; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
