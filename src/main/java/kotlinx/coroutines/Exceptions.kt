/*
 * Creates CancellationException instances that carry a cause, and attaches suppressed throwables.
 * The cause is set by calling a Throwable method whose name is computed at run time by
 * decryptString. decryptString fills a char array from its inputs and passes each char through a
 * helper method that it finds by reflection and caches in ReflectionCache.methodCache. It can then
 * rotate and reverse the array, and it returns the result through a one-element array.
 * decodeMethodName builds the helper names from decodeTable, and rethrow lets any failure escape
 * without being wrapped.
 */
package kotlinx.coroutines

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import support.CharCursor
import support.PlatformBridge
import support.ReflectionCache

private val decodeTable: ByteArray = byteArrayOf()
private val decodeKey: Int = 162

/**
 * This value is passed as the second argument to the per-character helper in decryptString.
 * Because it is a var, changing it alters every name produced afterwards.
 */
private var mask: Int = 1640644184

/**
 * The exception is built from the message alone, and cause is attached afterwards through a
 * reflective call. Any failure is rethrown with its reflective wrapper removed, so callers see the
 * underlying error instead of an InvocationTargetException.
 */
internal fun CancellationException(message: String?, cause: Throwable?): CancellationException =
    /* ktlint-disable indent */
    CancellationException(message).apply {
        try {
            // The decryptString arguments come from platform calls with fixed inputs. For example,
            // zoomControlsTimeout is reduced to its sign, so i2 is 239, 240 or 241 when the
            // timeout is positive, zero or negative.
            val i = View.resolveSize(0, 0) + 2
            val i1 = 9 - KeyEvent.getDeadChar(0, 0)
            val cs = CharArray(0)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i2 = 240 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val os1 = arrayOfNulls<Any>(1)
            // The resulting name comes back in os1[0], not as a return value.
            decryptString(i, i1, false, cs, i2, os1)
            val name = os1[0] as String
            // This looks up a public Throwable method that takes one Throwable and invokes it on
            // the new exception with cause.
            Throwable::class.java.getMethod(name, Throwable::class.java).invoke(this, cause)
        } catch (e1: Throwable) {
            // unwrap the reflective wrapper and rethrow the original failure
            throw e1.cause ?: e1
        }
    }
/* ktlint-enable indent */

@Suppress("NOTHING_TO_INLINE")
internal inline fun Throwable.addSuppressedThrowable(other: Throwable) {
    // The identity check keeps an exception from being attached to itself. The actual attach is
    // delegated to PlatformBridge.current.
    if (this !== other) PlatformBridge.current.attachSuppressed(this, other)
}

/**
 * Each output char is cs[index] plus offset, replaced by a cached helper called with that char
 * code and mask. The loop body never increments bundle.index itself, so progress depends on the
 * second helper, which is invoked with bundle. Once index reaches length, the array is rotated
 * left when shift is positive, optionally reversed, and stored as a String in os[0].
 */
