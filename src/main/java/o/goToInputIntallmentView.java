/*
 * Generic contract over values of type T. It covers creating an instance, equality and int-valued
 * queries, and IOException-throwing operations that write or read T using byte ranges and helper
 * objects.
 */
package o;

import java.io.IOException;

public interface goToInputIntallmentView<T> {

    boolean CipherOutputStream(T t);

    int JCERSAPublicKey(T t);

    void JCERSAPublicKey(T t, set_sizevolatile set_sizevolatile, DepositDetailFragment depositDetailFragment) throws IOException;

    boolean JCERSAPublicKey(T t, T t2);

    void addByteArrays(T t, byte[] bArr, int i, int i2, getForegroundServiceType.isValidPerfMetric isvalidperfmetric) throws IOException;

    int createTranslationAppearAnimator(T t);

    T isValidPerfMetric();

    void isValidPerfMetric(T t);

    void isValidPerfMetric(T t, T t2);

    void isValidPerfMetric(T t, setRate rate) throws IOException;
}
