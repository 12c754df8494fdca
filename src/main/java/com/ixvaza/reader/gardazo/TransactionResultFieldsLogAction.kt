/*
 * Logs a transaction result and its TLV list as sensitive entries on a LogElement, each under a
 * key string built at run time by decryptString. decryptString resolves the shared encodedKeys
 * through a static method loaded by reflection. It then turns each pair of ints from its data
 * array into four chars through 16 keyed rounds. decodeMethodName supplies the names of those
 * reflective methods from methodNameBytes. ReflectionCache.methods keeps each Method once found,
 * so the lookup runs only on the first call. counterA and counterB live in the companion object
 * and are shared by every call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import java.lang.reflect.Method
import support.BlockCipherState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

internal class TransactionResultFieldsLogAction(
    private val result: GardazoTransactionResult,
    private val list: List<Tlv>,
) : LambdaBase(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement): Unit {
        logFields(element)
        return Unit
    }

    private fun logFields(element: LogElement) {
        // Both keys ask for 7 chars: TextUtils.getTrimmedLength of an empty string is 0, and
        // View.getDefaultSize with a zero (unspecified) measure spec returns its size argument, 0;
        // intern() returns the pooled instance of each key.
        element.logSensitive(decryptString(7 - TextUtils.getTrimmedLength(""), intArrayOf()).intern(), result)
        element.logSensitive(decryptString(View.getDefaultSize(0, 0) + 7, intArrayOf()).intern(), list)
    }

    companion object {
        /**
         * Source bytes for decodeMethodName; they are read only when the requested name is longer
         * than one byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 208
        /**
         * counterA and counterB are set from each other plus a constant, modulo 128, and their
         * parity chooses branches in decryptString; as companion state, one call's updates carry
         * over into the next.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * decryptString resolves encodedKeys twice per call: once into keys, whose length sizes
         * roundKeys, and once into sourceKeys, whose values are copied into it.
         */
        private var encodedKeys: IntArray? = intArrayOf()

        // Decodes an obfuscated string: resolves the round keys, then runs each pair of ints through 16 rounds.
        private fun decryptString(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // First pass: the local keys reference is replaced by the resolved values, and only
            // its size is used afterwards.
            var keys = encodedKeys
            if (keys != null) {
                val count = keys.size
                val resolved = IntArray(count)
                var index = 0
                while (index < count) {
                    val parity = counterB + 63
                    counterA = parity % 128
                    if (parity % 2 != 0) {
                        val key = keys[index]
                        val value = try {
                            // The Method is looked up in ReflectionCache.methods under a fixed id;
                            // on a miss it is found by name with one Int parameter and cached, so
                            // only the first call pays for loadClass and getMethod.
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    3 - TextUtils.indexOf("", '0', 0, 0),
                                    Process.getGidForName("") + 1613,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 65419).toChar(),
                                ) as Class<*>
                                method = type.getMethod(decodeMethodName(-1, 0, 1), Int::class.java)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, so its cause is rethrown
                            // when present to surface the original error; otherwise the Throwable
                            // itself propagates.
                            throw e.cause ?: e
                        }
                        resolved[index] = value
                        continue
                    }
                    val key = keys[index]
                    val value = try {
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val first = 4 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                first,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1612,
                                (65419 - Color.argb(0, 0, 0, 0)).toChar(),
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(-1, 0, 1), Int::class.java)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index++
                }
                keys = resolved
            }
            // roundKeys takes its size from the first pass but its contents from the second pass,
            // copied in below.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var sourceKeys = encodedKeys
            if (sourceKeys != null) {
                val parity = counterB + 51
                counterA = parity % 128
                val resolved: IntArray
                var index: Int
                val size: Int
                // With odd parity the second pass starts at index 1, so resolved[0], and therefore
                // roundKeys[0], stays 0.
                if (parity % 2 != 0) {
                    size = sourceKeys.size
                    resolved = IntArray(size)
                    index = 1
                } else {
                    size = sourceKeys.size
                    resolved = IntArray(size)
                    index = 0
                }
                while (index < size) {
                    val key = sourceKeys[index]
                    val value = try {
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val first = 4 - Color.alpha(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                first,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1611,
                                (View.MeasureSpec.getMode(0) + 65419).toChar(),
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(-1, 0, 1), Int::class.java)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index++
                }
                sourceKeys = resolved
            }
            System.arraycopy(sourceKeys!!, 0, roundKeys, 0, count)
            // state.index walks data: each iteration reads data[index] and data[index + 1] and
            // writes output[2 * index] through output[2 * index + 3].
            state.index = 0
            while (state.index < data.size) {
                // Each int carries two chars: for 0x00410042, shr 16 gives 0x41 for block[0], and
                // toChar keeps the low 16 bits, 0x42, for block[1]; left and right rebuild the
                // same two ints from those halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys goes through permuteKeys before the rounds and again after the output
                // chars are formed, so each block uses the key array as those two calls leave it.
                BlockCipherState.permuteKeys(roundKeys)
                val blockParity = counterA + 35
                counterB = blockParity % 128
                // Each round XORs left with roundKeys[round] and passes it through roundFunction.
                // The reflective call then combines that result with the state, right moves into
                // left, and the combined value becomes right.
                for (round in 0 until 16) {
                    val roundParity = counterA + 115
                    counterB = roundParity % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0) + 4,
                                1612 - ExpandableListView.getPackedPositionType(0L),
                                (65418 - TextUtils.indexOf("", '0', 0)).toChar(),
                            ) as Class<*>
                            // This method takes (Object, int, Object, Object) and is cached under
                            // its own id, separate from the key-resolving method.
                            method = type.getMethod(
                                decodeMethodName(-1, 0, 0),
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the rounds the halves are swapped back and XORed with roundKeys[16] and
                // roundKeys[17], so roundKeys needs at least 18 entries whenever data is
                // non-empty.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half unsigned, so a negative word still splits cleanly:
                // 0xFFFF0001 gives 0xFFFF, then 0x0001.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Moves the state on to the next pair of ints.
                try {
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            29 - Process.getGidForName(""),
                            904 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(-1, 0, 3), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; any chars after them are dropped.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively called method from methodNameBytes.
        private fun decodeMethodName(offset: Int, size: Short, seed: Int): String {
            val source = methodNameBytes
            // position starts at offset + 4 and is incremented before each read, so with offset -1
            // the first source byte read is methodNameBytes[4].
            var position = offset + 4
            // size 0 gives length 1, so only the first value is written and the source is never
            // read; every call in this file passes size 0.
            val length = size * 2 + 1
            var value = seed + 114
            val buffer = ByteArray(length)
            var written: Int
            if (source == null) {
                written = 0
                // With no source, the first byte becomes length - position instead; for offset -1
                // and size 0 that is 1 - 3 = -2.
                value = -position + length
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                buffer[written] = value.toByte()
                position++
                if (next == length) {
                    // Each byte maps to a single char.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val current = source!![position]
                written = next
                // Each later byte is the previous value minus the next source byte; toByte keeps
                // only its low 8 bits.
                value = -current + value
            }
        }
    }
}
