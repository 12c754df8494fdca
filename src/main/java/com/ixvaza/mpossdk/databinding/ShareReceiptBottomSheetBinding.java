/*
 * Binds the share-receipt bottom sheet layout, giving typed access to its root ConstraintLayout,
 * its methods RecyclerView and its title TextView. The two-argument `inflate` overload calls the
 * three-argument one, which inflates the layout, optionally attaches it and passes the view to
 * `bind`. `bind` looks up each child by id and builds the binding only when both are found.
 * Otherwise it builds an error message from `decryptString` output plus the missing id's resource
 * name and throws NullPointerException. `decryptString` resolves helper methods by reflection and
 * caches them in `ReflectionCache.methods`, taking their names from `decodeMethodName`.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through `bind`, because the constructor is private, so every field
 * holds a view found in one inflated layout.
 */
public final class ShareReceiptBottomSheetBinding {
    private static final byte[] nameTable = {};
    /**
     * Read by `decryptString` and masked with 7 there to produce the seed and start passed to
     * `decodeMethodName`.
     */
    private static final int nameSeed;
    /**
     * `decryptSeed` and `decryptCounter` are advanced only inside `decryptString`, each time as a
     * sum reduced modulo 128.
     */
    private static int decryptSeed;
    private static int decryptCounter;
    /**
     * `flowCounter` and `flowSeed` are shared by every binding method, and each call overwrites
     * one of them with the other plus a constant, modulo 128.
     */
    private static int flowCounter;
    private static int flowSeed;
    private static char cipherKey3;
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    /**
     * Private, so callers reach the root only through `getRoot` or `getRootView`.
     */
    private final ConstraintLayout rootView;
    /**
     * `bind` passes the same layout for this field and for `rootView`, so both refer to one
     * object.
     */
    public final ConstraintLayout sendReceiptBottomSheet;
    public final RecyclerView shareReceiptBsdRvMethods;
    public final TextView title;

    static {
        // With flowSeed starting at 1, the first `getRoot` call computes 1 + 67 = 68 and stores 68
        // % 128 = 68 in flowCounter.
        nameSeed = 161;
        decryptSeed = 0;
        decryptCounter = 1;
        flowCounter = 0;
        flowSeed = 1;
        cipherKey3 = '\u242d';
        cipherKey0 = '\ub187';
        cipherKey1 = '\uc0a9';
        cipherKey2 = '\uc56d';
    }

