/*
 * Logs the transaction data and an index for a card-reader callback as two log lines, each led by
 * a label decoded at runtime. MagicPosCallbackSubscriber only attaches a
 * MagicPosCallbackDetailsLogger to the element through withLowerChild. The details logger writes
 * the two lines with decodeChars labels. decodeChars makes two passes: the first turns each
 * encoded char into a Long through two reflective helpers, and the second narrows those values to
 * chars. Each helper Method is cached in ReflectionCache after its first lookup. The companion
 * counters are shared by all instances and are updated on each call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.ReflectionCache
import o.ReportFragment
import shared.TransactionModels.TransactionData

internal class MagicPosCallbackSubscriber(private val mappings: TransactionData, private val index: Int) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // A new details logger is built with the same mappings and index, so the subscriber itself
        // writes nothing.
        element.withLowerChild(MagicPosCallbackDetailsLogger(mappings, index))
    }

}

internal class MagicPosCallbackDetailsLogger(private val mappings: TransactionData, private val index: Int) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        val step = invokeCounter + 3
        logCounter = step % 128
        val parity = step % 2
        logMessage(element)
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = invokeCounter + 9
        logCounter = nextStep % 128
    }

    private fun logMessage(element: LogElement) {
        val mappings = this.mappings
        val builder = StringBuilder()
        // In each decodeChars call, the first argument is the start offset into emptyChars, the
        // second is the char count, and the third is the char handed to the mixing helper.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefix = decodeChars(
            signOf(fraction),
            17 - TextUtils.indexOf("", "", 0),
            TextUtils.indexOf("", "", 0).toChar(),
        )
        // The mappings value is appended through StringBuilder's Any overload, so its toString
        // decides what is logged after the prefix.
        element.log(builder.append(prefix.intern()).append(mappings).toString())
        val index = this.index
        val indexBuilder = StringBuilder()
        val minVolume = AudioTrack.getMinVolume()
        val length = PointF.length(0.0f, 0.0f)
        val indexLabel = decodeChars(
            signOf(minVolume) + 17,
            signOf(length) + 4,
            (19837 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
        )
        // The index is appended in decimal after the decoded label.
        element.log(indexBuilder.append(indexLabel.intern()).append(index).toString())
        val step = logCounter + 65
        invokeCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Its byte at index 3 seeds the name keys used for two of the helpers, so it must hold at
         * least four bytes.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Shifted right by 2 gives 2, the name key for the mixing helper.
         */
        private val seedBase: Int = 8
        private var stateCounter: Int = 0
        private var nextState: Int = 1
        private var logCounter: Int = 0
        private var invokeCounter: Int = 1
        /**
         * Encoded source chars; decodeChars reads them from position spacing onward.
         */
        private var emptyChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every char, together with the char's position.
         */
        private var seedLong: Long = 3740843104535453307

        // Decodes a string from emptyChars, passing each char through reflectively resolved helpers.
        private fun decodeChars(spacing: Int, index: Int, mix: Char): String {
            // The counter object carries the loop index; only the helper cached under -688781509
            // can advance it, since nothing else here changes index.
            val counter = ReportFragment()
            // The first pass fills one Long per char, and the second pass narrows those values to
            // chars.
            val values = LongArray(index)
            counter.index = 0
            while (counter.index < index) {
                val position = counter.index
                // spacing + index must not exceed emptyChars.size, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = emptyChars[spacing + counter.index]
                // The first helper takes the char code as an int and returns a Long, which the
                // second helper then combines with the position, seedLong and mix.
                val scrambled = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val classKey = 53 - ImageFormat.getBitsPerPixel(0)
                        val uptime = SystemClock.uptimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            1048 - signOf(uptime),
                            signOf(minVolume).toChar(),
                        ) as Class<*>
                        // The key is the negated byte at index 3, and the length argument is one
                        // less than it.
                        val nameKey = (-encodedBytes[3]).toByte()
                        val nameLength = (nameKey - 1).toByte()
                        method = owner.getMethod(
                            decodeName(nameKey.toShort(), nameLength.toInt(), nameLength.toInt()),
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = try {
                    val args = arrayOf<Any?>(scrambled, counter.index.toLong(), seedLong, mix.code)
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            4 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1620,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                        ) as Class<*>
                        // Worked through: 8 ushr 2 = 2 and 2 - 2 = 0, so the name comes from
                        // decodeName(2, 0, 0).
                        val nameKey = (seedBase ushr 2).toByte()
                        val nameLength = (nameKey - 2).toByte()
                        method = owner.getMethod(
                            decodeName(nameKey.toShort(), nameLength.toInt(), nameLength.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            17 - KeyEvent.normalizeMetaState(0),
                            935 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        ) as Class<*>
                        // One value derived from encodedBytes[3] is used for all three decodeName
                        // arguments.
                        val nameKey = (encodedBytes[3] + 1).toByte()
                        method = owner.getMethod(
                            decodeName(nameKey.toShort(), nameKey.toInt(), nameKey.toInt()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = stateCounter + 25
                nextState = step % 128
            }
            // counter.index is reset to 0 because the first pass left it at the end of the range.
            val chars = CharArray(index)
            counter.index = 0
            var step = nextState + 49
            stateCounter = step % 128
            while (counter.index < index) {
                // toInt().toChar() keeps the low 16 bits, so 0x10041L becomes the char 0x0041.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    // This shares the first pass's cache key, so once the helper is cached the
                    // class arguments below are never evaluated; they only run if index is 0 in
                    // the first pass.
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val classKey = AndroidCharacter.getMirror('0').code - 31
                        val classOffset = 935 - (android.os.Process.myTid() shr 22)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            classOffset,
                            (1 - signOf(maxVolume)).toChar(),
                        ) as Class<*>
                        val nameKey = (encodedBytes[3] + 1).toByte()
                        method = owner.getMethod(
                            decodeName(nameKey.toShort(), nameKey.toInt(), nameKey.toInt()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = nextState + 117
                stateCounter = step % 128
            }
            return String(chars)
        }

        // Builds a reflective method name from encodedBytes; each char is the low byte of the running value.
        private fun decodeName(spacing: Short, index: Int, append: Int): String {
            // output holds 1 - 3 * append bytes, so append must be zero or negative; a positive
            // append gives a negative array size.
            val count = append * 3
            val bytes = encodedBytes
            // For the decodeName(2, 0, 0) call, position starts at 4 and value at 68, and with
            // count 0 a single byte is returned.
            var position = index * 4 + 4
            var value = spacing + 66
            val output = ByteArray(1 - count)
            val last = 0 - count
            var written = -1
            // bytes is a non-null property, so this branch is never taken.
            if (bytes == null) {
                value = -value + last
                position++
                written = -1
            }
            while (true) {
                written++
                output[written] = value.toByte()
                // Returns after writing index last, which is 3 * -append, so a call with append -2
                // writes seven bytes.
                if (written == last) {
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // Here position moves on after each read, so the first byte subtracted is
                // bytes[position] at its starting value.
                value = -bytes[position] + value
                position++
            }
        }
    }
}

/**
 * Private top-level functions are visible only inside their own file, so these copies do not clash
 * with the same-named ones in the key logger.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
