/*
 * Turns a JSON element into an AccountApiUser for Gson. deserialize first unwraps an attribute
 * payload when a certain key is present, using JsonApi.getAttributeDataFromObj. It then reads
 * optional string fields, maps the gender text to GenderType and builds an identity verification
 * record through buildIdentityVerification. Several keys are not written as literals but rebuilt
 * at run time by decryptString, which runs characters of the companion's decodedChars table
 * through helper methods that are loaded reflectively and cached in ReflectionCache.methodCache.
 * decodeLiteral produces the names of those helper methods from encodedBytes, and the companion
 * init must fill decodedChars before decryptString reads it.
 */
package com.telvavel.ixvaza.deserializers

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalJsonObject
import com.telvavel.ixvaza.core.getOptionalString
import com.telvavel.ixvaza.core.JsonApi
import com.telvavel.ixvaza.model.AccountApiUser
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.joda.time.DateTime
import o.GenderType
import support.IdentityVerification as IdentityVerificationData
import support.IndexHolder
import support.ReflectionCache
import support.VerificationState
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Holds no instance fields; the only shared state is in the companion object, and the helper
 * methods are shared through ReflectionCache.methodCache.
 */
class AccountApiUserDeserializer : JsonDeserializer<AccountApiUser> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccountApiUser {

        var jsonObject = json.asJsonObject
        // The result of this chain is not stored, so its only effect is whatever the nested
        // getJsonElementOrThrowException lookups raise when that key path is absent.
        json.asJsonObject
                .getJsonElementOrThrowException(decryptString(intArrayOf(), true, byteArrayOf(1, 1, 1, 1)).intern()).asJsonObject
                .asJsonObject
                .getJsonElementOrThrowException(decryptString(intArrayOf(), false, byteArrayOf()).intern())
                .asJsonObject
        // When the object carries this key, later reads go against the attribute data returned by
        // JsonApi rather than against the outer wrapper.
        if (jsonObject.has(decryptString(intArrayOf(), true, byteArrayOf(1, 1, 1, 1)).intern())) {
            jsonObject = JsonApi.getAttributeDataFromObj(jsonObject)
        }

        // A missing key gives null, and text that DateTime cannot parse is also turned into null
        // instead of failing the whole user.
        val birthDate = jsonObject.getOptionalString("birthDate")?.let { try { DateTime(it) } catch (ex: Exception) { null } }
        val nationality = jsonObject.getOptionalString("nationality")
        val secondField = jsonObject.getOptionalString(decryptString(intArrayOf(), false, byteArrayOf(0, 1, 0, 0, 0, 1, 1, 1)).intern())
        val rawGender = jsonObject.getOptionalString("gender")
        val fifthField = jsonObject.getOptionalString(decryptString(intArrayOf(), true, byteArrayOf()).intern())
        val eighthField = jsonObject.getOptionalString(decryptString(intArrayOf(), true, byteArrayOf()).intern())
        val eleventhField = jsonObject.getOptionalString(decryptString(intArrayOf(), false, byteArrayOf()).intern())
        val documentType = jsonObject.getOptionalString(Keys.Data.Attributes.DOCUMENT_TYPE)
        val tenthField = jsonObject.getOptionalString(decryptString(intArrayOf(), true, byteArrayOf(0, 0, 0, 1)).intern())
        val subMerchantId = jsonObject.getOptionalString(Keys.Data.Attributes.SUBMERCHANT_ID)
        // Both Values.Gender constants hold the same value, so the text "" matches the first
        // branch and becomes Male. Any other text, and a missing gender (null), gives a null
        // gender.
        val gend = when (rawGender) {
            Values.Gender.GENDER_MALE -> GenderType.Male
            Values.Gender.GENDER_FEMALE -> GenderType.Female
            else -> null
        }

        // Null when the key is absent; buildIdentityVerification accepts null and still returns a
        // record.
        val idVerifJsonObject = jsonObject.getOptionalJsonObject("identityVerification")

