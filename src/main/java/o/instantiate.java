/*
 * Decides whether a span of text reads right-to-left. Each public constant first checks the span
 * bounds, then either returns a fixed default or runs an addByteArrays scanner. A scanner reports
 * 0 (right-to-left), 1 (left-to-right) or 2 (nothing strong), based on
 * Character.getDirectionality, and 2 falls back to the default.
 */
package o;

import java.util.Locale;

public final class instantiate {
    /**
     * With the flag set, the first right-to-left character returns 0 at once, while left-to-right
     * characters only set found; the unset flag mirrors this.
     */
    static class createTranslationAppearAnimator implements addByteArrays {
        static final createTranslationAppearAnimator createTranslationAppearAnimator = new createTranslationAppearAnimator(true);
        private final boolean addByteArrays;

        @Override
        public int CipherOutputStream(CharSequence charSequence, int start, int count) {
            boolean found = false;
            for (int index = start; index < start + count; index++) {
                int direction = instantiate.createTranslationAppearAnimator(Character.getDirectionality(charSequence.charAt(index)));
                if (direction != 0) {
                    if (direction != 1) {
                        continue;
                    } else if (!this.addByteArrays) {
                        return 1;
                    }
                } else if (this.addByteArrays) {
                    return 0;
                }
                found = true;
            }
            // Flag set: "ab" returns 1, "ab" followed by a Hebrew letter returns 0 at that letter,
            // and digits alone give 2.
            return found ? (this.addByteArrays ? 1 : 0) : 2;
        }

        private createTranslationAppearAnimator(boolean value) {
            this.addByteArrays = value;
        }
    }

    static class isValidPerfMetric implements addByteArrays {
        static final isValidPerfMetric addByteArrays = new isValidPerfMetric();

        @Override
        public int CipherOutputStream(CharSequence charSequence, int start, int count) {
            int state = 2;
            // Stops at the first character rated 0 or 1, so "a" then a Hebrew letter yields 1; an
            // empty or all-neutral span leaves 2.
            for (int index = start; index < start + count && state == 2; index++) {
                state = instantiate.isValidPerfMetric(Character.getDirectionality(charSequence.charAt(index)));
            }
            return state;
        }

        private isValidPerfMetric() {
        }
    }

    interface addByteArrays {
        int CipherOutputStream(CharSequence charSequence, int start, int count);
    }

    static class getCertificateNotAfter extends JCERSAPublicKey {
        static final getCertificateNotAfter CipherOutputStream = new getCertificateNotAfter();

        getCertificateNotAfter() {
            super(null);
        }

        @Override
        protected boolean isValidPerfMetric() {
            // The algorithm is null, so the span is never scanned; the result is true only when
            // adjustScale gives 1 for the default locale.
            return adjustScale.createTranslationAppearAnimator(Locale.getDefault()) == 1;
        }
    }

    static class CipherOutputStream extends JCERSAPublicKey {
        private final boolean addByteArrays;

        CipherOutputStream(addByteArrays algorithm, boolean defaultValue) {
            super(algorithm);
            this.addByteArrays = defaultValue;
        }

        @Override
        protected boolean isValidPerfMetric() {
            return this.addByteArrays;
        }
    }

    static abstract class JCERSAPublicKey implements AsymmetricCipherKeyPair {
        private final addByteArrays JCERSAPublicKey;

        protected abstract boolean isValidPerfMetric();

        JCERSAPublicKey(addByteArrays algorithm) {
            this.JCERSAPublicKey = algorithm;
        }

        @Override
        public boolean isValidPerfMetric(CharSequence charSequence, int start, int count) {
            // Rejects null text, a negative start or count, and spans ending past the text;
            // comparing length - count with start avoids the overflow start + count could hit.
            if (charSequence == null || start < 0 || count < 0 || charSequence.length() - count < start) {
                throw new IllegalArgumentException();
            } else if (this.JCERSAPublicKey == null) {
                return isValidPerfMetric();
            } else {
                return addByteArrays(charSequence, start, count);
            }
        }

        private boolean addByteArrays(CharSequence charSequence, int start, int count) {
            // A scanner result of 0 (right-to-left) gives true, and 2 defers to the default.
            switch (this.JCERSAPublicKey.CipherOutputStream(charSequence, start, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isValidPerfMetric();
            }
        }
    }

    /**
     * With a null scanner fixedLtr is always false and setIconSize always true; the next constants
     * are first-strong with a false or true default, then any-right-to-left defaulting to false.
     */
    public static final AsymmetricCipherKeyPair fixedLtr = new CipherOutputStream(null, false);
    public static final AsymmetricCipherKeyPair setIconSize = new CipherOutputStream(null, true);
    public static final AsymmetricCipherKeyPair JCERSAPublicKey = new CipherOutputStream(isValidPerfMetric.addByteArrays, false);
    public static final AsymmetricCipherKeyPair addByteArrays = new CipherOutputStream(isValidPerfMetric.addByteArrays, true);
    public static final AsymmetricCipherKeyPair anyRtlDefaultLtr = new CipherOutputStream(createTranslationAppearAnimator.createTranslationAppearAnimator, false);
    public static final AsymmetricCipherKeyPair CipherOutputStream = getCertificateNotAfter.CipherOutputStream;

    // Maps a directionality to 0 (right-to-left), 1 (left-to-right) or 2 (neither).
    static int createTranslationAppearAnimator(int directionality) {
        // 0 is DIRECTIONALITY_LEFT_TO_RIGHT, and 1 and 2 are RIGHT_TO_LEFT and
        // RIGHT_TO_LEFT_ARABIC; digits and spaces fall to 2.
        if (directionality != 0) {
            return (directionality == 1 || directionality == 2) ? 0 : 2;
        } else {
            return 1;
        }
    }

    // Like the mapping above, but also treats embedding and override marks as strong.
    static int isValidPerfMetric(int directionality) {
        if (directionality != 0) {
            if (directionality == 1 || directionality == 2) {
                return 0;
            }
            switch (directionality) {
                // 14 to 17 are the LRE, LRO, RLE and RLO classes.
                case 14:
                case 15:
                    return 1;
                case 16:
                case 17:
                    return 0;
                default:
                    return 2;
            }
        }
        return 1;
    }
}
