/*
 * Holds app-wide flags, numeric limits, validation patterns and a number locale, mixing literal
 * constants with values filled in while the class loads. The first static block fills the key
 * table through initKeyWords, and the second then builds the three patterns and the locale by
 * handing packed int words to decodeString, which writes its text into a one-slot array.
 * decodeString transforms the key table through methods found by reflection and cached in
 * ReflectionCache, runs each pair of words through a 16-round BlockCipher pass, and uses
 * decodeByteString to build the looked-up method names. The static counters stepCounterA/B and
 * stateIndexA/B are shared by every call and pick branches by their parity.
 */
package com.ixvaza.config;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.geopagos.checkout.facturators.Facturator;

import java.lang.reflect.Method;
import java.util.Locale;

import support.BlockCipher;
import o.MoneyConverter2;
import support.ReflectionCache;

public abstract class GeneralFlavorConstants {
    /**
     * Key table read by decodeString; it must be set before the second static block runs, which
     * textual order guarantees.
     */
    private static int[] keyWords;
    private static final int keySeed = 143;

    /**
     * Source bytes for decodeByteString, read from index 4 - offset * 4 onward; decodeString also
     * reads its element 3 to derive a name length.
     */
    private static final byte[] encodedBytes = new byte[]{};


    static {
        // Runs before the second static block because static initializers run in textual order, so
        // keyWords is set when the patterns are built.
        initKeyWords();
    }

    /**
     * Final primitives with literal values are compile-time constants that javac inlines into
     * every class that reads them, so changing one requires recompiling those readers too.
     */
    public static final boolean LOGO_IN_SALE_SCREEN_CENTERED = false;

    public static final boolean SHOW_LOGO_ON_LOGIN = false;
    public static final int FISCAL_ID_MAX_LENGTH = 11;
    public static final boolean MIN_APP_VERSION_CHECK_BY_VERSION_CODE = false;
    public static final boolean HAS_PAYMENT_FLOW_EXIT = false;
    public static final boolean WELCOME_VIEW_IS_FULLSCREEN = false;
    public static final int BANK_ACCOUNT_ID_MAX_LENGTH = 22;
    public static final boolean HAS_SETTINGS_PAYMENT_TERMS = false;
    public static final boolean HIDE_PENDING_DEPOSITS_VIEW = false;
    public static final boolean SHOW_WELCOME_TITLE = true;
    public static final boolean HAS_INT_AMOUNT = false;
    /**
     * These non-final flags start as Java's default false and, being public and mutable, can be
     * reassigned at runtime by any class.
     */
    public static boolean CAN_ADD_STAFF;
    public static boolean CAN_WORK_ON_ROOTED_DEVICES;
    public static boolean HAS_CHATBOX_ON_FEEDBACK;
    public static boolean IS_CASH_PAYMENT_AVAILABLE;
    public static boolean HAS_CREATE_CLIENT_IN_APP;
    public static boolean HAS_PARTIAL_REFUND;
    public static boolean HAS_PENDING_SIGNATURE_QUEUE;
    public static boolean MENU_SHOW_CLIENTS;
    public static boolean MENU_SHOW_CLOSE_BATCH;
    public static boolean MENU_SHOW_STAFF;
    public static boolean MENU_SHOW_CATALOG;
    public static boolean MENU_SHOW_EDIT_CATALOG;
    public static boolean MENU_SHOW_REFERRALS;
    /**
     * Blank final, so the second static block must assign it exactly once; the same holds for the
     * other patterns, FACTURATOR and MONEY_ROUNDER.
     */
    public static final String FISCAL_ID_VALIDATION_REGEX;

    public static boolean SETTINGS_SET_FEEDBACK_PERMISSION;
    public static final boolean HAS_FC_SETTINGS = false;

    public static boolean HAS_DISCOUNTS_FEATURE;
    public static final boolean HAS_ACCOUNT_TYPES = false;
    public static final boolean HAS_VERSION_ON_LOGIN = false;
    public static final String CBU_VALIDATION_REGEX;

    public static final String CBU_ALIAS_VALIDATION_REGEX;
    public static final boolean HAS_CFT_EXTRA_DATA_ON_PAYMENT = false;

    public static final Facturator.Type FACTURATOR;
    public static final boolean HAS_INSTALLMENTS_INPUT = false;

