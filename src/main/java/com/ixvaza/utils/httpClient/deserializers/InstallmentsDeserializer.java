/*
 * Turns a JSON payload into a list of Installment objects, one per entry of a nested object.
 * deserialize walks from the root to the first element of an array, then reads each entry's
 * fields. Every field name it looks up is produced at run time by decodeString, which runs a
 * char-by-char loop whose per-step helpers are found by reflection and kept in the shared
 * ReflectionCache. decodeName builds the names of those helper methods from NAME_BYTES, and
 * sneakyThrow lets any failure leave decodeString unchecked.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Installment;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import o.BundleKeys;
import support.DecodeState;
import support.ReflectionCache;

public class InstallmentsDeserializer implements JsonDeserializer<ArrayList<Installment>> {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Step counters shared by both methods; each update adds a constant to the other counter and
     * keeps the result modulo 128, so the values stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int parseCounter;
    private static int parseCounterNext;
    /**
     * These three masks are XORed with one fixed 64-bit constant inside decodeString, and the
     * results feed into every decoded character.
     */
    private static long keyMaskLong;
    private static int keyMaskInt;
    private static char keyMaskChar;

    static {
        NAME_SEED = 78;
        decodeCounter = 0;
        decodeCounterNext = 1;
        parseCounter = 0;
        parseCounterNext = 1;
        keyMaskLong = 8205551751029217665L;
        keyMaskInt = -1171367551;
        keyMaskChar = '\ud23b';
    }

    /**
     * Builds each Installment from the fields of one entry value. Field names come from separate
     * decodeString calls, so a presence check and the read that follows it can use different
     * decoded names. Input that lacks the root array, has an empty array, or has a non-numeric
     * entry key throws from Gson or Integer.parseInt; no partial list is returned.
     */
    @Override
    public ArrayList<Installment> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        int unused = 2 % 2;
        int entryStep = parseCounter + 31;
        parseCounterNext = entryStep % 128;
        int entryParity = entryStep % 2;

        // Holds results in the order the entries object yields them; if that object is empty, the
        // list comes back empty.
        ArrayList<Installment> installments = new ArrayList<Installment>();
        JsonObject root = json.getAsJsonObject();

        Object[] listKey = new Object[1];
        decodeString((char) (28884 - TextUtils.lastIndexOf("", '0')), new char[]{}, new char[]{},
                TextUtils.getOffsetBefore("", 0), new char[]{}, listKey);
        // Only element 0 of the array is read; any later elements are ignored.
        JsonObject firstItem = root.get(((String) listKey[0]).intern()).getAsJsonArray().get(0).getAsJsonObject();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] entriesKey = new Object[1];
        decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), new char[]{}, new char[]{},
                View.MeasureSpec.getSize(0), new char[]{}, entriesKey);

        // Each entry key is the number of installments, its value the installment's details
        for (Map.Entry<String, JsonElement> jsonElementEntry : firstItem.get(((String) entriesKey[0]).intern())
                .getAsJsonObject().entrySet()) {

            // The entry key must be a decimal integer; for example "12" gives 12, while "x" throws
            // NumberFormatException.
            int key = Integer.parseInt(jsonElementEntry.getKey());
            JsonObject value = jsonElementEntry.getValue().getAsJsonObject();

            float entryMaxVolume = AudioTrack.getMaxVolume();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] discountKey = new Object[1];
            decodeString((char) ((entryMaxVolume > 0.0F ? 1 : entryMaxVolume == 0.0F ? 0 : -1) + 56785),
                    new char[]{}, new char[]{}, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                    new char[]{}, discountKey);
            // The discount and interest percentages are required: both are read with no has()
            // check, unlike the fields below them.
            double discountPercentage = value.get(((String) discountKey[0]).intern()).getAsDouble();

            Object[] interestKey = new Object[1];
            decodeString((char) (54142 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), new char[]{},
                    new char[]{}, ViewConfiguration.getDoubleTapTimeout() >> 16, new char[]{}, interestKey);
            double interestPercentage = value.get(((String) interestKey[0]).intern()).getAsDouble();

            Object[] amountKey = new Object[1];
            decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, new char[]{},
                    (android.os.Process.myPid() >> 22) + 1346746425, new char[]{}, amountKey);
            double amount;
            // The amount is optional; when it is absent, -1.0 takes its place.
            if (value.has(((String) amountKey[0]).intern())) {
                Object[] amountValueKey = new Object[1];
                decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), new char[]{}, new char[]{},
                        1346746424 - android.os.Process.getGidForName(""), new char[]{}, amountValueKey);
                amount = value.get(((String) amountValueKey[0]).intern()).getAsDouble();
            } else {
                amount = -1.0;
            }

            Object[] totalAmountKey = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0', 0) + 61202), new char[]{}, new char[]{},
                    ViewConfiguration.getEdgeSlop() >> 16, new char[]{}, totalAmountKey);
            double totalAmount;
            // The total amount is optional in the same way and also falls back to -1.0.
            if (value.has(((String) totalAmountKey[0]).intern())) {
                Object[] totalAmountValueKey = new Object[1];
                decodeString((char) (61201 - (ViewConfiguration.getTapTimeout() >> 16)), new char[]{},
                        new char[]{}, Drawable.resolveOpacity(0, 0), new char[]{}, totalAmountValueKey);
                totalAmount = value.get(((String) totalAmountValueKey[0]).intern()).getAsDouble();
            } else {
                totalAmount = -1.0;
            }

            Object[] promoIdKey = new Object[1];
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, new char[]{},
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 655222905, new char[]{}, promoIdKey);
            String promoId;
            // The promotion id is optional and stays null when absent; both branches below decode
            // its field name, using different argument arithmetic chosen by the counter's parity.
            if (value.has(((String) promoIdKey[0]).intern())) {
                int branchStep = parseCounterNext + 11;
                parseCounter = branchStep % 128;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] promoIdValueKey = new Object[1];
                if (branchStep % 2 != 0) {
                    decodeString((char) (1 % (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            new char[]{}, new char[]{}, (ViewConfiguration.getWindowTouchSlop() >>> 76) + 655222905,
                            new char[]{}, promoIdValueKey);
                } else {
                    decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            new char[]{}, new char[]{}, 655222905 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            new char[]{}, promoIdValueKey);
                }
                promoId = value.get(((String) promoIdValueKey[0]).intern()).getAsString();
            } else {
                int branchStep = parseCounter + 17;
                parseCounterNext = branchStep % 128;
                int branchParity = branchStep % 2;
                // With no promotion id, null is passed on to setPromotionId.
                promoId = null;
            }

            Object[] promoNameKey = new Object[1];
            decodeString((char) (Color.argb(0, 0, 0, 0) + 2431), new char[]{}, new char[]{},
                    Gravity.getAbsoluteGravity(0, 0), new char[]{}, promoNameKey);
            String promoName;
            // The promotion name follows the same rule: it is read as a string when present and is
            // null otherwise.
            if (value.has(((String) promoNameKey[0]).intern())) {
                int branchStep = parseCounter + 59;
                parseCounterNext = branchStep % 128;
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] promoNameValueKey = new Object[1];
                if (branchStep % 2 == 0) {
                    decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18403),
                            new char[]{}, new char[]{}, -1 % TextUtils.indexOf("", 'V'), new char[]{},
                            promoNameValueKey);
                } else {
                    decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2431),
                            new char[]{}, new char[]{}, -1 - TextUtils.indexOf("", '0'), new char[]{},
                            promoNameValueKey);
                }
                promoName = value.get(((String) promoNameValueKey[0]).intern()).getAsString();
            } else {
                promoName = null;
            }

            Installment installment;
            // Discount takes precedence over interest. For example, discount 5.0 with interest 3.0
            // gives DISCOUNT with percentage 5.0; discount 0.0 with interest 2.5 gives INTEREST
            // with 2.5; 0.0 and 0.0 give NONE, and no percentage is set. Negative values also fall
            // through to NONE.
            if (discountPercentage > 0.0) {
                // All three branches pass -1.0 as the constructor's third argument.
                installment = new Installment(key, amount, -1.0, BundleKeys.InstallmentType.DISCOUNT);
                installment.setPercentage(discountPercentage);
            } else if (interestPercentage > 0.0) {
                installment = new Installment(key, amount, -1.0, BundleKeys.InstallmentType.INTEREST);
                installment.setPercentage(interestPercentage);
            } else {
                installment = new Installment(key, amount, -1.0, BundleKeys.InstallmentType.NONE);
            }

            // The total amount and promotion fields are set whatever type was chosen, including
            // the -1.0 and null fallbacks.
            installment.setTotalAmount(totalAmount);
            installment.setPromotionId(promoId);
            installment.setPromotionName(promoName);

            installments.add(installment);

        }

        int exitStep = parseCounter + 11;
        parseCounterNext = exitStep % 128;
        if (exitStep % 2 == 0) {
            int never = 87 / 0;
        }
        return installments;
    }

    // Decodes an obfuscated string into out[0]; the decoding steps are looked up reflectively and cached
    private static void decodeString(char keyMask, char[] keySeed, char[] stateSeed, int offset, char[] encoded,
            Object[] out) {
        // Works on copies of both seed arrays, so the caller's arrays are not changed by the
        // in-place edits below.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = keySeed.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateSeed.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keySeed, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateSeed, 0, stateCopy, 0, stateLength);
            // The first key char is XORed with keyMask, and the offset is added to state char 2,
            // before the loop starts; every later step reads these adjusted copies.
            keyCopy[0] ^= keyMask;
            stateCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // Produces one output char per encoded char, with state.index as the shared position
            // that the reflective helpers also receive through the state object.
            while (state.index < encodedLength) {
                int step = decodeCounterNext + 85;
                decodeCounter = step % 128;
                int parity = step % 2;
                try {
                    Object[] firstArgs = {state};
                    // Each helper Method is looked up once under a fixed integer id and reused on
                    // later iterations and calls, because ReflectionCache.cache is static.
                    Object firstMethod = ReflectionCache.cache.get(1264827685);
                    if (firstMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class firstClass = (Class) ReflectionCache.loadClass(13 - MotionEvent.axisFromString(""),
                                971 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                        byte nameStart = (byte) -1;
                        byte nameSeed = (byte) (nameStart + 3);
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameSeed, (byte) (nameSeed - 2), name);
                        // The first helper must be a public static method taking one Object,
                        // because it is invoked with a null receiver and returns an Integer index
                        // into stateCopy.
                        firstMethod = firstClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.cache.put(1264827685, firstMethod);
                    }
                    // firstIndex selects the state char used by the next two helper calls.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.cache.get(1116259111);
                    if (secondMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class secondClass = (Class) ReflectionCache.loadClass(39
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                ImageFormat.getBitsPerPixel(0) + 525, (char) (android.os.Process.myPid() >> 22));
                        byte nameStart = (byte) -1;
                        byte nameSeed = (byte) -nameStart;
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                        secondMethod = secondClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.cache.put(1116259111, secondMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The key char at state.index % 4 is scaled by 32718 and passed, with the
                    // chosen state char, to the update helper, which takes (Object, int, int) and
                    // changes state in place.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char stateChar = stateCopy[firstIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) stateChar;
                    updateArgs[1] = keyProduct;
                    updateArgs[0] = state;
                    Object updateMethod = ReflectionCache.cache.get(-1432081152);
                    if (updateMethod == null) {
                        Class updateClass = (Class) ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 23,
                                TextUtils.indexOf("", "", 0, 0) + 307,
                                (char) (ImageFormat.getBitsPerPixel(0) + 1));
                        byte nameStart = (byte) -1;
                        byte nameSeed = (byte) (nameStart + 1);
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                        updateMethod = updateClass.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.cache.put(-1432081152, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    // The key char at secondIndex, scaled by the same factor, goes to a two-int
                    // helper whose returned Character becomes the new state char at that index.
                    int nextKeyProduct = keyCopy[secondIndex] * 32718;
                    char nextStateChar = stateCopy[firstIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) nextStateChar;
                    mixArgs[0] = nextKeyProduct;
                    Object mixMethod = ReflectionCache.cache.get(350408302);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectionCache.loadClass(-16777183 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 131,
                                (char) (18515 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(350408302, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    stateCopy[secondIndex] = mixed;
                    // state.value, set by the update helper, replaces the key char at secondIndex,
                    // so each decoded char depends on the helper calls made for it.
                    keyCopy[secondIndex] = state.value;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output char is the new key char XOR the encoded char XOR the three
                    // masks, each first XORed with the same 64-bit constant; the cast keeps only
                    // the low 16 bits.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar
                            ^ (keyMaskLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyMaskInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyMaskChar ^ 0x71dff9d7ba2e5981L));
                } catch (Throwable e) {
                    // Reflective calls wrap the real failure; rethrow its cause when present
                    Throwable cause = e.getCause();
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so its cause is rethrown instead when there is one.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                state.index++;
                int nextStep = decodeCounter + 71;
                decodeCounterNext = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // The result goes out through out[0], because the method itself returns nothing.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave unchanged and unwrapped, even though the
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES into out[0]
    private static void decodeName(int start, byte seed, short count, Object[] out) {
        // The result has 1 - count*4 bytes. With count 0, which every call here passes, it holds
        // one byte, and the loop returns on its first pass, so the name depends only on seed.
        int length = count * 4;
        byte[] source = NAME_BYTES;
        int position = start + 4;
        // The first byte is 116 - seed*3, truncated to a byte.
        int current = 116 - seed * 3;
        byte[] result = new byte[1 - length];
        int last = 0 - length;
        int index;
        // When NAME_BYTES is null, the first byte is instead position + last, that is start + 4 -
        // count*4.
        if (source == null) {
            index = 0;
            current = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) current;
            // The loop stops once index reaches last, which is -count*4. For count 0, the first
            // byte written is also the last one.
            if (index == last) {
                // The String(byte[], int) constructor maps each byte to a char whose high byte is
                // 0.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Each later byte is the previous one plus the next NAME_BYTES value, so every name
            // char is a running sum.
            current = source[position] + current;
        }
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased at run time, so no wrapping or
     * checked declaration is needed. Callers write throw sneakyThrow(...) so that the compiler
     * treats the call site as ending the path, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