    /**
     * Returns the same object as `getRootView`, typed as a plain View, after updating flowCounter
     * from flowSeed.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = flowSeed + 67;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Stores the views that `bind` has already found, so no field set here is null.
     */
    private ShareReceiptBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout sendReceiptBottomSheet,
            RecyclerView shareReceiptBsdRvMethods, TextView title) {
        this.rootView = rootView;
        this.sendReceiptBottomSheet = sendReceiptBottomSheet;
        this.shareReceiptBsdRvMethods = shareReceiptBsdRvMethods;
        this.title = title;
    }

    /**
     * Updates flowCounter twice from the value of flowSeed read at entry, then returns the stored
     * root layout.
     */
    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int count = ShareReceiptBottomSheetBinding.flowSeed;
        int next = count + 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        count += 111;
        flowCounter = count % 128;
        int parity = count % 2;
        return rootView;
    }

    /**
     * Produces a layout that is not attached to any parent, so the caller must add the root
     * itself.
     */
    public static ShareReceiptBottomSheetBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int next = flowCounter + 61;
        flowSeed = next % 128;
        int parity = next % 2;
        // Passes a null parent and false, so nothing in the three-argument overload touches a
        // group.
        ShareReceiptBottomSheetBinding binding = inflate(inflater, null, false);
        int after = flowCounter + 67;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * When attachToParent is true, group must be non-null, because `group.addView` is called on
     * it.
     */
    public static ShareReceiptBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int i = 2 % 2;
        // Inflation always runs with attachToRoot false, and attaching is done by hand below, so
        // the returned view is always the layout root rather than the parent.
        View view = inflater.inflate(R.layout.share_receipt_bottom_sheet, group, false);
        if (attachToParent) {
            int next = flowSeed + 27;
            flowCounter = next % 128;
            int parity = next % 2;
            group.addView(view);
            int after = flowSeed + 39;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }
        // Any missing child makes `bind` throw here, after the view may already have been added to
        // the group.
        ShareReceiptBottomSheetBinding binding = bind(view);
        int next = flowCounter + 39;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 15 / 0;
        }
        return binding;
    }

    /**
     * Requires the root of the share_receipt_bottom_sheet layout; any other view fails the cast
     * below with ClassCastException.
     */
    public static ShareReceiptBottomSheetBinding bind(View view) {
        int i = 2 % 2;
        ConstraintLayout layout = (ConstraintLayout) view;
        int id = R.id.shareReceiptBsd_rv_methods;
        // `id` is reassigned before each lookup, so it holds whichever id was being searched when
        // a child turned out null, and that id is named in the error.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            int next = flowCounter + 103;
            flowSeed = next % 128;
            int parity = next % 2;
            // If the RecyclerView was missing, control skips this reassignment and the error names
            // `shareReceiptBsd_rv_methods`; if only the title is missing, it names `title`.
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root layout fills both the rootView and sendReceiptBottomSheet slots.
                ShareReceiptBottomSheetBinding binding = new ShareReceiptBottomSheetBinding(layout, layout, recyclerView,
                        textView);
                int after = flowSeed + 109;
                flowCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return binding;
            }
        }
        // `getResourceName` returns the full package:type/entry form of the missing id, which
        // becomes the end of the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int length = 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(length, encoded, result);
        // The decrypted prefix is interned and the resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts the encoded chars pairwise in 16 rounds and stores the first `length` chars in result[0].
    private static void decryptString(int length, char[] encoded, Object[] result) {
        // Every Throwable, checked ones included, is rethrown unchanged through `sneakyThrow`, so
        // callers see the original exception type.
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            // The output has the same length as the input, and `length` later selects how much of
            // it becomes the string.
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            // Each pass consumes two chars, so an odd-length input would index past the end at
            // `state.index + 1`.
            while (state.index < encoded.length) {
                int next = decryptSeed + 49;
                decryptCounter = next % 128;
                int parity = next % 2;
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // `sum` starts at a fixed value and drops by a fixed step after every round, so
                // each of the 16 rounds mixes in a different value.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    attempt: {
                        if (round < 16) {
                            int step = decryptSeed + 75;
                            decryptCounter = step % 128;
                            int stepParity = step % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Because `+` binds tighter than `^`, this is `(low + sum)` XORed with
                            // `((low << 4) + k)`, where k keeps only the low 16 bits of the key
                            // XOR the long constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (cipherKey0 ^ 0x82521d3608fd4743L);
                            int shifted = low >>> 5;
                            char key = ShareReceiptBottomSheetBinding.cipherKey1;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Both half-rounds use the same cache key, so the class loading
                                // and name decoding run only on the first miss, and later lookups
                                // reuse the stored Method.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(13
                                            - TextUtils.getOffsetAfter("", 0),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1501,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte seed = (byte) (nameSeed & 7);
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, start, (byte) start, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620,
                                            method);
                                }
                                // A static method is invoked with a null receiver; its char result
                                // becomes the new high half.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break attempt;
                            }
                            // The high half is replaced before the low half is mixed, so the
                            // second half-round uses the value just computed.
                            pair[1] = charValue;
                            char first = pair[0];
                            int mixed2 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (cipherKey2 ^ 0x82521d3608fd4743L);
                            int shifted2 = charValue >>> 5;
                            char key2 = ShareReceiptBottomSheetBinding.cipherKey3;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) first;
                                // The lookup uses the same key as the first half-round, so it
                                // normally hits the entry stored there.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 13, 1501 - Color.red(0),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte seed = (byte) (nameSeed & 7);
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, start, (byte) start, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620,
                                            method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break attempt;
                            }
                            pair[0] = charValue1;
                            // With sum and round updated, `continue` starts the next round on the
                            // new pair.
                            sum -= 40503;
                            round++;
                            int after = decryptSeed + 33;
                            decryptCounter = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }
                        // Once round reaches 16, the finished pair is written at the current
                        // position before the state is handed to the second cached method.
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            // The same CipherState is passed as both arguments, under a separate
                            // cache key from the per-round method.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 57, 1543 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte seed = (byte) 0;
                                byte start = (byte) seed;
                                Object[] name = new Object[1];
                                decodeMethodName(seed, start, (byte) start, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves only the inner loop; the outer loop then tests `state.index`
                            // again.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // A reflective failure arrives wrapped, so its cause is rethrown when present;
                    // otherwise the Throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first `length` decoded chars form the string, and the remaining chars are
            // dropped.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(short seed, int start, byte count, Object[] result) {
        // The output buffer holds `last + 1` bytes, so a count of 0 produces a one-byte name.
        int last = count * 3;
        int index = 4 - start * 3;
        byte[] table = nameTable;
        // The first byte written is derived from the seed alone; each later byte subtracts the
        // next table entry from the previous value.
        int value = seed * 4 + 107;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The loop writes before it tests, so the byte at position `last` is stored before
            // returning.
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated hibyte constructor with 0 maps each byte to the char with that
                // value in its low 8 bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            // The subtraction wraps in int arithmetic, and the byte cast on write keeps only its
            // low 8 bits.
            value += -table[index];
            index++;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as-is; the
     * RuntimeException return type lets callers write `throw sneakyThrow(...)` and satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
