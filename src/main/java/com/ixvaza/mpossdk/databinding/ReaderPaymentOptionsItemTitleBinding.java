/*
 * Holds the root FrameLayout and the single AppCompatTextView of the
 * reader_payment_options_item_title layout, built either by inflating that layout or by binding a
 * view that already exists. The one-argument inflate passes a null parent to the three-argument
 * inflate. That method inflates without attaching, adds the view to the parent only when asked,
 * and hands the view to bind. bind finds the text view by id; when it is absent, bind builds an
 * exception message from decodeString output joined with the resource name of the missing id.
 * decodeString and decodeName resolve helper methods through the MethodCache.methods map and turn
 * pairs of characters into text with a table and key, while the static counters callState,
 * callRound, decodeState and decodeRound change on each call and steer which branch runs.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.MethodCache;
import androidx.viewbinding.ViewBindings;

public final class ReaderPaymentOptionsItemTitleBinding {
    /**
     * Source of the per-byte increments that decodeName adds to its running value when it builds a
     * name longer than one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Rolling counters kept modulo 128 for decodeString: each step adds a constant to one counter
     * and stores the sum in the other, and the parity of that sum picks a branch.
     */
    private static int decodeState;
    private static int decodeRound;
    /**
     * Same scheme as the decode counters, used by getRoot, getRootLayout, inflate and bind.
     */
    private static int callState;
    private static int callRound;
    /**
     * Passed through a reflected int-to-char method in decodeString; the result is the row width
     * of the table, so a cell sits at row * width + column.
     */
    private static char cipherKey;
    /**
     * Character table read by row and column in decodeString; its entries are mapped through the
     * same reflected method before any lookup.
     */
    private static char[] cipherTable;
    /**
     * Root of the inflated layout, always the view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    /**
     * Set only by bind, and only after the lookup by id has found the view.
     */
    public final AppCompatTextView tvPaymentOptionsText;

    static {
        // Starting values: with callState at 0, the first getRoot call computes 0 + 99 = 99, which
        // is odd, so it returns through getRootLayout.
        nameSeed = 165;
        decodeState = 0;
        decodeRound = 1;
        callState = 0;
        callRound = 1;
        cipherKey = '\u50bd';
        cipherTable = new char[]{};
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View; it first stores (callState
     * + 99) % 128 in callRound.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = callState + 99;
        callRound = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Reads callState once and derives two sums from it, callState + 17 and then callState + 31,
     * storing each in callRound modulo 128. Example: with callState 0 the sums are 17 and 31, both
     * odd, so rootView is returned.
     */
    public final FrameLayout getRootLayout() {
        int i = 2 % 2;
        int state = callState;
        int next = state + 17;
        callRound = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        FrameLayout rootView = this.rootView;
        state += 31;
        callRound = state % 128;
        if (state % 2 == 0) {
            int crash = 9 / 0;
        }
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which checks that the text view exists first.
     */
    private ReaderPaymentOptionsItemTitleBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.tvPaymentOptionsText = appCompatTextView;
    }

    /**
     * The attach flag passed on is derived from the counters. Example: with callRound 1, next is
     * 72, which is even, so attach is false and the view is not added anywhere.
     */
    public static ReaderPaymentOptionsItemTitleBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int next = callRound + 71;
        callState = next % 128;
        ReaderPaymentOptionsItemTitleBinding binding = inflate(layoutInflater, null, next % 2 != 0);
        int after = callState + 47;
        callRound = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static ReaderPaymentOptionsItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // instead of the parent, which is what bind needs; the parent, when given, supplies layout
        // parameters only.
        View inflate = layoutInflater.inflate(R.layout.reader_payment_options_item_title, viewGroup, false);
        if (z) {
            int next = callState + 7;
            callRound = next % 128;
            int parity = next % 2;
            // Precondition: viewGroup must be non-null whenever z is true, because the view is
            // added to it directly here.
            viewGroup.addView(inflate);
            int after = callRound + 91;
            callState = after % 128;
            int afterParity = after % 2;
        }
        // The result is bound whether or not it was attached, so the caller always gets the layout
        // root wrapped.
        return bind(inflate);
    }

    /**
     * Wraps view and its tv_paymentOptionsText child in a new binding. Precondition: view must
     * itself be a FrameLayout, or the cast below throws ClassCastException.
     */
    public static ReaderPaymentOptionsItemTitleBinding bind(View view) {
        int i = 2 % 2;
        int next = callState + 75;
        callRound = next % 128;
        int viewId;
        // The labeled block lets a failed lookup jump with break to the error path after it; a
        // successful lookup returns from inside the block.
        missing: {
            AppCompatTextView appCompatTextView;
            if (next % 2 == 0) {
                viewId = R.id.tv_paymentOptionsText;
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                int crash = 2 / 0;
                if (appCompatTextView == null) {
                    break missing;
                }
            } else {
                viewId = R.id.tv_paymentOptionsText;
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatTextView == null) {
                    break missing;
                }
            }
            // The root is the passed view itself, not a child, so the cast applies to view
            // directly.
            FrameLayout frameLayout = (FrameLayout) view;
            ReaderPaymentOptionsItemTitleBinding binding = new ReaderPaymentOptionsItemTitleBinding(frameLayout, appCompatTextView);
            int after = callState + 27;
            callRound = after % 128;
            int afterParity = after % 2;
            return binding;
        }
        // The entry name of the id that was not found, so the message says which view is missing.
        String resourceName = view.getResources().getResourceName(viewId);
        char[] encoded = {};
        byte offset = (byte) (TextUtils.getOffsetAfter("", 0) + 88);
        float minVolume = AudioTrack.getMinVolume();
        // length is 31 minus the sign of AudioTrack.getMinVolume(): 31 when that value is 0.0 and
        // 30 when it is positive.
        int length = 31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // decodeString returns nothing; it places its String in result[0].
        decodeString(encoded, offset, length, result);
        // The decoded text is interned, then the resource name is appended, and the combined text
        // becomes the NullPointerException message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through a character-pair substitution table.
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            // Each reflective call that fails stores its Throwable in failure and leaves this
            // block; the success path returns from inside it.
            failed: {
                // The mapped copy replaces table for all lookups below; the original cipherTable
                // array is left as it was.
                if (table != null) {
                    int next = decodeRound + 41;
                    decodeState = next % 128;
                    int tableLength;
                    char[] mapped;
                    int index;
                    if (next % 2 != 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 0;
                    }
                    for (; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // Resolved methods are cached in MethodCache.methods under a fixed
                            // integer key, so the class load and name lookup happen only on first
                            // use and later calls reuse the stored Method.
                            Object method = MethodCache.methods.get(-575367556);
                            if (method == null) {
                                Class cipherClass = (Class) MethodCache.loadClass(17
                                        - android.os.Process.getGidForName(""), 1285 - Color.alpha(0),
                                        (char) (7695 - Drawable.resolveOpacity(0, 0)));
                                byte seed = (byte) 0;
                                byte nameStep = (byte) seed;
                                Object[] name = new Object[1];
                                // With a count of 0, decodeName returns a one-character name.
                                decodeName(seed, nameStep, (byte) nameStep, name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(-575367556, method);
                            }
                            // Invoked statically with a null receiver; the boxed result is unboxed
                            // to char.
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        mapped[index] = mappedEntry;
                    }
                    table = mapped;
                }
                // The key goes through the same cached method as the table entries, giving
                // keyValue, the table width used in every index below.
                char key = cipherKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.methods.get(-575367556);
                    if (method == null) {
                        Class cipherClass = (Class) MethodCache.loadClass(18
                                - (android.os.Process.myTid() >> 22), 1284 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (Drawable.resolveOpacity(0, 0) + 7695));
                        byte seed = (byte) 0;
                        byte nameStep = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, nameStep, (byte) nameStep, name);
                        method = cipherClass.getMethod((String) name[0], int.class);
                        MethodCache.methods.put(-575367556, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                char[] chars = new char[length];
                int pairLength;
                // An odd length leaves a last character without a partner, so it is handled alone
                // by subtracting offset. Example: length 31 gives pairLength 30, and chars[30] =
                // encoded[30] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    chars[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int next = decodeRound + 31;
                    decodeState = next % 128;
                    int parity = next % 2;
                    state.position = 0;
                    // state.position moves through the encoded array two characters per step, and
                    // state also carries the row and column fields used in the cases below.
                    while (state.position < pairLength) {
                        int round = decodeRound + 15;
                        decodeState = round % 128;
                        int roundParity = round % 2;
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // A pair of identical characters needs no table lookup; each has offset
                        // subtracted.
                        if (state.first == state.second) {
                            chars[state.position] = (char) (state.first - offset);
                            chars[state.position + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                // This reflected call receives state and keyValue; the column it
                                // returns is compared with state.secondColumn to choose among
                                // three cases.
                                Object method = MethodCache.methods.get(33825412);
                                if (method == null) {
                                    Class cipherClass = (Class) MethodCache.loadClass(View.MeasureSpec.getSize(0)
                                            + 4, Gravity.getAbsoluteGravity(0, 0) + 1612,
                                            (char) (KeyEvent.normalizeMetaState(0) + 65419));
                                    byte seed = (byte) 0;
                                    byte nameStep = (byte) (seed + 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, nameStep, (byte) (nameStep - 1), name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    MethodCache.methods.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            // Same column: the first index comes from a further reflected call,
                            // and the second is read straight from the row and column in state.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(1801869758);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) MethodCache.loadClass((elapsedRealtimeNanos < 0L
                                                ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16, Color.red(0) + 38,
                                                (char) (Color.argb(0, 0, 0, 0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCache.methods.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                // Row-major index; example: row 2, column 1 and width 5 give 2 * 5
                                // + 1 = 11.
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                chars[state.position] = table[firstIndex];
                                chars[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: adding keyValue - 1 before the modulo moves each
                                // column one step left with wraparound and without going negative;
                                // with width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                chars[state.position] = table[firstIndex];
                                chars[state.position + 1] = table[secondIndex];
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other character's column.
                                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                                chars[state.position] = table[firstIndex];
                                chars[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int finish = decodeRound + 115;
                decodeState = finish % 128;
                if (finish % 2 != 0) {
                    int filler = 2 % 4;
                }
                // decodeState does not change in this loop, so round has the same parity on every
                // pass: either each character is XORed with 0x359a, or only positions 0, 9, 18 and
                // so on are XORed with 0x3ab1.
                int position = 0;
                while (position < length) {
                    int round = decodeState + 69;
                    decodeRound = round % 128;
                    if (round % 2 == 0) {
                        chars[position] ^= 0x3ab1;
                        position += 9;
                        continue;
                    }
                    chars[position] ^= 0x359a;
                    position++;
                }
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any checked Throwable escape even though this method declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the embedded byte table.
    private static void decodeName(short seed, byte step, byte count, Object[] result) {
        int index = 4 - seed * 4;
        int scaledCount = count * 4;
        int value = step * 6 + 103;
        byte[] source = nameBytes;
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int position;
        if (source == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte constructor of String sets the top byte of each char to 0, so each
                // byte becomes one char of value 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable propagate undeclared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