    /**
     * Not final, unlike the patterns, so it can be replaced after class load; it starts as the
     * locale built at the end of the second static block.
     */
    public static Locale NUMBER_LOCALE;
    /**
     * Set once to MoneyConverter2.Rounder.DEFAULT in the second static block.
     */
    public static final MoneyConverter2.Rounder MONEY_ROUNDER;
    public static final boolean HAS_CUSTOM_TIP = false;
    public static final double MAX_TOTAL_ITEM = 9999999.99;
    public static final boolean REQUIRES_DNI_ON_REFUND = true;
    public static final boolean HAS_ANNULATION_WITHOUT_CARD = false;
    public static boolean HAS_SIGNATURE_AFTER_CARD_PRESENT_ANNULMENT;
    public static boolean HAS_SIGNATURE_AFTER_CARD_PRESENT_REFUND;
    /**
     * Step counters used inside decodeString: each is updated as (other counter + fixed increment)
     * % 128, and the parity of that sum selects a branch.
     */
    private static int stepCounterA;
    private static int stepCounterB;
    /**
     * State indices advanced by the static block and useTestEndpoint in the same mod-128 way as
     * the step counters.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    static {
        // Resets all four counters, so every decode started from this block begins from the same
        // parity sequence.
        stepCounterA = 0;
        stepCounterB = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        ViewConfiguration.getFadingEdgeLength();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Adjusts the base length of 12 by the sign of a packed list position: a negative sign
        // gives 13, zero gives 12 and a positive sign gives 11.
        int fiscalIdRegexLength = 12 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int[] fiscalIdRegexData = {};
        Object[] fiscalIdRegexResult = new Object[1];
        // decodeString returns through the one-slot array rather than a return value; slot 0 holds
        // the String afterwards.
        decodeString(fiscalIdRegexLength, fiscalIdRegexData, fiscalIdRegexResult);
        // intern() returns the pooled canonical copy, so equal strings decoded elsewhere share one
        // instance.
        FISCAL_ID_VALIDATION_REGEX = ((String) fiscalIdRegexResult[0]).intern();
        // makeMeasureSpec(0, 0) combines a zero size with a zero mode, so the length stays at 13.
        int cbuRegexLength = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int[] cbuRegexData = {};
        Object[] cbuRegexResult = new Object[1];
        decodeString(cbuRegexLength, cbuRegexData, cbuRegexResult);
        CBU_VALIDATION_REGEX = ((String) cbuRegexResult[0]).intern();
        // Shifting the touch slop right by 8 removes it for any slop below 256 pixels, leaving 23.
        int cbuAliasRegexLength = 23 - (ViewConfiguration.getTouchSlop() >> 8);
        int[] cbuAliasRegexData = {};
        Object[] cbuAliasRegexResult = new Object[1];
        decodeString(cbuAliasRegexLength, cbuAliasRegexData, cbuAliasRegexResult);
        CBU_ALIAS_VALIDATION_REGEX = ((String) cbuAliasRegexResult[0]).intern();
        FACTURATOR = Facturator.Type.BASE;
        MONEY_ROUNDER = MoneyConverter2.Rounder.DEFAULT;
        // Shifting the minimum fling velocity right by 16 leaves 2 for any velocity below 65536.
        int languageLength = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int[] languageData = {-42210525, 1030245021};
        Object[] languageResult = new Object[1];
        decodeString(languageLength, languageData, languageResult);
        String language = ((String) languageResult[0]).intern();
        int countryLength = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int[] countryData = {1573372792, 1012389788};
        Object[] countryResult = new Object[1];
        decodeString(countryLength, countryData, countryResult);
        String country = ((String) countryResult[0]).intern();
        // The locale is built from the separately decoded language and country strings.
        NUMBER_LOCALE = new Locale(language, country);
        // With stateIndexB reset to 1, i is 42, stateIndexA becomes 42 and the even parity skips
        // the throw.
        int i = stateIndexB + 41;
        stateIndexA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
    public static void useTestEndpoint(boolean useTest) {
        int unusedRemainder = 2 % 2;
        // Advances the shared state by 19 and then by 113, each mod 128; starting from stateIndexA
        // 42 after class load, stateIndexB becomes 61 and stateIndexA becomes 174 % 128 = 46.
        int step = stateIndexA + 19;
        stateIndexB = step % 128;
        int stepParity = step % 2;
        AudioTrack.getMinVolume();
        int nextStep = stateIndexB + 113;
        stateIndexA = nextStep % 128;
        int nextParity = nextStep % 2;
    }


    // Always throws; the exception message is decoded at runtime.
    public static String getEndpoint() {
        int unusedRemainder = 2 % 2;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The message length starts at 39 and moves by the sign of a packed list position, as in
        // the static block.
        int messageLength = 39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int[] messageData = {};
        Object[] messageResult = new Object[1];
        decodeString(messageLength, messageData, messageResult);
        String message = ((String) messageResult[0]).intern();
        throw new IllegalArgumentException(message);
    }

    // Decodes charCount characters from the encrypted words into out[0].
    private static void decodeString(int charCount, int[] keySet, Object[] out) {
        try {
            int unusedRemainder = 2 % 2;
            BlockCipher cipher = new BlockCipher();
            char[] charParts = new char[4];
            // Each block of two input words yields four chars, so the buffer holds twice as many
            // chars as there are words.
            char[] decoded = new char[keySet.length * 2];
            int[] keyArr = keyWords;
            Throwable error;
            decode: {
                if (keyArr != null) {
                    int length = keyArr.length;
                    int[] newKeyArr = new int[length];
                    // This counter update only writes stepCounterA; its parity value is not used
                    // for a branch.
                    int step = stepCounterB + 73;
                    stepCounterA = step % 128;
                    int stepParity = step % 2;
                    for (int j = 0; j < length; j++) {
                        int value = keyArr[j];
                        int converted;
                        try {
                            Object[] args = {value};
                            // The target method is looked up once and stored in methodCache under
                            // a fixed int key, so later iterations and calls skip findClass and
                            // getMethod.
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.findClass(Color.blue(0) + 4,
                                        TextUtils.indexOf("", '0', 0) + 1613,
                                        (char) (TextUtils.indexOf("", '0', 0) + 65420));
                                byte prefix = (byte) 0;
                                byte base = (byte) (prefix + 2);
                                Object[] resultHolder = new Object[1];
                                decodeByteString(prefix, base, (byte) (base - 2), resultHolder);
                                // The method name comes from decodeByteString, and the lookup asks
                                // for a public method taking one int.
                                method = cls.getMethod((String) resultHolder[0], Integer.TYPE);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            // A static method is invoked with a null receiver; the boxed Integer
                            // result is unboxed into the transformed key word.
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        newKeyArr[j] = converted;
                    }
                    // The transformed copy replaces the local reference only; keyWords itself is
                    // not changed here.
                    keyArr = newKeyArr;
                }
                // The working key array is sized from the first-stage result, and the copy below
                // fills it from the second stage.
                int length = keyArr.length;
                int[] decodedKeys = new int[length];
                // The second stage starts again from the untransformed keyWords, not from the
                // first-stage result.
                int[] baseKeys = keyWords;
                if (baseKeys != null) {
                    int step = stepCounterA + 13;
                    stepCounterB = step % 128;
                    int[] tempKeys;
                    int k;
                    int baseLength;
                    // An even counter sum starts the pass at index 1 and an odd sum starts it at
                    // index 0, so index 0 is left as zero in the first case.
                    if (step % 2 == 0) {
                        baseLength = baseKeys.length;
                        tempKeys = new int[baseLength];
                        k = 1;
                    } else {
                        baseLength = baseKeys.length;
                        tempKeys = new int[baseLength];
                        k = 0;
                    }
                    while (k < baseLength) {
                        // Each element recomputes stepCounterB from stepCounterA + 109; the parity
                        // picks which of the two lookup branches runs for that element.
                        int loopStep = stepCounterA + 109;
                        stepCounterB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int temp = baseKeys[k];
                            int resultC;
                            try {
                                Object[] args = {temp};
                                Object method = ReflectionCache.methodCache.get(-1936319349);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int lookupLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3;
                                    int lookupOffset = TextUtils.getCapsMode("", 0, 0) + 1612;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    // The arguments passed to findClass are built from platform
                                    // calls combined with fixed offsets, and the resulting class
                                    // is searched for the decoded method name.
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(lookupLength, lookupOffset,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 65418));
                                    byte prefix = (byte) 0;
                                    byte base = (byte) (prefix + 2);
                                    Object[] resultHolder = new Object[1];
                                    decodeByteString(prefix, base, (byte) (base - 2), resultHolder);
                                    method = cls.getMethod((String) resultHolder[0], Integer.TYPE);
                                    ReflectionCache.methodCache.put(-1936319349, method);
                                }
                                resultC = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            tempKeys[k] = resultC;
                        } else {
                            int temp = baseKeys[k];
                            int result;
                            try {
                                Object[] args = {temp};
                                Object method = ReflectionCache.methodCache.get(-1936319349);
                                if (method == null) {
                                    int lookupLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(lookupLength,
                                            1612 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                            (char) (65418 - MotionEvent.axisFromString("")));
                                    byte prefix = (byte) 0;
                                    byte base = (byte) (prefix + 2);
                                    Object[] resultHolder = new Object[1];
                                    decodeByteString(prefix, base, (byte) (base - 2), resultHolder);
                                    method = cls.getMethod((String) resultHolder[0], Integer.TYPE);
                                    ReflectionCache.methodCache.put(-1936319349, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            tempKeys[k] = result;
                            k++;
                        }
                    }
                    baseKeys = tempKeys;
                }
                // Copies as many entries as the first-stage array holds, so the second-stage array
                // must be at least that long.
                System.arraycopy(baseKeys, 0, decodedKeys, 0, length);
                cipher.index = 0;
                // Each pass handles one two-word block starting at cipher.index until the index
                // reaches the end of keySet.
                rounds: while (true) {
                    if (cipher.index < keySet.length) {
                        int stepA = stepCounterB + 41;
                        stepCounterA = stepA % 128;
                        int stepParity = stepA % 2;
                        // Each word is split into a high and a low 16-bit char; the char cast
                        // drops any sign bits from the arithmetic shift.
                        charParts[0] = (char) (keySet[cipher.index] >> 16);
                        charParts[1] = (char) keySet[cipher.index];
                        charParts[2] = (char) (keySet[cipher.index + 1] >> 16);
                        charParts[3] = (char) keySet[cipher.index + 1];
                        // Recombining the halves restores the original words, e.g. a word
                        // 0x00410042 splits into 0x0041 and 0x0042 and rebuilds as (0x0041 << 16)
                        // + 0x0042 = 0x00410042.
                        cipher.left = (charParts[0] << 16) + charParts[1];
                        cipher.right = (charParts[2] << 16) + charParts[3];
                        BlockCipher.expandKey(decodedKeys);
                        int round = 0;
                        // Each round XORs the left half with that round's key, substitutes it,
                        // mixes it through the reflected four-argument method, and swaps the
                        // halves.
                        while (round < 16) {
                            int stepB = stepCounterA + 3;
                            stepCounterB = stepB % 128;
                            if (stepB % 2 == 0) {
                                cipher.left ^= decodedKeys[round];
                                int substituted = BlockCipher.substitute(cipher.left);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = substituted;
                                    args[0] = cipher;
                                    // The mixing method is cached separately under its own key and
                                    // takes the cipher object three times plus the substituted
                                    // int.
                                    Object method = ReflectionCache.methodCache.get(1613117724);
                                    if (method == null) {
                                        Class<?> cls = (Class<?>) ReflectionCache.findClass(3
                                                - TextUtils.lastIndexOf("", '0', 0),
                                                1612 - View.combineMeasuredStates(0, 0),
                                                (char) (65419 - (android.os.Process.myTid() >> 22)));
                                        // The name length is derived from the negated element 3 of
                                        // encodedBytes, and the offset is that length minus 3.
                                        byte base = (byte) -encodedBytes[3];
                                        Object[] resultHolder = new Object[1];
                                        decodeByteString((byte) 0, base, (byte) (base - 3), resultHolder);
                                        method = cls.getMethod((String) resultHolder[0], Object.class, Integer.TYPE,
                                                Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1613117724, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                // The old right half becomes the new left, and the mixed value
                                // becomes the new right, completing one round's swap.
                                cipher.left = cipher.right;
                                cipher.right = mixed;
                                round += 79;
                                continue;
                            }
                            cipher.left ^= decodedKeys[round];
                            int substituted = BlockCipher.substitute(cipher.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    int lookupLength = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                                    int lookupOffset = Color.red(0) + 1612;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(lookupLength, lookupOffset,
                                            (char) (65419 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                                    byte base = (byte) -encodedBytes[3];
                                    Object[] resultHolder = new Object[1];
                                    decodeByteString((byte) 0, base, (byte) (base - 3), resultHolder);
                                    method = cls.getMethod((String) resultHolder[0], Object.class, Integer.TYPE,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            cipher.left = cipher.right;
                            cipher.right = mixed;
                            round++;
                        }
                        // Undoes the swap from the last round, then whitens the halves with key
                        // entries 16 and 17, so the key array needs at least 18 entries.
                        int temp = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = temp;
                        cipher.right ^= decodedKeys[16];
                        cipher.left ^= decodedKeys[17];
                        int finalLeft = cipher.left;
                        int finalRight = cipher.right;
                        // The unsigned shift and char casts split each 32-bit half back into two
                        // 16-bit chars.
                        charParts[0] = (char) (cipher.left >>> 16);
                        charParts[1] = (char) cipher.left;
                        charParts[2] = (char) (cipher.right >>> 16);
                        charParts[3] = (char) cipher.right;
                        BlockCipher.expandKey(decodedKeys);
                        // The four chars are written at twice the block's starting index, matching
                        // the two-words-to-four-chars ratio of the buffer.
                        decoded[cipher.index * 2] = charParts[0];
                        decoded[cipher.index * 2 + 1] = charParts[1];
                        decoded[cipher.index * 2 + 2] = charParts[2];
                        decoded[cipher.index * 2 + 3] = charParts[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                // This lookup finds the two-argument method that moves
                                // cipher.index forward; it is cached under a third key.
                                int lookupLength = TextUtils.indexOf("", "", 0, 0) + 30;
                                int lookupOffset = Gravity.getAbsoluteGravity(0, 0) + 905;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> cls = (Class<?>) ReflectionCache.findClass(lookupLength, lookupOffset,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                                byte prefix = (byte) 0;
                                byte base = (byte) prefix;
                                Object[] resultHolder = new Object[1];
                                decodeByteString(prefix, base, (byte) base, resultHolder);
                                method = cls.getMethod((String) resultHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            // advances cipher.index to the next block
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the block loop, which rechecks cipher.index
                            // against keySet.length.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first charCount chars are kept, so charCount must not exceed the
                    // decoded buffer length.
                    out[0] = new String(decoded, 0, charCount);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the called method in an
            // InvocationTargetException, so the cause is rethrown first to surface the original
            // exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, including checked ones, without wrapping; sneakyThrow never
            // returns, and writing throw lets the compiler see this path as ending.
            throw sneakyThrow(undeclared);
        }
    }



    /**
     * Builds a string of type * 4 + 1 bytes: the first byte is 117 - length and each further byte
     * subtracts the next source byte from the running value.
     */
    private static void decodeByteString(byte type, int length, byte offset, Object[] out) {
        byte[] source = encodedBytes;
        int value = 117 - length;
        // The read position starts at 4 - offset * 4, so offset 1 starts at index 0 and offset 0
        // starts at index 4.
        int bytePos = 4 - offset * 4;
        int byteLength = type * 4;
        byte[] decoded = new byte[byteLength + 1];
        int k = 0;
        // With no source array, the first byte comes from the starting position minus the byte
        // count instead, and the position moves on by one.
        if (source == null) {
            value = bytePos++ + -byteLength;
        }
        while (true) {
            // The running value is truncated to a byte each time, so sums outside -128..127 wrap.
            decoded[k] = (byte) value;
            // For type 0 the loop stores one byte and returns without reading the source array.
            if (k == byteLength) {
                // The String(byte[], int) constructor turns each byte into one char with the given
                // high byte, here 0, so each char equals the byte's value 0..255.
                out[0] = new String(decoded, 0);
                return;
            }
            k++;
            int encodeByte = -source[bytePos];
            bytePos++;
            value += encodeByte;
        }
    }

    /**
     * Sets the key table to an empty array; the decode stages read whatever array is set here.
     */
    static void initKeyWords() {
        int[] wordArray = new int[0];
        keyWords = wordArray;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
