/*
 * Supplies Koin with a LegacyLoginRepository. invoke hands the work to createRepository, which
 * builds a LegacyLoginRepositoryApi from scope dependencies, gets or creates a SyncCache in a
 * shared map keyed by repository class, and wraps both with DiskIO in a
 * LegacyLoginRepositoryCache. The map's qualifier name is produced at run time by decodeString,
 * which reads an index array, looks each index up in a character table and subtracts a shift
 * returned by a reflective call. Reflectively found methods are stored in ReflectionCache.methods,
 * so each is looked up once. initDecoder runs from the init block, so the decoder flags and key
 * are set before any decoding happens.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.LegacyLoginRepositoryApi
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.LegacyLoginRepositoryCache
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.cache.SyncCache
import com.ixvaza.repository.core.disk.DiskIO
import java.lang.reflect.Method
import support.DecodeCursor
import o.ReaderSettings
import support.ReflectionCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition signature (Scope, ParametersHolder) -> LegacyLoginRepository, so
 * the object itself can be passed as a factory definition.
 */
object RepositoryFactory : Function2<Scope, ParametersHolder, LegacyLoginRepository> {
    // String decoder state
    private var decodeChars: Boolean = false
    /**
     * Passed to the reflective method in decodeString that returns the shift applied to every
     * decoded character.
     */
    private var decoderKey: Int = 0
    /**
     * Checked before decodeChars in decodeString, so while it is true the byte branch runs and the
     * chars and ints arguments are never read.
     */
    private var decodeBytes: Boolean = false
    /**
     * Lookup table that decoded indices point into; when it is non-null, each entry is first
     * remapped through a reflective Int-to-Char call.
     */
    private var alphabet: CharArray? = null
    /**
     * decodeName walks this table, subtracting each entry it reads from a running value.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    /**
     * Only the low three bits are used: 73 and 7 is 1.
     */
    private const val NAME_SEED = 73

    // Parity counters; the throwing branches are never taken
    private var decoderCounter = 0
    /**
     * Every counter is stored modulo 128, so each stays within 0..127.
     */
    private var decoderPhase = 1
    private var callCounter = 0
    private var callPhase = 1

    init {
        initDecoder()
        // With callPhase starting at 1, step is 68, so callCounter becomes 68 and, because 68 is
        // even, nothing is thrown.
        val step = callPhase + 67
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): LegacyLoginRepository {
        // Worked first call after init: callCounter 68 gives step 121 and odd parity;
        // createRepository then sets callPhase to 68 + 25 = 93; nextStep is 93 + 35 = 128, so
        // callCounter becomes 0.
        val step = callCounter + 53
        callPhase = step % 128
        val parity = step % 2
        val repository = createRepository(p1, p2)
        // parity was computed before createRepository ran, so this check uses the counter value
        // from before that call.
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        // callPhase here holds the value createRepository just wrote, so the counters chain across
        // both methods.
        val nextStep = callPhase + 35
        callCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return repository
    }

    fun createRepository(scope: Scope, params: ParametersHolder): LegacyLoginRepository {
        // Every dependency comes from the Koin scope, and each get throws if no matching
        // definition is registered.
        val dependency = LegacyLoginRepositoryApi(
            scope.get<ServiceGenerator>(),
            scope.get<ApiErrorHandler>(),
            scope.get<RepositoryErrorHandler>(),
                scope.get<ReaderSettings>(),
                scope.get<SystemInformation>(),
                scope.androidContext(),
                scope.get<DiskIO>()
        )
        // decodeString writes its result into this one-slot array instead of returning it.
        val decoded = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 127; passing null chars and ints works
        // only while decodeBytes is true.
        decodeString(Color.argb(0, 0, 0, 0) + 127, byteArrayOf(), null, null, decoded)
        // intern returns the canonical String instance with the same text.
        val cacheName = (decoded[0] as String).intern()
        // Shared registry of caches, one per repository type
        val caches = scope.get<MutableMap<Class<*>, Any>>(StringQualifier(cacheName))
        // The cache is created only on the first resolution, so later factory calls reuse one
        // SyncCache even though each call builds a new repository.
        if (!caches.containsKey(LegacyLoginRepository::class.java)) {
            caches[LegacyLoginRepository::class.java] = SyncCache()
        }
        @Suppress("UNCHECKED_CAST")
        val cache = caches[LegacyLoginRepository::class.java]!! as SyncCache
        val ioFormat = scope.get<DiskIO>()
        val repository = LegacyLoginRepositoryCache(dependency, cache, ioFormat)
        val step = callCounter + 25
        callPhase = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return repository
    }

