/*
 * Supplies a logging callback that, when invoked with a LogElement, builds a message string in a
 * character-decoding loop, logs the interned result and then attaches a QposLogChildBlock that
 * carries the same text and index. The loop in the companion resolves four helper methods by
 * reflection on first use and stores each in Reflection.methodCache under a fixed numeric id. It
 * drives all four with one shared DecodeState, whose index and value change on every pass.
 * decodeName builds the method names used by three of those lookups.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.Reflection

/**
 * The constructor values take no part in decoding; they are only handed on to the child block.
 */
class QposLogBlock(private val text: String, private val index: Int) :
    Function1<LogElement, Unit> {
    /**
     * Delegates to writeLog, so an instance can be passed wherever a (LogElement) -> Unit is
     * expected.
     */
    override fun invoke(logElement: LogElement) {
        writeLog(logElement)
    }

    private fun writeLog(logElement: LogElement) {
        val seed: Char = (TextUtils.indexOf("", "", 0, 0) + 37598).toChar()
        val keyChars = "".toCharArray()
        val stateChars = "".toCharArray()
        // volumeSign is the sign of the minimum track volume as -1, 0 or 1, and decryptString adds
        // it to the third state char.
        val minVolume = AudioTrack.getMinVolume()
        val volumeSign: Int = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val encodedChars = "".toCharArray()
        // decryptString returns its output through this one-slot array, and the cast on the next
        // line expects a String in slot 0.
        val result = arrayOfNulls<Any>(1)
        decryptString(seed, keyChars, stateChars, volumeSign, encodedChars, result)
        // The message is logged before the child is attached, so the child comes after this entry.
        logElement.log((result[0] as String).intern())
        logElement.withLowerChild(QposLogChildBlock(this.text, this.index))
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * key, intKey and maskChar are each XORed with the same 64-bit constant in the
         * per-character mask, and the int and char terms are cut to 32 and 16 bits first.
         */
        private const val key: Long = 4082665674975778259L
        private const val intKey: Int = -1171367551
        private const val maskChar: Char = '\u5981'

        // Helper methods are resolved reflectively and cached by numeric id.
        private fun decryptString(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            adjust: Int,
            encoded: CharArray,
            result: Array<Any?>
        ) {
            // One DecodeState is shared by all four helpers: its index is the loop counter and its
            // value is copied into keyCopy on each pass.
            val state = DecodeState()
            val keyLength = keyChars.size
            // The key and state arrays are copied, so the in-place updates below never change the
            // caller's arrays.
            val keyCopy = CharArray(keyLength)
            val stateLength = stateChars.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            // Only keyCopy[0] is mixed with the seed and only stateCopy[2] gets the adjust, so the
            // key copy needs at least one char and the state copy at least three.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            stateCopy[2] = (stateCopy[2].code + adjust).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            state.index = 0
            // Each pass decodes the one char at state.index and then advances the index.
            while (state.index < length) {
                var first = 0
                var second = 0
                try {
                    // On a cache miss, the class is loaded from three computed arguments, the name
                    // comes from decodeName and the Method is cached, so later passes and calls
                    // skip the lookup.
                    var method = Reflection.methodCache.get(1264827685)
                    if (method == null) {
                        val threadArg = 14 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val pressedArg = 971 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = Reflection.loadClass(
                            threadArg, pressedArg,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 3).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        Reflection.methodCache.put(1264827685, method)
                    }
                    // first indexes stateCopy, and second indexes both keyCopy and stateCopy, so
                    // both helpers must return in-range indexes.
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod = Reflection.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = Reflection.loadClass(
                            39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            KeyEvent.getDeadChar(0, 0) + 524,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (-minusOne).toByte(), name)
                        secondMethod = type.getMethod(name[0] as String, Any::class.java)
                        Reflection.methodCache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so callers see the helper's own
                    // exception rather than the reflective wrapper; otherwise the caught throwable
                    // is rethrown.
                    throw e.cause ?: e
                }
                // state.index % 4 needs keyCopy to hold at least four chars. For example, a key
                // char with code 2 gives 2 * 32718 = 65436.
                val mixed = keyCopy[state.index % 4].code * 32718
                val stateChar = stateCopy[first]
                try {
                    // This helper takes the state and two ints, and its return value is discarded.
                    var method = Reflection.methodCache.get(-1432081152)
                    if (method == null) {
                        val cacheArg = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23
                        val slopArg = 307 - (ViewConfiguration.getTouchSlop() shr 8)
                        val uptime = SystemClock.uptimeMillis()
                        val type = Reflection.loadClass(
                            cacheArg, slopArg,
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        Reflection.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This uses the second index, unlike the first product, which used state.index %
                // 4.
                val mixed2 = keyCopy[second].code * 32718
                val stateChar2 = stateCopy[first]
                val nextChar: Char
                try {
                    var method = Reflection.methodCache.get(350408302)
                    if (method == null) {
                        val pidArg = 33 - (android.os.Process.myPid() shr 22)
                        val scrollArg = 131 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (Reflection.loadClass(
                            pidArg, scrollArg,
                            (18515 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        Reflection.methodCache.put(350408302, method)
                    }
                    // The helper's result is cast to Char and stored below as the new state char.
                    nextChar = (method as Method).invoke(null, mixed2, stateChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing stateCopy[second] and keyCopy[second] changes what later passes read, so
                // each decoded char depends on every earlier pass.
                stateCopy[second] = nextChar
                keyCopy[second] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // Each output char XORs the updated key char, the encoded char and the three
                // masked constants in 64 bits, then keeps the low 16 bits through
                // toInt().toChar().
                decoded[position] =
                    (keyCopy[second].code.toLong() xor encodedChar.code.toLong() xor
                            (key xor 0x71dff9d7ba2e5981L) xor
                            (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                            (maskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt()
                        .toChar()
                state.index++
            }
            // Every slot of decoded is written once, in index order.
            result[0] = String(decoded)
        }

        /**
         * Builds a string of count * 2 + 1 chars. The first byte is 116 - shift * 3, and each
         * later byte subtracts nameBytes[position] from the one before it, reading from offset + 5
         * upward. Every call here passes count 0, so the length is 1 and nameBytes is never read.
         */
        private fun decodeName(count: Int, offset: Short, shift: Byte, result: Array<Any?>) {
            val length = count * 2 + 1
            var value = 116 - shift * 3
            var position = offset + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var written: Int
            // When nameBytes is null, the starting value becomes length minus the starting
            // position and not the shift-based value.
            if (source == null) {
                written = 0
                value = -position + length
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                // Each value is truncated to a byte, so results outside -128..127 wrap.
                bytes[written] = value.toByte()
                // The length check comes before the read, so the last byte is stored without
                // touching nameBytes.
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val current = source!![position]
                written = next
                // The next byte is the previous value minus the current source byte.
                value = -current + value
            }
        }
    }
}
