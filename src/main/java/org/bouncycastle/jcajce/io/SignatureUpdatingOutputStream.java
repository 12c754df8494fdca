/*
 * Passes every byte written to this stream to the Signature held in sig through its update
 * overloads, and turns a SignatureException into an IOException so the OutputStream contract
 * holds. The IOException's message is read from the caught exception by calling a no-argument
 * Throwable method whose name a decodes. a adds an offset to each source char, maps it together
 * with the static seed through a static method found by reflection, then optionally rotates and
 * reverses the result. b builds the names of those helper methods from the byte table $$a, and the
 * Method objects are kept in ReflectionCache.methodCache under fixed keys.
 */
package org.bouncycastle.jcajce.io;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Signature;
import java.security.SignatureException;

import support.DecodeState;
import support.ReflectionCache;

class SignatureUpdatingOutputStream extends OutputStream {
    /**
     * Byte table walked by b; it is read only when b must produce more than one byte.
     */
    private static final byte[] $$a = {};
    /**
     * Only bit 0 is used: 159 & 1 = 1, so b gets start 1 and count 0.
     */
    private static final int $$b = 159;
    /**
     * Passed as the second argument of every per-char mapping in a, so changing it changes every
     * decoded name.
     */
    private static int JCERSAPublicKey = 1640644242;
    /**
     * Set only by the constructor and read by every write overload.
     */
    private Signature sig;

    // Decodes a string from the given characters into out[0].
    private static void a(int rotation, int length, boolean reverse, char[] source, int delta, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                // The sum is cast to char, so it wraps modulo 65536.
                decoded[state.index] = (char) (delta + state.current);
                int position = state.index;
                char c = decoded[position];
                int seed = JCERSAPublicKey;
                char charValue;
                try {
                    // The mapped char's new value replaces the shifted one at the same position.
                    Object[] args = {(int) c, seed};
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.resolveClass(first,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 302,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte start = (byte) 0;
                        byte size = (byte) start;
                        Object[] name = new Object[1];
                        b(start, size, (byte) size, name);
                        method = cls.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                decoded[position] = charValue;
                // The loop has no other increment, so it relies on this call, given state twice,
                // to move state.index forward and end.
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) ReflectionCache.resolveClass(39
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 407 - Color.green(0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte start = (byte) ($$b & 1);
                        byte size = (byte) (start - 1);
                        Object[] name = new Object[1];
                        b(start, size, (byte) size, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Left rotation through state.shift: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                // As in the first loop, this body advances only through the reflective call below.
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 39, TextUtils.getOffsetAfter("", 0) + 407,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte start = (byte) ($$b & 1);
                            byte size = (byte) (start - 1);
                            Object[] name = new Object[1];
                            b(start, size, (byte) size, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            try {
                // Range checks on buffer, offset and length are left to Signature.update.
                this.sig.update(buffer, offset, length);
            } catch (SignatureException e) {
                String message;
                try {
                    // The exception's message is read through a method looked up by decoded name.
                    int rotation = 6 - ExpandableListView.getPackedPositionChild(0L);
                    int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
                    char[] source = {};
                    int delta = TextUtils.getCapsMode("", 0, 0) + 168;
                    Object[] name = new Object[1];
                    a(rotation, size, true, source, delta, name);
                    // A null parameter-type array is treated as no parameters and a null args
                    // array as no arguments, so only a zero-argument Throwable method matches.
                    message = (String) Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Only the message is carried over; the SignatureException is not attached as the
                // cause.
                throw new IOException(message);
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        try {
            try {
                // Same conversion as the three-argument write; only the numbers fed to a are
                // computed differently.
                this.sig.update(buffer);
            } catch (SignatureException e) {
                String message;
                try {
                    int rotation = 7 - TextUtils.indexOf("", "", 0);
                    int size = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                    char[] source = {};
                    int delta = 168 - (android.os.Process.myPid() >> 22);
                    Object[] name = new Object[1];
                    a(rotation, size, true, source, delta, name);
                    message = (String) Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                throw new IOException(message);
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        try {
            try {
                // The int is narrowed to its low eight bits, so 256 and 0 update the signature
                // with the same byte.
                this.sig.update((byte) value);
            } catch (SignatureException e) {
                String message;
                try {
                    int rotation = TextUtils.lastIndexOf("", '0') + 8;
                    int size = (android.os.Process.myTid() >> 22) + 10;
                    char[] source = {};
                    int delta = 168 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] name = new Object[1];
                    a(rotation, size, true, source, delta, name);
                    message = (String) Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                throw new IOException(message);
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * The Signature is stored as given with no checks; a null one fails at the first write.
     */
    SignatureUpdatingOutputStream(Signature signature) {
        this.sig = signature;
    }

    // Builds a name from the packed byte table into out[0].
    private static void b(int start, short count, int offset, Object[] out) {
        byte[] data = $$a;
        int value = start + 72;
        int position = offset * 2 + 4;
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int index = 0;
        // When the table is null, value and position are recomputed from the start position before
        // the loop.
        if (data == null) {
            value = -value + position;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte of 0 maps each byte to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = -data[position] + value;
            position++;
        }
    }

    /**
     * The erased cast rethrows the original throwable unchanged, checked or not; callers write
     * throw rethrow$(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
