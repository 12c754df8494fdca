/*
 * Reads a hex string as an Int and returns its decimal text, so "FF" gives "255"; empty input
 * gives an empty string.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

class Base10PrimitiveDecoder : PrimitiveDecoder {
    override fun decode(data: String): String {
        if (data.isNotEmpty()) {
            return Integer.parseInt(data, 16).toString()
        }

        return ""
    }
}
