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

    /** The application cryptogram and the data it was computed over. */
    class Cryptogram(private val value: String, private val data: String) : Serializable {

        fun cryptogram(): String = value

        fun cryptogramData(): String = data
    }
}
