/*
 * Writes one log line for an EMV TLV: a decoded prefix string, the tag in hex, a decoded separator
 * string, then the value in hex. The fixed strings come from decodeString, which splits packed int
 * pairs into two halves and runs them through sixteen keyed rounds. The keys come from cachedIds,
 * with each word mapped through a static method found by reflection. buildLookupName supplies the
 * reflected method names from stringBytes. ReflectionCache.methods caches each reflected Method
 * under a fixed integer key, so a lookup happens once per key per process. The companion counters
 * are shared by all instances and are updated on every call without locking.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase as FunctionBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Takes its Tlv at construction; each call to invoke logs that same Tlv again.
 */
internal class EmvUpdateHeadTlvLogger(private val tlv: Tlv) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val i: Int = 2 % 2
        // perfIndex takes (perfCounter + 103) mod 128, for example 0 gives 103; the parity values
        // are computed but not read.
        val i2: Int = perfCounter + 103
        perfIndex = i2 % 128
        val i3: Int = i2 % 2
        // The argument must be a LogElement; anything else fails this cast with ClassCastException
        // before anything is logged.
        logTlv(p1 as LogElement)
        val terminated = Unit
        val i4: Int = perfCounter + 41
        perfIndex = i4 % 128
        val i5: Int = i4 % 2
        return terminated
    }

    private fun logTlv(element: LogElement) {
        val i: Int = 2 % 2
        // hexTag and valueHex are read once here, so the line reflects the Tlv's state at this
        // moment.
        val tag = tlv.hexTag
        val value = tlv.valueHex
        val sb = StringBuilder()
        // decodeString receives the wanted character count as its first argument, and the decoded
        // text is truncated to that length.
        val prefixLength: Int = 21 - TextUtils.getCapsMode("", 0, 0)
        val prefixData = intArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        // The decoded String is written into prefix[0], a one-slot array used as an out parameter.
        decodeString(prefixLength, prefixData, prefix)
        // intern() returns the pooled instance of the decoded text, so repeated calls reuse one
        // String object.
        val sb2 = sb.append((prefix[0] as String).intern()).append(tag)
        val separatorLength: Int = 1 - ImageFormat.getBitsPerPixel(0)
        val separatorData = intArrayOf(32452099, -835922324)
        val separator = arrayOfNulls<Any>(1)
        decodeString(separatorLength, separatorData, separator)
        // The final message is prefix + tag + separator + value, written as a single entry on the
        // given element.
        element.log(sb2.append((separator[0] as String).intern()).append(value).toString())
        // perfCounter becomes (perfIndex + 33) mod 128; with the initial perfIndex of 1 that is
        // 34, which is even.
        val i2: Int = perfIndex + 33
        perfCounter = i2 % 128
        // An odd sum makes logTlv throw NullPointerException, but only after the line above has
        // already been logged.
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val stringBytes: ByteArray? = byteArrayOf()
        private const val keyOffset = 7
        /**
         * stepCounter is only read; each loop sets stepIndex to (stepCounter + constant) mod 128.
         */
        private var stepCounter: Int = 0
        private var stepIndex: Int = 1
        private var perfCounter: Int = 0
        private var perfIndex: Int = 1
        /**
         * Source for both key arrays in decodeString; a null here would leave the key
         * uninitialised and fail at the !! below.
         */
        private var cachedIds: IntArray? = intArrayOf()

        // Decrypts an obfuscated string literal block by block with the transformed key.
        private fun decodeString(i: Int, intArray3: IntArray, theArray: Array<Any?>) {
            val i5: Int = 2 % 2
            val theIntLambda = CipherState()
            val charArray3 = CharArray(4)
            // Holds two chars per input int, because each int carries two 16-bit halves.
            val charArray21 = CharArray(intArray3.size * 2)

            // Each key word is replaced by the int returned from a static method, one reflective
            // call per word.
            var firstKey = cachedIds
            if (firstKey != null) {
                val size = firstKey.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val word = firstKey[index]
                    val mappedWord: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        // The Method is looked up once and stored under this key; later words and
                        // later calls reuse the cached instance.
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 5,
                                TextUtils.indexOf("", '0', 0) + 1613,
                                (65418 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>
                            val b = (keyOffset - 5).toByte()
                            val b1 = (b - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(b.toShort(), b1, (b1 + 1).toByte(), name)
                            // Looks up a public method by name taking one primitive int; a missing
                            // method throws NoSuchMethodException.
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        mappedWord = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps callee exceptions, so the cause is rethrown to surface
                        // the callee's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedWord
                }
                firstKey = mapped
            }
            // The key length is taken from the mapped first array; num is a separate buffer that
            // the block loop modifies.
            val keyLength = firstKey!!.size
            val num = IntArray(keyLength)
            // The same cachedIds words are mapped a second time, and this result is what is copied
            // into num.
            var secondKey = cachedIds
            if (secondKey != null) {
                val size = secondKey.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val step: Int = stepCounter + 19
                    stepIndex = step % 128
                    val parity: Int = step % 2
                    val word = secondKey[index]
                    val mappedWord: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                4 - Color.argb(0, 0, 0, 0),
                                View.combineMeasuredStates(0, 0) + 1612,
                                (65419 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val b = (keyOffset - 5).toByte()
                            val b1 = (b - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(b.toShort(), b1, (b1 + 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        mappedWord = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedWord
                }
                secondKey = mapped
            }
            // num receives a fresh copy, so changes made by reverseKey never reach cachedIds.
            System.arraycopy(secondKey!!, 0, num, 0, keyLength)
            theIntLambda.index = 0
            // Nothing in this method advances index after it is reset to 0, so progress depends on
            // the reflective call at the end of each pass changing it.
            while (theIntLambda.index < intArray3.size) {
                val num9: Int = stepCounter + 125
                stepIndex = num9 % 128
                val num9Parity: Int = num9 % 2
                charArray3[0] = (intArray3[theIntLambda.index] shr 16).toChar()
                charArray3[1] = intArray3[theIntLambda.index].toChar()
                charArray3[2] = (intArray3[theIntLambda.index + 1] shr 16).toChar()
                charArray3[3] = intArray3[theIntLambda.index + 1].toChar()
                theIntLambda.left = (charArray3[0].code shl 16) + charArray3[1].code
                theIntLambda.right = (charArray3[2].code shl 16) + charArray3[3].code
                // num goes through reverseKey once before and once after each block's rounds.
                CipherState.reverseKey(num)
                var num12 = 0
                // Each round XORs left with a key word, passes the result through roundFunction
                // and a reflected combiner, then rotates the two halves.
                while (num12 < 16) {
                    val num13: Int = stepCounter + 77
                    stepIndex = num13 % 128
                    // In the even case, adding 41 takes num12 past 16, so the loop ends after this
                    // one round.
                    if (num13 % 2 == 0) {
                        theIntLambda.left = theIntLambda.left xor num[num12]
                        val num4: Int = CipherState.roundFunction(theIntLambda.left)
                        val roundValue: Int
                        try {
                            // The combiner gets the state object three times plus the
                            // roundFunction output, and returns the new right half.
                            val theArray6 = arrayOf<Any?>(theIntLambda, num4, theIntLambda, theIntLambda)
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val cls9 = ReflectionCache.loadClass(
                                    4 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    1612 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65419).toChar()
                                ) as Class<*>
                                val dst9 = (keyOffset - 4).toByte()
                                val b19 = (dst9 - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(dst9.toShort(), b19, (b19 + 1).toByte(), name)
                                method = cls9.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            roundValue = (method as Method).invoke(null, *theArray6) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        theIntLambda.left = theIntLambda.right
                        theIntLambda.right = roundValue
                        num12 += 41
                        continue
                    }
                    // For odd counters, all sixteen rounds run, using key words num[0] through
                    // num[15].
                    theIntLambda.left = theIntLambda.left xor num[num12]
                    val num4: Int = CipherState.roundFunction(theIntLambda.left)
                    val roundValue: Int
                    try {
                        val theArray6 = arrayOf<Any?>(theIntLambda, num4, theIntLambda, theIntLambda)
                        var method: Any? = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val cls9 = ReflectionCache.loadClass(
                                4 - Color.red(0),
                                ExpandableListView.getPackedPositionChild(0L) + 1613,
                                (Process.getGidForName("") + 65420).toChar()
                            ) as Class<*>
                            val dst9 = (keyOffset - 4).toByte()
                            val b19 = (dst9 - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(dst9.toShort(), b19, (b19 + 1).toByte(), name)
                            method = cls9.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        roundValue = (method as Method).invoke(null, *theArray6) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    theIntLambda.left = theIntLambda.right
                    theIntLambda.right = roundValue
                    num12++
                }
                // Swaps the halves back after the last round, then whitens them with key words 16
                // and 17, so num must hold at least 18 words.
                val swapped: Int = theIntLambda.left
                theIntLambda.left = theIntLambda.right
                theIntLambda.right = swapped
                theIntLambda.right = theIntLambda.right xor num[16]
                theIntLambda.left = theIntLambda.left xor num[17]
                val num5: Int = theIntLambda.left
                val num6: Int = theIntLambda.right
                charArray3[0] = (theIntLambda.left ushr 16).toChar()
                charArray3[1] = theIntLambda.left.toChar()
                charArray3[2] = (theIntLambda.right ushr 16).toChar()
                charArray3[3] = theIntLambda.right.toChar()
                CipherState.reverseKey(num)
                // The block at position index fills output slots index*2 through index*2+3; for
                // example, index 0 writes slots 0 to 3.
                charArray21[theIntLambda.index * 2] = charArray3[0]
                charArray21[theIntLambda.index * 2 + 1] = charArray3[1]
                charArray21[theIntLambda.index * 2 + 2] = charArray3[2]
                charArray21[theIntLambda.index * 2 + 3] = charArray3[3]
                // This reflected call receives the state object twice and returns nothing used
                // here; it is the only step that can move index forward.
                try {
                    val theArray7 = arrayOf<Any?>(theIntLambda, theIntLambda)
                    var method: Any? = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val cls10 = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("") + 30,
                            View.combineMeasuredStates(0, 0) + 905,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>
                        val dst10: Byte = 0
                        val b20 = (dst10 - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(dst10.toShort(), b20, (b20 + 1).toByte(), name)
                        method = cls10.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *theArray7)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars become the result, and i must not exceed charArray21's size
            // or the String constructor throws.
            theArray[0] = String(charArray21, 0, i)
        }

        // Rebuilds the name of a reflectively called method from the offset table.
        private fun buildLookupName(
            realVal: Short,
            startByte: Byte,
            length: Byte,
            result: Array<Any?>,
        ) {
            // The first output byte is 117 minus realVal; each later byte adds the next signed
            // value from stringBytes to the running total.
            var hashcode: Int = 117 - realVal
            // The method produces length*2+1 bytes; for example, length 0 gives a single byte, and
            // the loop returns before reading stringBytes.
            val realLength: Int = length * 2 + 1
            val arr = stringBytes
            // j is pre-incremented before each read, so reading starts at stringBytes[startByte +
            // 5].
            var j: Int = startByte + 4
            val realBytes = ByteArray(realLength)
            var i: Int
            if (arr == null) {
                i = 0
                hashcode = j + realLength
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                // toByte keeps the low 8 bits of the running total, so the sum may wrap without
                // error.
                realBytes[i] = hashcode.toByte()
                if (next == realLength) {
                    // ISO-8859-1 maps each byte straight to one char, so the name has exactly
                    // realLength characters.
                    result[0] = String(realBytes, Charsets.ISO_8859_1)
                    return
                }
                j++
                val step: Byte = arr!![j]
                i = next
                hashcode += step
            }
        }
    }
}
