/*
 * Builds a message string with decryptString and writes it to the LogElement it is invoked with,
 * while stepping modulo-128 counters kept in the companion. The companion initializers run in
 * order: initKeys fills the three key fields, the shared instance is created, and then lastState
 * is set. decryptString walks the data one char at a time and keeps its position in a
 * StreamDecodeState that reflected helper methods receive. Each helper Method is resolved once
 * through ReflectionCache and then served from that cache, and decodeName produces the names
 * passed to getMethod.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.ReflectionCache
import support.StreamDecodeState

internal class DecodedMessageLog : (LogElement) -> Unit {

    /**
     * lastState is assigned only in the companion init, where it becomes 122. So step is 122 + 93
     * = 215, nextState becomes 87 and parity is 1, and the throw after logging is not reached.
     */
    override fun invoke(element: LogElement) {
        val step = lastState + 93
        nextState = step % 128
        val parity = step % 2
        logDecoded(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * lastState is 122 here too, so step is 243 (nextState becomes 115) and next is 131. Because
     * 131 is odd, the throw after logging is skipped.
     */
    private fun logDecoded(element: LogElement) {
        val step = lastState + 121
        nextState = step % 128
        val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val shift = TextUtils.lastIndexOf("", '0', 0) + 1
        val message = decryptString(mask, charArrayOf(), charArrayOf(), shift, charArrayOf())
        element.log(message.intern())
        val next = lastState + 9
        nextState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        /**
         * These stay zero until initKeys runs, and each of them is folded into every output char
         * in decryptString.
         */
        private var keyInt: Int = 0
        private var keyLong: Long = 0
        private var keyChar: Char = 0.toChar()
        private val encodedBytes = byteArrayOf()
        private val stateLimit: Int = 190
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var lastState: Int = 0
        private var nextState: Int = 1

        /**
         * Companion initializers execute in declaration order, so this block sets the key fields
         * before instance is constructed.
         */
        init {
            initKeys()
        }

        val instance: DecodedMessageLog = DecodedMessageLog()

        init {
            // nextState still holds its initial 1 here, so this gives (1 + 121) % 128 = 122.
            lastState = (nextState + 121) % 128
        }

        internal fun initKeys() {
            keyLong = 895375316740831711L
            keyInt = -1171367551
            keyChar = '\u5981'
        }

        // Decodes an obfuscated string through reflectively loaded helper methods
        private fun decryptString(mask: Char, key: CharArray, table: CharArray, shift: Int, data: CharArray): String {
            val state = StreamDecodeState()
            val keyLength = key.size
            // The loop rewrites entries in these working copies, so the caller's key and table
            // arrays are left unchanged.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before the loop uses either array, index 0 of the key copy is XORed with mask and
            // index 2 of the table copy is raised by shift.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift.toChar().code
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            state.index = 0
            // The index lives in state rather than in a local so that the reflected helpers, which
            // receive state, can see it. The loop advances it itself at the end of each pass.
            while (state.index < dataLength) {
                counterB = (counterA + 83) % 128
                // Every helper follows one pattern. It looks up the Method by its int key in
                // ReflectionCache.methods. Only on a miss does it load the class, resolve the
                // method by its decoded name and store it, so later passes and calls skip the
                // lookup.
                val first: Int = try {
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val decoderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 14,
                            971 - TextUtils.indexOf("", "", 0, 0),
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = (nameSeed - 1).toByte()
                        method = decoderClass.getMethod(
                            decodeName(nameSeed.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte()),
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invocation wraps a helper's exception, so rethrowing the cause
                    // lets callers see the helper's own exception. A throwable that has no cause
                    // is rethrown as it is.
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionCache.loadClass(
                            39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            525 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (-nameSeed).toByte()
                        method = decoderClass.getMethod(
                            decodeName(nameSeed.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte()),
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by index % 4, so only the first four key entries feed
                // this product.
                val product = keyCopy[state.index % 4].code * 32718
                val firstChar = tableCopy[first]
                // This helper receives state, product and the table char, and no result from it is
                // kept. Apart from first and second, state.nextChar is the only value the loop
                // reads back from the helpers.
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 23,
                            307 - Color.red(0),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val nameSeed = (stateLimit and 3).toByte()
                        val nameOffset = (nameSeed - 3).toByte()
                        method = decoderClass.getMethod(
                            decodeName(nameSeed.toShort(), nameOffset.toShort(), (nameOffset + 1).toByte()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondChar = tableCopy[first]
                val charValue: Char = try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 34,
                            131 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the copies means every later pass sees the table and key
                // entries produced here, so each output char depends on the earlier passes.
                tableCopy[second] = charValue
                keyCopy[second] = state.nextChar
                val position = state.index
                val dataChar = data[state.index]
                // The updated key char is XORed with the data char and with the three key fields,
                // and each key field is first XORed with the same 64-bit constant.
                // toInt().toChar() then keeps only the low 16 bits of the result.
                decoded[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            val result = String(decoded)
            // counterB starts odd and is reset to (counterA + 83) % 128 with counterA even, so it
            // stays odd and step stays even. For example, counterA 0 gives counterB 83, step 178
            // and counterA 50, so the throw is not reached.
            val step = counterB + 95
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        // Rebuilds a reflected method name from the encoded byte table
        private fun decodeName(seed: Short, start: Short, sizeSeed: Byte): String {
            // The method writes 1 - sizeSeed * 4 bytes, for example 5 for sizeSeed -1, and reads
            // them back as ISO-8859-1. The first byte is seed * 3 + 110. Each later byte subtracts
            // the next table byte from the running value, reading from index start + 5 onward.
            var value = seed * 3 + 110
            var position = start + 4
            val source = encodedBytes
            val size = 1 - sizeSeed * 4
            val out = ByteArray(size)
            var i: Int
            if (source == null) {
                value += -position
                i = 0
            } else {
                i = 0
            }
            while (true) {
                position++
                val next = i + 1
                out[i] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -source[position]
                i = next
            }
        }
    }
}
