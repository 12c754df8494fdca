package com.ixvaza.reader.selderix.hardware

/** Values the smart-POS EMV service takes. */
object SmartPosConstants {
    /** The EMV transaction type (tag 9C) of the process started. */
    enum class TransactionType(val id: Int) { Purchase(0x00) }
}
