/*
 * Logs a RequireReadModeStepResult on a LogElement under a message text that is rebuilt on each
 * call rather than kept as a literal. invoke routes to logStepResult, which asks decryptString for
 * the text and passes the interned result with stepResult to LogElement.log. decryptString turns a
 * slice of encodedChars into that text through per-char transforms it looks up by reflection. It
 * keeps the Method objects in ReflectionCache.methods under integer keys and gets their names from
 * decodeName. The companion counters are shared by every instance and stepped modulo 128 on each
 * call, and their parity picks between branches.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepResult
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Implements Function1 so it can be handed to LogElement.withLowerChild; each instance carries one
 * step result.
 */
internal class LowerChildLogger(private val stepResult: RequireReadModeStepResult) : Function1<LogElement, Unit> {
    /**
     * Fills a one-slot array with the rebuilt message, casts it to String and logs it; the counter
     * steps before and after write only invokeTock.
     */
    private fun logStepResult(logElement: LogElement) {
        // invokeTick starts at 0 and is only read in this class, so step is 117 and invokeTock
        // becomes 117 % 128 = 117.
        val step = invokeTick + 117
        invokeTock = step % 128
        val message = arrayOfNulls<Any>(1)
        // reverse is true and mask is null, so decryptString skips the per-position masking and
        // mirrors the sliced chars.
        decryptString(intArrayOf(), true, null, message)
        // intern() returns the JVM's canonical String for this text, so repeated calls log the
        // same instance.
        logElement.log((message[0] as String).intern(), stepResult)
        val after = invokeTick + 71
        invokeTock = after % 128
    }

