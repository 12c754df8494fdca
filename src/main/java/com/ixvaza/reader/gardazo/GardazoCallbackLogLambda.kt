/*
 * Takes a LogElement, builds a string with a character-mixing routine, interns it and passes it to
 * the element's log method. invoke casts its argument and hands it to logTo, which prepares inputs
 * for decode and reads the result from a one-slot output array. decode gets its helper methods
 * from ReflectCache by fixed integer keys; on a miss it loads the class, builds the method name
 * with methodName and stores the Method for later calls. Companion fields hold the mixing keys set
 * by initKeys and the step counters that invoke, logTo and decode update on each call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.math.sign
import support.LambdaBase as ArityLambda
import kotlin.jvm.internal.Intrinsics
import support.ReflectCache
import support.RetryState
import kotlin.Unit

/**
 * Passes 1 to ArityLambda as the arity, matching the single parameter of Function1.
 */
internal class GardazoCallbackLogLambda : ArityLambda(1), Function1<Any?, Any?> {
    companion object {
        /**
         * These three keys are zero until initKeys runs; the companion init calls it before
         * INSTANCE exists, so decode always sees the assigned values.
         */
        private var longKey: Long = 0L
        private var charKey: Char = '\u0000'
        private var intKey: Int = 0
        /**
         * Byte table read by methodName; it is empty here.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int
        /**
         * Counters come in pairs: each update adds a constant to one field and stores the sum
         * modulo 128 in its partner, so stored values stay in 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeMirror: Int = 0
        private var stepCounter: Int = 0
        private var stepMirror: Int = 0

        /**
         * Shared instance, created in init only after the keys are set.
         */
        @JvmField
        val INSTANCE: GardazoCallbackLogLambda

        init {
            nameSeed = 65
            decodeCounter = 0
            decodeMirror = 1
            stepCounter = 0
            stepMirror = 1
            initKeys()
            INSTANCE = GardazoCallbackLogLambda()
            // With stepCounter at 0, step is 83 and stepMirror becomes 83 % 128 = 83.
            val step = stepCounter + 83
            stepMirror = step % 128
            val parity = step % 2
        }

        // Decodes an obfuscated string with helpers resolved and cached through reflection.
        private fun decode(
            c: Char,
            cs: CharArray,
            cs1: CharArray,
            i: Int,
            cs2: CharArray,
            os: Array<Any?>
        ) {
            val unused = 2 % 2
            // Holds the loop position and a current char; the same object is passed to every
            // reflected helper, so they can read and change it between steps.
            val state = RetryState()
            val length = cs.size
            val keyChars = CharArray(length)
            val length1 = cs1.size
            val tableChars = CharArray(length1)
            // Working copies are mutated below, so the caller's arrays stay unchanged.
            System.arraycopy(cs, 0, keyChars, 0, length)
            System.arraycopy(cs1, 0, tableChars, 0, length1)
            // Requires cs to have at least one element and cs1 at least three, or these writes
            // throw ArrayIndexOutOfBoundsException.
            keyChars[0] = (keyChars[0].code xor c.code).toChar()
            tableChars[2] = (tableChars[2].code + i.toChar().code).toChar()
            val length2 = cs2.size
            val result = CharArray(length2)
            state.position = 0
            // One output char is produced for each char of cs2, at the same index.
            while (state.position < length2) {
                val step = decodeCounter + 17
                decodeMirror = step % 128
                val parity = step % 2

                val firstIndex: Int
                val secondIndex: Int
                try {
                    val args1 = arrayOf<Any?>(state)
                    // On a cache miss the class is loaded from values built by platform calls, and
                    // the name comes from methodName; caching means each key is resolved by
                    // reflection only once.
                    var method1 = ReflectCache.methods.get(1264827685)
                    if (method1 == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val classId = elapsedRealtimeNanos.sign + 13
                        val classOffset = 971 - Drawable.resolveOpacity(0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectCache.loadClass(
                            classId, classOffset,
                            (uptimeMillis.sign - 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(seed, count, (count + 2).toByte(), nameOut)
                        method1 = loaded.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectCache.methods.put(1264827685, method1)
                    }
                    // Used below as an index into tableChars, so it must fall inside that array.
                    firstIndex = (method1 as Method).invoke(null, *args1) as Int

                    val args2 = arrayOf<Any?>(state)
                    var method2 = ReflectCache.methods.get(1116259111)
                    if (method2 == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classId = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39
                        val classOffset = 524 - Color.alpha(0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loaded = ReflectCache.loadClass(
                            classId, classOffset,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(seed, count, (count + 1).toByte(), nameOut)
                        method2 = loaded.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectCache.methods.put(1116259111, method2)
                    }
                    secondIndex = (method2 as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    // Rethrows the helper's own exception rather than the reflective wrapper; if
                    // there is no cause, the original throwable is rethrown.
                    throw e.cause ?: e
                }

                // The key char is picked by position modulo 4, for example position 5 reads
                // keyChars[1], so keyChars needs at least four entries once position reaches 3.
                val keyProduct = keyChars[state.position % 4].code * 32718
                val tableChar = tableChars[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyProduct
                    args[0] = state
                    var method = ReflectCache.methods.get(-1432081152)
                    if (method == null) {
                        val loaded = ReflectCache.loadClass(
                            23 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.indexOf("", "") + 307,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(seed, count, count, nameOut)
                        method = loaded.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        ReflectCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val secondProduct = keyChars[secondIndex].code * 32718
                val secondTableChar = tableChars[firstIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondTableChar.code
                    args[0] = secondProduct
                    var method = ReflectCache.methods.get(350408302)
                    if (method == null) {
                        val classId = Color.blue(0) + 33
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectCache.loadClass(
                            classId,
                            132 - zoomControlsTimeout.sign,
                            (Drawable.resolveOpacity(0, 0) + 18515).toChar()
                        ) as Class<*>)
                            .getMethod("", Int::class.java, Int::class.java)
                        ReflectCache.methods.put(350408302, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back into both arrays makes each later position depend on the results of
                // earlier ones.
                tableChars[secondIndex] = charValue
                keyChars[secondIndex] = state.current
                val position = state.position
                val encoded = cs2[state.position]
                // The output char is the updated key char xored with the encoded char and with
                // each of the three keys masked by the same constant; the Int and Char conversions
                // keep only the low bits of each term.
                result[position] = (keyChars[secondIndex].code.toLong()
                        xor encoded.code.toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            val decoded = String(result)
            val step = decodeCounter + 89
            decodeMirror = step % 128
            if (step % 2 == 0) {
                val trap = 95 / 0
                os[0] = decoded
                return
            }
            // The result goes out through os[0], which the caller reads after the call.
            os[0] = decoded
        }

        /**
         * Assigns fixed values, so calling it again leaves the keys unchanged.
         */
        @JvmStatic
        fun initKeys() {
            longKey = 8205551751029217665L
            intKey = -1171367551
            charKey = '\u3d83'
        }

        private fun logTo(element: LogElement) {
            val unused = 2 % 2
            // The parity of this sum picks the branch; for example, stepCounter 29 gives step 60,
            // so stepMirror becomes 60 and the first branch runs.
            val step = stepCounter + 31
            stepMirror = step % 128
            val parity = step % 2
            // Throws NullPointerException when element is null, before any decoding.
            Intrinsics.checkNotNullParameter(element, "")
            val decoded: Any?
            if (parity == 0) {
                // The two branches differ only in the start index passed to indexOf and in how i3
                // is derived from the fading edge length.
                val c = TextUtils.indexOf("", "", 1, 0).toChar()
                val cs = charArrayOf()
                val cs1 = charArrayOf()
                val i3 = ViewConfiguration.getFadingEdgeLength() + 85
                val cs2 = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(c, cs, cs1, i3, cs2, out)
                decoded = out[0]
            } else {
                val c = TextUtils.indexOf("", "", 0, 0).toChar()
                val cs = charArrayOf()
                val cs1 = charArrayOf()
                val i3 = ViewConfiguration.getFadingEdgeLength() shr 16
                val cs2 = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(c, cs, cs1, i3, cs2, out)
                decoded = out[0]
            }
            // intern returns the canonical pooled instance, so equal results share one String
            // object.
            element.log((decoded as String).intern())
        }

        // Builds a reflective method name from the name byte table.
        private fun methodName(seed: Byte, count: Byte, start: Byte, os: Array<Any?>) {
            // The output length is count * 4 + 1 bytes; the first byte comes from start, and each
            // further byte subtracts the next table entry from the running value.
            var index = 3 - seed * 2
            val bs = nameBytes
            var value = 116 - start * 3
            val last = count * 4
            val out = ByteArray(last + 1)
            var pos = -1
            if (bs == null) {
                value = -value + last
                pos = -1
            }
            // With count 0, as at every call site here, last is 0, so the loop writes one byte and
            // returns before reading bs.
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    os[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -bs[index] + value
            }
        }
    }

    override fun invoke(element: Any?): Any? {
        val unused = 2 % 2
        // Updates stepCounter from stepMirror on every call, which logTo then reads to choose its
        // branch.
        val step = stepMirror + 29
        stepCounter = step % 128
        val parity = step % 2
        // The cast throws NullPointerException for null and ClassCastException for any value that
        // is not a LogElement.
        logTo(element as LogElement)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val step2 = stepMirror + 63
        stepCounter = step2 % 128
        val parity2 = step2 % 2
        // Returns Unit as the Function1 result.
        return result
    }
}
