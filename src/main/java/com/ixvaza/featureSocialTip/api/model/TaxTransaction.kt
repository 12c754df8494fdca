/*
 * Holds a transaction's tax breakdown: its detail entries, total amount and two display flags. It
 * gives that data a text form. toString builds the text from five label strings, each produced by
 * the companion's decode, placed between the four property values in declaration order. decode
 * derives each label's length and characters from the companion's stored arrays and keys. It calls
 * helper methods that it looks up by reflection through ClassCache and keeps in
 * ClassCache.methodCache under fixed integer keys, and decodeMethodName supplies those helpers'
 * names. The companion's arrays and keys are shared by every instance and every call, and results
 * come back through a one-element array, not a return value.
 */
package com.ixvaza.featureSocialTip.api.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.ClassCache
import support.DecodeState
import java.lang.reflect.Method

/**
 * equals, hashCode, copy and componentN come from the data class; only toString is overridden
 * below.
 */
data class TaxTransaction(
    val taxes: List<TaxTransactionDetail>,
    val totalTaxAmount: Double,
    val displayDetail: Boolean,
    val includeOnPayment: Boolean
) {
    /**
     * State here is shared by all instances; decode only reads these fields, it never reassigns
     * them.
     */
    companion object {
        /**
         * Character source used only when encryptedBytes is null; the reads at the length and loop
         * steps dereference it with !!.
         */
        private var encryptedShorts: ShortArray? = null
        /**
         * Read only by decodeMethodName, where each byte is added to a running value to give the
         * next name byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used, to form the first decodeMethodName argument when
         * resolving the length helper.
         */
        private val nameSeed = 250

        /**
         * Used only after XOR with the 64-bit constant and truncation to Int; it shifts where
         * reading in the data arrays starts.
         */
        private var indexKey = -1240097662

        /**
         * Passed to the length helper and, transformed like indexKey, added to a stored length
         * value.
         */
        private var valueKey = 269037545

        /**
         * Its being non-null selects the byte path over encryptedShorts, both for the length and
         * for each character.
         */
        private var encryptedBytes: ByteArray? = ByteArray(0)

        /**
         * Passed unchanged to the third helper together with the DecodeState and builder.
         */
        private var stateKey = -1663848547

        // Rebuilds an encoded string through reflectively loaded helpers and stores it in out[0].
        private fun decode(keyDelta: Short, seed: Int, stateSeed: Int, mask: Byte, dataIndex: Int, out: Array<Any?>) {
            // Carries index, current, previous and counter between the third helper call and the
            // character loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = valueKey
            var length: Int
            try {
                var method: Any? = ClassCache.methodCache.get(-1932739849)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = ClassCache.loadClass(
                        5 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                        Drawable.resolveOpacity(0, 0) + 1636,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30707).toChar()
                    ) as Class<*>
                    val first = (nameSeed and 7).toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassCache.methodCache.put(-1932739849, method)
                }
                // The invoke receiver is null, so the helper is static; it maps seed and valueKey
                // to a length, and -1 means the length must be read from stored data.
                length = (method as Method).invoke(null, seed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the helper, so the cause is rethrown
                // when present, letting callers see the helper's own exception.
                throw e.cause ?: e
            }

            // fromBytes is 0 or 1 and is later added to the start index, so the byte path starts
            // one element higher.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // Each byte is passed through the second helper into a new array, so `data` is
                // non-null exactly when encryptedBytes is.
                var data = encryptedBytes
                if (data != null) {
                    val size = data.size
                    val converted = ByteArray(size)
                    for (index in 0 until size) {
                        val value = data[index]
                        val result: Byte
                        try {
                            var method: Any? = ClassCache.methodCache.get(-553899606)
                            if (method == null) {
                                val type = ClassCache.loadClass(
                                    20 - KeyEvent.keyCodeFromString(""),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1303,
                                    (50759 - MotionEvent.axisFromString("")).toChar()
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassCache.methodCache.put(-553899606, method)
                            }
                            result = (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = result
                    }
                    data = converted
                }
                // Only the byte path reaches this branch when encryptedBytes is non-null;
                // otherwise the length comes from encryptedShorts.
                if (data != null) {
                    val source = encryptedBytes
                    val positionKey = indexKey
                    val position: Int
                    try {
                        var method: Any? = ClassCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val type = ClassCache.loadClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                ExpandableListView.getPackedPositionType(0L) + 1636,
                                (30706 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val first = (nameSeed and 7).toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassCache.methodCache.put(-1932739849, method)
                        }
                        // The first helper now maps dataIndex and indexKey to the array position
                        // holding the length.
                        position = (method as Method).invoke(null, dataIndex, positionKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is truncated to a byte, so the length is in -128..127; zero or
                    // negative yields an empty result.
                    length = ((source!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (valueKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // The short path indexes directly at dataIndex plus the transformed indexKey,
                    // and truncation to Short bounds the length.
                    length = ((encryptedShorts!![dataIndex + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                            (valueKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }

            // With a non-positive length, nothing is appended and the builder's empty content is
            // written out.
            if (length > 0) {
                // Reading walks downward from here. For example, with length 4, fromBytes 0 and
                // transformed indexKey k, the loop reads dataIndex+k+2, +1, then +0, which is one
                // element for each character after the first.
                state.index = dataIndex + length - 2 + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt() + fromBytes
                val stateKeyValue = stateKey
                val target: Any?
                try {
                    var method: Any? = ClassCache.methodCache.get(1461278001)
                    if (method == null) {
                        val first = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val second = Color.argb(0, 0, 0, 0) + 989
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ClassCache.loadClass(
                            first,
                            second,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val nameStart = 1.toByte()
                        val nameOffset = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toShort(), nameOffset.toShort(), nameOffset.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassCache.methodCache.put(1461278001, method)
                    }
                    // The third helper gets the state, stateSeed, stateKey and builder; its result
                    // is cast back to StringBuilder, and state.current as left after the call
                    // becomes the first character.
                    target = (method as Method).invoke(null, state, stateSeed, stateKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current

                // Only whether the copy exists matters below: fromByteData is 1 exactly when
                // encryptedBytes is non-null.
                var data = encryptedBytes
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (data[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    data = decoded
                }
                val fromByteData = if (data != null) 1 else 0
                state.counter = 1
                // Each later character is the previous char code plus ((element XOR constant, plus
                // keyDelta, truncated) XOR mask). For example, previous 97 and a step of 1 give
                // 98, so characters form a chain of differences from the first.
                while (state.counter < length) {
                    if (fromByteData != 0) {
                        val value = (encryptedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + keyDelta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + keyDelta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // out[0] is always assigned, so callers can cast it to String without a null check.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively called helper method and stores it in out[0].
        private fun decodeMethodName(base: Short, offset: Short, length: Int, out: Array<Any?>) {
            // The first byte is 106 minus base; for example, base 1 gives 105.
            var value = 106 - base
            // The name has length*2+1 bytes; for example, length 2 yields five bytes.
            val last = length * 2
            val source = nameBytes
            // Each unit of offset skips two source bytes past a start of 4, so offset 1 starts at
            // source index 6.
            var position = offset * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // The running value accumulates, so each byte is the previous byte plus the next
                // source byte, truncated when stored.
                value += source!![position]
                position++
                index++
            }
        }
    }

    /**
     * Five decode calls produce labels that are interned and appended before taxes,
     * totalTaxAmount, displayDetail and includeOnPayment, with the fifth label last; the property
     * values use their own toString.
     */
    override fun toString(): String {
        val taxes = this.taxes
        val totalTaxAmount = this.totalTaxAmount
        val displayDetail = this.displayDetail
        val includeOnPayment = this.includeOnPayment
        val builder = StringBuilder()

        // Each group of five arguments pairs a fixed constant with a platform call, so the decoded
        // label depends on those calls' run-time results.
        val delta = (109 - TextUtils.indexOf("", '0', 0)).toShort()
        val seed = -42 - Gravity.getAbsoluteGravity(0, 0)
        val stateSeed = TextUtils.getTrimmedLength("") + 1931837431
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val mask = (-22 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte()
        val dataIndex = Color.blue(0) + 1508068542
        val out = arrayOfNulls<Any>(1)
        decode(delta, seed, stateSeed, mask, dataIndex, out)
        // The list is appended through its own toString, so each TaxTransactionDetail contributes
        // its own text form.
        val builder1 = builder.append((out[0] as String).intern()).append(taxes)

        val delta1 = (TextUtils.getOffsetBefore("", 0) + 113).toShort()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val seed1 = -42 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val packedPosition1 = ExpandableListView.getPackedPositionForGroup(0)
        val stateSeed1 = (if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1) + 1931837391
        val mask1 = (KeyEvent.keyCodeFromString("") + 62).toByte()
        val dataIndex1 = 1508068563 - Color.argb(0, 0, 0, 0)
        val out1 = arrayOfNulls<Any>(1)
        decode(delta1, seed1, stateSeed1, mask1, dataIndex1, out1)
        // The Double is appended in Kotlin's default decimal form.
        val builder2 = builder1.append((out1[0] as String).intern()).append(totalTaxAmount)

        val delta2 = ((ViewConfiguration.getEdgeSlop() shr 16) - 82).toShort()
        val seed2 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 42
        val stateSeed2 = 1931837390 - TextUtils.lastIndexOf("", '0')
        val mask2 = (38 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val dataIndex2 = 1508068581 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
        val out2 = arrayOfNulls<Any>(1)
        // A new out array per call keeps each label separate, since decode always overwrites index
        // 0.
        decode(delta2, seed2, stateSeed2, mask2, dataIndex2, out2)
        val builder3 = builder2.append((out2[0] as String).intern()).append(displayDetail)

        val pointLength = PointF.length(0.0f, 0.0f)
        val delta3 = (14 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toShort()
        val seed3 = -42 - TextUtils.getOffsetBefore("", 0)
        val stateSeed3 = KeyEvent.normalizeMetaState(0) + 1931837391
        val mask3 = (View.resolveSize(0, 0) - 60).toByte()
        val dataIndex3 = (KeyEvent.getMaxKeyCode() shr 16) + 1508068596
        val out3 = arrayOfNulls<Any>(1)
        decode(delta3, seed3, stateSeed3, mask3, dataIndex3, out3)
        // The Boolean fields append as true or false.
        val builder4 = builder3.append((out3[0] as String).intern()).append(includeOnPayment)

        val delta4 = (-51 - TextUtils.getCapsMode("", 0, 0)).toShort()
        val complexValue = TypedValue.complexToFloat(0)
        val seed4 = -42 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
        val stateSeed4 = (android.os.Process.myPid() shr 22) + 1931837388
        val mask4 = (49 - ImageFormat.getBitsPerPixel(0)).toByte()
        val dataIndex4 = Color.alpha(0) + 1508068615
        val out4 = arrayOfNulls<Any>(1)
        decode(delta4, seed4, stateSeed4, mask4, dataIndex4, out4)
        // The fifth label closes the text, and its interned value is appended before the builder
        // is returned as a String.
        return builder4.append((out4[0] as String).intern()).toString()
    }
}
