/*
 * Immutable holder pairing a public key string and its id with a descriptor.
 */
package o

data class KeyBundle(
    val publicKey: String,
    val keyId: String,
    val descriptor: KeyDescriptor
)
