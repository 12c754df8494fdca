/*
 * Pairs a VersionSet with a consumed flag and provides value-style equality, hashing, copying and
 * destructuring over those two fields. Most members also rewrite two companion counters, stateA
 * and stateB, which no method returns. Because these counters live in the companion, every
 * instance updates the same values. toString builds its text from three fragments produced by
 * decryptString. decryptString turns a char array into text through methods found by reflection
 * and cached in ReflectionHelper.methodCache.
 */
package com.ixvaza.payments.receipt.sharingmethods.model

import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import support.ReflectionHelper
import support.StringDecoder
import o.VersionSet

/**
 * consumedFlag is a var, so an item can be marked as used after construction through the consumed
 * setter.
 */
class SharingMethodItem(
    private val versionSet: VersionSet,
    private var consumedFlag: Boolean = false
) {

    val method: VersionSet get() {
        val a = 2 % 2
        val b = stateA + 35
        stateB = b % 128
        if (b % 2 == 0) {
            val result = this.versionSet
            val u = 44 / 0
            return result
        }
        return this.versionSet.also {
            stateA = (stateB + 15) % 128
            val bb = stateA % 2
        }
    }

    var consumed: Boolean
        get() {
            val a = 2 % 2
            val b = stateB
            stateA = (b + 67) % 128
            val bb = stateA % 2
            val result = this.consumedFlag
            stateA = (b + 81) % 128
            val r = stateA % 2
            if (r != 0) {
                val rr = 20 / 0
            }
            return result
        }
        set(value) {
            val a = 2 % 2
            val b = stateA + 55
            stateB = b % 128
            val r = b % 2
            this.consumedFlag = value
            if (r == 0) {
                (null as Any).hashCode()
            }
        }

    /**
     * Places versionSet and consumedFlag between three decoded fragments, interning each fragment.
     * The offset for each fragment comes from a platform call.
     */
    override fun toString(): String {
        val a = 2 % 2
        val version = this.versionSet
        val consumed = this.consumedFlag
        val builder = StringBuilder()
        val first = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getOffsetBefore("", 0), charArrayOf(), first)
        builder.append((first[0] as String).intern()).append(version)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val second = arrayOfNulls<Any>(1)
        // The offset is 1 minus the sign of the timeout. A positive timeout gives 0, a zero
        // timeout gives 1 and a negative one gives 2.
        decryptString(
            1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
            charArrayOf(),
            second
        )
        builder.append((second[0] as String).intern()).append(consumed)
        val third = arrayOfNulls<Any>(1)
        decryptString(View.MeasureSpec.getSize(0), charArrayOf(), third)
        val result = builder.append((third[0] as String).intern()).toString()
        val b = stateA + 67
        stateB = b % 128
        if (b % 2 == 0) {
            (null as Any).hashCode()
        }
        return result
    }

    /**
     * Checks identity, then type, then versionSet, then consumedFlag, in that order. Each early
     * exit also moves the shared counters.
     */
    override fun equals(other: Any?): Boolean {
        val a = 2 % 2
        if (this === other) {
            val b = stateA + 61
            stateB = b % 128
            return if (b % 2 == 0) false else true
        }
        if (other !is SharingMethodItem) {
            stateB = (stateA + 9) % 128
            val bb = stateB % 2
            return false
        }

        if (this.versionSet != other.versionSet) {
            val b = stateA + 71
            stateB = b % 128
            return b % 2 == 0
        }
        if (this.consumedFlag != other.consumedFlag) {
            stateA = (stateB + 75) % 128
            val bb = stateA % 2
            return false
        }
        return true
    }

    /**
     * Combines the fields as a generated data class would: the versionSet hash times 31, plus 1231
     * when consumed or 1237 when not. These are the values java.lang.Boolean.hashCode uses. For
     * example, a versionSet hash of 10 with consumed true gives 1541.
     */
    override fun hashCode(): Int {
        val a = 2 % 2
        val b = stateA + 115
        stateB = b % 128
        val r = b % 2
        var result = this.versionSet.hashCode()
        val i = 31
        val br: Int
        if (this.consumedFlag) {
            br = 1231
            stateB = (stateA + 67) % 128
            val bb = stateB % 2
        } else {
            br = 1237
        }
        result = result * i + br
        stateA = (stateB + 1) % 128
        val rr = stateA % 2
        if (rr != 0) {
            (null as Any).hashCode()
        }
        return result
    }

    /**
     * Each argument defaults to this item's current field, so copy(consumed = true) keeps the same
     * versionSet.
     */
    fun copy(
        versionSet: VersionSet = this.versionSet,
        consumed: Boolean = this.consumedFlag
    ): SharingMethodItem {
        val a = 2 % 2
        val item = SharingMethodItem(versionSet, consumed)
        val b = stateA + 89
        stateB = b % 128
        val bb = b % 2
        return item
    }

    /**
     * component1 reads versionSet and component2 reads consumedFlag, matching the constructor
     * order for destructuring such as val (set, used) = item.
     */
    operator fun component1(): VersionSet {
        val a = 2 % 2
        val b = stateB + 93
        var next = b % 128
        stateA = next
        val result: VersionSet
        if (b % 2 != 0) {
            result = this.versionSet
            val u = 19 / 0
        } else {
            result = this.versionSet
        }
        next += 65
        stateB = next % 128
        if (next % 2 == 0) {
            (null as Any).hashCode()
        }
        return result
    }

    operator fun component2(): Boolean {
        val a = 2 % 2
        val b = stateB + 21
        var next = b % 128
        stateA = next
        if (b % 2 != 0) {
            (null as Any).hashCode()
        }
        val result = this.consumedFlag
        next += 23
        stateB = next % 128
        val bb = next % 2
        return result
    }

    companion object {
        // Decrypts the given chars through the reflectively loaded decoder and stores the text in out[0].
        private fun decryptString(offset: Int, chars: CharArray, out: Array<Any?>) {
            val a = 2 % 2
            val stringEncodingManager = StringDecoder()
            // The seed is xored with a fixed constant before decodeChars runs, so changing either
            // value changes the decoded output.
            val decoded = StringDecoder.decodeChars(
                seed xor 0x6b41b274e570c68dL,
                chars, offset
            )
            // The first four chars act as a key. Work starts at position 4, and each later char is
            // xored with the key char at position mod 4. Key slots 0 to 3 are never rewritten, so
            // every char is mixed with the original key.
            stringEncodingManager.position = 4
            val b = nextIndexB + 9
            nextIndexA = b % 128
            val bb = b % 2
            while (stringEncodingManager.position < decoded.size) {
                // base trails position by four, so it equals the char's index within the returned
                // text.
                stringEncodingManager.base = stringEncodingManager.position - 4
                val index = stringEncodingManager.position
                val mixed = (decoded[stringEncodingManager.position]
                    .code xor decoded[stringEncodingManager.position % 4].code).toLong()
                val base = stringEncodingManager.base.toLong()
                val currentSeed = seed
                try {
                    // Each reflective method is looked up only when its fixed integer key is
                    // missing from the cache. Later calls skip the class and name lookup.
                    var method = ReflectionHelper.methodCache.get(-1235113930)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val classId = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4
                        val classKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1435
                        val minVolume = AudioTrack.getMinVolume()
                        val decoderClass = ReflectionHelper.findClass(
                            classId,
                            classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeString(
                            zero.toShort(),
                            minusOne,
                            (minusOne + 1).toByte().toShort(),
                            nameHolder
                        )
                        method = decoderClass.getMethod(
                            nameHolder[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(
                            -1235113930,
                            method
                        )
                    }
                    // The result of the call replaces the char in place.
                    decoded[index] = (method as Method).invoke(
                        null,
                        mixed, base, currentSeed
                    ) as Char
                    // position is not advanced anywhere in this loop except through the call made
                    // with the decoder object below.
                    var stepMethod = ReflectionHelper.methodCache.get(
                        234402381
                    )
                    if (stepMethod == null) {
                        stepMethod = (ReflectionHelper.findClass(
                            9 - TextUtils.indexOf("", ""),
                            View.combineMeasuredStates(0, 0) + 174,
                            (773 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>)
                            .getMethod(
                                "", Any::class.java,
                                Any::class.java
                            )
                        ReflectionHelper.methodCache.put(
                            234402381, stepMethod
                        )
                    }
                    (stepMethod as Method).invoke(
                        null, stringEncodingManager,
                        stringEncodingManager
                    )
                } catch (th: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method. The underlying
                    // cause is rethrown when present, and the wrapper itself otherwise.
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                val next = nextIndexB + 105
                nextIndexA = next % 128
                if (next % 2 != 0) {
                    val r = 4 / 4
                }
            }
            // The four key chars are dropped. A decoded array of 10 chars yields the 6 chars at
            // indexes 4 to 9.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds 1 - 4 * lengthKey bytes as a running difference, where each next byte subtracts
         * the following encodedBytes entry. With lengthKey 0, as in the only call shown, the array
         * holds one byte and the loop returns before reading encodedBytes.
         */
        private fun decodeString(
            lengthKey: Short,
            offset: Byte,
            initial: Short,
            out: Array<Any?>
        ) {
            var index = offset + 4
            val bytes = encodedBytes
            var current = initial * 2 + 122
            val scaled = lengthKey * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (bytes == null) {
                current = -current + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps every byte to the char with the same unsigned value, so no
                    // byte is rejected.
                    out[0] = String(result, StandardCharsets.ISO_8859_1)
                    return
                }
                position++
                current = -bytes[index] + current
            }
        }


        /**
         * These counters are shared by all instances. Each write reduces its value modulo 128, so
         * for example 100 + 35 stores 7.
         */
        private var nextIndexB: Int = 1
        private var nextIndexA: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 1

        private const val mask: Int = 81

        /**
         * decryptString reads this mutable seed twice. It mixes the seed with a constant for
         * decodeChars and passes it unchanged to the per-char method.
         */
        private var seed: Long = -4023894461521431977
        private val encodedBytes = byteArrayOf()
    }
}
