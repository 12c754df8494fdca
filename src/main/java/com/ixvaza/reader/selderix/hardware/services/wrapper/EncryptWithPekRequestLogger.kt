/*
 * Writes the outData, outDataLen, outKsn and outKsnLen fields of a PinPad.EncryptWithPekRequest
 * into a LogElement, each under a label string built at run time by decodeChars. invoke opens a
 * lower child of the element, and for each field it first builds the label into a one-slot array
 * and then passes the label and the value to logSensitive. Byte arrays become hex text through
 * ByteUtil, and the length lists are copied into ArrayList<Int>, with null left as null.
 * decodeChars looks up three helper methods by reflection and keeps them in
 * ReflectionSupport.methodCache, so only a cache miss pays for the lookup. decodeBytes supplies
 * the names of those methods.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.conversion.ByteUtil
import com.ixvaza.reader.selderix.hardware.services.PinPad

import java.lang.reflect.Method


import support.IndexHolder
import support.ReflectionSupport

/**
 * Implements Function1 so that an instance can be passed wherever a (LogElement) -> Unit block is
 * expected.
 */
internal class EncryptWithPekRequestLogger(private val request: PinPad.EncryptWithPekRequest) :
    Function1<LogElement, Unit> {
    /**
     * All four entries are written inside one withLowerChild block, in the order outData,
     * outDataLen, outKsn, outKsnLen.
     */
    override fun invoke(p1: LogElement) {
        p1.withLowerChild {
            // Only the sign of this value is used, mapped to -1, 0 or 1 and added to 50910 to form
            // the key char for decodeChars.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // decodeChars returns Unit, so its result comes back through this one-slot array and
            // is then cast to String and interned.
            val outDataKey = arrayOfNulls<Any>(1)
            decodeChars(
                Color.green(0),
                8 - (ViewConfiguration.getTapTimeout() shr 16),
                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 50910).toChar(),
                outDataKey
            )
            logSensitive(
                (outDataKey[0] as String).intern(),
                ByteUtil.bytes2HexString(request.outData)
            )
            // A null outDataLen stays null through ?.let. Otherwise each element is copied in
            // order into an ArrayList presized to list.size.
            val arrayList = request.outDataLen?.let { list ->
                var index = 0
                val values = ArrayList<Int>(list.size)
                val size = list.size
                while (index < size) {
                    values.add(list[index])
                    index++
                }
                values
            }
            // The sign of the maximum volume plus 7 gives the table offset for this label.
            val maxVolume = AudioTrack.getMaxVolume()
            val outDataLenKey = arrayOfNulls<Any>(1)
            decodeChars(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7,
                Color.green(0) + 11,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                outDataLenKey
            )
            logSensitive(
                (outDataLenKey[0] as String).intern(),
                arrayList
            )
            val outKsnKey = arrayOfNulls<Any>(1)
            // As with the other labels, offset, length and key are computed from platform calls
            // rather than written as literals.
            decodeChars(
                67 - AndroidCharacter.getMirror('0').code,
                KeyEvent.getModifierMetaStateMask().toByte() + 8,
                KeyEvent.keyCodeFromString("").toChar(),
                outKsnKey
            )
            logSensitive(
                (outKsnKey[0] as String).intern(),
                ByteUtil.bytes2HexString(request.outKsn)
            )
            // Same copy as for outDataLen: a null outKsnLen reaches logSensitive as null.
            val arrayList2 = request.outKsnLen?.let { list ->
                var index = 0
                val values = ArrayList<Int>(list.size)
                val size = list.size
                while (index < size) {
                    values.add(list[index])
                    index++
                }
                values
            }
            // The sign of this length and the sign of the uptime below set the length and key char
            // for the last label.
            val pointLength = PointF.length(0.0f, 0.0f)
            val uptimeMillis = SystemClock.uptimeMillis()
            val outKsnLenKey = arrayOfNulls<Any>(1)
            decodeChars(
                25 - TextUtils.indexOf("", '0'),
                10 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                outKsnLenKey
            )
            logSensitive(
                (outKsnLenKey[0] as String).intern(),
                arrayList2
            )
        }
    }

    companion object {
        /**
         * Passed to decodeBytes as its keyData table.
         */
        private val emptyKeyData: ByteArray = byteArrayOf()

        /**
         * decodeChars reads this table at offset + index for each character it produces.
         */
        private val encodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument to the per-character mixing helper.
         */
        private const val charKey: Long = -4106542354668113093L

        // Decodes a string of the given length from the encoded character table, using reflectively resolved helpers.
        private fun decodeChars(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // holder.index is the loop counter. Nothing in this loop changes it except the
            // reflective call cached under -688781509, which receives holder as both of its
            // arguments.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // The index is captured before the helper calls, because the third call can change
                // holder.index before the result is stored.
                val position = holder.index
                val encoded = encodedChars[offset + holder.index]
                val expanded: Long
                try {
                    // On a cache miss, the class comes from findClass, the name comes from
                    // decodeBytes, and getMethod binds a single int parameter. The method is then
                    // cached so later characters skip the lookup.
                    var method = ReflectionSupport.methodCache.get(-1345157123)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionSupport.findClass(
                            54 - Drawable.resolveOpacity(0, 0),
                            1048 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(-1345157123, method)
                    }
                    // A null receiver means a static method. It takes the character code and must
                    // return a Long.
                    expanded = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException. Rethrowing the
                    // cause surfaces the underlying error, or the throwable itself when it has no
                    // cause.
                    throw e.cause ?: e
                }
                val mixed: Long
                try {
                    var method = ReflectionSupport.methodCache.get(755399885)
                    if (method == null) {
                        val type = ReflectionSupport.findClass(
                            4 - TextUtils.indexOf("", ""),
                            ImageFormat.getBitsPerPixel(0) + 1621,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 2, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache.put(755399885, method)
                    }
                    // The mixing helper gets the expanded value, the current index as a Long,
                    // charKey and the key char's code. Its Long result is what ends up in values.
                    mixed = (method as Method).invoke(null, expanded, holder.index.toLong(), charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    // This cache key is shared with the second loop, so whichever loop runs first
                    // fills it for the other.
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionSupport.findClass(
                            17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            935 - (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1),
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each Long is narrowed with toInt and then toChar, keeping the low 16
            // bits. For example, 0x10041 becomes the char 0x0041.
            val chars = CharArray(length)
            // The reset is required because the first loop leaves holder.index at length.
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionSupport.findClass(
                            17 - View.getDefaultSize(0, 0),
                            View.resolveSizeAndState(0, 0, 0) + 935,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The assembled characters become the label that the caller reads from out[0].
            out[0] = String(chars)
        }

        // Builds a method name from the seeds and the key data table.
        private fun decodeBytes(indexSeed: Byte, sizeSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            val keyData = emptyKeyData
            // Starting state is index 4 - indexSeed*3, value valueSeed + 66 and size 1 -
            // sizeSeed*2. Every call here passes 0 for both seeds, so index is 4 and size is 1.
            var index = 4 - indexSeed * 3
            var value = valueSeed + 66
            val size = 1 - sizeSeed * 2
            val result = ByteArray(size)
            var count = 0
            if (keyData == null) {
                index++
                value += -size
            }
            // Each round stores the low byte of value and returns once count reaches size.
            // Otherwise it subtracts keyData[index] from value and moves on. With size 1, the
            // string is just one character whose code is valueSeed + 66, and keyData is never
            // read.
            while (true) {
                result[count] = value.toByte()
                if (++count == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = keyData[index]
                index++
                value += -step
            }
        }
    }
}
