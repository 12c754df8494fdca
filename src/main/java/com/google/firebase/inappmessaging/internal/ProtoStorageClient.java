/*
 * Saves one protobuf message to a private app file and reads it back, with both operations wrapped
 * as lazy RxJava sources that touch the file only when subscribed. write serializes the message
 * and streams it out; read parses the file with a parser supplied by the caller. Both hold the
 * instance's monitor, so reads and writes through one client never interleave. Stream and
 * Throwable methods are called by reflection, with names produced at runtime by decodeName.
 * decodeName runs a round-based block routine over encoded ints, using helpers loaded reflectively
 * and kept in ReflectionCache. A missing or unparsable file makes read complete empty after
 * logging; other failures reach the subscriber as errors.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.protobuf.InvalidProtocolBufferException;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import support.CipherState;
import support.ReflectionCache;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

/**
 * Each instance owns one file name and synchronizes on itself, so two clients built with the same
 * name do not exclude each other.
 */
public class ProtoStorageClient {

    /**
     * Used only to open the private file streams through openFileOutput and openFileInput.
     */
    private final Application application;
    /**
     * Passed unchanged to both open calls, so it must be a plain file name; Android rejects names
     * containing a path separator.
     */
    private final String fileName;

    public ProtoStorageClient(Application application, String fileName) {
        this.application = application;
        this.fileName = fileName;
    }

