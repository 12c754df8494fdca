/*
 * Immutable value object bundling display and feedback settings: two int colors, sound and haptic
 * switches, a checkmark mode, a PaymentStatus used as checkmark text, a language code and a
 * LanguageLoader. The constructor passes each of the four reference arguments to
 * RuntimeChecks.checkParameterNotNull before assigning anything. equals and hashCode both use all
 * eight fields, so equal objects hash alike.
 */
package o;

import payment.PaymentStatus;

public final class SensoryConfig {
    public final int backdropColor;
    public final CheckmarkMode checkmarkMode;
    public final PaymentStatus checkmarkText;
    public final int foregroundColor;
    public final boolean hapticEnabled;
    public final String languageCode;
    public final LanguageLoader languages;
    public final boolean soundEnabled;

    /**
     * Lists all eight fields in constructor order; colors print as signed decimal ints, so an ARGB
     * value of 0xFF000000 appears as -16777216.
     */
    public final String toString() {
        int backdropColor = this.backdropColor;
        int foregroundColor = this.foregroundColor;
        boolean soundEnabled = this.soundEnabled;
        boolean hapticEnabled = this.hapticEnabled;
        CheckmarkMode checkmarkMode = this.checkmarkMode;
        PaymentStatus checkmarkText = this.checkmarkText;
        String languageCode = this.languageCode;
        LanguageLoader languages = this.languages;
        StringBuilder sb = new StringBuilder();
        sb.append("SensoryConfig(backdropColor=");
        sb.append(backdropColor);
        sb.append(", foregroundColor=");
        sb.append(foregroundColor);
        sb.append(", soundEnabled=");
        sb.append(soundEnabled);
        sb.append(", hapticEnabled=");
        sb.append(hapticEnabled);
        sb.append(", checkmarkMode=");
        sb.append(checkmarkMode);
        sb.append(", checkmarkText=");
        sb.append(checkmarkText);
        sb.append(", languageCode=");
        sb.append(languageCode);
        sb.append(", languages=");
        sb.append(languages);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds the fields with multiplier 31 in constructor order; for backdropColor 1,
     * foregroundColor 2, sound on and haptic off the partial result is ((1 * 31 + 2) * 31 + 1) *
     * 31 + 0 = 31744 before the remaining four hashes are added. The reference fields are hashed
     * without null checks, relying on the constructor's checks.
     */
    public final int hashCode() {
        int checkmarkModeHash;
        int checkmarkTextHash;
        int backdropHash = this.backdropColor;
        int foregroundHash = this.foregroundColor;
        // booleans hash to 1 or 0
        int soundHash = this.soundEnabled ? 1 : 0;
        int hapticHash = this.hapticEnabled ? 1 : 0;
        checkmarkModeHash = this.checkmarkMode.hashCode();
        checkmarkTextHash = this.checkmarkText.hashCode();
        return (((((((((((((backdropHash * 31) + foregroundHash) * 31) + soundHash) * 31) + hapticHash) * 31) + checkmarkModeHash) * 31) + checkmarkTextHash) * 31) + this.languageCode.hashCode()) * 31) + this.languages.hashCode();
    }

    /**
     * Compares the primitive fields first and returns false on the first mismatch; the string and
     * loader are compared last through RuntimeChecks.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensoryConfig)) {
            return false;
        }
        SensoryConfig sensoryConfig = (SensoryConfig) other;
        if (this.backdropColor != sensoryConfig.backdropColor) {
            return false;
        }
        if (this.foregroundColor != sensoryConfig.foregroundColor) {
            return false;
        }
        if (this.soundEnabled != sensoryConfig.soundEnabled) {
            return false;
        }
        if (this.hapticEnabled != sensoryConfig.hapticEnabled) {
            return false;
        }
        // Compared by identity, which is only equivalent to equals because these values are
        // compared as single instances; if CheckmarkMode or PaymentStatus stop being enum-like,
        // switch to areEqual.
        if (this.checkmarkMode != sensoryConfig.checkmarkMode) {
            return false;
        }
        if (this.checkmarkText != sensoryConfig.checkmarkText) {
            return false;
        }
        if (RuntimeChecks.areEqual((Object) this.languageCode, (Object) sensoryConfig.languageCode)) {
            return RuntimeChecks.areEqual(this.languages, sensoryConfig.languages);
        }
        return false;
    }

    /**
     * Only the four reference parameters are checked; the colors and switches are primitives and
     * take any value.
     */
    public SensoryConfig(int backdropColor, int foregroundColor, boolean soundEnabled, boolean hapticEnabled, CheckmarkMode checkmarkMode, PaymentStatus checkmarkText, String languageCode, LanguageLoader languages) {
        RuntimeChecks.checkParameterNotNull(checkmarkMode, "");
        RuntimeChecks.checkParameterNotNull(checkmarkText, "");
        RuntimeChecks.checkParameterNotNull(languageCode, "");
        RuntimeChecks.checkParameterNotNull(languages, "");
        this.backdropColor = backdropColor;
        this.foregroundColor = foregroundColor;
        this.soundEnabled = soundEnabled;
        this.hapticEnabled = hapticEnabled;
        this.checkmarkMode = checkmarkMode;
        this.checkmarkText = checkmarkText;
        this.languageCode = languageCode;
        this.languages = languages;
    }
}
