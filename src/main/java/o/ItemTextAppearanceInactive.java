/*
 * Marker type adding no members to AESPBEWithSHA256AESCBC192.
 */
package o;

public interface ItemTextAppearanceInactive extends AESPBEWithSHA256AESCBC192 {
}
