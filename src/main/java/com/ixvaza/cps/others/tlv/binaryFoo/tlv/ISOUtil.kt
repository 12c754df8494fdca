package com.ixvaza.cps.others.tlv.binaryFoo.tlv

/** Hex and text helpers for the TLV decoders. */
object ISOUtil {

    private const val HEX_DIGITS = "0123456789ABCDEF"

    /** Upper-case hex of [length] bytes of [bytes] from [offset]. */
    @JvmStatic
    @JvmOverloads
    fun hexString(bytes: ByteArray, offset: Int = 0, length: Int = bytes.size - offset): String {
        val out = StringBuilder(length * 2)
        for (i in offset until offset + length) {
            val b = bytes[i].toInt()
            out.append(HEX_DIGITS[(b shr 4) and 0x0f]).append(HEX_DIGITS[b and 0x0f])
        }
        return out.toString()
    }

    @JvmStatic
    fun hexString(bytes: List<Byte>): String = hexString(bytes.toByteArray())

    /** The bytes written as hex in [hex]; an odd length counts as a leading zero. */
    @JvmStatic
    fun hex2byte(hex: String): ByteArray {
        val digits = if (hex.length % 2 == 0) hex else "0$hex"
        return ByteArray(digits.length / 2) { i ->
            ((Character.digit(digits[i * 2], 16) shl 4) or Character.digit(digits[i * 2 + 1], 16)).toByte()
        }
    }

    @JvmStatic
    fun isValidHexString(text: String): Boolean =
        text.length % 2 == 0 && text.all { Character.digit(it, 16) >= 0 }

    /** The bytes as text: printable ASCII as is, anything else as a dot. */
    @JvmStatic
    fun dumpString(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size)
        for (b in bytes) {
            val c = b.toInt() and 0xff
            out.append(if (c in 0x20..0x7e) c.toChar() else '.')
        }
        return out.toString()
    }
}
