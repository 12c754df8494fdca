/*
 * Turns a payment store into a one-entry string map chosen by its runtime type. Installment and
 * installment-plan stores give their installmentId, and a direct store gives its identifier under
 * a key decoded by encodeString. Any other store type yields an empty map. encodeString prepares a
 * char array and unmasks each char after the first four through decodeLong, while decodeObject
 * advances the shared LongDecodeState. Both load their target method reflectively once and keep it
 * in DynamicLoader's cache.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.HashMap
import support.DirectStore
import support.DynamicLoader
import support.InstallmentPlanStore
import support.InstallmentStore
import support.LongDecodeState
import o.Store

class MaterialPaymentMethodSerializer (private val store: Store) : DataSerializer {
    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()

        // when checks the types in order, so a store matching more than one type is handled by the
        // first matching arm.
        when (store) {
            is InstallmentStore -> {
                val step = stateA + 101
                stateB = step % 128
                if (step % 2 == 0) {
                    data["installmentId"] = store.installmentId.toString()
                    17 / 0
                } else {
                    data["installmentId"] = store.installmentId.toString()
                }
            }
            is DirectStore -> {
                val step = stateA + 57
                stateB = step % 128
                // myTid() shr 22 is 0 for any thread id below 4194304, so the requested length is
                // normally 0.
                val length = android.os.Process.myTid() shr 22
                val keyOut = arrayOfNulls<Any>(1)
                encodeString(length, CharArray(0), keyOut)
                data[(keyOut[0] as String).intern()] = store.identifier().toString()
            }
            is InstallmentPlanStore -> {
                val step = stateB + 87
                stateA = step % 128
                data["installmentId"] = store.installmentId.toString()
            }
        }

        return data
    }

    // Decodes a string whose chars are unmasked one by one through reflectively loaded methods
    @Suppress("SameParameterValue", "NAME_SHADOWING")
    private fun encodeString(length: Int, chars: CharArray, out: Array<Any?>) {
        val state = LongDecodeState()

        // The first four prepared chars are never decoded. They serve as the XOR partners
        // res[index % 4] and are dropped from the output.
        val res = LongDecodeState.prepare(keyLong xor 0x6b41b274e570c68dL, chars, length)
        state.index = 4
        val first = callIndexB + 89
        callIndexA = first % 128

        while (state.index < res.size) {
            val step = callIndexB + 93
            callIndexA = step % 128
            // offset is the position in the output. Index 6, for example, gives offset 2 and is
            // XORed with res[2] before decodeLong.
            state.offset = state.index - 4
            val index = state.index
            val mixed = (res[state.index].code xor res[state.index % 4].code).toLong()
            res[index] = decodeLong(mixed, state.offset.toLong(), keyLong)
            // Only decodeObject advances state.index here, so the loop ends only if that call
            // moves it forward.
            decodeObject(state, state)
        }

        // Dropping the four leading chars leaves res.size - 4 chars in the result.
        out[0] = String(res, 4, res.size - 4)
    }

    @Suppress("SameParameterValue")
    private fun decodeLong(mixed: Long, offset: Long, key: Long): Char {
        try {
            val params = arrayOf<Any?>(mixed, offset, key)
            var method: Any? = DynamicLoader.methodCache.get(-1235113930)
            if (method == null) {
                val type = DynamicLoader.loadClass(4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        1435 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                buildName(-1, 0, 0, nameOut)
                method = type.getMethod(nameOut[0] as String, Long::class.java, Long::class.java, Long::class.java)
                DynamicLoader.methodCache.put(-1235113930, method)
            }
            return (method as Method).invoke(null, *params) as Char
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so callers see the target's own exception.
            throw e.cause ?: e
        }
    }

    @Suppress("SameParameterValue")
    private fun decodeObject(first: Any, second: Any) {
        try {
            val params = arrayOf<Any?>(first, second)
            var method: Any? = DynamicLoader.methodCache.get(234402381)
            if (method == null) {
                val classIndex = KeyEvent.normalizeMetaState(0) + 9
                val firstValue = TypedValue.complexToFloat(0)
                val secondValue = TypedValue.complexToFloat(0)
                method = (DynamicLoader.loadClass(classIndex,
                        174 - (if (firstValue > 0.0f) 1 else if (firstValue == 0.0f) 0 else -1),
                        ((if (secondValue > 0.0f) 1 else if (secondValue == 0.0f) 0 else -1) + 725).toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                DynamicLoader.methodCache.put(234402381, method)
            }
            (method as Method).invoke(null, *params)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from the encoded byte table
    private fun buildName(offset: Int, count: Int, base: Int, out: Array<Any?>) {
        var value = base * 2 + 122
        var position = offset + 4
        val scaled = count * 4
        val table: ByteArray? = encodedBytes
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        if (table == null) {
            index = 0
            value += -last
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            position++
            if (index == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -table!![position]
        }
    }

    private companion object {
        /**
         * keyLong is a mutable companion field, shared by every call to encodeString.
         */
        private var keyLong = -7888827438960103155L
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 130
        private var callIndexA: Int = 0
        private var callIndexB: Int = 1
        private var stateA: Int = 0
        private var stateB : Int = 1

        /**
         * Runs once on first use of the companion and steps the shared counter.
         */
        init {
            val step = stateA + 43
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
