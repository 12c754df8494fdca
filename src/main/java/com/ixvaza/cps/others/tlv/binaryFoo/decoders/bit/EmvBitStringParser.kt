package com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit

import java.util.regex.Pattern

/**
 * Reads bit string field definitions, one a line: `(byte,bit)=value ... : name`, e.g.
 * `(1,8)=1 (1,7)=0 : Offline data authentication was not performed`.
 */
object EmvBitStringParser {

    /** One bit: byte number, bit number and value. */
    val SINGLE_BIT_PATTERN: Pattern = Pattern.compile("\\s*\\((\\d+),(\\d+)\\)=([01])\\s*")

    fun parse(lines: List<String>): List<BitStringField> = lines
        .filter { it.isNotBlank() && !it.trimStart().startsWith("#") }
        .map { line ->
            val separator = line.indexOf(':')
            val bits = line.substring(0, separator).trim().split(Regex("\\s+")).map { parseBit(it) }.toSet()
            val name = line.substring(separator + 1).trim()
            FullByteField(bits, bits.first().byteNumber - 1, name, name)
        }
}
