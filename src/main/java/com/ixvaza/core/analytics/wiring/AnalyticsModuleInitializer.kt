package com.ixvaza.core.analytics.wiring

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import java.lang.reflect.Method
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2
import org.koin.core.definition.BeanDefinition
import o.accessgetQposModuleFactoryp
import org.koin.core.qualifier.Qualifier
import kotlin.Unit
import support.RootScopeQualifier as ScopeRegistry
import kotlin.reflect.KClass
import org.koin.core.instance.FactoryInstanceFactory
import support.LambdaBase as getGCoreServiceId
import org.koin.core.qualifier.named
import org.koin.core.definition.Kind
import support.AnyInstanceFactory as onRequestDisplay
import o.setAttestKeyAlias
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

/**
 * Registers two factory definitions in a Koin module each time it is invoked. One is a List bound
 * to a qualifier whose name the companion's decode routine produces at runtime. The other is an
 * AnalyticsLogger with no qualifier, whose definition object is built with that same qualifier.
 * invoke delegates to configure, so the singleton can be passed wherever a Function1<Module, Unit>
 * is expected. The companion holds the char table and key bytes that decode and decodeName read,
 * plus modulo-128 counters that invoke, configure and decode update as they run, and reflected
 * helper methods are cached by integer id so each lookup happens once.
 */
internal class AnalyticsModuleInitializer : getGCoreServiceId(1), Function1<Module, Unit> {
    override fun invoke(pad: Module): Unit {
        // The counters are kept modulo 128, so they stay in 0..127; with flowCounter at 1, entry
        // is 28 and flowState becomes 28.
        val entry = flowCounter + 27
        flowState = entry % 128
        configure(pad)
        val result = Unit
        val exit = flowState + 77
        flowCounter = exit % 128
        if (exit % 2 == 0) {
            val trap = 69 / 0
        }
        return result
    }

