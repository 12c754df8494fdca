/*
 * Holds one installment option of a payment transaction as a serializable value, with a display
 * name and a labelled text form. formattedName and toString get their fixed text from two
 * companion decoders, decryptText and decryptTextAlt. Each decoder turns a seed and a char array
 * into a string through methods found by reflection and stored in ReflectionCache.methodCache, so
 * after the first lookup for a cache key, later calls reuse that Method. Each decoder writes its
 * result into slot 0 of a caller-supplied array, and callers intern that string before using it.
 * decodeMethodName builds the names those reflective lookups ask for.
 */
package com.ixvaza.payments.services.transaction.start.model

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache
import support.StringDecoder

/**
 * As a data class, equals, hashCode and copy cover all ten constructor properties, while toString
 * is replaced below. Java serialization of an instance also needs every property type, including
 * MaterialMoney, to be serializable.
 */
data class Installment(
    val type: InstallmentType = InstallmentType.MERCHANT_INSTALLMENT,
    val name: String,
    val amountWithInterest: MaterialMoney,
    val financialRate: Double = 0.0,
    val installmentId: String,
    val quantity: Int,
    val gwInstallmentId: String,
    val receivingAmount: MaterialMoney,
    val paymentPlanCode: Int?,
    val tag: InstallmentTag? = InstallmentTag.NONE
) : Serializable {

    companion object {
        /**
         * Read only by decodeMethodName, and only when its count is above zero; every call in this
         * class passes count 0.
         */
        private val xorTable = byteArrayOf()
        private val seedLength = 18
        /**
         * Mixed with a fixed constant before StringDecoder.decode, and passed unchanged as the
         * third argument of each per-character reflective call in decryptText.
         */
        private var keyA = -9052586022943814718L
        /**
         * XORed with a fixed constant to form the mask applied to every value in decryptTextAlt's
         * first pass.
         */
        private var keyB = -3475760204853579984L

        /**
         * Decodes chars into a string in place: StringDecoder.decode yields a working array whose
         * first four entries act as a repeating key, and every later entry is rewritten by a
         * reflectively found method. The result goes into out[0] and leaves out the first four
         * entries.
         */
        @JvmStatic
        private fun decryptText(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = StringDecoder()
            val decoded = StringDecoder.decode(keyA xor 0x6b41b274e570c68dL, chars, seed)
            // Starts at 4 because entries 0 to 3 are only key material and are never rewritten.
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                // The key entry is chosen by index modulo 4. For example, at index 6 the char is
                // XORed with decoded[2], and offset is 2.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = keyA
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The class and method are resolved only when this cache slot is empty, so the
                    // loadClass arguments and decodeMethodName run at most once per key while the
                    // cache keeps the entry.
                    var method = ReflectionCache.methodCache[-1235113930]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val decoderClass = ReflectionCache.loadClass(
                            (Process.myPid() shr 22) + 4,
                            1436 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(11, 0, -1, methodName)
                        method = decoderClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws, so the cause is rethrown to
                    // surface the real exception; a failure with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // position was captured before the call, so the write lands on the slot just
                // processed even if the invoked method changed state.index.
                decoded[position] = decodedChar
                // advances the decoder state to the next character
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[234402381]
                    if (method == null) {
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            9 - (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1),
                            174 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (724 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // decoded needs at least four entries; with fewer, the length passed here is negative
            // and the String constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes in two passes. The first pass maps each char, together with the shared
         * DecodeState, to a Long and masks it. The second pass narrows each Long to a char. The
         * string goes into out[0].
         */
        private fun decryptTextAlt(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index directly, so it ends only because the
            // advance method invoked below changes the index.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val value = try {
                    val args = arrayOf<Any?>(current.code, state, state)
                    var method = ReflectionCache.methodCache[-524510709]
                    if (method == null) {
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val decoderClass = ReflectionCache.loadClass(
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 4,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1439,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, -1, methodName)
                        method = decoderClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-524510709] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The XOR mask is the same for every position, so the position-dependent part of
                // the result comes from the reflective call and the state it receives.
                values[position] = value xor (keyB xor 0x59298fe33e296edfL)
                // advances the decoder state to the next character
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = ReflectionCache.loadClass(
                            4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            Color.blue(0) + 1600,
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, -1, methodName)
                        method = decoderClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // result has the same length as chars, so an empty input yields an empty string and
            // neither loop performs a lookup.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits. For example, a value of 0x10041
                // becomes the char 0x0041.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This uses the same cache key as the advance step in the first pass, so the
                    // Method cached there is normally reused here.
                    var method = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                            1599 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, -1, methodName)
                        method = decoderClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds an ISO-8859-1 string of count * 4 + 1 bytes. The first byte is base * 2 + 100,
         * and each next byte adds the table entry at the following position, starting from start +
         * 5.
         */
        private fun decodeMethodName(base: Byte, count: Int, start: Byte, out: Array<Any?>) {
            var position = start + 4
            val end = count * 4
            val table = xorTable
            // Arithmetic is done in Int and narrowed to a byte only when stored, so sums beyond
            // the byte range wrap.
            var value = base * 2 + 100
            val bytes = ByteArray(end + 1)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                // The exit check comes before the table read, so with count 0 one byte is written
                // and the table is never touched.
                if (index == end) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table[position]
            }
        }
    }

    /**
     * Gives the name shown for this installment: EMISORA-tagged options are rebuilt from quantity
     * plus a decoded suffix, and every other option uses name.
     */
    fun formattedName(): String {
        // A null tag matches no branch and falls through to name, the same as NONE.
        return when (tag) {
            InstallmentTag.EMISORA -> {
                val count = quantity
                val suffix: String
                // The singular case is split from all other counts, including 0 and negatives, so
                // each can use its own decoded suffix.
                if (count == 1) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // complexToFloat(0) is 0.0, so the sign expression is 0 and the seed is 1.
                    val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1
                    val out = arrayOfNulls<Any>(1)
                    decryptText(seed, charArrayOf(), out)
                    suffix = (out[0] as String).intern()
                } else {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val seed = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val out = arrayOfNulls<Any>(1)
                    decryptText(seed, charArrayOf(), out)
                    suffix = (out[0] as String).intern()
                }
                "$count$suffix"
            }
            else -> name
        }
    }

    /**
     * Writes a decoded label before each of the nine properties in declaration order, then a
     * decoded closing text. The seeds come from platform calls on zero or empty arguments, and
     * each call picks either decryptText or decryptTextAlt for its label.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val pointLength = PointF.length(0.0f, 0.0f)
        val typeLabel = arrayOfNulls<Any>(1)
        // PointF.length(0, 0) is 0, so this seed works out to 1 - 0 = 1.
        decryptText(1 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), charArrayOf(), typeLabel)
        builder.append((typeLabel[0] as String).intern()).append(type)
        val nameLabel = arrayOfNulls<Any>(1)
        // decryptTextAlt labels use large seeds built from a shifted platform value plus a
        // constant, unlike the small sign-based seeds passed to decryptText.
        decryptTextAlt(62297 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), nameLabel)
        builder.append((nameLabel[0] as String).intern()).append(name)
        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val amountLabel = arrayOfNulls<Any>(1)
        decryptText((if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 1, charArrayOf(), amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(amountWithInterest)
        val rateLabel = arrayOfNulls<Any>(1)
        decryptTextAlt(TextUtils.getOffsetBefore("", 0) + 59743, charArrayOf(), rateLabel)
        builder.append((rateLabel[0] as String).intern()).append(financialRate)
        val installmentIdLabel = arrayOfNulls<Any>(1)
        decryptTextAlt(61909 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), installmentIdLabel)
        builder.append((installmentIdLabel[0] as String).intern()).append(installmentId)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val quantityLabel = arrayOfNulls<Any>(1)
        decryptText(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1, charArrayOf(), quantityLabel)
        builder.append((quantityLabel[0] as String).intern()).append(quantity)
        val gwInstallmentIdLabel = arrayOfNulls<Any>(1)
        decryptText(Color.green(0) + 1, charArrayOf(), gwInstallmentIdLabel)
        builder.append((gwInstallmentIdLabel[0] as String).intern()).append(gwInstallmentId)
        val receivingAmountLabel = arrayOfNulls<Any>(1)
        decryptTextAlt(View.MeasureSpec.getSize(0) + 44293, charArrayOf(), receivingAmountLabel)
        builder.append((receivingAmountLabel[0] as String).intern()).append(receivingAmount)
        val paymentPlanCodeLabel = arrayOfNulls<Any>(1)
        decryptText(Color.alpha(0) + 1, charArrayOf(), paymentPlanCodeLabel)
        // paymentPlanCode is nullable, and StringBuilder.append writes a null value as the text
        // "null".
        builder.append((paymentPlanCodeLabel[0] as String).intern()).append(paymentPlanCode)
        val tagLabel = arrayOfNulls<Any>(1)
        decryptText(AndroidCharacter.getMirror('0').code - 47, charArrayOf(), tagLabel)
        builder.append((tagLabel[0] as String).intern()).append(tag)
        val closing = arrayOfNulls<Any>(1)
        // normalizeMetaState(0) returns 0, so the closing text is decoded with seed 1.
        decryptText(1 - KeyEvent.normalizeMetaState(0), charArrayOf(), closing)
        return builder.append((closing[0] as String).intern()).toString()
    }

}
