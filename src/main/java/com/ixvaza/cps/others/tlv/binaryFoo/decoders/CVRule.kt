package com.ixvaza.cps.others.tlv.binaryFoo.decoders

/** One cardholder verification rule of a CVM list (EMV Book 3, annex C3): method and condition, in hex. */
class CVRule(hexString: String) {

    private val methodCode = hexString.substring(0, 2).toInt(16)
    private val conditionCode = hexString.substring(2, 4).toInt(16)

    /** Whether the next rule applies when this one fails. */
    val failIfUnsuccessful: Boolean get() = methodCode and 0x40 == 0

    val method: String
        get() = when (methodCode and 0x3f) {
            0x00 -> "Fail CVM processing"
            0x01 -> "Plaintext PIN verification performed by ICC"
            0x02 -> "Enciphered PIN verified online"
            0x03 -> "Plaintext PIN verification performed by ICC and signature"
            0x04 -> "Enciphered PIN verification performed by ICC"
            0x05 -> "Enciphered PIN verification performed by ICC and signature"
            0x1e -> "Signature"
            0x1f -> "No CVM required"
            0x3f -> "No CVM performed"
            else -> "Unknown method ${Integer.toHexString(methodCode and 0x3f)}"
        }

    fun condition(amountX: Int, amountY: Int): String = when (conditionCode) {
        0x00 -> "Always"
        0x01 -> "If unattended cash"
        0x02 -> "If not unattended cash and not manual cash and not purchase with cashback"
        0x03 -> "If terminal supports the CVM"
        0x04 -> "If manual cash"
        0x05 -> "If purchase with cashback"
        0x06 -> "If transaction is in the application currency and is under $amountX value"
        0x07 -> "If transaction is in the application currency and is over $amountX value"
        0x08 -> "If transaction is in the application currency and is under $amountY value"
        0x09 -> "If transaction is in the application currency and is over $amountY value"
        else -> "Unknown condition ${Integer.toHexString(conditionCode)}"
    }

    fun getDescription(amountX: Int, amountY: Int): String =
        "$method, ${condition(amountX, amountY)}, ${if (failIfUnsuccessful) "FAIL" else "next"} if unsuccessful"
}
