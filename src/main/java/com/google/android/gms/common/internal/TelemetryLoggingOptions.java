/*
 * Holds an optional account name and turns it into a Bundle entry, and instances compare and hash
 * by that one field. The Bundle key is not stored as text: zaa() hands a pair of cipher words to
 * decryptStrings. decryptStrings maps the key words in encodedValues through a static int method
 * found by reflection, then runs a 16-round Feistel network per two-word block with CipherState.
 * Reflected methods are looked up once and cached in ReflectionLoader.methodCache under fixed int
 * keys, with names produced by decodeString. Static counters are advanced modulo 128 on most calls
 * and their parity picks branches, so the static initializer must set them before zaa is built.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.Api;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionLoader;

/**
 * Options value whose only instance state is zab; Builder is the only shown way to create one,
 * through build().
 */
public class TelemetryLoggingOptions implements Api.ApiOptions.Optional {

    // Key words for the string cipher.
    private static int[] encodedValues = null;
    // Counters below are obfuscation padding; some branches depend on their parity.
    private static int opIndex;
    /**
     * Account name, possibly null; equals, hashCode and zaa() read only this field.
     */
    private final String zab;
    /**
     * Shared instance built in the static initializer from a fresh Builder, so its account name is
     * null.
     */
    public static final TelemetryLoggingOptions zaa;
    /**
     * Like nextCounter, opIndex and opStep, always written as a sum modulo 128, so it stays within
     * 0 to 127.
     */
    private static int counter;
    private static int nextCounter;
    private static int opStep;

    @Override
    public final boolean equals(Object o) {
        int op = 2 % 2;
        boolean result = true;
        // Identity shortcut; the returned value follows the parity of counter + 91, e.g. counter
        // 108 gives 199, odd, so true.
        if (o == this) {
            int tmp = counter + 91;
            nextCounter = tmp % 128;
            return tmp % 2 != 0;
        }
        // For a foreign type, nextCounter + 99 is stored into counter, and an even sum returns
        // false while an odd one returns result.
        if (!(o instanceof TelemetryLoggingOptions)) {
            int tmp = nextCounter + 99;
            counter = tmp % 128;
            return tmp % 2 == 0 ? false : result;
        }
        TelemetryLoggingOptions tl = (TelemetryLoggingOptions) o;
        // Same-type instances compare by zab alone, matching hashCode.
        return Objects.equal(zab, tl.zab);
    }

    @Override
    public final int hashCode() {
        int tmp = 2;
        tmp %= 2;
        tmp = nextCounter + 65;
        counter = tmp % 128;
        int val = tmp % 2;

        // The hash comes from zab only, so objects equal by zab hash the same.
        int result = Objects.hashCode(zab);

        // counter is refreshed from nextCounter again; an odd sum takes the throw branch, an even
        // one returns the hash.
        tmp = nextCounter + 61;
        counter = tmp % 128;
        if (tmp % 2 != 0) {
            throw null;
        }

        return result;
    }

    public final Bundle zaa() {
        int tmp = 2;
        int op = 2 % 2;
        Bundle bundle = new Bundle();
        String accountName = this.zab;
        // The key is decrypted and the entry added only when an account name is set; otherwise the
        // Bundle is returned empty.
        if (accountName != null) {
            // A zero packed position has type 0, so keyLength is 3: the number of chars kept from
            // the four produced by the single block.
            int keyLength = ExpandableListView.getPackedPositionType(0L) + 3;
            int[] ints = {315777712, -1551965737};
            Object[] keys = new Object[1];
            decryptStrings(keyLength, ints, keys);
            // The decrypted key is interned, so repeated calls share one String instance for it.
            bundle.putString(((String) keys[0]).intern(), accountName);
            tmp = nextCounter + 105;
            counter = tmp % 128;
            tmp %= 2;
            if (tmp != 0) {
                op = 2 / 4;
            }
        }
        tmp = counter + 109;
        nextCounter = tmp % 128;
        tmp %= 2;
        if (tmp == 0) {
            op = 93 / 0;
        }

        return bundle;
    }

    /**
     * The second argument is not read; only the account name is kept.
     */
    TelemetryLoggingOptions (String accountName, zaad zaad){
        this.zab = accountName;
    }

