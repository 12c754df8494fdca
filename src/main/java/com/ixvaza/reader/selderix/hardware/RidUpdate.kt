package com.ixvaza.reader.selderix.hardware

/** A CA public key (RID) to add to, or remove from, the smart-POS EMV kernel. */
data class RidUpdate(
    val operation: Operation,
    val tlv: String,
) {
    /** The value is the operation code the EMV service takes. */
    enum class Operation(val value: Int) {
        ADD(1),
        EMPTY(3),
    }
}
