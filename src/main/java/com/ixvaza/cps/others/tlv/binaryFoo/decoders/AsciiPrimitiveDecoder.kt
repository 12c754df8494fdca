/*
 * Converts a hex string to bytes with ISOUtil.hex2byte and renders those bytes as text through
 * ISOUtil.dumpString.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil

class AsciiPrimitiveDecoder : PrimitiveDecoder {
    override fun decode(data: String): String {
        return ISOUtil.dumpString(ISOUtil.hex2byte(data))
    }
}
