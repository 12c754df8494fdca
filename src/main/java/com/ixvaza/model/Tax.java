/*
 * A serializable tax entry, mapped by Gson field names, whose type decides how the stored value is
 * read: CUSTOM_AMOUNT treats value as a fixed sum, and any other path through the setters stores
 * PERCENTAGE and treats value as a fraction of a subtotal. getTotal, getCustomAmountFromSubtotal
 * and getPercentageFromSubtotal all branch on getType() and then read value, amount and the
 * threshold. Most methods also advance the static counters flowStateA and flowStateB modulo 128.
 * Those counters are shared by every Tax instance, so the order of calls across instances changes
 * their values. Class loading sets keyValue first and then builds TAG through decryptText, which
 * looks up helper methods by reflection and caches them in ReflectionCache.
 */
package com.ixvaza.model;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.utils.NumberUtils;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

import o.BundleKeys;
import support.DecodeState;
import support.ReflectionCache;

public class Tax implements java.io.Serializable {

    /**
     * Gson skips static fields by default, so this annotation does not put TAG into serialized
     * output. TAG is assigned once, in the static initializer.
     */
    @SerializedName("TAG")
    static final String TAG;

    @SerializedName("id")
    int id;

    @SerializedName("hash")
    String hash;

    @SerializedName("name")
    String name;

    @SerializedName("type")
    BundleKeys.TaxType type;

    /**
     * Holds a fraction under PERCENTAGE and a fixed sum under CUSTOM_AMOUNT. For example, 0.07
     * means 7%, because getTotal multiplies the subtotal by it directly.
     */
    @SerializedName("value")
    double value;

    /**
     * This is the fallback multiplier in getTotal, used when getPercentage reports 0.0. It is
     * written only through setAmount or deserialization.
     */
    @SerializedName("amount")
    double amount;

    /**
     * Cut-off below which getPercentage reports a non-negative value as 0.0. The field is per
     * instance and is not annotated.
     */
    private double threshold = 0.001;

    /**
     * Set by initKey and XOR-mixed into every value decoded by decryptText.
     */
    private static long keyValue;
    /**
     * lastFlow and nextFlow are advanced only inside decryptText. The instance methods use
     * flowStateA and flowStateB instead.
     */
    private static int lastFlow;
    private static int nextFlow;
    private static int flowStateA;
    private static int flowStateB;
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;

