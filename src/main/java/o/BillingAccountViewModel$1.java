/*
 * Callback for one billing API request whose success payload is a JSON object. onSuccess hands it
 * to extractValue, which gets a field key from decodeString, reads that field as a string, posts
 * it to the view model's value event and turns loading off. onError turns loading off and posts
 * the message to the error event, and onExpiredSession turns loading off and tells the injected
 * auth service to expire the session. decodeString and decodeName share static tables and rolling
 * counters, and they look up helper methods by reflection, caching each one in
 * ClassResolver.methodCache under a fixed integer key.
 */
package o;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import support.DecodeCursor;
import support.ClassResolver;

public final class BillingAccountViewModel$1 extends LegacyApiCallback {
    /**
     * Byte source read by decodeName: each generated name byte after the first adds the next entry
     * here to a running total.
     */
    private static final byte[] KEY_BYTES = {};
    /**
     * Set to 175 in the static block; decodeString uses only its lowest bit to seed the
     * method-name lookup.
     */
    private static final int KEY_SEED;
    // Rolling state shared by the string decoder and the callbacks.
    private static int decodeState;
    /**
     * decodeString advances decodeStep and decodeState, and the callbacks advance flowState and
     * flowStep; every update takes % 128, so the values stay in 0..127.
     */
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Source table that is mapped entry by entry through a reflected method on each decode;
     * decoded characters are looked up in the mapped copy.
     */
    private static char[] charTable;
    /**
     * These flags select the input decodeString reads: bytes when useByteInput is set, otherwise
     * chars when useCharInput is set, otherwise ints. With the static defaults, the byte path is
     * taken.
     */
    private static boolean useCharInput;
    /**
     * Passed to a reflected method whose integer result is subtracted from every looked-up
     * character.
     */
    private static int charOffset;
    private static boolean useByteInput;
    /**
     * View model whose live values the callbacks update; set once in the constructor.
     */
    private BillingAccountViewModel viewModel;

    static {
        KEY_SEED = 175;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charTable = new char[]{};
        useCharInput = true;
        charOffset = -5208584;
        useByteInput = true;
    }

    /**
     * Resources go to the base callback class; the view model is kept so results can be posted to
     * it.
     */
    public BillingAccountViewModel$1(BillingAccountViewModel billingAccountViewModel, Resources resources) {
        super(resources);
        this.viewModel = billingAccountViewModel;
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        int zero = 2 % 2;
        int step = flowStep + 101;
        flowState = step % 128;
        int parity = step % 2;
        // The payload is cast to a Gson JsonObject, so any other payload type fails with
        // ClassCastException before anything is posted.
        extractValue((JsonObject) obj);
        int afterStep = flowStep + 119;
        flowState = afterStep % 128;
        int afterParity = afterStep % 2;
    }

    private void extractValue(JsonObject jsonObject) {
        int zero = 2 % 2;
        int step = flowStep + 17;
        flowState = step % 128;
        int parity = step % 2;
        // combineMeasuredStates(0, 0) ORs two zero states, so the offset passed to decodeString is
        // 127.
        int offset = View.combineMeasuredStates(0, 0) + 127;
        byte[] keyBytes = {};
        java.lang.Object[] result = new java.lang.Object[1];
        decodeString(offset, keyBytes, null, null, result);
        // decodeString leaves its text in result[0], which is used as the field key.
        // JsonObject.get returns null for an absent key, so a missing field throws
        // NullPointerException here and neither the value nor loading is posted.
        String asString = jsonObject.get(((String) result[0]).intern()).getAsString();
        BillingAccountViewModel.getValueEvent(this.viewModel).postValue(asString);
        // Loading is cleared only after the field has been read and posted.
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        int afterStep = flowState + 123;
        flowStep = afterStep % 128;
        int afterParity = afterStep % 2;
    }

    @Override
    public final void onError(String str) {
        int zero = 2 % 2;
        int step = flowState + 91;
        flowStep = step % 128;
        int parity = step % 2;
        // Same order as the success path, except that the message itself goes to the error event
        // instead of a parsed value.
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        BillingAccountViewModel.getErrorEvent(this.viewModel).postValue(str);
        int afterStep = flowStep + 67;
        flowState = afterStep % 128;
        if (afterStep % 2 != 0) {
            int crash = 77 / 0;
        }
    }

    @Override
    public final void onExpiredSession(String str) {
        int zero = 2 % 2;
        int step = flowStep + 65;
        flowState = step % 128;
        if (step % 2 != 0) {
            BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
            ((AuthService) BillingAccountViewModel.getAuthService(this.viewModel).get()).expireSession();
            throw null;
        }
        // Clears the loading flag, then fetches the lazily injected AuthService and asks it to end
        // the session; this path posts no event.
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        ((AuthService) BillingAccountViewModel.getAuthService(this.viewModel).get()).expireSession();
    }

