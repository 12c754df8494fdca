/*
 * Holds an enabled flag and one minimum-amount string for each card read mode, and renders itself
 * as text with labels built at runtime. getQpsMinAmount maps a read mode directly to one of the
 * three private fields. toString calls decodeValueString once per label, in a fixed order, and
 * appends each label before its field's value. decodeValueString turns a slice of decodeChars into
 * characters by calling helper methods found by reflection. Those helpers are cached in
 * MethodCache.cache and named through decodeMethodName.
 */
package com.ixvaza.payments.services.configuration.model

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeCursor
import support.MethodCache
import com.ixvaza.cps.model.model.transaction.CardReadMode as ReadMode
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy cover all four fields, including the private ones,
 * while toString is replaced below. Only these instance fields are serialized. The companion's
 * state belongs to no instance.
 */
data class QPSConfig(
    val enabled: Boolean,
    private val chip: String,
    private val nfc: String,
    private val swipe: String
): Serializable {


    /**
     * The when is an expression with no else branch, so it compiles only while it covers every
     * ReadMode case. Adding a read mode forces a change here. The stored string is returned as is,
     * so callers must parse it into an amount themselves.
     */
    fun getQpsMinAmount(mode: ReadMode): String {
        return  when (mode){
            ReadMode.Swipe -> swipe
            ReadMode.Chip -> chip
            ReadMode.Nfc -> nfc
        }
    }

    // The label texts are kept encoded and decoded at runtime.
    override fun toString(): String {
        // Output order is: label, enabled, label, chip, label, nfc, label, swipe, closing text.
        // Each label comes back through a one-element array that decodeValueString fills.
        val builder = StringBuilder()
        val enabledLabel = arrayOfNulls<Any>(1)
        decodeValueString(
            Color.green(0),
            TextUtils.indexOf("", "", 0, 0) + 18,
            AndroidCharacter.getMirror('0') + 53509,
            enabledLabel
        )
        // The cast is sound only because decodeValueString writes out[0] just before it returns
        // normally; any failure throws instead. intern() returns the pooled instance of the label
        // text.
        val withEnabled = builder.append((enabledLabel[0] as String).intern()).append(enabled)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val chipLabel = arrayOfNulls<Any>(1)
        decodeValueString(
            18 - Color.argb(0, 0, 0, 0),
            17 - elapsedRealtime.compareTo(0L),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 28037).toChar(),
            chipLabel
        )
        val withChip = withEnabled.append((chipLabel[0] as String).intern()).append(chip)
        val nfcLabel = arrayOfNulls<Any>(1)
        decodeValueString(
            (Process.myPid() shr 22) + 34,
            Gravity.getAbsoluteGravity(0, 0) + 23,
            Color.green(0).toChar(),
            nfcLabel
        )
        val withNfc = withChip.append((nfcLabel[0] as String).intern()).append(nfc)
        val swipeLabel = arrayOfNulls<Any>(1)
        decodeValueString(
            57 - TextUtils.indexOf("", "", 0, 0),
            TextUtils.lastIndexOf("", '0', 0) + 18,
            (29722 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            swipeLabel
        )
        val withSwipe = withNfc.append((swipeLabel[0] as String).intern()).append(swipe)
        // The nested if below maps length to its sign (-1, 0 or 1), so the second argument is 1
        // minus that sign.
        val length = PointF.length(0.0F, 0.0F)
        val closing = arrayOfNulls<Any>(1)
        decodeValueString(
            TextUtils.getCapsMode("", 0, 0) + 74,
            1 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
            (51893 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
            closing
        )
        return withSwipe.append((closing[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Difference table that decodeMethodName reads, one byte per output character after the
         * first.
         */
        private val encodedNames =
            byteArrayOf()
        private val decodeKey = 147
        private var stateIndex = 0
        private var stateStep = 1
        /**
         * Source characters for decodeValueString, indexed from the caller's offset.
         */
        private var decodeChars =
            charArrayOf()
        /**
         * Passed unchanged as the seed argument of every mixing call.
         */
        private var decodeSeed = 2714863092324139533L

        // Builds the name of a reflectively resolved helper method.
        private fun decodeMethodName(b: Byte, i: Int, b1: Byte, os: Array<Any?>) {
            // For example, b1 = 0 gives length 1: the loop writes the single byte (i + 66), hits
            // next == length and returns without reading the table. Each b step moves the start
            // position back by four table entries.
            var position = 4 - b * 4
            val length = b1 * 2 + 1
            val bs = encodedNames
            var value = i + 66
            val decoded = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == length) {
                    os[0] = String(
                        decoded, Charsets.ISO_8859_1
                    )
                    return
                }
                // Every later byte is the previous value minus the next table byte. toByte keeps
                // only the low 8 bits, so value may leave the byte range without error.
                val step = bs[position]
                position++
                index = next
                value = -step + value
            }
        }

        // Decodes a run of encoded characters through reflectively loaded helpers.
        private fun decodeValueString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // One mixed value per output character, filled in the first pass and converted in the
            // second.
            val ls = LongArray(length)
            cursor.index = 0
            stateIndex = (stateStep + 45) % 128
            var th: Throwable
            label_12@while (true) {
                // Once the first pass has mixed every position, the cursor is reset and a second
                // pass turns ls into characters.
                if (cursor.index >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    stateIndex = (stateStep + 111) % 128
                    while (true) {
                        if (cursor.index >= length) {
                            val result = String(chars)
                            stateStep = (stateIndex + 31) % 128
                            out[0] = result
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of each mixed Long.
                        chars[cursor.index] = ls[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            // On first use, the helper's class is loaded and its method resolved.
                            // The method is then cached under this key, so later calls skip the
                            // lookup.
                            var method: Any? = MethodCache.cache.get(-688781509)
                            if (method == null) {
                                val type = MethodCache.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 18,
                                    934 - TextUtils.indexOf("", '0'),
                                    Drawable.resolveOpacity(0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (v15: Throwable) {
                            th = v15
                            break@label_12
                        }
                    }
                }
                // position is captured before any helper runs. That way the mixed value lands in
                // the slot that was read, even though the advance helper changes cursor.index
                // afterwards.
                val position = cursor.index
                // offset plus the cursor index must stay inside decodeChars. An out-of-range read
                // throws here, outside the try blocks, and propagates directly.
                val encoded: Char = decodeChars[offset + cursor.index]
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = MethodCache.cache.get(-1345157123)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = MethodCache.loadClass(
                            54 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                            1048 - elapsedRealtimeNanos.compareTo(0L),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (v17: Throwable) {
                    th = v17
                    break@label_12
                }
                val index = cursor.index.toLong()
                val seed = decodeSeed
                val mixed: Long = try {
                    // The argument order must match the resolved signature of three longs followed
                    // by an int. key.code supplies the int.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = index
                    args[0] = charValue
                    var method: Any? = MethodCache.cache.get(755399885)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = MethodCache.loadClass(
                            4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            1621 - zoomControlsTimeout.compareTo(0L),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 2, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (v16: Throwable) {
                    th = v16
                    break@label_12
                }
                ls[position] = mixed
                // Nothing else here changes cursor.index, so this pass ends only if this helper
                // moves the cursor forward.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodCache.cache.get(-688781509)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = MethodCache.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 17,
                            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 935,
                            (packedPositionForChild.compareTo(0L) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                    // After a successful advance, control returns to the top of the loop. It
                    // reaches the break below only after a caught failure.
                    continue@label_12
                } catch (v14: Throwable) {
                    th = v14
                }
                break@label_12
            }
            // Method.invoke wraps an exception thrown by the helper in an
            // InvocationTargetException. Rethrowing its cause surfaces the helper's own exception.
            // A throwable with no cause is rethrown as is.
            val cause: Throwable? = th.cause
            if (cause != null) {
                throw cause
            }
            throw th
        }
    }


}
