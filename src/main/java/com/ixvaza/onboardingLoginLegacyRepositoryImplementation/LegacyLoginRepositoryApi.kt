/*
 * Implements the legacy login repository on top of a network API that the service generator
 * creates. It offers a suspend password login, a token check that reports back through a callback,
 * and a suspend logout. Every request carries device descriptors read from getters: a stored
 * device id, OS and model strings, the brand, app version values and a reader type name. The OS
 * and model getters mix build fields with text produced at runtime by the companion's decoders.
 * Those decoders find helper methods by reflection and keep them in ReflectionCache under fixed
 * integer keys, so each lookup runs only on a cache miss.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api.AuthenticationNetworkApi
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponseEvent
import com.model.ixvaza.model.MaterialLoginData
import o.TextTriple as AuthenticationEvents
import o.BundleKeys
import support.CharCursor
import support.PairCursor
import o.ReaderSettings
import support.ReflectionCache
import java.lang.reflect.Method
import java.util.UUID

/**
 * Each collaborator has one role here: diskIO keeps the device id, systemInformation supplies the
 * version fields, readerSettings supplies the serial field, and serviceGenerator and
 * apiErrorHandler drive the network calls.
 */
class LegacyLoginRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val apiErrorHandler: ApiErrorHandler,
    private val repositoryErrorHandler: RepositoryErrorHandler,
    private val readerSettings: ReaderSettings,
    private val systemInformation: SystemInformation,
    private val context: Context,
    private val diskIO: DiskIO,
) : LegacyLoginRepository {

    /**
     * This is a getter with no backing field, so every read asks serviceGenerator for a service
     * again; each request method below reads it once per call.
     */
    private val serviceApi
        get() = serviceGenerator.createService(AuthenticationNetworkApi::class.java)

    /** Stored device id; a random one is generated and saved on first use. */
    private val deviceId: String
        get() {
            // The cast to a nullable String lets a missing entry fall through to the generation
            // branch instead of failing.
            var deviceId = diskIO.getObject(BundleKeys.KEY_DEVICE_ID, String::class.java) as String?
            if (deviceId == null || deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString()
                // Saving before returning is what keeps the id stable across requests and
                // restarts; without it each request would send a new random id.
                diskIO.saveObject(BundleKeys.KEY_DEVICE_ID, deviceId)
            }
            return deviceId
        }

    private val osVersion: String
        get() {
            val release = Build.VERSION.RELEASE
            val decoded = arrayOfNulls<Any>(1)
            // The decoded text is written into decoded[0], which acts as an out parameter because
            // the decoder returns nothing.
            decryptPairs((ViewConfiguration.getKeyRepeatDelay() shr 16) + 8, charArrayOf(), decoded)
            // The decoded text is interned and placed in front of the release string, for example
            // before a value such as "14".
            return "${(decoded[0] as String).intern()}$release"
        }

    private val deviceModel: String
        get() {
            val manufacturer = Build.BRAND
            val model = Build.MODEL
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val decoded = arrayOfNulls<Any>(1)
            // Each argument mixes a framework call on empty or zero input with a constant. The
            // middle sign term gives 1 because the time since boot is positive, so the arguments
            // stay the same from one call to the next.
            decryptString(
                (TextUtils.getOffsetAfter("", 0) - 89).toShort(),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 49,
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 2064348198,
                (Process.getGidForName("") - 52).toByte(),
                336166735 - TextUtils.indexOf("", '0', 0),
                decoded,
            )
            // The model value joins brand, decoded text and model in that order; the brand appears
            // again separately as deviceBrand.
            return "$manufacturer${(decoded[0] as String).intern()}$model"
        }

    private val deviceBrand: String
        get() = Build.BRAND

    /**
     * The integer version code is sent as text because every descriptor passed to the API is a
     * String.
     */
    private val appVersionCode : String get() = systemInformation.versionCode.toString()

    private val appVersion : String get() = systemInformation.versionName

    /**
     * The reader type's enum name is what goes out as the serial number field.
     */
    private val deviceSerialNumber :String get() = readerSettings.readerType.name

    /**
     * Credentials and device descriptors are passed by position, so their order must match the
     * parameter order of materialLogin; forceLogout goes last. toRepositoryResponse turns the call
     * result into a success or an AuthenticationError.
     */
    override suspend fun getLoginData(
        username: String,
        password: String,
        appFingerPrint: String,
        deviceFingerPrint: String,
        forceLogout: Boolean,
    ): RepositoryResponse<AuthenticationError, MaterialLoginData> = serviceApi
        .materialLogin(
            username,
            password,
            deviceId,
            deviceModel,
            osVersion,
            deviceBrand,
            appVersionCode,
            appVersion,
            forceLogout,
        )
        .toRepositoryResponse()

    /**
     * Unlike the suspend overload, this one enqueues the call and returns at once. The result
     * reaches repositoryCallback later through RepositoryDataApiCallback, which sends failures
     * through apiErrorHandler.
     */
    override fun getLoginData(isDeferred: Boolean, repositoryCallback: DataCallback<MaterialLoginData>) =
        serviceApi
            .isValidToken(
               true,
                deviceId,
                deviceModel,
                osVersion,
                deviceBrand,
                appVersionCode,
                appVersion,
                isDeferred,
                deviceSerialNumber,
            )
            .enqueue(RepositoryDataApiCallback(repositoryCallback, apiErrorHandler))

    /**
     * The logout outcome is mapped with toRepositoryResponseEvent, so errors come back as
     * AuthenticationEvents and success carries Unit.
     */
    override suspend fun logout(): RepositoryResponse<AuthenticationEvents, Unit> = serviceApi.logout().toRepositoryResponseEvent()

    /**
     * The decoders read the constants below. Several are XORed with a 64-bit constant and then cut
     * back with toInt, so only the low 32 bits of each result take part.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val METHOD_NAME_SEED = 30
        private const val INDEX_KEY = -67129488
        private const val LENGTH_KEY = 269037552
        private val byteTable: ByteArray? = byteArrayOf(17)
        private val shortTable: ShortArray? = null
        private const val CHAR_KEY = 1795316613
        private const val FIRST_ROUND_KEY = '\u6185'
        private const val FIRST_ROUND_ARG = '\u1544'
        private const val SECOND_ROUND_KEY = '\u9a5c'
        private const val SECOND_ROUND_ARG = '\ua33b'

        /** Decodes an obfuscated string stored as char pairs; the first [length] chars go to out[0]. */
        private fun decryptPairs(length: Int, data: CharArray, out: Array<Any?>) {
            // The cursor's position marks the pair being processed; the loop moves two chars at a
            // time and writes each output pair at the same index.
            val cursor = PairCursor()
            val result = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                // The running sum starts at 58224 and drops by 40503 after each of sixteen rounds.
                // Each round updates one half from the other using shift-left-4, shift-right-5 and
                // the sum, in the pattern of a TEA-style round.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // -0x7dade2c9f702b8bdL has the bits of 0x82521d3608fd4743
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    // The reflective helper takes four ints and returns the new second char. The
                    // Method is looked up once and stored under -1727891620, and the second half
                    // of the round at 204 reuses that same cache entry.
                    val newSecond = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = FIRST_ROUND_ARG.code
                        args[2] = firstShift
                        args[1] = firstMix
                        args[0] = second.code
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // On a cache miss, the owning class is found through
                            // ReflectionCache.findClass with arguments built from framework
                            // values. The method name comes from buildMethodName with all-zero
                            // arguments, which gives a one-character name.
                            val owner = ReflectionCache.findClass(
                                13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1500,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(zero.toShort(), zero, zero, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown whenever one exists and callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val current = pair[0]
                    // The second half of the round uses newSecond, the value just produced, so
                    // these two halves must run in this order.
                    val secondMix = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = SECOND_ROUND_ARG.code
                        args[2] = secondShift
                        args[1] = secondMix
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.findClass(
                                13 - TextUtils.getOffsetBefore("", 0),
                                Drawable.resolveOpacity(0, 0) + 1501,
                                View.resolveSize(0, 0).toChar(),
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(zero.toShort(), zero, zero, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // Changing the sum per round makes each of the sixteen rounds mix differently.
                    sum -= 40503
                }
                // The pair is stored only after all sixteen rounds are done.
                result[cursor.position] = pair[0]
                result[cursor.position + 1] = pair[1]
                try {
                    // The cursor is passed as both arguments. The shown loop never changes
                    // cursor.position any other way, so this call is what moves the loop forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val owner = ReflectionCache.findClass(
                            57 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", '0', 0, 0) + 1544,
                            View.MeasureSpec.getMode(0).toChar(),
                        ) as Class<*>
                        val first = methodNameBytes.size.toByte()
                        val second = (first - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toShort(), second, second, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result; anything beyond them in result is
            // dropped.
            out[0] = String(result, 0, length)
        }

        /** Builds the name of a reflectively called method from [methodNameBytes]; the result goes to out[0]. */
        private fun buildMethodName(seed: Short, start: Byte, length: Byte, out: Array<Any?>) {
            // index starts at 3 - 4 * start and value at 111 - seed. Each loop pass writes value
            // as one byte, then adds the next table entry to it.
            var index = 3 - start * 4
            var value = 111 - seed
            val doubled = length * 2
            val table: ByteArray? = methodNameBytes
            // The buffer holds 1 - 2 * length bytes and stops at position -2 * length. For
            // example, length 0 gives a single byte and an immediate return, without reading the
            // table.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // The null branch also adds index to value. methodNameBytes is never null, so the else
            // branch is the one taken.
            if (table == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // index moves forward before the table is read, so the first step comes from the
                // entry after the starting index.
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps every byte to exactly one char, so the name has as many
                    // characters as the buffer has bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                position++
                value += step
            }
        }

        /** Decodes an obfuscated string from [byteTable] or [shortTable]; the result goes to out[0]. */
        private fun decryptString(
            shift: Short,
            lengthSeed: Int,
            charSeed: Int,
            mask: Byte,
            indexSeed: Int,
            out: Array<Any?>,
        ) {
            val cursor = CharCursor()
            val builder = StringBuilder()
            // The length comes from a reflective two-int helper called with lengthSeed and
            // LENGTH_KEY. It is cached under -1932739849, the same key used again at 357.
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = LENGTH_KEY
                args[0] = lengthSeed
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.findClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
                        TextUtils.indexOf("", "") + 1636,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30707).toChar(),
                    ) as Class<*>
                    val first = (METHOD_NAME_SEED ushr 2).toByte()
                    val second: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(first.toShort(), second, second, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A count of -1 means the length is not given directly and must be read from byteTable
            // or shortTable.
            val fromTable = count == -1
            if (fromTable) {
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val value = bytes[i]
                        // Each byte goes through a one-int reflective helper cached under
                        // -553899606. The decoded copy stays in the local bytes, and byteTable
                        // itself is left unchanged.
                        decoded[i] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = ReflectionCache.findClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1302,
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50760).toChar(),
                                ) as Class<*>
                                val first: Byte = 5
                                val second = (first - 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(first.toShort(), second, second, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    // The table index is worked out from indexSeed and INDEX_KEY with the same
                    // cached two-int helper that produced the length.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = INDEX_KEY
                        args[0] = indexSeed
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val owner = ReflectionCache.findClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                                1635 - TextUtils.indexOf("", '0', 0, 0),
                                (30706 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            ) as Class<*>
                            val first = (METHOD_NAME_SEED ushr 2).toByte()
                            val second: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(first.toShort(), second, second, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new count is the table entry at that index plus LENGTH_KEY, both XORed
                    // with the shared 64-bit constant and cut down to a byte, so it falls between
                    // -128 and 127.
                    count = ((table!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // When there is no byte table, the count is read straight from shortTable with
                    // the same XOR scheme and cut down to a short.
                    count = ((shortTable!![indexSeed + (INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below skips decoding, so out[0] gets an empty string.
            if (count > 0) {
                // The start offset points at the far end of the encoded run, and the table path
                // adds one more. The loop below then reads backward by decrementing offset.
                val start = indexSeed + count - 2 + (INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()
                val adjustment = if (fromTable) 1 else 0
                cursor.offset = start + adjustment
                // The four-argument helper, cached under 1461278001, gets the cursor, charSeed,
                // CHAR_KEY and the builder. Its result is treated as the builder, and
                // cursor.current is appended as the first char.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = CHAR_KEY
                    args[1] = charSeed
                    args[0] = cursor
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val owner = ReflectionCache.findClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            KeyEvent.getModifierMetaStateMask().toByte() + 990,
                            View.getDefaultSize(0, 0).toChar(),
                        ) as Class<*>
                        val first = (METHOD_NAME_SEED and 7).toByte()
                        val second: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toShort(), second, second, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // The loop reads byteTable when it exists and otherwise falls back to shortTable,
                // deciding once here rather than on each pass.
                val hasBytes = bytes != null
                cursor.count = 1
                // Each following char is the previous char plus ((entry + shift), narrowed, XOR
                // mask). For example, a previous char of 65 with entry 3, shift 0 and mask 0 gives
                // 68.
                while (cursor.count < count) {
                    if (hasBytes) {
                        val value = (byteTable!![cursor.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![cursor.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // The builder holds count chars when count is positive and none otherwise.
            out[0] = builder.toString()
        }
    }
}
