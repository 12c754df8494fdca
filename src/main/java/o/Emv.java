/*
 * Adds an enabled flag to the contract of PublicKeyFactoryLMSConverter.
 */
package o;

public interface Emv extends PublicKeyFactoryLMSConverter {
    boolean isEnabled();
}
