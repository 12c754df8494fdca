package com.ixvaza.cps.others.tlv.binaryFoo.tlv

/** The hex in this string as bytes. */
fun String.decodeAsHex(): ByteArray = ISOUtil.hex2byte(this)

fun ByteArray.toHexString(): String = ISOUtil.hexString(this)

/** A two-byte tag whose second byte has bit 8 set: only [CommonVendorErrorMode] reads it as two bytes. */
fun BerTlv.hasCommonVendorErrorTag(): Boolean = tag.bytes.size == 2 && (tag.bytes[1].toInt() and 0x80) == 0x80

/** Parsing stopped part way: [resultsSoFar] holds the elements read before the fault. */
class TlvParseException(val resultsSoFar: List<BerTlv>, message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
