package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import java.nio.ByteBuffer

class DOLParser {

    /**
     * Parses a DOL (Data Object List) from a byte array.
     * Each element contains a type (tag) and a length.
     */
    fun parse(data: ByteArray): List<DOLElement> {
        val result = mutableListOf<DOLElement>()
        val buffer = ByteBuffer.wrap(data)

        while (buffer.hasRemaining()) {
            val tag = Tag.parse(buffer)
            val length = buffer.get().toInt()
            result.add(DOLElement(tag, length))
        }

        return result
    }

    /**
     * Represents a DOL element with its tag and expected length.
     */
    data class DOLElement(val tag: Tag, val length: Int)
}
