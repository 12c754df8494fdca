/*
 * Writes a sensitive log entry for an EMV result: invoke calls logResult, which rebuilds a message
 * with the companion's decode routine and passes it, interned, with the stored result to
 * logSensitive. decode is a keyed stream routine over copies of a key and a table. For each data
 * char it asks reflected methods, cached in RuntimeLookup.methodCache, for a table index and a
 * swap index, then updates the shared CipherState, mixes table and key entries, and XORs the key
 * entry into the data char. decodeName produces the method names for those lookups.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import java.lang.reflect.Method
import support.CipherState
import support.RuntimeLookup

/**
 * Innermost callback of the SetMaxEms chain; the result is held only to be logged as sensitive
 * data.
 */
internal class GardazoSetMaxEmsPerfMetricBlock(private val result: GardazoEmvResultData) : (LogElement) -> Unit {
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 242
        private var flowCounter0: Int = 0
        private var flowCounter1: Int = 1
        private var invokeFlow0: Int = 0
        private var invokeFlow1: Int = 1
        /**
         * Each of these three masks is XORed with the same 64-bit constant inside decode before
         * use, so the stored values are never applied directly.
         */
        private var longMask: Long = 8205551751029217665L
        private var intMask: Int = -1171367551
        private var charMask: Char = '\ud879'

        // Rebuilds a message from its character tables; the mixing steps are resolved at runtime.
        private fun decode(seed: Char, key: CharArray, table: CharArray, offset: Int, data: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = CipherState()
            // Key and table are copied so the caller's arrays are never altered. key needs at
            // least four chars and table at least three, since key indexes 0 to 3 and table index
            // 2 are read below.
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char is seeded, and only table[2] is offset; offset is added to
            // its code and the sum is truncated to a Char.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val loopStep = flowCounter1 + 109
                flowCounter0 = loopStep % 128
                val loopParity = loopStep % 2
                // Each reflected call takes the shared state object. The first two return indexes,
                // tableIndex into tableCopy and swapIndex into keyCopy and tableCopy, so their
                // results must stay inside those arrays.
                val tableIndex = try {
                    val args = arrayOf<Any?>(state)
                    // Every lookup follows the same pattern per cache key. On a miss, the class is
                    // loaded through RuntimeLookup.loadClass with arguments derived from platform
                    // calls, the name comes from decodeName, and the Method is cached for every
                    // later call.
                    var method = RuntimeLookup.methodCache.get(1264827685)
                    if (method == null) {
                        val first = 14 - View.MeasureSpec.getSize(0)
                        val second = TextUtils.indexOf("", '0') + 972
                        val probe = TypedValue.complexToFloat(0)
                        val target = RuntimeLookup.loadClass(
                            first, second,
                            (if (probe > 0.0F) 1 else if (probe == 0.0F) 0 else -1).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val zeroCopy: Byte = zeroByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zeroByte.toInt(), zeroCopy.toShort(), zeroCopy, nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java)
                        RuntimeLookup.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause of the reflective wrapper so callers see the exception
                    // the target actually threw.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val swapIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method = RuntimeLookup.methodCache.get(1116259111)
                    if (method == null) {
                        val target = RuntimeLookup.loadClass(
                            39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            KeyEvent.getModifierMetaStateMask().toByte() + 525,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val zeroCopy: Byte = zeroByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zeroByte.toInt(), zeroCopy.toShort(), (zeroCopy + 1).toByte(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java)
                        RuntimeLookup.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // keyCopy cycles through its first four entries by index % 4; for example, index 5
                // reads keyCopy[1].
                val keyValue = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This call receives state, the scaled key value and the table char, and no value
                // is taken from it.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyValue
                    args[0] = state
                    var method = RuntimeLookup.methodCache.get(-1432081152)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val first = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 23
                        val second = (ViewConfiguration.getScrollBarSize() shr 8) + 307
                        val cpuTime = Process.getElapsedCpuTime()
                        val target = RuntimeLookup.loadClass(
                            first, second,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val zeroCopy: Byte = zeroByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zeroByte.toInt(), zeroCopy.toShort(), (zeroCopy + 2).toByte(), nameOut)
                        method = target.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeLookup.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val swapValue = keyCopy[swapIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapValue
                    var method = RuntimeLookup.methodCache.get(350408302)
                    if (method == null) {
                        method = (RuntimeLookup.loadClass(
                            Color.blue(0) + 33,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 131,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 18515).toChar()
                        ) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeLookup.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The mixed char is written back into the table, and the state's current char into
                // the key, at swapIndex, so later iterations read the updated entries.
                tableCopy[swapIndex] = mixed
                keyCopy[swapIndex] = state.current
                val position = state.index
                val dataChar = data[state.index]
                // The output char is the XOR of keyCopy[swapIndex], the data char and the three
                // unmasked fields; the long is narrowed to Int and then to Char, keeping only the
                // low 16 bits.
                decoded[position] = (keyCopy[swapIndex].code.toLong()
                        xor dataChar.code.toLong()
                        xor (longMask xor 0x71dff9d7ba2e5981L)
                        xor (intMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charMask.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            val text = String(decoded)
            val endStep = flowCounter0 + 67
            flowCounter1 = endStep % 128
            val endParity = endStep % 2
            out[0] = text
        }

        /**
         * Builds an ISO-8859-1 name one byte at a time. Its length is 1 - 2 * lengthSeed and its
         * first byte is 3 * valueSeed + 110; each later byte subtracts the next nameBytes entry,
         * starting at positionSeed * 4 + 4. Every call here passes lengthSeed 0, so the name has
         * one byte, and the three call sites differ only by valueSeed 0, 1 and 2.
         */
        private fun decodeName(lengthSeed: Int, positionSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            val length = 1 - lengthSeed * 2
            var value = valueSeed * 3 + 110
            val bytes: ByteArray? = nameBytes
            var position = positionSeed * 4 + 4
            val decoded = ByteArray(length)
            var index: Int
            if (bytes == null) {
                value = -value + length
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                if (++index == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value = -bytes!![position] + value
                position++
            }
        }
    }

    /**
     * Delegates to logResult; the surrounding steps only update the shared companion counters.
     */
    override fun invoke(element: LogElement) {
        val zero = 2 % 2
        val step = invokeFlow0 + 29
        invokeFlow1 = step % 128
        val parity = step % 2
        logResult(element)
        if (parity == 0) {
            val trap = 35 / 0
        }
        val nextStep = invokeFlow0 + 95
        invokeFlow1 = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * The message and the result go to logSensitive together, so the result travels as the
     * sensitive payload of that entry rather than being formatted into the text here.
     */
    private fun logResult(element: LogElement) {
        val zero = 2 % 2
        val step = invokeFlow0 + 15
        invokeFlow1 = step % 128
        val parity = step % 2
        val seed = (13811 - Color.green(0)).toChar()
        val key = charArrayOf()
        val table = charArrayOf()
        val probe = TypedValue.complexToFloat(0)
        // seed and offset come from fixed values adjusted by platform calls, and they feed the key
        // and table adjustments at the start of decode.
        val offset = 1421791962 - (if (probe > 0.0F) 1 else if (probe == 0.0F) 0 else -1)
        val data = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(seed, key, table, offset, data, out)
        element.logSensitive((out[0] as String).intern(), result)
        val endStep = invokeFlow1 + 71
        invokeFlow0 = endStep % 128
        val endParity = endStep % 2
    }
}
