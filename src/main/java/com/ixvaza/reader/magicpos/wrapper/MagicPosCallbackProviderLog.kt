/*
 * Logs a provider kind into a child log element. invoke opens a lower child on the given
 * LogElement and passes it to logProvider, which builds a message from a decoded text prefix
 * followed by the provider's name. decryptString produces the prefix: it maps the shared character
 * table through a method found by reflection, gets a key offset the same way, and then rebuilds
 * the characters from table lookups minus that offset. Reflected methods are stored in
 * ReflectionSupport.methodCache under fixed integer keys, so later calls can reuse them. The
 * companion counters are shared by every instance and rewritten on each call without any locking.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ProviderTypes
import support.ReflectionSupport
import java.lang.reflect.Method

/**
 * Instances are functions of LogElement, so one can be passed anywhere a (LogElement) -> Unit
 * callback is expected; provider may be null.
 */
internal class MagicPosCallbackProviderLog(private val provider: ProviderTypes.ProviderKind?) : (LogElement) -> Unit {

    override fun invoke(logElement: LogElement) {
        // The block runs with the child as receiver, and that child is captured so it can be
        // handed to logProvider.
        logElement.withLowerChild { val child = this
            logIndexA = (logIndexB + 119) % 128
            logProvider(child)
            logIndexA = (logIndexB + 53) % 128
        }
    }

    // Writes the decoded prefix followed by the provider name into the child log element.
    private fun logProvider(child: LogElement) {
        logIndexA = (logIndexB + 3) % 128
        // The property is copied into a local so that the null check and the later name read see
        // the same value.
        val kind = provider
        val providerName: String?
        if (kind != null) {
            // The parity of step picks the branch. For example, with logIndexA at 10, step is 93
            // and logIndexB becomes 93; because 93 is odd, execution falls through to the name
            // read below.
            val step = logIndexA + 83
            logIndexB = step % 128
            if (step % 2 == 0) {
                kind.name
                throw NullPointerException()
            }
            providerName = kind.name
        } else {
            // With no provider the name stays null, and StringBuilder.append of a null String
            // writes the text "null" after the prefix.
            logIndexB = (logIndexA + 91) % 128
            providerName = null
        }
        val builder = StringBuilder()
        // The shift keeps only bits 16 and above, so any fling velocity below 65536 gives 0 and
        // seed becomes 127.
        val seed = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val encoded = byteArrayOf()
        // This single slot receives the decoded String, and the cast when logging assumes
        // decryptString stored one there.
        val decoded = arrayOfNulls<Any>(1)
        decryptString(seed, encoded, null, null, decoded)
        child.log(builder.append((decoded[0] as String).intern()).append(providerName).toString())
        logIndexB = (logIndexA + 117) % 128
    }

