package common

import java.io.Serializable

/** The EMV application data of a chip or contactless read: its cryptogram, whether an offline PIN was entered, its TLVs. */
class EmvApplication(
    private val cryptogram: Cryptogram?,
    private val pinOfflineInserted: Boolean,
    private val tlvs: String,
) : Serializable {

    fun emvCryptogram(): Cryptogram? = cryptogram

    fun isPinOfflineInserted(): Boolean = pinOfflineInserted

    fun tlvData(): String = tlvs

    /** The application as a completion sends it: its TLVs. */
    fun asString(): String = tlvs

    /** Whether the read holds EMV data at all (a chip or contactless read). */
    fun isEmvDataAvailable(): Boolean = tlvs.isNotEmpty()

    /**
     * Whether the card's cardholder verification ended in a signature: the CVM Results (tag 9F34)
     * name "signature" (1E) or "offline PIN and signature" (03, 05) in their first byte, whose top
     * two bits are flags.
     */
    fun cvmRequiresSignature(): Boolean {
        val start = tlvs.uppercase().indexOf("9F3403")
        if (start < 0 || tlvs.length < start + 8) return false
        val method = tlvs.substring(start + 6, start + 8).toIntOrNull(16) ?: return false
        return (method and 0x3F) in setOf(0x1E, 0x03, 0x05)
    }

    /** The application cryptogram and the data it was computed over. */
    class Cryptogram(private val value: String, private val data: String) : Serializable {

        fun cryptogram(): String = value

        fun cryptogramData(): String = data
    }
}
