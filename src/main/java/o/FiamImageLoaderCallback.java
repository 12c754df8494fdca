package o;

public class FiamImageLoaderCallback extends mul0x3
{
    /**
     * Parses a decimal integer, returning null instead of throwing when the text is
     * empty, malformed or out of range. The value is accumulated as a negative number
     * so that Integer.MIN_VALUE can be represented.
     */
    public static final Integer parseInt(final String s) {
        accessgetQposModuleFactoryp.addByteArrays(s, "");
        setCollapsedTypeface.createTranslationAppearAnimator(10);
        int length = s.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = s.charAt(0);
        int compared = accessgetQposModuleFactoryp.CipherOutputStream(firstChar, 48);
        // Negative bound for a positive result, -Integer.MAX_VALUE. The '-' branch widens it to
        // Integer.MIN_VALUE.
        int limit = -2147483647;
        int negative;
        int index;
        // A lead that is not a digit must be exactly '-' or '+', followed by at least one more
        // character.
        if (compared < 0) {
            negative = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                index = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                index = 1;
                negative = 0;
            }
        } else {
            index = 0;
            negative = 0;
        }
        // -Integer.MAX_VALUE / 36: a bound safe for any radix, refined on first use
        int limitBeforeMul = -59652323;
        for (; index < length; index++) {
            // Character.digit also accepts non-ASCII Unicode decimal digits, not only '0' to '9'.
            int digit = Character.digit((int) s.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // A second crossing after refinement means overflow. For example "2147483648" has
            // reached -214748364 here before the last digit.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int scaled = result * 10;
            // With "2147483648", scaled is -2147483640 and limit plus 8 is -2147483639, so null is
            // returned.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
        }
        return negative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
}
