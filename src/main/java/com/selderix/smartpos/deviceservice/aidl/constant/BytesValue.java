/*
 * Wraps a byte array as an Android Parcelable so it can be passed between processes, keeping it in
 * mData and moving it with Parcel's byte-array calls. toHexString and byte2hex turn the bytes into
 * lowercase two-digit hex. The padding text for that hex comes from decrypt, which runs a 16-round
 * cipher over pairs of chars. The round functions are looked up by reflection and cached in
 * ReflectionCache.METHODS under integer keys, with their names built by decodeName from
 * NAME_BYTES. The static counters are shared by all instances and are stepped modulo 128 by the
 * accessors, decrypt and byte2hex.
 */
package com.selderix.smartpos.deviceservice.aidl.constant;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

/**
 * Instances hold a single array reference, which is null until setData, readFromParcel or the
 * Parcel constructor assigns one.
 */
public class BytesValue implements Parcelable {
    /**
     * Round constants set by initCharKeys. decrypt uses the firstRound pair in the first half of
     * each round and the secondRound pair in the second half.
     */
    private static char firstRoundSeed;
    private static char firstRoundKey;
    private static char secondRoundKey;
    private static char secondRoundSeed;
    /**
     * Delta table that decodeName adds to its running byte value. It is read only when the
     * requested length makes the result longer than one byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Counters stepped inside decrypt. Each update takes a sum modulo 128, so starting from 0 and
     * 1 they stay within 0..127.
     */
    private static int decryptCounter;
    private static int decryptState;
    /**
     * Counters shared by every instance and stepped by the accessors. Concurrent callers race on
     * them because nothing synchronizes the updates.
     */
    private static int stateCounter;
    private static int stateValue;
    /**
     * Android uses this factory to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<BytesValue> CREATOR;
    private byte[] mData;

    static {
        NAME_SEED = 194;
        decryptCounter = 0;
        decryptState = 1;
        stateCounter = 0;
        stateValue = 1;
        // The char keys must be assigned here, before any call to decrypt reads them.
        initCharKeys();
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new BytesValue(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new BytesValue[size];
            }
        };
        int next = stateCounter + 123;
        stateValue = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes two chars per step in 16 rounds; the round functions are resolved by reflection.
    private static void decrypt(int length, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            // state.position indexes the current pair. The same object is passed to the reflected
            // step method at the end of each pair.
            CipherState state = new CipherState();
            char[] output = new char[input.length];
            state.position = 0;
            char[] pair = new char[2];
            while (state.position < input.length) {
                int next = decryptState + 9;
                decryptCounter = next % 128;
                // The parity of the updated counter picks the inputs: an odd value loads the same
                // char into both halves, and an even value loads two neighbouring chars.
                if (next % 2 != 0) {
                    pair[1] = input[state.position];
                    pair[0] = input[state.position];
                } else {
                    pair[0] = input[state.position];
                    pair[1] = input[state.position + 1];
                }
                // The sum resets to 58224 for every pair and drops by 40503 each round in int
                // arithmetic, e.g. 58224, then 17721, then -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // The addition binds tighter than the XOR, so this is (low + sum) XOR
                            // ((low << 4) + k). Here k is the low 16 bits of the key XORed with
                            // the long constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x82521d3608fd4743L);
                            int shifted = low >>> 5;
                            char seed = firstRoundSeed;
                            char firstResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) seed;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Cache lookup by key. The class loading and name decoding below
                                // happen only when nothing is stored under this key yet.
                                Object method = ReflectionCache.METHODS.get(-1727891620);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                    // The three arguments to loadClass are derived from platform
                                    // calls, here the sign of the process CPU time.
                                    Class targetClass = (Class) ReflectionCache.loadClass(14
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 1500,
                                            (char) View.MeasureSpec.getSize(0));
                                    byte offset = (byte) 0;
                                    byte nameLength = (byte) offset;
                                    Object[] name = new Object[1];
                                    // Asks decodeName for a zero-length name, so the result is a
                                    // single byte and NAME_BYTES is not read.
                                    decodeName(offset, nameLength, (byte) (nameLength + 1), name);
                                    method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.METHODS.put(-1727891620, method);
                                }
                                // Static invocation of the resolved four-int method, which must
                                // return a Character.
                                firstResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            // The new high half feeds the second mixing step in this round,
                            // following a Feistel-style swap of halves.
                            pair[1] = firstResult;
                            char other = pair[0];
                            int mixed2 = firstResult + sum
                                    ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0x82521d3608fd4743L);
                            int shifted2 = firstResult >>> 5;
                            char seed2 = BytesValue.secondRoundSeed;
                            char secondResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) seed2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) other;
                                Object method = ReflectionCache.METHODS.get(-1727891620);
                                if (method == null) {
                                    int first = Gravity.getAbsoluteGravity(0, 0) + 13;
                                    int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 1501;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                                    byte offset = (byte) 0;
                                    byte nameLength = (byte) offset;
                                    Object[] name = new Object[1];
                                    decodeName(offset, nameLength, (byte) (nameLength + 1), name);
                                    method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.METHODS.put(-1727891620, method);
                                }
                                secondResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            pair[0] = secondResult;
                            // One round is done, so the sum steps down before the next of the 16
                            // rounds.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The decoded pair is written at position and position+1, so the input
                        // must have an even length or this index overflows.
                        output[state.position] = pair[0];
                        output[state.position + 1] = pair[1];
                        try {
                            Object[] args = {state, state};
                            // The loop depends on this call to advance state.position, because
                            // nothing else in the loop changes it.
                            Object method = ReflectionCache.METHODS.get(632818852);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(Color.alpha(0) + 57,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1544,
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte offset = (byte) 0;
                                byte nameLength = (byte) offset;
                                Object[] name = new Object[1];
                                decodeName(offset, nameLength, (byte) nameLength, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.METHODS.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop after a successful step and moves on to the
                            // next pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Exceptions raised inside a reflected method arrive wrapped, so the cause is
                    // rethrown first when there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of the decoded buffer become the result.
            String text = new String(output, 0, length);
            int next = decryptCounter + 1;
            decryptState = next % 128;
            int parity = next % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the four round constants. It must run before decrypt is first used.
     */
    static void initCharKeys() {
        secondRoundSeed = '\u1279';
        firstRoundKey = '\uee11';
        firstRoundSeed = '\uf879';
        secondRoundKey = '\u207c';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        int next = stateCounter + 97;
        stateValue = next % 128;
        int parity = next % 2;
        parcel.writeByteArray(mData);
        int after = stateCounter + 125;
        stateValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns null when no data is set. Otherwise it returns byte2hex of the stored array.
     */
    public String toHexString() {
        int zero = 2 % 2;
        int next = stateCounter + 59;
        stateValue = next % 128;
        byte[] mData;
        String hex;
        if (next % 2 == 0) {
            mData = this.mData;
            int trap = 33 / 0;
            if (mData != null) {
                hex = byte2hex(mData);
            } else {
                hex = null;
            }
        } else {
            mData = this.mData;
            if (mData != null) {
                hex = byte2hex(mData);
            } else {
                hex = null;
            }
        }
        int after = stateCounter + 31;
        stateValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return hex;
    }

    /**
     * Stores the caller's array reference without copying, so later changes to that array show
     * through getData and toHexString.
     */
    public void setData(byte[] mData) {
        int zero = 2 % 2;
        int next = stateValue + 103;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        this.mData = mData;
        int after = counter + 33;
        stateValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces mData with a new array read from the parcel. It must read in the same order
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel parcel) {
        int zero = 2 % 2;
        int next = stateCounter + 13;
        stateValue = next % 128;
        int parity = next % 2;
        byte[] bytes = parcel.createByteArray();
        if (parity == 0) {
            mData = bytes;
            int trap = 44 / 0;
        } else {
            mData = bytes;
        }
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public byte[] getData() {
        int zero = 2 % 2;
        int next = stateCounter + 5;
        stateValue = next % 128;
        int parity = next % 2;
        byte[] mData = this.mData;
        if (parity == 0) {
            int trap = 81 / 0;
        }
        return mData;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int counter = BytesValue.stateCounter;
        int next = counter + 57;
        stateValue = next % 128;
        int parity = next % 2;
        int after = counter + 23;
        stateValue = after % 128;
        int afterParity = after % 2;
        return 0;
    }

    /**
     * An empty array gives an empty string. A null array fails on bytes.length.
     */
    public static String byte2hex(byte[] bytes) {
        int zero = 2 % 2;
        StringBuffer buffer = new StringBuffer();
        for (int index = 0; index < bytes.length; index++) {
            // Masking with 0xff maps a negative byte to 0..255, e.g. -1 becomes 255 and prints as
            // "ff". A byte of 10 prints as "a" and needs one pad.
            String hex = Integer.toHexString(bytes[index] & 0xff);
            int length = hex.length();
            int next = stateValue + 27;
            stateCounter = next % 128;
            int parity = next % 2;
            // Left-pad each byte to two digits
            for (; length < 2; length++) {
                int step = stateValue + 87;
                stateCounter = step % 128;
                int stepParity = step % 2;
                int padLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                char[] encoded = {'\ub046', '\u9d1c'};
                Object[] padding = new Object[1];
                // The pad text is decoded again on every pad, and only padLength chars of the
                // result are kept.
                decrypt(padLength, encoded, padding);
                buffer.append(((String) padding[0]).intern());
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }

    /**
     * Used by CREATOR. It reads the same byte array that writeToParcel wrote.
     */
    protected BytesValue(Parcel parcel) {
        mData = parcel.createByteArray();
    }

    /**
     * Leaves mData null until data is set.
     */
    public BytesValue() {}

    /**
     * Builds a string whose first byte is base * 4 + 107. Each further byte adds the next
     * NAME_BYTES delta to the running value.
     */
    private static void decodeName(int offset, byte length, int base, Object[] out) {
        int value = base * 4 + 107;
        byte[] source = NAME_BYTES;
        int index = 3 - offset * 2;
        // A length of n yields 3n + 1 bytes. For the zero length used by every caller here, that
        // is one byte.
        int size = length * 3 + 1;
        byte[] result = new byte[size];
        int position;
        if (source == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int nextPosition = position + 1;
            // Each byte is written before the end check, so with size 1 the loop returns before
            // touching source.
            result[position] = (byte) value;
            if (nextPosition == size) {
                // This String constructor places each byte in the low 8 bits of a char and zero in
                // the high 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position = nextPosition;
            value += delta;
        }
    }

    /**
     * Type erasure turns the cast to T into no check, so any Throwable, checked or not, leaves the
     * method unchanged. The declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
