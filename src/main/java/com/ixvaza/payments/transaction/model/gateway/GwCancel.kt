/*
 * Holds the fields of a gateway cancel record as an immutable data class and renders them as text
 * in toString. Each field value is preceded by a label produced at call time by unscrambleText or
 * unscrambleWideText, and the output ends with one more label. Both decoders load static helper
 * methods by reflection through ReflectionRegistry and store them in its shared methodCache under
 * fixed integer keys, so only the first call of each kind pays for the class load and the method
 * lookup. buildLookupName supplies the helper method names, while seedA, seedB and keyBytes hold
 * the companion's key material.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.joda.time.DateTime
import support.CharCursor
import support.ReflectionRegistry
import support.WideCharCursor

data class GwCancel(
    val applicationKey: String,
    val billingInfo: GwBillingInfo?,
    val context: GwContext,
    val date: DateTime,
    val merchant: GwMerchant,
    val parentRefNumber: String,
    val paymentMethod: GwPaymentMethod?,
    val refNumber: String,
    val terminalId: String,
    val timeZone: String,
    val externalData: String?
) {
    /**
     * Appends eleven label and value pairs in the declared field order, then a closing label; it
     * replaces the text that a data class would normally generate.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        // Each decoder writes its string into slot 0 of a one-element array, and the next line
        // casts that slot to String.
        val beforeApplicationKey = arrayOfNulls<Any>(1)
        unscrambleText(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), beforeApplicationKey)
        // The decoded label is interned, so equal labels share one String instance across calls.
        builder.append((beforeApplicationKey[0] as String).intern()).append(applicationKey)

        val beforeBillingInfo = arrayOfNulls<Any>(1)
        unscrambleText(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), beforeBillingInfo)
        // billingInfo is nullable, and StringBuilder.append writes "null" for it in that case.
        builder.append((beforeBillingInfo[0] as String).intern()).append(billingInfo)

        // The sign of this result becomes -1, 0 or 1 and is added to 4703 to form the seed for the
        // wide decoder.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val beforeContext = arrayOfNulls<Any>(1)
        unscrambleWideText(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4703,
            charArrayOf(),
            beforeContext
        )
        builder.append((beforeContext[0] as String).intern()).append(context)

        val beforeDate = arrayOfNulls<Any>(1)
        unscrambleWideText(TextUtils.getOffsetBefore("", 0) + 29363, charArrayOf(), beforeDate)
        builder.append((beforeDate[0] as String).intern()).append(date)

        val beforeMerchant = arrayOfNulls<Any>(1)
        unscrambleText(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), beforeMerchant)
        builder.append((beforeMerchant[0] as String).intern()).append(merchant)

        val beforeParentRefNumber = arrayOfNulls<Any>(1)
        unscrambleWideText(16811 - Color.red(0), charArrayOf(), beforeParentRefNumber)
        builder.append((beforeParentRefNumber[0] as String).intern()).append(parentRefNumber)

        val beforePaymentMethod = arrayOfNulls<Any>(1)
        unscrambleText(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), beforePaymentMethod)
        // paymentMethod is nullable and is rendered as "null" when absent.
        builder.append((beforePaymentMethod[0] as String).intern()).append(paymentMethod)

        val beforeRefNumber = arrayOfNulls<Any>(1)
        unscrambleWideText(
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 36466,
            charArrayOf(),
            beforeRefNumber
        )
        builder.append((beforeRefNumber[0] as String).intern()).append(refNumber)

        val beforeTerminalId = arrayOfNulls<Any>(1)
        unscrambleWideText(50221 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), beforeTerminalId)
        builder.append((beforeTerminalId[0] as String).intern()).append(terminalId)

        val beforeTimeZone = arrayOfNulls<Any>(1)
        unscrambleText(-16777216 - Color.rgb(0, 0, 0), charArrayOf(), beforeTimeZone)
        builder.append((beforeTimeZone[0] as String).intern()).append(timeZone)

        val beforeExternalData = arrayOfNulls<Any>(1)
        unscrambleText(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), beforeExternalData)
        // externalData is nullable and is rendered as "null" when absent.
        builder.append((beforeExternalData[0] as String).intern()).append(externalData)

        val trailing = arrayOfNulls<Any>(1)
        unscrambleText(
            -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            charArrayOf(),
            trailing
        )
        // The closing label is appended last, so every field value sits between two labels.
        return builder.append((trailing[0] as String).intern()).toString()
    }

    companion object {
        // Decodes a scrambled text into out[0] using reflectively loaded helpers.
        private fun unscrambleText(seed: Int, chars: CharArray, out: Array<Any?>) {
            val cursor = CharCursor()
            // The transform is keyed with seedA XORed with a constant. Its first four output
            // characters act as a repeating key and are dropped from the final string.
            val result = CharCursor.transform(seedA xor 0x6B41B274E570C68DL, chars, seed)
            cursor.position = 4
            while (cursor.position < result.size) {
                // offset is the index counted from the first kept character, so position 4 gives
                // offset 0.
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // Each character from index 4 onward is XORed with the key character at position %
                // 4. Position 9, for example, uses result[1].
                val mixed = (result[cursor.position].code xor result[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = seedA
                // The reflected helper takes the mixed value, the offset and seedA as three longs
                // and returns the replacement character. The method is looked up once and then
                // read from the cache under key -1235113930.
                result[position] = try {
                    var method = ReflectionRegistry.methodCache[-1235113930]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            TextUtils.getOffsetAfter("", 0) + 1435,
                            (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // buildLookupName with step 0xb produces a one-character name whose code
                        // is 122, because 11*2+100 = 122.
                        buildLookupName(0, 0, 0xb, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.java,
                            Long::class.java,
                            Long::class.java
                        )
                        ReflectionRegistry.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so that the helper's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
                // Nothing else in this loop changes cursor.position, so the loop relies on this
                // call to move it forward.
                try {
                    var method = ReflectionRegistry.methodCache[234402381]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = 10 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val second = ImageFormat.getBitsPerPixel(0) + 175
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        method = (ReflectionRegistry.loadClass(
                            first,
                            second,
                            ((if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 724).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters. Everything after them is the decoded text.
            out[0] = String(result, 4, result.size - 4)
        }

        // Decodes a scrambled text of wide characters into out[0] using reflectively loaded helpers.
        private fun unscrambleWideText(seed: Int, chars: CharArray, out: Array<Any?>) {
            val cursor = WideCharCursor()
            // The seed is stored on the cursor, which is handed to every reflected helper in both
            // loops.
            cursor.key = seed
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                val current = chars[cursor.index]
                // Each input character code goes through a helper looked up under key -524510709
                // and comes back as a long.
                val value: Long = try {
                    var method = ReflectionRegistry.methodCache[-524510709]
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                            TextUtils.indexOf("", "", 0, 0) + 1439,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-524510709] = method
                    }
                    (method as Method).invoke(null, current.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's result is XORed with seedB, which is itself XORed with a constant
                // before use.
                values[index] = value xor (seedB xor 0x59298FE33E296EDFL)
                // This is the only call in the loop that can advance cursor.index. Its method is
                // cached under key -1484494165.
                try {
                    var method = ReflectionRegistry.methodCache[-1484494165]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionRegistry.loadClass(
                            4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            Drawable.resolveOpacity(0, 0) + 1600,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0, 1, name)
                        // The name built with step 1 has code 102 (1*2+100).
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass reuses cursor.index from 0 and shares cache key -1484494165 with the
            // first pass, so whichever pass runs first performs the lookup.
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // Each long is narrowed to Int and then to Char, keeping its low 16 bits. A value
                // of 0x10041 therefore becomes character 0x0041.
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionRegistry.methodCache[-1484494165]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionRegistry.loadClass(
                            4 - TextUtils.indexOf("", ""),
                            (android.os.Process.myPid() shr 22) + 1600,
                            (-1 - packedPositionForChild.compareTo(0L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input array skips both loops and yields an empty string.
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively looked-up method into out[0].
        private fun buildLookupName(length: Byte, start: Short, step: Short, out: Array<Any?>) {
            // The output holds length*4+1 bytes. With length 0, exactly one byte is written and
            // the loop returns before reading keyBytes.
            val last = length * 4
            val source = keyBytes
            // The first byte is step*2+100. Each later byte is the previous byte minus the next
            // source byte.
            var value = step * 2 + 100
            // sourceIndex starts at 3 - start*4 and is incremented before each use, so the first
            // source byte read is at index 4 - start*4.
            var sourceIndex = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                sourceIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the character with the same code, from 0 to
                    // 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source[sourceIndex]
            }
        }

        /**
         * Used directly as the helper key in unscrambleText, and also XORed with a constant to
         * seed CharCursor.transform.
         */
        private var seedA: Long = 6027534477130219567L

        /**
         * Combined with a constant and XORed into every value produced by unscrambleWideText.
         */
        private var seedB: Long = -4329673081806339345L

        /**
         * The source bytes that buildLookupName subtracts when it builds names longer than one
         * character.
         */
        private val keyBytes: ByteArray = byteArrayOf()
    }
}
