package com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit

import com.ixvaza.cps.others.tlv.binaryFoo.bit.EmvBit

/**
 * A field wraps and reads only one data that has a defined byte position and length.
 */
interface BitStringField {
    
    fun getStartBytesOffset(): Int
    fun getLengthInBytes(): Int
    
    /**
     * Get the value according to the bits defined in the implementer field.
     */
    fun getValueIn(bits: Set<EmvBit?>): String?
    
    /**
     * Get the original position of the implementer field.
     */
    fun getPositionIn(bits: Set<EmvBit?>): String
    
}
