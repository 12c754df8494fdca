/*
 * Declares an interface that adds no members to the AESPBEWithSHA256AESCBC192 contract it extends.
 */
package o;

public interface BcKeyStoreSpiBCKeyStoreException extends AESPBEWithSHA256AESCBC192 {
}
