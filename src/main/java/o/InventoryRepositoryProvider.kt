/*
 * Builds the inventory repository for a Koin scope, wrapped in a cache shared through that scope.
 * Koin calls the singleton INSTANCE as a two-argument function. It fetches a service generator and
 * error handler to build the API repository. It then looks up a map of caches under a qualifier
 * whose name is decrypted at run time, adding one Cache for InventoryRepository on first use. The
 * decryption runs 16 mixing rounds per character pair, and each round calls a helper method that
 * is found by reflection and kept in a shared method cache.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.inventory.InventoryRepository
import com.ixvaza.repository.inventory.InventoryRepositoryApi
import com.ixvaza.repository.inventory.InventoryRepositoryCache

import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase as AbstractLambda
import support.ReflectionCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier

/**
 * Koin runs it with the definition's scope and parameters as a function. The base class receives
 * 2, the function's arity.
 */
internal class InventoryRepositoryProvider : AbstractLambda(2),
    Function2<Scope, ParametersHolder, InventoryRepository> {
    /**
     * Delegates to createInventoryRepository and updates the two companion counters before and
     * after that call.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): InventoryRepository {
        // Taking each counter modulo 128 keeps it in 0..127 as long as the sum stays non-negative.
        val i1 = maxEmsCounter + 41
        iconSizeCounter = i1 % 128
        val repository = createInventoryRepository(`$this$single`, it)
        val i3 = iconSizeCounter + 21
        maxEmsCounter = i3 % 128
        if (i3 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return repository
    }

    /**
     * The parameter holder is not read here. Every dependency comes from the scope, so all of them
     * must already be registered there.
     */
    public final fun createInventoryRepository(scope: Scope, property: ParametersHolder): InventoryRepository {
        val generator: ServiceGenerator = scope.get(ServiceGenerator::class, null, null)
        val handler: ApiErrorHandler = scope.get(ApiErrorHandler::class, null, null)
        // The API repository does the remote work. Callers only get it wrapped in the cache layer
        // built at the end.
        val repository: InventoryRepository = InventoryRepositoryApi(generator, handler)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The sign of the packed position (-1, 0 or 1) plus 9 gives how many decrypted chars
        // decrypt keeps. This count must not exceed the decrypted buffer size.
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 9
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decrypt returns through a one-slot array, not a return value.
        decrypt(length, encrypted, out)
        // Interning gives equal qualifier names a single shared String instance.
        val name = (out[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(name)
        // The map is cast without a check, so the value registered under this qualifier must be a
        // mutable map.
        val caches: MutableMap<Any, Any?> = scope.get(Map::class, qualifier, null)
        // The cache is added only when missing. Every provider call that gets the same map
        // therefore reuses one Cache for InventoryRepository.
        if (!caches.containsKey(InventoryRepository::class.java)) {
            caches[InventoryRepository::class.java] = Cache()
            val i2 = iconSizeCounter + 89
            maxEmsCounter = i2 % 128
        }
        val cache = caches[InventoryRepository::class.java]!! as Cache
        // Ties the API repository to the shared cache, so repositories built from the same map
        // share one cache.
        return InventoryRepositoryCache(repository, cache)
    }

    companion object {
        private const val keySeed: Int = 213

        /**
         * Each reflective lookup in decrypt reads keyBytes[0] as the seed for decodeName.
         * decodeName also reads further entries as deltas.
         */
        private val keyBytes: ByteArray = byteArrayOf()

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var iconSizeCounter: Int = 0

        private var maxEmsCounter: Int = 1

        /**
         * The four key chars stay at zero until initKeys runs. decrypt needs them set before it is
         * called.
         */
        private var key0: Char = '\u0000'

        private var key1: Char = '\u0000'

        private var key2: Char = '\u0000'

        private var key3: Char = '\u0000'

        /**
         * The single shared provider, assigned in the companion's init block.
         */
        @JvmField
        val INSTANCE: InventoryRepositoryProvider

        init {
            // This runs before INSTANCE exists, so the keys are ready before any provider call can
            // reach decrypt.
            initKeys()
            INSTANCE = InventoryRepositoryProvider()
            val i = iconSizeCounter + 81
            maxEmsCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Converting the long XOR to Int and then Char keeps only the low 16 bits. The result is
         * the key's code XOR the constant's low 16 bits.
         */
        private fun xorLow16(k: Char): Int {
            return (k.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code
        }

        // Decrypts char pairs with 16 TEA-style rounds; the round function is looked up reflectively
        private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // The loop index lives in state rather than a local, because the reflective call at
            // the end of each pass gets the state object.
            val state = CipherState()
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Each pass reads the chars at index and index + 1, so the encrypted array must have
            // an even length.
            while (state.index < encrypted.size) {
                val i2 = counterA + 63
                counterB = i2 % 128
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                // The sum is a plain Int and is never masked to 16 bits. It drops by 40503 each
                // round: 58224, then 17721, then -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left char's code is mixed with the sum and with the left code shifted 4
                    // bits plus the XOR-ed key0. This value and the left code shifted 5 bits go to
                    // the helper with the right char and key1.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + xorLow16(key0))
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, key1.code)
                        // The helper Method is cached under a fixed int key. After the first
                        // lookup, later rounds and both half-rounds skip class loading.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val classSeed = 13 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val helperClass = ReflectionCache.loadClass(
                                classSeed,
                                1502 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val first = keyBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, (first + 1).toByte(), first.toInt(), name)
                            method = helperClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions. Rethrowing the cause
                        // surfaces the original exception instead.
                        throw e.cause ?: e
                    }
                    // The new right half goes in before the second half-round, which then mixes
                    // from it.
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The second half-round mirrors the first, using the new right char with key2
                    // and key3 to give the new left char.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + xorLow16(key2))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, key3.code)
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionCache.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                                1500 - TextUtils.lastIndexOf("", '0', 0),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val first = keyBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, (first + 1).toByte(), first.toInt(), name)
                            method = helperClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Once all 16 rounds finish, the pair is written at the same positions it was read
                // from.
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // reflectively called method advances it.
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val classSeed = 57 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val offset = Color.argb(0, 0, 0, 0) + 1543
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val helperClass = ReflectionCache.loadClass(
                            classSeed,
                            offset,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first = keyBytes[0]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, first, first.toInt(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i6 = counterB + 85
                counterA = i6 % 128
            }
            // Only the first length chars of the decrypted buffer go into the result string.
            out[0] = String(decrypted, 0, length)
        }

        internal fun initKeys() {
            key3 = '\uc8b5'
            key0 = '\ufe3d'
            key1 = '\u1526'
            key2 = '\uc49e'
        }

        /**
         * Builds a name of lengthSeed * 3 + 1 bytes. It starts from a value taken from valueSeed
         * and subtracts keyBytes entries, starting at an index taken from indexSeed. For example,
         * lengthSeed 2 gives 7 bytes.
         */
        private fun decodeName(indexSeed: Byte, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
            // index is incremented before each read, so the first delta comes from 4 - indexSeed *
            // 3.
            var index = 3 - indexSeed * 3
            val last = lengthSeed * 3
            val bs: ByteArray? = keyBytes
            var value = valueSeed * 4 + 107
            val bytes = ByteArray(last + 1)
            var pos = 0
            if (bs == null) {
                value = index + -value
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly last
                    // + 1 chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each byte after the first is the previous value minus the next keyBytes entry,
                // cut to 8 bits by toByte.
                pos++
                value += -bs!![index]
            }
        }
    }
}
