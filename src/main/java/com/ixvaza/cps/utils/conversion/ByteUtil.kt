package com.ixvaza.cps.utils.conversion

/** Conversions between bytes, hex strings and text used by the reader code. */
object ByteUtil {

    private const val HEX_DIGITS = "0123456789ABCDEF"

    /** Upper-case hex of [bytes], two digits a byte. */
    @JvmStatic
    fun bytes2HexString(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            out.append(HEX_DIGITS[(b.toInt() shr 4) and 0x0f]).append(HEX_DIGITS[b.toInt() and 0x0f])
        }
        return out.toString()
    }

    /** The bytes written as hex in [hex]; an odd length counts as a leading zero. */
    @JvmStatic
    fun hexString2Bytes(hex: String): ByteArray {
        val digits = if (hex.length % 2 == 0) hex else "0$hex"
        return ByteArray(digits.length / 2) { i -> digits.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
    }

    /** Hex of the text's UTF-8 bytes. */
    @JvmStatic
    fun str2HexStr(text: String): String = bytes2HexString(toBytes(text))

    /** The text's UTF-8 bytes. */
    @JvmStatic
    fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    /** The bytes read as UTF-8 text. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
