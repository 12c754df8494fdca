/*
 * Decides whether the version in the login data's reader settings calls for an update, as one step
 * in a chain of operations. execute asks AppVersionChecker about that version, then does exactly
 * one of three things: it reports an update to the callback, completes the chain step, or reports
 * an error. Strings it needs at runtime come from decodeString and decodeName. Those resolve
 * helper methods by reflection through DynamicLoader and keep them in its methodCache under fixed
 * integer keys. Any throwable, checked or not, leaves through sneakyThrow unwrapped.
 */
package o;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import support.CipherState;
import support.DynamicLoader;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultUserAgentPublisher extends ChainedOperation {
    /**
     * Byte table read by decodeName: after the first character, each entry is subtracted from a
     * running value to give the next character.
     */
    private static final byte[] ENCODED_NAME = {};
    /**
     * Set to 5 in the static block; every caller subtracts 5, so the start value passed to
     * decodeName is always 0.
     */
    private static final int NAME_OFFSET;
    /**
     * Source keys for decodeString; each entry is passed through a reflectively resolved method
     * before it is used.
     */
    private static int[] keyTable;
    private final Callback callback;
    private final MaterialLoginData loginData;

    static {
        NAME_OFFSET = 5;
        keyTable = new int[]{};
    }

    /**
     * Both arguments must be non-null; Intrinsics.checkNotNull throws before either field is
     * assigned.
     */
    public DefaultUserAgentPublisher(MaterialLoginData materialLoginData, Callback callback) {
        Intrinsics.checkNotNull(materialLoginData, "");
        Intrinsics.checkNotNull(callback, "");
        this.loginData = materialLoginData;
        this.callback = callback;
    }

    @Override
    public final void execute(TaskChain.Completion metric) {
        try {
            Intrinsics.checkNotNull(metric, "");
            // A null loginData.readerSettings throws here; the outer catch rethrows it unchanged.
            String version = this.loginData.readerSettings.version;
            boolean hasToUpdateVersion;
            try {
                // A failure in the version check does not escape; the catch below reports it and
                // stops the chain instead.
                hasToUpdateVersion = utils.AppVersionChecker.INSTANCE.hasToUpdateVersion(version);
            } catch (Exception e) {
                try {
                    // getMinimumFlingVelocity() >> 16 is 0 for any velocity below 65536, so length
                    // is 15 characters of decoded output.
                    int length = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int[] encoded = {};
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(length, encoded, result);
                    // Calls the no-argument Throwable method named by the decoded string on the
                    // caught exception.
                    Throwable.class.getMethod((String) result[0], null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the real error.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // The failure goes to the callback and onComplete is not called, so later chain
                // steps do not run.
                this.callback.onError();
                return;
            }
            // true hands loginData to onUpdateRequired and halts the chain; false calls onComplete
            // so the chain moves on.
            if (hasToUpdateVersion) {
                this.callback.onUpdateRequired(this.loginData);
            } else {
                metric.onComplete();
            }
        } catch (Throwable t) {
            // Checked exceptions, including those declared by onUpdateRequired, pass out without
            // being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Decrypts an encoded string with a Feistel-style block cipher keyed by keyTable
    private static void decodeString(int length, int[] encoded, java.lang.Object[] out) {
        // The result goes into out[0] as the first length characters of the decoded buffer.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int in encoded carries two 16-bit characters, so the buffer is twice the input
            // length.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = keyTable;
            // Both key passes share this cache key, so the mapping method is looked up and loaded
            // once, then reused.
            Integer keyMethodId = -1936319349;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int mapped;
                        try {
                            java.lang.Object[] args = {key};
                            java.lang.Object method = DynamicLoader.methodCache.get(keyMethodId);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(4
                                        - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) + 1612,
                                        (char) (65419 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                                // start is 0, so decodeName builds a one-character method name
                                // from shift alone.
                                byte start = (byte) (NAME_OFFSET - 5);
                                byte shift = (byte) (start + 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(start, shift, (byte) (shift - 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(keyMethodId, method);
                            }
                            // Static call (null receiver) with the boxed key; the Integer result
                            // is unboxed into the mapped key.
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the labelled block, skips decoding and reaches
                            // the rethrow at the end.
                            error = e;
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                    }
                    keys = mappedKeys;
                }
                // The first pass fixes keyCount, and that count sizes roundKeys.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second pass maps keyTable the same way; these results are what is copied into
                // roundKeys.
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mappedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int mapped;
                        try {
                            java.lang.Object[] args = {key};
                            java.lang.Object method = DynamicLoader.methodCache.get(keyMethodId);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(4
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        1612 - TextUtils.getTrimmedLength(""),
                                        (char) (65418 - ImageFormat.getBitsPerPixel(0)));
                                byte start = (byte) (NAME_OFFSET - 5);
                                byte shift = (byte) (start + 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(start, shift, (byte) (shift - 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(keyMethodId, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                    }
                    sourceKeys = mappedKeys;
                }
                // Both passes map the same table, so sourceKeys holds at least keyCount entries
                // for this copy.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Nothing in this method changes state.index after it is zeroed. The loop ends
                // only when the call after each block has moved it to encoded.length or beyond, or
                // when an error breaks out.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Reads encoded[state.index + 1], so an odd-length encoded array throws
                        // ArrayIndexOutOfBoundsException on its last block.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        // Packs the four chars into two 32-bit halves, left and right.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // permuteKeys runs before and after every block, so each block is
                        // processed with a freshly permuted key order.
                        CipherState.permuteKeys(roundKeys);
                        // 16 rounds: XOR left with its round key, mix it, get the new right from
                        // the reflected four-argument call, and shift left into right. roundKeys
                        // therefore needs at least 18 entries, counting indexes 16 and 17 below.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int next;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                java.lang.Object method = DynamicLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(3
                                            - ImageFormat.getBitsPerPixel(0), 1612 - View.MeasureSpec.getSize(0),
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 65419));
                                    byte start = (byte) (NAME_OFFSET - 5);
                                    // shift 3 with offset 0 gives a different one-character name
                                    // from the per-key method.
                                    byte shift = (byte) (start + 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(start, shift, (byte) (shift - 3), name);
                                    method = loaded.getMethod((String) name[0], java.lang.Object.class, int.class,
                                            java.lang.Object.class, java.lang.Object.class);
                                    DynamicLoader.methodCache.put(1613117724, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the last round's swap, then XORs the halves with roundKeys[16]
                        // and [17].
                        int swapped = state.left;
                        state.left = state.right;
                        state.right = swapped;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts split each half back into two chars without sign bits.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKeys(roundKeys);
                        // Output position is state.index * 2 because each int of input yields two
                        // chars.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            // The post-block call receives state twice; after it returns, continue
                            // starts the next block.
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = DynamicLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                        + 30, 905 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (KeyEvent.getMaxKeyCode() >> 16));
                                byte start = (byte) (NAME_OFFSET - 5);
                                byte shift = (byte) start;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(start, shift, (byte) shift, name);
                                method = loaded.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                DynamicLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // length must not exceed decoded.length, or the String constructor throws
                    // StringIndexOutOfBoundsException.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Only the breaks reach here; the cause is rethrown when Method.invoke wrapped the
            // real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a method name from the encoded byte table
    private static void decodeName(byte start, int shift, int offset, java.lang.Object[] out) {
        // Index of the first table byte read, if any.
        int index = offset * 4 + 4;
        // The first character is 117 - shift; each later one subtracts the next table byte from
        // the previous value.
        int current = 117 - shift;
        // With start 0, as all callers pass, length is 1. The loop returns after writing the first
        // character and never reads the table.
        int length = 1 - start * 4;
        byte[] source = ENCODED_NAME;
        byte[] decoded = new byte[length];
        int position = 0;
        if (source == null) {
            current += -length;
            index++;
        }
        while (true) {
            decoded[position] = (byte) current;
            if (++position == length) {
                // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each byte
                // to a char with a zero high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            current += -source[index];
            index++;
        }
    }

    /**
     * The cast to T is erased, so the original throwable leaves unchecked. The return type lets
     * callers write throw sneakyThrow(t), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives execute's outcome in the two cases where the chain does not go on.
     */
    public interface Callback {
        void onError();

        /**
         * Gets the same loginData that execute read; the checked exceptions it declares escape
         * execute via sneakyThrow.
         */
        void onUpdateRequired(MaterialLoginData materialLoginData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }
}
