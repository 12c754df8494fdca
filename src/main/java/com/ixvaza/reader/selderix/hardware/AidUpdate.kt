package com.ixvaza.reader.selderix.hardware

/** An AID to add to, or remove from, the smart-POS EMV kernel. */
data class AidUpdate(
    val operation: Operation,
    val aidInterface: AidInterface,
    val tlv: String,
) {
    /** The value is the operation code the EMV service takes. */
    enum class Operation(val value: Int) {
        ADD(1),
        EMPTY(3),
    }

    enum class AidInterface {
        CONTACT,
        CONTACTLESS,
        ALL,
    }
}
