/*
 * Builds the companies repository for a Koin scope. invoke casts its two arguments to Scope and
 * ParametersHolder and passes them to createRepository. createRepository resolves the API's
 * collaborators, wraps a CompaniesRepositoryApi in a CompaniesRepositoryCache and takes the
 * SyncCache from a map in the scope, which it looks up under a StringQualifier whose name
 * decodeString produces. decodeString runs integer pairs through sixteen rounds keyed by keyTable,
 * passing keys and round results through methods found by reflection and kept in
 * ReflectiveLoader.methodCache, whose names decodeName builds. init must fill keyTable first, and
 * the integer counters are stepped mod 128 and shared by all these calls.
 */
package o

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.company.CompaniesRepositoryApi
import com.ixvaza.repository.company.CompaniesRepositoryCache
import com.ixvaza.repository.core.cache.SyncCache

import java.lang.reflect.Method
import support.CipherState
import support.ReflectiveLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase as ArityFunction
import support.ClassReferences
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import support.resolve

/**
 * Singleton usable wherever a two-argument function is expected, such as a Koin definition taking
 * a Scope and a ParametersHolder; the base is constructed with 2, matching the two parameters of
 * invoke.
 */
object CompaniesRepositoryFactory : ArityFunction(2), Function2<Any?, Any?, Any?> {
    /**
     * Bytes that decodeName subtracts one by one from its running value when it builds a name
     * longer than one byte.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val encodedLength: Int = 46
    /**
     * Counters updated by adding a constant and reducing mod 128, so each stays in 0..127;
     * decodeString picks its round branch from the parity of offsetA + 23.
     */
    private var offsetA: Int = 0
    private var offsetB: Int = 1
    private var stateB: Int = 0
    private var stateA: Int = 1
    /**
     * Set by initKeyTable; decodeString needs it non-null at its keys!! step and needs at least 18
     * entries, since it reads schedule[16] and schedule[17].
     */
    private var keyTable: IntArray? = null

