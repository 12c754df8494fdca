/*
 * Acts as a one-argument logging callback: invoking it with a LogElement decodes a message string,
 * logs it on that element, then nests a lower child that runs MagicPosPerfMetricLog with the same
 * EMV result data. The companion object does the decoding. Each pair of encoded chars goes through
 * 16 rounds of shifts, additions and four char keys, while the new half of each round and the step
 * to the next block come from static helpers found by reflection. Those Method objects are cached
 * in ReflectiveLoader.cache under fixed integer keys, so only the first decode pays for class
 * loading and name building. The companion's counters are shared by every instance.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import java.lang.reflect.Method
import support.CipherState
import kotlin.Unit
import support.LambdaBase as FunctionBase
import support.ReflectiveLoader

/**
 * Implements Function1 so it can be passed wherever a LogElement lambda is expected; emvResultData
 * is only handed on to the nested perf-metric log.
 */
internal class MagicPosCipherLog(private val emvResultData: GardazoEmvResultData) : FunctionBase(1), Function1<LogElement, Any> {

    override fun invoke(element: LogElement): Any {
        val unused = 2 % 2
        // Derives opIndexB from opIndexA; with opIndexA at 0 the step is 53, so opIndexB becomes
        // 53 and the parity is 1.
        val step = opIndexA + 53
        opIndexB = step % 128
        val parity = step % 2
        // Logging runs before the parity check, so the element already holds the message when the
        // check below is reached.
        logDecoded(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * Decodes the message, logs its interned copy, then attaches a lower child running the
     * perf-metric log, so the metric entry sits beneath this message.
     */
    private fun logDecoded(element: LogElement) {
        val unused = 2 % 2
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The decoded length is 23 minus the sign of the scroll friction: a positive friction
        // gives 22 characters and a zero friction gives 23.
        val length = 23 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        // decryptChars writes its string into result[0] instead of returning it.
        decryptChars(length, encoded, result)
        element.log((result[0] as String).intern())
        element.withLowerChild { MagicPosPerfMetricLog(emvResultData)(this) }
        val step = opIndexA + 93
        opIndexB = step % 128
        val parity = step % 2
    }

    private companion object {

        /**
         * Byte table read by decodeName when it builds reflective helper names.
         */
        private val stringBytes =
            byteArrayOf()
        private val stringSeed =
            120
        private var slotA = 0
        private var slotB = 1
        private var opIndexA = 0
        private var opIndexB = 1
        /**
         * charKeyB and charKeyD enter the mix terms after an XOR with a fixed long; charKeyC and
         * charKeyA are passed to the helper that produces the right and left half respectively.
         */
        private var charKeyA = '\u70a8'
        private var charKeyB = '\u3aef'
        private var charKeyC = '\u2ac9'
        private var charKeyD = '\uf525'

        // Decodes an encoded string in two-character blocks over 16 rounds; the round
        // helpers are resolved reflectively and cached by key.
        private fun decryptChars(
            length: Int,
            data: CharArray,
            out: Array<Any?>,
        ) {
            val unused = 2 % 2
            // CipherState holds the read position; it is moved by the helper called at the end of
            // each block, not by this loop.
            val state = CipherState()
            val decoded = CharArray(data.size)
            state.index = 0
            val block = CharArray(2)
            // Reads two chars per pass, so data must have an even length; with an odd length
            // data[index + 1] runs past the end.
            while (state.index < data.size) {
                val step = slotA + 49
                slotB = step % 128
                val parity = step % 2
                block[0] = data[state.index]
                block[1] = data[state.index + 1]
                // sum starts at 58224 and drops by 40503 per round, so round two uses 17721 and
                // round three -22782, giving each round a different offset.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = slotB + 19
                    slotA = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed as (left + sum) xor ((left shl 4) + key), where the
                    // key is charKeyB XORed with a fixed long and cut to its low 16 bits; left
                    // ushr 5 is passed separately.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (charKeyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyC = charKeyC
                    // The new right half comes from a static helper given the old right half, both
                    // mixed terms and charKeyC; it replaces block[1] before the left half is
                    // touched.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyC.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The lookup is cached under -1727891620, the same key the left-half step
                        // uses, so whichever step resolves first supplies the Method for both.
                        var method = ReflectiveLoader.cache.get(-1727891620)
                        if (method == null) {
                            // On a cache miss the owner class and method name are both computed at
                            // run time from platform values and the byte table, then getMethod
                            // finds a static method taking four ints.
                            val owner = ReflectiveLoader.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 13,
                                1501 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Drawable.resolveOpacity(0, 0).toChar(),
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), second.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                            )
                            ReflectiveLoader.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause passes the helper's own exception up to the caller.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    // currentLeft is still the left half from the start of the round, since only
                    // block[1] has changed so far.
                    val currentLeft = block[0]
                    // The right-half mix uses the new right half with charKeyD in place of
                    // charKeyB, and charKeyA becomes the helper's key.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charKeyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyA = charKeyA
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyA.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method = ReflectiveLoader.cache.get(-1727891620)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectiveLoader.loadClass(
                                13 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                1502 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), second.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                            )
                            ReflectiveLoader.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves are updated, so both mixes within one
                    // round share the same value.
                    sum -= 40503
                    round++
                }
                // The decoded pair is stored at the position it was read from; the helper below
                // must advance state.index or this loop never moves on.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // A second cached helper, keyed 632818852, receives the state in both argument
                    // slots and is relied on to move to the next block.
                    var method = ReflectiveLoader.cache.get(632818852)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectiveLoader.loadClass(
                            57 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1542,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.cache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length characters are kept; a length larger than data.size makes the
            // String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        // Builds a helper method name from the byte table.
        private fun decodeName(
            base: Short,
            count: Int,
            offset: Short,
            out: Array<Any?>,
        ) {
            // Output has count * 4 + 1 bytes, each after the first being the previous value minus
            // the next table byte; every caller here passes count 0, so a one-character name is
            // built and the table is not read.
            val last = count * 4
            var index = 4 - offset * 3
            val source = stringBytes
            var value = base * 4 + 107
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source[index]
                index++
            }
        }
    }
}
