/*
 * Handles the asynchronous result of a buyers request for a BuyersLoader. On success it reads a
 * JSON array out of the response, turns it into clients, and pushes them into the loader's cache
 * and listener. On an error or an expired session it only notifies the listener. The array's key
 * is rebuilt at run time by decodeString, which maps a shared character table through methods
 * found by reflection, then applies an optional per-character mask transform, a rotation, a
 * reversal and a shift. Reflected methods are kept in ReflectionSupport.methodCache under fixed
 * integer keys, so later calls reuse the first lookup.
 */
package o;

import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.model.Client;
import com.ixvaza.model.ClientHelper;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import support.ReflectionSupport;
import support.DecodeCursor;

/**
 * Bound to one loader: it writes that loader's clients field and calls its listener, so it must be
 * built with the loader whose state it should update.
 */
final class BuyersCallback extends LegacyApiCallback {
    /**
     * Byte deltas that decodeMethodName adds one by one to a running value to build the names of
     * reflected methods.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_SEED = 65;
    /**
     * Character table that decodeString slices; when it is non-null, each character first goes
     * through a reflected one-int method.
     */
    private static char[] encodedChars = {};
    /**
     * Loader whose clients list, filter and listener this callback reads and updates.
     */
    private BuyersLoader buyers_loader;

    BuyersCallback(BuyersLoader buyers_loader, Resources res) {
        super(res);
        this.buyers_loader = buyers_loader;
    }


    @Override
    public final void onSuccess(Object response) {
        // The cast assumes the API layer hands over a Gson JsonObject; any other type fails with
        // ClassCastException.
        JsonObject result = (JsonObject) response;
        handleBuyers(result);
    }

    private void handleBuyers(JsonObject result) {
        Object[] decoded = new Object[1];
        decodeString(new int[]{}, false, new byte[]{0, 1, 1, 1}, decoded);
        // The decoded key is interned, so equal keys share one String instance; it names the array
        // inside the response object.
        String arrayKey = ((String) decoded[0]).intern();
        // ClientHelper returns a map and only its values are used, so the client order follows
        // that map's iteration order.
        AbstractMap clients = ClientHelper.obtainClientsFrom(result.getAsJsonArray(arrayKey).toString());
        // The cache and the list that is shown get separate ArrayList copies, so the listener can
        // change its list without touching buyers_loader.clients.
        buyers_loader.clients = new ArrayList<Client>(clients.values());
        // Loading is hidden before buyers are shown, matching the showLoading call in
        // BuyersLoader.loadBuyers.
        buyers_loader.listener.hideLoading();
        buyers_loader.listener.showBuyers(new ArrayList<Client>(clients.values()));
        // A saved filter is applied again after the new list is shown; a null or empty filter
        // leaves the list unfiltered.
        if (buyers_loader.filter != null && !buyers_loader.filter.isEmpty()) buyers_loader.listener.applyFilter(buyers_loader.filter);
    }
    @Override
    public final void onError(String message) {
        // The error is shown before loading is hidden, and the clients cache is left as it was.
        buyers_loader.listener.showError(message);
        buyers_loader.listener.hideLoading();
    }
    @Override
    public final void onExpiredSession(String message) {
        // Only the listener's session handler runs; loading is not hidden here and the message is
        // not passed on.
        buyers_loader.listener.onSessionExpired();
        }

    // Rebuilds an encoded string from the character table, using reflectively resolved char transforms
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
        // params holds, in order, the slice offset, the slice length, a subtraction shift and a
        // rotation count; a non-null mask is indexed once per output character, so it needs at
        // least length entries.
        try {
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The static table is only read: the mapped copy replaces the local reference, so
            // encodedChars itself never changes.
            char[] table = encodedChars;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char value = table[i];
                    char mappedValue;
                    try {
                        Object[] args = {(int) value};
                        // The first call resolves the one-int method and stores it; later calls
                        // take it from the cache.
                        Object method = ReflectionSupport.methodCache.get(-647888390);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionSupport.resolveClass(4 - ExpandableListView.getPackedPositionGroup(0L),
                                    android.os.Process.getGidForName("") + 1436, (char) KeyEvent.getDeadChar(0, 0));
                            byte nameBase = (byte) (METHOD_NAME_SEED & 7);
                            byte nameShift = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameBase, nameShift, nameShift, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionSupport.methodCache.put(-647888390, method);
                        }
                        mappedValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures of the invoked method in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error; other failures are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = mappedValue;
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // Takes length characters starting at offset; out-of-range values throw, and the outer
            // catch rethrows the error.
            System.arraycopy(table, offset, chars, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                cursor.position = 0;
                char previous = '\0';
                // Each position is computed from its own character and the previous output
                // character, so the result chains left to right; mask[index] equal to 1 picks one
                // of two reflected two-int methods, and any other value picks the other.
                while (cursor.position < length) {
                    try {
                        int index = cursor.position;
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) chars[index];
                        Object method;
                        if (mask[index] == 1) {
                            method = ReflectionSupport.methodCache.get(-2099486902);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> owner = (Class<?>) ReflectionSupport.resolveClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24,
                                        1335 - View.MeasureSpec.getMode(0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                                Object[] name = new Object[1];
                                decodeMethodName((short) 0, 0, (short) 0, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionSupport.methodCache.put(-2099486902, method);
                            }
                        } else {
                            method = ReflectionSupport.methodCache.get(-195520454);
                            if (method == null) {
                                int first = 4 - View.resolveSizeAndState(0, 0, 0);
                                int second = (ViewConfiguration.getTouchSlop() >> 8) + 1473;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class<?> owner = (Class<?>) ReflectionSupport.resolveClass(first, second,
                                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                Object[] name = new Object[1];
                                decodeMethodName((short) 3, 0, (short) 0, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionSupport.methodCache.put(-195520454, method);
                            }
                        }
                        unmasked[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The character just produced becomes the second argument for the next
                    // position.
                    previous = unmasked[cursor.position];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionSupport.methodCache.get(470937585);
                        if (method == null) {
                            int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
                            int second = AndroidCharacter.getMirror('0') + 1441;
                            long elapsed = SystemClock.elapsedRealtime();
                            Class<?> owner = (Class<?>) ReflectionSupport.resolveClass(first, second,
                                    (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)));
                            Object[] name = new Object[1];
                            decodeMethodName((short) 2, 0, (short) 0, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionSupport.methodCache.put(470937585, method);
                        }
                        // Advances the cursor to the next position
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = unmasked;
            }
            // Moves the first rotation characters to the end: with length 5 and rotation 2,
            // "abcde" becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the whole slice, so "abc" becomes "cba"; it runs after the rotation, and
            // swapping the two steps would give a different string.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.position = 0;
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1];
                    cursor.position++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every character; for example 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.position = 0;
                while (cursor.position < length) {
                    chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                    cursor.position++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrowUnchecked, so callers get the
            // original exception type without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a name of count*2+1 bytes: the first byte is base plus 118, and each later byte adds
     * the next METHOD_NAME_DATA entry to the running value, starting at entry 4 - 3*shift. With
     * count 0 the loop stops after the first byte and reads no data. The String(byte[], int)
     * constructor uses 0 as the high byte, so each byte becomes one char.
     */
    private static void decodeMethodName(short base, int shift, short count, Object[] out) {
        int last = count * 2;
        int value = base + 118;
        int index = 3 - shift * 3;
        byte[] data = METHOD_NAME_DATA;
        byte[] bytes = new byte[last + 1];
        int position = 0;
        if (data == null) {
            value += index;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            position++;
            value += delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
    }
