/*
 * Feeds every byte written to this stream into the Mac held in the mac field, so
 * OutputStream-based code can produce MAC input. Each write overload decodes a class name and a
 * method name with a, looks that method up by name with the matching parameter types, and invokes
 * it on mac with the caller's arguments. Inside a, characters of a static table pass through
 * static methods whose names come from the byte-table builder b; those Method objects are read
 * from ReflectionCache.methodCache under fixed integer keys and stored there on a miss. Any
 * failure is unwrapped to its cause where one exists and rethrown unchecked through rethrow$.
 */
package org.bouncycastle.jcajce.io;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.crypto.Mac;

import support.IndexHolder;
import support.ReflectionCache;

class MacUpdatingOutputStream extends OutputStream {
    /**
     * Byte table that b walks to build method names; b reads it only when asked for more than one
     * byte.
     */
    private static final byte[] $$a = {};
    /**
     * Only its low three bits are used, in a: 105 & 7 = 1, so b gets start 1 and count 0.
     */
    private static final int $$b = 105;
    /**
     * Source characters for a; each entry is mapped once per call before the slice is taken.
     */
    private static char[] JCERSAPublicKey = new char[0];
    /**
     * Set only by the constructor and read by every write overload as the receiver of the
     * reflective call.
     */
    private Mac mac;

