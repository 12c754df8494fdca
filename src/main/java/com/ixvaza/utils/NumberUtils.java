/*
 * Rounds doubles, formats numbers as text in the locale from SDKFlavorConstants, and parses typed
 * or localized amounts back into numbers with an upper limit and a fallback value. Some strings
 * the parsers and the currency formatter need are not held as literals. They are rebuilt at run
 * time by decryptString, which calls decoding methods looked up by reflection through
 * DynamicClassLoader. Those Method objects are stored in the shared DynamicClassLoader.methodCache
 * under fixed integer keys, so only the first call pays for the lookup.
 */
package com.ixvaza.utils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ixvaza.config.SDKFlavorConstants;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import support.CharCipher;
import support.DynamicClassLoader;

public class NumberUtils {
    private static final byte[] NAME_DATA = {};
    /**
     * Used in two places: XORed with a constant to key the initial unscramble, and passed
     * unchanged as the key argument of every per-character decode call.
     */
    private static final long STRING_KEY = 6218468179990695731L;

    /**
     * Every formatter reads its locale here, so changing the flavor constant changes the grouping
     * and decimal symbols of every formatted string.
     */
    private static Locale getLocale() {
        return SDKFlavorConstants.NUMBER_LOCALE;
    }

    /**
     * @param numberToRound: The number to approximate
     * @return: The number rounded to the nearest integer, with ties rounded up
     */
    public static long roundNumberToNearestInteger(double numberToRound) {
        return Math.round(numberToRound);
    }

    /**
     * Scales by 100, rounds half up with Math.round, then scales back, e.g. 3.14159 -> 314.159 ->
     * 314 -> 3.14.
     */
    public static double roundNumber(double numberToRound) {
        int exponent = 2;
        return Math.round(numberToRound * (Math.pow(10, exponent))) / (Math.pow(10, exponent));
    }

    /**
     * Returns a whole number as a double, e.g. 2.5 -> 3.0 and -2.5 -> -2.0, since Math.round sends
     * ties toward positive infinity.
     */
    public static double roundNumberAccordingToFlavor(double numberToRound) {
        return roundNumberToNearestInteger(numberToRound);
    }

