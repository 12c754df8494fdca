package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.bit.BitPackage
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit.BitStringField
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit.EmvBitStringParser
import com.ixvaza.cps.others.tlv.binaryFoo.res.ClasspathIO

/**
 * Decodes a bit string (TVR, AIP, TSI, ...) by the field definitions in the resource [fileName]:
 * each field whose bits match the input yields one piece, read as the field's value alone when
 * [convertBytesToBooleans] is set, or after its position otherwise.
 */
open class EmvBitStringDecoder(private val fileName: String, private val convertBytesToBooleans: Boolean) : Decoder {

    private val fields: List<BitStringField> by lazy { EmvBitStringParser.parse(ClasspathIO.readLines(fileName)) }

    override fun decode(input: String, startIndexInBytes: Int, session: DecodeSession): List<DecodedData> {
        val bits = BitPackage.fromHex(input)
        return fields.mapNotNull { field ->
            field.getValueIn(bits)?.let { value ->
                val start = startIndexInBytes + field.getStartBytesOffset()
                val label = if (convertBytesToBooleans) value else "${field.getPositionIn(bits)} $value"
                DecodedData.primitive(field.getPositionIn(bits), label, start, start + field.getLengthInBytes())
            }
        }
    }

    override fun validate(input: String?): String? =
        if (input == null || input.length % 2 != 0) "Value must be a whole number of bytes in hex" else null

    override fun getMaxLength(): Int = Int.MAX_VALUE
}
