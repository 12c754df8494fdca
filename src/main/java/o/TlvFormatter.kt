package o

/**
 * Writes a parsed TLV back as text: tag, length as two or more upper-case hex digits, value
 * (as ProcessorUtils joins the tags of a TLV string).
 */
object TlvFormatter {
    @JvmStatic
    fun format(tlv: TagLengthValue): String =
        tlv.tag + tlv.length.toString(16).uppercase().padStart(2, '0') + tlv.value
}
