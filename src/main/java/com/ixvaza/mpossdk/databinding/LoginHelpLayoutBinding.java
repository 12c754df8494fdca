/*
 * Holds the views of the login help layout: its LinearLayout root and a FrameLayout child found by
 * the content_frame id. inflate inflates R.layout.login_help_layout without attaching it, adds the
 * root to the parent only on request, and hands it to bind. bind looks up the child and builds the
 * holder. If the child is missing, bind builds a message through decodeString, appends the id's
 * resource name and throws NullPointerException. The public methods also advance the shared static
 * counters flowStep and flowCounter, and decodeString resolves its helper methods reflectively,
 * caching them in ReflectionCache.methodCache under int keys.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class LoginHelpLayoutBinding {
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 0;
    /**
     * decodeString recomputes decodeCounter as decodeStep plus a constant, modulo 128, on each
     * loop pass and once more when it finishes.
     */
    private static int decodeStep = 0;
    private static int decodeCounter = 1;
    /**
     * These counters are static, so all instances share them, and they are written without
     * locking. Each write stores a sum modulo 128, which keeps them in 0..127 from their starting
     * values of 0 and 1.
     */
    private static int flowCounter = 0;
    private static int flowStep = 1;
    /**
     * decodeString XORs each output character with these three fields after XORing each with the
     * same 64-bit constant and narrowing the results to long, int and char.
     */
    private static long xorKeyLong = 8205551751029217665L;
    private static int xorKeyInt = -1171367551;
    private static char xorKeyChar = '\u578e';
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this constructor, and only after the content_frame lookup succeeds.
     */
    private LoginHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View, after stepping the shared
     * counters.
     */
    @NonNull
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowStep + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = flowCounter + 43;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int failure = 60 / 0;
        }
        return root;
    }

    /**
     * Returns the stored root and advances flowCounter and flowStep, each modulo 128.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = flowStep + 5;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        int after = counter + 105;
        flowStep = after % 128;
        int afterParity = after % 2;
        return linearLayout;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated view is added nowhere.
     */
    @NonNull
    public static LoginHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = flowStep + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LoginHelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        // attachToRoot is always false here, so the parent only supplies layout parameters, and
        // attaching happens through addView below. A true attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.login_help_layout, parent, false);
        if (attachToParent) {
            int next = flowCounter + 63;
            flowStep = next % 128;
            if (next % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        LoginHelpLayoutBinding binding = bind(root);
        int after = flowCounter + 101;
        flowStep = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Searches rootView's descendants for content_frame. On success the root is cast to
     * LinearLayout, which throws ClassCastException for any other root type.
     */
    @NonNull
    public static LoginHelpLayoutBinding bind(@NonNull View rootView) {
        int unused = 2 % 2;
        int next = flowStep + 63;
        flowCounter = next % 128;
        int parity = next % 2;
        int group = R.id.content_frame;
        FrameLayout group2 = (FrameLayout) ViewBindings.findChildViewById(rootView, group);
        if (group2 != null) {
            LoginHelpLayoutBinding binding = new LoginHelpLayoutBinding((LinearLayout) rootView, group2);
            int after = flowStep + 123;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // getResourceName gives the fully qualified name of the missing id (package, type and
        // entry), which is appended to the decoded message.
        String resourceName = rootView.getResources().getResourceName(group);
        char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39966);
        char[] seedChars = {};
        char[] mixChars = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) returns 0.0F, so the ternary yields 0 and offset equals the literal;
        // the key adds getKeyRepeatTimeout() shifted right by 16 to its constant.
        int offset = -1196867635 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(key, seedChars, mixChars, offset, encoded, objArr);
        // The decoded prefix is interned before the resource name is concatenated, and the result
        // becomes the NullPointerException message.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string, mixing the key characters through reflectively loaded helpers
    private static void decodeString(char key, char[] seedChars, char[] mixChars, int offset, char[] encoded, Object[] result) {
        // Works on copies of seedChars and mixChars, so the caller's arrays stay unchanged.
        // seed[0] and mix[2] are perturbed before the loop. For each encoded character, reflective
        // helpers called with the shared CipherState yield two indices, first and second. Another
        // helper updates the state, and a fourth produces a char. That char and state.current
        // overwrite mix[second] and seed[second], so each decoded character depends on the ones
        // before it. The finished string is returned through result[0].
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int mixLength = mixChars.length;
            char[] mix = new char[mixLength];
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(mixChars, 0, mix, 0, mixLength);
            seed[0] ^= key;
            mix[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            // state.index drives the loop and is passed to every helper, so the index and current
            // value are shared between this loop and the helpers.
            while (state.index < length) {
                int next = decodeStep + 25;
                decodeCounter = next % 128;
                int parity = next % 2;
                Throwable failure;
                // A failure in any reflective step leaves this labelled block with the Throwable
                // held in failure. Code after the block rethrows it, unwrapping the cause when
                // there is one.
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // On a cache miss, the class comes from ReflectionCache.loadClass with
                        // three computed arguments and the method name from decodeName. The Method
                        // is then cached, so later passes and later calls skip the lookup.
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 14, TextUtils.indexOf("", "", 0) + 971,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            int seedValue = nameSeed;
                            byte seedByte = (byte) seedValue;
                            Object[] name = new Object[1];
                            decodeName((byte) (seedValue - 1), seedByte, (byte) (seedByte + 2), name);
                            method = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class helper = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38, TextUtils.lastIndexOf("", '0', 0) + 525,
                                    (char) TextUtils.indexOf("", ""));
                            int seedValue = nameSeed;
                            byte seedByte = (byte) seedValue;
                            Object[] name = new Object[1];
                            decodeName((byte) (seedValue - 1), seedByte, (byte) (seedByte + 1), name);
                            secondMethod = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The seed is indexed by state.index modulo 4, and the character is widened to
                    // int before the multiplication.
                    int seedProduct = seed[state.index % 4] * 32718;
                    char mixChar = mix[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) mixChar;
                        args[1] = seedProduct;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 23, (ViewConfiguration.getPressedStateDuration() >> 16) + 307,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            int seedValue = nameSeed;
                            byte seedByte = (byte) seedValue;
                            Object[] name = new Object[1];
                            decodeName((byte) (seedValue - 1), seedByte, (byte) seedByte, name);
                            method = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // This product uses seed[second], not the state.index slot used for the
                    // earlier helper call.
                    int secondProduct = seed[second] * 32718;
                    char secondMixChar = mix[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondMixChar;
                        args[0] = secondProduct;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            int classOffset = 33 - TextUtils.getCapsMode("", 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classOffset,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 130,
                                    (char) (Color.alpha(0) + 18515))).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    mix[second] = charValue;
                    seed[second] = state.current;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The whole XOR is evaluated as a long, then narrowed to int and to char, so
                    // only the low 16 bits reach the output.
                    decoded[position] = (char) (int) (seed[second] ^ encodedChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    int step = decodeStep + 91;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String value = new String(decoded);
            int done = decodeStep + 93;
            decodeCounter = done % 128;
            int doneParity = done % 2;
            result[0] = value;
        } catch (Throwable thrown) {
            // rethrow lets any checked exception escape without a throws clause on this method.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the seed bytes
    private static void decodeName(int offset, int lengthSeed, int start, Object[] result) {
        // Writes length bytes, where length = 1 - lengthSeed * 4. The first byte is 116 - start *
        // 3, and each later byte adds the next source byte, read from offset + 5 onward. For
        // example, lengthSeed -1 gives 5 bytes, and start 2 makes the first byte 110.
        byte[] source = nameBytes;
        int position = offset + 4;
        int length = 1 - lengthSeed * 4;
        int value = 116 - start * 3;
        byte[] out = new byte[length];
        int index;
        // For a null source the starting value also gains length. A one-byte name then returns
        // without reading source.
        if (source == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            out[index] = (byte) value;
            if (nextIndex == length) {
                // String(byte[], int) with a high byte of 0 maps each byte b to the char (b &
                // 0xff), so no charset is involved.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value += source[position];
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T means the compiler requires no throws clause, so checked throwables
     * propagate unchanged. The declared RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
