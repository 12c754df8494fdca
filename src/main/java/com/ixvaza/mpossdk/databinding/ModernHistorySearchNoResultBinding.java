/*
 * Binds a layout rooted in a LinearLayout that holds two TextViews, and builds the message thrown
 * when a child view is missing. Callers reach bind either directly or through inflate, which
 * inflates the layout, optionally adds it to a parent, then binds it. bind looks up each child by
 * id; if one is absent, it decodes a text prefix with decodeString, appends the missing id's
 * resource name, and throws NullPointerException. decodeString loads its per-character helpers by
 * reflection, caches them in ReflectionCache, and gets their method names from decodeBytes. Every
 * method also advances shared static counters, each kept in 0..127 by a modulo 128 step.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistorySearchNoResultBinding {
    /**
     * Step table for decodeBytes; its first element also feeds the byte arguments used to decode
     * the reflected method names.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteKey;
    /**
     * Counter pair updated only inside decodeString, each value reduced modulo 128.
     */
    private static int decodeBranchSeed;
    private static int decodeBranchState;
    /**
     * Counter pair shared by getRoot, getRootLayout, inflate and bind; every update adds a
     * constant and reduces modulo 128, so each call shifts the state seen by later calls.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Passed as the second int argument to the reflected per-character method for every decoded
     * character.
     */
    private static int charKey;
    private final LinearLayout rootView;
    public final TextView searchTransactionNotFoundTip;
    public final TextView transactionsNotfound;

    static {
        byteKey = 99;
        decodeBranchSeed = 0;
        decodeBranchState = 1;
        branchSeed = 0;
        branchState = 1;
        charKey = 1640644335;
    }

    /**
     * Delegates to getRootLayout. With the initial branchState of 1, 1 + 105 = 106 is even, so the
     * call takes the path that returns the layout.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = branchState + 105;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout rootLayout2 = getRootLayout();
        int i3 = branchState + 15;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return rootLayout2;
    }

    /**
     * Private, so bind is the only way an instance is created, and only after both TextViews are
     * found.
     */
    private ModernHistorySearchNoResultBinding(LinearLayout rootView, TextView searchTransactionNotFoundTip, TextView transactionsNotfound) {
        this.rootView = rootView;
        this.searchTransactionNotFoundTip = searchTransactionNotFoundTip;
        this.transactionsNotfound = transactionsNotfound;
    }

    /**
     * With the initial branchSeed of 0, i2 = 13 is odd, so execution passes the first check. Then
     * i3 = 13 + 121 = 134 sets branchSeed to 6; 134 is even, so the stored root is returned.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = branchSeed + 13;
        int i3 = i2 % 128;
        branchState = i3;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout linearLayout2 = this.rootView;
        i3 += 121;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 9 / 0;
        }
        return linearLayout2;
    }

    /**
     * Inflates without a parent and without attaching, so the returned root has no layout
     * parameters from a container.
     */
    public static ModernHistorySearchNoResultBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = branchSeed + 107;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return inflate(inflater, null, false);
    }

    public static ModernHistorySearchNoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        // The layout is always inflated unattached; attachment happens below through addView. A
        // true attachToParent therefore needs a non-null parent.
        View inflate = inflater.inflate(R.layout.modern_history_search_no_result, parent, false);
        if (attachToParent) {
            int i4 = branchSeed + 17;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            parent.addView(inflate);
        }
        // Binding runs after any attachment, so a missing child still throws even though the view
        // was already added to the parent.
        ModernHistorySearchNoResultBinding bind = bind(inflate);
        int i6 = branchSeed + 91;
        branchState = i6 % 128;
        int i7 = i6 % 2;
        return bind;
    }

    public static ModernHistorySearchNoResultBinding bind(View rootView) {
        int i = 2 % 2;
        // i2 always holds the id of the view being looked up, so the failure path below reports
        // the first id that was not found.
        int i2 = R.id.searchTransactionNotFoundTip;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i2);
        if (textView != null) {
            int i3 = branchSeed + 115;
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.transactionsNotfound);
                throw null;
            }
            // Reassigned before the second lookup, so a missing transactionsNotfound is the id
            // named in the exception.
            i2 = R.id.transactionsNotfound;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i2);
            if (textView2 != null) {
                // The root is cast to LinearLayout, so binding a view of another type fails with
                // ClassCastException rather than NullPointerException.
                ModernHistorySearchNoResultBinding modernHistorySearchNoResultBinding = new ModernHistorySearchNoResultBinding((LinearLayout) rootView, textView, textView2);
                int i6 = branchState + 93;
                branchSeed = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 45 / 0;
                }
                return modernHistorySearchNoResultBinding;
            }
        }
        // Resource name of the missing id; it becomes the suffix of the exception message.
        String resourceName = rootView.getResources().getResourceName(i2);
        // An empty range makes indexOf return -1, so length is 31. The shift of the maximum key
        // code is 0, giving offset 154, and normalizeMetaState(0) is 0, giving shift 22.
        int length = TextUtils.indexOf("", '0', 0, 0) + 32;
        int offset = 154 - (KeyEvent.getMaxKeyCode() >> 16);
        int shift = 22 - KeyEvent.normalizeMetaState(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, offset, true, shift, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int n, int n2, boolean bl, int n3, char[] cArray, Object[] objectArray) {
        try {
            int n0 = 2 % 2;
            // Carries index, value and shift between this method and the reflected helpers, which
            // receive it as their Object arguments.
            DecodeState state = new DecodeState();
            char[] cArray3 = new char[n];
            state.index = 0;
            int n4 = decodeBranchSeed + 79;
            decodeBranchState = n4 % 128;
            int n5 = n4 % 2;
            Throwable error;
            outer: while (true) {
                // All characters have been mapped; the remaining steps reorder the buffer and
                // publish the result.
                if (state.index >= n) {
                    // Rotates left by n3. For n = 5 and shift 2, "abcde" becomes "cdeab": the
                    // first two characters go to the end and the rest move to the front. n3 must
                    // not exceed n, or arraycopy throws.
                    if (n3 > 0) {
                        int n6 = decodeBranchSeed + 121;
                        decodeBranchState = n6 % 128;
                        int n7 = n6 % 2;
                        state.shift = n3;
                        char[] cArray2 = new char[n];
                        System.arraycopy(cArray3, 0, cArray2, 0, n);
                        System.arraycopy(cArray2, 0, cArray3, n - state.shift, state.shift);
                        System.arraycopy(cArray2, state.shift, cArray3, 0, n - state.shift);
                    }
                    // Reverses the buffer. Nothing in this loop increments state.index itself, so
                    // progress depends on the reflected call changing it.
                    if (bl) {
                        char[] cArray2 = new char[n];
                        state.index = 0;
                        while (state.index < n) {
                            cArray2[state.index] = cArray3[n - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // The Method is resolved once and stored under a fixed key; later
                                // calls, including the step at the end of the main loop, reuse it.
                                Object cached = ReflectionCache.methods.get(-1901586004);
                                if (cached == null) {
                                    Class targetClass = (Class) ReflectionCache.resolveClass(39 - Color.green(0),
                                            TextUtils.indexOf("", "", 0, 0) + 407,
                                            (char) TextUtils.getTrimmedLength(""));
                                    byte first = (byte) (encodedBytes[0] - 1);
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) second, name);
                                    cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break outer;
                            }
                        }
                        cArray3 = cArray2;
                    }
                    objectArray[0] = new String(cArray3);
                    return;
                }
                // Each output character starts as the input character plus n2. The reflected
                // method, given that value and charKey, returns the Character that replaces it.
                state.value = cArray[state.index];
                cArray3[state.index] = (char) (n2 + state.value);
                int position = state.index;
                char c = cArray3[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object cached = ReflectionCache.methods.get(-697320721);
                    if (cached == null) {
                        int classLength = TextUtils.lastIndexOf("", '0', 0) + 5;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class targetClass = (Class) ReflectionCache.resolveClass(classLength,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 304,
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte first = encodedBytes[0];
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeBytes(second, (byte) second, (byte) first, name);
                        cached = targetClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                cArray3[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object cached = ReflectionCache.methods.get(-1901586004);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0) + 39,
                                406 - MotionEvent.axisFromString(""),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte first = (byte) (encodedBytes[0] - 1);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // As in the reversal loop, only the reflected call can advance state.index
                    // before the next pass of the loop.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the cause is rethrown when present to surface the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked ones included, escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from encodedBytes into objectArray[0].
    private static void decodeBytes(short n, short n2, short n3, Object[] objectArray) {
        // Builds last + 1 = n * 3 + 1 bytes. The first byte is 73 - n3, and each later byte adds
        // the next step from encodedBytes, starting at index n2 * 3 + 4. For n = 1, n2 = 0, n3 = 0
        // the output is 73 followed by running sums with encodedBytes[4], [5] and [6].
        int n4 = n2 * 3 + 4;
        int last = n * 3;
        int n7 = 73 - n3;
        byte[] byArray2 = encodedBytes;
        byte[] byArray = new byte[last + 1];
        int n5 = -1;
        if (byArray2 == null) {
            n7 = n4++ + last;
        }
        while (true) {
            n5++;
            byArray[n5] = (byte) n7;
            if (n5 == last) {
                // With a high byte of 0, this String constructor maps each byte to a char in
                // 0..255.
                objectArray[0] = new String(byArray, 0);
                return;
            }
            byte step = byArray2[n4];
            n4++;
            n7 += step;
        }
    }

    /**
     * The unchecked generic cast lets the compiler treat th as type T, so the caller can throw
     * checked exceptions undeclared; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
