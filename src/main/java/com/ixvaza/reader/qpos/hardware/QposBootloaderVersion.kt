/*
 * Parses a bootloader version string into an integer major, an integer minor and a text patch, and
 * orders versions by those parts. The splitting regex, the default patch text, the error prefix
 * and the part stripped before patch comparison are all produced at runtime by decodeString.
 * decodeString and advanceIndex look up helper methods through ReflectionHelper by reflection and
 * store each in methodCache under a fixed integer key, so later calls skip the lookup.
 */
package com.ixvaza.reader.qpos.hardware

import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper
import support.StringUtils
import kotlin.text.Regex

class QposBootloaderVersion(versionString: String?) : Comparable<QposBootloaderVersion> {
    private var majorVersion = 0
    private var minorVersion = 0
    private var patchVersion: String = ""

    companion object {
        private const val METHOD_NAME_SEED = 57
        private val METHOD_NAME_DATA = byteArrayOf()
        private const val STRING_SEED = -2654998574946901939L

        // Decodes an obfuscated string literal, one character at a time
        private fun decodeString(key: Int, encoded: CharArray): String {
            // state carries the key and the loop index; the index moves only through advanceIndex,
            // so both loops rely on that helper to finish.
            val state = DecodeState()
            state.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // The slot is recorded before the call because state itself is handed to the
                // helper.
                val position = state.index
                val c = encoded[state.index]
                val value = try {
                    var method = ReflectionHelper.methodCache.get(-524510709)
                    if (method == null) {
                        val helperClass = ReflectionHelper.resolveClass(4, 1439, '\u0000') as Class<*>
                        val offset = (METHOD_NAME_SEED and 7).toByte()
                        val name = decodeMethodName(
                            offset,
                            (offset - 1).toShort(),
                            (offset - 2).toShort()
                        )
                        method = helperClass.getMethod(
                            name,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionHelper.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                // Each helper result is XORed with a fixed mask built from two constants; the
                // second pass keeps only the low 16 bits of each value as a char.
                decoded[position] = value xor (STRING_SEED xor 0x59298fe33e296edfL)
                advanceIndex(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                advanceIndex(state)
            }
            return String(chars)
        }

        /**
         * Advances state.index by invoking a two-argument helper with state in both positions,
         * resolving and storing the method on first use.
         */
        private fun advanceIndex(state: DecodeState) {
            try {
                var method = ReflectionHelper.methodCache.get(-1484494165)
                if (method == null) {
                    val helperClass = ReflectionHelper.resolveClass(4, 1600, '\u0000') as Class<*>
                    val name = decodeMethodName(0, 0, -1)
                    method = helperClass.getMethod(name, Any::class.java, Any::class.java)
                    ReflectionHelper.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of lengthSeed*2+1 characters from a running sum that starts at 102 minus
         * twice offset and adds one table byte per further character; the loop returns as soon as
         * the last byte is written.
         */
        private fun decodeMethodName(offset: Byte, lengthSeed: Short, indexSeed: Short): String {
            val length = lengthSeed * 2 + 1
            var value = 102 - offset * 2
            var index = indexSeed + 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += METHOD_NAME_DATA[index]
                position = next
            }
        }
    }

    val major: Int
        get() {
            return majorVersion
        }
    val minor: Int
        get() {
            return minorVersion
        }
    val patch: String
        get() {
            return patchVersion
        }

    init {
        val DEFAULT_KEY =
            decodeString(65519, charArrayOf('\u4ea2')).intern()
        // A null input yields version 0.0 with the default patch text, without any parsing.
        if (versionString == null) {
            this.majorVersion = 0
            this.minorVersion = 0
            this.patchVersion = decodeString(65519, charArrayOf('\u4ea2')).intern()
        } else {
            val VALID_VERSION_FILTER =
                decodeString(54217, charArrayOf('\u4ece', '\u9d75')).intern()
            val versionPattern =
                Regex(VALID_VERSION_FILTER)
            // A limit of 0 means no limit, and Kotlin keeps trailing empty parts, so an empty last
            // part still becomes the patch.
            val match = versionPattern.split(versionString, 0).toTypedArray()

            if (match.size != 0) {
                val majorStringBuilder = StringBuilder()
                // Only the digit characters of the first part are kept, so v12 gives 12. With no
                // digits, toInt throws NumberFormatException outside the try below; that is still
                // an IllegalArgumentException to callers.
                for (c in match[0].toCharArray()) {
                    if (Character.isDigit(c)) {
                        // Only keep digits
                        majorStringBuilder.append(c)
                    }
                }
                val major = majorStringBuilder.toString()
                majorVersion = major.toInt()
            }
            else {
                throw IllegalArgumentException(decodeString(16871, charArrayOf()).intern() + versionString)
            }

            try {
                // A missing minor becomes 0 and a missing patch takes the default text. A
                // non-numeric minor is rethrown as IllegalArgumentException, with the input
                // appended to a decoded prefix.
                this.minorVersion = if (match.size < 2) 0 else match[1].toInt()

                this.patchVersion = if (match.size < 3) DEFAULT_KEY else match[2]
            }
            catch (e: NumberFormatException) {
                throw IllegalArgumentException(decodeString(16871, charArrayOf()).intern() + versionString)
            }
        }
    }

    /**
     * Equality requires all three fields to match, and the patch is compared as raw text.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is QposBootloaderVersion) {
            return false
        }
        else {
            return (majorVersion == other.majorVersion
                    && minorVersion == other.minorVersion
                    && patchVersion == other.patchVersion)
        }
    }

    override fun compareTo(other: QposBootloaderVersion): Int {
        var removedPart =
            decodeString(157, charArrayOf('\u4ece', '\u4e3f')).intern()
        // Both patch strings are passed through StringUtils.replace with the decoded part and an
        // empty replacement before they are compared.
        val thisPatchVersion = StringUtils.replace(patchVersion, removedPart, "", false)
        removedPart =
            decodeString(157, charArrayOf('\u4ece', '\u4e3f')).intern()
        val otherPatchVersion = StringUtils.replace(other.patchVersion, removedPart, "", false)

        if (majorVersion > other.majorVersion) {
            return 1
        }
        else if (majorVersion < other.majorVersion) {
            return -1
        }
        else if (minorVersion > other.minorVersion) {
            return 1
        }
        else if (minorVersion < other.minorVersion) {
            return -1
        }
        else {
            // Patches compare as text, so 10 sorts before 9.
            return thisPatchVersion.compareTo(otherPatchVersion)
        }
    }


}
