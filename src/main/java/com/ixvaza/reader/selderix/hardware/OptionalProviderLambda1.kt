/*
 * Replaces an EMV process handler's application list with a captured list of names, logs a start
 * entry and posts a MustSelectEmvApp success to a LiveData. The object is a two-argument function:
 * invoke calls postEmvAppSelection, whose work depends on the names list and on the parity of
 * counters kept in the companion object across calls. The log label is built at run time by
 * decryptPair. decryptPair runs 16 rounds per pair of chars and calls helper methods found by
 * reflection, named through decodeName and cached in ReflectionCache. The SmartPosService argument
 * is passed along but never read.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.EmvAppIndexed
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.CharIndex
import androidx.lifecycle.MutableLiveData
import support.ReflectionCache

/**
 * Holds the names to offer and the handler whose EMV app list and log context are updated; names
 * may be null, in which case nothing is posted.
 */
internal class OptionalProviderLambda1(
    private var names: List<String>?,
    private var handler: SmartPosHardwareReader.EmvProcessHandler
) : Lambda<Unit>(2), Function2<SmartPosService, MutableLiveData<Operation<ReaderError, ReadCardResult>>, Unit> {
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 210
        /**
         * These four counters are shared by every instance and every call, so results of one call
         * shift the parity checks of the next.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var indexA: Int = 0
        private var indexB: Int = 1
        /**
         * Fixed char keys; keyB and keyD are further mixed with a 64-bit constant before use,
         * while keyA and keyC are passed to the reflective helper as they are.
         */
        private var keyA: Char = '\uecf2'
        private var keyB: Char = '\u91d6'
        private var keyC: Char = '\ud4cb'
        private var keyD: Char = '\uab03'

        // Decodes the input two chars at a time over 16 rounds, using helpers resolved by reflection.
        private fun decryptPair(length: Int, input: CharArray, out: Array<Any?>) {
            // The index lives in a CharIndex object so the reflective helper called after each
            // pair can advance it in place.
            val holder = CharIndex()
            val output = CharArray(input.size)
            holder.index = 0
            val pair = CharArray(2)
            // Only the counter is updated here; start feeds slotA and plays no part in the decoded
            // text.
            val start = slotB + 93
            slotA = start % 128
            // Reads index and index + 1 on each pass, so input must have an even size; the loop
            // ends only when the reflective helper moves holder.index past the end.
            while (holder.index < input.size) {
                val step = slotA + 109
                slotB = step % 128
                pair[0] = input[holder.index]
                pair[1] = input[holder.index + 1]
                val nextStep = slotA + 51
                slotB = nextStep % 128
                // Round constant: it starts at 58224 and drops by 40503 after each of the 16
                // rounds, so each round mixes in a different sum.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // Mixes the low char with the sum and with its own value shifted left by 4
                    // plus a keyB-derived char; the right shift by 5 is passed separately to the
                    // helper.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (keyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val value = keyC
                    // The new high char comes from a static four-int helper that takes the old
                    // high char, the two mixed terms and keyC, and returns a Char.
                    pair[1] = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = value.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = high.code
                        // The method is resolved once under this int key and reused; both
                        // half-rounds share the key, so whichever runs first fills the cache.
                        var cached: Any? = ReflectionCache.methods.get(-1727891620)
                        if (cached == null) {
                            // The platform calls only feed sign tests that pick the class
                            // arguments: Color.blue(0) is 0, so the second argument is 1501.
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val loadedClass = ReflectionCache.loadClass(
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 13,
                                1501 - Color.blue(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Seeds 0, 0, 1 give decodeName a size of 1 and a first byte of 1 * 4
                            // + 107 = 111, so the name is one char and the byte table is never
                            // read.
                            decodeName(nameSeed, nameLength.toShort(), (nameLength + 1).toByte().toInt(), nameHolder)
                            cached = loadedClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target method, so the cause is
                        // rethrown when present to surface the helper's own exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The second half-round mirrors the first with roles swapped: it uses the
                    // freshly computed high char, keyD for mixing and keyA as the fourth argument.
                    val low2 = pair[0]
                    val mixed2 = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (keyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted2 = pair[1].code ushr 5
                    val value2 = keyA
                    pair[0] = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = value2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = low2.code
                        var cached: Any? = ReflectionCache.methods.get(-1727891620)
                        if (cached == null) {
                            // This branch computes the class arguments from
                            // AudioTrack.getMaxVolume and View.MeasureSpec.getMode(0) instead, but
                            // caches under the same key as the first half-round.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loadedClass = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12,
                                1501 - View.MeasureSpec.getMode(0),
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameLength.toShort(), (nameLength + 1).toByte().toInt(), nameHolder)
                            cached = loadedClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    sum -= 40503
                }
                // The pair is stored back at the same positions it was read from, so output keeps
                // the input's layout.
                output[holder.index] = pair[0]
                output[holder.index + 1] = pair[1]
                // A two-object helper takes the CharIndex twice; the loop depends on it to advance
                // holder.index, and without that step the loop would not terminate.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var cached: Any? = ReflectionCache.methods.get(632818852)
                    if (cached == null) {
                        val classSeed = 57 - KeyEvent.keyCodeFromString("")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loadedClass = ReflectionCache.loadClass(
                            classSeed,
                            1543 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        val nameHolder = arrayOfNulls<Any>(1)
                        // Unlike the half-round lookups, the third seed here is 0, so the one-byte
                        // name starts at 107.
                        decodeName(nameSeed, nameLength.toShort(), nameLength.toInt(), nameHolder)
                        cached = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars become the result, so length must not exceed the input
            // size.
            val text = String(output, 0, length)
            val end = slotA + 33
            slotB = end % 128
            // Throws NullPointerException when slotA + 33 is even; otherwise the text is returned
            // through out[0].
            if (end % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(indexSeed: Byte, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // Start index 4 - 3 * indexSeed, size 4 * lengthSeed + 1 and first byte 4 * valueSeed
            // + 107 come straight from the seeds.
            val source = encodedBytes
            var index = 4 - (indexSeed.toInt() * 3)
            val size = (lengthSeed.toInt() * 4) + 1
            var value = (valueSeed * 4) + 107
            val result = ByteArray(size)
            var position = 0
            // The null branch only changes the start value and index; encodedBytes is declared
            // non-null, so it does not run.
            if (source == null) {
                value += index
                index++
            }
            // Each further byte adds the next table byte to the running value; the loop stops once
            // size bytes are written, before reading the table again.
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == size) {
                    // The hibyte constructor with 0 turns each byte into one char with a zero high
                    // byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += source[index]
                index++
                position = nextPosition
            }
        }
    }

    /**
     * Posts only when names is non-null and non-empty and the shared counter gives an even step;
     * in every other case the handler and LiveData are left unchanged.
     */
    private fun postEmvAppSelection(
        service: SmartPosService,
        operation: MutableLiveData<Operation<ReaderError, ReadCardResult>>
    ) {
        val list = names
        var nonEmptyList: List<String>? = list
        var keepList = false
        // Starting from invoke's first call, indexB is 97, so step is 106, which is even and keeps
        // the list.
        if (list != null && !list.isEmpty()) {
            val step = indexB + 9
            indexA = step % 128
            keepList = step % 2 == 0
        }
        // This branch also runs for a non-empty list when the step is odd. For null or empty names
        // with indexB at 97, indexA becomes 134 % 128 = 6.
        if (!keepList) {
            val step = indexB + 37
            indexA = step % 128
            nonEmptyList = null
        }
        if (nonEmptyList != null) {
            // Clears the old apps first so the handler ends up holding exactly the new names.
            SmartPosHardwareReader.EmvProcessHandler.getEmvApps(handler).clear()
            // Each name becomes an EmvAppIndexed with its zero-based position. With indexA at 106,
            // step is 135, which is odd, so no element throws.
            SmartPosHardwareReader.EmvProcessHandler.getEmvApps(handler).`plusAssign`(
                nonEmptyList.mapIndexed { i, name ->
                    val step = indexA + 29
                    indexB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    EmvAppIndexed(
                        index = i,
                        appName = name,
                    )
                }
            )
            // The log label comes from decryptPair with length 23, since
            // View.MeasureSpec.getMode(0) is 0; the entry is started with a log action built on
            // the same handler.
            val logContext: LogContext = SmartPosHardwareReader.EmvProcessHandler.getLogContext(handler)
            val length = 23 - View.MeasureSpec.getMode(0)
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptPair(length, encoded, result)
            logContext.start(
                (result[0] as String).intern(),
                OptionalProviderLambda1LogAction(handler)
            )
            // Reads the list back from the handler after filling it, so the posted result carries
            // the handler's current apps.
            val emvApps = SmartPosHardwareReader.EmvProcessHandler.getEmvApps(handler)
            operation.postSuccess(ReadCardResult.Emv.Chip.MustSelectEmvApp(emvApps))
        }
        // Runs whether or not anything was posted. After the first-call path, 97 + 67 = 202 is
        // even, so indexA becomes 74 and nothing is thrown.
        val step = indexB + 67
        indexA = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * On the first call, indexA 0 gives indexB 97 before the work is done.
     */
    override fun invoke(p1: SmartPosService, p2: MutableLiveData<Operation<ReaderError, ReadCardResult>>) {
        val step = indexA + 97
        indexB = step % 128
        postEmvAppSelection(p1, p2)
        // Continuing the first-call trace, 74 + 111 = 185 is odd, so indexB becomes 57 and invoke
        // returns normally.
        val next = indexA + 111
        indexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
