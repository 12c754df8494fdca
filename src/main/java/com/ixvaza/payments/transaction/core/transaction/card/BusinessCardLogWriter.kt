/*
 * Writes two entries into a LogElement each time it is invoked. The first is a label built by
 * decode followed by the transaction's ReadersService, and the second is another label followed by
 * the ConfigurableDevice. decode rebuilds each label character by character. It calls helper
 * methods that it finds by reflection and caches in MethodRegistry.methodCache under fixed integer
 * ids, and buildName produces the names of those helpers. The companion holds counters that every
 * instance updates modulo 128, so all writers share them.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.reader.service.ReadersService
import support.CharCodecState
import support.MethodRegistry
import java.lang.reflect.Method

/**
 * Can be passed wherever a (LogElement) -> Unit is expected. It holds the transaction and device
 * whose descriptions it appends to the log.
 */
internal class BusinessCardLogWriter(
    private val transaction: CardTransactionImpl<*, *>,
    private val device: ConfigurableDevice
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // These counter updates bracket the logging call and stay within 0..127 because of the
        // modulo; starting from flowCounter 0, this line sets flowCounterNext to 37.
        flowCounterNext = (flowCounter + 37) % 128
        logBusinessCardInfo(element)
        flowCounterNext = (flowCounter + 29) % 128
    }

    private fun logBusinessCardInfo(element: LogElement) {
        // The service is read at call time, so the entry logs whichever ReadersService the
        // transaction holds now.
        val service: ReadersService = transaction.readersService
        // A one-slot array acts as an out-parameter: decode stores the finished String at index 0.
        val serviceLabel = arrayOfNulls<Any>(1)
        decode(
            (17840 - TextUtils.indexOf("", '0')).toChar(),
            charArrayOf(),
            charArrayOf(),
            1792692944 - ImageFormat.getBitsPerPixel(0),
            charArrayOf(),
            serviceLabel
        )
        // intern() returns the pooled instance of the label, which is then concatenated with the
        // service's toString() and written as one log entry.
        element.log((serviceLabel[0] as String).intern() + service)
        val deviceLabel = arrayOfNulls<Any>(1)
        // The device label uses a fresh out-array, so the first label is not overwritten.
        decode(
            View.MeasureSpec.getMode(0).toChar(),
            charArrayOf(),
            charArrayOf(),
            Gravity.getAbsoluteGravity(0, 0),
            charArrayOf(),
            deviceLabel
        )
        element.log((deviceLabel[0] as String).intern() + device)
        // Advances flowCounter from flowCounterNext; for example, flowCounterNext 37 gives step
        // 108 and flowCounter 108.
        val step = flowCounterNext + 71
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * buildName reads this byte source starting at index offset*4+4, so a name of length above
         * zero needs more bytes than that index.
         */
        private val SEED_BYTES = byteArrayOf()
        private const val SEED_OFFSET = 166
        /**
         * Inside decode, each of the three keys below is XORed with this mask before it is
         * combined with a data character.
         */
        private const val MASK = 0x71dff9d7ba2e5981L
        /**
         * This pair advances once per decoded character and once per decode call, modulo 128.
         */
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var flowCounter = 0
        private var flowCounterNext = 1
        private val longKey = 8205551751029217665L
        private val intKey = -1171367551
        private val charKey = '\u0dfe'

        /** Decodes an obfuscated string and stores it in [out] at index 0. */
        private fun decode(seed: Char, key: CharArray, table: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            // cursor is the first argument to every reflective helper, and the loop reads its
            // position and carry back after the calls.
            val cursor = CharCodecState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's key and table arrays unchanged between calls.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // seed and shift alter the copies before the loop, so the same key and table with a
            // different seed or shift produce different output.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            cursor.position = 0
            while (cursor.position < dataLength) {
                decodeCounterNext = (decodeCounter + 101) % 128
                val firstIndex = try {
                    // Each helper is resolved by reflection only on a cache miss, and then stored
                    // under its integer id for later characters and later decode calls.
                    var method = MethodRegistry.methodCache.get(1264827685)
                    if (method == null) {
                        val owner = MethodRegistry.loadClass(
                            Color.alpha(0) + 14,
                            Color.green(0) + 971,
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        MethodRegistry.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception instead.
                    throw e.cause ?: e
                }
                // secondIndex picks the slot of keyCopy and tableCopy that this step reads and
                // then overwrites.
                val secondIndex = try {
                    var method = MethodRegistry.methodCache.get(1116259111)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = MethodRegistry.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38,
                            524 - KeyEvent.normalizeMetaState(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        MethodRegistry.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles through positions 0 to 3, so keyCopy needs at least four
                // elements.
                val keyMix = keyCopy[cursor.position % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    var method = MethodRegistry.methodCache.get(-1432081152)
                    if (method == null) {
                        val owner = MethodRegistry.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 23,
                            View.MeasureSpec.getSize(0) + 307,
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 2, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodRegistry.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, cursor, keyMix, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMix = keyCopy[secondIndex].code * 32718
                val secondTableChar = tableCopy[firstIndex]
                val mixedChar = try {
                    var method = MethodRegistry.methodCache.get(350408302)
                    if (method == null) {
                        method = (MethodRegistry.loadClass(
                            33 - TextUtils.getOffsetBefore("", 0),
                            130 - TextUtils.indexOf("", '0', 0, 0),
                            (Gravity.getAbsoluteGravity(0, 0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodRegistry.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondMix, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing mixed values back into the copies makes each character depend on all
                // earlier steps, so characters must be produced in order.
                tableCopy[secondIndex] = mixedChar
                keyCopy[secondIndex] = cursor.carry
                val position = cursor.position
                val dataChar = data[cursor.position]
                // The data character is XORed with the updated key character and with the three
                // companion keys. Each key is first unmasked with MASK and narrowed to Int or Char
                // width, and toInt().toChar() keeps only the low 16 bits.
                result[position] = ((keyCopy[secondIndex].code xor dataChar.code).toLong()
                        xor (longKey xor MASK)
                        xor (intKey.toLong() xor MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position++
            }
            val text = String(result)
            // decodeCounter is updated once per call, after the loop, from the last per-character
            // value.
            decodeCounter = (decodeCounterNext + 75) % 128
            out[0] = text
        }

        /** Builds a member name from the seed bytes and stores it in [out] at index 0. */
        private fun buildName(length: Short, start: Byte, offset: Byte, out: Array<Any?>) {
            val bytes = SEED_BYTES
            // offset moves the starting point in SEED_BYTES in steps of four, and start sets the
            // first byte value.
            var index = offset * 4 + 4
            var value = start * 3 + 110
            // A name always has length*4+1 bytes; with length 0 it is a single byte, and the loop
            // returns before reading SEED_BYTES.
            val size = length * 4 + 1
            val buffer = ByteArray(size)
            var position = 0
            if (bytes == null) {
                value = size + value
                index++
            }
            // Each byte is the first value plus the seed bytes read so far, truncated to 8 bits by
            // toByte().
            while (true) {
                val next = position + 1
                buffer[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name has
                    // exactly size characters.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
                position = next
            }
        }
    }
}
