/*
 * Wraps one decoded BER-TLV node (a DecodedData) behind the Tlv interface, copying its tag,
 * length, value and encoded forms into fields when it is built so that most getters just return a
 * stored value. Building it throws WrongTlvException when the source text, tag or tlv is missing.
 * Child nodes are wrapped the same way, but only on the first getKids call. toString joins the hex
 * tag, hex length and value hex with text pieces rebuilt at run time by decodeString, which finds
 * its helper methods by reflection through invokeCached and methodName and caches them in
 * ReflectionCache.
 */
package com.ixvaza.cps.others.tlv

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.BerTlv
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method

class TlvDecoderWrapper(private val decodedData: DecodedData) : Tlv {

    /**
     * Field initializers run in declaration order, so a missing source text throws before any
     * tlv-based field is read.
     */
    private val hexTlvSource = decodedData.fullDecodedData ?: throw WrongTlvException()
    private val tlv: BerTlv? = decodedData.tlv

    private val hexTag: String =
        (decodedData.tag?.hexString?.lowercase() ?: throw WrongTlvException())
    private val tagBytes: ByteArray = (decodedData.tag?.byteArray ?: throw WrongTlvException())

    /**
     * The elvis check throws when tlv is null, so the later !! reads of tlv for hexLength, hexTlv
     * and tlvBytes always see a non-null value.
     */
    private val lengthValue = decodedData.tlv?.length ?: throw WrongTlvException()
    /**
     * Integer.toHexString gives lowercase hex with no padding, e.g. a length of 200 gives "c8" and
     * a length of 5 gives "5".
     */
    private val hexLength: String = Integer.toHexString(decodedData.tlv!!.length)
    private val lengthInBytes: Int =
        decodedData.tlv?.lengthInBytesOfEncodedLength ?: throw WrongTlvException()

    private val valueHex: String =
        decodedData.tlv?.valueAsHexString ?: throw WrongTlvException()

    /**
     * This is a var so setValueBytes can replace it; valueHex, hexTlv and tlvBytes are computed
     * once and do not follow the replacement.
     */
    private var valueBytes: ByteArray = decodedData.tlv?.value ?: throw WrongTlvException()

    /**
     * Children are wrapped only when getKids first reads this, so a WrongTlvException from a bad
     * child surfaces at that call and not when the parent is built.
     */
    private val kids = lazy { decodedDataToTlvList(decodedData.kids) }

    private fun decodedDataToTlvList(list: List<DecodedData>): List<TlvDecoderWrapper> {
        return list.map { decodedData -> TlvDecoderWrapper(decodedData) }
    }

    private val hexTlv: String = tlv!!.toHexString()
    private val tlvBytes: ByteArray = tlv!!.toBinary()

    override fun setValueBytes(bytes: ByteArray) {
        valueBytes = bytes
    }

    override fun getValueHex(): String {
        return valueHex
    }

    override fun getValueBytes(): ByteArray {
        return valueBytes
    }

    override fun getTlvBytes(): ByteArray {
        return tlvBytes
    }

    override fun getTagBytes(): ByteArray {
        return tagBytes
    }

    override fun getRawEncodedLengthBytes(): Int {
        return lengthInBytes
    }

    override fun getLength(): Int {
        return lengthValue
    }

    override fun getKids(): List<TlvDecoderWrapper> {
        return kids.value
    }

    override fun getHexTlv(): String {
        return hexTlv
    }

    override fun getHexTag(): String {
        return hexTag
    }

    override fun getHexLength(): String {
        return hexLength
    }

    /**
     * Returns the full source text held by DecodedData, not just the value part.
     */
    override fun getDecodedValue(): String {
        return hexTlvSource
    }

    override fun toString(): String {
        val hexTag: String = this@TlvDecoderWrapper.getHexTag()
        val hexLength: String = this@TlvDecoderWrapper.getHexLength()
        val valueHex: String = this@TlvDecoderWrapper.getValueHex()
        // The result is a text piece, the hex tag, a piece, the hex length, a piece, the value hex
        // and a closing piece, in that order.
        return StringBuilder()
            .append(decodeString(-115, -57, 1339280364, 0, -161138507).intern())
            .append(hexTag)
            .append(decodeString(-38, -52, 1339280292, 0, -161138504).intern())
            .append(hexLength)
            .append(decodeString(16, -53, 1339280292, 0, -161138496).intern())
            .append(valueHex)
            .append(decodeString(-127, -60, 1339280280, 0, -161138489).intern())
            .toString()
    }

