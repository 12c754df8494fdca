/*
 * Turns a GwReversal into a Gson JsonObject, one property per reversal field, with each property
 * name rebuilt at run time by decodeTableString or decodeMaskedString. The reason enum is mapped
 * to a rebuilt string. Both decoders first map every char of a companion table through a static
 * method found by reflection and cached in MethodCache under a fixed int key. They then assemble
 * the output from the mapped table. decodeMemberName builds those methods' names, and
 * Values.Reason holds strings built once by decodeReasonValue.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.gson.addOptional
import com.ixvaza.others.dates.toIso8601String
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.Cursor
import support.Indexer
import support.MethodCache

import org.joda.time.DateTimeZone

class GwReversalJsonAdapter : JsonSerializer<GwReversal> {

    /**
     * Returns a new JsonObject on every call, left empty when reversal is null, and never reads
     * the type argument. When gson is null, every gson?.serialize result is null, and Gson's
     * JsonObject.add stores a null element as JsonNull.
     */
    override fun serialize(reversal: GwReversal?, type: Type?, gson: JsonSerializationContext?): JsonElement {
        val gwReversalToBeSerialized = JsonObject()
        reversal?.let {
            // Keys are not literals. Each one is rebuilt on every call and interned, so repeated
            // calls share one String instance per key.
            gwReversalToBeSerialized.addProperty(decodeMaskedString(intArrayOf(), false, byteArrayOf()).intern(), it.applicationKey)
            // The offset is an expression over an Android API call. decodeTableString adds it to
            // each byte index, so changing it changes which table entries form the key.
            gwReversalToBeSerialized.add(decodeTableString(byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null).intern(),
                    gson?.serialize(it.context))
            gwReversalToBeSerialized.addProperty(decodeTableString(byteArrayOf(), 127 - View.resolveSizeAndState(0, 0, 0), null, null).intern(),
                    it.date.toIso8601String(DateTimeZone.UTC))
            gwReversalToBeSerialized.add(decodeMaskedString(intArrayOf(), true, byteArrayOf(0, 0, 1, 1, 1, 1, 1, 0)).intern(),
                    gson?.serialize(it.merchant))
            gwReversalToBeSerialized.addProperty(decodeMaskedString(intArrayOf(), true, byteArrayOf()).intern(),
                    it.parentRefNumber)
            gwReversalToBeSerialized.addOptional(decodeTableString(byteArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 128, null, null).intern(), gson?.serialize(it.paymentMethod))

            // Reasons without a known value are left out
            val reasonValue = when (it.reason) {
                GwReversal.Reason.Timeout ->
                    decodeTableString(byteArrayOf(), 127 - KeyEvent.getDeadChar(0, 0), null, null)
                GwReversal.Reason.ProcessorTimeout ->
                    decodeMaskedString(intArrayOf(), false, byteArrayOf(0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1))
                GwReversal.Reason.InvalidResponse ->
                    decodeTableString(byteArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, null)
                GwReversal.Reason.ChipDecline ->
                    decodeTableString(byteArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 128, null, null)
                else -> null
            }
            if (reasonValue != null) {
                val reasonText = reasonValue.intern()
                gwReversalToBeSerialized.addProperty(decodeMaskedString(intArrayOf(), true, byteArrayOf(0, 0, 1, 0, 0, 0)).intern(),
                        reasonText)
            }

            // These are plain addProperty calls, so a null refNumber, terminalId or timeZone is
            // written by Gson as JsonNull rather than omitted.
            gwReversalToBeSerialized.addProperty(decodeTableString(byteArrayOf(), TextUtils.getCapsMode("", 0, 0) + 127, null, null).intern(),
                    it.refNumber)
            gwReversalToBeSerialized.addProperty(decodeTableString(byteArrayOf(), Color.green(0) + 127, null, null).intern(),
                    it.terminalId)
            gwReversalToBeSerialized.addProperty(decodeTableString(byteArrayOf(), View.combineMeasuredStates(0, 0) + 127, null, null).intern(),
                    it.timeZone)
            // The property is added only when reversalData is non-null. The lambda's it shadows
            // the outer reversal, so inside the block it is the reversal data.
            it.reversalData?.let { it ->
                val reversalDataElement = gson?.serialize(it)
                gwReversalToBeSerialized.add(decodeMaskedString(intArrayOf(), true, byteArrayOf(1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1)).intern(), reversalDataElement)
            }
        }
        return gwReversalToBeSerialized
    }

    /**
     * Holds the tables, flags and decoders that every serialize call shares. These are initialized
     * once, and the decoders also share reflected methods through MethodCache.
     */
    companion object {

        object Values {
            object Reason {
                @JvmField
                val Timeout: String = decodeReasonValue(KeyEvent.normalizeMetaState(0).toChar(), charArrayOf(), charArrayOf(),
                        -1124588764 - Color.alpha(0), charArrayOf()).intern()

                @JvmField
                val ProcessorTimeout: String = decodeReasonValue((KeyEvent.getDeadChar(0, 0) + 10985).toChar(), charArrayOf(), charArrayOf(),
                        479977604 + (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()

                @JvmField
                val InvalidResponse: String = decodeReasonValue((TextUtils.indexOf("", '0', 0, 0) + 14690).toChar(), charArrayOf(), charArrayOf(),
                        ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern()

                @JvmField
                val ChipDecline: String = decodeReasonValue(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), charArrayOf(), charArrayOf(),
                        KeyEvent.normalizeMetaState(0), charArrayOf()).intern()
            }
        }

        /**
         * Byte deltas that decodeMemberName adds, one per step, to its running character code.
         */
        private val memberNameBytes = byteArrayOf()
        private val maskedChars = charArrayOf()
        private val tableChars = charArrayOf()
        private val useCharIndices = true
        /**
         * Passed to the reflected seed method; the returned value is subtracted from every char
         * that decodeTableString produces.
         */
        private val tableSeed = -5209006
        /**
         * Because this is true, decodeTableString always takes the byte-index branch and returns
         * from it, so the char and int branches are never reached.
         */
        private val useByteIndices = true

        // Builds a string from a reversed index list into the character table.
        private fun decodeTableString(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // A new cursor and a new mapped copy of the table are made on every call; only the
            // reflected methods persist between calls.
            try {
                val cursor = Cursor()
                var table = tableChars
                val mappedTable = CharArray(table.size)
                for (i in table.indices) {
                    // A helper Method is looked up only while MethodCache has no entry for its
                    // key, then stored for every later use. A wrong entry under a key would
                    // therefore be reused everywhere.
                    var mapMethod = MethodCache.cache.get(398342046)
                    if (mapMethod == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // loadClass receives three values computed from Android API calls, and the
                        // static single-int method of the returned class is fetched.
                        mapMethod = (MethodCache.loadClass(11 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                74 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (31282 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.cache.put(398342046, mapMethod)
                    }
                    // A null receiver invokes a static method. A non-Char result makes the cast
                    // throw ClassCastException, which the catch passes on unchanged.
                    mappedTable[i] = (mapMethod as Method).invoke(null, table[i].code) as Char
                }
                table = mappedTable

                var seedMethod = MethodCache.cache.get(-648424628)
                if (seedMethod == null) {
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = MethodCache.loadClass(4 - KeyEvent.keyCodeFromString(""),
                            1436 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                            TextUtils.getTrimmedLength("").toChar()) as Class<*>
                    seedMethod = owner.getMethod(decodeMemberName(-1, 2, 0), Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-648424628, seedMethod)
                }
                val seedValue = (seedMethod as Method).invoke(null, tableSeed) as Int

                if (useByteIndices) {
                    cursor.length = bytes.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Bytes are read from the end. With two bytes and offset 10, decoded[0]
                        // takes table[bytes[1] + 10] and decoded[1] takes table[bytes[0] + 10],
                        // each minus seedValue. Because bytes are signed, a negative byte lowers
                        // the index.
                        decoded[cursor.index] = (table[bytes[cursor.length - 1 - cursor.index] + offset].code - seedValue).toChar()
                        // The loop has no direct increment. It ends only if the advance method,
                        // called with the cursor as both arguments, moves cursor.index up to
                        // cursor.length.
                        var advanceMethod = MethodCache.cache.get(-1829869348)
                        if (advanceMethod == null) {
                            val owner = MethodCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 4,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1490,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                            advanceMethod = owner.getMethod(decodeMemberName(-1, 0, 0), Any::class.java, Any::class.java)
                            MethodCache.cache.put(-1829869348, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(decoded)
                }
                if (useCharIndices) {
                    val indices = chars!!
                    cursor.length = indices.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (table[indices[cursor.length - 1 - cursor.index].code - offset].code - seedValue).toChar()
                        var advanceMethod = MethodCache.cache.get(-1829869348)
                        if (advanceMethod == null) {
                            val owner = MethodCache.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 4,
                                    1489 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    TextUtils.getTrimmedLength("").toChar()) as Class<*>
                            advanceMethod = owner.getMethod(decodeMemberName(-1, 0, 0), Any::class.java, Any::class.java)
                            MethodCache.cache.put(-1829869348, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(decoded)
                }
                val indices = ints!!
                cursor.length = indices.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table[indices[cursor.length - 1 - cursor.index] - offset].code - seedValue).toChar()
                    cursor.index++
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, and
                // rethrowing the cause hands callers that exception. Exceptions with no cause pass
                // through as they are.
                throw e.cause ?: e
            }
        }

        // Builds a string from a slice of the masked table, optionally chained, rotated, reversed and shifted.
        private fun decodeMaskedString(ints: IntArray, reverse: Boolean, flags: ByteArray?): String {
            val indexer = Indexer()
            // ints is read as four settings: slice start, slice length, code shift and left
            // rotation. It needs at least four entries, and start + length must fit the table or
            // arraycopy throws.
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            try {
                var source = maskedChars
                val mappedSource = CharArray(source.size)
                for (i in source.indices) {
                    var mapMethod = MethodCache.cache.get(-647888390)
                    if (mapMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = MethodCache.loadClass(4 - ExpandableListView.getPackedPositionType(0L),
                                1436 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()) as Class<*>
                        mapMethod = owner.getMethod(decodeMemberName(-1, 20, 0), Int::class.javaPrimitiveType)
                        MethodCache.cache.put(-647888390, mapMethod)
                    }
                    mappedSource[i] = (mapMethod as Method).invoke(null, source[i].code) as Char
                }
                source = mappedSource

                var result = CharArray(length)
                System.arraycopy(source, start, result, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    indexer.index = 0
                    var previous = '\u0000'
                    while (indexer.index < length) {
                        val position = indexer.index
                        val current = result[indexer.index]
                        if (flags[indexer.index].toInt() == 1) {
                            var combineMethod = MethodCache.cache.get(-2099486902)
                            if (combineMethod == null) {
                                val owner = MethodCache.loadClass(24 - Color.alpha(0), TextUtils.indexOf("", "", 0) + 1335,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar()) as Class<*>
                                combineMethod = owner.getMethod(decodeMemberName(-1, 19, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-2099486902, combineMethod)
                            }
                            decoded[position] = (combineMethod as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var combineMethod = MethodCache.cache.get(-195520454)
                            if (combineMethod == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                val owner = MethodCache.loadClass((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 4,
                                        TextUtils.indexOf("", "") + 1473, (Process.myPid() shr 22).toChar()) as Class<*>
                                combineMethod = owner.getMethod(decodeMemberName(-1, 22, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-195520454, combineMethod)
                            }
                            decoded[position] = (combineMethod as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // previous takes the decoded value, not the source char, so each output
                        // depends on the whole chain before it.
                        previous = decoded[indexer.index]
                        // As in decodeTableString, the loop ends only if this advance call moves
                        // indexer.index forward.
                        var advanceMethod = MethodCache.cache.get(470937585)
                        if (advanceMethod == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodCache.loadClass(Process.getGidForName("") + 5,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1489, Color.red(0).toChar()) as Class<*>
                            advanceMethod = owner.getMethod(decodeMemberName(-1, 21, 0), Any::class.java, Any::class.java)
                            MethodCache.cache.put(470937585, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, indexer, indexer)
                    }
                    result = decoded
                }
                // Rotates left by rotation. With length 5, rotation 2 and "abcde", the first two
                // chars move to the end, giving "cdeab"; a rotation above length makes split
                // negative and arraycopy throw.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // Reversal runs after rotation, and the shift runs after both; running these steps
                // in another order gives a different string.
                if (reverse) {
                    val reversed = CharArray(length)
                    indexer.index = 0
                    while (indexer.index < length) {
                        reversed[indexer.index] = result[length - indexer.index - 1]
                        indexer.index++
                    }
                    result = reversed
                }
                if (shift > 0) {
                    indexer.index = 0
                    while (indexer.index < length) {
                        // toChar keeps only the low 16 bits, so a code below shift wraps around.
                        result[indexer.index] = (result[indexer.index].code - shift).toChar()
                        indexer.index++
                    }
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeMemberName(base: Int, start: Int, size: Int): String {
            // Writes size * 2 + 1 bytes. The first is start + 99, and each later byte adds
            // memberNameBytes at the next position, starting at base + 5. With size 0 it returns
            // one byte and reads no table entry.
            var position = base + 4
            val length = size * 2
            var current = start + 99
            val result = ByteArray(length + 1)
            var i = 0
            while (true) {
                result[i] = current.toByte()
                val next = i + 1
                if (i == length) {
                    return latin1String(result)
                }
                position++
                current += memberNameBytes[position]
                i = next
            }
        }

        // Same as the String(byte[], int) constructor with a high byte of 0.
        private fun latin1String(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
