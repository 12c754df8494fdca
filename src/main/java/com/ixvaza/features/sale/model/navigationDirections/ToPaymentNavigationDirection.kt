/*
 * Holds the login data, facturator and sale cart passed to the payment step, and gives the class
 * equality over those three values and a text form. toString builds its text from four decoded
 * label strings interleaved with the property values. decodeText produces each label from numeric
 * keys by calling static methods that it looks up by reflection, caches in a shared map under
 * fixed integer keys, and names through decodeLookupName. The companion fields are shared by every
 * instance. The counters stateA, stateB, cursorA and cursorB are stepped as a side effect of
 * toString, hashCode, equals and decodeText, and their parity chooses between branches in several
 * places.
 */
package com.ixvaza.features.sale.model.navigationDirections

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart

import java.lang.reflect.Method

import kotlin.math.sign

import o.AndroidLogKt
import o.Direction as NavigationDirection
import o.setAttestKeyAlias

/**
 * As a data class it also gets generated componentN and copy functions over the three constructor
 * properties, while toString, hashCode and equals are written out below.
 */
data class ToPaymentNavigationDirection(
    val loginData: MaterialLoginData,
    val facturator: Facturator,
    val cart: MaterialSaleCart
) : NavigationDirection() {

    /**
     * Mutable state here belongs to the class, not to an instance, so every instance reads and
     * advances the same keys, tables and counters.
     */
    companion object {
        /**
         * Starts null but init replaces it with an empty array, so the decode loops that walk it
         * run zero times while the non-null branches are still the ones taken.
         */
        private var paymentBytes: ByteArray? = null

        /**
         * Read only by decodeLookupName, and only when a name longer than one character is
         * requested.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        private var encodedShorts: ShortArray? = null

        private var cursorA: Int = 0

        private var keyA: Int = 0

        private var keyC: Int = 0

        private var keyB: Int = 0

        /**
         * cursorA and cursorB are counters kept in 0..127 by the % 128 updates in decodeText;
         * their parity picks the formula used for count and for each character.
         */
        private var cursorB: Int = 1

        /**
         * stateA and stateB are advanced the same way by toString, hashCode and equals, and
         * hashCode's result depends on their parity.
         */
        private var stateB: Int = 1

        private val keyLength: Int = 50

        private var stateA: Int = 0

        /**
         * Runs once when the class is initialised, before any decodeText call can read the keys.
         */
        init {
            keyB = 269037493
            keyC = 94524304
            paymentBytes = byteArrayOf()
            keyA = -153262285
        }
    }

    // Builds the name of a reflectively looked-up method from encodedBytes into out[0]
    private fun decodeLookupName(offset: Int, length: Int, deltaSeed: Byte, out: Array<Any?>) {
        // Each output byte is the running sum of deltaSeed + 104 and the table bytes that follow
        // position offset + 4, and length * 3 + 1 bytes are produced in total; every caller passes
        // length 0, so one byte is written and the loop returns before it reads the table.
        val bytes = encodedBytes
        val last = length * 3
        var delta = deltaSeed + 104
        var idx = offset + 4
        val buffer = ByteArray(last + 1)
        var index = -1
        // The null branch only shifts the start value, and a later non-zero length would still
        // dereference the table.
        if (bytes == null) {
            delta = last + delta
        }

        while (true) {
            index++
            buffer[index] = delta.toByte()
            idx++
            if (index == last) {
                // ISO-8859-1 maps each byte straight to one char, so the name has exactly as many
                // characters as the buffer has bytes.
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            delta += bytes!![idx]
        }
    }

    // Decodes an obfuscated string into out[0]
    private fun decodeText(
        shortKey: Short,
        firstKey: Int,
        secondKey: Int,
        byteKey: Byte,
        offset: Int,
        out: Array<Any?>
    ) {
        val i = 2 % 2
        val ift = AndroidLogKt()
        val sb = StringBuilder()
        val keyBValue = keyB

        // The character count comes from a reflected static method that takes two ints, here
        // firstKey and keyB, and the Method is cached so later calls skip the class and name
        // lookup.
        var count: Int = try {
            var countMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
            if (countMethod == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                // The class-lookup arguments are built from constants shifted by platform calls
                // given zero or empty inputs.
                val classKey = 4 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)
                val classOffset = 1636 - TextUtils.getOffsetAfter("", 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                    classKey, classOffset,
                    (uptimeMillis.sign + 30706).toChar()
                ) as Class<*>
                val nameOffset: Byte = -1
                val nameLength = (nameOffset + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(nameOffset.toInt(), nameLength.toInt(), nameLength, name)
                countMethod = decoderClass.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                // The same cache key is filled again on the index-lookup paths further down, so
                // whichever path runs first supplies the shared Method.
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, countMethod)
            }
            (countMethod as Method).invoke(null, firstKey, keyBValue) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures of the target in InvocationTargetException, so this
            // rethrows the target's own exception when there is one and otherwise the original.
            throw e.cause ?: e
        }

        // A count of -1 from the reflected call means count is recomputed from the tables below,
        // and the flag also shifts the start position later.
        val isZero = if (count == -1) 1 else 0

        if (isZero != 0) {
            var bytes = paymentBytes
            // Every byte goes through a one-int reflected method into a fresh array, so
            // paymentBytes itself is never changed; with the empty array from init nothing is
            // invoked.
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                val step = cursorB + 9
                cursorA = step % 128
                val stepParity = step % 2
                for (k in 0 until length) {
                    val raw = bytes[k]
                    val value: Byte = try {
                        var byteMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606)
                        if (byteMethod == null) {
                            val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                                20 - KeyEvent.getDeadChar(0, 0),
                                1351 - AndroidCharacter.getMirror('0').code,
                                (Color.alpha(0) + 50760).toChar()
                            ) as Class<*>
                            val nameOffset: Byte = -1
                            val nameLength = (nameOffset + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(nameOffset.toInt(), nameLength.toInt(), (nameLength + 2).toByte(), name)
                            byteMethod = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606, byteMethod)
                        }
                        (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[k] = value
                }
                bytes = decoded
            }

            // The parity of cursorA + 55 decides whether the table byte at the reflected index is
            // combined with keyB by division or by xor.
            if (bytes != null) {
                val step = cursorA + 55
                cursorB = step % 128
                val decodedValue: Int
                if (step % 2 == 0) {
                    val source = paymentBytes
                    val keyAValue = keyA
                    val index: Int = try {
                        var indexMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
                        if (indexMethod == null) {
                            val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1636,
                                (30707 - TextUtils.indexOf("", "")).toChar()
                            ) as Class<*>
                            val nameOffset: Byte = -1
                            val nameLength = (nameOffset + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(nameOffset.toInt(), nameLength.toInt(), nameLength, name)
                            indexMethod = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, indexMethod)
                        }
                        (indexMethod as Method).invoke(null, offset, keyAValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedValue = (source!![index].toLong() / 4097949222186856384L).toInt().toByte() /
                        (keyB.toLong() / 4097949222186856384L).toInt()
                } else {
                    val source = paymentBytes
                    val keyAValue = keyA
                    val index: Int = try {
                        var indexMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
                        if (indexMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                                (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 4,
                                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 1636,
                                (elapsedRealtime.sign + 30706).toChar()
                            ) as Class<*>
                            val nameOffset: Byte = -1
                            val nameLength = (nameOffset + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(nameOffset.toInt(), nameLength.toInt(), nameLength, name)
                            indexMethod = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, indexMethod)
                        }
                        (indexMethod as Method).invoke(null, offset, keyAValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedValue = (source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()
                }
                // Narrowing to Byte limits the recomputed count to -128..127.
                count = decodedValue.toByte().toInt()
            } else {
                count = ((encodedShorts!![offset + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                    xor 0x38ded71b10092fc0L).toInt().toShort() +
                    (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
            }
        }

        // Zero or negative counts skip all decoding, so out[0] gets an empty string.
        if (count > 0) {
            // CipherOutputStream on ift is the read position in the table; it starts here and the
            // loop's post-decrements move it toward lower indices.
            val end = offset + count - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()
            val adjust: Int
            // This is true only when isZero is 1, so a recomputed count starts reading one
            // position further on.
            if ((isZero xor 1) != 1) {
                val step = cursorB + 13
                cursorA = step % 128
                val stepParity = step % 2
                adjust = 1
            } else {
                adjust = 0
            }
            ift.CipherOutputStream = end + adjust

            val s = keyC
            // The four-argument reflected call receives ift, secondKey, keyC and the builder, and
            // its return value is treated as the builder; the character it leaves in
            // ift.addByteArrays becomes the first character of the label.
            val call: Any? = try {
                var countMethod2 = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1461278001)
                if (countMethod2 == null) {
                    val classKey = 4 - View.resolveSizeAndState(0, 0, 0)
                    val classOffset = 989 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                        classKey, classOffset,
                        (1 - elapsedRealtimeNanos.sign).toChar()
                    ) as Class<*>
                    val nameOffset: Byte = -1
                    val nameLength = (nameOffset + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(nameOffset.toInt(), nameLength.toInt(), (nameLength + 1).toByte(), name)
                    countMethod2 = decoderClass.getMethod(
                        name[0] as String,
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1461278001, countMethod2)
                }
                (countMethod2 as Method).invoke(null, ift, secondKey, s, sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (call as StringBuilder).append(ift.addByteArrays)
            // isValidPerfMetric holds the previous character, which is the base for the next one.
            ift.isValidPerfMetric = ift.addByteArrays

            // Only whether this copy is null matters below, because the loop indexes paymentBytes
            // directly.
            var bytes = paymentBytes
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                for (k in 0 until length) {
                    decoded[k] = (bytes[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                }
                bytes = decoded
            }
            val bytesNonZero = if (bytes != null) 1 else 0

            // Counting from 1 while the counter stays below count yields count characters with the
            // one already appended; for count 3 the loop runs for 1 and 2, giving three
            // characters.
            ift.createTranslationAppearAnimator = 1
            while (ift.createTranslationAppearAnimator < count) {
                val cursorStep = cursorA + 55
                var cursor = cursorStep % 128
                cursorB = cursor
                val stepParity = cursorStep % 2

                if (bytesNonZero != 0) {
                    cursor += 101
                    cursorA = cursor % 128
                    val text: Char
                    // The parity of the advanced cursor chooses between shifting the previous
                    // character right and adding to it; only the adding branch moves the read
                    // position.
                    if (cursor % 2 != 0) {
                        val v = (paymentBytes!![ift.CipherOutputStream].toLong() - 4097949222186856384L).toInt().toByte()
                        // Each character combines the previous one with (table value + shortKey),
                        // truncated to a byte and xored with byteKey.
                        text = (ift.isValidPerfMetric.code ushr ((v + shortKey).toByte().toInt() xor byteKey.toInt())).toChar()
                    } else {
                        val v = (paymentBytes!![ift.CipherOutputStream--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        text = (ift.isValidPerfMetric.code + ((v + shortKey).toByte().toInt() xor byteKey.toInt())).toChar()
                    }
                    ift.addByteArrays = text
                } else {
                    // The short-table branch applies the same previous-plus-key rule with 16-bit
                    // truncation instead of 8-bit.
                    val v = (encodedShorts!![ift.CipherOutputStream--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                    ift.addByteArrays = (ift.isValidPerfMetric.code + ((v + shortKey).toShort().toInt() xor byteKey.toInt())).toChar()
                }

                sb.append(ift.addByteArrays)
                ift.isValidPerfMetric = ift.addByteArrays
                ift.createTranslationAppearAnimator++
            }
        }

        // The decoded label is returned through the one-element array, since the function itself
        // returns Unit.
        out[0] = sb.toString()
    }

    /**
     * The result is label, loginData, label, facturator, label, cart and a closing label in that
     * order, with each label produced by a separate decodeText call.
     */
    override fun toString(): String {
        val i = 2 % 2
        val data = this.loginData
        val currentFacturator = this.facturator
        val currentCart = this.cart
        val builder = StringBuilder()

        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstShort = (elapsedCpuTime.sign - 1).toShort()
        val minVolume = AudioTrack.getMinVolume()
        // Each key is a constant shifted by a platform call given zero or empty input, so the four
        // calls differ mainly in their constants.
        val firstKey = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) - 78
        val firstSecondKey = -363559932 - KeyEvent.getDeadChar(0, 0)
        val firstByte = Color.argb(0, 0, 0, 0).toByte()
        val firstOffset = 422295309 - TextUtils.getTrimmedLength("")
        val payload = arrayOfNulls<Any>(1)
        decodeText(firstShort, firstKey, firstSecondKey, firstByte, firstOffset, payload)
        val withLogin = builder.append(payload[0] as String).append(data)

        val secondShort = TextUtils.indexOf("", "").toShort()
        val secondKey = -56 - AndroidCharacter.getMirror('0').code
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val secondSecondKey = globalActionKeyTimeout.sign - 363559973
        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val secondByte = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1).toByte()
        val secondOffset = ImageFormat.getBitsPerPixel(0) + 422295348
        val facturatorLabel = arrayOfNulls<Any>(1)
        decodeText(secondShort, secondKey, secondSecondKey, secondByte, secondOffset, facturatorLabel)
        val withFacturator = withLogin.append(facturatorLabel[0] as String).append(currentFacturator)

        val maxVolume = AudioTrack.getMaxVolume()
        val thirdShort = (1 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toShort()
        val uptimeMillis = SystemClock.uptimeMillis()
        val thirdKey = -109 - uptimeMillis.sign
        val thirdSecondKey = -363559972 - (ViewConfiguration.getScrollBarSize() shr 8)
        val thirdByte = TextUtils.indexOf("", "").toByte()
        val thirdOffset = 422295359 - (android.os.Process.myTid() shr 22)
        val cartLabel = arrayOfNulls<Any>(1)
        decodeText(thirdShort, thirdKey, thirdSecondKey, thirdByte, thirdOffset, cartLabel)
        val withCart = withFacturator.append(cartLabel[0] as String).append(currentCart)

        val fourthShort = View.MeasureSpec.makeMeasureSpec(0, 0).toShort()
        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthKey = -115 - globalActionKeyTimeout1.sign
        val fourthSecondKey = -363559975 - View.resolveSize(0, 0)
        val fourthByte = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
        val fourthOffset = 422295365 - Color.green(0)
        val suffix = arrayOfNulls<Any>(1)
        decodeText(fourthShort, fourthKey, fourthSecondKey, fourthByte, fourthOffset, suffix)
        val result = withCart.append(suffix[0] as String).toString()

        // Advancing the counters after the text is built leaves the returned string unaffected but
        // changes the branch the next hashCode takes.
        val i13 = stateB + 57
        stateA = i13 % 128
        val i14 = i13 % 2
        return result
    }

    /**
     * The parity of stateA + 65 picks the formula. For property hashes 1, 2 and 3 the odd branch
     * gives (1 * 31 + 2) * 31 + 3 = 1026, while the even branch gives 1 / 56 * 2 * 64 - 3 = -3,
     * because integer division makes 1 / 56 zero.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = stateA + 65
        stateB = i1 % 128
        val result = if (i1 % 2 == 0) {
            loginData.hashCode() / 56 * facturator.hashCode() * 64 - cart.hashCode()
        } else {
            (loginData.hashCode() * 31 + facturator.hashCode()) * 31 + cart.hashCode()
        }
        // Stepping the counter again means consecutive calls on the same object can take different
        // branches.
        val i3 = stateB + 33
        stateA = i3 % 128
        val i4 = i3 % 2
        return result
    }

    /**
     * Properties are compared in order loginData, facturator, cart with Kotlin's ==, which calls
     * equals and treats two nulls as equal; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2

        // Identity short-circuits before any property comparison.
        if (this === other) {
            return true
        }

        if (other is ToPaymentNavigationDirection) {
            val thatLogin = other.loginData
            if (loginData != thatLogin) {
                return false
            }

            val thatFacturator = other.facturator
            if (facturator != thatFacturator) {
                // The counters move on only on the facturator and cart mismatch paths, not on a
                // loginData mismatch or a match.
                val i1 = stateA + 77
                stateB = i1 % 128
                val i2 = i1 % 2
                return false
            }

            val thatCart = other.cart
            if (cart == thatCart) {
                return true
            }

            val i1 = stateA + 69
            stateB = i1 % 128
            val i2 = i1 % 2
            return false
        }

        // Null and objects of any other type are never equal to this direction.
        return false
    }
}