    fun configure(pad: Module) {
        accessgetQposModuleFactoryp.addByteArrays(pad, "")
        val key = intArrayOf()
        // Holds one entry per decoded character: decode reads flags[i] for every i below the
        // length taken from key, so the array must be at least that long, and each entry picks
        // which of two reflected transforms produces that character.
        val flags = byteArrayOf(0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1)
        val decoded = arrayOfNulls<Any>(1)
        decode(key, true, flags, decoded)
        // Interning returns the canonical String instance, so equal text decoded elsewhere shares
        // one object.
        val name = (decoded[0] as String).intern()
        accessgetQposModuleFactoryp.addByteArrays(name, "")
        // One qualifier instance serves both the List binding and the logger definition's
        // constructor, which keeps the two names identical.
        val qualifier = named(name) as Qualifier

        // Factory definition of a List bound to the decoded qualifier
        val listDefinition = AnalyticsModuleLambda() as Function2<Any?, Any?, Any?>
        // Both definitions are declared in the root scope rather than in a child scope.
        val listScope = ScopeRegistry.rootScopeQualifier as Qualifier
        // Factory kind means a new instance is created on every resolution instead of one shared
        // singleton.
        val listKind = Kind.Factory
        // With no secondary types, the definition is found only under List and not under any
        // supertype.
        val listSecondaryTypes = emptyList<Nothing>() as List<Nothing>
        val listType: KClass<*> =
            List::class
        // Arguments follow Koin's BeanDefinition order: scope qualifier, primary type, qualifier,
        // definition lambda, kind, secondary types.
        val listBean = BeanDefinition(listScope, listType, qualifier, listDefinition, listKind, listSecondaryTypes)
        val listFactory = FactoryInstanceFactory(listBean)
        pad.createTranslationAppearAnimator(listFactory as onRequestDisplay)
        // The returned KoinDefinition is discarded, so no binds or options are chained onto this
        // definition.
        KoinDefinition(pad, listFactory)

        // Factory definition of the AnalyticsLogger without a qualifier
        val loggerDefinition = AnalyticsLoggerWrapperDefinition(qualifier) as Function2<Any?, Any?, Any?>
        val loggerScope = ScopeRegistry.rootScopeQualifier as Qualifier
        val loggerKind = Kind.Factory
        val loggerSecondaryTypes = emptyList<Nothing>() as List<Nothing>
        val loggerType: KClass<*> =
            AnalyticsLogger::class
        // A null qualifier means the logger is resolved by its type alone, while the List needs
        // the decoded name.
        val loggerBean = BeanDefinition(loggerScope, loggerType, null, loggerDefinition, loggerKind, loggerSecondaryTypes)
        val loggerFactory = FactoryInstanceFactory(loggerBean)
        pad.createTranslationAppearAnimator(loggerFactory as onRequestDisplay)
        KoinDefinition(pad, loggerFactory)

        val next = flowCounter + 17
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Stays null until initCharTable runs from the companion init; decode maps every character
         * of it through a reflected helper on each call before slicing it.
         */
        private var charTable: CharArray? = null
        /**
         * Read by decodeName, which walks it from a computed start index and subtracts each byte
         * from a running value.
         */
        private val keyBytes = byteArrayOf()
        private const val KEY_SEED = 108
        /**
         * Like the flow counters, these are updated modulo 128 during decoding and stay in 0..127.
         */
        private var decryptCounter = 0
        private var decryptState = 1

        // Control-flow counters
        private var flowState = 0
        private var flowCounter = 1

        @JvmField
        val INSTANCE: AnalyticsModuleInitializer

        /**
         * initCharTable runs before the instance is created, so charTable is already set when any
         * later configure call decodes.
         */
        init {
            initCharTable()
            INSTANCE = AnalyticsModuleInitializer()
            val next = flowCounter + 111
            flowState = next % 128
        }

        // Decodes an obfuscated string from the character table into out[0]
        private fun decode(key: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            // The cursor's addByteArrays field is the shared loop index for the mixing, reversing
            // and shifting passes.
            val cursor = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2()
            // The key is laid out as [offset into the table, length, shift, rotation], so it needs
            // at least four elements.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is cached under this id; the class and the method name are
                        // computed only on the first miss and then stored for later characters and
                        // calls.
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume1 = AudioTrack.getMinVolume()
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 1435,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, (b1 - 1).toByte(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method)
                        }
                        // The helper is static, so it is invoked with a null receiver; it takes
                        // the char code as an int and returns a boxed Char.
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, and
                        // rethrowing its cause lets the helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                // The mapped copy replaces the local reference only, so charTable itself keeps its
                // original contents for the next call.
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset; an offset plus length past the table's
            // end throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // With null flags the mixing pass is skipped and the sliced characters go straight on
            // to rotation.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.addByteArrays = 0
                // Starts at char code 0, so the first character is mixed with zero; each later one
                // is mixed with the previous output character.
                var previous = '\u0000'
                while (cursor.addByteArrays < length) {
                    // Both branches pass (current, previous) to a two-int helper; only the cached
                    // id and the resolved class and method differ.
                    if (flags[cursor.addByteArrays] == 1.toByte()) {
                        val position = cursor.addByteArrays
                        val current = chars[cursor.addByteArrays]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 24
                                val second = 1335 - View.resolveSizeAndState(0, 0, 0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = setAttestKeyAlias.isValidPerfMetric(
                                    first, second,
                                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1, b1, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                        val next = decryptCounter + 23
                        decryptState = next % 128
                    } else {
                        val position = cursor.addByteArrays
                        val current = chars[cursor.addByteArrays]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454)
                            if (method == null) {
                                val type = setAttestKeyAlias.isValidPerfMetric(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1474,
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                ) as Class<*>
                                val b = (-keyBytes[1]).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, b, (b - 3).toByte(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // Chaining on the output rather than the input means an error in one character
                    // changes every character after it.
                    previous = mixed[cursor.addByteArrays]
                    // The loop body never advances the cursor directly, so the loop ends only
                    // because this reflected call, which receives the cursor twice, moves
                    // addByteArrays forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                                1489 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, (b1 - 2).toByte(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab" as copy[0..1] moves to positions 3..4 and copy[2..4] to 0..2. A rotation
            // larger than length makes split negative and the copy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                val next = decryptState + 113
                decryptCounter = next % 128
            }
            // Reverses into a new array; continuing the example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                var index = 0
                while (true) {
                    cursor.addByteArrays = index
                    if (cursor.addByteArrays >= length) {
                        break
                    }
                    reversed[cursor.addByteArrays] = chars[length - cursor.addByteArrays - 1]
                    index = cursor.addByteArrays + 1
                }
                chars = reversed
            }
            // Subtracts key[2], the same value as shift, from every char code; for example 'd'
            // (100) with shift 3 becomes 'a' (97).
            if (shift > 0) {
                var index = 0
                while (true) {
                    cursor.addByteArrays = index
                    if (cursor.addByteArrays >= length) {
                        break
                    }
                    chars[cursor.addByteArrays] = (chars[cursor.addByteArrays].code - key[2]).toChar()
                    index = cursor.addByteArrays + 1
                }
            }
            // The steps run in a fixed order: table mapping, slicing, chained mixing, rotation,
            // reversal, then shift. Encoded data depends on that order.
            val result = String(chars)
            val next = decryptCounter + 89
            decryptState = next % 128
            // The result is returned through out[0] rather than as a return value.
            out[0] = result
        }

        internal fun initCharTable() {
            charTable = charArrayOf()
        }

        // Decodes a reflective method name from the key bytes into out[0]
        private fun decodeName(count: Short, start: Byte, position: Byte, out: Array<Any?>) {
            // The output length is derived from count: 0 gives 1 byte, and -1 gives 5.
            val size = 1 - count * 4
            val source: ByteArray? = keyBytes
            // The running value starts 118 above start, and index starts at 3 - position * 3, so a
            // position of 0 begins reading key bytes at index 4, after the pre-increment.
            var value = start + 118
            var index = 3 - position * 3
            val bytes = ByteArray(size)
            var written: Int
            // When source is null the start value is also reduced by the initial index; both
            // branches begin writing at offset 0.
            if (source == null) {
                value += -index
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val nextWritten = written + 1
                // Only the low 8 bits of the running value are kept in each output byte.
                bytes[written] = value.toByte()
                // With a size of 1 the method returns after the first byte without reading source
                // at all.
                if (nextWritten == size) {
                    // This String constructor takes a high byte of 0, so each char is simply the
                    // unsigned value of one byte, with no charset decoding.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each further byte is the previous value minus the next key byte, so every output
                // byte depends on all key bytes read before it.
                value += -source!![index]
                written = nextWritten
            }
        }
    }
}
