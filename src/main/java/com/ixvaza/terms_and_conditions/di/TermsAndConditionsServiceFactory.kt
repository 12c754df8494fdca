/*
 * Builds TermsAndConditionsServiceImpl for the Koin factory from a CoroutineScope, looked up by a
 * string qualifier, and an unqualified TermsAndConditionsRepository, both taken from the given
 * scope. The qualifier name is rebuilt at runtime: decode derives a length and then each character
 * from keyed tables. It calls helper methods found by reflection through ClassResolver, whose
 * names come from buildName, and caches each Method under a fixed integer key. initKeys, run from
 * init, must set the keys and tables before decode reads them.
 */
package com.ixvaza.terms_and_conditions.di

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepository
import com.ixvaza.terms_and_conditions.service.TermsAndConditionsServiceImpl
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.ClassResolver
import support.DecoderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier

object TermsAndConditionsServiceFactory : (Scope, ParametersHolder) -> TermsAndConditionsService {

    /**
     * Keys and table entries are XORed with MASK before use; because they are widened from Int or
     * Byte and then truncated with toInt(), only the low 32 bits of MASK affect any result.
     */
    private const val MASK = 0x38ded71b10092fc0L

    /**
     * Set only by initKeys; each key is XORed with MASK to give an index offset, a length
     * adjustment or a helper argument.
     */
    private var indexKey = 0
    private var stateKey = 0
    private var shortTable: ShortArray? = null
    private var byteTable: ByteArray? = null
    private var lengthKey = 0
    /**
     * Source of the step values buildName adds between bytes.
     */
    private val nameTable = byteArrayOf()
    private val nameSeed = 22
    /**
     * Two pairs of counters kept in 0..127 by % 128; the parity of each sum picks a branch or
     * decides whether a throw is reached.
     */
    private var decodeSequence = 0
    private var decodeState = 1
    private var callSequence = 0
    private var callState = 1

