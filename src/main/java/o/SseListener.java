/*
 * Parses each server-sent event payload into a status envelope with a Gson that uses
 * QrSseMessageDeserializer, then posts a PAID_OUT or ERROR SseResult to the shared SseState's
 * LiveData. The SseConnectionHolder and SseState come from the constructor and are only read or
 * mutated here, never replaced. A parse or dispatch failure is handed to a Throwable method whose
 * name decodeString rebuilds from the static tables, and after each parse attempt, whatever its
 * outcome, isValidPerfMetric is called on the held connection if there is one. decodeString and
 * decodeMethodName find their helper methods through ReflectionCache and keep them in its method
 * cache. sneakyThrow lets checked throwables leave callbacks that declare none.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telvavel.ixvaza.deserializers.QrSseMessageDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Method;

import okhttp3.Request;
import okhttp3.Response;
import support.ReflectionCache;

/**
 * Default implementation of {@link getAttributeValues.JCERSAPublicKey}, this class
 * is the one in charge of parsing the SSE messages received from the
 * backend.
 * Every time a meaningful SSE message comes back it triggers a change
 * in the state (LiveData). After any message the connection is closed.
 */
public final class SseListener implements getAttributeValues.JCERSAPublicKey {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * encodedWidth and encodedTable feed decodeString: each char is mapped through a reflectively
     * found decoder, giving the grid width and the grid of output characters.
     */
    private static char encodedWidth;
    private static char[] encodedTable;
    /**
     * Read in the finally block of onMessage; if eventSource is still null there, no connection
     * call is made.
     */
    private SseConnectionHolder holder;
    /**
     * Receives results; errorMessage is written before postValue, so an observer that reads it
     * when the posted value lands sees the matching text.
     */
    private SseState state;

    static {
        NAME_SEED = 63;
        encodedWidth = '\u50bc';
        encodedTable = new char[]{};
    }

