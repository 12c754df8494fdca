/*
 * Parses protobuf messages and rejects those that are not fully initialized. parseFrom goes
 * through parseStream with the empty extension registry, which also requires the last tag read to
 * be 0. parsePartialFrom takes an existing reader and registry. Both pass their result through
 * checkInitialized, which turns a missing-field failure into an InvalidProtocolBufferException
 * that carries the partial message. The detail text for that exception comes from decrypt. decrypt
 * relies on the static cipher state that initCipher sets in the static initializer, and on
 * reflective methods cached in ReflectionHelper.methodCache.
 */
package o;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.InputStream;
import java.lang.reflect.Method;
import support.DecodeState;
import support.ReflectionHelper;

/**
 * parsePartial, called on this, produces the message that both public entry points then check;
 * MessageType is only the cast applied to that result in parseStream.
 */
public abstract class BaseMessageParser<MessageType extends ProtoMessage> implements ProtoParser {
    private static final byte[] nameDeltas = {};
    private static final int nameSeed = 248;
    /**
     * Set once in the static initializer and used only by parseFrom, so stream parsing resolves
     * extensions against an empty registry.
     */
    private static final ProtoExtensionRegistry emptyRegistry;
    /**
     * Mapped through the reflective char method in decrypt to give the grid width used in every
     * row-times-width-plus-column index.
     */
    private static char gridSeed;
    /**
     * Grid of characters indexed as row * width + column; decrypt maps each entry into a fresh
     * copy on each call and never writes back to this array.
     */
    private static char[] cipherTable;

    // Decodes the given chars into out[0]; the character table and the grid width are first
    // passed through reflectively loaded methods.
    private static void decrypt(int length, char[] encoded, byte shift, java.lang.Object[] out) {
        try {
            // Carries the current pair position and the row and column fields; the same instance
            // is passed several times to each reflective helper below.
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            // Cache key shared by the table mapping and the width mapping, so whichever of the two
            // lookups runs first fills the cache and the other reuses that method.
            Integer charMethodKey = -575367556;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];

                // Each entry is passed as an int to the cached static method and stored at the
                // same index in decodedTable.
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];

                    char decodedEntry;
                    try {
                        java.lang.Object[] args = {(int) entry};
                        java.lang.Object method = ReflectionHelper.methodCache.get(charMethodKey);
                        if (method == null) {
                            Class holder = (Class) ReflectionHelper.loadClass(TextUtils.indexOf("", '0', 0) + 19,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1285,
                                    (char) (KeyEvent.keyCodeFromString("") + 7695));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decryptName(first, second, (byte) second, name);
                            method = holder.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(charMethodKey, method);
                        }

                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        // Reflective invocation wraps the callee's exception, so the cause is
                        // rethrown to surface the original failure; a failure with no cause, such
                        // as a failed lookup, is rethrown unchanged.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw failure;
                    }

