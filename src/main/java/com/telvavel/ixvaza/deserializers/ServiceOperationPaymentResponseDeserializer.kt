/*
 * Turns a JSON object into a ServiceOperationPaymentResponse for Gson. deserialize reads a string
 * under a key that decodeString builds at run time from the companion's char table, and reads an
 * optional integer from "movement_id" through getOptionalInt. The companion's init fills the char
 * table and both long keys, and decodeString and decodeReflect depend on that having run. Each
 * decoder walks its input one char at a time, calls helper methods that are found by reflection
 * through ReflectionRegistry and cached under fixed integer ids, and writes its result into slot 0
 * of a one-element array. Any failure while parsing is rethrown as a JsonParseException whose text
 * comes from a Throwable method found the same way.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalInt
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeCursor
import shared.KeyedDecodeCursor
import support.ReflectionRegistry
import shared.ServiceOperationPaymentResponse

/**
 * The class holds no instance state; every mutable field lives in the companion object and is
 * shared by all instances and all calls.
 */
class ServiceOperationPaymentResponseDeserializer : JsonDeserializer<ServiceOperationPaymentResponse> {

    /**
     * typeOfT and context are not read. If json is not an object, asJsonObject throws, and the
     * catch below turns that into a JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ServiceOperationPaymentResponse {
        val id = try {
            val jsonObject = json.asJsonObject
            // decodeString hands back its result through this one-slot array instead of a return
            // value, so slot 0 holds the key once the call ends.
            val keyArgs = arrayOfNulls<Any>(1)
            // For any jump-tap timeout below 65536 the first argument is 0, and
            // combineMeasuredStates(0, 0) is 0, so the length is 2 and both entries of the
            // two-char table are read.
            decodeString(
                ViewConfiguration.getJumpTapTimeout() shr 16,
                2 - View.combineMeasuredStates(0, 0),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 56547).toChar(),
                keyArgs
            )
            // The key is interned before the lookup. If the key is missing or its value is not a
            // primitive, asString fails, and the catch below handles that failure.
            val id = jsonObject.get((keyArgs[0] as String).intern()).asString
            // How a missing or non-integer "movement_id" is handled is left entirely to the
            // getOptionalInt extension.
            val paymentResponse = ServiceOperationPaymentResponse(id, jsonObject.getOptionalInt("movement_id"))
            paymentResponse
        } catch (e: Exception) {
            // The exception text is read through a reflectively resolved Throwable method
            val message = try {
                val nameArgs = arrayOfNulls<Any>(1)
                // Color.argb(0, 0, 0, 0) is 0, so the offset passed is 45691. The name used for
                // the lookup below is whatever decodeReflect writes into nameArgs[0].
                decodeReflect(45691 - Color.argb(0, 0, 0, 0), charArrayOf(), nameArgs)
                // No parameter types are given, so only a public no-argument Throwable method can
                // match. It is invoked on the caught exception, and its result is cast to a
                // nullable String.
                Throwable::class.java.getMethod(nameArgs[0] as String).invoke(e) as String?
            } catch (e1: Throwable) {
                // Method.invoke wraps errors thrown by the target in an InvocationTargetException.
                // Rethrowing the cause brings back the original error, and a throwable without a
                // cause is rethrown unchanged.
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // Every exception from the parsing block ends up here, not only a missing id.
            throw JsonParseException("id not found: + $message")
        }
        // Init leaves stateA at 54, and nothing else writes it, so next is 117 on every call.
        // Because 117 is odd, the branch is skipped and the response is returned.
        val next = stateA + 63
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // Despite its name, id holds the whole ServiceOperationPaymentResponse built inside the
        // try.
        return id
    }

    companion object {
        private var seqA = 0
        private var stateB = 1
        private var seqB = 1
        private var stateA = 0
        /**
         * The char table is empty until initCharTableAndKey2 replaces it with two chars.
         * decodeString needs offset + length to be no more than its size.
         */
        private var charTable = CharArray(0)
        /**
         * xorKey1 is combined with a fixed constant in decodeReflect to mask each decoded long.
         */
        private var xorKey1 = 0L
        /**
         * xorKey2 is passed unchanged as the mask argument for every char that decodeString mixes.
         */
        private var xorKey2 = 0L
        private val byteTable = ByteArray(0)
        private val byteMask = 42

        /**
         * Runs once when the class loads, so the table and keys are set before deserialize can
         * reach either decoder. Starting from stateB = 1, next is 54, which is even, so the branch
         * is not taken and stateA becomes 54.
         */
        init {
            initXorKey1()
            initCharTableAndKey2()
            val next = stateB + 53
            stateA = next % 128
            if (next % 2 != 0) {
                29 / 0
            }
        }

        private fun initXorKey1() {
            xorKey1 = -5160006368626731548L
        }

        private fun initCharTableAndKey2() {
            charTable = charArrayOf('\udfc2', '\u24e6')
            xorKey2 = -8679115483830618016L
        }

