/*
 * Logs a card swipe result through a LogElement, using a message string that is rebuilt at runtime
 * rather than written as a literal. invoke, the Function1 entry point, calls logSwipe, which asks
 * decryptString for that string. decryptString turns each character of encodedChars into a number
 * through two reflectively found static methods, advances a shared IndexHolder through a third,
 * and then maps the numbers back to characters. Method names for those lookups come from
 * decodeName, and each resolved Method is put into MethodLookup.methodCache under a fixed integer
 * key, which is checked first on later calls. The companion counters are shared static state that
 * every call reads and advances.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.IndexHolder
import kotlin.jvm.internal.Intrinsics
import support.MethodLookup

/**
 * Wraps one ReadCardResult.Swipe so that it can be passed wherever a (LogElement) -> Unit callback
 * is expected; the swipe is captured at construction and is the same object logged on every
 * invocation.
 */
internal class SwipeLogAction(private val swipe: ReadCardResult.Swipe) : Function1<LogElement, Unit> {
    /**
     * Rebuilds the log message with decryptString and hands it, together with the captured swipe,
     * to element.logSensitive.
     */
    private fun logSwipe(element: LogElement) {
        val i = 2 % 2
        // Advances the shared counter pair; because of the modulo 128 the stored value stays in
        // 0..127, for example 0 + 25 gives 25.
        val i1 = addStateIndex + 25
        addStateToggle = i1 % 128
        val i2 = i1 % 2
        // Standard Kotlin null check, so a null element fails here with an exception before any
        // decoding or logging happens.
        Intrinsics.checkNotNullParameter(element, "")
        val i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 1
        val i4 = 6 - TextUtils.lastIndexOf("", '0', 0, 0)
        // The tag character becomes the fourth argument of the second reflective call for every
        // character, so a different tag yields different output characters.
        val c = (1489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        // Single-slot array used as an out parameter: decryptString writes its result into os[0],
        // and nothing is read from it before that.
        val os = arrayOfNulls<Any>(1)
        decryptString(i3, i4, c, os)
        // The decoded string is interned, so equal messages share one pooled String instance
        // before being passed to logSensitive along with the swipe.
        element.logSensitive((os[0] as String).intern(), swipe)
        val i5 = addStateToggle + 39
        addStateIndex = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Function1 entry point; it only updates the shared counters and delegates to logSwipe, so all
     * of the logging behaviour lives there.
     */
    override fun invoke(p1: LogElement) {
        val i = 2 % 2
        val i1 = addStateToggle + 71
        addStateIndex = i1 % 128
        val i2 = i1 % 2
        logSwipe(p1)
        if (i2 != 0) {
            val terminated = Unit
            throw NullPointerException()
        }
    }

    companion object {
        private val seed = 83

        /**
         * Passed unchanged as the third argument of the per-character transform method for every
         * position, next to the value and its index.
         */
        private val keySeed = -7575281615722107480L

        /**
         * Shared counters advanced by decryptString; each update is taken modulo 128, and the
         * parity of a derived value picks which branch the first loop runs.
         */
        private var stateIndex = 0
        private var stateToggle = 1

        // Decodes an obfuscated string from encodedChars through reflectively resolved helpers; result goes to os[0].
        private fun decryptString(offset: Int, length: Int, tag: Char, os: Array<Any?>) {
            // Any Throwable escaping the body, including unwrapped reflection causes, reaches the
            // outer catch and is rethrown through rethrow.
            try {
                val i2 = 2 % 2
                // Mutable index shared with the reflective step method; the loops read
                // fragment.index, but the increment happens inside the invoked method, which
                // receives this same holder twice.
                val fragment = IndexHolder()
                // Holds one transformed Long per output character; it is filled in the first pass
                // and converted to chars in the second.
                val ls = LongArray(length)
                fragment.index = 0
                val i3 = stateIndex + 81
                stateToggle = i3 % 128
                val i4 = i3 % 2
                // The loop condition depends only on fragment.index, and in this loop only the
                // reflective step call can change it, so termination relies on that call advancing
                // the index.
                loop@ while (fragment.index < length) {
                    val i5 = stateToggle + 105
                    stateIndex = i5 % 128
                    var e: Throwable
                    // The do-while(false) gives every failure one common exit: break@l2 skips to
                    // the cause-unwrapping code below, while success leaves via continue@loop.
                    l2@ do {
                        // The parity of i5 chooses the branch; on the first call stateToggle is 1,
                        // so i5 = 106, which is even, and the else branch runs.
                        if (i5 % 2 != 0) {
                            val i6 = fragment.index
                            val c1 = encodedChars[offset % fragment.index]
                            var longValue: Long
                            try {
                                val os1: Array<Any?> = arrayOf(c1.code)
                                // The Method is looked up and cached only when this key has no
                                // entry; otherwise the cached instance is reused without resolving
                                // the class again.
                                var o1: Any? = MethodLookup.methodCache.get(-1345157123)
                                if (o1 == null) {
                                    val validPerfMetric = MethodLookup.findClass(
                                        53 - ExpandableListView.getPackedPositionChild(0L),
                                        1046 - TextUtils.indexOf(
                                            "", '0', 0
                                        ), (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, (b1 + 1).toByte().toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        Integer.TYPE
                                    )
                                    MethodLookup.methodCache.put(-1345157123, o1 as Method)
                                }
                                // Invoked statically (null receiver) with the character code boxed
                                // as an Int; the result is cast to Long, so any other return type
                                // fails with a ClassCastException.
                                longValue = (o1 as Method).invoke(null, *os1) as Long
                            } catch (e1: Throwable) {
                                // Storing the throwable and breaking out leads to the shared
                                // handler, which prefers the cause because reflective invoke wraps
                                // target exceptions.
                                e = e1
                                break@l2
                            }
                            // The position is widened to Long to match the Long parameter types of
                            // the transform method found below.
                            val l = fragment.index.toLong()
                            val l1 = keySeed
                            var longValue1: Long
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = tag.code
                                os1[2] = l1
                                os1[1] = l
                                os1[0] = longValue
                                var o1: Any? = MethodLookup.methodCache.get(755399885)
                                if (o1 == null) {
                                    val validPerfMetric = MethodLookup.findClass(
                                        3 - TextUtils.indexOf("", '0', 0),
                                        AndroidCharacter.getMirror('0').code + 1572,
                                        TextUtils.indexOf(
                                            "",
                                            "",
                                            0,
                                            0
                                        ).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, (b1 + 2).toByte().toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        java.lang.Long.TYPE,
                                        java.lang.Long.TYPE,
                                        java.lang.Long.TYPE,
                                        Integer.TYPE
                                    )
                                    MethodLookup.methodCache.put(755399885, o1 as Method)
                                }
                                // Arguments go in the order value, index, keySeed, tag code,
                                // matching the getMethod signature of three longs followed by an
                                // int.
                                longValue1 = (o1 as Method).invoke(null, *os1) as Long
                            } catch (e1: Throwable) {
                                e = e1
                                break@l2
                            }
                            // i6 was captured before any reflective call, so the result lands at
                            // the position that was current when this character was read, even
                            // though the step call afterwards changes fragment.index.
                            ls[i6] = longValue1
                            try {
                                // The same IndexHolder is passed as both arguments of the step
                                // method; the shown code never increments the index itself.
                                val os1: Array<Any?> = arrayOf(fragment, fragment)
                                var o1: Any? = MethodLookup.methodCache.get(-688781509)
                                if (o1 == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val validPerfMetric = MethodLookup.findClass(
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17,
                                        935 - ExpandableListView.getPackedPositionType(0L),
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, b1.toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    MethodLookup.methodCache.put(-688781509, o1 as Method)
                                }
                                (o1 as Method).invoke(null, *os1)
                                // Success path: continuing the outer loop skips the error handling
                                // that follows the do-while.
                                continue@loop
                            } catch (e1: Throwable) {
                                e = e1
                            }
                        } else {
                            val i6 = fragment.index
                            // Reads the source character at offset plus the current position, so
                            // positions 0..length-1 map to
                            // encodedChars[offset]..encodedChars[offset + length - 1].
                            val c1 = encodedChars[offset + fragment.index]
                            var longValue: Long
                            try {
                                val os1: Array<Any?> = arrayOf(c1.code)
                                var o1: Any? = MethodLookup.methodCache.get(-1345157123)
                                if (o1 == null) {
                                    val validPerfMetric = MethodLookup.findClass(
                                        TextUtils.indexOf(
                                            "", ""
                                        ) + 54, 1047 + (android.os.Process.myTid() shr 22),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, (b1 + 1).toByte().toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        Integer.TYPE
                                    )
                                    MethodLookup.methodCache.put(-1345157123, o1 as Method)
                                }
                                longValue = (o1 as Method).invoke(null, *os1) as Long
                            } catch (e1: Throwable) {
                                e = e1
                                break@l2
                            }
                            val l = fragment.index.toLong()
                            val l1 = keySeed
                            var longValue1: Long
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = tag.code
                                os1[2] = l1
                                os1[1] = l
                                os1[0] = longValue
                                var o1: Any? = MethodLookup.methodCache.get(755399885)
                                if (o1 == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val validPerfMetric = MethodLookup.findClass(
                                        3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                        1620 - View.MeasureSpec.getMode(0),
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, (b1 + 2).toByte().toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        java.lang.Long.TYPE,
                                        java.lang.Long.TYPE,
                                        java.lang.Long.TYPE,
                                        Integer.TYPE
                                    )
                                    MethodLookup.methodCache.put(755399885, o1 as Method)
                                }
                                longValue1 = (o1 as Method).invoke(null, *os1) as Long
                            } catch (e1: Throwable) {
                                e = e1
                                break@l2
                            }
                            ls[i6] = longValue1
                            try {
                                val os1: Array<Any?> = arrayOf(fragment, fragment)
                                var o1: Any? = MethodLookup.methodCache.get(-688781509)
                                if (o1 == null) {
                                    val length = PointF.length(0.0f, 0.0f)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val validPerfMetric = MethodLookup.findClass(
                                        17 - TextUtils.getTrimmedLength(""),
                                        935 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1, b1.toInt(), os2)
                                    o1 = validPerfMetric.getMethod(
                                        os2[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    MethodLookup.methodCache.put(-688781509, o1 as Method)
                                }
                                (o1 as Method).invoke(null, *os1)
                                continue@loop
                            } catch (e1: Throwable) {
                                e = e1
                            }
                        }
                    } while (false)
                    // Reflective failures usually arrive wrapped, so the underlying cause is
                    // thrown when there is one; otherwise the throwable itself is thrown.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Second pass: fragment.index is reset to 0 and stepped through the same
                // reflective method to copy every stored Long into a char.
                val cs = CharArray(length)
                fragment.index = 0
                while (fragment.index < length) {
                    // Narrowing Long to Int to Char keeps only the low 16 bits, so a stored value
                    // of 0x10041 becomes the same char as 0x41.
                    cs[fragment.index] = ls[fragment.index].toInt().toChar()
                    try {
                        val os1: Array<Any?> = arrayOf(fragment, fragment)
                        var o1: Any? = MethodLookup.methodCache.get(-688781509)
                        if (o1 == null) {
                            val validPerfMetric = MethodLookup.findClass(
                                65 - AndroidCharacter.getMirror('0').code,
                                ExpandableListView.getPackedPositionChild(0L) + 936,
                                (48 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val os2 = arrayOfNulls<Any>(1)
                            decodeName(b, b1, b1.toInt(), os2)
                            o1 = validPerfMetric.getMethod(
                                os2[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodLookup.methodCache.put(-688781509, o1 as Method)
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        // Same unwrapping as in the first pass, so callers see the exception
                        // thrown inside the step method rather than the reflection wrapper.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The String is created only after both passes finish, so a failure in either pass
                // leaves os[0] unset.
                val s = String(cs)
                val i5 = stateToggle + 67
                stateIndex = i5 % 128
                val i6 = i5 % 2
                // The result is returned through os[0]; logSwipe casts that slot to String.
                os[0] = s
            } catch (undeclared: Throwable) {
                // rethrow throws its argument itself, so the throw written here is never reached;
                // it only satisfies the compiler's need for an expression of type Throwable.
                throw rethrow(undeclared)
            }
        }

        private var addStateIndex = 0
        private var addStateToggle = 1

        // Builds a reflective method name from encodedData; result goes to os[0].
        private fun decodeName(b: Byte, b1: Byte, i: Int, os: Array<Any?>) {
            // i1 is the read position in encodedData and i2 the running byte value; every later
            // byte is the previous value plus the next encodedData byte.
            var i1 = b1 * 2 + 4
            var i2 = i + 66
            val i3 = b * 4
            val bs = encodedData
            // The output has b * 4 + 1 bytes; every call in this class passes b = 0, so the loop
            // below stops after storing the first byte and never reads encodedData.
            val bs1 = ByteArray(i3 + 1)
            var i4 = -1
            if (bs == null) {
                var i5 = i1
                i5++
                i4 = -1
                i2 = i1 + i2
                i1 = i5
            }
            // Stores the current running value, then stops once the last index is filled;
            // otherwise it adds the next source byte and moves on.
            while (true) {
                i4++
                bs1[i4] = i2.toByte()
                if (i4 == i3) {
                    // ISO-8859-1 maps every byte to exactly one char, so the name has one
                    // character per computed byte.
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    break
                }
                // Source bytes are signed, so a negative byte lowers the running value; toByte
                // keeps only the low 8 bits of the sum.
                val b2 = bs[i1]
                i1++
                i2 = b2 + i2
            }
        }

        /**
         * Delta table read by decodeName; position i1 advances by one for every output byte after
         * the first.
         */
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * Source characters for decryptString, read starting at the caller's offset; it is a var,
         * so whatever is assigned here is what every later call reads.
         */
        private var encodedChars: CharArray = charArrayOf()

        /**
         * Never returns normally, because it throws the given Throwable as is; the
         * RuntimeException return type only allows callers to write throw rethrow(e).
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
