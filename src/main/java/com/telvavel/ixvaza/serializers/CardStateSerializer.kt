/*
 * Turns a card state into a JSON object with one property for Gson. The public override casts the
 * source to the card state type and passes it to the typed overload. That overload maps each of
 * the six states to a lowercase label. It stores the label under a property name that
 * decryptString builds at runtime from helper methods reached through ReflectionHelper. The
 * companion holds counters and keys that every instance and call share, and the serialize paths
 * and decryptString advance those counters on each call.
 */
package com.telvavel.ixvaza.serializers

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.Card.State as CardState
import support.DecryptionState
import support.ReflectionHelper

/**
 * The serializer is declared for Any, so the cast below succeeds only for card state values; any
 * other source throws ClassCastException.
 */
class CardStateSerializer : JsonSerializer<Any> {
    override fun serialize(
        src: Any?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Advances the shared counters: counterA becomes (counterB + 63) mod 128. For example,
        // counterB 1 gives next 64, counterA 64 and odd 0.
        val next = counterB + 63
        counterA = next % 128
        val odd = next % 2
        val cardState = src as CardState
        if (odd != 0) {
            serialize(cardState, typeOfSrc, context)
            (null as Any?).hashCode()
            throw NullPointerException()
        }
        // With an even sum, as in the example, the JSON object from the typed overload is returned
        // directly.
        return serialize(cardState, typeOfSrc, context)
    }

    /**
     * Chooses the label for the state, then writes it under the decoded property name and advances
     * counterB from counterA.
     */
    fun serialize(
        src: CardState,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The labels do not mirror the state names: Enabled becomes active and Frozen becomes
        // disabled. Disabled and Reported also reset counterB from counterA as a side effect.
        var state = when (src) {
            CardState.Enabled -> "active"
            CardState.Frozen -> "disabled"
            CardState.Disabled -> {
                counterB = (counterA + 83) % 128
                "inactive"
            }
            CardState.Reported -> {
                counterB = (counterA + 7) % 128
                "reported"
            }
            CardState.Reprinted -> "reprinted"
            CardState.Pending -> "pending"
        }

        val obj = JsonObject()
        // The property name is stored encrypted and decoded at runtime.
        val decrypted = arrayOfNulls<Any>(1)
        // The decoded text comes back through the one-slot out array rather than as a return
        // value.
        decryptString(
            ((ViewConfiguration.getTouchSlop() shr 8) + 12822).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1605963773 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            charArrayOf(),
            decrypted
        )
        // intern() makes repeated serializations share one String instance for the property key.
        obj.addProperty((decrypted[0] as String).intern(), state)
        // counterB is reset from counterA after every call, which feeds the counter step in the
        // next public serialize.
        counterB = (counterA + 27) % 128
        return obj
    }

    /**
     * State shared by every instance and every call, with no locking around the counter updates.
     */
    private companion object {
        private var nextSequenceIndex: Int = 1
        private var counterA: Int = 0
        private var xorIntKey: Int = -1171367551
        private var xorCharKey: Char = '\uafa3'
        private val blockLength: Int = 33
        private var xorLongKey: Long = 8205551751029217665L
        private var counterB: Int = 1
        private var sequenceIndex: Int = 0
        /**
         * Holds the byte deltas that decodeName adds to build each helper method name.
         */
        private val scrambleTable: ByteArray = byteArrayOf()

        // Decodes an encrypted string; the key stream is produced by methods looked up through reflection.
        private fun decryptString(
            seed: Char,
            key: CharArray,
            table: CharArray,
            shift: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            val state = DecryptionState()
            // The loop works on copies, so the caller's key and table arrays stay unchanged.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed is folded into the first key char and the shift into the third table char
            // before decoding starts.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            // sequenceIndex is set to (nextSequenceIndex + 21) mod 128; with the initial 1 it
            // becomes 22.
            sequenceIndex = (nextSequenceIndex + 21) % 128
            // Each pass produces one output char. It asks two helpers for indices, lets a third
            // update state, takes a char from a fourth, and then XORs.
            while (state.index < encoded.size) {
                val firstIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    // Each helper Method is resolved once and cached under a fixed integer id, so
                    // later passes skip class loading and name building.
                    var method = ReflectionHelper.methodCache.get(1264827685)
                    if (method == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 15,
                            971 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = base
                        val name = arrayOfNulls<Any>(1)
                        // lengthSeed 0 makes lastIndex 0, so decodeName writes a single byte,
                        // valueSeed * 3 + 110, without reading scrambleTable. The three helpers
                        // pass valueSeed 0, 1 and 2, giving byte codes 110, 113 and 116.
                        decodeName(base.toShort(), shifted.toShort(), shifted.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; the same pattern
                    // follows each call.
                    throw e.cause ?: e
                }
                val secondIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionHelper.methodCache.get(1116259111)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val helperClass = ReflectionHelper.loadClass(
                            39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            524 - (android.os.Process.myTid() shr 22),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), shifted.toShort(), (shifted - 1).toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the first four key chars feed this product, because the index is taken mod
                // 4; for example, index 5 reads keyCopy[1].
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                // The third helper's return value is ignored, so it is called only for its effect
                // on state.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var method = ReflectionHelper.methodCache.get(-1432081152)
                    if (method == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 23,
                            Gravity.getAbsoluteGravity(0, 0) + 307,
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), shifted.toShort(), (shifted - 2).toShort(), name)
                        method = helperClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keyCopy[secondIndex].code * 32718
                val tableChar2 = tableCopy[firstIndex]
                val nextChar: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableChar2.code
                    args[0] = mixed2
                    var method = ReflectionHelper.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            131 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's char replaces a table slot and state.currentChar replaces the key
                // slot, so later passes read the updated arrays.
                tableCopy[secondIndex] = nextChar
                keyCopy[secondIndex] = state.currentChar
                val pos = state.index
                val encodedChar = encoded[state.index]
                // The output char is the key char XOR the encoded char, XORed again with the three
                // companion keys. Each key is first unmasked by the same long constant, the int
                // and char terms are cut to their own widths, and the result is truncated to a
                // 16-bit char.
                decoded[pos] = ((keyCopy[secondIndex].code xor encodedChar.code).toLong() xor
                        (xorLongKey xor 0x71dff9d7ba2e5981L) xor
                        (xorIntKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (xorCharKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            val result = String(decoded)
            val next = sequenceIndex + 93
            // nextSequenceIndex becomes (sequenceIndex + 93) mod 128; for example, sequenceIndex
            // 22 gives 115.
            nextSequenceIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // The decoded string is handed back through the first slot of the caller's array.
            out[0] = result
        }

        // Builds a method name from the scramble table.
        private fun decodeName(lengthSeed: Short, valueSeed: Short, indexSeed: Short, out: Array<Any?>) {
            // Writes lastIndex + 1 bytes. The first byte is the start value, and each later byte
            // adds the next scrambleTable delta, reading from position 4 - indexSeed * 2.
            val lastIndex = lengthSeed * 2
            val table = scrambleTable
            var readPos = 4 - indexSeed * 2
            var value = valueSeed * 3 + 110
            val bytes = ByteArray(lastIndex + 1)
            var writePos = 0
            if (table == null) {
                readPos++
                value += lastIndex
            }
            while (true) {
                bytes[writePos] = value.toByte()
                if (writePos == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // negative bytes become chars from 128 upward.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[readPos]
                writePos++
                readPos++
                value += delta
            }
        }
    }
}
