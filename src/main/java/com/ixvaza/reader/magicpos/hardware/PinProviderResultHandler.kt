/*
 * Handles a PIN provider result by starting an entry in the reader's log context, named by a
 * string recovered at run time. handleResult picks an output length, runs decrypt over an int
 * array, interns the produced string and hands it to LogContext.start with a
 * PinResultHandlerLambda built from the result and reader. decrypt gets its key words and
 * per-round steps from static methods found by reflection and kept in MethodRegistry.cache.
 * methodName supplies the names of those methods from a byte table shared in the companion.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.reader.pin.model.PinProviderResult
import java.lang.reflect.Method
import support.CipherBlock
import support.MethodRegistry

/**
 * Receives the PIN provider result and starts a log entry for it in the reader's log context.
 */
internal class PinProviderResultHandler(private val reader: MagicPosHardwareReader) :
    (PinProviderResult) -> Unit {
    companion object {
        /**
         * Byte deltas that methodName subtracts one after another to build reflective method
         * names.
         */
        private val nameTable = byteArrayOf()
        /**
         * Source words for the key schedule; decrypt passes each through a reflective transform,
         * once per key loop.
         */
        private val keyWords = intArrayOf()

        // Decodes an encrypted string: 16-round block cipher whose key words and steps are resolved by reflection.
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // Holds the left and right halves and the index of the current pair of input ints; the
            // reflective calls receive this same object as an argument.
            val block = CipherBlock()
            val halves = CharArray(4)
            val chars = CharArray(data.size * 2)
            var key = keyWords
            val transformed = IntArray(key.size)
            for (i in key.indices) {
                val word = key[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(word)
                    // The Method is cached under a fixed integer id, so reflection runs only on
                    // first use; the second key loop uses the same id and normally reuses this
                    // entry.
                    var method = MethodRegistry.cache.get(-1936319349)
                    if (method == null) {
                        val classGroup = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classId = TextUtils.indexOf("", '0') + 1613
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The loadClass arguments are folded from platform values; for example, a
                        // positive zoom controls timeout has sign 1, giving a char of 65418 + 1 =
                        // 65419.
                        val loaded = MethodRegistry.loadClass(
                            classGroup, classId,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                    + 65418).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, (second + 1).toByte().toShort(), name)
                        // Looks up a static method taking one primitive int, which is why invoke
                        // passes null as the receiver.
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodRegistry.cache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing its cause surfaces the callee's own
                    // exception instead of the wrapper.
                    throw e.cause ?: e
                }
                transformed[i] = value
            }
            key = transformed
            val keyLength = key.size
            val roundKey = IntArray(keyLength)
            var source = keyWords
            val freshKey = IntArray(source.size)
            // Runs the same transform over keyWords again, producing the words copied into
            // roundKey.
            for (i in source.indices) {
                val word = source[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(word)
                    var method = MethodRegistry.cache.get(-1936319349)
                    if (method == null) {
                        val classGroup = ExpandableListView.getPackedPositionType(0L) + 4
                        val classId = View.getDefaultSize(0, 0) + 1612
                        val distance = PointF.length(0.0f, 0.0f)
                        val loaded = MethodRegistry.loadClass(
                            classGroup, classId,
                            ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 65419).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, (second + 1).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodRegistry.cache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                freshKey[i] = value
            }
            source = freshKey
            // roundKey must hold at least 18 words: the rounds read indices 0 to 15 and the
            // finishing steps read 16 and 17.
            System.arraycopy(source, 0, roundKey, 0, keyLength)
            block.index = 0
            // block.index is never changed in this method; the loop only moves on through the call
            // after each pair, which receives the block. Each step reads two ints, so data needs
            // an even size.
            while (block.index < data.size) {
                // Each int is split into its high and low 16 bits, so one pair yields four chars.
                halves[0] = (data[block.index] shr 16).toChar()
                halves[1] = data[block.index].toChar()
                halves[2] = (data[block.index + 1] shr 16).toChar()
                halves[3] = data[block.index + 1].toChar()
                block.left = (halves[0].code shl 16) + halves[1].code
                block.right = (halves[2].code shl 16) + halves[3].code
                // permuteKey runs before and after each pair's rounds, so the round key changes
                // from pair to pair and the pairs must be processed in order.
                CipherBlock.permuteKey(roundKey)
                // Each round xors the left half with a round word and mixes it. A reflective call
                // on the block and the mixed value gives the new right half, and the old right
                // half moves to the left.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKey[round]
                    val mixed = CipherBlock.mix(block.left)
                    val next: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        var method = MethodRegistry.cache.get(1613117724)
                        if (method == null) {
                            val loaded = MethodRegistry.loadClass(
                                3 - TextUtils.indexOf("", '0', 0, 0), View.MeasureSpec.getSize(0) + 1612,
                                (65419 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first.toShort(), second, second.toShort(), name)
                            method = loaded.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            MethodRegistry.cache.put(1613117724, method)
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // Undoes the swap left by the last round before the halves are xored with words 16
                // and 17.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKey[16]
                block.left = block.left xor roundKey[17]
                halves[0] = (block.left ushr 16).toChar()
                halves[1] = block.left.toChar()
                halves[2] = (block.right ushr 16).toChar()
                halves[3] = block.right.toChar()
                CipherBlock.permuteKey(roundKey)
                // The four chars land at index*2 through index*2+3 of chars, which is sized
                // data.size * 2.
                chars[block.index * 2] = halves[0]
                chars[block.index * 2 + 1] = halves[1]
                chars[block.index * 2 + 2] = halves[2]
                chars[block.index * 2 + 3] = halves[3]
                try {
                    val args = arrayOf<Any?>(block, block)
                    var method = MethodRegistry.cache.get(-1698675553)
                    if (method == null) {
                        val classGroup = Color.rgb(0, 0, 0) + 16777246
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = MethodRegistry.loadClass(
                            classGroup,
                            906 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, (second + 3).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodRegistry.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(s: Short, b: Byte, s1: Short, out: Array<Any?>) {
            // With the arguments used in this file, b is 0, so bytes has one element and the loop
            // returns after its first write without reading the table. A negative b lengthens the
            // array, for example b = -1 gives three bytes, each later byte being the previous one
            // minus the next table entry.
            var index = s + 4
            var value = s1 + 114
            val twice = b * 2
            val table = nameTable
            val bytes = ByteArray(1 - twice)
            val last = 0 - twice
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were written.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value += -table[index]
            }
        }
    }

    /**
     * Implementing the function type lets this handler be passed wherever a (PinProviderResult) ->
     * Unit callback is expected.
     */
    override fun invoke(result: PinProviderResult) {
        handleResult(result)
    }

    private fun handleResult(result: PinProviderResult) {
        val context: LogContext = reader.logContext
        // The minimum volume is folded to its sign: a minimum of 0.0 gives length 48 - 0 = 48, and
        // a positive one gives 47.
        val minVolume = AudioTrack.getMinVolume()
        val length = 48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val encrypted = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decrypt(length, encrypted, out)
        // The decoded name is interned so that equal names share one String instance; the lambda
        // carries the result and reader along with it.
        context.start(
            (out[0] as String).intern(),
            PinResultHandlerLambda(result, reader)
        )
    }
}