        // Arguments are positional, and most are nullable Strings, so swapping two of them would
        // still compile but would store values in the wrong properties.
        return AccountApiUser(
                buildIdentityVerification(idVerifJsonObject),
                secondField,
                birthDate,
                nationality,
                fifthField,
                documentType,
                gend,
                eighthField,
                subMerchantId,
                tenthField,
                eleventhField
        )
    }

    /**
     * Only an exact match with the decoded status string yields VerificationState.Completed. A
     * null object, a missing status or any other value yields Pending.
     */
    private fun buildIdentityVerification(
            identityVerificationJsonObject: JsonObject?
    ): IdentityVerificationData {
        return IdentityVerificationData.Builder().apply {
            // This is a plain let, not ?.let, so a null status still reaches the when and falls to
            // the Pending branch.
            status = identityVerificationJsonObject?.getOptionalString(Keys.IdentityVerification.STATUS)
                    .let { status ->
                        when (status) {
                            decryptString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 1, 1, 0, 0, 1)).intern() -> VerificationState.Completed
                            else -> VerificationState.Pending
                        }
                    }
        }.build()
    }

    private companion object {
        /**
         * Set by init before any decryptString call. decryptString never writes to it; each call
         * decodes a fresh copy of the whole table.
         */
        private var decodedChars: CharArray? = null
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val decodeBase = 1

        init {
            initDecodedChars()
        }

        fun initDecodedChars() {
            decodedChars = charArrayOf()
        }

        /**
         * JSON key names for deserialize and buildIdentityVerification; nested objects group them
         * by where they appear in the payload.
         */
        private object Keys {
            object Data {
                const val ATTRIBUTES = "attributes"

                object Attributes {
                    const val DOCUMENT_TYPE = "documentType"
                    const val NAME = "name"
                    const val SUBMERCHANT_ID = "submerchantId"
                }
            }

            object IdentityVerification {
                const val STATUS = "status"
            }
        }

        private object Values {
            object Gender {
                const val GENDER_FEMALE = ""
                const val GENDER_MALE = ""
            }

            object IdentityVerificationStatus {
                const val COMPLETED = "COMPLETED"
            }
        }
    }

    // Rebuilds a hidden string from the shared char table using reflectively loaded helpers.
    private fun decryptString(
            ints: IntArray,
            reverse: Boolean,
            modes: ByteArray?
    ): String {
        // The loop index lives in this holder instead of a local variable so that a reflective
        // helper can read and change it.
        val indexHolder = IndexHolder()
        // The first four entries of ints give offset, length, shift and rotation, so the array
        // needs at least four elements.
        val offset = ints[0]
        val length = ints[1]
        val shift = ints[2]
        val rotation = ints[3]
        var chars = decodedChars
        // Each table char is passed through a one-argument helper, so the slice below is taken
        // from the helper's output and not from the raw table.
        if (chars != null) {
            val tableSize = chars.size
            val decoded = CharArray(tableSize)
            for (i in 0 until tableSize) {
                val c = chars[i]
                val charValue: Char
                try {
                    // The helper is looked up once under a fixed cache key, then reused. The
                    // loadClass arguments are computed from platform calls instead of constants,
                    // and only the resulting Class is used.
                    var method = ReflectionCache.methodCache.get(-647888390)
                    if (method == null) {
                        val classId = 4 - (ViewConfiguration.getTapTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val helperClass = ReflectionCache.loadClass(
                                classId,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1434,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val base = decodeBase
                        val valueSeed = base.toByte()
                        method = helperClass.getMethod(
                                decodeLiteral((base - 1).toByte(), valueSeed, (valueSeed - 1).toByte()),
                                Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-647888390, method)
                    }
                    charValue = (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so that the
                    // helper's own exception is thrown. A Throwable without a cause is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                decoded[i] = charValue
            }
            chars = decoded
        }
        var cs = CharArray(length)
        // Takes length chars starting at offset from the decoded table.
        System.arraycopy(chars, offset, cs, 0, length)
        // modes holds one entry per position. A value of 1 picks one two-argument helper and any
        // other value picks another. Both receive the current char and the previous output char,
        // so each result depends on the one before it.
        if (modes != null) {
            val mixed = CharArray(length)
            indexHolder.index = 0
            // The first position is mixed against char code 0.
            var previous = '\u0000'
            while (indexHolder.index < length) {
                if (modes[indexHolder.index].toInt() == 1) {
                    val position = indexHolder.index
                    val current = cs[indexHolder.index]
                    val charValue: Char
                    try {
                        var method = ReflectionCache.methodCache.get(-2099486902)
                        if (method == null) {
                            val classId = View.resolveSizeAndState(0, 0, 0) + 24
                            val memberId = 1335 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val helperClass = ReflectionCache.loadClass(
                                    classId,
                                    memberId,
                                    (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val lengthSeed = (decodeBase - 1).toByte()
                            val valueSeed = lengthSeed
                            method = helperClass.getMethod(
                                    decodeLiteral(lengthSeed, valueSeed, valueSeed),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-2099486902, method)
                        }
                        charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = charValue
                } else {
                    val position = indexHolder.index
                    val current = cs[indexHolder.index]
                    val charValue: Char
                    try {
                        var method = ReflectionCache.methodCache.get(-195520454)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                                    1473 - TextUtils.indexOf("", "", 0, 0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val lengthSeed = (decodeBase - 1).toByte()
                            val valueSeed = (lengthSeed + 3).toByte()
                            method = helperClass.getMethod(
                                    decodeLiteral(lengthSeed, valueSeed, (valueSeed - 3).toByte()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-195520454, method)
                        }
                        charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = charValue
                }
                // previous is taken from the output array, not the input, which chains each step
                // onto the last produced char.
                previous = mixed[indexHolder.index]
                try {
                    // The while loop has no increment of its own and ends only through this
                    // helper's change to indexHolder.index.
                    var method = ReflectionCache.methodCache.get(470937585)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                                4 - View.MeasureSpec.getMode(0),
                                1489 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val lengthSeed = (decodeBase - 1).toByte()
                        val valueSeed = (lengthSeed + 2).toByte()
                        method = helperClass.getMethod(
                                decodeLiteral(lengthSeed, valueSeed, (valueSeed - 2).toByte()),
                                Any::class.java,
                                Any::class.java
                        )
                        ReflectionCache.methodCache.put(470937585, method)
                    }
                    // Advances the shared index
                    (method as Method).invoke(null, indexHolder, indexHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            cs = mixed
        }
        // Rotates left by rotation. With length 5 and rotation 2, "abcde" is copied so that "cde"
        // lands at index 0 and "ab" at index 3, giving "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(cs, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, cs, split, rotation)
            System.arraycopy(copy, rotation, cs, 0, split)
        }
        // Runs after the rotation, so continuing the example, "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            indexHolder.index = 0
            while (indexHolder.index < length) {
                reversed[indexHolder.index] = cs[length - indexHolder.index - 1]
                indexHolder.index++
            }
            cs = reversed
        }
        // Subtracts shift from every char code as the last step. With shift 3, 'd' becomes 'a'.
        // The full order is slice, mix, rotate, reverse, shift.
        if (shift > 0) {
            indexHolder.index = 0
            while (indexHolder.index < length) {
                cs[indexHolder.index] = (cs[indexHolder.index].code - shift).toChar()
                indexHolder.index++
            }
        }
        return String(cs)
    }

    // Builds a reflective method name from the encoded byte table.
    private fun decodeLiteral(lengthSeed: Byte, valueSeed: Byte, indexSeed: Byte): String {
        // The result length is always odd, 2 * lengthSeed + 1. With lengthSeed 0 the loop returns
        // after writing its first byte, so encodedBytes is never read.
        val length = (lengthSeed * 2) + 1
        // Index into encodedBytes. It is incremented before each read, so the first read is at 4 -
        // 2 * indexSeed.
        var modifiedCrossfadeDuration = (3 - (indexSeed * 2))
        // The first output byte comes straight from valueSeed. Each later byte is the previous one
        // minus the next table byte.
        var type = valueSeed + 118
        val bytes = encodedBytes
        val result = ByteArray(length)
        if (bytes == null) {
            type = (-type) + length
        }
        var i = 0
        while (true) {
            modifiedCrossfadeDuration++
            result[i] = type.toByte()
            if (++i == length) {
                // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each byte to
                // a char whose high byte is zero.
                return java.lang.String(result, 0).toString()
            }
            type = (-bytes[modifiedCrossfadeDuration]) + type
        }
    }
}
