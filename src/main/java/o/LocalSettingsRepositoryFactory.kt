/*
 * Builds a LocalSettingsRepository for a Koin definition. It creates a disk-backed repository and
 * wraps it in a cache repository. The Cache instance is kept in a class-keyed map that is looked
 * up under a qualifier whose name decodeString produces at runtime. decodeString takes a key
 * table, a grid-width character, pairwise substitution on a row/column grid, and a final XOR. Its
 * helper methods are found by reflection and memoized in ReflectionCache.methods under integer
 * keys. init calls initKeys before any decode runs, and two counter pairs are stepped modulo 128
 * on every call.
 */
package o

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.localsettings.LocalSettingsRepository
import com.ixvaza.repository.localsettings.LocalSettingsRepositoryCache
import com.ixvaza.repository.localsettings.LocalSettingsRepositoryDisk
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase as getGCoreServiceId
import org.koin.core.qualifier.named
import org.koin.core.qualifier.Qualifier
import support.createTranslationAppearAnimator

/**
 * Implementing Function2<Scope, ParametersHolder, LocalSettingsRepository> lets the object itself
 * be passed where Koin expects a definition lambda, with invoke as the entry point.
 */
object LocalSettingsRepositoryFactory : getGCoreServiceId(2),
    Function2<Scope, ParametersHolder, LocalSettingsRepository> {
    /**
     * Substitution table read as row * gridSize + column. decodeString maps a copy of it through
     * the reflective char helper, so this field keeps what initKeys stored, and a null table skips
     * that mapping.
     */
    private var keyTable: CharArray? = null
    /**
     * Passed through the same char helper as the table entries to yield the grid width used by
     * every row and column calculation in decodeString.
     */
    private var encodedGridSize: Char = '\u0000'
    /**
     * Source bytes for decodeMethodName; its first byte also supplies that method's seed and
     * half-length.
     */
    private val methodNameBytes = byteArrayOf()
    private val nameSeed: Int = 136
    /**
     * decodeCounter and decodeState are updated modulo 128 while decoding, and the parity of
     * decodeCounter + 97 picks the arithmetic for equal character pairs.
     */
    private var decodeCounter = 0
    private var decodeState = 1
    /**
     * callCounter and callState are stepped modulo 128 by init, create and invoke.
     */
    private var callCounter = 0
    private var callState = 1

    /**
     * Runs initKeys first so keyTable and encodedGridSize are in place before the first create
     * call decodes anything.
     */
    init {
        initKeys()
        val step = callCounter + 41
        callState = step % 128
        val parity = step % 2
    }

    fun create(scope: Scope, parameters: ParametersHolder): LocalSettingsRepository {
        val unusedRemainder = 2 % 2
        // The disk layer is resolved from the same scope, so it follows whatever lifetime Koin
        // gives DiskIO there.
        val io = scope.createTranslationAppearAnimator(DiskIO::class, null, null) as DiskIO
        val repository: LocalSettingsRepository = LocalSettingsRepositoryDisk(io)
        val encoded = charArrayOf()
        // combineMeasuredStates(0, 0) yields 0, so the offset is 97.
        val offset = (View.combineMeasuredStates(0, 0) + 97).toByte()
        // For a pressed-state duration below 65536 ms the right shift gives 0, making the decoded
        // name 9 characters long.
        val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 9
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        // Interning gives the qualifier name the canonical String instance for equal text.
        val name = (out[0] as String).intern()
        val qualifier: Qualifier = named(name)
        // The map is cast without a check; it maps a repository class to its shared cache object.
        val caches = scope.createTranslationAppearAnimator(Map::class, qualifier, null) as MutableMap<Class<*>, Any>
        // Only the first create for a given map stores a new Cache; later calls reuse it, so every
        // repository built from that map shares one cache.
        if (!caches.containsKey(LocalSettingsRepository::class.java)) {
            caches[LocalSettingsRepository::class.java] = Cache()
        }
        val cached = caches[LocalSettingsRepository::class.java]!!
        val cache = cached as Cache
        // The cache layer decorates the disk layer, and the caller receives only the outer
        // repository.
        val cachedRepository: LocalSettingsRepository = LocalSettingsRepositoryCache(repository, cache)
        val step = callCounter + 121
        callState = step % 128
        if (step % 2 == 0) {
            val unusedQuotient = 48 / 0
        }
        return cachedRepository
    }

    /**
     * Koin calls this; it steps callState from callCounter before delegating to create, then sets
     * callCounter from the new callState.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalSettingsRepository {
        val unusedRemainder = 2 % 2
        val step = callCounter + 1
        callState = step % 128
        val parity = step % 2
        val repository = create(scope, parameters)
        val nextStep = callState + 61
        callCounter = nextStep % 128
        val nextParity = nextStep % 2
        return repository
    }

    // Decodes an obfuscated string with a grid (digraph) cipher whose helpers are resolved reflectively.
    private fun decodeString(input: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
        val unusedRemainder = 2 % 2
        // The reflective helpers receive this object by reference together with the grid size, and
        // the row and column fields read later come from it.
        val state = CipherState()
        var table = keyTable
        if (table != null) {
            val tableSize = table.size
            // Decoded entries go into a fresh array, so keyTable itself is never overwritten.
            val decodedTable = CharArray(tableSize)
            val step = decodeCounter + 93
            decodeState = step % 128
            val parity = step % 2
            for (position in 0 until tableSize) {
                val encodedChar = table[position]
                val decodedChar: Char = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    // The first lookup resolves the helper class and method and stores them; later
                    // table entries and the grid-size decode below reuse the same key.
                    var method = ReflectionCache.methods[-575367556]
                    if (method == null) {
                        val nameLength = KeyEvent.getDeadChar(0, 0) + 18
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.resolveClass(nameLength,
                            1286 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (7695 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()) as Class<*>
                        val firstByte = methodNameBytes[0]
                        val seed = (firstByte + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(seed, (-seed).toByte().toInt(), firstByte, nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-575367556] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decodedTable[position] = decodedChar
            }
            table = decodedTable
        }
        val gridSeed = encodedGridSize
        val gridSize: Char = try {
            val args = arrayOf<Any?>(gridSeed.code)
            var method = ReflectionCache.methods[-575367556]
            if (method == null) {
                val nameLength = ExpandableListView.getPackedPositionChild(0L) + 19
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val helperClass = ReflectionCache.resolveClass(nameLength,
                    (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1284,
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7695).toChar()) as Class<*>
                val firstByte = methodNameBytes[0]
                val seed = (firstByte + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeMethodName(seed, (-seed).toByte().toInt(), firstByte, nameOut)
                method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-575367556] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The input must hold at least length chars, because every index below length is read.
        val output = CharArray(length)
        val pairLength: Int
        // With an odd length the last char is decoded alone by subtracting offset, and the pairs
        // cover the rest. For example, length 9 gives pairLength 8, and input char 98 with offset
        // 97 becomes 1 before the XOR.
        if (length % 2 != 0) {
            val step = decodeState + 57
            decodeCounter = step % 128
            val parity = step % 2
            pairLength = length - 1
            output[pairLength] = (input[pairLength].code - offset).toChar()
        } else {
            pairLength = length
        }
        // Chars are consumed two at a time from index 0, with state.index advancing by 2 after
        // each pair.
        if (pairLength > 1) {
            state.index = 0
            while (state.index < pairLength) {
                state.firstChar = input[state.index]
                state.secondChar = input[state.index + 1]
                // Equal chars in a pair bypass the grid lookup and are shifted by offset directly.
                if (state.firstChar == state.secondChar) {
                    val step = decodeCounter + 97
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        output[state.index] = (state.firstChar.code + offset).toChar()
                        output[state.index shl 1] = (state.secondChar.code % offset).toChar()
                    } else {
                        // Both chars drop by offset, so a pair of 97s with offset 97 becomes 0 and
                        // 0 before the XOR.
                        output[state.index] = (state.firstChar.code - offset).toChar()
                        output[state.index + 1] = (state.secondChar.code - offset).toChar()
                    }
                } else {
                    // The helper gets the state and the grid width, and its integer result is
                    // compared with state.secondColumn to choose between the three grid cases.
                    val lookupResult: Int = try {
                        val args = arrayOf<Any?>(state, state, gridSize.code, state, state, gridSize.code, state,
                            state, gridSize.code, state, state, gridSize.code, state)
                        var method = ReflectionCache.methods[33825412]
                        if (method == null) {
                            val helperClass = ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 4,
                                1612 - TextUtils.getOffsetAfter("", 0),
                                (View.MeasureSpec.getMode(0) + 65419).toChar()) as Class<*>
                            val firstByte = methodNameBytes[0]
                            val seed = firstByte
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, (seed - 1).toByte().toInt(), firstByte, nameOut)
                            method = helperClass.getMethod(nameOut[0] as String, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                            ReflectionCache.methods[33825412] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // In the matching-column case the first output index comes from a second
                    // helper, and the second is secondRow * gridSize + secondColumn; for example,
                    // width 5, row 2, column 3 gives index 13.
                    if (lookupResult == state.secondColumn) {
                        val step = decodeCounter + 9
                        decodeState = step % 128
                        val parity = step % 2
                        val sameColumnIndex: Int = try {
                            val args = arrayOf<Any?>(state, state, gridSize.code, gridSize.code, state, state,
                                gridSize.code, gridSize.code, state, gridSize.code, state)
                            var method = ReflectionCache.methods[1801869758]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                        shr 16) + 17, 38 - ExpandableListView.getPackedPositionType(0L),
                                    (View.resolveSizeAndState(0, 0, 0) + 12036).toChar()) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methods[1801869758] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                        output[state.index] = table!![sameColumnIndex]
                        output[state.index + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        val step = decodeCounter + 49
                        decodeState = step % 128
                        val parity = step % 2
                        state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                        state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                        val firstIndex = state.firstRow * gridSize.code + state.firstColumn
                        val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                        output[state.index] = table!![firstIndex]
                        output[state.index + 1] = table[secondIndex]
                    } else {
                        val firstIndex = state.firstRow * gridSize.code + state.secondColumn
                        val secondIndex = state.secondRow * gridSize.code + state.firstColumn
                        output[state.index] = table!![firstIndex]
                        output[state.index + 1] = table[secondIndex]
                    }
                }
                state.index += 2
                val step = decodeCounter + 3
                decodeState = step % 128
                val parity = step % 2
            }
        }
        // Every output char, including an odd trailing one, is XORed with the same constant as the
        // last step.
        for (position in 0 until length) {
            output[position] = (output[position].code xor 0x359a).toChar()
        }
        // A single-slot array serves as the out parameter for the decoded String.
        out[0] = String(output)
    }

    /**
     * Public and called from init, it reinstalls the same two values on every call.
     */
    fun initKeys() {
        encodedGridSize = '\u50bb'
        keyTable = charArrayOf()
    }

    // Decodes the name of a reflectively resolved helper method from methodNameBytes.
    private fun decodeMethodName(seed: Byte, offset: Int, halfLength: Byte, out: Array<Any?>) {
        // The name has 2 * halfLength + 1 bytes. Byte 0 is 109 - seed * 6, truncated to a byte,
        // and each later byte i subtracts source[offset + 4 + i] from the previous running value;
        // for example, seed 2 gives a starting value of 97.
        val source = methodNameBytes
        val last = halfLength * 2
        var position = offset + 4
        var value = 109 - seed * 6
        val decoded = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            value += -position
            index = 0
        } else {
            index = 0
        }
        while (true) {
            decoded[index] = value.toByte()
            position++
            if (index == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0, so
                // negative bytes map to chars 128 through 255.
                out[0] = java.lang.String(decoded, 0).toString()
                return
            }
            index++
            value += -source[position]
        }
    }
}