    // Decodes an encoded string from one of the given inputs into result[0].
    private static void decodeString(int offset, byte[] byteInput, char[] charInput, int[] intInput,
            java.lang.Object[] result) {
        // Any failure inside, including one raised by a reflected call, is caught at the bottom
        // and rethrown unchanged through sneakyThrow, so callers see no checked exception.
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is set, each entry is converted through a reflected int-to-char
                // method into a fresh array; the static table itself is not modified.
                if (table != null) {
                    int step = decodeStep + 53;
                    decodeState = step % 128;
                    int length;
                    char[] mapped;
                    int position;
                    if (step % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char c = table[position];
                        char charValue;
                        try {
                            java.lang.Object[] args = {(int) c};
                            // The resolved Method is stored under this key, so the class and
                            // method lookup runs only when the cache has no entry; later decodes
                            // only invoke it.
                            java.lang.Object method = ClassResolver.methodCache.get(398342046);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float minVolume = AudioTrack.getMinVolume();
                                // The resolveClass arguments are built from sign tests of platform
                                // values, each folding to -1, 0 or 1 before being added to a
                                // constant.
                                method = ((Class) ClassResolver.resolveClass(11
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        74 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (31282 - TextUtils.indexOf("", "", 0, 0)))).getMethod("", int.class);
                                ClassResolver.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure of the mapping call leaves the decode block and goes to
                            // the shared rethrow at the end.
                            failure = e;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                // The shift is the integer result of a reflected static method applied to
                // charOffset; the method name comes from decodeName.
                int seedValue = charOffset;
                int shift;
                try {
                    java.lang.Object[] args = {seedValue};
                    java.lang.Object method = ClassResolver.methodCache.get(-648424628);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class resolved = (Class) ClassResolver.resolveClass((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 3, 1434 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte nameSeed = (byte) 0;
                        byte nameShift = (byte) nameSeed;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(nameSeed, nameShift, (byte) nameShift, name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (!useByteInput) {
                    // Char path: reads charInput from its last element backwards, subtracts offset
                    // from each char to index the table, then subtracts shift from the table
                    // entry.
                    if (useCharInput) {
                        cursor.length = charInput.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        int state = decodeState;
                        while (true) {
                            state += 69;
                            decodeStep = state % 128;
                            int parity = state % 2;
                            if (cursor.index < cursor.length) {
                                // Worked example: with length 3, index 0 reads charInput[2] and
                                // index 2 reads charInput[0], so the input is consumed in reverse.
                                decoded[cursor.index] = (char) (table[charInput[cursor.length - 1
                                        - cursor.index] - offset] - shift);
                                // The cursor is advanced by a reflected method that is given the
                                // cursor twice. Nothing else in this loop changes cursor.index, so
                                // that call is what moves the loop forward.
                                try {
                                    java.lang.Object[] args = {cursor, cursor};
                                    java.lang.Object method = ClassResolver.methodCache.get(-1829869348);
                                    if (method == null) {
                                        int classLength = 4 - View.resolveSize(0, 0);
                                        int classOffset = Color.blue(0) + 1489;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class resolved = (Class) ClassResolver.resolveClass(classLength, classOffset,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1));
                                        byte nameSeed = (byte) (KEY_SEED & 1);
                                        byte nameShift = (byte) (nameSeed - 1);
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeName(nameSeed, nameShift, (byte) nameShift, name);
                                        method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                                java.lang.Object.class);
                                        ClassResolver.methodCache.put(-1829869348, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Reflection wraps errors in InvocationTargetException, so the
                                    // underlying cause is rethrown when there is one.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The counter is reloaded from decodeState before the next pass
                                // adds 69 again.
                                state = decodeState;
                                continue;
                            }
                            result[0] = new String(decoded);
                            return;
                        }
                    }
                    // Int path: same reversed lookup as the char path, but the index is advanced
                    // inline rather than through a reflected call.
                    cursor.length = intInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[intInput[cursor.length - 1
                                - cursor.index] - offset] - shift);
                        cursor.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int step = decodeState + 55;
                decodeStep = step % 128;
                int parity = step % 2;
                // Byte path: unlike the other paths, it adds offset to each signed byte instead of
                // subtracting it. For example, with offset 127 a byte of -5 reads table[122].
                cursor.length = byteInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1
                            - cursor.index] + offset] - shift);
                    try {
                        // Advances the cursor through the same cached method as the char path; on
                        // a cache miss it is resolved here with different platform values.
                        java.lang.Object[] args = {cursor, cursor};
                        java.lang.Object method = ClassResolver.methodCache.get(-1829869348);
                        if (method == null) {
                            int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                            int classOffset = 1489 - Color.alpha(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resolved = (Class) ClassResolver.resolveClass(classLength, classOffset,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                            byte nameSeed = (byte) (KEY_SEED & 1);
                            byte nameShift = (byte) (nameSeed - 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(nameSeed, nameShift, (byte) nameShift, name);
                            method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ClassResolver.methodCache.put(-1829869348, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Reached only by a break after a failed call; the cause of a reflective wrapper is
            // rethrown in preference to the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from KEY_BYTES into result[0].
    private static void decodeName(int seed, byte shift, short length, java.lang.Object[] result) {
        int value = 101 - seed * 2;
        // The output length is 1 - 3 * length, so length 0 gives a one-byte name and length -1
        // gives four bytes. A positive length gives a negative size, and the array allocation then
        // throws NegativeArraySizeException.
        int size = 1 - length * 3;
        // Bytes after the first are running sums: each adds source[index] to the previous value,
        // reading source forward from shift * 2 + 4.
        int index = shift * 2 + 4;
        byte[] source = KEY_BYTES;
        byte[] bytes = new byte[size];
        int position;
        // A null source moves the start value forward by the start index and advances the index by
        // one before any byte is written.
        if (source == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // The size check follows the write, so a size of 1 returns before source is ever read.
            if (++position == size) {
                // The two-argument String constructor puts 0 in each char's high byte, so each
                // char equals the unsigned value of its byte.
                result[0] = new String(bytes, 0);
                return;
            }
            value = source[index] + value;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
