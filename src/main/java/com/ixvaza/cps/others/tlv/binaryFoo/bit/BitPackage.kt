package com.ixvaza.cps.others.tlv.binaryFoo.bit

import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import java.util.TreeSet

object BitPackage {

    /** Every bit of [hex], set or not, numbered from [firstByteNumber]. */
    @JvmStatic
    @JvmOverloads
    fun fromHex(hex: String, firstByteNumber: Int = 1): Set<EmvBit> {
        val bits = TreeSet<EmvBit>()
        ISOUtil.hex2byte(hex).forEachIndexed { index, byte ->
            for (bit in 8 downTo 1) {
                bits.add(EmvBit(firstByteNumber + index, bit, (byte.toInt() shr (bit - 1)) and 1 == 1))
            }
        }
        return bits
    }

    /** Whether [actual] holds every bit of [expected] with the same value. */
    @JvmStatic
    fun matches(expected: Set<EmvBit>, actual: Set<EmvBit?>): Boolean = actual.containsAll(expected)
}
