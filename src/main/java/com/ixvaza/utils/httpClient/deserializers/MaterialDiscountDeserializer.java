/*
 * Turns one JSON object into a Discount for Gson. deserialize hands off to
 * deserializeMaterialDiscount, which reads description, id, amount and percentage fields. When
 * amount is zero it returns a PercentageDiscount; otherwise it also reads a currency field and
 * returns an AmountDiscount. Each field name is built at run time by decryptChars from a character
 * array, a length, an offset, a rotation and a reverse flag. decryptChars turns each character
 * through static helper methods found by reflection, which decodeKeyString names and
 * ReflectionCache.methodCache keeps.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.config.SDKFlavorConstants;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import model.DefaultCurrencyProvider;

import o.Currency2;
import support.DecryptionState;
import o.Discount;
import o.MoneyConverter2;
import support.AmountDiscount;
import o.PercentageDiscount;
import support.ReflectionCache;

@Deprecated
public class MaterialDiscountDeserializer implements JsonDeserializer {
    /**
     * Delta table read by decodeKeyString: each byte it consumes is added to the running value
     * that becomes the next output byte.
     */
    private static final byte[] ENCODED_KEY_BYTES = {};
    /**
     * decryptChars computes KEY_SHIFT - 3 and passes the result as the start and half arguments to
     * decodeKeyString when it names a helper method.
     */
    private static final int KEY_SHIFT;
    /**
     * readCounter, writeCounter, toggle and state are static counters that the methods advance and
     * reduce modulo 128. They are shared by every instance and every thread.
     */
    private static int readCounter;
    private static int writeCounter;
    private static int toggle;
    private static int state;
    /**
     * Passed unchanged as the second argument of the per-character helper in decryptChars.
     */
    private static int perfSeed;

    static {
        KEY_SHIFT = 3;
        readCounter = 0;
        writeCounter = 1;
        toggle = 0;
        state = 1;
        perfSeed = 1640644249;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int guard = 2 % 2;
        int next = state + 23;
        toggle = next % 128;
        int parity = next % 2;
        Discount subscriber = deserializeMaterialDiscount(json, typeOfT, context);
        int next2 = toggle + 18 + 1;
        state = next2 % 128;
        int parity2 = next2 % 2;
        return subscriber;
    }

    /**
     * json must be an object, or getAsJsonObject throws IllegalStateException. Each looked-up
     * member must be present, because JsonObject.get returns null for a missing name and the next
     * call then throws NullPointerException. The percentage member is read even when the result is
     * an AmountDiscount.
     */
    public Discount deserializeMaterialDiscount(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int guard = 2 % 2;
        int next = state + 89;
        toggle = next % 128;
        int parity = next % 2;
        JsonObject jsonObject = json.getAsJsonObject();
        // The length, offset and rotation come from Android calls. decryptChars uses the length as
        // the output size, adds the offset to each source character and rotates the result left by
        // the rotation.
        int descriptionKeyLength = KeyEvent.getDeadChar(0, 0) + 4;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int descriptionKeyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 176;
        int descriptionKeyRotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        char[] descriptionKeyChars = {};
        Object[] descriptionKeyOut = new Object[1];
        decryptChars(descriptionKeyLength, descriptionKeyOffset, false, descriptionKeyRotation, descriptionKeyChars,
                descriptionKeyOut);
        // decryptChars leaves its string in descriptionKeyOut[0]. intern returns the canonical
        // copy, which is then used as the member name.
        String description = jsonObject.get(((String) descriptionKeyOut[0]).intern()).getAsString();
        int idKeyLength = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int idKeyOffset = 178 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int idKeyRotation = 2 - KeyEvent.keyCodeFromString("");
        char[] idKeyChars = {};
        Object[] idKeyOut = new Object[1];
        decryptChars(idKeyLength, idKeyOffset, false, idKeyRotation, idKeyChars, idKeyOut);
        // The member is parsed from toString instead of getAsInt. A JSON number 12 prints as 12
        // and parses, but a quoted "12" prints with its quotes and throws NumberFormatException.
        // The amount and percentage members follow the same rule.
        int id = Integer.parseInt(jsonObject.get(((String) idKeyOut[0]).intern()).toString());
        int amountKeyLength = 14 - TextUtils.getCapsMode("", 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int amountKeyOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 180;
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        int amountKeyRotation = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 2;
        char[] amountKeyChars = {};
        Object[] amountKeyOut = new Object[1];
        decryptChars(amountKeyLength, amountKeyOffset, false, amountKeyRotation, amountKeyChars, amountKeyOut);
        double amount = Double.parseDouble(jsonObject.get(((String) amountKeyOut[0]).intern()).toString());
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int percentageKeyLength = 19 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
        int percentageKeyOffset = View.MeasureSpec.getSize(0) + 178;
        int percentageKeyRotation = TextUtils.getTrimmedLength("") + 5;
        char[] percentageKeyChars = {};
        Object[] percentageKeyOut = new Object[1];
        // This is the only key built with reverse set to true, so its characters are reversed
        // after any rotation.
        decryptChars(percentageKeyLength, percentageKeyOffset, true, percentageKeyRotation, percentageKeyChars,
                percentageKeyOut);
        double percentage = Double.parseDouble(jsonObject.get(((String) percentageKeyOut[0]).intern()).toString());
        // The comparison with zero is exact and chooses the kind. An amount of 0.0 gives a
        // percentage discount; any other amount, negative ones included, gives an amount discount.
        // Only the second branch needs the currency member.
        if (amount == 0.0) {
            MoneyConverter2.Companion companion = MoneyConverter2.companion;
            MoneyConverter2 rounder = MoneyConverter2.Companion.bySDKName(SDKFlavorConstants.MONEY_ROUNDER);
            // The percentage is scaled by 100, so 0.15 becomes 15.0. The rounder is looked up by
            // the name in SDKFlavorConstants.MONEY_ROUNDER.
            PercentageDiscount materialDiscount = new PercentageDiscount(id, description, percentage * 100.0, rounder);
            int next2 = state + 107;
            toggle = next2 % 128;
            if (next2 % 2 != 0) {
                int unused = 24 / 0;
            }
            return materialDiscount;
        }
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int currencyKeyLength = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 12;
        int currencyKeyOffset = 177 - KeyEvent.keyCodeFromString("");
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        int currencyKeyRotation = scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1;
        char[] currencyKeyChars = {};
        Object[] currencyKeyOut = new Object[1];
        decryptChars(currencyKeyLength, currencyKeyOffset, false, currencyKeyRotation, currencyKeyChars, currencyKeyOut);
        String currencyCode = jsonObject.get(((String) currencyKeyOut[0]).intern()).getAsString();
        // The code is resolved through the DefaultCurrencyProvider singleton, and the amount is
        // paired with that currency in MaterialMoney.
        Currency2 currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(currencyCode);
        MaterialMoney money = new MaterialMoney(amount, currency);
        return new AmountDiscount(id, description, money);
    }

    // Decodes an obfuscated string into out[0], using helper methods looked up by reflection.
    private static void decryptChars(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
        try {
            int guard = 2 % 2;
            // decryptionState carries the loop index between the reflective helpers, which receive
            // it as plain Object arguments.
            DecryptionState decryptionState = new DecryptionState();
            char[] result = new char[length];
            decryptionState.index = 0;
            // No line in this loop body advances decryptionState.index. The loop can end only
            // through the second helper call, which receives the state object.
            while (decryptionState.index < length) {
                int next = readCounter + 49;
                writeCounter = next % 128;
                int parity = next % 2;
                decryptionState.current = chars[decryptionState.index];
                // The offset is added before the helper sees the character. For example, source
                // char 3 with offset 176 gives 179, and the cast to char keeps the low 16 bits.
                result[decryptionState.index] = (char) (offset + decryptionState.current);
                int position = decryptionState.index;
                char shifted = result[position];
                int seed = MaterialDiscountDeserializer.perfSeed;
                Throwable error;
                // On success the labeled block ends with continue. Any Throwable from either
                // helper sets error and breaks out of the block, reaching the rethrow after it.
                decode: {
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) shifted;
                        // The Method is cached under a fixed integer key. On first use the class
                        // comes from ReflectionCache.loadClass and the method name from
                        // decodeKeyString, then the method is stored so later characters skip the
                        // lookup.
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    304 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte first = (byte) (KEY_SHIFT - 3);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeKeyString(first, second, (byte) second, nameOut);
                            // invoke passes a null receiver, so the helper must be static and take
                            // (int, int). Its result is unboxed as a Character.
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    result[position] = decoded;
                    try {
                        Object[] args = {decryptionState, decryptionState};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(39
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    KeyEvent.keyCodeFromString("") + 407, (char) (android.os.Process.myTid() >> 22));
                            byte first = (byte) (KEY_SHIFT - 3);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeKeyString(first, second, (byte) (second + 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception. A Throwable without a
                // cause, such as a failed lookup, is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Rotates left by rotation places. For "abcde" with rotation 2, copy[2..4] goes to the
            // front and copy[0..1] to the end, giving "cdeab". A rotation larger than length makes
            // arraycopy throw, and zero or negative skips the step.
            if (rotation > 0) {
                int next = writeCounter + 7;
                readCounter = next % 128;
                int parity = next % 2;
                decryptionState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - decryptionState.rotation, decryptionState.rotation);
                System.arraycopy(copy, decryptionState.rotation, result, 0, length - decryptionState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                decryptionState.index = 0;
                // Fills the new array from the end of result. Here too decryptionState.index moves
                // only through the helper call.
                while (decryptionState.index < length) {
                    reversed[decryptionState.index] = result[length - decryptionState.index - 1];
                    try {
                        Object[] args = {decryptionState, decryptionState};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(39
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    407 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) View.getDefaultSize(0, 0));
                            byte first = (byte) (KEY_SHIFT - 3);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeKeyString(first, second, (byte) (second + 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // result now points to the reversed characters, so the string below is built from
                // them.
                result = reversed;
            }
            String text = new String(result);
            int next = readCounter + 125;
            writeCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            out[0] = text;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves through sneakyThrow, since the method
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of half * 2 + 1 bytes. The first byte is base + 72, and each later byte adds
     * the next delta from ENCODED_KEY_BYTES, reading from index 4 - start * 4 onward. For example,
     * half 1 gives three bytes and reads two deltas.
     */
    private static void decodeKeyString(short start, byte half, byte base, Object[] out) {
        int last = half * 2;
        byte[] source = ENCODED_KEY_BYTES;
        int position = 4 - start * 4;
        int value = base + 72;
        byte[] decoded = new byte[last + 1];
        int count;
        if (source == null) {
            int previous = position;
            count = 0;
            position++;
            value = last + previous;
        } else {
            count = 0;
        }
        while (true) {
            decoded[count] = (byte) value;
            if (count == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            count++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the compiler accepts a checked throwable without
        // a declaration. The RuntimeException return type lets callers write throw sneakyThrow(t),
        // and the method never returns normally.
        throw (T) thrown;
    }
}
