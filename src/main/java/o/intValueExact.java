/*
 * Two X9ECParametersHolder getters, a no-argument action, and a varargs check returning boolean.
 */
package o;

public interface intValueExact {
    X9ECParametersHolder JCERSAPublicKey();

    X9ECParametersHolder addByteArrays();

    void isValidPerfMetric();

    boolean isValidPerfMetric(X9ECParametersHolder.addByteArrays... items);
}
