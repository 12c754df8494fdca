/*
 * Serves OAuth tokens from local storage when a session is saved, and calls the network API only
 * otherwise, storing each successful result. The storage key strings are not literals:
 * decodeString and decode build them at runtime from character tables. They call helper methods
 * looked up through ReflectionRegistry, which are cached in methodCache under fixed integer ids so
 * each lookup runs once per process. The top-level OAUTH_TOKEN_KEY is computed once when this
 * file's class initialises: initKeys sets four round characters, then decode runs a block routine
 * that also updates the shared stepCounter and roundCounter.
 */
package com.ixvaza.onboarding.authentication.service.implementation.repository

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.storage.Storage
import retrofit2.Response
import support.DecodeCursor
import kotlin.Unit
import support.ReflectionRegistry
import o.TextTriple
import java.io.IOException
import java.lang.reflect.Method
import android.graphics.Color
import android.os.Process
import support.DecoderCursor

/**
 * Implements AuthRepository by sending every network call to api and keeping the resulting
 * OAuthTokens in storage; the storage key comes from decodeString, not from OAUTH_TOKEN_KEY.
 */
class AuthRepositoryCache(
    private val api: AuthRepositoryApi,
    private val storage: Storage
) : AuthRepository {
    /**
     * A saved session wins, so api.getAuthToken is never called while tokens are stored. A failed
     * API result is returned unchanged, and nothing is written.
     */
    override suspend fun getAuthToken(parameters: AuthData): RepositoryResponse<AuthenticationError, OAuthTokens> {
        // If a session is saved, skip the http request
        val previousAuthTokens = getSavedTokens()
        // Any stored object counts as a session; no expiry is checked here, so only logout or
        // expireToken forces a fresh request.
        if (previousAuthTokens != null) {
            return RepositoryResponse.Success(previousAuthTokens)
        }

        // Make request
        val result = api.getAuthToken(parameters)

        // Save session
        if (result is RepositoryResponse.Success) saveTokens(result.data)

        return result
    }

    /**
     * This call is blocking, not suspend. An IOException from the API call propagates to the
     * caller.
     */
    @Throws(IOException::class)
    override fun refreshAccessToken(parameters: AuthData): Response<OAuthTokens> {
        val result = api.refreshAccessToken(parameters)
        val authTokens = result.body()
        // Tokens are stored only for a successful status with a non-null body. The raw Response is
        // returned either way, so callers still see error codes and bodies.
        if (result.isSuccessful && authTokens != null) saveTokens(authTokens)
        return result
    }

    override suspend fun logout(parameters: AuthData): RepositoryResponse<TextTriple, Unit> {
        // Local state is cleared before the network call, so the session is gone even if
        // api.logout fails or throws.
        clearStorage()
        return api.logout(parameters)
    }

    /**
     * Expires the session locally only; no request is made.
     */
    override fun expireToken() {
        clearStorage()
    }

    /**
     * A null result is what getAuthToken reads as no saved session.
     */
    private fun getSavedTokens(): OAuthTokens? =
        storage.getObject(decodeKey(), OAuthTokens::class.java)

    private fun saveTokens(authTokens: OAuthTokens) {
        // intern() makes every key built here the same String instance as earlier keys with the
        // same content.
        storage.saveObject(
            decodeString(127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), byteArrayOf(), null, null).intern(),
            authTokens
        )
    }

    private fun clearStorage() {
        // One key is removed explicitly, then storage.clear() drops everything else in this
        // storage as well, not just the tokens.
        storage.removeObject(
            decodeString(126 - KeyEvent.getModifierMetaStateMask().toByte(), byteArrayOf(), null, null).intern()
        )
        storage.clear()
    }

    /**
     * Builds the key that getSavedTokens reads. The offset is 126 minus the bits-per-pixel that
     * ImageFormat reports for format 0.
     */
    private fun decodeKey() = decodeString(126 - ImageFormat.getBitsPerPixel(0), byteArrayOf(), null, null).intern()

    /**
     * Holds the tables and switches that decodeString reads; the flags are never changed in this
     * class, so the same branch runs on every call.
     */
    private companion object {

        // Byte steps that decodeName adds in turn; it reads them only when it must build more than
        // one byte.
        private val nameBytes: ByteArray = byteArrayOf()

        private val nameSeed: Int = 32

        // Character table indexed by decodeString. Each call converts it into a local copy, so the
        // field itself is never changed.
        private var decodeChars: CharArray? = charArrayOf()

        private var useCharTable: Boolean = true

        // Passed to a helper method, which turns it into the shift subtracted from each decoded
        // character.
        private var keyValue: Int = -5208628

        // While true, decodeString takes the byte-array branch and ignores chars and ints.
        private var useByteTable: Boolean = true

        // Builds a method name from the running sums of nameBytes
        private fun decodeName(offsetSeed: Short, valueSeed: Short, lengthSeed: Byte, result: Array<Any?>) {
            // value starts at valueSeed*2+99 and index at offsetSeed*3+4; for decodeName(0, 1, 0)
            // that gives value 2+99 = 101 and index 4.
            var value = valueSeed * 2 + 99
            var index = offsetSeed * 3 + 4
            val bytes: ByteArray? = nameBytes
            // The buffer holds 1-2*lengthSeed bytes and fills up when position reaches
            // -2*lengthSeed. With lengthSeed 0, as every caller here passes, that is one byte and
            // nameBytes is never read.
            val half = lengthSeed * 2
            val buffer = ByteArray(1 - half)
            val last = 0 - half
            var position: Int
            if (bytes == null) {
                position = 0
                var next = index
                next++
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                // Each byte written is the running sum so far; the string is read as ISO-8859-1,
                // so one byte maps to one char.
                buffer[position] = value.toByte()
                if (position == last) {
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![index]
                index++
                value += step
            }
        }

        // Rebuilds a string from reversed indices into the character table
        private fun decodeString(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?): String {
            // cursor carries index and length; the loops in this method test and move it.
            val cursor = DecodeCursor()
            var table = decodeChars
            // Every character of the table passes through a helper found by reflection (cache id
            // 398342046). Only the local copy is replaced, so this conversion repeats on each
            // call.
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    converted[index] = try {
                        var method = ReflectionRegistry.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                10 - (ViewConfiguration.getTapTimeout() shr 16),
                                73 - MotionEvent.axisFromString(""),
                                (31282 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException; rethrowing
                        // the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            val key = keyValue
            val shift = try {
                // The shift comes from another reflective helper (cache id -648424628) applied to
                // keyValue. Its method name comes from decodeName(0, 1, 0).
                var method = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val group = ExpandableListView.getPackedPositionGroup(0L) + 4
                    val position = 1435 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val minVolume = AudioTrack.getMinVolume()
                    val loaded = ReflectionRegistry.loadClass(
                        group,
                        position,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With useByteTable true this branch is skipped and the byte-array loop at the end
            // runs instead.
            if (!useByteTable) {
                if (useCharTable) {
                    // Reads chars from the end backwards: for length 3 and cursor.index 0 it reads
                    // chars[2]. It then subtracts offset to index the table, and subtracts shift
                    // from the char found.
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        // the resolved helper moves the cursor on
                        try {
                            var method = ReflectionRegistry.methodCache.get(-1829869348)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val loaded = ReflectionRegistry.loadClass(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3,
                                    TextUtils.indexOf("", '0', 0, 0) + 1490,
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                // Same reverse walk over an int array, but here the index is advanced directly.
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                return String(decoded)
            }
            // The byte branch adds offset instead of subtracting it. Bytes are signed, so each
            // index is offset plus a value in -128..127.
            cursor.length = bytes.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // the resolved helper moves the cursor on
                try {
                    // Shares cache id -1829869348 with the chars branch, so whichever branch runs
                    // first supplies the method for both.
                    var method = ReflectionRegistry.methodCache.get(-1829869348)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            1489 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}

private var firstRoundKey: Char = '\u0000'
private var firstRoundSalt: Char = '\u0000'
private var secondRoundKey: Char = '\u0000'
private var secondRoundSalt: Char = '\u0000'
private val nameTable = byteArrayOf()
private const val NAME_TABLE_SEED = 229
/**
 * decode updates these two in turn: stepCounter = (roundCounter+47)%128 and roundCounter =
 * (stepCounter+11)%128. The parity of roundCounter+47 picks how a block is loaded.
 */
private var stepCounter = 0
private var roundCounter = 1
private var initCounter = 0
private var initCounterMod = 1

@JvmField
val OAUTH_TOKEN_KEY: String = run {
    initKeys()
    // TextUtils.indexOf returns -1 when the char is absent, so length is 14-(-1) = 15 characters
    // kept from the decoded output.
    val length = 14 - TextUtils.indexOf("", '0')
    val encoded = charArrayOf()
    val out = arrayOfNulls<Any>(1)
    decode(length, encoded, out)
    val key = (out[0] as String).intern()
    // Only updates the counter; the key string is unaffected.
    initCounterMod = (initCounter + 23) % 128
    key
}

// Decodes an encoded string block by block; the round functions and the cursor
// advance are looked up reflectively and cached by id.
private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
    val cursor = DecoderCursor()
    val decoded = CharArray(encoded.size)
    cursor.position = 0
    val block = CharArray(2)
    while (cursor.position < encoded.size) {
        // From the initial roundCounter 1, outerStep is 48, which is even. So the first block
        // takes two consecutive chars and runs the full 16 rounds.
        val outerStep = roundCounter + 47
        stepCounter = outerStep % 128
        var delta = 58224
        var round: Int
        // On odd steps both halves copy the same char and the loop starts at round 1, so only 15
        // rounds run.
        if (outerStep % 2 != 0) {
            block[0] = encoded[cursor.position]
            block[1] = encoded[cursor.position]
            round = 1
        } else {
            block[0] = encoded[cursor.position]
            block[1] = encoded[cursor.position + 1]
            round = 0
        }
        // Each round first mixes the left half into the right through a reflective helper with
        // firstRoundKey and firstRoundSalt. It then mixes the new right half into the left with
        // the second pair.
        while (round < 16) {
            val innerStep = stepCounter + 11
            roundCounter = innerStep % 128
            val right = block[1]
            val left = block[0]
            val leftMix = (left.code + delta) xor
                ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
            val leftShift = left.code ushr 5
            val newRight = try {
                val args = arrayOf<Any>(right.code, leftMix, leftShift, firstRoundSalt.code)
                // Both half-rounds use cache id -1727891620, so the class and method are resolved
                // at most once.
                var method = ReflectionRegistry.methodCache.get(-1727891620)
                if (method == null) {
                    val roundClass = ReflectionRegistry.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 13,
                        1500 - KeyEvent.getModifierMetaStateMask().toByte(),
                        Color.argb(0, 0, 0, 0).toChar(),
                    ) as Class<*>
                    val seed: Byte = 0
                    val step = (seed + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // decodeMethodName(0, 1, -1) builds a one-byte name from value 1*4+107 = 111.
                    decodeMethodName(seed.toInt(), step.toInt(), (-step).toShort(), name)
                    method = roundClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionRegistry.methodCache.put(-1727891620, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[1] = newRight
            val nextLeft = block[0]
            val rightMix = (newRight.code + delta) xor
                ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
            val rightShift = newRight.code ushr 5
            val newLeft = try {
                val args = arrayOf<Any>(nextLeft.code, rightMix, rightShift, secondRoundSalt.code)
                var method = ReflectionRegistry.methodCache.get(-1727891620)
                if (method == null) {
                    val priorityOffset = 13 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val lookupId = TextUtils.indexOf("", "") + 1501
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val roundClass = ReflectionRegistry.loadClass(
                        priorityOffset,
                        lookupId,
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                    ) as Class<*>
                    val seed: Byte = 0
                    val step = (seed + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(seed.toInt(), step.toInt(), (-step).toShort(), name)
                    method = roundClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionRegistry.methodCache.put(-1727891620, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            // delta starts at 58224 and drops by 40503 per round; after round 0 it is 17721.
            // Unlike value in decodeName, it is an Int, so it is not wrapped to 16 bits here.
            delta -= 40503
            round++
        }
        // Both halves are written back at the block's position; the advance helper (cache id
        // 632818852) then moves cursor.position.
        decoded[cursor.position] = block[0]
        decoded[cursor.position + 1] = block[1]
        try {
            val args = arrayOf<Any>(cursor, cursor)
            var method = ReflectionRegistry.methodCache.get(632818852)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val advanceClass = ReflectionRegistry.loadClass(
                    57 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    1543 - Color.argb(0, 0, 0, 0),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                ) as Class<*>
                val seed: Byte = 0
                val step = seed
                val name = arrayOfNulls<Any>(1)
                // With step 0 the name byte is 107, and the table offset is -1.
                decodeMethodName(seed.toInt(), step.toInt(), (step - 1).toShort(), name)
                method = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionRegistry.methodCache.put(632818852, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars of the decoded buffer.
    out[0] = String(decoded, 0, length)
}

private fun initKeys() {
    // Must run before decode reads these four fields.
    secondRoundSalt = '\u7df0'
    firstRoundKey = '\u8c6a'
    firstRoundSalt = '\u024e'
    secondRoundKey = '\u417d'
}

private fun decodeMethodName(lengthSeed: Int, valueSeed: Int, tableOffset: Short, out: Array<Any?>) {
    // value starts at valueSeed*4+107 and the string has lengthSeed*3+1 bytes. Each later byte
    // subtracts the next nameTable entry from the running value.
    var value = valueSeed * 4 + 107
    val lastIndex = lengthSeed * 3
    val table = nameTable
    var tableIndex = tableOffset + 4
    val bytes = ByteArray(lastIndex + 1)
    var index = -1
    while (true) {
        // tableIndex starts at tableOffset+4 and is advanced before it is read, so the first byte
        // read is at tableOffset+5.
        index++
        tableIndex++
        bytes[index] = value.toByte()
        // Every caller passes lengthSeed 0, so this returns after one byte and nameTable is never
        // read.
        if (index == lastIndex) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        value += -table[tableIndex]
    }
}
