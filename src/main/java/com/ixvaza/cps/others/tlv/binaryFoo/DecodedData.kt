package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.hex.HexDumpElement
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.BerTlv
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

/**
 * One decoded piece of the input: what it is ([rawData], e.g. the tag and its name), what it decodes
 * to ([fullDecodedData]), where it lies in the input (byte indexes) and the pieces it holds.
 */
class DecodedData(
    val tag: Tag?,
    val rawData: String,
    val fullDecodedData: String?,
    val startIndex: Int,
    @get:JvmName("endIndexValue") val endIndex: Int,
    val kids: List<DecodedData> = listOf(),
    val tlv: BerTlv? = null,
    val asciiOutput: String? = null,
) {
    private var categoryValue: String = ""
    private var backgroundReadingValue: Map<String, String>? = null
    private var hexDumpValue: List<HexDumpElement>? = null

    val children: List<DecodedData> get() = kids
    val isComposite: Boolean get() = kids.isNotEmpty()
    val category: String get() = categoryValue
    val backgroundReading: Map<String, String>? get() = backgroundReadingValue
    val hexDump: List<HexDumpElement>? get() = hexDumpValue

    fun getEndIndex(): Int = endIndex

    fun setCategory(category: String) {
        categoryValue = category
    }

    fun setBackgroundReading(reading: Map<String, String>?) {
        backgroundReadingValue = reading
    }

    fun setHexDump(dump: List<HexDumpElement>) {
        hexDumpValue = dump
    }

    override fun toString(): String = "$rawData: $fullDecodedData [$startIndex,$endIndex]"

    companion object {
        fun primitive(rawData: String, decodedData: String, startIndex: Int, endIndex: Int): DecodedData =
            DecodedData(null, rawData, decodedData, startIndex, endIndex)

        fun constructed(rawData: String, decodedData: String, startIndex: Int, endIndex: Int, kids: List<DecodedData>): DecodedData =
            DecodedData(null, rawData, decodedData, startIndex, endIndex, kids)

        fun fromTlv(tlv: BerTlv, metadata: TagMetaData, decodedData: String?, startIndex: Int, endIndex: Int, kids: List<DecodedData> = listOf()): DecodedData =
            DecodedData(tlv.tag, tlv.tag.toString(metadata), decodedData, startIndex, endIndex, kids, tlv)

        /** [length] bytes of [bytes] from [start], placed at [startIndexWithinFullDecoding] + [start]. */
        fun byteRange(rawData: String, bytes: ByteArray, start: Int, length: Int, startIndexWithinFullDecoding: Int): DecodedData {
            val startIndex = startIndexWithinFullDecoding + start
            return primitive(rawData, ISOUtil.hexString(bytes, start, length), startIndex, startIndex + length)
        }

        /** A field of [length] bytes at [start] whose decoded text is [value]. */
        fun byteRange(rawData: String, value: String, start: Int, length: Int, startIndexWithinFullDecoding: Int): DecodedData {
            val startIndex = startIndexWithinFullDecoding + start
            return primitive(rawData, value, startIndex, startIndex + length)
        }
    }
}

/** The first element, at any depth, whose tag is [tag]. */
fun List<DecodedData>.findTlvForTag(tag: Tag): DecodedData? = findAllForTag(tag).firstOrNull()

/** Every element, at any depth, whose tag is [tag]. */
fun List<DecodedData>.findAllForTag(tag: Tag): List<DecodedData> =
    flatMap { (if (it.tag == tag) listOf(it) else listOf()) + it.kids.findAllForTag(tag) }

/** The decoded value of the first element whose tag is [tag]. */
fun List<DecodedData>.findValueForTag(tag: Tag): String? = findTlvForTag(tag)?.fullDecodedData