    private companion object {
        private const val KEY = 0x38ded71b10092fc0L
        private val methodNameData: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val encodedTable: ByteArray? = byteArrayOf()
        private val indexKey: Int = 429123723
        private val lengthKey: Int = 269037565
        private val charKey: Int = -1608180920

        // Looks up (and caches) a static helper method and calls it; reflective failures surface as their cause.
        private fun invokeCached(
            cacheKey: Int,
            classSeed: Int,
            classId: Int,
            classChar: Char,
            nameOffset: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // On a cache miss the owner class is loaded, its public method is found by name
                // and parameter types, and the method is stored under cacheKey so later calls skip
                // the lookup.
                var method = ReflectionCache.methods.get(cacheKey)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(classSeed, classId, classChar) as Class<*>
                    method = owner.getMethod(methodName(0, 0, nameOffset), *parameterTypes)
                    ReflectionCache.methods.put(cacheKey, method)
                }
                // Passing null as the receiver means the helper must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // rethrowing the cause lets callers see the original exception.
                throw e.cause ?: e
            }
        }

        // Decodes one of the encoded text fragments used by toString().
        private fun decodeString(
            shift: Short,
            encodedLength: Int,
            charSeed: Int,
            xorKey: Byte,
            startIndex: Int
        ): String {
            val state = DecoderState()
            val builder = StringBuilder()
            val intType: Class<*> = Int::class.javaPrimitiveType!!
            var length = invokeCached(
                -1932739849, 4, 1636, 30707.toChar(), 2,
                arrayOf<Class<*>>(intType, intType), encodedLength, lengthKey
            ) as Int
            // A helper result of -1 means the length is not given directly and must be read from a
            // table instead.
            val fromTable = length == -1
            if (fromTable) {
                var table = encodedTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = invokeCached(
                            -553899606, 20, 1303, 50760.toChar(), 0,
                            arrayOf<Class<*>>(intType), table[index].toInt()
                        ) as Byte
                    }
                    table = decoded
                }
                // The byte table is used when present; otherwise the length comes from the short
                // table.
                if (table != null) {
                    val tableIndex = invokeCached(
                        -1932739849, 4, 1636, 30707.toChar(), 2,
                        arrayOf<Class<*>>(intType, intType), startIndex, indexKey
                    ) as Int
                    // The entry is XORed with KEY and cut to a byte, then the XORed lengthKey is
                    // added and the sum is cut to a byte again, so the length wraps into
                    // -128..127.
                    length = ((encodedTable!![tableIndex].toLong() xor KEY).toInt().toByte() +
                        (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![startIndex + (indexKey.toLong() xor KEY).toInt()].toLong() xor KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The index starts near the far end of the run because the loop below reads
                // entries backwards through state.index--.
                state.index = startIndex + length - 2 + (indexKey.toLong() xor KEY).toInt() +
                    (if (fromTable) 1 else 0)
                // The helper produces the first character in state.current, and that character is
                // appended to the builder the helper returns.
                val output = invokeCached(
                    1461278001, 4, 989, 0.toChar(), 1,
                    arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java),
                    state, charSeed, charKey, builder
                ) as StringBuilder
                output.append(state.current)
                state.previous = state.current
                var table = encodedTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useTable = table != null
                // The counter starts at 1 because the first character is already written, so the
                // loop adds length minus 1 more.
                state.counter = 1
                while (state.counter < length) {
                    if (useTable) {
                        val value = (encodedTable!![state.index--].toLong() xor KEY).toInt().toByte()
                        // Each character is the previous character's code plus the entry shifted
                        // and XORed, e.g. a previous 'a' (97) with a step of 2 gives 'c' (99).
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds the name of the helper method looked up by invokeCached.
        private fun methodName(base: Int, width: Byte, offset: Int): String {
            // With width 0, as invokeCached always passes, span and last are 0, result holds one
            // byte and the loop returns on its first pass.
            val span = width * 4
            val data = methodNameData
            var dataIndex = 3 - base * 4
            // For offset 2 the single character code is 104; when methodNameData is null it is
            // replaced by dataIndex minus last.
            var current = 106 - offset
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position = 0
            if (data == null) {
                current = dataIndex - last
            }
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 so that negative bytes become character codes
                    // 128..255, not negative values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                dataIndex++
                position++
                current += -data!![dataIndex]
            }
        }
    }
}