    /**
     * With callSequence at 0, sequence is 89 and callState becomes 89; 89 is odd, so loading the
     * object does not throw.
     */
    init {
        initKeys()
        val sequence = callSequence + 89
        callState = sequence % 128
        if (sequence % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * callState is written only in init, so it stays 89 and sequence here is always 194, which is
     * even, so the throw is never reached; createService then overwrites callSequence.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsAndConditionsService {
        val sequence = callState + 105
        callSequence = sequence % 128
        val service = createService(scope, parameters)
        if (sequence % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return service
    }


    /**
     * Each argument for decode is a constant adjusted by a platform call that returns 0 or -1 for
     * these empty or zero inputs; for example, TextUtils.indexOf on "" returns -1, so lengthSeed
     * is -43.
     */
    fun createService(scope: Scope, parameters: ParametersHolder): TermsAndConditionsService {
        val shift = View.resolveSize(0, 0).toShort()
        val lengthSeed = TextUtils.indexOf("", '0', 0, 0) - 42
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val stateSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 767558355
        val mask = (-116 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
        val offset = -28125116 - (ViewConfiguration.getEdgeSlop() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        decode(shift, lengthSeed, stateSeed, mask, offset, decoded)
        val name = (decoded[0] as String).intern()
        // Koin throws if no CoroutineScope is registered under this qualifier name, so that
        // definition must be loaded in another module.
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, StringQualifier(name), null)
        val repository: TermsAndConditionsRepository = scope.get(TermsAndConditionsRepository::class, null, null)
        val service: TermsAndConditionsService = TermsAndConditionsServiceImpl(coroutineScope, repository)
        // With callState fixed at 89 this is 186, which is even, so no exception is thrown and the
        // service is returned.
        val sequence = callState + 97
        callSequence = sequence % 128
        if (sequence % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    // Rebuilds the qualifier name of the coroutine scope through helper methods resolved at runtime.
    private fun decode(
        charShift: Short,
        lengthSeed: Int,
        stateSeed: Int,
        xorMask: Byte,
        offset: Int,
        out: Array<Any?>
    ) {
        // Carries the read index, the current and previous characters and the character count
        // between the four-argument helper and the loop below.
        val state = DecoderState()
        val builder = StringBuilder()
        val currentLengthKey = lengthKey
        // The helper maps lengthSeed and lengthKey to the name length; a result of -1 means the
        // length must instead be read from a table.
        var length = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = currentLengthKey
            args[0] = lengthSeed
            // The Method is cached under this key, which the two index lookups below reuse, so
            // only the first call pays for resolveClass and getMethod.
            var method = ClassResolver.methodCache.get(-1932739849)
            if (method == null) {
                val classId = 4 - TextUtils.indexOf("", "", 0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val resolved = ClassResolver.resolveClass(
                    classId,
                    1636 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 30707).toChar()
                ) as Class<*>
                // nameSeed 22 and 0xb is 2, so second is -1 and buildName gets a lengthSeed of 0.
                val first = (nameSeed and 0xb).toByte()
                val second = (first - 3).toByte()
                val names = arrayOfNulls<Any>(1)
                buildName(first.toInt(), second.toShort(), (second + 1).toByte(), names)
                method = resolved.getMethod(
                    names[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(-1932739849, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke so the helper's own
            // exception propagates; if there is no cause, the reflection error itself is rethrown.
            throw e.cause ?: e
        }
        val fromTable = length == -1
        if (fromTable) {
            var table = byteTable
            if (table != null) {
                val size = table.size
                // Each byte is passed through a one-argument helper; the result goes only into the
                // local table, and the byteTable field keeps its old contents.
                val transformed = ByteArray(size)
                decodeState = (decodeSequence + 113) % 128
                for (position in 0 until size) {
                    val element = table[position]
                    val value = try {
                        val args = arrayOf<Any?>(element.toInt())
                        var method = ClassResolver.methodCache.get(-553899606)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                                TextUtils.indexOf("", '0', 0) + 1304,
                                (50760 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = (first - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            buildName(first.toInt(), second.toShort(), (second + 1).toByte(), names)
                            method = resolved.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-553899606, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                }
                table = transformed
            }
            if (table != null) {
                // The parity of decodeSequence + 31 picks which of two formulas turns
                // byteTable[index] into a length; both get index from the same cached two-int
                // helper, called with offset and indexKey.
                val step = decodeSequence + 31
                decodeState = step % 128
                val mixed: Int
                if (step % 2 == 0) {
                    val source = byteTable
                    val currentIndexKey = indexKey
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentIndexKey
                        args[0] = offset
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val classId = TextUtils.lastIndexOf("", '0', 0) + 5
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val resolved = ClassResolver.resolveClass(
                                classId,
                                1637 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                (Color.alpha(0) + 30707).toChar()
                            ) as Class<*>
                            val first = (nameSeed and 0xb).toByte()
                            val second = (first - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            buildName(first.toInt(), second.toShort(), (second + 1).toByte(), names)
                            method = resolved.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Kotlin's shl uses only the low 5 bits of the shift count, so the shift is
                    // always between 0 and 31.
                    mixed = (source!![index].toLong() + 4097949222186856384L).toInt().toByte().toInt() shl
                            (lengthKey.toLong() xor MASK).toInt()
                } else {
                    val source = byteTable
                    val currentIndexKey = indexKey
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentIndexKey
                        args[0] = offset
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val resolved = ClassResolver.resolveClass(
                                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 3,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1636,
                                (MotionEvent.axisFromString("") + 30708).toChar()
                            ) as Class<*>
                            val first = (nameSeed and 0xb).toByte()
                            val second = (first - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            buildName(first.toInt(), second.toShort(), (second + 1).toByte(), names)
                            method = resolved.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed = (source!![index].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()
                }
                // Truncating to a byte limits the length to -128..127; any value of 0 or less
                // leaves the name empty.
                length = mixed.toByte().toInt()
            } else {
                // This branch is taken only when byteTable is null; it reads shortTable at offset
                // plus the unmasked indexKey.
                length = ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                    .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            // Reading starts near the end of the entry, and the loop walks backwards; entries
            // whose length came from a table start one position later.
            val start = offset + length - 2 + (indexKey.toLong() xor MASK).toInt()
            val adjust = if (fromTable) {
                decodeSequence = (decodeState + 11) % 128
                1
            } else {
                0
            }
            state.index = start + adjust
            val currentStateKey = stateKey
            // The helper must write the first character into state.current and return the builder,
            // since its result is cast to StringBuilder and that character is appended.
            val appended = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = currentStateKey
                args[1] = stateSeed
                args[0] = state
                var method = ClassResolver.methodCache.get(1461278001)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        View.resolveSizeAndState(0, 0, 0) + 4,
                        989 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val first = 1.toByte()
                    val second = (-first).toByte()
                    val names = arrayOfNulls<Any>(1)
                    buildName(first.toInt(), second.toShort(), (second + 1).toByte(), names)
                    method = resolved.getMethod(
                        names[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ClassResolver.methodCache.put(1461278001, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.current)
            state.previous = state.current
            // The loop below reads the byteTable field again, not this XORed copy; useTable
            // records only whether a table exists.
            var table = byteTable
            if (table != null) {
                val size = table.size
                val transformed = ByteArray(size)
                for (position in 0 until size) {
                    decodeSequence = (decodeState + 47) % 128
                    transformed[position] = (table[position].toLong() xor MASK).toInt().toByte()
                }
                table = transformed
            }
            val useTable = table != null
            state.count = 1
            // count starts at 1 because the helper supplied the first character, so the loop adds
            // length minus 1 more characters and the name has exactly length characters.
            while (state.count < length) {
                if (useTable) {
                    decodeSequence = (decodeState + 39) % 128
                    val element = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                    // Each character is the previous character's code plus the masked entry
                    // shifted by charShift, truncated to a byte and XORed with xorMask.
                    state.current = (state.previous.code +
                            ((element + charShift).toByte().toInt() xor xorMask.toInt())).toChar()
                } else {
                    val element = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                    state.current = (state.previous.code +
                            ((element + charShift).toShort().toInt() xor xorMask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // out[0] is always set; when length is 0 or less it gets an empty string.
        out[0] = builder.toString()
    }

    private fun initKeys() {
        indexKey = 295962748
        lengthKey = 269037546
        // A non-null byteTable makes decode take the byte-table branches rather than read
        // shortTable.
        byteTable = byteArrayOf()
        stateKey = 1036594423
    }

    // Builds the name of a helper method from the name table.
    private fun buildName(start: Int, indexSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
        val source = nameTable
        val length = 1 - lengthSeed * 4
        var value = 106 - start
        var index = indexSeed + 4
        val bytes = ByteArray(length)
        var position = 0
        if (source == null) {
            value = length + index
        }
        while (true) {
            bytes[position] = value.toByte()
            index++
            if (++position == length) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            value += source[index]
        }
    }
}