    // Decodes a string from the character table into out[0].
    private static void a(byte[] flags, int[] params, boolean reverse, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] chars = JCERSAPublicKey;
            if (chars != null) {
                int count = chars.length;
                char[] converted = new char[count];
                for (int i = 0; i < count; i++) {
                    char c = chars[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The Method is looked up in the shared cache first; the class and name
                        // are resolved only on a miss, and the result is stored under the same
                        // key.
                        Object method = ReflectionCache.methodCache.get(-647888390);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 5,
                                    View.resolveSize(0, 0) + 1435, (char) (MotionEvent.axisFromString("") + 1));
                            byte start = (byte) 2;
                            byte size = (byte) (start - 2);
                            Object[] name = new Object[1];
                            b(start, size, (byte) size, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-647888390, method);
                        }
                        // A null receiver means the looked-up method must be static; its boxed
                        // result is unboxed to a char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflective calls wrap a thrown exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original; a throwable with no
                        // cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    converted[i] = charValue;
                }
                chars = converted;
            }
            // offset + length must not exceed the table size, or arraycopy throws
            // IndexOutOfBoundsException.
            char[] selected = new char[length];
            System.arraycopy(chars, offset, selected, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                holder.index = 0;
                // Starting from '\0' gives the first char a zero predecessor.
                char previous = '\0';
                while (holder.index < length) {
                    // A flag of 1 picks one two-argument mapping and any other value picks the
                    // other, so flags needs at least length entries.
                    if (flags[holder.index] == 1) {
                        int position = holder.index;
                        char current = selected[holder.index];
                        char charValue;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(-2099486902);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                        + 25, ExpandableListView.getPackedPositionGroup(0L) + 1335,
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte start = (byte) 3;
                                byte size = (byte) (start - 3);
                                Object[] name = new Object[1];
                                b(start, size, (byte) size, name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-2099486902, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        mixed[position] = charValue;
                    } else {
                        int position = holder.index;
                        char current = selected[holder.index];
                        char charValue;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(-195520454);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.resolveClass(4
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        1473 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                Object[] name = new Object[1];
                                b(start, size, (byte) size, name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-195520454, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        mixed[position] = charValue;
                    }
                    // The predecessor is the mapped output, not the input char, so each result
                    // depends on every char before it.
                    previous = mixed[holder.index];
                    // The loop has no other increment, so it relies on this call, given holder
                    // twice, to move holder.index forward and end.
                    try {
                        Object[] args = {holder, holder};
                        Object method = ReflectionCache.methodCache.get(470937585);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass(4 - TextUtils.indexOf("", ""),
                                    1488 - MotionEvent.axisFromString(""),
                                    (char) ExpandableListView.getPackedPositionType(0L));
                            byte start = (byte) ($$b & 7);
                            byte size = (byte) (start - 1);
                            Object[] name = new Object[1];
                            b(start, size, (byte) size, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(470937585, method);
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
                selected = mixed;
            }
            // Rotates left by rotation: for "abcde" with rotation 2, copy[0..1] lands at 3..4 and
            // copy[2..4] at 0..2, giving "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(selected, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, selected, split, rotation);
                System.arraycopy(copy, rotation, selected, 0, split);
            }
            // Reversal runs after rotation, so the two steps do not commute.
            if (reverse) {
                char[] reversed = new char[length];
                holder.index = 0;
                while (holder.index < length) {
                    reversed[holder.index] = selected[length - holder.index - 1];
                    holder.index++;
                }
                selected = reversed;
            }
            // Each char is lowered by params[2]; the char cast wraps values below zero modulo
            // 65536.
            if (subtrahend > 0) {
                holder.index = 0;
                while (holder.index < length) {
                    selected[holder.index] = (char) (selected[holder.index] - params[2]);
                    holder.index++;
                }
            }
            out[0] = new String(selected);
        } catch (Throwable error) {
            // rethrow$ lets checked throwables leave a method that does not declare them.
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            Mac mac = this.mac;
            try {
                // The target class and method are looked up by decoded names and invoked on mac.
                Object[] args = {buffer, offset, length};
                // One flag per character of the class name's slice, consumed by a's mixing step.
                byte[] classFlags = {1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1};
                int[] classParams = new int[0];
                Object[] className = new Object[1];
                a(classFlags, classParams, true, className);
                // A name that does not resolve raises ClassNotFoundException, which the outer
                // catch passes on unchanged.
                Class<?> cls = Class.forName((String) className[0]);
                byte[] methodFlags = {1, 1, 1, 1, 0, 1};
                int[] methodParams = new int[0];
                Object[] methodName = new Object[1];
                a(methodFlags, methodParams, true, methodName);
                // Only a public method taking (byte[], int, int) matches; buffer, offset and
                // length are passed unchanged, so range checks are left to the target method.
                cls.getMethod((String) methodName[0], byte[].class, int.class, int.class).invoke(mac, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        try {
            Mac mac = this.mac;
            try {
                Object[] args = {buffer};
                byte[] classFlags = {1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1};
                int[] classParams = new int[0];
                Object[] className = new Object[1];
                a(classFlags, classParams, true, className);
                Class<?> cls = Class.forName((String) className[0]);
                byte[] methodFlags = {1, 1, 1, 1, 0, 1};
                int[] methodParams = new int[0];
                Object[] methodName = new Object[1];
                a(methodFlags, methodParams, true, methodName);
                // The lookup asks for a single byte[] parameter, so a different overload of the
                // same name is chosen.
                cls.getMethod((String) methodName[0], byte[].class).invoke(mac, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        try {
            Mac mac = this.mac;
            // Only the low eight bits of value are kept: 0x1FF becomes (byte) 0xFF, which is -1.
            byte single = (byte) value;
            try {
                Object[] args = {single};
                byte[] classFlags = {1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1};
                int[] classParams = new int[0];
                Object[] className = new Object[1];
                a(classFlags, classParams, true, className);
                Class<?> cls = Class.forName((String) className[0]);
                byte[] methodFlags = {1, 1, 1, 1, 0, 1};
                int[] methodParams = new int[0];
                Object[] methodName = new Object[1];
                a(methodFlags, methodParams, true, methodName);
                // The primitive byte.class parameter matches because reflection unboxes the Byte
                // in args.
                cls.getMethod((String) methodName[0], byte.class).invoke(mac, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * The Mac is stored as given with no checks; it is first used when a write invokes a method on
     * it.
     */
    MacUpdatingOutputStream(Mac mac) {
        this.mac = mac;
    }

    // Builds a name from the packed byte table into out[0].
    private static void b(int start, int count, short offset, Object[] out) {
        int last = count * 3;
        int value = 121 - start;
        byte[] data = $$a;
        int position = 4 - offset * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        // When the table is null, value and position are recomputed from the start position before
        // the loop.
        if (data == null) {
            int next = position;
            next++;
            value = position + -last;
            position = next;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor builds each char as (0 << 8) | (b & 0xFF), so every byte
                // maps to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte step = data[position];
            position++;
            value += -step;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
