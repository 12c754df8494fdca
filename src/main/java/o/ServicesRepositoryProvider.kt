/*
 * Koin factory function that builds a ServicesRepository as a ServiceRepositoryCache wrapping a
 * ServicesRepositoryApi and a Cache. The Cache comes from a map of caches resolved from the scope
 * under a string qualifier whose name decodeString produces at call time. decodeString maps stored
 * characters through static methods found by reflection, caches those Method objects in
 * ClassLookup.methodCache, then optionally rotates, reverses and shifts the result; decodeName
 * builds the method names from nameBytes. The counter fields are updated modulo 128 along the way,
 * live in the object and are shared by every call.
 */
package o

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.services.ServiceRepositoryCache
import com.ixvaza.repository.services.ServicesRepository
import com.ixvaza.repository.services.ServicesRepositoryApi
import com.model.ixvaza.config.AppConfiguration
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.IndexHolder
import support.ClassLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier

internal object ServicesRepositoryProvider: Function2<Scope, ParametersHolder, ServicesRepository> {

    /**
     * Source characters for decodeString, set by initEncodedChars during init; when null the
     * character-mapping pass is skipped.
     */
    private var encodedChars: CharArray? = null
    /**
     * Deltas read by decodeName, each added to a running value to form the next name byte.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * Only its low three bits are used, as the seed for the first decodeName call: 65 and 7 gives
     * 1.
     */
    private const val NAME_SEED = 65
    /**
     * decodeState and decodeSeed persist across decodeString calls, so their values depend on how
     * many strings were decoded before; decodeSeed's parity steers the shift pass.
     */
    private var decodeState = 0
    private var decodeSeed = 1
    /**
     * Updated in init and invoke; their sums decide the guard branches.
     */
    private var flowState = 0
    private var flowSeed = 1

    init {
        // encodedChars has to be filled before any decodeString call, so this runs first.
        initEncodedChars()
        // With flowSeed 1 this is 106, so flowState becomes 106 and the sum is even.
        val seed = flowSeed + 105
        flowState = seed % 128
        // Branch is never taken with the initial counter values.
        if (seed % 2 != 0) {
            val halt = 13 / 0
        }
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): ServicesRepository {
        // flowState 106 plus 27 is 133, so flowSeed becomes 5.
        val entry = flowState + 27
        flowSeed = entry % 128

        val repository: ServicesRepository = p1.run {

            // The API client is built first from three scope lookups, before the qualifier name is
            // decoded.
            val api = ServicesRepositoryApi(
                get<AppConfiguration>(),
                get<ServiceGenerator>(),
                get<ApiErrorHandler>()
            )
            // decodeString writes its result into slot 0 of this one-element array, and the cast
            // below needs that slot to hold a String.
            val names = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, byteArrayOf(), names)
            val name = (names[0] as String).intern()
            val qualifier: Qualifier = StringQualifier(name)
            // The decoded name must match the qualifier the map was registered under, or this
            // resolution fails.
            val cacheMap = get<MutableMap<Type, Cache>>(qualifier)

            // A Cache is created only on the first call; later calls reuse the entry stored under
            // ServicesRepository's class, so every repository built from the same map shares one
            // Cache.
            if (!cacheMap.containsKey(ServicesRepository::class.java)) {
                cacheMap[ServicesRepository::class.java] = Cache()
                // 106 plus 25 is 131, setting flowSeed to 3; it is overwritten at exit before
                // being read.
                val counter = flowState + 25
                flowSeed = counter % 128
            }

            // The cast holds because the entry was ensured just above.
            ServiceRepositoryCache(
                api,
                cacheMap[ServicesRepository::class.java] as Cache
            )
        }