    // Decrypts a string from pairs of cipher words, running 16 Feistel rounds per block.
    private static void decryptStrings(int type, int[] values, Object[] output){
        try {
            int tmp = 2;
            tmp %= 2;

            CipherState tea = new CipherState();
            char[] charArray = new char[4];
            // Each input int yields two chars, so two words give one block of four chars.
            char[] output1 = new char[values.length * 2];

            // This first pass over encodedValues is used only for its resulting length, which sets
            // the size of the round-key array.
            int[] value = encodedValues;
            if (value != null) {
                int size = value.length;
                int[] value1 = new int[size];

                for (int i = 0; i < size; i++) {
                    tmp = opStep + 25;
                    opIndex = tmp % 128;
                    tmp %= 2;
                    int i1;
                    try {
                        Object[] objects2 = new Object[1];
                        objects2[0] = value[i];
                        Object o1 = ReflectionLoader.methodCache.get(-1936319349);

                        // The reflected method is resolved once and cached; later calls skip class
                        // loading and name decoding.
                        if (o1 == null) {
                            Class<?> clz = (Class<?>) ReflectionLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, 1611 - android.os.Process.getGidForName(""), (char) (65419 - TextUtils.indexOf("", "")));
                            String[] strings = new String[1];

                            decodeString((byte) 0, (byte) 2, (byte) 0, strings);
                            o1 = clz.getMethod(strings[0], Integer.TYPE);
                            ReflectionLoader.methodCache.put(-1936319349, o1);
                        }

                        Object o2 = ((Method) o1).invoke((Object) null, objects2);
                        i1 = (Integer) o2;
                    } catch (Throwable e) {
                        // Unwraps the reflective wrapper so the target's own exception propagates,
                        // rethrown unchanged by the outer catch through rethrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    value1[i] = i1;

                    tmp = opStep + 73;
                    opIndex = tmp % 128;
                    tmp %= 2;
                }
                value = value1;
            }

            int length = value.length;

            int[] value1 = new int[length];
            int[] value2 = encodedValues;
            // Second pass recomputes the mapped key words; these are the ones copied into the
            // round keys.
            if (value2 != null) {
                int length1 = value2.length;
                int[] value3 = new int[length1];

                for (int i = 0; i < length1; i++) {
                    int i1;
                    try {
                        Object[] objects2 = new Object[1];
                        objects2[0] = value2[i];
                        Object o1 = ReflectionLoader.methodCache.get(-1936319349);

                        if (o1 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> clz = (Class<?>) ReflectionLoader.loadClass(4 - KeyEvent.getDeadChar(0, 0), 1613 - Long.compare(elapsedRealtime, 0L), (char) (65419 - Color.blue(0)));
                            String[] strings = new String[1];
                            decodeString((byte) 0, (byte) 2, (byte) 0, strings);
                            o1 = clz.getMethod(strings[0], Integer.TYPE);
                            ReflectionLoader.methodCache.put(-1936319349, o1);
                        }

                        Object o2 = ((Method) o1).invoke((Object) null, objects2);
                        i1 = (Integer) o2;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    value3[i] = i1;
                }

                value2 = value3;
            }

            // Copies length mapped words into value1, which then serves as the round-key array for
            // every block.
            System.arraycopy(value2, 0, value1, 0, length);
            tea.position = 0;
            tmp = opIndex + 55;
            opStep = tmp % 128;
            tmp %= 2;

            // Each pass consumes values[position] and values[position + 1], so values needs an
            // even length; position is advanced by the reflected call at the end of the loop.
            while (tea.position < values.length) {
                tmp = opStep + 47;
                opIndex = tmp % 128;
                tmp %= 2;

                // Splitting each word into two 16-bit chars and joining them again rebuilds the
                // same word: left from the first word, right from the second.
                charArray[0] = (char) (values[tea.position] >> 16);
                charArray[1] = (char) values[tea.position];
                charArray[2] = (char) (values[tea.position + 1] >> 16);
                charArray[3] = (char) values[tea.position + 1];

                tea.left = (charArray[0] << 16) + charArray[1];
                tea.right = (charArray[2] << 16) + charArray[3];

                // Key preparation runs on value1 before the rounds of each block and again after
                // them.
                CipherState.prepareKeys(value1);

                int i = 0;

                // Each round XORs left with round key i, applies roundFunction, combines through
                // the reflected call, then shifts right into left and stores the result as the new
                // right.
                while (i < 16) {
                    tea.left ^= value1[i];

                    int j = CipherState.roundFunction(tea.left);

                    int j1;
                    try {
                        Object[] objects2 = new Object[4];
                        objects2[0] = tea;
                        objects2[1] = j;
                        objects2[2] = tea;
                        objects2[3] = tea;

                        Object o3 = ReflectionLoader.methodCache.get(1613117724);
                        if (o3 == null) {
                            Class<?> clz = (Class<?>) ReflectionLoader.loadClass(4 - KeyEvent.normalizeMetaState(0), Gravity.getAbsoluteGravity(0, 0) + 1612, (char) (65419 - View.MeasureSpec.getSize(0)));
                            String[] strings1 = new String[1];
                            decodeString((byte) 0, (byte) 3, (byte) 0, strings1);
                            o3 = clz.getMethod(strings1[0], Object.class, Integer.TYPE, Object.class, Object.class);

                            ReflectionLoader.methodCache.put(1613117724, o3);
                        }

                        Object o2 = ((Method) o3).invoke((Object) null, objects2);
                        j1 = (Integer) o2;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tea.left = tea.right;
                    tea.right = j1;
                    i += 1;

                    tmp = opIndex + 65;
                    opStep = tmp % 128;
                    tmp %= 2;
                }

                // Swaps the halves back, cancelling the exchange made by the last round.
                int tmp1 = tea.left;
                tea.left = tea.right;
                tea.right = tmp1;

                // Keys 16 and 17 whiten the two halves, so value1 must hold at least 18 words.
                tea.right ^= value1[16];
                tea.left ^= value1[17];

                tmp1 = tea.left;
                int i2 = tea.right;
                // The unsigned shift keeps the high char free of sign bits.
                charArray[0] = (char) (tea.left >>> 16);
                charArray[1] = (char) tea.left;
                charArray[2] = (char) (tea.right >>> 16);
                charArray[3] = (char) tea.right;

                CipherState.prepareKeys(value1);

                // With block start p, chars go to indices 2p to 2p + 3, which fit in output1 while
                // p + 1 is below values.length.
                output1[tea.position * 2] = charArray[0];
                output1[tea.position * 2 + 1] = charArray[1];
                output1[tea.position * 2 + 2] = charArray[2];
                output1[tea.position * 2 + 3] = charArray[3];

                // Advances the block position.
                try {
                    Object[] arrobject1 = new Object[2];
                    arrobject1[0] = tea;
                    arrobject1[1] = tea;

                    Object o = ReflectionLoader.methodCache.get(-1698675553);
                    if (o == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> clz = (Class<?>) ReflectionLoader.loadClass(30 + TextUtils.indexOf("", "", 0, 0), 906 - Long.compare(elapsedRealtimeNanos, 0L), (char) (Long.compare(currentThreadTimeMillis, -1L) - 1));
                        String[] strings1 = new String[1];
                        decodeString((byte) 0, (byte) 0, (byte) 0, strings1);

                        o = (clz.getMethod(strings1[0], Object.class, Object.class));
                        ReflectionLoader.methodCache.put(-1698675553, o);
                    }

                    ((Method) o).invoke(null, arrobject1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Only the first type chars are kept, e.g. 3 of the 4 when called from zaa().
            output[0] = new String(output1, 0, type);
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, including checked ones that this method does not
            // declare.
            throw rethrow(thrown);
        }
    }

    private static void decodeString(int i, short value, byte b, Object[] objects){
        // With i and b both 0, m starts at 3 and n is 1, so one byte is produced.
        int m = 3 - (i * 2);
        int n = 1 - (b * 2);

        byte[] buf = encodedData;
        int j = 117 - value;

        // Length n, derived only from b.
        byte[] decoded = new byte[n];

        int index;

        // When encodedData is null, the first byte comes from m + n instead of 117 - value.
        if (buf == null) {
            index = 0;
            j = m + n;
        } else {
            index = 0;
        }

        // Stores a byte and returns once n bytes exist; with n of 1 it returns before reading buf.
        while (true) {
            m++;
            int next = index + 1;
            decoded[index] = (byte) j;
            if (next == n) {
                // This String constructor uses each byte as a low char byte with high byte 0.
                objects[0] = new String(decoded, 0);
                return;
            }
            byte b1 = buf[m];
            index = next;
            j += b1;
        }
    }

    /**
     * Sets the key words to an empty array; the static initializer calls this before building zaa.
     */
    static void initEncodedValues(){
        encodedValues = new int[]{};
    }

    /**
     * With nextCounter at 1 during class setup, the sum is 18, even, so the builder is returned.
     */
    public static Builder builder() {
        int tmp = 2;
        tmp %= 2;
        Builder builder = new Builder((zaac)null);
        tmp = nextCounter + 17;
        counter = tmp % 128;
        tmp %= 2;
        if(tmp != 0){
            throw null;
        }
        return builder;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Counters come first, then key words, then zaa, because builder() and build() read this
        // state.
        opIndex = 0;
        opStep = 1;
        counter = 0;
        nextCounter = 1;
        initEncodedValues();
        zaa = builder().build();
        // Leaves counter at 108 once setup ends, since nextCounter is 1.
        int i = nextCounter + 107;
        counter = i % 128;
        int parity = i % 2;
    }

    /**
     * No shown member assigns zaa, so build() always passes a null account name.
     */
    public static class Builder {
        private String zaa;

        public TelemetryLoggingOptions build(){
            return new TelemetryLoggingOptions(this.zaa, (zaad)null);
        }

        /**
         * The argument is not read.
         */
        Builder(zaac zaac) {}

        private Builder() {}
    }
    /**
     * Read by decodeString only when more than one byte is requested.
     */
    private static final byte[] encodedData = new byte[]{};

    private static final int fixedLength = 9;
}
