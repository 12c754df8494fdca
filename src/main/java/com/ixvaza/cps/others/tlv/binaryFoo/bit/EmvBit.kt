package com.ixvaza.cps.others.tlv.binaryFoo.bit

/** One bit of an EMV bit string: byte 1 is the leftmost byte, bit 8 the most significant bit. */
data class EmvBit(val byteNumber: Int, val bitNumber: Int, val isSet: Boolean) : Comparable<EmvBit> {

    override fun compareTo(other: EmvBit): Int =
        compareValuesBy(this, other, { it.byteNumber }, { -it.bitNumber }, { it.isSet })

    override fun toString(): String = "Byte $byteNumber, Bit $bitNumber = ${if (isSet) 1 else 0}"
}