    // Decodes an obfuscated string from one of the index arrays into out[0]
    private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        // The cursor holds index and length so the reflective advance call can move the loop
        // position.
        val cursor = DecodeCursor()
        var table = alphabet
        // If an alphabet is set, each entry goes through a static Int-to-Char method, and the
        // remapped copy becomes the lookup table.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val ch = table[index]
                val mappedChar = try {
                    val args = arrayOf<Any?>(ch.code)
                    var method: Any? = ReflectionCache.methods[398342046]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            9 - Process.getGidForName(""),
                            74 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 31283).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[398342046] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the called method's exception, so its cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
            }
            table = mapped
        }
        // The shift subtracted from every looked-up character is a static Int-to-Int method
        // applied to decoderKey.
        val key = decoderKey
        val shift = try {
            val args = arrayOf<Any?>(key)
            var method: Any? = ReflectionCache.methods[-648424628]
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val uptime = SystemClock.uptimeMillis()
                val owner = ReflectionCache.resolveClass(
                    packedPosition.compareTo(0L) + 5,
                    uptime.compareTo(0L) + 1434,
                    TextUtils.indexOf("", "").toChar()
                ) as Class<*>
                // first is 1 and second is -1, so decodeName gets seed 1, start -1 and count 0,
                // and builds a one-byte name.
                val first = (NAME_SEED and 7).toByte()
                val second = (-first).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-648424628] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Reads bytes from last to first: output position i uses bytes[length - 1 - i] + offset as
        // the table index, then subtracts the shift from that character.
        if (decodeBytes) {
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // The reflective call advances cursor.index
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methods[-1829869348]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.resolveClass(
                            4 - Color.green(0),
                            1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (packedPosition.compareTo(0L) + 1).toChar()
                        ) as Class<*>
                        // first 0 and second -1 give decodeName seed 0, start -1 and count 0, a
                        // one-byte name.
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1829869348] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(decoded)
            // With decoderPhase starting at 1, step is 20, so decoderCounter becomes 20 and,
            // because 20 is even, the result is stored.
            val step = decoderPhase + 19
            decoderCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
            return
        }
        // Each character takes one of two index formulas, chosen by the parity of decoderCounter +
        // 89; both branches advance the cursor through the same reflective call.
        if (decodeChars) {
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // decoderCounter does not change inside this loop, so every character in one call
                // takes the same branch.
                val step = decoderCounter + 89
                decoderPhase = step % 128
                if (step % 2 == 0) {
                    decoded[cursor.index] = (table!![chars[cursor.length shl cursor.index].code * offset].code / shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                TextUtils.getTrimmedLength("") + 4,
                                1489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.resolveClass(
                                5 - zoomControlsTimeout.compareTo(0L),
                                1490 - elapsedCpuTime.compareTo(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(decoded)
            return
        }
        // Like the byte branch it reads in reverse, but it subtracts offset before indexing and
        // advances the cursor directly instead of by reflection.
        cursor.length = ints!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
            cursor.index++
            val step = decoderPhase + 99
            decoderCounter = step % 128
        }
        val result = String(decoded)
        val step = decoderCounter + 87
        decoderPhase = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        out[0] = result
    }

    /**
     * Sets both mode flags; since decodeBytes is checked first, the chars branch runs only if
     * decodeBytes is later cleared.
     */
    private fun initDecoder() {
        alphabet = charArrayOf()
        decodeChars = true
        decoderKey = -5208774
        decodeBytes = true
    }

    // Builds a reflective method name from the name table into out[0]
    private fun decodeName(seed: Int, start: Short, count: Int, out: Array<Any?>) {
        // A count of c yields 2c + 1 bytes, so both callers, which pass count 0, get a one-byte
        // name and return on the first loop pass.
        val length = count * 2 + 1
        var value = seed * 2 + 99
        val table = nameTable
        var position = start + 4
        val decoded = ByteArray(length)
        var index: Int
        // With no table, the starting value is negated and offset by the length.
        if (table == null) {
            value = -value + length
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            // position is advanced before it is read, so with start -1 the first table read is at
            // index 4.
            position++
            decoded[index] = value.toByte()
            if (next == length) {
                // The deprecated String(bytes, hibyte) constructor turns each byte into a char
                // whose low 8 bits are that byte and whose high byte is 0.
                out[0] = java.lang.String(decoded, 0)
                return
            }
            // Each later byte is the running value minus the table entry at the current position.
            value = -table!![position] + value
            index = next
        }
    }
}
