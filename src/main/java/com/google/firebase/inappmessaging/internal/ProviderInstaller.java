/*
 * Asks Google Play services to install or update the device's security provider for the injected
 * Application. On a Play services failure, it calls a no-argument Throwable method on the caught
 * exception, whose name is built at run time by decodeString. decodeString turns a char array into
 * characters, passes each through a method looked up by reflection and cached in
 * ReflectionRegistry.methodCache, then rotates and optionally reverses the result. decodeBytes
 * produces the names of those reflected methods. Throwables caught in install and decodeString
 * leave through sneakyThrow, so callers get them without throws clauses.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.lang.reflect.Method;

import javax.inject.Inject;
import javax.inject.Singleton;

import support.CipherState;
import support.ReflectionRegistry;

@Singleton
public class ProviderInstaller {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_BASE;
    /**
     * Static and non-final, so one key is shared by every decode; it is passed as the second int
     * argument of the per-character transform.
     */
    private static int cipherKey;
    /**
     * Context handed to installIfNeeded; it is set once by the injected constructor.
     */
    private final Application application;

    static {
        ENCODED_BASE = 181;
        cipherKey = 1640644223;
    }

    @Inject
    ProviderInstaller(Application application) {
        this.application = application;
    }

    public void install() {
        try {
            try {
                // A normal return ends install. Only the two Play services exceptions are caught
                // here; anything else reaches the outer catch and is rethrown unchecked.
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(application);
                return;
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                Exception failure = e;
                try {
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the
                    // rotation comes out as 1.
                    int rotation = Color.rgb(0, 0, 0) + 16777217;
                    int length = TextUtils.indexOf("", '0') + 16;
                    char[] encoded = {};
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 278;
                    Object[] result = new Object[1];
                    decodeString(rotation, length, false, encoded, offset, result);
                    // Invoke the decoded no-arg Throwable method on the failure
                    Throwable.class.getMethod((String) result[0], (Class<?>[]) null).invoke(failure, (Object[]) null);
                    return;
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps a failure of the called method in
                    // InvocationTargetException, so the cause is rethrown first to surface the
                    // real exception rather than the wrapper.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes its string into result[0] instead of returning it. Any failure in the reflective
     * calls leaves the labelled loop with error set and is rethrown, unwrapped where possible.
     */
    private static void decodeString(int rotation, int length, boolean reverse, char[] encoded, int offset,
            Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            // The label lets a failure in the inner reverse loop exit the whole decode and reach
            // the shared rethrow below.
            decoding: while (true) {
                if (state.index >= length) {
                    // Rotate the decoded characters left by the given amount
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Left rotation by splitting the copy: for length 5 and rotation 2,
                        // "abcde" becomes "cdeab". A rotation larger than length would make
                        // arraycopy throw.
                        System.arraycopy(copy, 0, decoded, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0,
                                length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            // Mirrors the array: for length 4, position 0 takes decoded[3] and
                            // position 3 takes decoded[0].
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] arguments = {state, state};
                                // The same cache key as the forward loop below, so both loops
                                // share one cached Method. The inner loop ends only once this call
                                // has moved state.index up to length.
                                Object advance = ReflectionRegistry.methodCache.get(-1901586004);
                                if (advance == null) {
                                    int nameLength = 39 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int nameOffset = 407 - TextUtils.getOffsetBefore("", 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(nameLength, nameOffset,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1));
                                    byte zero = (byte) 0;
                                    byte count = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zero, count, (byte) (count + 1), methodName);
                                    advance = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(-1901586004,
                                            advance);
                                }
                                ((Method) advance).invoke(null, arguments);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                        }
                        decoded = reversed;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                state.current = encoded[state.index];
                // The raw character is the offset plus the encoded value; the transform below then
                // replaces it using cipherKey.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char character = decoded[position];
                int key = ProviderInstaller.cipherKey;
                char charValue;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) character;
                    // The Method is resolved and cached on first use, so later characters skip
                    // loadClass and getMethod.
                    Object transform = ReflectionRegistry.methodCache.get(-697320721);
                    if (transform == null) {
                        Class targetClass = (Class) ReflectionRegistry.loadClass((KeyEvent.getMaxKeyCode()
                                >> 16) + 4, TextUtils.lastIndexOf("", '0', 0, 0) + 304,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        byte zero = (byte) 0;
                        byte count = (byte) zero;
                        Object[] methodName = new Object[1];
                        decodeBytes(zero, count, (byte) count, methodName);
                        transform = targetClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(-697320721, transform);
                    }
                    // The reflected method must return a boxed Character, or this cast throws and
                    // the decode fails.
                    charValue = (Character) ((Method) transform).invoke(null, arguments);
                } catch (Throwable invokeError) {
                    error = invokeError;
                    break;
                }
                // The transformed character overwrites the raw one in the same slot before the
                // index is advanced.
                decoded[position] = charValue;
                try {
                    Object[] arguments = {state, state};
                    Object advance = ReflectionRegistry.methodCache.get(-1901586004);
                    if (advance == null) {
                        Class targetClass = (Class) ReflectionRegistry.loadClass(39
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (android.os.Process.myPid() >> 22) + 407, (char) View.combineMeasuredStates(0, 0));
                        byte zero = (byte) 0;
                        byte count = (byte) zero;
                        Object[] methodName = new Object[1];
                        decodeBytes(zero, count, (byte) (count + 1), methodName);
                        advance = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, arguments);
                    // Moves on to the next character; the loop only reaches the break below after
                    // an invoke failure.
                    continue;
                } catch (Throwable invokeError) {
                    error = invokeError;
                }
                break;
            }
            // The same unwrapping as in install, so reflective wrappers do not hide the underlying
            // exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces count * 3 + 1 bytes. The first byte is start + 72, or is adjusted from position
     * when source is null. Each later byte equals the previous value minus the next source byte.
     */
    private static void decodeBytes(int base, byte count, byte start, Object[] result) {
        byte[] source = ENCODED_BYTES;
        int value = start + 72;
        int last = count * 3;
        // Pre-incremented before each read, so the first source byte read is at 4 - base * 4.
        int position = 3 - base * 4;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // This String constructor uses each byte as the low eight bits of a char, with the
                // high byte zero.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value += -source[position];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
