/*
 * Groups key material with an alias and a QrCodeData store value.
 */
package o

data class KeyDescriptor(
    val material: KeyMaterial,
    val alias: String,
    val store: QrCodeData
)
