/*
 * Koin factory function that builds a FirmwareVersionComparator: invoke casts its two arguments to
 * a Scope and a ParametersHolder and hands them to createComparator. createComparator reads the
 * ReaderModel passed as the first parameter, picks one of two qualifier names by model, and
 * resolves the comparator registered under that name from the scope. Qualifier names are produced
 * at run time by decodeString, which needs seedKey set by init first and which finds its helper
 * methods reflectively through RuntimeClasses, caching each Method under a fixed integer id.
 * Several methods step the shared state counters modulo 128.
 */
package com.ixvaza.featureReaderConfig.di

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.model.ixvaza.model.reader.ReaderModel
import java.lang.reflect.Method
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase as ArityFunction
import support.CharDecoder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import support.RuntimeClasses
import org.koin.core.qualifier.StringQualifier
import support.ClassReferences as TypeReferences
import support.resolve

/**
 * A single shared instance, so concurrent invocations read and write the same seedKey and counter
 * fields.
 */
internal object RepositoryModuleKt52_ : ArityFunction(2), Function2<Any?, Any?, Any?> {
    /**
     * Stays 0 until init calls setSeedKey; decodeString mixes it into both the prepare key and
     * every per-character call, so it must be set before any decoding.
     */
    private var seedKey: Long = 0L
    private val encodedData: ByteArray = byteArrayOf()
    private val decodeSeed: Int = 221
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC: Int = 0
    private var stateD: Int = 1

