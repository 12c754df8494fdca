/*
 * Logs a money value's currency symbol into a LogElement as a one-argument function, together with
 * a message string rebuilt on every call. invoke delegates to logCurrencySymbol, which has the
 * companion's decrypt fill a one-slot array with the message before calling log. decrypt walks the
 * encoded chars with a CipherState and calls four helpers looked up by reflection and cached in
 * ReflectionCache.methods; decodeName supplies three of their names. The companion's counters are
 * shared by every instance and advanced on each call without locking.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.BigDecimalMoney
import java.lang.reflect.Method
import support.CipherState
import kotlin.Unit
import support.LambdaBase as FunctionBase
import support.ReflectionCache

/**
 * FunctionBase receives 1 as the arity, matching Function1; the BigDecimalMoney is kept for the
 * instance's lifetime and read on each invocation.
 */
private class CurrencyLogAction (private val money: BigDecimalMoney) : FunctionBase(1), Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement): Unit {
        val filler = 2 % 2
        // counterA and counterB are advanced alternately, each new value being the other plus a
        // constant, kept in 0..127 by % 128; for example counterB 1 gives step 64, so counterA
        // becomes 64.
        val step = counterB + 63
        counterA = step % 128
        val parity = step % 2
        logCurrencySymbol(p1)
        // The counter update after logging runs only if logCurrencySymbol returns normally.
        val result = Unit
        val nextStep = counterA + 31
        counterB = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    private fun logCurrencySymbol(element: LogElement) {
        val filler = 2 % 2
        val step = counterA + 73
        counterB = step % 128
        val parity = step % 2
        val key = KeyEvent.keyCodeFromString("").toChar()
        val seed = CharArray(0)
        val table = CharArray(0)
        val offset = Drawable.resolveOpacity(0, 0)
        val data = CharArray(0)
        val out = arrayOfNulls<Any>(1)
        // decrypt writes its String into out[0] instead of returning it; the cast below relies on
        // that slot being filled.
        decrypt(key, seed, table, offset, data, out)
        // intern returns the pooled canonical instance, so repeated calls share one String for the
        // message.
        val message = (out[0] as String).intern()
        // The symbol is read on every call from the currency of the money given to the
        // constructor.
        val symbol = money.currency.symbol
        element.log(message, symbol)
        val nextStep = counterA + 49
        counterB = nextStep % 128
        if (nextStep % 2 == 0) {
            val unreachable = 40 / 0
        }
    }

    private companion object {
        /**
         * Byte table read by decodeName; when it is null, decodeName skips the start byte and
         * begins with the length as its first delta.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val unusedSeed: Int = 136
        /**
         * decodeCounter is rewritten from decodeSeed once per decrypt call and once per loop step;
         * decodeSeed is only read here.
         */
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Each of these three keys is xored with the same 64-bit mask in decrypt and folded into
         * every output char.
         */
        private val longKey: Long = 8205551751029217665L
        private val intKey: Int = -1651214171
        private val charKey: Char = '\u5981'

        // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
        private fun decrypt(key: Char, seed: CharArray, table: CharArray, offset: Int, data: CharArray, out: Array<Any?>) {
            val filler = 2 % 2
            // One CipherState carries index and lastChar across the reflective helpers, so all
            // four calls for a char see the same object.
            val state = CipherState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies keeps the caller's seed and table unchanged while the loop
            // rewrites them.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before decoding, only the first seed char is changed, by the key, and only the third
            // table char, by the offset.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            // The index lives in state rather than a local because the helpers receive state; the
            // loop ends when it reaches data.size.
            state.index = 0
            val step = decodeSeed + 85
            decodeCounter = step % 128
            val parity = step % 2
            while (state.index < dataLength) {
                val loopStep = decodeSeed + 49
                decodeCounter = loopStep % 128
                val loopParity = loopStep % 2
                val firstIndex = try {
                    val args = arrayOf<Any?>(state)
                    // Each helper Method is cached under a fixed integer key, so class lookup and
                    // name decoding happen only on the first miss and later passes reuse it.
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        // The findClass arguments are built from platform calls; the sign tests
                        // used in the other lookups reduce a float or long to -1, 0 or 1 before a
                        // constant is added.
                        val type = ReflectionCache.findClass(
                            TextUtils.getOffsetBefore("", 0) + 14,
                            971 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, or the wrapper
                    // when there is no cause.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val minVolumeAgain = AudioTrack.getMinVolume()
                        val type = ReflectionCache.findClass(
                            39 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 523,
                            (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char picked by index % 4 is scaled by 32718 and passed with the table
                // char to a helper whose result is discarded, so it acts only through state.
                val mixed = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOf<Any?>(state, mixed, tableChar.code)
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.findClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 22,
                            307 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = seedCopy[secondIndex].code * 32718
                val tableCharSecond = tableCopy[firstIndex]
                // This helper combines the scaled seed char at secondIndex with the table char at
                // firstIndex into a char that then replaces table[secondIndex].
                val swapped = try {
                    val args = arrayOf<Any?>(mixedSecond, tableCharSecond.code)
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.findClass(
                            TextUtils.indexOf("", "") + 33,
                            131 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.indexOf("", "", 0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[secondIndex] = swapped
                // seed[secondIndex] takes state.lastChar, so the next character's lookups see the
                // updated seed.
                seedCopy[secondIndex] = state.lastChar
                val position = state.index
                val dataChar = data[state.index]
                // The output char is the updated seed char xored with the data char and then with
                // the three masked keys; toInt().toChar() keeps only the low 16 bits.
                result[position] = (seedCopy[secondIndex].code xor dataChar.code).toLong()
                    .xor(longKey xor 0x71dff9d7ba2e5981L)
                    .xor((intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong())
                    .xor((charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // out[0] receives the finished String built from result.
            out[0] = String(result)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
            // length is 1 - first*3 and index starts at 4 - second*3; with first and second both
            // 0, as every call here passes, length is 1, so only the start byte is written, done
            // is set and the table is never read.
            val source = nameBytes
            var value = 4 - second * 3
            val length = 1 - first * 3
            val start = 116 - third * 3
            val bytes = ByteArray(length)
            var written = 0
            var delta = 0
            var index: Int
            var done = false
            // With no table, bytes[0] is not set here; the loop below then writes value minus
            // length, 4 - 1 = 3 when second and first are 0.
            if (source == null) {
                written = 0
                delta = length
                index = value
            } else {
                index = value
                value = start
                bytes[written++] = value.toByte()
                if (written == length) {
                    done = true
                } else {
                    delta = source[index].toInt()
                }
            }
            if (!done) {
                // Each further byte is the previous value minus the table byte read on the step
                // before, until length bytes are written.
                while (true) {
                    value += -delta
                    index++
                    bytes[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    delta = source!![index].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
