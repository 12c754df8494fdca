/*
 * Declares an interface with no members beyond those inherited from AESPBEWithSHA256AESCBC192.
 */
package o;

public interface CompanyAccountBalanceDeserializer extends AESPBEWithSHA256AESCBC192 {
}
