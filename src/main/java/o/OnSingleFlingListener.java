/*
 * Holds five package-visible parsed values beside two key-name tables, of two entries and one
 * entry.
 */
package o;

public final class OnSingleFlingListener {
    static final CacheCompanion.addByteArrays DOUBLE_ARG = CacheCompanion.addByteArrays.isValidPerfMetric("", "");
    static final CacheCompanion.addByteArrays SINGLE_ARG = CacheCompanion.addByteArrays.isValidPerfMetric("");

    java_mobile_get_string CipherOutputStream;
    moveToLast JCERSAPublicKey;
    java_mobile_get_string PaymentMethodManager;
    java_mobile_get_string additionalValue;
    java_mobile_get_string setIconSize;
}
