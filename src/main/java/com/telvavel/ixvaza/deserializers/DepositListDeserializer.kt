/*
 * Turns a paged JSON response into a PagedResponse of Deposit. The item array, found under a key
 * that decryptString produces, is deserialized element by element through the Gson context, and
 * the metadata object supplies total, limit and offset. decryptString rebuilds key strings from
 * int pairs with a 16-round block cipher. That cipher's key schedule and round steps are methods
 * resolved reflectively and cached in ReflectionCache under fixed ids. decodeName builds the names
 * of those methods, and rethrowingCause unwraps failures from the reflective calls.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.BlockCipher
import support.Deposit
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

class DepositListDeserializer : JsonDeserializer<PagedResponse<Deposit>> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type,
                             context: JsonDeserializationContext): PagedResponse<Deposit> {
        val pagedResponse = json.asJsonObject
        // mapNotNullTo drops null results from context.deserialize, so the page can hold fewer
        // deposits than the array has elements; a missing key or a non-array value throws here.
        val deposits = pagedResponse[decryptString(AudioTrack.getMinVolume().compareTo(0.0f) + 4,
                intArrayOf(1462632988, 546958982)).intern()].asJsonArray.mapNotNullTo(mutableListOf()) {
            context.deserialize<Deposit>(it, Deposit::class.java)
        }
        // If the metadata key is absent, this throws instead of falling back to a default, and so
        // do missing total, limit or offset values below.
        val metadata = json.asJsonObject["metadata"].asJsonObject
        val total = metadata[decryptString(5 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                intArrayOf()).intern()].asInt
        val limit = metadata[Keys.Metadata.LIMIT].asInt
        val offset = metadata[Keys.Metadata.OFFSET].asInt
        // Integer division gives a zero-based page: offset 40 with limit 20 gives 2, offset 45
        // gives 2 as well, and limit 0 yields 0 instead of dividing by zero.
        val page = if (limit != 0) (offset / limit) else 0

        return PagedResponse(
                pageData = deposits,
                metadata = PagedResponse.Metadata(total = total, itemsPerPage = limit, realCurrentPage = page) { it }
        )
    }

    private companion object {
        private val keyTable = intArrayOf()
        private val nameData = byteArrayOf()

        // Decodes an obfuscated string constant: each pair of ints is one block run through a
        // 16-round Feistel cipher whose steps are looked up reflectively and cached.
        private fun decryptString(length: Int, data: IntArray): String {
            // The cipher object carries index, left and right between this loop and the
            // reflectively invoked round and advance steps.
            val cipher = BlockCipher()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)

            // Each keyTable entry goes through transformKey twice with different class-lookup
            // arguments; only the second pass is copied into keys.
            val firstPass = IntArray(keyTable.size)
            for (i in keyTable.indices) {
                firstPass[i] = transformKey(keyTable[i], TextUtils.lastIndexOf("", '0') + 5,
                        Color.argb(0, 0, 0, 0) + 1612,
                        (65419 - ExpandableListView.getPackedPositionGroup(0L)).toChar())
            }
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keyTable.size)
            for (i in keyTable.indices) {
                secondPass[i] = transformKey(keyTable[i], (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                        1612 - View.MeasureSpec.getSize(0),
                        (KeyEvent.getDeadChar(0, 0) + 65419).toChar())
            }
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)

            cipher.index = 0
            // The loop ends only if advanceBlock moves cipher.index forward; each pass reads
            // data[index] and data[index + 1], so data must hold whole pairs.
            while (cipher.index < data.size) {
                // Each Int is split into a high and a low 16-bit char and then rejoined; for
                // example, 0x00010002 gives block[0] = 0x0001, block[1] = 0x0002 and left =
                // 0x00010002.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // reorderKeys mutates the shared keys array once before the rounds and once after
                // the block is written.
                BlockCipher.reorderKeys(keys)
                // Each round XORs left with keys[round], combines it through roundValue and
                // applyRound, then swaps the halves. Rounds read keys 0 to 15, and keys 16 and 17
                // are read afterwards, so keys needs at least 18 entries.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor keys[round]
                    val mixed = BlockCipher.roundValue(cipher.left)
                    val next = applyRound(cipher, mixed)
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // This swap undoes the exchange made by the last round before the final two keys
                // are XORed in.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor keys[16]
                cipher.left = cipher.left xor keys[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.reorderKeys(keys)
                // Block output lands at index * 2, so the pair starting at data index i fills
                // chars 2i through 2i + 3.
                chars[cipher.index * 2] = block[0]
                chars[cipher.index * 2 + 1] = block[1]
                chars[cipher.index * 2 + 2] = block[2]
                chars[cipher.index * 2 + 3] = block[3]
                advanceBlock(cipher)
            }
            // length must not exceed chars.size, which is twice data.size, or the String
            // constructor throws; trailing chars beyond length are discarded.
            return String(chars, 0, length)
        }

        private fun transformKey(key: Int, ownerLength: Int, ownerOffset: Int, ownerKey: Char): Int = rethrowingCause {
            // The first call loads the class, resolves the static method and stores it; later
            // calls reuse the cached Method under the same id.
            val method = ReflectionCache.methodCache[-1936319349]
                    ?: (ReflectionCache.loadClass(ownerLength, ownerOffset, ownerKey) as Class<*>)
                            .getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
                            .also { ReflectionCache.methodCache[-1936319349] = it }
            (method as Method).invoke(null, key) as Int
        }

        private fun applyRound(cipher: BlockCipher, mixed: Int): Int = rethrowingCause {
            // Passes the cipher object in three argument slots along with the mixed round value,
            // and returns the Int the resolved method computes.
            val method = ReflectionCache.methodCache[1613117724]
                    ?: (ReflectionCache.loadClass(5 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1611,
                            (65418 - TextUtils.indexOf("", '0')).toChar()) as Class<*>)
                            .getMethod(decodeName(0, 3, 0), Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            .also { ReflectionCache.methodCache[1613117724] = it }
            (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
        }

        private fun advanceBlock(cipher: BlockCipher) {
            rethrowingCause {
                // Invoked once per block after the output chars are written, with cipher in both
                // argument slots.
                val method = ReflectionCache.methodCache[-1698675553]
                        ?: (ReflectionCache.loadClass(29 - TextUtils.lastIndexOf("", '0', 0, 0),
                                905 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                .also { ReflectionCache.methodCache[-1698675553] = it }
                (method as Method).invoke(null, cipher, cipher)
            }
        }

        // Failures of the reflective steps surface as their underlying cause.
        private inline fun <T> rethrowingCause(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    // Only one level is unwrapped, such as the InvocationTargetException that
                    // Method.invoke throws; a throwable without a cause is rethrown itself.
                    throw e.cause ?: e
                }

        // Builds the name of a reflectively looked-up method from the seed values and name data.
        private fun decodeName(start: Byte, seed: Int, count: Short): String {
            // The result has count * 2 + 1 bytes. The first is 117 minus seed, and each later byte
            // subtracts the next nameData byte, read from position start * 3 + 4. With count 0 the
            // loop is skipped and one byte is returned.
            val size = count * 2 + 1
            val data = nameData
            var position = start * 3 + 4
            var value = 117 - seed
            val bytes = ByteArray(size)
            var index = 0
            bytes[index] = value.toByte()
            while (index + 1 != size) {
                value += -data[position]
                position++
                index++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * LIMIT and OFFSET are the literal keys read from metadata above.
         */
        object Keys {
            object Metadata {
                const val TOTAL = "total"
                const val LIMIT = "limit"
                const val OFFSET = "offset"
            }
        }
    }
}
