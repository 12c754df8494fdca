/*
 * A function object that, when invoked with a LogElement, builds a message string and logs it,
 * interned, together with the public key bytes held since construction. The message is not stored
 * as a literal; decodeText rebuilds it on each call from the masked tables and keys in the
 * companion object. It does so with helper methods found by reflection: ReflectionHelper.loadClass
 * resolves the class, decodeName produces the method name, and ReflectionHelper.methodCache keeps
 * the Method under an integer key. The companion counters are shared static state that invoke,
 * writeLog and decodeText advance modulo 128 on every call.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import o.AndroidLog
import kotlin.jvm.internal.Intrinsics
import support.ReflectionHelper

/**
 * Registra en el [LogElement] recibido un mensaje junto con los bytes de la clave pública.
 */
internal class CacheHitLogger(private val publicKeyBytes: ByteArray) :
    (LogElement) -> Unit {
    /**
     * writeLog does the real work; counterA is rewritten before and after, and since the sums are
     * non-negative it stays in 0..127.
     */
    override fun invoke(logElement: LogElement) {
        val unusedRemainder = 2 % 2
        val step = counterB + 13
        counterA = step % 128
        val parity = step % 2
        writeLog(logElement)
        val nextStep = counterB + 85
        counterA = nextStep % 128
        val nextParity = nextStep % 2
    }

    private fun writeLog(logElement: LogElement) {
        val unusedRemainder = 2 % 2
        val step = counterA + 37
        counterB = step % 128
        val parity = step % 2
        // Throws before any decoding if a null LogElement reaches this function from Java.
        Intrinsics.checkNotNullParameter(logElement, "")
        // Each decodeText argument comes from a platform call combined with a constant.
        // randomNumber and randomNumber2 adjust every decoded character, realIndex feeds the
        // length lookup, multiplier is the table start offset, and loopCondition goes to the
        // first-character helper.
        val randomNumber = (-1 - TextUtils.indexOf("", '0')).toShort()
        val minVolume = AudioTrack.getMinVolume()
        val realIndex = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 25
        val loopCondition = 742790711 - TextUtils.indexOf("", "")
        val randomNumber2 = ExpandableListView.getPackedPositionGroup(0L).toByte()
        val multiplier = -1294599015 - Color.argb(0, 0, 0, 0)
        // One-slot out parameter; decodeText always stores a String in slot 0, which the cast
        // below relies on.
        val result = arrayOfNulls<Any>(1)
        decodeText(randomNumber, realIndex, loopCondition, randomNumber2, multiplier, result)
        logElement.log((result[0] as String).intern(), publicKeyBytes)
        val nextStep = counterB + 103
        counterA = nextStep % 128
        val nextParity = nextStep % 2
    }

    companion object {
        /**
         * Every stored key and table entry is XORed with this before use. Only the low 32 bits
         * survive toInt, and then only the low 8 or 16 bits survive toByte or toShort.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        private var encodedShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 78
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * indexKey and lengthKey are passed unmasked to the length and index helper, but XORed
         * with XOR_KEY when added into an index or a length.
         */
        private var indexKey = 1562586279
        private var lengthKey = 269037538
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Passed unmasked to the first-character helper.
         */
        private var charKey = -1011825169

        private fun decodeText(
            randomNumber: Short, realIndex: Int, loopCondition: Int, randomNumber2: Byte,
            multiplier: Int, result: Array<Any?>
        ) {
            val unusedRemainder = 2 % 2
            val kotlinSucks = AndroidLog()
            val stringBuilder = StringBuilder()
            val lengthKeyValue = lengthKey

            // The length comes from a two-int helper called with realIndex and lengthKey. Its
            // Method is cached under -1932739849, the same key used for the index lookup below, so
            // whichever lookup runs first fills the cache for both.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = realIndex
                var method = ReflectionHelper.methodCache.get(-1932739849)
                if (method == null) {
                    val classIndex = View.getDefaultSize(0, 0) + 4
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val helperClass = ReflectionHelper.loadClass(
                        classIndex,
                        1637 - java.lang.Long.compare(globalActionKeyTimeout, 0L),
                        (java.lang.Long.compare(elapsedRealtimeNanos, 0L) + 30706).toChar()
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val nameResult = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second, second.toShort(), nameResult)
                    method = helperClass.getMethod(
                        nameResult[0] as String,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionHelper.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the helper throws in an InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, or the original one
                // when there is no cause.
                throw e.cause ?: e
            }

            // A helper result of -1 means the length must instead be read from the encoded tables.
            val useBytes = if (length == -1) 1 else 0
            if (useBytes != 0) {
                // Each byte of encodedBytes is mapped through a one-int helper cached under
                // -553899606 into a fresh array. encodedBytes itself is left unchanged, so the
                // later reads still see the stored bytes.
                var table = encodedBytes
                if (table != null) {
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    for (index in 0 until tableLength) {
                        val current = table[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(current.toInt())
                            var method = ReflectionHelper.methodCache.get(-553899606)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val helperClass = ReflectionHelper.loadClass(
                                    20 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1303,
                                    (50760 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>
                                // With nameSeed 78, first is 78 and 3 = 2 and second is 0, so the
                                // name is decoded as decodeName(2, 0, 0).
                                val first = (nameSeed and 3).toByte()
                                val second = (first - 2).toByte()
                                val nameResult = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second, second.toShort(), nameResult)
                                method = helperClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    // The length entry is taken from the stored encodedBytes, at an index returned
                    // by the two-int helper called with multiplier and indexKey.
                    val source = encodedBytes!!
                    val indexKeyValue = indexKey
                    val sourceIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKeyValue
                        args[0] = multiplier
                        var method = ReflectionHelper.methodCache.get(-1932739849)
                        if (method == null) {
                            val classIndex = 4 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val classOffset = 1636 - (ViewConfiguration.getTouchSlop() shr 8)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val helperClass = ReflectionHelper.loadClass(
                                classIndex, classOffset,
                                (java.lang.Long.compare(packedPositionForChild, 0L) + 30708).toChar()
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second, second.toShort(), nameResult)
                            method = helperClass.getMethod(
                                nameResult[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the unmasked entry's low byte plus the unmasked lengthKey,
                    // truncated back to a byte, so it lies in -128..127. Any non-positive result
                    // produces an empty string.
                    length = ((source[sourceIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same rule for the short table, indexed at multiplier plus the unmasked
                    // indexKey, with truncation to 16 bits instead of 8.
                    length = ((encodedShorts!![multiplier + (indexKey.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // Decoding runs only for a positive length; otherwise result gets the empty builder's
            // text.
            if (length > 0) {
                val step = decodeCounterA + 113
                var nextStep = step % 128
                decodeCounterB = nextStep
                val parity = step % 2
                // Index of the first table entry to read; the loop below then walks backwards from
                // it through indexInText--.
                val start = multiplier + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                // Only on the byte path, one is added to the start when the advanced counter is
                // even. For example, with decodeCounterA at 0, step is 113, then 113 + 115 = 228,
                // which is even, so extra is 1 and decodeCounterA becomes 228 % 128 = 100.
                if (useBytes == 1) {
                    nextStep += 115
                    decodeCounterA = nextStep % 128
                    extra = if (nextStep % 2 == 0) 1 else 0
                } else {
                    extra = 0
                }
                kotlinSucks.indexInText = start + extra
                val charKeyValue = charKey
                // A four-argument helper cached under 1461278001 receives kotlinSucks,
                // loopCondition, charKey and the builder. The character appended afterwards is
                // read from kotlinSucks.lastDecodedChar once the call returns.
                val builderResult = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = stringBuilder
                    args[2] = charKeyValue
                    args[1] = loopCondition
                    args[0] = kotlinSucks
                    var method = ReflectionHelper.methodCache.get(1461278001)
                    if (method == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 5,
                            -16776227 - Color.rgb(0, 0, 0),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        // Here the name is decoded as decodeName(1, 0, 0).
                        val first = 1.toByte()
                        val second = (first - 1).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), nameResult)
                        method = helperClass.getMethod(
                            nameResult[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionHelper.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (builderResult as StringBuilder).append(kotlinSucks.lastDecodedChar)
                kotlinSucks.previousChar = kotlinSucks.lastDecodedChar

                var table = encodedBytes
                if (table != null) {
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    for (index in 0 until tableLength) {
                        val loopStep = decodeCounterA + 37
                        decodeCounterB = loopStep % 128
                        val loopParity = loopStep % 2
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val hasBytes: Int
                // hasBytes is 1 whenever encodedBytes is non-null, and that selects the byte table
                // in the loop; the short table is used only when encodedBytes is null.
                if (table != null) {
                    val flagStep = decodeCounterA + 91
                    decodeCounterB = flagStep % 128
                    val flagParity = flagStep % 2
                    hasBytes = 1
                } else {
                    hasBytes = 0
                }

                // Counting starts at 1 because the first character is already appended, so length
                // - 1 more characters follow.
                kotlinSucks.currentPosition = 1
                while (kotlinSucks.currentPosition < length) {
                    if ((hasBytes xor 1) != 0) {
                        // Each character equals the previous character plus the truncated sum of
                        // the unmasked entry and randomNumber, XORed with randomNumber2. For
                        // example, previous code 65, entry 3 and both adjusters 0 give code 68.
                        val encodedShort = (encodedShorts!![kotlinSucks.indexInText--].toLong() xor XOR_KEY)
                            .toInt().toShort()
                        kotlinSucks.lastDecodedChar = (kotlinSucks.previousChar.code +
                                ((encodedShort + randomNumber).toShort().toInt() xor randomNumber2.toInt())).toChar()
                    } else {
                        val encodedByte = (encodedBytes!![kotlinSucks.indexInText--].toLong() xor XOR_KEY)
                            .toInt().toByte()
                        kotlinSucks.lastDecodedChar = (kotlinSucks.previousChar.code +
                                ((encodedByte + randomNumber).toByte().toInt() xor randomNumber2.toInt())).toChar()
                        val loopStep = decodeCounterA + 15
                        decodeCounterB = loopStep % 128
                        val loopParity = loopStep % 2
                    }
                    // previousChar must be updated after every append, because each next character
                    // is an offset from it.
                    stringBuilder.append(kotlinSucks.lastDecodedChar)
                    kotlinSucks.previousChar = kotlinSucks.lastDecodedChar
                    kotlinSucks.currentPosition++
                }
            }
            // Always written, so callers can cast slot 0 to String even when the length was
            // non-positive.
            result[0] = stringBuilder.toString()
        }

        /**
         * Builds a string of size * 2 + 1 characters. The first code is seed + 104, and each later
         * code is the previous one minus the next byte of nameBytes, read from offset * 2 + 4
         * onward. With size 0, as in every call above, only the first code is written, and
         * nameBytes is never read.
         */
        private fun decodeName(seed: Short, size: Byte, offset: Short, result: Array<Any?>) {
            var index = offset * 2 + 4
            val length = size * 2 + 1
            var value = seed + 104
            val source = nameBytes
            val bytes = ByteArray(length)
            var position: Int
            // When nameBytes is null, the starting value comes from index minus length rather than
            // from the seed.
            if (source == null) {
                val previous = index
                index++
                value = previous + -length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                // Only the low 8 bits of the running value are kept.
                bytes[position] = value.toByte()
                if (nextPosition == length) {
                    // Cada byte se toma como un carácter Latin-1
                    result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Reached only when length is above 1, that is, after the first character has been
                // written.
                val current = source!![index]
                index++
                value += -current
                position = nextPosition
            }
        }
    }
}
