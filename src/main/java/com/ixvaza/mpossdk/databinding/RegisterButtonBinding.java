/*
 * Wraps the register_button layout, whose root is a LinearLayout holding an AppCompatTextView with
 * id signUpButton. inflate builds the view tree with the parent used only for layout parameters,
 * adds it to the parent when asked, and hands the root to bind, which looks up the child and calls
 * the private constructor. When the child is missing, bind builds an error message with
 * decodeString, which resolves helper methods reflectively through ReflectionCache and
 * decodeTableString, then appends the resource name and throws NullPointerException. The public
 * methods also update the static counters stateA and stateB, so calls on any instance or thread
 * touch the same shared values.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class RegisterButtonBinding {
    private static final byte[] encodedBytes = {};
    private static final int keyLength = 40;
    /**
     * mutationCounterA and mutationCounterB are touched only by decodeString: each step adds a
     * constant to one and stores the sum modulo 128 in the other, so both stay in 0..127.
     */
    private static int mutationCounterA = 0;
    private static int mutationCounterB = 1;
    /**
     * Shared by all instances: each step stores (other counter + constant) % 128, and some
     * branches test the parity of that sum. Example: stateA 0 in getRootLayout gives 0 + 87 = 87,
     * so stateB becomes 87 and the odd sum skips the branch at the throw.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed through the same reflected int-to-Character method as charTable; the resulting
     * decodedKey serves as the row width in decodeString's table lookups.
     */
    private static char keyChar = '\u50bd';
    /**
     * Each entry is mapped through a reflected method before use; a null table skips that mapping.
     */
    private static char[] charTable = {};
    /**
     * When built by bind, rootView and buttonSignUp hold the same LinearLayout instance.
     */
    private final LinearLayout rootView;
    public final LinearLayout buttonSignUp;
    public final AppCompatTextView signUpButton;

    /**
     * Returns the same object as getRootLayout; the counter updates around the call do not change
     * the result.
     */
    public final View getRoot() {
        int parity = 2 % 2;
        int nextState = stateB + 59;
        stateA = nextState % 128;
        int parityCheck = nextState % 2;
        LinearLayout root = getRootLayout();
        int nextState2 = stateB + 57;
        stateA = nextState2 % 128;
        int parityCheck2 = nextState2 % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind, which first checks that the sign-up text view
     * exists.
     */
    private RegisterButtonBinding(LinearLayout rootView, LinearLayout buttonSignUp, AppCompatTextView signUpButton) {
        this.rootView = rootView;
        this.buttonSignUp = buttonSignUp;
        this.signUpButton = signUpButton;
    }

    public final LinearLayout getRootLayout() {
        int parity = 2 % 2;
        int next = stateA + 87;
        int nextMasked = next % 128;
        stateB = nextMasked;
        // Entered only when stateA + 87 is even, that is when stateA is odd; otherwise rootView is
        // returned after stateA is set to (stateB + 39) % 128, e.g. 87 + 39 = 126.
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout layout = this.rootView;
        nextMasked += 39;
        stateA = nextMasked % 128;
        int parityCheck = nextMasked % 2;
        return layout;
    }

    /**
     * Passes a null parent, and the attach flag is the parity of stateA + 13: stateA 0 gives 13,
     * which is odd, so nothing is attached.
     */
    public static RegisterButtonBinding inflate(LayoutInflater inflater) {
        int parity = 2 % 2;
        int next = stateA + 13;
        stateB = next % 128;
        RegisterButtonBinding binding = inflate(inflater, null, next % 2 == 0);
        int next2 = stateA + 125;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static RegisterButtonBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int parity = 2 % 2;
        // Inflating with attachToRoot false lets group supply layout parameters while returning
        // the inflated root itself rather than group, which is the view bind needs.
        View view = inflater.inflate(R.layout.register_button, group, false);
        // Attaching needs a non-null group; the view is added by hand after inflation.
        if (attachToParent) {
            int next = stateA + 79;
            stateB = next % 128;
            if (next % 2 == 0) {
                group.addView(view);
                int ignored = 95 / 0;
            } else {
                group.addView(view);
            }
        }
        RegisterButtonBinding binding = bind(view);
        int next2 = stateA + 41;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return binding;
    }

    public static RegisterButtonBinding bind(View view) {
        int parity = 2 % 2;
        int next = stateA + 95;
        stateB = next % 128;
        int parityCheck = next % 2;
        // The cast requires the passed view to be the layout's LinearLayout root; any other view
        // type throws ClassCastException.
        LinearLayout layout = (LinearLayout) view;
        int signUpButtonId = R.id.signUpButton;
        // findChildViewById searches only below view and returns null when no descendant has the
        // id.
        AppCompatTextView signUpView = (AppCompatTextView) ViewBindings.findChildViewById(view, signUpButtonId);
        if (signUpView != null) {
            // The root is passed twice, so rootView and buttonSignUp alias the same layout.
            RegisterButtonBinding binding = new RegisterButtonBinding(layout, layout, signUpView);
            int next2 = stateA + 39;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return binding;
        }
        // Failure path: getResourceName gives the full name of the missing id, which is appended
        // to the decoded message text.
        String resourceName = view.getResources().getResourceName(signUpButtonId);
        char[] emptyChars = {};
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 100; Color.green(0) is 0,
        // so colorOffset is 31, which decodeString takes as its output length.
        byte offset = (byte) (100 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        int colorOffset = Color.green(0) + 31;
        Object[] decoded = new Object[1];
        decodeString(emptyChars, offset, colorOffset, decoded);
        // Interning returns the canonical instance of the decoded text before the resource name is
        // appended.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string: digraph substitution over a char table, then XOR with a fixed mask.
    private static void decodeString(char[] input, byte key, int length, Object[] result) {
        try {
            int parity = 2 % 2;
            // Carries the pair position, the two current characters and their rows and columns
            // between the reflected helper calls.
            CipherState state = new CipherState();
            char[] table = charTable;
            Throwable failure;
            l1: {
                // Each char of charTable is mapped through a reflected static int-to-Character
                // method into a fresh array, leaving the static table unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] copied = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char decodedKey;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached under a fixed integer key, so resolution
                            // through resolveClass and decodeTableString runs only while the cache
                            // holds no entry.
                            Object cached = ReflectionCache.methodCache.get(-575367556);
                            if (cached == null) {
                                Class reflectedClass = (Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0,
                                        0) + 18, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1285,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 7696));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameHolder = new Object[1];
                                decodeTableString(first, second, (byte) (second + 1), nameHolder);
                                cached = reflectedClass.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, cached);
                            }
                            decodedKey = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable reflectError) {
                            // Reflection failures leave the labelled block; the code after it
                            // rethrows the cause when there is one, else the failure itself.
                            failure = reflectError;
                            break l1;
                        }
                        copied[j] = decodedKey;
                    }
                    table = copied;
                }
                // keyChar goes through the same mapping; the resulting decodedKey is the row width
                // in every index calculation below.
                char c = keyChar;
                char decodedKey;
                try {
                    Object[] args = {(int) c};
                    Object cached = ReflectionCache.methodCache.get(-575367556);
                    if (cached == null) {
                        Class reflectedClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize()
                                >> 8) + 18, 1285 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (7694 - android.os.Process.getGidForName("")));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameHolder = new Object[1];
                        decodeTableString(first, second, (byte) (second + 1), nameHolder);
                        cached = reflectedClass.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, cached);
                    }
                    decodedKey = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable reflectError) {
                    failure = reflectError;
                    break l1;
                }
                char[] output = new char[length];
                int index;
                // With an odd length the last character has no partner, so it is decoded alone and
                // index shrinks to the paired prefix; the branch is picked by the parity of
                // mutationCounterA + 75.
                if (length % 2 != 0) {
                    int next = mutationCounterA + 75;
                    mutationCounterB = next % 128;
                    if (next % 2 == 0) {
                        index = length + 58;
                        output[index] = (char) (input[index] % key);
                    } else {
                        index = length - 1;
                        output[index] = (char) (input[index] - key);
                    }
                } else {
                    // Even length: every character belongs to a pair.
                    index = length;
                }
                if (index > 1) {
                    int shift = mutationCounterB + 57;
                    mutationCounterA = shift % 128;
                    int shiftParity = shift % 2;
                    state.position = 0;
                    // Characters are consumed two at a time; state.position advances by 2 at the
                    // end of each pass.
                    while (state.position < index) {
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // A pair of identical characters needs no table lookup; each char is
                        // simply shifted down by key.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - key);
                            output[state.position + 1] = (char) (state.secondChar - key);
                        } else {
                            int matched;
                            try {
                                // The reflected helper is handed state and decodedKey; its int
                                // result, together with the row fields in state, decides which of
                                // three lookup rules applies.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) decodedKey;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) decodedKey;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) decodedKey;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) decodedKey;
                                args[1] = state;
                                args[0] = state;
                                Object cached = ReflectionCache.methodCache.get(33825412);
                                if (cached == null) {
                                    int firstIndex = TextUtils.indexOf("", "") + 4;
                                    int secondIndex = 1612 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float floatValue = TypedValue.complexToFloat(0);
                                    Class reflectedClass = (Class) ReflectionCache.resolveClass(firstIndex, secondIndex,
                                            (char) ((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)
                                            + 65419));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameHolder = new Object[1];
                                    decodeTableString(first, second, (byte) second, nameHolder);
                                    cached = reflectedClass.getMethod((String) nameHolder[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, cached);
                                }
                                matched = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable reflectError) {
                                // Unlike the other helpers, failures here do not go through the
                                // labelled block: the invocation's cause, when present, is
                                // rethrown at once.
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            // Matching case: a second reflected helper computes the first index,
                            // while the second index is row * width + column for the second
                            // character.
                            if (matched == state.secondColumn) {
                                int shift2 = mutationCounterB + 59;
                                mutationCounterA = shift2 % 128;
                                int shift2Parity = shift2 % 2;
                                int index1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) decodedKey;
                                    args[8] = state;
                                    args[7] = (int) decodedKey;
                                    args[6] = (int) decodedKey;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) decodedKey;
                                    args[2] = (int) decodedKey;
                                    args[1] = state;
                                    args[0] = state;
                                    Object cached = ReflectionCache.methodCache.get(1801869758);
                                    if (cached == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int firstIndex = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int secondIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
                                        float floatValue = TypedValue.complexToFloat(0);
                                        cached = ((Class) ReflectionCache.resolveClass(firstIndex, secondIndex,
                                                (char) ((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)
                                                + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758,
                                                cached);
                                    }
                                    index1 = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable reflectError) {
                                    failure = reflectError;
                                    break l1;
                                }
                                int index2 = state.secondRow * decodedKey + state.secondColumn;
                                output[state.position] = table[index1];
                                output[state.position + 1] = table[index2];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one step left with wrap-around,
                                // since adding width - 1 modulo width subtracts one; with width 5,
                                // column 0 becomes (0 + 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + decodedKey - 1) % decodedKey;
                                state.secondColumn = (state.secondColumn + decodedKey - 1) % decodedKey;
                                int index1 = state.firstRow * decodedKey + state.firstColumn;
                                int index2 = state.secondRow * decodedKey + state.secondColumn;
                                output[state.position] = table[index1];
                                output[state.position + 1] = table[index2];
                            } else {
                                // Otherwise the two characters swap columns and keep their rows;
                                // with width 5, rows 1 and 3 and columns 2 and 4 give indices
                                // 1*5+4 = 9 and 3*5+2 = 17.
                                int index1 = state.firstRow * decodedKey + state.secondColumn;
                                int index2 = state.secondRow * decodedKey + state.firstColumn;
                                output[state.position] = table[index1];
                                output[state.position + 1] = table[index2];
                            }
                        }
                        state.position += 2;
                    }
                }
                // The XOR runs over every output char after the pair step, including a lone last
                // character.
                for (int k = 0; k < length; k++) {
                    output[k] ^= 0x359a;
                }
                // The decoded text is returned through result[0], the same out-parameter style
                // decodeTableString uses.
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rebuilds a reflective method name from the encoded byte table.
    private static void decodeTableString(byte base, byte offset, short factor, Object[] result) {
        // The first output byte is 109 - factor * 6; each later byte adds the next source byte,
        // read from index base * 4 + 4 onward, to the running value.
        int value = 109 - factor * 6;
        int pos = base * 4 + 4;
        int end = offset * 4;
        byte[] source = encodedBytes;
        // Output length is 1 - offset * 4, so offset 0, which every caller here passes, yields one
        // byte and the loop returns before reading source.
        byte[] out = new byte[1 - end];
        int limit = 0 - end;
        int outIndex = -1;
        // With a null source the start value also absorbs pos, which is then advanced.
        if (source == null) {
            value = pos++ + value;
        }
        while (true) {
            outIndex++;
            out[outIndex] = (byte) value;
            if (outIndex == limit) {
                // This String constructor turns each byte into a char whose high byte is 0.
                result[0] = new String(out, 0);
                return;
            }
            byte next = source[pos];
            pos++;
            value += next;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
