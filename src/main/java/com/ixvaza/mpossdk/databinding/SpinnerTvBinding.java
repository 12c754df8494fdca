/*
 * Inflates the spinner_tv layout and wraps its root, which must itself be an AppCompatTextView, so
 * one view serves as both rootView and text1. Both inflate overloads end in bind, which casts the
 * root and builds the instance; getRoot reads the view through getRootTextView. Each public method
 * advances the shared static stateA/stateB counters and checks their parity, throwing instead of
 * returning when the check fails, so outcomes depend on the order of earlier calls. When bind gets
 * null, it builds its exception message with decryptString, which maps each char, rotates and can
 * reverse the buffer using methods looked up through ReflectionLoader and kept in its methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionLoader;

public final class SpinnerTvBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text1;

    private static final byte[] encodedBytes = {};
    private static final int encodedKey = 196;

    // Counters mixed into the control flow of the string decoder.
    private static int counterA = 0;
    private static int counterB = 1;

    // Counters mixed into the control flow of the binding methods.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed as the second argument to the reflective mixing method for every decoded char.
     */
    private static int seed = 1640644330;

    /**
     * bind passes the same view for both parameters.
     */
    private SpinnerTvBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @NonNull
    public static SpinnerTvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Parity decides the attach flag: with stateA at 0, 25 is odd, so the flag is false and
        // the null parent is never touched.
        int next = stateA + 25;
        stateB = next % 128;
        return inflate(layoutInflater, null, next % 2 == 0);
    }

    @NonNull
    public static SpinnerTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates unattached so the result is the layout root itself rather than the
        // parent; attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.spinner_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int next = stateA + 47;
            stateB = next % 128;
        }
        SpinnerTvBinding binding = bind(root);
        int next = stateA + 41;
        stateB = next % 128;
        return binding;
    }

    @NonNull
    public static SpinnerTvBinding bind(@NonNull View rootView) {
        // From the initial counters, 0 + 57 is odd, so this check passes on a first call.
        int next = stateA + 57;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        if (rootView != null) {
            // The layout root must be the text view itself; any other root type fails here with
            // ClassCastException.
            AppCompatTextView view = (AppCompatTextView) rootView;
            SpinnerTvBinding binding = new SpinnerTvBinding(view, view);
            // With stateB at 57 from above, 57 + 23 = 80 is even and the binding is returned.
            next = stateB + 23;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return binding;
        } else {
            int length = 7 - TextUtils.indexOf("", '0', 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Subtracts the sign of the CPU time, so a positive time gives 165 and zero gives 166.
            int origin = 166 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int key = Color.green(0) + 1;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            // decryptString writes its String into decoded[0] rather than returning it.
            decryptString(length, origin, false, key, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new NullPointerException(message);
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int firstPartLength, int origin, boolean reverse, int key, char[] value,
                                      Object[] result) {
        try {
            DecoderState byteBuffer = new DecoderState();
            // Working buffer filled one char per pass of the loop below; the loop ends only when
            // the reflective advance moves index to firstPartLength.
            char[] fragment = new char[firstPartLength];
            byteBuffer.index = 0;
            int next = counterB + 1;
            counterA = next % 128;
            Throwable failure;
            decoding:
            while (true) {
                if (byteBuffer.index >= firstPartLength) {
                    // Rotates left by key: for length 5 and key 1, "abcde" becomes "bcdea"; key
                    // must not exceed firstPartLength or the copies go out of range.
                    if (key > 0) {
                        byteBuffer.shift = key;
                        char[] fragment1 = new char[firstPartLength];
                        System.arraycopy(fragment, 0, fragment1, 0, firstPartLength);
                        System.arraycopy(fragment1, 0, fragment, firstPartLength - byteBuffer.shift,
                                byteBuffer.shift);
                        System.arraycopy(fragment1, byteBuffer.shift, fragment, 0,
                                firstPartLength - byteBuffer.shift);
                        next = counterA + 25;
                        counterB = next % 128;
                    }
                    // Reversal runs after the rotation, so the two steps compose in that order.
                    if (reverse) {
                        char[] fragment1 = new char[firstPartLength];
                        byteBuffer.index = 0;
                        while (byteBuffer.index < firstPartLength) {
                            fragment1[byteBuffer.index] = fragment[firstPartLength - byteBuffer.index - 1];
                            try {
                                // The cached method advances the decoder's index.
                                Object[] args = {byteBuffer, byteBuffer};
                                // Looked up once and reused for all later calls under the same
                                // cache key, in both the reverse loop and the main loop.
                                Object advance = ReflectionLoader.methodCache.get(-1901586004);
                                if (advance == null) {
                                    Class loaded = (Class) ReflectionLoader.loadClass(
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 39,
                                            407 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) Color.green(0));
                                    byte start = (byte) -1;
                                    byte lengthKey = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    // With lengthKey 0, decodeName produces a one-char name from
                                    // base 1.
                                    decodeName(start, lengthKey, (byte) (lengthKey + 1), name);
                                    advance = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionLoader.methodCache.put(-1901586004, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable err) {
                                failure = err;
                                break decoding;
                            }
                        }
                        fragment = fragment1;
                    }
                    // Reached only after every char is mapped, rotated and optionally reversed.
                    result[0] = new String(fragment);
                    return;
                }
                next = counterA + 43;
                counterB = next % 128;
                byteBuffer.current = value[byteBuffer.index];
                // Each input char is first offset by origin, then replaced by the mixing method's
                // result.
                fragment[byteBuffer.index] = (char) (origin + byteBuffer.current);
                int index = byteBuffer.index;
                char c = fragment[index];
                int currentSeed = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    // The mixing method takes the char code first and the shared seed second.
                    args[1] = currentSeed;
                    args[0] = (int) c;
                    Object mix = ReflectionLoader.methodCache.get(-697320721);
                    if (mix == null) {
                        Class loaded = (Class) ReflectionLoader.loadClass(
                                3 - ExpandableListView.getPackedPositionChild(0L),
                                302 - ImageFormat.getBitsPerPixel(0),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte start = (byte) -1;
                        byte lengthKey = (byte) (start + 1);
                        Object[] name = new Object[1];
                        // Passes base 0, one less than the advance lookup, so the two names
                        // differ.
                        decodeName(start, lengthKey, (byte) lengthKey, name);
                        mix = loaded.getMethod((String) name[0], int.class, int.class);
                        ReflectionLoader.methodCache.put(-697320721, mix);
                    }
                    // The reflective result is unboxed from Character.
                    charValue = (Character) ((Method) mix).invoke(null, args);
                } catch (Throwable err) {
                    failure = err;
                    break;
                }
                fragment[index] = charValue;
                try {
                    // The cached method advances the decoder's index.
                    Object[] args = {byteBuffer, byteBuffer};
                    Object advance = ReflectionLoader.methodCache.get(-1901586004);
                    if (advance == null) {
                        int classKey = 39 - View.resolveSizeAndState(0, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionLoader.loadClass(classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 407,
                                (char) View.resolveSize(0, 0));
                        byte start = (byte) -1;
                        byte lengthKey = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, lengthKey, (byte) (lengthKey + 1), name);
                        advance = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    // Continues only once the index has advanced; a failure drops to the break
                    // below.
                    continue;
                } catch (Throwable err) {
                    failure = err;
                }
                break;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the cause is thrown
            // when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable err) {
            // Sends every Throwable, checked ones included, out without declaring it.
            throw rethrow(err);
        }
    }

    // Builds a reflective method name from encodedBytes and stores it in result[0].
    private static void decodeName(short offset, byte lengthKey, int base, Object[] result) {
        // With lengthKey 0, length is 1 - 0 = 1, so the loop stores one byte and returns before
        // reading source.
        int current = base + 72;
        int length = 1 - lengthKey * 3;
        byte[] source = encodedBytes;
        // Skips four bytes of source before the first byte it adds.
        int position = offset + 4;
        byte[] nameBytes = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            current += length;
        } else {
            count = 0;
        }

        while (true) {
            // Each stored byte is the running sum of base + 72 and the source bytes read so far.
            nameBytes[count] = (byte) current;
            if (++count == length) {
                result[0] = new String(nameBytes, 0);
                return;
            }
            position++;
            current += source[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @NonNull
    public final View getRoot() {
        // Starting from stateA 0, stateB becomes 27, then getRootTextView sets stateA to 50,
        // giving 57, odd, which reaches this throw.
        int next = stateA + 27;
        stateB = next % 128;
        AppCompatTextView appCompatTextView = getRootTextView();
        next = stateB + 7;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        return appCompatTextView;
    }

    @NonNull
    public final AppCompatTextView getRootTextView() {
        // With stateA 0, 93 is odd, so this check passes and stateA becomes (93 % 128 + 23) % 128
        // = 116.
        int next = stateA + 93;
        int reduced = next % 128;
        stateB = reduced;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        AppCompatTextView appCompatTextView = rootView;
        reduced += 23;
        stateA = reduced % 128;
        return appCompatTextView;
    }

}
