/*
 * Passes a LogElement one message string together with the sensitive-value table supplied at
 * construction, through logSensitive. The message is rebuilt at call time: logSensitiveMessage
 * derives an offset, length and key from platform calls, and decrypt turns that slice of
 * encryptedChars into a string. decrypt does this in two passes, each char going through static
 * methods that are looked up by reflection and stored in ReflectiveLoader.methodCache under fixed
 * ids, so a lookup is skipped once its id is cached. decodeName builds those method names from
 * decodeTable. The companion's counters are shared by every instance and each is kept in 0..127.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import java.util.Hashtable
import runtime.LongCipherState
import support.ReflectiveLoader

/**
 * The table is stored as given and handed unchanged to every logSensitive call made by this
 * instance.
 */
internal class MagicPosCallbackSensitiveLog(private val sensitiveValues: Hashtable<String, String>) :
    (LogElement) -> Unit {

    override fun invoke(logElement: LogElement) {
        // With invokeTock at its initial 1, step is 28, so invokeTick becomes 28; afterwards next
        // is 28 + 83 = 111 and invokeTock becomes 111.
        val step = invokeTock + 27
        invokeTick = step % 128
        val parity = step % 2
        logSensitiveMessage(logElement)
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = invokeTick + 83
        invokeTock = next % 128
    }

    /**
     * The parity of invokeTock + 59 selects one of two decrypt parameter sets, and the decrypted
     * text is interned before logging.
     */
    private fun logSensitiveMessage(element: LogElement) {
        val step = invokeTock + 59
        invokeTick = step % 128
        val parity = step % 2
        val message: Any?
        if (parity != 0) {
            // getMode masks off all but the top two bits, so 1 gives offset 0; as the zoom timeout
            // is positive, the key below is 49700 / 1 = 49700 and the length is 119 when
            // keyCodeFromString returns 0 for an empty name.
            val mode = View.MeasureSpec.getMode(1)
            val length = KeyEvent.keyCodeFromString("") + 119
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = (49700 / (if (zoomControlsTimeout < 1L) -1 else if (zoomControlsTimeout == 1L) 0 else 1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decrypt(mode, length, key, out)
            message = out[0]
        } else {
            val mode = View.MeasureSpec.getMode(0)
            val length = KeyEvent.keyCodeFromString("") + 11
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Here a positive timeout gives 1 + 49700 = 49701, and the length is 11 under the same
            // assumption.
            val key = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 49700).toChar()
            val out = arrayOfNulls<Any>(1)
            decrypt(mode, length, key, out)
            message = out[0]
        }
        // The cast relies on decrypt having filled out[0]; decrypt either sets it or throws.
        element.logSensitive((message as String).intern(), sensitiveValues)
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private val decodeSeed = 210
        private var tick = 0
        private var tock = 1
        private var invokeTick = 0
        private var invokeTock = 1
        /**
         * decrypt reads length chars starting at offset, so offset + length must stay within this
         * array.
         */
        private var encryptedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the transform call for every char.
         */
        private var cipherKey = -1794177543536055986L

        // Decrypts a string char by char through reflectively resolved transforms.
        private fun decrypt(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // state.index drives both loops but is only moved by the reflective advance call, so
            // each loop ends only if that call moves it forward.
            val state = LongCipherState()
            // Holds one 64-bit result per char; the second pass narrows each to a char.
            val decoded = LongArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val step = tick + 107
                    tock = step % 128
                    val position = state.index
                    val encryptedChar = encryptedChars[offset + state.index]
                    var expandMethod = ReflectiveLoader.methodCache.get(-1345157123)
                    if (expandMethod == null) {
                        val nameSeed = ExpandableListView.getPackedPositionChild(0L) + 55
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // With no child at packed position 0, getPackedPositionChild gives -1, so
                        // the first argument is 54; a zero degree value keeps the second argument
                        // at 1047.
                        val owner = ReflectiveLoader.loadClass(
                            nameSeed,
                            1047 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val seed = decodeTable[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), (seed + 1).toByte(), seed.toShort(), name)
                        // The method is called with a null receiver, so it must be static and take
                        // one int.
                        expandMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectiveLoader.methodCache.put(-1345157123, expandMethod)
                    }
                    // Reflective exceptions come wrapped in InvocationTargetException; the catch
                    // below unwraps them.
                    val expanded = (expandMethod as Method).invoke(null, encryptedChar.code) as Long
                    val index = state.index.toLong()
                    val currentKey = cipherKey
                    var transformMethod = ReflectiveLoader.methodCache.get(755399885)
                    if (transformMethod == null) {
                        val nameSeed = 4 - View.getDefaultSize(0, 0)
                        val ownerSeed = Color.rgb(0, 0, 0) + 16778836
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectiveLoader.loadClass(
                            nameSeed,
                            ownerSeed,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val seed = decodeTable[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seed, seed.toShort(), name)
                        transformMethod = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveLoader.methodCache.put(755399885, transformMethod)
                    }
                    // The transform sees the expanded char, its position, cipherKey and the
                    // caller's key, so the same char decodes differently at different positions.
                    val transformed = (transformMethod as Method).invoke(null, expanded, index, currentKey, key.code) as Long
                    // position is captured before the advance call, so the result lands at the
                    // index it was computed for.
                    decoded[position] = transformed
                    var advanceMethod = ReflectiveLoader.methodCache.get(-688781509)
                    if (advanceMethod == null) {
                        // These arguments evaluate to 17, 935 and char 0, the same values as the
                        // lookup in the second loop, which matches both loops sharing cache id
                        // -688781509.
                        val owner = ReflectiveLoader.loadClass(
                            17 - Gravity.getAbsoluteGravity(0, 0),
                            ExpandableListView.getPackedPositionGroup(0L) + 935,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val seed = decodeTable[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), (seed + 2).toByte(), seed.toShort(), name)
                        advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.methodCache.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The second pass starts only after every char is transformed and resets the index
                // to 0.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = tick + 39
                    tock = step % 128
                    // toInt().toChar() keeps only the low 16 bits of each transformed value.
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    var advanceMethod = ReflectiveLoader.methodCache.get(-688781509)
                    if (advanceMethod == null) {
                        val owner = ReflectiveLoader.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 17,
                            935 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val seed = decodeTable[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), (seed + 2).toByte(), seed.toShort(), name)
                        advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.methodCache.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Reached only when both loops finish; any failure skips it and leaves out[0]
                // unset.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Rethrows the underlying cause when there is one, so callers see the real
                // exception rather than the reflective wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of lengthSeed * 4 + 1 chars whose first byte is 68 - valueSeed and each
         * later byte is the running sum plus the next table entry, read from offset 4 - offsetSeed
         * * 4. The three lookups in decrypt pass the same seed but valueSeed raised by 0, 1 or 2,
         * so their names start from different bytes.
         */
        private fun decodeName(lengthSeed: Int, valueSeed: Byte, offsetSeed: Short, out: Array<Any?>) {
            var offset = 4 - offsetSeed * 4
            val table = decodeTable
            var value = 68 - valueSeed
            val last = lengthSeed * 4
            val bytes = ByteArray(last + 1)
            if (table == null) {
                value = last + value
                offset++
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so index last is still filled, giving last + 1
                // bytes.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // The sum may exceed a byte; toByte above keeps its low 8 bits.
                value += table[offset]
                offset++
                index = next
            }
        }
    }
}
