package com.ixvaza.cps.others.tlv.binaryFoo.tlv

import java.io.ByteArrayOutputStream

/** Decides, while a multi-byte tag is read, whether the tag goes on after the byte just read. */
interface TagRecognitionMode {
    fun keepReading(current: Byte, all: ByteArrayOutputStream): Boolean
}

/** ISO 7816/EMV rule: a subsequent tag byte with bit 8 set is followed by another one. */
object CompliantTagMode : TagRecognitionMode {
    override fun keepReading(current: Byte, all: ByteArrayOutputStream): Boolean = (current.toInt() and 0x80) == 0x80
}

/**
 * For readers that send two-byte proprietary tags whose second byte has bit 8 set (the common
 * vendor error): a tag ends after its second byte whatever that byte holds.
 */
object CommonVendorErrorMode : TagRecognitionMode {
    override fun keepReading(current: Byte, all: ByteArrayOutputStream): Boolean = false
}