    init {
        // Runs before any other member of the object is used, so keyTable is set when decodeString
        // first reads it.
        initKeyTable()
        val i = stateA + 29
        stateB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes an encoded block array into a string of the given length, using the key schedule.
    private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
        // Writes into out[0] the first length chars produced from data, reading the ints two at a
        // time as one block and giving two chars per int.
        val state = CipherState()
        val block = CharArray(4)
        // Two 16-bit chars per input int, so four ints give room for eight chars.
        val chars = CharArray(data.size * 2)
        var keys = keyTable
        // Each key is replaced by the result of a reflective one-int method; the results go into a
        // new array, so keyTable itself is left as it is.
        if (keys != null) {
            val count = keys.size
            val mapped = IntArray(count)
            for (i in 0 until count) {
                val key = keys[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    // The cache is keyed by a fixed int, so the class and method are located only
                    // on the first miss and reused on every later call.
                    var method = ReflectiveLoader.methodCache[-1936319349]
                    if (method == null) {
                        val loaded = ReflectiveLoader.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 4,
                            TextUtils.indexOf("", "") + 1612,
                            (TextUtils.indexOf("", "", 0) + 65419).toChar()
                        ) as Class<*>
                        val start: Byte = 0
                        val end = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start, end, (end - 1).toByte(), name)
                        // With first = 0, decodeName builds a one-byte name; the lookup asks for a
                        // single int parameter to match the call below.
                        method = loaded.getMethod(name[0] as String, Integer.TYPE)
                        ReflectiveLoader.methodCache[-1936319349] = method
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown inside the called method in
                    // InvocationTargetException, so its cause is rethrown; a failure without a
                    // cause is rethrown as it is.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            keys = mapped
        }
        // count comes from the transformed keys, while the values copied into schedule come from
        // source, a second pass of keyTable through the same cached method; both arrays have
        // keyTable's size.
        val count = keys!!.size
        val schedule = IntArray(count)
        var source = keyTable
        if (source != null) {
            val step = offsetB + 119
            offsetA = step % 128
            val sourceCount = source.size
            val mapped = IntArray(sourceCount)
            for (i in 0 until sourceCount) {
                val key = source[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method = ReflectiveLoader.methodCache[-1936319349]
                    if (method == null) {
                        val first = TextUtils.getTrimmedLength("") + 4
                        val second = 1612 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val loaded = ReflectiveLoader.loadClass(
                            first,
                            second,
                            (65419 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val start: Byte = 0
                        val end = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start, end, (end - 1).toByte(), name)
                        method = loaded.getMethod(name[0] as String, Integer.TYPE)
                        ReflectiveLoader.methodCache[-1936319349] = method
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            source = mapped
        }
        System.arraycopy(source, 0, schedule, 0, count)
        state.index = 0
        val step = offsetB + 33
        offsetA = step % 128
        // Ends only once the call at the end of each block has moved state.index forward, since
        // nothing else in this loop changes it.
        while (state.index < data.size) {
            // Each int is split into its high and low 16 bits: 0x12345678 gives chars 0x1234 and
            // 0x5678, and the next two lines join them back, so left and right equal data[index]
            // and data[index + 1].
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // Called once before the rounds and again after the block is written out, so schedule
            // goes through it twice per block.
            CipherState.reverseSchedule(schedule)
            var round = 0
            // Each round mixes schedule[round] into left, runs it through roundFunction and the
            // reflective call, then moves the old right into left and the result into right.
            while (round < 16) {
                val counter = offsetA + 23
                offsetB = counter % 128
                // Both branches apply the same update to state and both advance offsetB.
                if (counter % 2 == 0) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result: Int
                    try {
                        // The call receives state three times alongside mixed; its int result
                        // becomes the new right half.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectiveLoader.methodCache[1613117724]
                        if (method == null) {
                            val loaded = ReflectiveLoader.loadClass(
                                4 - View.resolveSize(0, 0),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1613,
                                (TextUtils.getOffsetBefore("", 0) + 65419).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val end: Byte = start
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start, end, end, name)
                            method = loaded.getMethod(
                                name[0] as String, Any::class.java,
                                Integer.TYPE, Any::class.java, Any::class.java
                            )
                            ReflectiveLoader.methodCache[1613117724] = method
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right must move to left before right is overwritten, or the previous
                    // half would be lost.
                    state.left = state.right
                    state.right = result
                    round += 109
                    continue
                }
                state.left = state.left xor schedule[round]
                val mixed = CipherState.roundFunction(state.left)
                val result: Int
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method = ReflectiveLoader.methodCache[1613117724]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val loaded = ReflectiveLoader.loadClass(
                            4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (65419 - View.MeasureSpec.getMode(0)).toChar()
                        ) as Class<*>
                        val start: Byte = 0
                        val end: Byte = start
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start, end, end, name)
                        method = loaded.getMethod(
                            name[0] as String, Any::class.java, Integer.TYPE,
                            Any::class.java, Any::class.java
                        )
                        ReflectiveLoader.methodCache[1613117724] = method
                    }
                    result = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
                round++
            }
            // Undoes the rotation of the last round, then mixes the two keys that follow the
            // rounds: schedule[16] into right and schedule[17] into left.
            val swapped = state.left
            state.left = state.right
            state.right = swapped
            state.right = state.right xor schedule[16]
            state.left = state.left xor schedule[17]
            // ushr keeps the high half free of sign extension: left = -1 gives 0xFFFF for both
            // chars.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherState.reverseSchedule(schedule)
            // Four chars per two-int block, starting at twice the index: index 0 fills chars 0 to
            // 3, and index 2 would fill chars 4 to 7.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            try {
                // Called with state twice after each block; it is the only step in the loop that
                // can move state.index.
                val args = arrayOf<Any?>(state, state)
                var method = ReflectiveLoader.methodCache[-1698675553]
                if (method == null) {
                    val first = 30 - (ViewConfiguration.getTouchSlop() shr 8)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val loaded = ReflectiveLoader.loadClass(
                        first,
                        905 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    val start: Byte = 0
                    val end = (start + 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(start, end, (end - 3).toByte(), name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectiveLoader.methodCache[-1698675553] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps the first length chars; String throws IndexOutOfBoundsException if length exceeds
        // the size of chars.
        out[0] = String(chars, 0, length)
    }

    /**
     * The API layer gets three collaborators resolved from context with no qualifier or
     * parameters, and the result is wrapped with a cache taken from a map in the same scope.
     */
    fun createRepository(context: Scope, parameters: ParametersHolder): CompaniesRepository {
        val serviceGenerator = context.resolve(ClassReferences.forClass(ServiceGenerator::class.java),
            null, null) as ServiceGenerator
        val apiErrorHandler = context.resolve(ClassReferences.forClass(ApiErrorHandler::class.java),
            null, null) as ApiErrorHandler
        val apiDependency = context.resolve(ClassReferences.forClass(MoneyConverter2::class.java),
            null, null) as MoneyConverter2
        val repository: CompaniesRepository = CompaniesRepositoryApi(serviceGenerator, apiErrorHandler, apiDependency)
        // Length of the qualifier name passed to decodeString.
        val qualifierLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 14
        val encoded = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(qualifierLength, encoded, out)
        // intern returns the canonical String instance for this text, so equal names share one
        // object.
        val qualifierName = (out[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(qualifierName)
        @Suppress("UNCHECKED_CAST")
        val caches = context.resolve(ClassReferences.forClass(Map::class.java),
            qualifier, null) as MutableMap<Any?, Any?>
        // The first call stores a new SyncCache; later calls find the key and reuse that instance,
        // so every repository built against the same map shares it.
        if (!caches.containsKey(CompaniesRepository::class.java)) {
            caches[CompaniesRepository::class.java] = SyncCache()
            val counter = stateA + 109
            stateB = counter % 128
        }
        // The key is present here, because it was either found or just stored; the cast throws
        // ClassCastException if a different type was stored under it.
        val cache = caches[CompaniesRepository::class.java]!! as SyncCache
        return CompaniesRepositoryCache(repository, cache)
    }

    /**
     * The casts throw ClassCastException for arguments other than a Scope and a ParametersHolder.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = stateB + 111
        stateA = counter % 128
        val parity = counter % 2
        val scope = p1 as Scope
        val parameters = p2 as ParametersHolder
        if (parity == 0) {
            createRepository(scope, parameters)
            throw NullPointerException()
        }
        return createRepository(scope, parameters)
    }

    internal fun initKeyTable() {
        // Sets a new array on each call; init calls it once.
        keyTable = intArrayOf()
    }

    /**
     * Builds a string of first * 3 + 1 bytes: the first byte is second + 114, and each later byte
     * subtracts encodedBytes[position] from the running value, with position starting at 4 - third
     * * 2.
     */
    private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
        var value = second + 114
        val source = encodedBytes
        val last = first * 3
        var position = 4 - third * 2
        // For first = 0 the array holds one byte, so the loop stores value once, finds index ==
        // last and returns without reading source.
        val result = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            var next = position
            next++
            value = last + -position
            position = next
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                // With a high byte of 0, this String constructor turns each byte into one char in
                // 0..255.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            val delta = source[position]
            index++
            position++
            value += -delta
        }
    }
}