    // Restores an obfuscated string, resolving the decoding methods reflectively and caching them
    private static void decryptString(int offset, char[] data, Object[] out) {
        // The first four unscrambled chars form a mask: each later char is XORed with chars[index
        // % 4], then decoded together with its position and STRING_KEY.
        try {
            CharCipher cipher = new CharCipher();
            char[] chars = CharCipher.unscramble(STRING_KEY ^ 0x6b41b274e570c68dL, data, offset);
            cipher.index = 4;
            // Nothing in this loop increments cipher.index; it moves forward only through the
            // advance call made by reflection at the end of each pass.
            while (cipher.index < chars.length) {
                cipher.position = cipher.index - 4;
                int index = cipher.index;
                long mixed = chars[cipher.index] ^ chars[cipher.index % 4];
                long position = cipher.position;
                long key = STRING_KEY;
                try {
                    Object[] decodeArgs = new Object[3];
                    decodeArgs[2] = key;
                    decodeArgs[1] = position;
                    decodeArgs[0] = mixed;
                    // On a cache miss, the decoder class and method name are resolved once and
                    // stored, so later calls go straight to invoke.
                    Object decodeMethod = DynamicClassLoader.methodCache.get(-1235113930);
                    if (decodeMethod == null) {
                        int classIndex = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                        int classOffset = 1435 - (ViewConfiguration.getTouchSlop() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> decoderClass = (Class<?>) DynamicClassLoader.loadClass(classIndex, classOffset,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, (byte) (zero - 1), methodName);
                        decodeMethod = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        DynamicClassLoader.methodCache.put(-1235113930, decodeMethod);
                    }
                    // Each decoded char overwrites its slot in place, so the same array becomes
                    // the output.
                    chars[index] = (Character) ((Method) decodeMethod).invoke(null, decodeArgs);
                    Object[] advanceArgs = {cipher, cipher};
                    Object advanceMethod = DynamicClassLoader.methodCache.get(234402381);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class<?>) DynamicClassLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 10,
                                (byte) KeyEvent.getModifierMetaStateMask() + 175,
                                (char) ((android.os.Process.myTid() >> 22) + 725)))
                                .getMethod("", Object.class, Object.class);
                        DynamicClassLoader.methodCache.put(234402381, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a failure from the invoked method in
                    // InvocationTargetException, so the cause is rethrown and callers see the
                    // decoder's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Leaves out the four mask chars; only the decoded remainder becomes the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including checked ones, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * @param localizedAmount an amount written in a string and localized, e.g 350,02
     * @param presumableMaxAmount this is the maximum amount you expect to receive, also returned when the amount exceeds it or can't be parsed
     * @return: a double, e.g 3500
     */
    public static double getDoubleAccordingToFlavorFrom(String localizedAmount, double presumableMaxAmount) {
        // The cast truncates toward zero, and the same int is both the limit and the fallback,
        // e.g. a limit of 500.75 becomes 500. The result is always a whole number.
        return getIntegerFrom(localizedAmount, (int) presumableMaxAmount, (int) presumableMaxAmount);
    }

    public static String getStringFromNumber(double amount) {
        // Always exactly two fraction digits, e.g. 3.1 -> "3.10" in a locale that uses a dot.
        NumberFormat numberFormatter = NumberFormat.getInstance(getLocale());
        numberFormatter.setMaximumFractionDigits(2);
        numberFormatter.setMinimumFractionDigits(2);
        return numberFormatter.format(amount);
    }


    public static String getString(double amount) {
        NumberFormat numberFormatter = NumberFormat.getInstance(getLocale());
        // Grouping is forced on here, whatever the locale's default.
        numberFormatter.setGroupingUsed(true);
        int maximumFractionDigits = 2;
        numberFormatter.setMaximumFractionDigits(maximumFractionDigits);
        numberFormatter.setMinimumFractionDigits(maximumFractionDigits);
        return numberFormatter.format(amount);
    }

    public static String getString(int amount) {
        NumberFormat numberFormatter = NumberFormat.getInstance(getLocale());
        numberFormatter.setGroupingUsed(true);
        // Integers get grouping and no fraction digits.
        numberFormatter.setMaximumFractionDigits(0);
        return numberFormatter.format(amount);
    }


    public static String getStringWithCurrency(double amount, String currencyIdentifier) {
        // The amount is rounded to a whole number before formatting, so no fraction is ever shown.
        String wholePart = formatWholeNumber(amount);
        char[] separatorData = {};
        Object[] separator = new Object[1];
        // The rebuilt string sits between the trimmed identifier and the number.
        decryptString(TextUtils.lastIndexOf("", '0', 0) + 1, separatorData, separator);
        return currencyIdentifier.trim() + ((String) separator[0]).intern() + wholePart;
    }

    private static String formatWholeNumber(double amount) {
        long wholeNumber = roundNumberToNearestInteger(amount);
        // Narrowing the long to int keeps only its low 32 bits, so values outside the int range do
        // not keep their magnitude.
        return getString((int) wholeNumber);
    }

    public static String getStringRoundNumber(double amount) {
        NumberFormat numberFormatter = NumberFormat.getInstance(getLocale());
        numberFormatter.setGroupingUsed(true);
        numberFormatter.setMaximumFractionDigits(2);
        numberFormatter.setMinimumFractionDigits(2);
        // Math.round has already rounded to two decimals, so the formatter's own rounding mode
        // only sees values that already have two decimals.
        return numberFormatter.format(roundNumber(amount));
    }

    /**
     *
     * @param typedAmount the amount typed in the edit text
     * @return: an integer, e.g 35
     */
    public static int getIntegerFromEditText(String typedAmount) {
        // 999999999 is both the limit and the fallback, and it fits in an int.
        return getIntegerFrom(typedAmount, 999999999, 999999999);
    }

    public static double getDoubleFrom(String number) {
        // The same large value is the default limit and the fallback; an over-limit value is
        // replaced only after the loop.
        return getDoubleFrom(number, 9.99999999999E09, 9.99999999999E09, false);
    }

    public static double getDoubleFrom(String number, double presumableMaxAmount, double valueIfItsNotNumber) {
        return getDoubleFrom(number, presumableMaxAmount, valueIfItsNotNumber, false);
    }

    public static double getDoubleFrom(String number, double presumableMaxAmount, double ifElementNotNumber, boolean setPresumableMaxIfGreaterThanExpected) {
        char[] patternData = {};
        Object[] patternOut = new Object[1];
        decryptString(ViewConfiguration.getWindowTouchSlop() >> 8, patternData, patternOut);
        Pattern pattern = Pattern.compile(((String) patternOut[0]).intern());
        Matcher matcher = pattern.matcher(number);
        double answer = 0.0;
        boolean continueRunning = true;
        // The working value is in hundredths, so the limit is scaled by 100 and the result is
        // divided by 100 at the end.
        double presumableMaxAmountInCents = (presumableMaxAmount) * 100;
        // find() runs before continueRunning is checked, so one more match is consumed after a
        // stop; no match at all returns 0.
        while (matcher.find() && continueRunning) {
            double shiftedAnswer = 10 * answer;
            // The check runs before the next match is appended: with a limit of 10 (1000
            // hundredths), a value of 1234 shifts to 12340 and stops the loop.
            if (shiftedAnswer > presumableMaxAmountInCents) {
                continueRunning = false;
                if (setPresumableMaxIfGreaterThanExpected) {
                    answer = (ifElementNotNumber) * 100;
                }
                continue;
            }
            String matchedString = matcher.toMatchResult().group(0);
            // Each match is appended in base ten: matches "1","2","3","4" give 1, 12, 123, 1234,
            // and the result is 12.34.
            answer = Double.parseDouble(matchedString) + shiftedAnswer;
        }

        // This catches a value that passed the check in the loop but was already above the limit,
        // e.g. 1234 > 1000, so the fallback times 100 is used.
        if (answer > presumableMaxAmountInCents) {
            answer = (ifElementNotNumber) * 100;
        }
        return answer / 100;
    }

    public static int getIntegerFrom(String amount, int presumableMaxAmount, int ifElementNotNumber) {
        String numberAns;

        try {
            char[] separatorData = {};
            Object[] separator = new Object[1];
            decryptString(TextUtils.lastIndexOf("", '0', 0) + 1, separatorData, separator);
            // replaceAll treats the rebuilt string as a regex, so every match of it is removed.
            numberAns = amount.replaceAll(((String) separator[0]).intern(), "");
            if (numberAns == null || numberAns.isEmpty()) {
                char[] fallbackData = {};
                Object[] fallback = new Object[1];
                // When nothing is left after removal, a second rebuilt string is parsed instead of
                // the empty text.
                decryptString(-1 - TextUtils.indexOf("", '0', 0, 0), fallbackData, fallback);
                numberAns = ((String) fallback[0]).intern();
            }
            // Integer.valueOf throws NumberFormatException for text outside the int range or with
            // other characters, which leads to the fallback.
            int numberINT = Integer.valueOf(numberAns);
            // Only the upper limit is checked; negative values are returned as they are.
            return numberINT > presumableMaxAmount ? ifElementNotNumber : numberINT;
        } catch (NumberFormatException e) {
            // Failed parses give 0 for empty input and the fallback otherwise.
            return amount == null || amount.isEmpty() ? 0 : ifElementNotNumber;
        }
    }

    private static void decodeName(byte length, short start, byte dataOffset, Object[] out) {
        // Builds length*2+1 bytes: the first byte is start*2+122, and each later one adds the next
        // NAME_DATA entry, starting after dataOffset+4.
        int value = start * 2 + 122;
        int last = length * 2;
        byte[] data = NAME_DATA;
        int dataIndex = dataOffset + 4;
        byte[] bytes = new byte[last + 1];
        int i;
        if (data == null) {
            value += last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            dataIndex++;
            int next = i + 1;
            // With length 0 the loop writes one byte and returns before NAME_DATA is read.
            if (i == last) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[dataIndex];
            i = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After type erasure the cast does not check anything, so the original throwable
        // propagates as it is. The return type only lets callers write "throw sneakyThrow(...)";
        // the method never returns.
        throw (T) thrown;
    }

}
