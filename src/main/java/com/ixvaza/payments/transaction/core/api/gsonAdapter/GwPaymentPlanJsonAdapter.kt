/*
 * Turns a GwPaymentPlan into a JsonObject holding its installments and code values, with both
 * property keys built at run time by decodeString instead of written as literals. decodeString
 * reads characters from encodedChars and passes each one through three static helper methods. It
 * finds those methods by reflection, names them with decodeMethodName and keeps them in
 * ReflectionCache.methods. The companion fields are shared static state: init fills the tables
 * when the class loads, and each serialize call advances serializeCounter and parityCounter, whose
 * parity decides whether the call throws.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.gson.addOptionalProperty
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.IndexCursor
import support.ReflectionCache

/**
 * Gson passes typeOfSrc and context to serialize, but this implementation reads neither of them.
 */
class GwPaymentPlanJsonAdapter : JsonSerializer<GwPaymentPlan> {

    override fun serialize(
        src: GwPaymentPlan?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Each counter step keeps its result in 0..127 through the modulo. Starting from 0, this
        // line sets parityCounter to 39.
        val entryStep = serializeCounter + 39
        parityCounter = entryStep % 128
        val json = JsonObject()
        // A null src skips both properties, so the caller gets an empty JsonObject if neither
        // parity check throws.
        if (src != null) {
            val step = parityCounter + 53
            serializeCounter = step % 128
            val complexToFloat = TypedValue.complexToFloat(0)
            val installmentsKey = arrayOfNulls<Any>(1)
            // The arguments are offset, length and key, and the result comes back through
            // installmentsKey[0]. The length is the sign of complexToFloat(0) plus 12.
            decodeString(
                Color.alpha(0),
                (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 12,
                (-16734885 - Color.rgb(0, 0, 0)).toChar(),
                installmentsKey
            )
            // The key is interned, so every serialization shares one String instance for each key
            // text.
            json.addOptionalProperty((installmentsKey[0] as String).intern(), src.installments)
            val codeKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getEdgeSlop() shr 16) + 12,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                (54345 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                codeKey
            )
            json.addOptionalProperty((codeKey[0] as String).intern(), src.code)
        }
        val exitStep = serializeCounter + 121
        parityCounter = exitStep % 128
        // This throws whenever serializeCounter is odd. On a first call with a non-null src,
        // serializeCounter becomes (39 + 53) % 128 = 92, so exitStep is 213 and the call does not
        // throw.
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        val returnStep = serializeCounter + 21
        parityCounter = returnStep % 128
        if (returnStep % 2 == 0) {
            throw NullPointerException()
        }
        return json
    }

    companion object {
        /**
         * decodeMethodName reads deltas from this array only when offsetSeed is negative.
         */
        private val methodNameBytes = byteArrayOf()
        private var outerCounter = 0
        private var innerCounter = 1
        /**
         * This counter and parityCounter are shared by all calls, and serialize and init read and
         * write them without locking.
         */
        private var serializeCounter = 0
        private var parityCounter = 1
        /**
         * This is lateinit, so it must be assigned by initDecodingTables before decodeString
         * indexes it. init does this when the companion loads.
         */
        private lateinit var encodedChars: CharArray
        /**
         * decodeString passes this seed unchanged into the combine step for every character.
         */
        private var decodingSeed: Long = 0L

        /**
         * The tables are filled first, because later code in the class reads them. The step 0 + 73
         * = 73 is odd, so a fresh load does not throw.
         */
        init {
            initDecodingTables()
            val step = serializeCounter + 73
            parityCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodingTables() {
            encodedChars = charArrayOf()
            decodingSeed = -5938723233997181029L
        }

        // Decodes an obfuscated string from the encoded character table, resolving the helper methods by reflection.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // The cursor is an object and not a local Int, because the advance helper receives it
            // by reflection and must change its index there.
            val cursor = IndexCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            val startStep = outerCounter + 125
            innerCounter = startStep % 128
            // Nothing in this loop increments cursor.index directly, so the loop ends only when
            // the advance call moves it forward.
            while (cursor.index < length) {
                val position = cursor.index
                val encodedChar = encodedChars[offset + cursor.index]
                val mixed: Long
                try {
                    // Each helper Method is looked up once under a fixed Int key and reused from
                    // the cache on every later character and every later call.
                    var mixMethod = ReflectionCache.methods.get(-1345157123)
                    if (mixMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 53,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1047,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        mixMethod = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, mixMethod)
                    }
                    mixed = (mixMethod as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in a cause, so rethrowing the
                    // cause lets the caller see the original error. Failures that have no cause,
                    // such as a failed lookup, are rethrown as they are.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val seed = decodingSeed
                val value: Long
                try {
                    var combineMethod = ReflectionCache.methods.get(755399885)
                    if (combineMethod == null) {
                        val classId = KeyEvent.keyCodeFromString("") + 4
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val helperClass = ReflectionCache.loadClass(
                            classId,
                            1620 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 2, name)
                        combineMethod = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, combineMethod)
                    }
                    // The combine step gets four inputs: the mixed character, its index, the seed
                    // and the key's char code. So the same encoded character decodes differently
                    // at different positions or with a different key.
                    value = (combineMethod as Method).invoke(null, mixed, index, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val helperClass = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                            934 - ExpandableListView.getPackedPositionChild(0L),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            // The second pass starts again from 0 and turns each decoded Long into a char.
            while (cursor.index < length) {
                val loopStep = outerCounter + 37
                innerCounter = loopStep % 128
                // toInt().toChar() keeps only the low 16 bits. For example, 65601 (0x10041)
                // becomes the char with code 65.
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val helperClass = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ExpandableListView.getPackedPositionChild(0L) + 936,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endStep = innerCounter + 77
                outerCounter = endStep % 128
            }
            // The caller receives the decoded text in out[0] and casts it to String.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeMethodName(offsetSeed: Byte, indexSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            // The output length is 1 - 2 * offsetSeed. With offsetSeed -1, doubled is -2, result
            // has 3 bytes and last is 2. With offsetSeed 0, the result has one byte.
            val doubled = offsetSeed * 2
            val source = methodNameBytes
            // The first byte is valueSeed + 66. Each later byte adds the next source delta to the
            // running Int value, which is truncated to a byte when stored.
            var value = valueSeed + 66
            var sourceIndex = indexSeed * 3 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // When offsetSeed is 0, last is 0, so the method returns right after writing the
                // first byte and never reads source.
                if (position == last) {
                    // Each byte maps to the char with the same unsigned value.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[sourceIndex]
                sourceIndex++
                value += delta
                position = next
            }
        }
    }
}