    public SseListener(SseConnectionHolder holder, SseState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void onMessage(getAttributeValues eventSource, String id, String type, String data) {
        try {
            // A new builder and Gson are made per message; registering QrSseMessageDeserializer
            // for SseEnvelope lets fromJson yield the subclasses that the instanceof checks below
            // depend on.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(SseEnvelope.class, new QrSseMessageDeserializer());
            Gson gson = gsonBuilder.create();
            try {
                SseEnvelope sseEnvelope = gson.fromJson(data, SseEnvelope.class);
                // A null envelope (e.g. from empty or JSON null data) or a null status throws
                // NullPointerException here or at the switch, which the catch below handles.
                SseEnvelope.Status status = sseEnvelope.status;
                switch (status) {
                    case Approved:
                        {
                            ApprovedSseEnvelope successMsg;
                            // If the deserializer produced another type for Approved, nothing is
                            // posted and the branch just ends.
                            if (sseEnvelope instanceof ApprovedSseEnvelope) {
                                successMsg = (ApprovedSseEnvelope) sseEnvelope;
                            } else {
                                successMsg = null;
                            }
                            if (successMsg != null) {
                                SseState state = this.state;
                                SseResult result = new SseResult(ResultStatus.PAID_OUT,
                                        successMsg.data, successMsg.message,
                                        successMsg.detail);
                                // Cleared first so text left by an earlier rejection is not shown
                                // alongside a paid result.
                                state.errorMessage = null;
                                state.stateLiveData.postValue(result);
                            }
                            break;
                        }
                    case NotApproved:
                        {
                            ErrorSseEnvelope errorMsg;
                            if (sseEnvelope instanceof ErrorSseEnvelope) {
                                errorMsg = (ErrorSseEnvelope) sseEnvelope;
                            } else {
                                errorMsg = null;
                            }
                            if (errorMsg != null) {
                                SseState state = this.state;
                                // This form carries no payload; the rejection text travels through
                                // state.errorMessage instead.
                                SseResult result = new SseResult(ResultStatus.ERROR, null,
                                        false, null, 14, null);
                                String message = errorMsg.message;
                                state.errorMessage = message;
                                state.stateLiveData.postValue(result);
                            }
                            break;
                        }
                    // Other statuses post nothing, but the finally block still runs.
                    default:
                        // Do nothing
                        break;
                }
            } catch (Exception ex) {
                // Reports the exception through a Throwable method looked up by its encoded name
                try {
                    // The shifted platform values add zero while they stay below 2^16 and 2^8, so
                    // the length and offset come out as 15 and 92.
                    int nameLength = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char[] encodedName = {};
                    byte offset = (byte) (92 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    Object[] nameOut = new Object[1];
                    decodeString(nameLength, encodedName, offset, nameOut);
                    // The decoded name is looked up as a public no-argument Throwable method and
                    // invoked on the caught exception.
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(ex, null);
                } catch (Throwable reflectionError) {
                    // Invocation errors arrive wrapped, so the cause is rethrown when present,
                    // otherwise the reflection error itself.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            } finally {
                // Runs after a handled status, an ignored status or a failure in the catch, so
                // each parsed or failed message ends with this call on the held connection.
                getAttributeValues connection = holder.eventSource;
                if (connection != null) {
                    connection.isValidPerfMetric();
                }
            }
        } catch (Throwable thrown) {
            // Throwables from the reflective path, checked ones included, are rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes an obfuscated string and stores it in {@code out[0]}. */
    private static void decodeString(int length, char[] encoded, byte offset, Object[] out) {
        try {
            // pair holds the index of the current two-character step plus row and column fields
            // used for index arithmetic; the same object is passed into the reflective helpers.
            DigraphState pair = new DigraphState();
            char[] table = SseListener.encodedTable;
            // The table loop and the width step both cache their decoder under this one key, so
            // whichever looks it up first serves the other.
            Integer charDecoderKey = -575367556;
            Throwable failure;
            // A helper failure stores itself in failure and breaks out of this block to the
            // rethrow below; normal completion returns from inside it.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table char is replaced by the Character the decoder returns for its int
                    // value, and the decoded copy then replaces table.
                    for (int index = 0; index < tableLength; index++) {
                        char encodedChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionCache.methodCache.get(charDecoderKey);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class decoderClass = (Class) ReflectionCache.loadClass(19
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        MotionEvent.axisFromString("") + 1286,
                                        (char) (7695 - TextUtils.indexOf("", "")));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] nameOut = new Object[1];
                                // With count 0 decodeMethodName builds a name of count * 4 + 1 = 1
                                // byte, written before any table byte is read.
                                decodeMethodName(zero, start, (byte) start, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(charDecoderKey, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The width is decoded the same way from encodedWidth and serves as the row stride
                // in every index computed below.
                char widthKey = SseListener.encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = ReflectionCache.methodCache.get(charDecoderKey);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "")
                                + 18, 1285 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (7695 - View.resolveSize(0, 0)));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(zero, start, (byte) start, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(charDecoderKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // An odd last char has no partner and is only lowered by offset; e.g. length 7
                // pairs indices 0 to 5 and decodes index 6 alone.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    pair.index = 0;
                    while (pair.index < pairedLength) {
                        pair.firstChar = encoded[pair.index];
                        pair.secondChar = encoded[pair.index + 1];
                        // A doubled char skips the grid; both halves are just lowered by offset.
                        if (pair.firstChar == pair.secondChar) {
                            decoded[pair.index] = (char) (pair.firstChar - offset);
                            decoded[pair.index + 1] = (char) (pair.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // The thirteen arguments interleave pair and width; their order
                                // must match the getMethod signature below or invoke fails.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    int nameLength = 4 - Color.alpha(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(nameLength,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1612,
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 65419));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    // A seed of start + 1 starts the name value 6 higher than seed
                                    // 0, so a different name comes from the same byte table.
                                    decodeMethodName(zero, start, (byte) (start + 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class,
                                            Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the helper's column equals secondColumn, a second helper
                            // supplies the first index while the second comes from the stored row
                            // and column.
                            if (column == pair.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                                >> 8) + 17, 38 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 12036)))
                                                .getMethod("", Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class,
                                                int.class, int.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methodCache.put(1801869758,
                                                method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                decoded[pair.index] = table[firstIndex];
                                decoded[pair.index + 1] = table[secondIndex];
                            } else if (pair.firstRow == pair.secondRow) {
                                // Same row: each column moves one left with wrap-around; with
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2, adding width first keeping the value non-negative.
                                pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                int firstIndex = pair.firstRow * width + pair.firstColumn;
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                decoded[pair.index] = table[firstIndex];
                                decoded[pair.index + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: the two columns are swapped; width
                                // 5, rows 1 and 3, columns 2 and 4 give indices 1*5+4 = 9 and
                                // 3*5+2 = 17.
                                int firstIndex = pair.firstRow * width + pair.secondColumn;
                                int secondIndex = pair.secondRow * width + pair.firstColumn;
                                decoded[pair.index] = table[firstIndex];
                                decoded[pair.index + 1] = table[secondIndex];
                            }
                        }
                        // Every branch advances by two, and pairedLength is even, so the loop
                        // stops exactly at it.
                        pair.index += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // The XOR runs over every position, the odd trailing char included, after the
                    // pair step.
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decode; a reflective invocation error is unwrapped to its
            // cause before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both retry hooks return constants and ignore their arguments; their effect depends on how
     * the stream client reads them.
     */
    @Override
    public final boolean onRetryTime(getAttributeValues eventSource, long retryTime) {
        return false;
    }

    @Override
    public final boolean onRetryError(getAttributeValues eventSource, Throwable throwable, Response response) {
        return true;
    }

    /**
     * A retry reuses the original request unchanged.
     */
    @Override
    public final Request onPreRetry(getAttributeValues eventSource, Request originalRequest) {
        return originalRequest;
    }

    /**
     * Open, comment and close events are ignored; only onMessage touches the state or the
     * connection.
     */
    @Override
    public final void onOpen(getAttributeValues eventSource, Response response) {
    }

    @Override
    public final void onComment(getAttributeValues eventSource, String comment) {
    }

    @Override
    public final void onClosed(getAttributeValues eventSource) {
    }

    /** Decodes the name of a reflectively called method and stores it in {@code out[0]}. */
    private static void decodeMethodName(int count, int start, short seed, Object[] out) {
        // position starts at 3 - start * 3 and is bumped before each read, so with start 0 the
        // first table byte used is NAME_BYTES[4].
        int position = 3 - start * 3;
        byte[] bytes = NAME_BYTES;
        // The running value is written, then the next table byte is added; count 1 writes five
        // bytes and reads NAME_BYTES[4] to [7].
        int value = seed * 6 + 103;
        int resultLength = count * 4 + 1;
        byte[] result = new byte[resultLength];
        int written = 0;
        // With no table the start value is raised by resultLength; otherwise it stays seed * 6 +
        // 103.
        if (bytes == null) {
            value = resultLength + value;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (++written == resultLength) {
                // The hibyte constructor with 0 maps each byte to a char in 0 to 255, so negative
                // bytes land in 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += bytes[position];
        }
    }

    /**
     * Erasure leaves the cast to T unchecked, so any Throwable escapes without a throws clause;
     * the RuntimeException return type lets callers write throw sneakyThrow(...) as a terminating
     * statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