                    decodedTable[index] = decodedEntry;
                }

                table = decodedTable;
            }

            // The width goes through the same method as the table entries; it is computed even
            // when the table is null.
            char seed = gridSeed;

            char width;
            try {
                java.lang.Object[] args = {(int) seed};
                java.lang.Object method = ReflectionHelper.methodCache.get(charMethodKey);
                if (method == null) {
                    int classIndex = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();

                    Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1284,
                            (char) (7695 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    java.lang.Object[] name = new java.lang.Object[1];
                    decryptName(first, second, (byte) second, name);
                    method = holder.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(charMethodKey, method);
                }

                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw failure;
            }

            char[] result = new char[length];
            int pairedLength;
            // For an odd length the last char cannot form a pair and is only shifted; with length
            // 7, pairedLength is 6 and result[6] = encoded[6] - shift.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }

            // A length of 0 or 1 leaves no pair, so the grid loop is skipped.
            if (pairedLength > 1) {
                state.pos = 0;

                while (state.pos < pairedLength) {
                    state.charA = encoded[state.pos];
                    state.charB = encoded[state.pos + 1];
                    // Two equal chars are only shifted and need no grid lookup.
                    if (state.charA == state.charB) {
                        result[state.pos] = (char) (state.charA - shift);
                        result[state.pos + 1] = (char) (state.charB - shift);
                    } else {
                        int position;
                        try {
                            // The branches below read rowA, rowB, colA and colB from state after
                            // this call, and this method does not assign them before it.
                            java.lang.Object[] args = new java.lang.Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            java.lang.Object method = ReflectionHelper.methodCache.get(33825412);
                            if (method == null) {
                                int classIndex = 3 - TextUtils.lastIndexOf("", '0', 0);
                                float zero = TypedValue.complexToFloat(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                                        1612 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                        (char) (65419 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decryptName(first, second, (byte) (second - 1), name);
                                method = holder.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                ReflectionHelper.methodCache.put(33825412, method);
                            }

                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw failure;
                        }

                        // When the returned position equals rowA, the first index comes from a
                        // second reflective helper and the second is computed directly from rowB
                        // and rowA.
                        if (position == state.rowA) {
                            int firstIndex;
                            try {
                                java.lang.Object[] args = new java.lang.Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                java.lang.Object method = ReflectionHelper.methodCache.get(1801869758);
                                if (method == null) {
                                    method = ((Class) ReflectionHelper.loadClass(Gravity.getAbsoluteGravity(0, 0) + 17,
                                            View.resolveSize(0, 0) + 38,
                                            (char) (12036 - TextUtils.indexOf("", "", 0))))
                                            .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, int.class,
                                            java.lang.Object.class);
                                    ReflectionHelper.methodCache.put(1801869758, method);
                                }

                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }

                                throw failure;
                            }

                            // With width 5, rowB 2 and rowA 3, secondIndex is 2 * 5 + 3 = 13.
                            int secondIndex = state.rowB * width + state.rowA;
                            result[state.pos] = table[firstIndex];
                            result[state.pos + 1] = table[secondIndex];
                        } else if (state.colA == state.rowB) {
                            // Both adjusted values step back one place and wrap around. With width
                            // 5, colA 1, colB 2, rowB 1 and rowA 0, colB becomes 1 and rowA
                            // becomes 4, which gives indices 6 and 9.
                            state.colB = (state.colB + width - 1) % width;
                            state.rowA = (state.rowA + width - 1) % width;
                            int firstIndex = state.colA * width + state.colB;
                            int secondIndex = state.rowB * width + state.rowA;
                            result[state.pos] = table[firstIndex];
                            result[state.pos + 1] = table[secondIndex];
                        } else {
                            // The two values are crossed between the chars. With width 5, colA 1,
                            // rowA 3, rowB 2 and colB 0, the indices are 8 and 10.
                            int firstIndex = state.colA * width + state.rowA;
                            int secondIndex = state.rowB * width + state.colB;
                            result[state.pos] = table[firstIndex];
                            result[state.pos + 1] = table[secondIndex];
                        }
                    }

                    // Advances past the pair just written, so the loop stops exactly at
                    // pairedLength.
                    state.pos += 2;
                }
            }

            // The fixed mask is applied to every char, including the trailing odd one and the
            // chars from equal pairs.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }

            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure escapes as its original type through rethrow, and out[0] is then left
            // unset.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads one message from the stream and then checks that input ended cleanly before returning
     * it.
     */
    private MessageType parseStream(InputStream stream, ProtoExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        ProtoInputReader input = ProtoInputReader.newInstance(stream);
        MessageType message = (MessageType) ((ProtoMessage) this.parsePartial(input, registry));

        try {
            // Requires the last tag read to be 0; otherwise the thrown exception carries the
            // message parsed so far, so a caller can still inspect it.
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.unfinishedMessage = message;
            throw e;
        }

        return message;
    }

    @Override
    public final java.lang.Object parsePartialFrom(ProtoInputReader input, ProtoExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        // Despite the name, the parsed message is still checked for initialization before it is
        // returned.
        return checkInitialized((ProtoMessage) this.parsePartial(input, registry));
    }

    @Override
    public final java.lang.Object parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return checkInitialized(this.parseStream(stream, emptyRegistry));
    }

    private static ProtoMessage checkInitialized(ProtoMessage message) throws InvalidProtocolBufferException {
        try {
            // A null message is returned unchanged; only a non-null message that reports itself
            // uninitialized fails.
            if (message != null && !message.isInitialized()) {
                // Uses the message's own exception when it implements MessageWithException, and a
                // plain one otherwise.
                UninitializedMessageException exception = message instanceof MessageWithException
                        ? ((MessageWithException) message).newUninitializedMessageException()
                        : new UninitializedMessageException();

                String detail;
                try {
                    int length = 9 - ExpandableListView.getPackedPositionChild(0L);
                    char[] encoded = {};
                    byte shift = (byte) (90 - TextUtils.indexOf("", '0', 0));
                    java.lang.Object[] out = new java.lang.Object[1];
                    // Fills out[0] with the name used on the next line.
                    decrypt(length, encoded, shift, out);
                    // The detail text comes from a Throwable method looked up by its decoded name.
                    detail = (String) Throwable.class.getMethod((String) out[0], null).invoke(exception, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw failure;
                }

                // The detail text becomes the exception message, and the partial message is
                // attached for callers.
                InvalidProtocolBufferException parseFailure = new InvalidProtocolBufferException(detail);
                parseFailure.unfinishedMessage = message;
                throw parseFailure;
            }

            return message;
        } catch (Throwable thrown) {
            // The InvalidProtocolBufferException thrown above also passes through here and keeps
            // its checked type.
            throw rethrow(thrown);
        }
    }

    // Builds a short name from the delta table into out[0].
    private static void decryptName(int start, int seed, byte extra, java.lang.Object[] out) {
        byte[] deltas = nameDeltas;
        // Produces extra * 4 + 1 bytes; with extra 0 the length is 1, so one byte is written and
        // the loop returns before reading any delta.
        int length = extra * 4 + 1;
        int index = 3 - start * 4;
        int value = seed * 6 + 103;
        byte[] chars = new byte[length];
        int position;
        if (deltas == null) {
            position = 0;
            value += length;
        } else {
            position = 0;
        }

        // Each pass stores the low byte of value and stops once length bytes are written;
        // otherwise it adds the next delta. Because index is pre-incremented, the first delta read
        // is at 4 - start * 4.
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (++position == length) {
                // This constructor uses 0 as the high byte, so each byte becomes one char in the
                // range 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }

            value += deltas[index];
        }
    }

    static void initCipher() {
        // Must run before any call to decrypt; the static initializer calls it first.
        gridSeed = '\u50bb';
        cipherTable = new char[]{};
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables pass undeclared.
        // The return type lets callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }

    static {
        // Sets the cipher state before the registry is fetched, so it is in place before any parse
        // can run.
        initCipher();
        emptyRegistry = ProtoExtensionRegistry.getEmptyRegistry();
    }
}