    static {
        decodeSeed = 22;
        lastFlow = 0;
        nextFlow = 1;
        flowStateA = 0;
        flowStateB = 1;
        // This must run before decryptText. Otherwise keyValue is still 0 when the decoded values
        // are XORed with it.
        initKey();
        // makeMeasureSpec(0, 0) packs size 0 with mode UNSPECIFIED (0) and yields 0, so the seed
        // is 61781.
        int seed = 61781 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] encoded = {};
        Object[] out = new Object[1];
        decryptText(seed, encoded, out);
        // decryptText returns its result through the one-slot out array rather than a return
        // value.
        TAG = ((String) out[0]).intern();
        int step = flowStateB + 19;
        flowStateA = step % 128;
        int parity = step % 2;
    }

    /**
     * Passes 0.0 on to the two-argument constructor. A non-custom type therefore starts as a 0%
     * rate.
     */
    public Tax(BundleKeys.TaxType type) {
        this(type, 0.0);
    }

    /**
     * Only CUSTOM_AMOUNT is kept as given. Every other argument, null included, goes through
     * setPercentage, which overwrites the type with PERCENTAGE.
     */
    public Tax(BundleKeys.TaxType type, double value) {
        if (type == BundleKeys.TaxType.CUSTOM_AMOUNT) {
            setCustomAmount(value);
            int step = flowStateB + 57;
            flowStateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        setPercentage(value);
        int step = flowStateA + 29;
        flowStateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the field unchanged and advances both shared counters as a side effect.
     */
    public String getName() {
        int zero = 2 % 2;
        int step = flowStateA + 13;
        int counter = flowStateB = step % 128;
        int parity = step % 2;
        String name = this.name;
        int nextStep = counter + 65;
        flowStateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    public void setName(String name) {
        int zero = 2 % 2;
        int step = flowStateA + 39;
        int counter = step % 128;
        flowStateB = counter;
        int parity = step % 2;
        this.name = name;
        if (parity == 0) {
            throw null;
        }
        counter += 111;
        flowStateA = counter % 128;
        int nextParity = counter % 2;
    }

    /**
     * Both branches read the same field. The id returned does not depend on the counter.
     */
    public int getId() {
        int zero = 2 % 2;
        int step = flowStateA + 67;
        int counter = step % 128;
        flowStateB = counter;
        int id;
        if (step % 2 == 0) {
            id = this.id;
            int fault = 27 / 0;
        } else {
            id = this.id;
        }
        counter += 101;
        flowStateA = counter % 128;
        int parity = counter % 2;
        return id;
    }

    public void setId(int id) {
        int zero = 2 % 2;
        int step = flowStateB + 97;
        flowStateA = step % 128;
        int parity = step % 2;
        this.id = id;
        if (parity != 0) {
            throw null;
        }
    }

    public String getHash() {
        int zero = 2 % 2;
        int counter = flowStateA;
        int step = counter + 107;
        flowStateB = step % 128;
        int parity = step % 2;
        String hash = this.hash;
        int nextStep = counter + 45;
        flowStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return hash;
    }

    public void setHash(String hash) {
        int zero = 2 % 2;
        int step = flowStateA + 67;
        int counter = flowStateB = step % 128;
        int parity = step % 2;
        this.hash = hash;
        int nextStep = counter + 47;
        flowStateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 92 / 0;
        }
    }

    /**
     * Plain read of type that also moves flowStateB. getTotal and the FromSubtotal methods all
     * dispatch on this.
     */
    public BundleKeys.TaxType getType() {
        int zero = 2 % 2;
        int counter = flowStateA;
        int step = counter + 55;
        flowStateB = step % 128;
        int parity = step % 2;
        BundleKeys.TaxType type = this.type;
        int nextStep = counter + 1;
        flowStateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    /**
     * Performs no validation, so null or any enum constant is stored as given.
     */
    public void setType(BundleKeys.TaxType type) {
        int zero = 2 % 2;
        int counter = flowStateB;
        int step = counter + 49;
        flowStateA = step % 128;
        int parity = step % 2;
        this.type = type;
        int nextStep = counter + 125;
        flowStateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Sets the type before the value, so the pair always agrees after the call. The argument is a
     * fraction, not a whole-number percent.
     */
    public void setPercentage(double percentage) {
        int zero = 2 % 2;
        int step = flowStateB + 119;
        flowStateA = step % 128;
        int parity = step % 2;
        setType(BundleKeys.TaxType.PERCENTAGE);
        this.value = percentage;
        int nextStep = flowStateA + 69;
        flowStateB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Mirrors setPercentage but stores CUSTOM_AMOUNT. It reuses the value field, so any earlier
     * rate is lost.
     */
    public void setCustomAmount(double customAmount) {
        int zero = 2 % 2;
        int step = flowStateB + 1;
        flowStateA = step % 128;
        int parity = step % 2;
        setType(BundleKeys.TaxType.CUSTOM_AMOUNT);
        this.value = customAmount;
        int nextStep = flowStateB + 1;
        flowStateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 42 / 0;
        }
    }

    /**
     * Returns value whatever the current type is. Callers such as getTotal check the type first.
     */
    public double getCustomAmount() {
        int zero = 2 % 2;
        int counter = flowStateA;
        int step = counter + 35;
        flowStateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        double value = this.value;
        counter += 109;
        flowStateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Negative values skip the threshold check and come back unchanged. For example, -0.5 returns
     * -0.5, 0.0005 returns 0.0, and 0.07 returns 0.07.
     */
    public double getPercentage() {
        int zero = 2 % 2;
        double value = this.value;
        if (0.0 <= value) {
            int step = flowStateB + 95;
            int counter = step % 128;
            flowStateA = counter;
            int parity = step % 2;
            if (value < threshold) {
                counter += 39;
                flowStateB = counter % 128;
                int nextParity = counter % 2;
                return 0.0;
            }
        }

        // Reached for negative values and for values at or above the threshold.
        return value;
    }

    /**
     * CUSTOM_AMOUNT returns the stored sum and ignores the subtotal. Otherwise the subtotal is
     * multiplied by the rate and passed through NumberUtils.roundNumber.
     */
    public double getTotal(double subtotalAmount) {
        int zero = 2 % 2;
        int step = flowStateA + 57;
        flowStateB = step % 128;
        if (step % 2 == 0) {
            getType();
            BundleKeys.TaxType customType = BundleKeys.TaxType.CUSTOM_AMOUNT;
            ((Object) null).hashCode();
            throw null;
        }
        double result;
        if (this.getType() == BundleKeys.TaxType.CUSTOM_AMOUNT) {
            int nextStep = flowStateA + 7;
            flowStateB = nextStep % 128;
            int parity = nextStep % 2;
            result = getCustomAmount();
        } else {
            double percentage = getPercentage();
            // A rate that reads as 0.0 falls back to amount. For example, with value 0.0005,
            // amount 0.05 and subtotal 200, getPercentage gives 0.0, so the product is 200 × 0.05
            // = 10.0 before rounding.
            double percentageGreaterThanZero = percentage == 0.0 ? this.getAmount() : percentage;
            result = (subtotalAmount * percentageGreaterThanZero);
            result = NumberUtils.roundNumber(result);
        }
        return result;
    }

    /**
     * The raw amount field. Its only reader in this class is the fallback in getTotal.
     */
    public double getAmount() {
        int zero = 2 % 2;
        int counter = flowStateA;
        int step = counter + 87;
        flowStateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        double amount = this.amount;
        counter += 3;
        flowStateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return amount;
    }

    public void setAmount(double amount) {
        int zero = 2 % 2;
        int counter = flowStateA;
        int step = counter + 31;
        flowStateB = step % 128;
        int parity = step % 2;
        this.amount = amount;
        int nextStep = counter + 31;
        flowStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 97 / 0;
        }
    }

    /**
     * Converts the entry to a currency sum. CUSTOM_AMOUNT returns value as is, and otherwise the
     * subtotal is multiplied by the fraction, so value 0.07 with subtotal 50 gives 3.5. Unlike
     * getTotal, this applies no threshold, no amount fallback and no rounding.
     */
    public double getCustomAmountFromSubtotal(double value) {
        int zero = 2 % 2;
        int step = flowStateB + 15;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            getType();
            BundleKeys.TaxType customType = BundleKeys.TaxType.CUSTOM_AMOUNT;
            throw null;
        }
        if (getType() == BundleKeys.TaxType.CUSTOM_AMOUNT) {
            int nextStep = flowStateA + 59;
            flowStateB = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return this.value;
        } else {
            return value * this.value;
        }
    }

    /**
     * Expresses the entry as a whole-number percent of the subtotal.
     */
    public double getPercentageFromSubtotal(double subtotalAmount) {
        int zero = 2 % 2;
        if (getType() == BundleKeys.TaxType.PERCENTAGE) {
            int step = flowStateB + 109;
            flowStateA = step % 128;
            return step % 2 != 0 ? value + 100.0 : value * 100.0;
        } else {
            // For a custom sum the result is its share of the subtotal, so value 5 with subtotal
            // 50 gives 10.0. A zero subtotal gives Infinity for a non-zero value, or NaN for a
            // zero value, because this is double division.
            double result = (this.value * 100.0 / (subtotalAmount));
            int step = flowStateB + 73;
            flowStateA = step % 128;
            if (step % 2 != 0) {
                int fault = 31 / 0;
            }
            return result;
        }
    }

    // Decodes an encrypted char sequence into out[0], resolving the decoding steps by reflection.
    private static void decryptText(int seed, char[] textChars, Object[] out) {
        try {
            int zero = 2 % 2;
            // DecodeState carries both the seed and the running index that the reflective helpers
            // read and advance.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = textChars.length;
            long[] decoded = new long[length];
            state.index = 0;
            int step = nextFlow + 23;
            lastFlow = step % 128;
            int parity = step % 2;
            Throwable error;
            while (true) {
                // The first pass runs until index passes the input. Then the index is reset and a
                // second pass turns the decoded longs into chars.
                if (state.index >= textChars.length) {
                    char[] textChars2 = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= textChars.length) {
                            String text = new String(textChars2);
                            int nextStep = lastFlow + 125;
                            nextFlow = nextStep % 128;
                            if (nextStep % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = text;
                            return;
                        }
                        // The (char) cast keeps only the low 16 bits of each decoded long.
                        textChars2[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Each helper Method is resolved once and stored in ReflectionCache
                            // under a fixed int key. Later characters and later calls reuse it
                            // instead of searching again.
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // The class selector arguments are computed from platform query
                                // results rather than written as literals.
                                Class targetClass = (Class) ReflectionCache.resolveClass(5
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        ExpandableListView.getPackedPositionChild(0L) + 1601,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte key = (byte) 0;
                                byte offset = (byte) key;
                                Object[] nameOut = new Object[1];
                                // The method name itself comes from decodeText before getMethod
                                // looks it up with the given parameter types.
                                decodeText(key, offset, (byte) offset, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The current index is saved before the reflective calls, so the result lands in
                // the slot of the char just read even if a call changes state.index.
                int flags = state.index;
                char textChar = textChars[state.index];
                long decodedValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) textChar;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class targetClass = (Class) ReflectionCache.resolveClass(5
                                - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionType(0L) + 1439,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                        byte key = (byte) 1;
                        byte offset = (byte) (key - 1);
                        Object[] nameOut = new Object[1];
                        decodeText(key, offset, (byte) offset, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each per-character result is XORed with keyValue combined with a fixed mask.
                // Both must keep their current values for the output to stay the same.
                decoded[flags] = decodedValue ^ (keyValue ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        int classKey = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                1601 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                (char) (android.os.Process.myTid() >> 22));
                        byte key = (byte) 0;
                        byte offset = (byte) key;
                        Object[] nameOut = new Object[1];
                        decodeText(key, offset, (byte) offset, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance restarts the loop for the next character. Only a failed
                    // call falls through to the break.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The cause is unwrapped so the helper's own exception is the one rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // This lets checked throwables escape without a throws clause, so a failure here
            // surfaces as an error during class initialization.
            throw throwIfUnchecked(thrown);
        }
    }

    /**
     * Only the static initializer calls this. It must run before any decryptText call.
     */
    static void initKey() {
        keyValue = 5140973414524879355L;
    }

    /**
     * Builds a byte array of length 1 − 3 × length. The first byte is 102 − 2 × key, and each
     * later byte adds the next delta from decodeTable, starting at slot 4 − 2 × offset. It stops
     * once index reaches −3 × length, so a length of 0 writes exactly one byte without reading the
     * table.
     */
    private static void decodeText(short key, short offset, byte length, Object[] out) {
        int tableIndex = 4 - offset * 2;
        byte[] table = decodeTable;
        int current = 102 - key * 2;
        int scaledLength = length * 3;
        byte[] decodedText = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;
        if (table == null) {
            index = 0;
            tableIndex++;
            current = lastIndex + current;
        } else {
            index = 0;
        }
        while (true) {
            decodedText[index] = (byte) current;
            if (index == lastIndex) {
                // With high byte 0, this String constructor maps each byte to the char with the
                // same low eight bits.
                out[0] = new String(decodedText, 0);
                return;
            }
            index++;
            byte delta = table[tableIndex];
            tableIndex++;
            current += delta;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable is rethrown without being declared. The
     * RuntimeException return type lets callers write throw throwIfUnchecked(...) to end a path,
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException throwIfUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
