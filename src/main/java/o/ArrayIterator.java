/*
 * Walks a fixed array in order as a read-only Iterator, with one cursor that hasNext compares
 * against the array length and next reads and advances. When next runs past the end, it undoes the
 * advance and throws a NoSuchElementException whose message is read from the caught exception. The
 * getter used to read that message is named by a string that decrypt builds. decrypt fills a char
 * buffer, rotates it and optionally reverses it, calling helper methods that are found by
 * reflection, named through decodeName and kept in ReflectionCache. Every failure is rethrown
 * unchecked through sneakyThrow.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;
import support.ReflectionCache;

public final class ArrayIterator<T> implements Iterator<T>, Tagged {
    private static final byte[] keyBytes = {};
    private static final int keyOffset;
    /**
     * Passed as the second int argument to the per-character helper that decrypt calls.
     */
    private static int seed;
    /**
     * Index of the next element to return, from 0 up to items.length; it equals the length once
     * the iterator is used up.
     */
    private int index;
    /**
     * The array is kept by reference, so writes made to it through other references show up in
     * later calls to next.
     */
    private final T[] items;

    static {
        keyOffset = 108;
        seed = 1640644218;
    }

    public ArrayIterator(T[] items) {
        // A null array is rejected here, so hasNext and next can read items.length without their
        // own null check.
        ParamChecks.checkNotNull(items, "");
        this.items = items;
    }

    @Override
    public final boolean hasNext() {
        // For an empty array this is false from the start.
        return this.index < this.items.length;
    }

    @Override
    public final T next() {
        try {
            try {
                // Post-increment returns the element at the current index and then advances; for a
                // 3-element array, three calls return items[0], items[1] and items[2] and leave
                // index at 3.
                return this.items[this.index++];
            } catch (ArrayIndexOutOfBoundsException e) {
                // The increment already took effect before the out-of-bounds read, so it is undone
                // here; index stays at items.length and each later call fails the same way.
                this.index--;
                String message;
                try {
                    int shift = KeyEvent.getDeadChar(0, 0) + 2;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction selects a length of 8, 9 or 10.
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9;
                    char[] chars = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 271;
                    java.lang.Object[] out = new java.lang.Object[1];
                    // decrypt writes the method name it builds into out[0].
                    decrypt(shift, length, true, chars, offset, out);
                    // The message is read from the caught exception through a reflectively named getter.
                    message = (String) Throwable.class.getMethod((String) out[0], (Class<?>[]) null).invoke(e, (java.lang.Object[]) null);
                } catch (Throwable failure) {
                    // Reflective calls wrap the called method's own exception, so the cause is
                    // rethrown when present instead of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                throw new NoSuchElementException(message);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged; sneakyThrow never returns, and the
            // throw keyword only ends the statement.
            throw sneakyThrow(thrown);
        }
    }

    // Restores a protected string into out[0]; the per-character steps are resolved reflectively and cached.
    private static void decrypt(int shift, int length, boolean reverse, char[] chars, int offset,
            java.lang.Object[] out) {
        try {
            // The state object carries the loop position, the current source char and the rotation
            // amount, and it is passed to the reflective step method; neither loop increments
            // position itself, so progress depends on that call.
            Decrypter state = new Decrypter();
            char[] result = new char[length];
            state.position = 0;
            Throwable failure;
            decode: while (true) {
                // Once every position is filled, the rotation and reversal run and the method
                // returns.
                if (state.position >= length) {
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        // These two copies rotate left by shift: with length 10 and shift 2,
                        // copy[2..9] becomes result[0..7] and copy[0..1] becomes result[8..9]; a
                        // shift larger than length makes arraycopy throw.
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (state.position < length) {
                            // Fills from the back, so reversed[0] takes result[length - 1].
                            reversed[state.position] = result[length - state.position - 1];
                            try {
                                java.lang.Object[] args = {state, state};
                                // The step method is looked up in the cache first; on a miss it is
                                // resolved by class and decoded name and stored under the same
                                // key, so later calls skip the lookup.
                                java.lang.Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class<?> target = (Class<?>) ReflectionCache.loadClass((uptimeMillis
                                            < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 38,
                                            -16776809 - Color.rgb(0, 0, 0),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(zero, same, (byte) (same - 1), name);
                                    method = target.getMethod((String) name[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectionCache.methods.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaves the outer loop so the shared handling after it unwraps
                                // and rethrows the failure.
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.current = chars[state.position];
                // Each source char is moved by offset first; this value is then passed to the
                // helper and replaced by the helper's result.
                result[state.position] = (char) (offset + state.current);
                int position = state.position;
                char value = result[position];
                int key = seed;
                char decoded;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    java.lang.Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                303 - TextUtils.getTrimmedLength(""),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, one, (byte) -one, name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    // The helper must return a Character; the cast unboxes it into the decoded
                    // char.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[position] = decoded;
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(classId,
                                408 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) View.MeasureSpec.getSize(0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, same, (byte) (same - 1), name);
                        method = target.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step moves to the next position, while a failure in any of the
                    // reflective calls falls through to the break and the unwrapping after the
                    // loop.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // As in next, a reflective wrapper is dropped in favour of its cause when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void remove() {
        // Removal is never allowed, whatever the iterator's position.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rebuilds a method name from keyBytes into out[0].
    private static void decodeName(int length, short start, short index, java.lang.Object[] out) {
        // Starts from 73 minus start, then steps through keyBytes from index + 4, subtracting each
        // byte from a running value and keeping its low byte; this produces length * 4 + 1 bytes.
        byte[] data = keyBytes;
        int value = 73 - start;
        int cursor = index + 4;
        int last = length * 4;
        byte[] bytes = new byte[last + 1];
        int i = -1;
        if (data == null) {
            value = cursor + -last;
        }
        while (true) {
            i++;
            bytes[i] = (byte) value;
            cursor++;
            if (i == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[cursor];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without being declared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
