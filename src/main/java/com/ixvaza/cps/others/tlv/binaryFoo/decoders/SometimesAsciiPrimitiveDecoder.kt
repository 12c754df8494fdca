/*
 * Turns a hex string into text when every decoded byte is non-negative and not a control
 * character, otherwise returns the input hex unchanged.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil

class SometimesAsciiPrimitiveDecoder: PrimitiveDecoder {

    override fun decode(input: String): String {
        val result = StringBuilder()
        ISOUtil.hex2byte(input).forEach {
            if (it < 0 || Character.isISOControl(it.toInt())){
                return input
            }
            result.append(it.toChar())
        }
        return result.toString()
    }
}
