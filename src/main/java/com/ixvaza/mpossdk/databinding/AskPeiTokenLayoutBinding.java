/*
 * Binds the four child views of a ConstraintLayout root into final fields: two buttons, a title
 * and a token input. It can bind an existing view or inflate the ask_pei_token_layout layout
 * first. inflate always ends in bind, which looks up each child by id in turn. On the first child
 * not found, bind throws a NullPointerException whose message is a decoded prefix joined to that
 * id's resource name. The decoding runs encoded char pairs through helper methods that are found
 * by reflection, named by buildName and cached in ReflectionCache.methodCache. Static counters are
 * shared by all methods, stepped on each public call, and pick between branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class AskPeiTokenLayoutBinding {
    /**
     * buildName reads this table only when asked for more than one character; every call here
     * passes a length seed of zero, so the empty table is never indexed.
     */
    private static final byte[] NAME_DELTAS = {};
    private static final int FLOW_MODULUS;
    // Counters driving the opaque branches of this class
    private static int decodeCounter;
    /**
     * Each update adds a constant to one counter and stores the sum modulo 128 in its partner, so
     * stored values stay in 0..127.
     */
    private static int decodeParity;
    private static int flowCounter;
    private static int flowParity;
    // Key words of the string cipher
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    private static char secondShiftKey;
    public final AppCompatButton buttonAccept;
    public final AppCompatButton buttonCancel;
    /**
     * Root passed to bind, already cast to ConstraintLayout; both getRoot and getRootView return
     * it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final AppCompatEditText tokenEditText;

    static {
        // The counters start at 0 and 1, so the first call of each public method sees a known step
        // value, for example 51 in bind.
        FLOW_MODULUS = 128;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        secondMixKey = '\u3877';
        firstShiftKey = '\u0419';
        firstMixKey = '\u566a';
        secondShiftKey = '\udc5f';
    }

    /**
     * Only bind creates instances, and only after all four lookups returned a view, so no field is
     * null.
     */
    private AskPeiTokenLayoutBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText) {
        this.rootView = constraintLayout;
        this.buttonAccept = appCompatButton;
        this.buttonCancel = appCompatButton2;
        this.title = appCompatTextView;
        this.tokenEditText = appCompatEditText;
    }

    /**
     * Expects view to be a ConstraintLayout holding children with the four ids; the cast comes
     * only after all lookups succeed, so a missing child is reported before a wrong root type.
     */
    public static AskPeiTokenLayoutBinding bind(View view) {
        int i = 2 % 2;
        // Worked case: with flowCounter 0, step is 51, flowParity becomes 51, and the odd step
        // takes the lookup path below.
        int step = flowCounter + 51;
        flowParity = step % 128;
        if (step % 2 == 0) {
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonAccept);
            throw null;
        }
        // Id of the last view looked up, reported when it is missing
        int missingId = R.id.buttonAccept;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
        // Each lookup sits inside the previous null check, so the first absent child leaves
        // missingId holding its id and falls through to the error at the end.
        if (appCompatButton != null) {
            missingId = R.id.buttonCancel;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (appCompatButton2 != null) {
                // Continuing the example, 51 + 71 = 122 is stored in flowCounter, and the even
                // value goes on to the title lookup.
                int step2 = flowParity + 71;
                flowCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                if (appCompatTextView2 != null) {
                    missingId = R.id.tokenEditText;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, missingId);
                    if (appCompatEditText != null) {
                        // A root of any type other than ConstraintLayout fails here with
                        // ClassCastException.
                        AskPeiTokenLayoutBinding askPeiTokenLayoutBinding = new AskPeiTokenLayoutBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, appCompatTextView2, appCompatEditText);
                        // Continuing the example, 51 + 77 = 128 stores 0 back into flowCounter, so
                        // the next bind starts from the same step while flowParity is unchanged.
                        int step3 = flowParity + 77;
                        flowCounter = step3 % 128;
                        if (step3 % 2 != 0) {
                            int trap = 46 / 0;
                        }
                        return askPeiTokenLayoutBinding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        Object[] objArr = new Object[1];
        // decodeString hands back its text through objArr[0] rather than a return value.
        decodeString(TextUtils.indexOf("", '0', 0) + 32, new char[]{}, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when z is true, so bind always
     * receives the layout's own root and never the parent; z true needs a non-null viewGroup for
     * addView.
     */
    public static AskPeiTokenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int step = flowCounter + 7;
        flowParity = step % 128;
        int parity = step % 2;
        View inflate = layoutInflater.inflate(R.layout.ask_pei_token_layout, viewGroup, false);
        if (z) {
            int step2 = flowCounter + 41;
            flowParity = step2 % 128;
            int parity2 = step2 % 2;
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Decodes an encoded char array with a 16-round block cipher whose round function is resolved by reflection
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            // This loop never changes state.index; the reflective call made after each pair
            // receives state and has to move it on for the loop to end.
            DecodeState state = new DecodeState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            // Reads two chars per pass, so encoded must have even length; an odd length would read
            // past the end at encoded[state.index + 1].
            while (state.index < encoded.length) {
                int step = decodeCounter + 57;
                decodeParity = step % 128;
                int parity = step % 2;
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // sum drops by 40503 each round, so round r uses 58224 - 40503*r; for example, the
                // second round uses 17721.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Precedence groups this as (left + sum) ^ ((left << 4) + key), where
                            // key is the low 16 bits of firstShiftKey XORed with the long
                            // constant.
                            int shifted = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x82521d3608fd4743L);
                            // left is a char and so never negative, which makes >>> act like >>
                            // here.
                            int tail = left >>> 5;
                            char mixKey = firstMixKey;
                            char charValue;
                            try {
                                // The argument order is right half, shifted value, tail, key; the
                                // reflective method returns the new right half as a Character.
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey;
                                args[2] = tail;
                                args[1] = shifted;
                                args[0] = (int) right;
                                // The method is looked up once and cached under a fixed integer
                                // key, so later rounds and calls skip class loading and name
                                // building.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                            + 13, Color.red(0) + 1501, (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] name = new Object[1];
                                    buildName(seed, seedCopy, (byte) seedCopy, name);
                                    method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            // The new right half is stored first, because the left update below is
                            // computed from it.
                            pair[1] = charValue;
                            char previousLeft = pair[0];
                            // Mirrors the first half-round, using secondShiftKey and secondMixKey
                            // and passing the previous left half as the first argument.
                            int mixedRight = charValue + sum ^ (charValue << 4)
                                    + (char) (int) (secondShiftKey ^ 0x82521d3608fd4743L);
                            int rightTail = charValue >>> 5;
                            char secondKey = secondMixKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = rightTail;
                                args[1] = mixedRight;
                                args[0] = (int) previousLeft;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 13, TextUtils.lastIndexOf("", '0') + 1502,
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] name = new Object[1];
                                    buildName(seed, seedCopy, (byte) seedCopy, name);
                                    method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            int next = decodeParity + 19;
                            decodeCounter = next % 128;
                            int nextParity = next % 2;
                            continue;
                        }
                        // After sixteen rounds, the pair is written back at the same positions it
                        // was read from.
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            // Both arguments are the same DecodeState, which lets the call advance
                            // state.index for the next pair.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(57
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        1543 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) View.getDefaultSize(0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] name = new Object[1];
                                // The start seed is one higher than in the round lookups, which
                                // gives buildName a different first character and so a different
                                // one-character method name.
                                buildName(seed, seedCopy, (byte) (seedCopy + 1), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves only the inner while(true) and returns to the pair loop.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Method.invoke wraps target exceptions in InvocationTargetException, so the
                    // cause is rethrown when present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars of decoded become the string.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the delta table
    private static void buildName(byte lengthSeed, int offsetSeed, int startSeed, Object[] result) {
        // The name has lastIndex + 1 characters; with lengthSeed 0, the loop writes one byte and
        // returns before reading deltas.
        int lastIndex = lengthSeed * 4;
        // The first character code is 111 - 4*startSeed, for example 111 for seed 0 and 107 for
        // seed 1.
        int current = 111 - startSeed * 4;
        byte[] deltas = NAME_DELTAS;
        int offset = 3 - offsetSeed * 3;
        byte[] out = new byte[lastIndex + 1];
        int pos = 0;
        if (deltas == null) {
            current = offset + lastIndex;
        }
        while (true) {
            out[pos] = (byte) current;
            offset++;
            if (pos == lastIndex) {
                // String(byte[], int hibyte) makes each char from the byte's low 8 bits with a
                // zero high byte, so the codes map to chars 0..255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = deltas[offset];
            pos++;
            current += delta;
        }
    }

    /**
     * Inflates without a parent, so root layout parameters from the XML are not resolved against
     * any container.
     */
    public static AskPeiTokenLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flowParity + 113;
        flowCounter = step % 128;
        AskPeiTokenLayoutBinding inflate = inflate(layoutInflater, null, step % 2 != 0);
        int step2 = flowCounter + 11;
        flowParity = step2 % 128;
        int parity = step2 % 2;
        return inflate;
    }

    /**
     * Returns the same ConstraintLayout as getRootView, typed as View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowParity + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = getRootView();
        if (parity != 0) {
            int trap = 22 / 0;
        }
        return rootView;
    }

    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int step = flowCounter + 63;
        flowParity = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity == 0) {
            int trap = 86 / 0;
        }
        return rootView;
    }

    /**
     * The generic cast is unchecked and erased, so the throwable is thrown as it is; the return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