        // flowState is still 106, so exit is 209, flowSeed becomes 81 and the sum is odd.
        val exit = flowState + 103
        flowSeed = exit % 128
        // Branch is never taken with the counter values set above.
        if (exit % 2 == 0) {
            val halt = 24 / 0
        }
        return repository
    }

    /**
     * Decodes an obfuscated string: maps the stored characters through reflectively
     * resolved helpers, then applies rotation, reversal and a character shift.
     */
    private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
        // holder.index serves as the shared cursor for the flags pass and the reverse pass.
        val holder = IndexHolder()
        // params[0] and params[1] select the slice of characters kept, params[2] gates and drives
        // the shift pass with params[4], and params[3] is the rotation; params[4] is read only
        // inside the shift loop.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = encodedChars
        if (chars != null) {
            val first = decodeSeed + 113
            decodeState = first % 128
            val size = chars.size
            val mapped = CharArray(size)
            // Each character goes through a one-int static method; the Method is looked up once
            // under its cache key and reused for later characters and later calls.
            for (i in 0 until size) {
                val step = decodeState + 41
                decodeSeed = step % 128
                val c = chars[i]
                val value = try {
                    val args = arrayOf<Any?>(c.code)
                    var lookup = ClassLookup.methodCache[-647888390]
                    if (lookup == null) {
                        // On a cache miss the class is resolved from computed arguments and the
                        // method name comes from decodeName.
                        val type = ClassLookup.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 5,
                            1435 - (ViewConfiguration.getEdgeSlop() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val b = (NAME_SEED and 7).toByte()
                        val b1 = (b - 1).toByte()
                        val methodNames = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), methodNames)
                        lookup = type.getMethod(methodNames[0] as String, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache[-647888390] = lookup
                    }
                    (lookup as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; exceptions without a
                    // cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            // From here on chars is the mapped copy; encodedChars itself is not modified.
            chars = mapped
        }
        var result = CharArray(length)
        // Copies length characters starting at offset, so offset plus length must fit inside chars
        // or arraycopy throws.
        System.arraycopy(chars, offset, result, 0, length)
        // With flags, every character is combined with the previous output character: flag 1
        // selects one two-int helper, any other value a different one.
        if (flags != null) {
            val decoded = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                if (flags[holder.index].toInt() == 1) {
                    val position = holder.index
                    val current = result[holder.index]
                    val value = try {
                        // Arguments are passed as the current character code first, then the
                        // previous one.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var lookup = ClassLookup.methodCache[-2099486902]
                        if (lookup == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ClassLookup.resolveClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24,
                                1335 - (ViewConfiguration.getEdgeSlop() shr 16),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val methodNames = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toShort(), methodNames)
                            lookup = type.getMethod(
                                methodNames[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassLookup.methodCache[-2099486902] = lookup
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                } else {
                    val position = holder.index
                    val current = result[holder.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var lookup = ClassLookup.methodCache[-195520454]
                        if (lookup == null) {
                            val first = TextUtils.indexOf("", '0', 0) + 5
                            val second = 1473 - View.getDefaultSize(0, 0)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val type = ClassLookup.resolveClass(
                                first,
                                second,
                                ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 3).toByte()
                            val methodNames = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toShort(), methodNames)
                            lookup = type.getMethod(
                                methodNames[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassLookup.methodCache[-195520454] = lookup
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                previous = decoded[holder.index]
                try {
                    // Both arguments are the same holder; the loop body never increments
                    // holder.index, so this call has to advance it for the loop to end.
                    val args = arrayOf<Any?>(holder, holder)
                    var lookup = ClassLookup.methodCache[470937585]
                    if (lookup == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ClassLookup.resolveClass(
                            3 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1489,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val methodNames = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), methodNames)
                        lookup = type.getMethod(methodNames[0] as String, Any::class.java, Any::class.java)
                        ClassLookup.methodCache[470937585] = lookup
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }
        var position: Int
        // Rotates left: with length 5 and rotation 2, copy abcde gives split 3, "ab" lands at
        // positions 3 and 4 and "cde" at 0 to 2, producing cdeab; rotation must not exceed length.
        if (rotation > 0) {
            val copy = CharArray(length)
            position = 0
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        } else {
            position = 0
        }
        // Writes characters back to front, so abc becomes cba; position is 0 from either rotation
        // branch.
        if (reverse) {
            val reversed = CharArray(length)
            while (true) {
                holder.index = position
                if (holder.index >= length) {
                    break
                }
                reversed[holder.index] = result[length - holder.index - 1]
                position = holder.index + 1
            }
            result = reversed
        }
        // Runs only when params[2] is positive; the start index follows the parity of decodeSeed +
        // 21.
        if (shift > 0) {
            val first = decodeSeed + 21
            decodeState = first % 128
            if (first % 2 != 0) {
                holder.index = 1
            } else {
                holder.index = 0
            }
            val second = decodeSeed + 21
            decodeState = second % 128
            // decodeSeed is not changed inside this loop, so every step takes the same branch:
            // either subtract params[2] and move forward, or add params[4] and move back.
            while (holder.index < length) {
                val step = decodeSeed + 37
                decodeState = step % 128
                val next: Int
                if (step % 2 != 0) {
                    result[holder.index] = (result[holder.index].code + params[4]).toChar()
                    next = holder.index - 1
                } else {
                    result[holder.index] = (result[holder.index].code - params[2]).toChar()
                    next = holder.index + 1
                }
                holder.index = next
            }
        }
        // The string is handed back through out[0] rather than as a return value.
        out[0] = String(result)
    }

    /**
     * Called from init; replaces the source characters that decodeString maps.
     */
    internal fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    /** Builds a method name from the stored byte deltas. */
    private fun decodeName(seed: Int, start: Int, count: Short, out: Array<Any?>) {
        // value starts at seed + 118 and becomes the first byte; each later byte adds the next
        // delta from nameBytes, read from index 4 - 2 * start onward.
        var value = seed + 118
        var index = 4 - start * 2
        // Output length is 1 - 3 * count, so count must be zero or negative; every call here
        // passes 0, giving a one-byte name.
        val length = 1 - count * 3
        val source = nameBytes
        val result = ByteArray(length)
        var position: Int
        // The null branch moves value and index, but writing still starts at position 0.
        if (source == null) {
            var next = index
            next++
            position = 0
            value = index + length
            index = next
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // This java.lang.String constructor turns each byte into one char with high byte
                // 0.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Deltas are read only after a byte has been written and more remain, so a one-byte
            // name never reads nameBytes.
            val step = source!![index]
            index++
            position = next
            value += step
        }
    }
}