        /**
         * Builds a method name from the byte table and writes it to args[0].
         */
        @JvmStatic
        private fun decodeName(
            offset: Int,
            length: Int,
            key: Short,
            args: Array<Any?>
        ) {
            // _pos starts at offset + 66 and adds one table byte per step. Each step stores the
            // low 8 bits of the running _pos as one output byte.
            var _pos = offset + 66
            val _buf: ByteArray? = byteTable
            var _off = 4 - length * 3
            // Every call in this class passes key 0, so _step and _len are 0 and _key has one
            // slot. The loop then writes a single byte derived from offset and breaks before it
            // reads _buf.
            val _step = key * 3
            val _key = ByteArray(1 - _step)
            val _len = 0 - _step
            var _i = 0
            if (_buf == null) {
                _off++
                _pos = _len + _pos
            }
            while (true) {
                _key[_i] = _pos.toByte()
                if (_i == _len) break
                val b = _buf!![_off]
                _i++
                _off++
                _pos += b
            }
            // ISO_8859_1 maps each byte to the char with the same value from 0 to 255, so the name
            // has exactly as many chars as _key has bytes.
            args[0] = String(_key, Charsets.ISO_8859_1)
        }

        /**
         * Decodes the given chars through reflectively resolved helpers and writes the result to args[0].
         */
        private fun decodeReflect(
            offset: Int,
            subKey: CharArray,
            args: Array<Any?>
        ) {
            // The cursor carries the seed and the index. The loop body never increments o.index,
            // so each pass relies on the second helper to move it forward.
            val o = KeyedDecodeCursor()
            o.seed = offset
            val _len = subKey.size
            val _dec = LongArray(_len)
            o.index = 0
            while (o.index < subKey.size) {
                val _t = o.index
                val c = subKey[o.index]
                val value = try {
                    // On a cache hit the lookup is skipped. On a miss, the class is loaded, the
                    // method name is built by decodeName, and the Method is stored under the same
                    // id so later chars reuse it.
                    var method = ReflectionRegistry.methodCache.get(-524510709)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            3 - ImageFormat.getBitsPerPixel(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1439,
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar()
                        ) as Class<*>
                        val b = (byteMask and 0xf7).toByte()
                        val b1: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameArgs)
                        method = type.getMethod(
                            nameArgs[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, o, o) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The two constants fold into one fixed mask for the life of the class, which is
                // applied to each long.
                _dec[_t] = value xor (xorKey1 xor 0x59298fe33e296edfL)
                try {
                    // This helper takes the cursor twice and returns nothing used here. It is the
                    // only thing that changes o.index inside the loop.
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ExpandableListView.getPackedPositionGroup(0L) + 1600,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(36, b.toInt(), b.toShort(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, o, o)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // A second pass keeps the low 16 bits of each long as a char. It resets the index and
            // again relies on the same helper to advance it.
            val _out = CharArray(_len)
            o.index = 0
            while (o.index < subKey.size) {
                val _t = o.index
                _out[_t] = _dec[_t].toInt().toChar()
                try {
                    // This uses the same cache id as the first loop, so the Method is usually
                    // already resolved here.
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            3 - TextUtils.indexOf("", '0', 0, 0),
                            1600 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(36, b.toInt(), b.toShort(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, o, o)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            args[0] = String(_out)
        }

        /**
         * Decodes [length] chars of the char table starting at [offset] and writes the result to args[0].
         */
        private fun decodeString(offset: Int, length: Int, key: Char, args: Array<Any?>) {
            // Each char goes through three helpers. The first turns the table char into a long,
            // the second mixes that long with the position, xorKey2 and key, and the third
            // advances the cursor. The mixed values are then turned into chars.
            val toNegate = DecodeCursor()
            val _dec = LongArray(length)
            toNegate.position = 0
            var counter = seqA + 63
            seqB = counter % 128
            while (toNegate.position < length) {
                counter = seqA + 41
                seqB = counter % 128
                val index = toNegate.position
                // Reading past the table throws ArrayIndexOutOfBoundsException. This is not caught
                // locally and reaches deserialize's catch.
                val tableChar = charTable[offset + toNegate.position]
                val decoded = try {
                    var method = ReflectionRegistry.methodCache.get(-1345157123)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            54 - TextUtils.getOffsetBefore("", 0),
                            1048 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The position is passed as a long, so the mixing helper can give a different
                // result for the same char at another index.
                val position = toNegate.position.toLong()
                val mask = xorKey2
                val mixed = try {
                    var method = ReflectionRegistry.methodCache.get(755399885)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 4,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1619,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val b = (byteMask and 7).toByte()
                        val b1 = (b - 2).toByte()
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameArgs)
                        method = type.getMethod(
                            nameArgs[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, decoded, position, mask, key.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                _dec[index] = mixed
                // toNegate.position only changes inside this helper, so the while loop ends only
                // once the helper has moved it up to length.
                try {
                    var method = ReflectionRegistry.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            Drawable.resolveOpacity(0, 0) + 17,
                            935 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b.toInt(), b.toShort(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, toNegate, toNegate)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // The second loop leaves only through the break, which needs the helper below to bring
            // the position up to length.
            val _outK = CharArray(length)
            toNegate.position = 0
            counter = seqA + 47
            while (true) {
                seqB = counter % 128
                if (toNegate.position >= length) break
                // toInt().toChar() keeps the low 16 bits of each mixed long, so any higher bits
                // are dropped.
                _outK[toNegate.position] = _dec[toNegate.position].toInt().toChar()
                try {
                    var method = ReflectionRegistry.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            935 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b.toInt(), b.toShort(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, toNegate, toNegate)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                counter = seqA + 121
            }

            // The result has exactly length chars, one for each table entry read.
            args[0] = String(_outK)
        }
    }
}