    override fun invoke(element: LogElement) {
        // With invokeTick at 0, step is 113 and parity is 113 % 2 = 1, so the branch below is
        // skipped and logging ends normally.
        val step = invokeTick + 113
        invokeTock = step % 128
        val parity = step % 2
        logStepResult(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Encoded tables the strings below are rebuilt from.
        private val nameData: ByteArray? = byteArrayOf()
        /**
         * Source table for decryptString, which transforms a copy of it and never writes back into
         * this field.
         */
        private val encodedChars: CharArray? = charArrayOf()

        // Alternating state that selects branches while decoding.
        private var decodeTick = 0
        private var decodeTock = 1
        /**
         * Counter for the invoke path; no code here writes it, so invokeTock is always derived
         * from 0.
         */
        private var invokeTick = 0
        private var invokeTock = 1

        // Reflective failures surface as their underlying cause.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception; a throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Rebuilds a method name from running sums over nameData.
        private fun decodeName(offset: Short, base: Int, count: Int, out: Array<Any?>) {
            // Writes one byte per step, starting at base + 118 and then subtracting successive
            // nameData entries, until count * 3 + 1 bytes are filled. index starts at 3 - offset *
            // 3 and is bumped before each read, so offset 0 first reads entry 4. With count 0, as
            // every caller here passes, last is 0, the loop returns on its first pass and nameData
            // is never read.
            val data = nameData
            var value = base + 118
            var index = 3 - offset * 3
            val last = count * 3
            val bytes = ByteArray(last + 1)
            val position: Int
            // A missing table lowers the start value by last; both branches write from position 0.
            if (data == null) {
                position = 0
                value += -last
            } else {
                position = 0
            }
            var pos = position
            while (true) {
                // toByte keeps only the low 8 bits, so a value of 300 is stored as 44 and read
                // back as char 44 through the 0xFF mask.
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                pos++
                value += -data!![index]
            }
        }

        // Rebuilds a string from the encoded char table: slices, unmasks, rotates, reverses and shifts it.
        private fun decryptString(args: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // Shared with the reflective call at the end of each masking pass, which receives it
            // as both arguments; the masking loop never advances holder.index itself, so moving on
            // depends on that call.
            val holder = IndexHolder()
            // args holds, in order, the slice start in the table, the slice length, the amount
            // subtracted from each char and the left rotation; index 4 holds a modulus used on one
            // branch of the last stage.
            val offset = args[0]
            val length = args[1]
            val delta = args[2]
            val rotation = args[3]
            var table = encodedChars
            // Each table char goes through a cached one-Int static method; the transformed copy
            // replaces table only in this local variable, so encodedChars keeps its contents.
            if (table != null) {
                val step = decodeTick + 123
                decodeTock = step % 128
                val size = table.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val turn = decodeTock + 61
                    decodeTick = turn % 128
                    // Both branches call the same cached method; an odd turn doubles i instead of
                    // stepping it by one.
                    if (turn % 2 != 0) {
                        val ch = table[i]
                        val value = unwrapCause {
                            // The cache is checked first. On a miss, the owner class comes from
                            // ReflectionCache.resolveClass with three values built from platform
                            // calls and the method name from decodeName. The Method is then stored
                            // under the same key, so later chars skip the lookup.
                            var method = ReflectionCache.methods.get(-647888390)
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                    Color.rgb(0, 0, 0) + 16777220,
                                    Color.blue(0) + 1435,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, name)
                                // getMethod finds only public methods, here one taking a single
                                // Int; the invoke with a null receiver treats it as static.
                                method = owner.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.methods.put(-647888390, method)
                            }
                            (method as Method).invoke(null, ch.code) as Char
                        }
                        decoded[i] = value
                        i = i shl 1
                        continue
                    }
                    val ch = table[i]
                    val value = unwrapCause {
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                AndroidCharacter.getMirror('0').code - 44,
                                ExpandableListView.getPackedPositionChild(0L) + 1436,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    }
                    decoded[i] = value
                    i++
                }
                table = decoded
            }
            // offset + length must lie inside the possibly transformed table, else
            // System.arraycopy throws; offset 2 and length 3 take entries 2, 3 and 4.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    // Mask byte 1 selects the method cached under -2099486902 and any other byte
                    // the one under -195520454; a mask shorter than length fails with an index
                    // error.
                    if (mask[holder.index] == 1.toByte()) {
                        val step = decodeTick + 59
                        decodeTock = step % 128
                        if (step % 2 == 0) {
                            val index = holder.index
                            val current = chars[holder.index]
                            val value = unwrapCause {
                                var method = ReflectionCache.methods.get(-2099486902)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val owner = ReflectionCache.resolveClass(
                                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 23,
                                        TextUtils.indexOf("", "", 0) + 1335,
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.methods.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                            masked[index] = value
                            throw NullPointerException()
                        }
                        val index = holder.index
                        val current = chars[holder.index]
                        val value = unwrapCause {
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val priority = 24 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val distance = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.resolveClass(
                                    priority,
                                    1335 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        masked[index] = value
                    } else {
                        val index = holder.index
                        val current = chars[holder.index]
                        val value = unwrapCause {
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val first = 4 - View.combineMeasuredStates(0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.resolveClass(
                                    first,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1472,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 3, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        masked[index] = value
                    }
                    // Feeds this output into the next position's call, which chains the outputs in
                    // order.
                    previous = masked[holder.index]
                    // Invoked with the holder as both arguments after each position; its return
                    // value is ignored.
                    unwrapCause {
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                4 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1489,
                                (TextUtils.indexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 2, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation, which must not exceed length: for length 5 and rotation 2,
            // split is 3, so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Mirrors the slice: reversed[i] takes chars[length - 1 - i], so for length 3
            // positions 0, 1 and 2 take 2, 1 and 0.
            if (reverse) {
                val reversed = CharArray(length)
                var position = 0
                while (true) {
                    holder.index = position
                    if (holder.index >= length) {
                        break
                    }
                    val step = decodeTock + 97
                    decodeTick = step % 128
                    reversed[holder.index] = chars[length - holder.index - 1]
                    position = holder.index + 1
                }
                chars = reversed
            }
            // On an odd step each char drops by delta, so code 70 with delta 3 becomes 67.
            // decodeTick is not changed inside this loop, so step and its parity stay the same for
            // every position.
            if (delta > 0) {
                var position = 0
                while (true) {
                    holder.index = position
                    if (holder.index >= length) {
                        break
                    }
                    val step = decodeTick + 97
                    decodeTock = step % 128
                    if (step % 2 == 0) {
                        // On an even step the char becomes its code modulo args[4], and position
                        // is not advanced, so the same index is handled again.
                        chars[holder.index] = (chars[holder.index].code % args[4]).toChar()
                        position = holder.index
                        continue
                    }
                    chars[holder.index] = (chars[holder.index].code - args[2]).toChar()
                    position = holder.index + 1
                }
            }
            // The only result is written into out[0]; callers read it back from their one-slot
            // array.
            out[0] = String(chars)
        }
    }

}