private fun decryptString(shift: Int, length: Int, reverse: Boolean, cs: CharArray, offset: Int, os: Array<Any?>) {
    try {
        val bundle = CharCursor()
        var cs1 = CharArray(length)
        var key: Int
        var e: Throwable? = null
        bundle.index = 0
        l1@ while (true) {
            // The loop ends here once all length chars have been produced.
            if (bundle.index >= length) {
                // This step rotates the array left by shift. With length 5, shift 2 and cs2 =
                // abcde, the first copy puts ab at positions 3 and 4, and the second puts cde at 0
                // to 2, giving cdeab. A shift larger than length makes arraycopy throw.
                if (shift > 0) {
                    bundle.shift = shift
                    val cs2 = CharArray(length)
                    java.lang.System.arraycopy(cs1, 0, cs2, 0, length)
                    java.lang.System.arraycopy(
                        cs2,
                        0,
                        cs1,
                        length - bundle.shift,
                        bundle.shift,
                    )
                    java.lang.System.arraycopy(
                        cs2,
                        bundle.shift,
                        cs1,
                        0,
                        length - bundle.shift,
                    )
                }
                // The reverse step fills cs2 from the end of cs1. As in the main loop, index
                // advances only through the helper.
                if (reverse) {
                    val cs2 = CharArray(length)
                    bundle.index = 0
                    while (bundle.index < length) {
                        cs2[bundle.index] = cs1[length - bundle.index - 1]
                        try {
                            val os1 = arrayOf<Any?>(bundle, bundle)
                            // Helper methods are cached under fixed int keys. The class load and
                            // name lookup therefore run only on the first cache miss for each key.
                            var o1 = ReflectionCache.methodCache.get(-1901586004)
                            if (o1 == null) {
                                val i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 39
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(
                                    i2,
                                    407 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b.toShort(), b1.toInt(), b1, os2)
                                o1 = owner.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(
                                    -1901586004,
                                    o1,
                                )
                            }
                            (o1 as Method).invoke(null, *os1)
                        } catch (e1: Throwable) {
                            // A helper failure is stored in e and leaves the labeled loop. This
                            // skips the normal return and reaches the rethrow below.
                            e = e1
                            break@l1
                        }
                    }
                    cs1 = cs2
                }
                os[0] = String(cs1)
                return
            }
            // The source char is shifted by offset. For example, offset 240 and a source code of
            // 10 give 250 before the helper transforms it.
            bundle.current = cs[bundle.index]
            cs1[bundle.index] = (offset + bundle.current.code).toChar()
            key = bundle.index
            val c1 = cs1[key]
            val key1 = mask
            var charValue: Char
            try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = key1
                os1[0] = c1.code
                var o1 = ReflectionCache.methodCache.get(-697320721)
                if (o1 == null) {
                    val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.loadClass(
                        i3,
                        303 + (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val os2 = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1.toInt(), (b1 + 1).toByte(), os2)
                    o1 = owner.getMethod(os2[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(
                        -697320721,
                        o1,
                    )
                }
                // The helper returns a boxed Char, which replaces the char just written.
                charValue = ((o1 as Method).invoke(null, *os1) as Char)
            } catch (e1: Throwable) {
                e = e1
                break@l1
            }
            cs1[key] = charValue
            try {
                val os1 = arrayOf<Any?>(bundle, bundle)
                var o1 = ReflectionCache.methodCache.get(-1901586004)
                if (o1 == null) {
                    val i3 = KeyEvent.getDeadChar(0, 0) + 39
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        i3,
                        407 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        View.getDefaultSize(0, 0).toChar(),
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val os2 = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1.toInt(), b1, os2)
                    o1 = owner.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(
                        -1901586004,
                        o1,
                    )
                }
                (o1 as Method).invoke(null, *os1)
                // Only a successful step continues the loop. Falling through to break means e was
                // set.
                continue@l1
            } catch (e1: Throwable) {
                e = e1
            }
            break
        }
        // Every path that reaches this point has assigned e. A wrapped cause is thrown in
        // preference to its wrapper.
        val cause = e!!.cause
        if (cause != null) {
            throw cause
        }
        throw e
    } catch (undeclared: Throwable) {
        throw rethrow(undeclared)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    // The cast is unchecked under erasure, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets callers write throw.
    throw thrown as T
}

/**
 * Produces a Latin-1 string of 1 - 4*s bytes. The first byte is 73 - b, and each later byte adds
 * the next decodeTable entry, starting at index 4 - 4*i. With s = 0 the result is a single byte
 * and the table is never read.
 */
private fun decodeMethodName(
    s: Short,
    i: Int,
    b: Byte,
    os: Array<Any?>,
) {
    var i1 = 73 - b
    val bs = decodeTable
    var i2 = 3 - i * 4
    val i3 = s * 4
    val bs1 = ByteArray(1 - i3)
    val i4 = 0 - i3
    var i5 = 0
    if (bs == null) {
        i1 = i4 + i1
    }
    while (true) {
        bs1[i5] = i1.toByte()
        i2++
        if (i5 == i4) {
            os[0] = String(bs1, Charsets.ISO_8859_1)
            return
        }
        i5++
        i1 += bs[i2]
    }
}