    /**
     * Returns a Completable that replaces the file with the serialized message on each
     * subscription. The callable's return value is discarded, so subscribers see only completion
     * or an error.
     */
    public Completable write(final MessageLite proto) {
        return Completable.fromCallable(
                new Callable<MessageLite>() {
                    public MessageLite call() {
                        try {
                            // Locking on the outer instance keeps this write from overlapping a
                            // read or another write through the same client.
                            synchronized (ProtoStorageClient.this) {
                                // Mode 0 is Context.MODE_PRIVATE, which truncates an existing
                                // file. The old contents are therefore gone as soon as the file
                                // opens, before any bytes are serialized.
                                FileOutputStream output = ProtoStorageClient.this.application.openFileOutput(ProtoStorageClient.this.fileName, 0);
                                Throwable failure;
                                // Breaking out of this block means serialization or the write
                                // failed. Control then skips the success path and reaches the
                                // close-and-rethrow code after the block.
                                writing:
                                {
                                    byte[] bytes;
                                    try {
                                        // Serialization runs after the file is already open, so a
                                        // failure here still needs the close below.
                                        bytes = proto.toByteArray();
                                    } catch (Throwable t) {
                                        failure = t;
                                        break writing;
                                    }
                                    try {
                                        Object[] args = {bytes};
                                        // nameLength tells decodeName how many decoded characters
                                        // to keep for the method name.
                                        int nameLength = 5 - Gravity.getAbsoluteGravity(0, 0);
                                        int[] nameData = {};
                                        Object[] name = new Object[1];
                                        decodeName(nameLength, nameData, name);
                                        // Finds the OutputStream method that takes one byte array,
                                        // by the decoded name, and invokes it on the file stream
                                        // with the serialized bytes.
                                        OutputStream.class.getMethod((String) name[0], byte[].class).invoke(output, args);
                                    } catch (Throwable t) {
                                        // Method.invoke wraps anything the target throws in
                                        // InvocationTargetException. Rethrowing getCause restores
                                        // the stream's own exception, while a lookup failure with
                                        // no cause is kept as is.
                                        try {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        } catch (Throwable unwrapped) {
                                            failure = unwrapped;
                                            break writing;
                                        }
                                    }
                                    // On the success path the stream is closed through a
                                    // no-argument OutputStream method, and an error here
                                    // propagates directly instead of entering the failure block.
                                    if (output != null) {
                                        try {
                                            int nameLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                                            int[] nameData = {};
                                            Object[] name = new Object[1];
                                            decodeName(nameLength, nameData, name);
                                            OutputStream.class.getMethod((String) name[0], null).invoke(output, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                    }

                                    // Completable.fromCallable ignores this value; only a normal
                                    // return versus a throw matters.
                                    return proto;
                                }
                                // On the failure path the stream is still closed so the descriptor
                                // is released, and the original failure is what finally gets
                                // thrown.
                                if (output != null) {
                                    try {
                                        int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
                                        int[] nameData = {};
                                        Object[] name = new Object[1];
                                        decodeName(nameLength, nameData, name);
                                        OutputStream.class.getMethod((String) name[0], null).invoke(output, null);
                                    } catch (Throwable t) {
                                        try {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        } catch (Throwable closeFailure) {
                                            try {
                                                Object[] args = {closeFailure};
                                                int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 13;
                                                int[] nameData = {};
                                                Object[] name = new Object[1];
                                                decodeName(nameLength, nameData, name);
                                                Throwable.class.getMethod((String) name[0], Throwable.class).invoke(failure, args);
                                            } catch (Throwable t2) {
                                                Throwable cause = t2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t2;
                                            }
                                        }
                                    }
                                }
                                // Rethrowing the first failure, not the close error, keeps the
                                // root cause as the error the subscriber receives.
                                throw failure;
                            }
                        } catch (Throwable t) {
                            // sneakyThrow lets checked exceptions such as IOException leave
                            // call(), which declares none. Completable.fromCallable then delivers
                            // them as onError.
                            throw sneakyThrow(t);
                        }
                    }
                });
    }

    /**
     * Returns a Maybe that parses the file with the given parser on subscription. Success emits
     * the parsed message; a missing file or rejected bytes log a line and complete empty; any
     * other failure is signalled as an error.
     */
    public <T extends MessageLite> Maybe<T> read(final Parser<T> parser) {
        return Maybe.fromCallable(
                new Callable<T>() {
                    public T call() {
                        try {
                            // Uses the same monitor as write, so a read never runs while a write
                            // through this client has the file truncated and open.
                            synchronized (ProtoStorageClient.this) {
                                IOException failure;
                                // Paths that leave this label or the missing label reach the
                                // logging code below, which returns null. Maybe.fromCallable turns
                                // that null into an empty completion.
                                recoverable:
                                {
                                    missing:
                                    {
                                        Throwable parseFailure;
                                        // The rethrow and closing labels sort parse failures. With
                                        // a non-null stream, the code closes it first; both cases
                                        // then rethrow the parse failure below, where it is
                                        // classified.
                                        rethrow:
                                        {
                                            FileInputStream input;
                                            closing:
                                            {
                                                try {
                                                    input = ProtoStorageClient.this.application.openFileInput(ProtoStorageClient.this.fileName);
                                                    T object;
                                                    try {
                                                        // An exception thrown by parseFrom is not handled by
                                                        // this try's catch clauses; it is stored in
                                                        // parseFailure and classified after the stream is
                                                        // closed.
                                                        object = parser.parseFrom(input);
                                                    } catch (Throwable t) {
                                                        parseFailure = t;
                                                        if (input != null) {
                                                            break closing;
                                                        }
                                                        break rethrow;
                                                    }
                                                    // After a successful parse the stream is closed
                                                    // before returning. A close failure escapes unless
                                                    // it is one of the two exception types caught below.
                                                    if (input != null) {
                                                        try {
                                                            int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 5;
                                                            int[] nameData = {};
                                                            Object[] name = new Object[1];
                                                            decodeName(nameLength, nameData, name);
                                                            InputStream.class.getMethod((String) name[0], null).invoke(input, null);
                                                        } catch (Throwable t) {
                                                            Throwable cause = t.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw t;
                                                        }
                                                    }

                                                    return object;
                                                } catch (InvalidProtocolBufferException ex) {
                                                    failure = ex;
                                                    break recoverable;
                                                } catch (FileNotFoundException ex) {
                                                    failure = ex;
                                                    break missing;
                                                }
                                            }
                                            // Reached only after a failed parse with a non-null
                                            // stream: the stream is closed before the parse
                                            // failure is rethrown.
                                            try {
                                                int nameLength = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                int[] nameData = {};
                                                Object[] name = new Object[1];
                                                decodeName(nameLength, nameData, name);
                                                InputStream.class.getMethod((String) name[0], null).invoke(input, null);
                                            } catch (Throwable t) {
                                                try {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                } catch (Throwable closeFailure) {
                                                    // A close failure is passed to a one-argument
                                                    // Throwable method on parseFailure, looked up by
                                                    // decoded name, so the parse failure stays the
                                                    // exception that is rethrown.
                                                    try {
                                                        Object[] args = {closeFailure};
                                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                        int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                                + 12;
                                                        int[] nameData = {};
                                                        Object[] name = new Object[1];
                                                        decodeName(nameLength, nameData, name);
                                                        Throwable.class.getMethod((String) name[0], Throwable.class).invoke(parseFailure, args);
                                                    } catch (Throwable t2) {
                                                        // If that call itself fails with one of the two
                                                        // recoverable types, the read still ends empty; any
                                                        // other failure propagates.
                                                        try {
                                                            Throwable cause = t2.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw t2;
                                                        } catch (InvalidProtocolBufferException ex) {
                                                            failure = ex;
                                                            break recoverable;
                                                        } catch (FileNotFoundException ex) {
                                                            failure = ex;
                                                            break missing;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Throwing and catching again classifies the parse
                                        // failure. The two recoverable types are stored in failure
                                        // and go on to logging, while anything else, such as a
                                        // runtime exception from the parser, escapes the method.
                                        try {
                                            throw parseFailure;
                                        } catch (InvalidProtocolBufferException ex) {
                                            failure = ex;
                                        } catch (FileNotFoundException ex) {
                                            failure = ex;
                                        }
                                    }
                                }
                                // The log line is this fixed prefix followed by the String
                                // returned by a no-argument Throwable method, chosen by decoded
                                // name and invoked on failure.
                                StringBuilder log = new StringBuilder().append("Recoverable exception while reading cache: ");
                                String detail;
                                try {
                                    int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                                    int[] nameData = {};
                                    Object[] name = new Object[1];
                                    decodeName(nameLength, nameData, name);
                                    detail = (String) Throwable.class.getMethod((String) name[0], null).invoke(failure, null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                Logging.logi(log.append(detail).toString());
                                // null signals that no cached value is available, not that an
                                // error occurred.
                                return null;
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }
                });
    }

    // Builds a short name from the byte table and stores it in out[0].
    private static void decodeString(int base, byte count, byte start, Object[] out) {
        // Each output byte is a running sum. It starts at base + 114, and each later byte adds the
        // next step from tableBytes, wrapping to 8 bits when cast.
        int value = base + 114;
        // start and count are scaled by three. For count 2 the result has 7 bytes and reads 6
        // steps, beginning at table entry start*3 + 4.
        int position = start * 3 + 4;
        int size = count * 3 + 1;
        byte[] table = tableBytes;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            position++;
            value += size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char with the same low 8 bits, giving one char per byte in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            // The table must hold at least start*3 + 4 + count*3 entries, or this read throws
            // ArrayIndexOutOfBoundsException.
            byte step = table[position];
            position++;
            value += step;
            index = next;
        }
    }

    private static final int tableKey = 232;

    /**
     * Step table read by decodeString; its length bounds which start and count values are valid.
     */
    private static final byte[] tableBytes = new byte[]{};

    /**
     * Both key arrays in decodeName are built from these codes by mapping each entry through a
     * reflective int-to-int method. At least 18 mapped values are needed, because the block loop
     * reads key indexes 0 through 17.
     */
    private static int[] nameCodes = new int[]{};

    // Decrypts the encoded name data block by block and stores the first `length` chars in out[0].
    private static void decodeName(int length, int[] nameData, Object[] out) {
        try {
            // CipherState holds the two 32-bit halves and the block index. It is also passed to
            // the reflective round and step methods, which can read and change it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of nameData carries two 16-bit chars, so the output buffer has room for two
            // chars per int.
            char[] chars = new char[nameData.length * 2];
            int[] codes = nameCodes;
            // The mapping method is stored in ReflectionCache.methodCache under this key. The
            // class load and name lookup run only while the cache has no entry, so later calls
            // reuse the same Method.
            Integer keyMapperId = -1936319349;
            Throwable failure;
            decoding:
            {
                // First pass: each code goes through the cached static method. Any failure is
                // stored and leaves through the decoding label, to be unwrapped and rethrown at
                // the end.
                if (codes != null) {
                    int count = codes.length;
                    int[] mapped = new int[count];
                    for (int i = 0; i < count; i++) {
                        int code = codes[i];
                        int value;
                        try {
                            Object[] args = {code};
                            Object method = ReflectionCache.methodCache.get(keyMapperId);
                            if (method == null) {
                                int classId = (android.os.Process.myPid() >> 22) + 4;
                                float minVolume = AudioTrack.getMinVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The helper class comes from ReflectionCache.loadClass with
                                // arguments computed from runtime values; the method name comes
                                // from decodeString.
                                Class<?> helper = (Class<?>) ReflectionCache.loadClass(classId,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1612,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65418));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(keyMapperId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[i] = value;
                    }
                    codes = mapped;
                }
                // keyCount sizes the round-key array from the first pass. Both passes map the same
                // nameCodes array, so the second pass yields exactly enough values for the copy
                // below.
                int keyCount = codes.length;
                int[] roundKeys = new int[keyCount];
                // The second pass maps nameCodes again from scratch and supplies the values
                // actually copied into roundKeys; the first pass only fixes their count.
                int[] sourceKeys = nameCodes;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] mapped = new int[count];
                    for (int i = 0; i < count; i++) {
                        int code = sourceKeys[i];
                        int value;
                        try {
                            Object[] args = {code};
                            Object method = ReflectionCache.methodCache.get(keyMapperId);
                            if (method == null) {
                                Class<?> helper = (Class<?>) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                        + 4, 1612 - Color.green(0),
                                        (char) (65419 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(keyMapperId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[i] = value;
                    }
                    sourceKeys = mapped;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks:
                while (true) {
                    // Each iteration reads two ints starting at state.index, so nameData must have
                    // even length or the second read runs past its end.
                    if (state.index < nameData.length) {
                        block[0] = (char) (nameData[state.index] >> 16);
                        block[1] = (char) nameData[state.index];
                        block[2] = (char) (nameData[state.index + 1] >> 16);
                        block[3] = (char) nameData[state.index + 1];
                        // The four chars rebuild the two ints as 32-bit halves, left from the
                        // first int and right from the second. Because chars are unsigned, the
                        // shift and add restore the original bit patterns.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // permuteKeys is applied to roundKeys before the rounds and again after
                        // output, so any change it makes carries into the next block.
                        CipherState.permuteKeys(roundKeys);
                        // Sixteen Feistel-style rounds run here. Each round mixes the left half
                        // with one round key and passes it through roundFunction; the reflective
                        // method combines that with the state into the new right half, and the old
                        // right half becomes the new left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The round combiner is cached under its own fixed key and
                                // receives its arguments in the order state, mixed value, state,
                                // state.
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    Class<?> helper = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                            >> 16) + 4, Color.green(0) + 1612,
                                            (char) (65419 - TextUtils.getTrimmedLength("")));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) second, name);
                                    method = helper.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After the rounds the halves are swapped back and combined with keys 16
                        // and 17, the last two indexes this method reads.
                        int swapped = state.left;
                        state.left = state.right;
                        state.right = swapped;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts split each half back into two 16-bit chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKeys(roundKeys);
                        // The four output chars land at positions 2*index through 2*index + 3, two
                        // chars for each int consumed.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // Nothing in this method's own code advances state.index; only the
                        // reflective calls given the state can. The loop stops once the index
                        // reaches nameData.length, so this call decides whether decoding moves on.
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                Class<?> helper = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 30, 905 - Color.argb(0, 0, 0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                                byte first = (byte) 3;
                                byte second = (byte) (first - 3);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed
                    // nameData.length * 2, or the String constructor throws.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached only from the two key-mapping loops. An InvocationTargetException is
            // unwrapped to the mapping method's own exception before it is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // sneakyThrow lets the unwrapped throwable, checked or not, leave a method that
            // declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked and a no-op at runtime, so the original object is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
