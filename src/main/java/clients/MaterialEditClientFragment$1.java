/*
 * Handles the response of the save-client request. onSuccess turns the returned JSON into a Client
 * and hands it to the owning MaterialEditClientFragment, which closes its activity with that
 * client as the result. If that conversion fails, the exception is passed to a method of Throwable
 * whose name is built at run time by decrypt. decrypt rebuilds a string from encodedChars through
 * a chain of reflected static methods, each resolved once and cached in ReflectionCache.methods.
 * decryptBytes builds the method names used by those lookups, and sneakyThrow lets checked
 * exceptions from reflection escape without being declared.
 */
package clients;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Client;
import com.ixvaza.model.ClientHelper;
import com.ixvaza.utils.httpClient.CommonRequestCallback;
import com.ixvaza.utils.httpClient.RequestView;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

import org.json.JSONObject;

final class MaterialEditClientFragment$1 extends CommonRequestCallback {
    /**
     * Byte table read by decryptBytes, where each step subtracts one entry from a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeKey;
    /**
     * Character table read by decrypt and assigned only in the static initializer; decrypt maps a
     * copy of all of it before taking its slice.
     */
    private static char[] encodedChars;
    /**
     * Owning fragment, set once by the constructor and used by onSuccess to close the screen with
     * the saved client.
     */
    private MaterialEditClientFragment fragment;

    static {
        decodeKey = 163;
        encodedChars = new char[]{};
    }

    // Decodes an obfuscated string into out[0].
    private static void decrypt(byte[] mask, int[] params, boolean reverse, Object[] out) {
        try {
            // Shared position holder: the masking loop reads cursor.position, and the reflected
            // step method receives the cursor as both of its arguments.
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The whole table is mapped char by char first, and only afterwards is the slice
            // [offset, offset + length) kept.
            char[] source = encodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        char c = source[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Lookups are keyed by fixed ints. The first call resolves the class
                            // through ReflectionCache.resolveClass and the method name through
                            // decryptBytes, and later calls reuse the cached Method.
                            Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                int typeKey = 3 - MotionEvent.axisFromString("");
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.resolveClass(typeKey,
                                        1435 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decryptBytes(first, second, (byte) -second, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any failure leaves the labelled block, and the code after the block
                            // rethrows it.
                            error = t;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Example: with offset 4 and length 3, chars holds mapped entries 4, 5 and 6.
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each position goes through one of two reflected two-int methods,
                // chosen by whether mask[i] == 1. Each call also gets the previous output char,
                // and the first position sees '\0', so the mask must be at least length long.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < length) {
                        if (mask[cursor.position] == 1) {
                            int slot = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(24
                                            - View.MeasureSpec.getSize(0), 1335 - Color.alpha(0),
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decryptBytes(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            masked[slot] = charValue;
                        } else {
                            int slot = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(4
                                            - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            1473 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) View.MeasureSpec.getSize(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    Object[] name = new Object[1];
                                    decryptBytes(first, second, (byte) (second - 4), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            masked[slot] = charValue;
                        }
                        // previous carries this output char into the next step, so each result can
                        // depend on the one before it.
                        previous = masked[cursor.position];
                        // cursor.position is not changed anywhere else in this loop, so the while
                        // loop ends only when this reflected call moves it up to length.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(3
                                        - TextUtils.lastIndexOf("", '0'), 1489 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decryptBytes(first, second, (byte) (second - 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                int next;
                // Left rotation by rotation places. For "abcde" with rotation 2, the tail "cde"
                // moves to the front and "ab" to the end, giving "cdeab"; rotation must not exceed
                // length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    next = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    next = 0;
                }
                // Writes the chars in reverse order into a new array, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= length) {
                            break;
                        }
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        next = cursor.position + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char code; for example, 'd' (100) with shift 3
                // becomes 'a' (97).
                if (shift > 0) {
                    int step = 0;
                    while (true) {
                        cursor.position = step;
                        if (cursor.position >= length) {
                            break;
                        }
                        chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                        step = cursor.position + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps exceptions thrown by the target, so the underlying cause is
            // rethrown when present.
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
     * Passes the request view and context on to CommonRequestCallback and remembers which fragment
     * to notify.
     */
    MaterialEditClientFragment$1(MaterialEditClientFragment materialEditClientFragment, RequestView requestView, Context context) {
        super(requestView, context);
        fragment = materialEditClientFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The callback delivers the body as a Gson JsonObject. It is serialized and reparsed
        // because ClientHelper.obtainClientFrom takes an org.json JSONObject.
        JsonObject jsonObject = (JsonObject) result;
        try {
            Client obtainClientFrom = ClientHelper.obtainClientFrom(new JSONObject(jsonObject.toString()));
            // Only a successfully parsed client closes the screen; on failure the fragment stays
            // open.
            fragment.finishWithResult(obtainClientFrom);
        } catch (Exception e) {
            // Invokes a method, resolved from an encoded name, on the exception.
            try {
                byte[] mask = {};
                int[] params = {};
                Object[] name = new Object[1];
                // The method name comes from decrypt with reverse set, and that method is called
                // with no arguments on the caught exception.
                decrypt(mask, params, true, name);
                Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable t) {
                // Errors from the reflective call are unwrapped to their cause and rethrown
                // unchecked, so onSuccess can end with a checked exception it does not declare.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
        }
    }

    // Builds a string from the encoded byte table into out[0].
    private static void decryptBytes(short count, byte base, short start, Object[] out) {
        // Writes count * 3 + 1 bytes. The first is base + 118, and each later one is the previous
        // value minus the next table entry, read from index start + 5 onward; count 1 gives four
        // bytes.
        int index = start + 4;
        int value = base + 118;
        byte[] source = encodedBytes;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int pos;
        if (source == null) {
            value = -value + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            index++;
            int following = pos + 1;
            if (pos == last) {
                // The two-argument String constructor takes each byte as the low 8 bits of a char
                // whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            value = -source[index] + value;
            pos = following;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass the
        // compiler. The return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