    companion object {
        /**
         * This is the lookup table for decoding. It is mapped again on every decryptString call,
         * and the mapped copy is never written back here.
         */
        private var cipherChars: CharArray? = charArrayOf()
        private val keyBytes = byteArrayOf()
        /**
         * This value is passed to the method cached under -648424628, and that method's Int result
         * becomes the key subtracted from each decoded character.
         */
        private var keyOffset = -5208783
        /**
         * These flags choose the decode branch. useReversedPath is tested first, so it takes
         * priority over useDirectPath.
         */
        private var useDirectPath = true
        private var useReversedPath = true
        private const val seedLength = 158
        /**
         * These counters stay in the range 0 to 127 because every update takes the result modulo
         * 128.
         */
        private var nextIndexA = 0
        private var nextIndexB = 1
        private var logIndexA = 0
        private var logIndexB = 1

        // Decodes an obfuscated string using the static character table; the result is stored in result[0].
        private fun decryptString(
            seed: Int,
            buffer: ByteArray,
            secondaryBuffer: CharArray?,
            indices: IntArray?,
            result: Array<Any?>
        ) {
            // gen carries index and length for the loops below. Those loops never increment
            // gen.index themselves; they depend on advanceState moving it forward.
            val gen = DecodeState()
            var charBuffer = cipherChars
            if (charBuffer != null) {
                val step = nextIndexA + 71
                nextIndexB = step % 128
                val length = charBuffer.size
                val tempOuter = CharArray(length)
                var i = if (step % 2 == 0) 1 else 0
                while (i < length) {
                    val c = charBuffer[i]
                    val charValue: Char
                    try {
                        var method = ReflectionSupport.methodCache.get(398342046)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionSupport.loadClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 10,
                                74 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ExpandableListView.getPackedPositionType(0L) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(398342046, method)
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps anything the invoked method throws, so this rethrows
                        // the underlying cause when there is one and the caught throwable
                        // otherwise.
                        throw e.cause ?: e
                    }
                    tempOuter[i] = charValue
                    i++
                }
                // Only the local buffer is swapped for the mapped copy, which leaves cipherChars
                // unchanged for the next call.
                charBuffer = tempOuter
            }
            val keyOffsetLocal: Int
            try {
                var method = ReflectionSupport.methodCache.get(-648424628)
                if (method == null) {
                    val classIndex = 4 - Color.alpha(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val holder = ReflectionSupport.loadClass(
                        classIndex,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1434,
                        Color.red(0).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameStep = nameSeed
                    val names = arrayOfNulls<Any>(1)
                    // A zero seed, offset and length make decodeName return a one-byte name,
                    // because it writes length * 4 + 1 bytes.
                    decodeName(nameSeed.toInt(), nameStep, nameStep.toInt(), names)
                    method = holder.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache.put(-648424628, method)
                }
                keyOffsetLocal = (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useReversedPath) {
                nextIndexA = (nextIndexB + 61) % 128
                // The output has one character per input byte, and the input is read from its last
                // byte back to its first.
                gen.length = buffer.size
                val outReversed = CharArray(gen.length)
                gen.index = 0
                while (gen.index < gen.length) {
                    nextIndexB = (nextIndexA + 97) % 128
                    // Each signed byte plus seed gives the table index. For example, a byte of
                    // -100 with seed 127 reads entry 27; if that entry's code is 200 and the key
                    // is 50, the output character has code 150.
                    val tmp = charBuffer!![buffer[gen.length - 1 - gen.index] + seed]
                    outReversed[gen.index] = (tmp.code - keyOffsetLocal).toChar()
                    val uptime = SystemClock.uptimeMillis()
                    // This call is the only place where gen.index advances, so the loop ends only
                    // when the reflected helper moves the index up to gen.length.
                    advanceState(
                        gen,
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 3,
                        1489 - TextUtils.getOffsetBefore("", 0),
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    )
                }
                result[0] = String(outReversed)
                return
            }
            if (useDirectPath) {
                gen.length = secondaryBuffer!!.size
                val tempDirect = CharArray(gen.length)
                gen.index = 0
                while (gen.index < gen.length) {
                    val step = nextIndexB + 47
                    nextIndexA = step % 128
                    // Within this branch, a per-character parity of step picks the lookup. The
                    // even path reads secondaryBuffer from its end and subtracts seed to get the
                    // table index, then subtracts the key from the table character.
                    if (step % 2 != 0) {
                        val tmpIndex = secondaryBuffer[gen.length ushr gen.index].code ushr seed
                        val tmp = charBuffer!![tmpIndex]
                        tempDirect[gen.index] = (tmp.code ushr keyOffsetLocal).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        advanceState(
                            gen,
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1489,
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                        )
                    } else {
                        val tmpCode = secondaryBuffer[gen.length - 1 - gen.index].code - seed
                        tempDirect[gen.index] = (charBuffer!![tmpCode].code - keyOffsetLocal).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        advanceState(
                            gen,
                            TextUtils.lastIndexOf("", '0') + 5,
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1488,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        )
                    }
                }
                result[0] = String(tempDirect)
                return
            }
            // When neither flag is set, decoding reads an IntArray from its end. Each integer
            // minus seed gives the table index, and the key is subtracted from the result.
            val val2 = indices!!.size
            gen.length = val2
            val temp = CharArray(gen.length)
            gen.index = 0
            while (gen.index < gen.length) {
                val step = nextIndexB + 95
                nextIndexA = step % 128
                val index = if (step % 2 != 0) {
                    temp[gen.index] = ((charBuffer!![indices[gen.length / 0 - gen.index] / seed].code) - keyOffsetLocal).toChar()
                    gen.index
                } else {
                    temp[gen.index] = (((charBuffer!![indices[gen.length - 1 - gen.index] - seed].code) - keyOffsetLocal).toChar())
                    // Only this branch moves the index forward by one, since this loop does not
                    // call advanceState.
                    gen.index + 1
                }
                gen.index = index
            }
            result[0] = String(temp)
        }

        // Moves the decode state forward through a reflectively resolved helper.
        private fun advanceState(gen: DecodeState, classIndex: Int, classOffset: Int, classKey: Char) {
            try {
                // The helper is resolved once from the given class arguments and cached under
                // -1829869348. Its name comes from decodeName, and its two parameters are typed
                // Object.
                var method = ReflectionSupport.methodCache.get(-1829869348)
                if (method == null) {
                    val holder = ReflectionSupport.loadClass(classIndex, classOffset, classKey) as Class<*>
                    val nameSeed: Byte = 1
                    val nameStep = (nameSeed - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameStep, nameStep.toInt(), names)
                    method = holder.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionSupport.methodCache.put(-1829869348, method)
                }
                (method as Method).invoke(null, gen, gen)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the static key bytes; the result is stored in result[0].
        private fun decodeName(seedValue: Int, offset: Byte, length: Int, result: Array<Any?>) {
            // The starting key index depends on offset: it is 3 - 4 * offset, and it is
            // incremented before each read. The first byte is 101 - 2 * seedValue, and each later
            // byte adds the next key byte to the running total.
            var keyIndex = 3 - offset * 4
            val baseKey = keyBytes
            var currentKey = 101 - seedValue * 2
            val lastIndex = length * 4
            val resultBytes = ByteArray(lastIndex + 1)
            var position = 0
            while (true) {
                keyIndex++
                resultBytes[position] = currentKey.toByte()
                val nextPosition = position + 1
                if (position == lastIndex) {
                    // ISO-8859-1 turns each byte into the character with the same unsigned value,
                    // so bytes that have wrapped negative come out as codes 128 to 255.
                    result[0] = String(resultBytes, Charsets.ISO_8859_1)
                    return
                }
                // currentKey is an Int that keeps accumulating. Only its low 8 bits survive the
                // toByte conversion when it is stored.
                currentKey += baseKey[keyIndex]
                position = nextPosition
            }
        }
    }
}