    /**
     * Runs setSeedKey before anything else. Traced from the initial values: step = 1 + 75 = 76, so
     * stateC becomes 76 and the even parity skips the throw.
     */
    init {
        setSeedKey()
        val step = stateD + 75
        stateC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decodeString(variant: Int, chars: CharArray, out: Array<Any?>) {
        val zero = 2 % 2
        val state = CharDecoder()
        // prepare receives seedKey combined with a fixed mask, the input chars and the variant;
        // its result is rewritten in place, and its first four entries act as key characters for
        // the rest.
        val decoded = CharDecoder.prepare(seedKey xor 0x6b41b274e570c68d, chars, variant)
        state.index = 4
        // The loop ends only when state.index reaches the array size; this method never increments
        // it, so it relies on the second reflective call below to advance it.
        while (state.index < decoded.size) {
            val step = stateA + 103
            stateB = step % 128
            val parity = step % 2
            state.relativeIndex = state.index - 4
            val index = state.index
            // Each payload character is XORed with the key character at index mod 4, e.g. index 6
            // pairs with entry 2.
            val mixed: Long = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val relative = state.relativeIndex.toLong()
            val key = seedKey
            // failure carries a throwable out of the labelled block, so both reflective calls
            // share one rethrow path after it.
            var failure: Throwable? = null
            run block@{
                var charValue = ' '
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = relative
                    args[0] = mixed
                    // The Method is looked up once and cached under this id; later characters and
                    // later decodings reuse it and skip the class load and name lookup.
                    var method = RuntimeClasses.methodCache.get(-1235113930)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = RuntimeClasses.loadClass(
                            4 - (if (degrees > 0.0) 1
                            else if (degrees == 0.0) 0 else -1),
                            1435 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val nameHolder = arrayOfNulls<Any>(1)
                        // With all-zero arguments decodeChunk writes a one-character method name
                        // into nameHolder.
                        decodeChunk(first.toShort(), second.toInt(), second, nameHolder)
                        method = decoderClass.getMethod(nameHolder[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        RuntimeClasses.methodCache.put(-1235113930, method)
                    }
                    // Called statically with the mixed value, the relative index and the key; the
                    // returned Char replaces that entry in decoded.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    failure = thrown
                    return@block
                }
                decoded[index] = charValue
                try {
                    // Passes the shared CharDecoder twice; what this call does to state.index
                    // decides which entry the next iteration handles.
                    val args = arrayOf<Any>(state, state)
                    var method = RuntimeClasses.methodCache.get(234402381)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val sign = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
                        method = (RuntimeClasses.loadClass(
                            8 - sign,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 174,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        RuntimeClasses.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    failure = thrown
                    return@block
                }
                val next = stateB + 117
                stateA = next % 128
                val nextParity = next % 2
            }
            val err = failure
            if (err != null) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                val cause = err.cause
                if (cause != null) {
                    throw cause
                }
                throw err
            }
        }
        // Drops the four key characters; the remaining entries form the decoded string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    /**
     * Entry point used by the container; the casts throw ClassCastException for anything other
     * than a Scope and a ParametersHolder.
     */
    override fun invoke(scope: Any?, arguments: Any?): Any? {
        val zero = 2 % 2
        val step = stateD + 119
        stateC = step % 128
        val parity = step % 2
        val comparator = createComparator(scope as Scope, arguments as ParametersHolder)
        val next = stateC + 11
        stateD = next % 128
        if (next % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return comparator
    }

    fun createComparator(scope: Scope, arguments: ParametersHolder): FirmwareVersionComparator {
        val zero = 2 % 2
        val step = stateC + 111
        stateD = step % 128
        val parity = step % 2
        // The first parameter must be a ReaderModel; it selects the qualifier the comparator is
        // resolved under.
        val model = arguments.elementAt(0,
            TypeReferences.forClass(ReaderModel::class.java)) as ReaderModel
        // Only GardazoMagicPos gets its own qualifier; every other model falls to the else branch
        // and a name decoded with a different variant.
        val comparator: FirmwareVersionComparator = when (model) {
            ReaderModel.GardazoMagicPos -> {
                val variant = 1 - (KeyEvent.getMaxKeyCode() shr 16)
                val chars = CharArray(0)
                val result = arrayOfNulls<Any>(1)
                decodeString(variant, chars, result)
                // Interning keeps equal qualifier names as one String instance; StringQualifier
                // then keys the lookup in the scope.
                val name = (result[0] as String).intern()
                val key = StringQualifier(name) as Qualifier
                val c = scope.resolve(
                    TypeReferences.forClass(FirmwareVersionComparator::class.java),
                    key, null) as FirmwareVersionComparator
                val next = stateD + 103
                stateC = next % 128
                val nextParity = next % 2
                c
            }
            else -> {
                val variant = 1 - TextUtils.indexOf("", "", 0, 0)
                val chars = CharArray(0)
                val result = arrayOfNulls<Any>(1)
                decodeString(variant, chars, result)
                val name = (result[0] as String).intern()
                val key = StringQualifier(name) as Qualifier
                scope.resolve(
                    TypeReferences.forClass(FirmwareVersionComparator::class.java),
                    key, null) as FirmwareVersionComparator
            }
        }
        return comparator
    }

    /**
     * Must run before decodeString; init calls it first.
     */
    private fun setSeedKey() {
        seedKey = -6012849371975939626
    }

    // Builds a short reflective method name from the encoded byte table.
    private fun decodeChunk(base: Short, lengthSeed: Int, start: Byte, out: Array<Any?>) {
        // Trace of the call in decodeString, with base, lengthSeed and start all 0: position = 4,
        // buffer length 1, last 0 and current 122; the first pass stores 122, index equals last,
        // and the one-byte buffer becomes the ISO-8859-1 string, so for that call the table is not
        // read.
        var position = base * 3 + 4
        val table = encodedData
        val doubled = lengthSeed * 2
        var current = start * 2 + 122
        val buffer = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (table == null) {
            var nextPosition = position
            nextPosition++
            index = 0
            current = -position + last
            position = nextPosition
        } else {
            index = 0
        }
        while (true) {
            buffer[index] = current.toByte()
            if (index == last) {
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            index++
            val delta = table[position]
            position++
            current = -delta + current
        }
    }
}
