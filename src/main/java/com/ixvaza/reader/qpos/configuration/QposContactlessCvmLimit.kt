package com.ixvaza.reader.qpos.configuration

/** EMV tags of the contactless limits set on a QPOS Cute reader. */
enum class QposContactlessCvmLimit(val tlv: String) {
    CVM_REQUIRED_LIMIT("DF8126"),
    TRANSACTION_LIMIT_NO_CDCVM("DF8124"),
    TRANSACTION_LIMIT_CDCVM("DF8125"),
}
