/*
 * Serializes a GwDevice into a JsonObject with three properties: model (serialized through the
 * Gson context), batteryCharge (through addOptionalProperty) and serial. Each key is produced at
 * run time by decryptString. decryptString transforms its input two characters at a time over 16
 * rounds using four char keys that the companion's init sets once. It calls a helper through
 * reflection, caches the Method in ClassRegistry.methodCache, and gets the method's name from
 * decodeMethodName. The companion counters counterA, counterB, cursor and nextCursor are shared
 * across calls and rewritten on each one.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.gson.addOptionalProperty
import com.ixvaza.payments.transaction.model.gateway.GwDevice
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import runtime.ClassRegistry
import support.PairCursor

/**
 * Keeps no instance state; keys and counters live in the companion.
 */
class GwDeviceJsonAdapter : JsonSerializer<GwDevice> {
    override fun serialize(
        src: GwDevice?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // First-call trace: init leaves counterB at 29. Here counterB becomes 95, then
        // serializeDevice sets it to 119 and, given a context, sets counterA to 62. Finally
        // counterA becomes (119 + 17) mod 128 = 8, and the even sum 136 leads to the return.
        val step = counterA + 95
        counterB = step % 128
        val result = serializeDevice(src, typeOfSrc, context)
        val nextStep = counterB + 17
        counterA = nextStep % 128
        if (nextStep % 2 != 0) {
            val fault = 63 / 0
        }
        return result
    }

    private fun serializeDevice(src: GwDevice?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        // A null source yields an empty object before this method touches any counter.
        if (src == null) return jsonObject
        val step = counterA + 119
        val counter = step % 128
        counterB = counter
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // counterA changes here only when a context is supplied, so a null context leaves it as it
        // was.
        if (context != null) {
            counterA = (counter + 71) % 128
        }
        // With a null context, jsonElement is null, and Gson's JsonObject.add stores JsonNull for
        // a null value.
        val jsonElement: JsonElement? = context?.serialize(src.model)

        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key is cut to 5 characters. The
        // number passed to decryptString is the output length, not an index.
        val modelKeyLength = 5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val modelKeyChars = charArrayOf()
        val modelKey = arrayOfNulls<Any>(1)
        decryptString(modelKeyLength, modelKeyChars, modelKey)
        jsonObject.add((modelKey[0] as String).intern(), jsonElement)

        val batteryChargeKeyLength = TextUtils.indexOf("", "", 0) + 13
        val batteryChargeKeyChars = charArrayOf()
        val batteryChargeKey = arrayOfNulls<Any>(1)
        // Key cut to 13 characters.
        decryptString(batteryChargeKeyLength, batteryChargeKeyChars, batteryChargeKey)
        jsonObject.addOptionalProperty((batteryChargeKey[0] as String).intern(), src.batteryCharge)

        // getMaximumFlingVelocity shifted right by 16 is 0 below 65536, so this key is cut to 6
        // characters.
        val serialKeyLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
        val serialKeyChars = charArrayOf()
        val serialKey = arrayOfNulls<Any>(1)
        decryptString(serialKeyLength, serialKeyChars, serialKey)
        jsonObject.addProperty((serialKey[0] as String).intern(), src.serial)
        return jsonObject
    }

    companion object {

        /**
         * The four round keys start as zero chars and are set by initCharKeys in init before any
         * decode. A and B are passed to the reflective round method, and C and D are mixed into
         * the shifted halves.
         */
        private var `charKeyA`: Char = '\u0000'

        private var `charKeyB`: Char = '\u0000'

        private var `charKeyC`: Char = '\u0000'

        private var `charKeyD`: Char = '\u0000'

        /**
         * Table for decodeMethodName. decryptString also uses its first byte to derive the seed
         * and base arguments.
         */
        private val `encodedBytes`: ByteArray = byteArrayOf()

        private val seedValue = 39

        private var cursor = 0

        private var `nextCursor`: Int = 1

        private var `counterA`: Int = 0

        private var `counterB`: Int = 1

        /**
         * Runs once, when the companion class is first initialised, so the keys are in place
         * before any serialize call.
         */
        init {
            initCharKeys()

            val i = counterA + 29
            counterB = i % 128
            if (i % 2 == 0) {
                val fault = 83 / 0
            }
        }

        @JvmStatic
        private fun initCharKeys() {
            charKeyA = '\u493d'
            charKeyC = '\u39b6'
            charKeyB = '\u5f61'
            charKeyD = '\u931e'
        }

        // Decodes pairs of characters over 16 rounds and writes the first `offset` characters to out[0].
        @JvmStatic
        private fun decryptString(`offset`: Int, `chars`: CharArray, out: Array<Any?>) {
            val pairState = PairCursor()

            val decoded = CharArray(`chars`.size)
            pairState.index = 0

            val block = CharArray(2)

            while (pairState.index < `chars`.size) {
                val step = cursor + 45
                nextCursor = step % 128

                block[0] = `chars`[pairState.index]
                block[1] = `chars`[pairState.index + 1]

                // delta starts at 58224 and drops by 40503 after each of the 16 rounds. It is
                // 17721 after round one and -589824 after the last.
                var delta = 58224

                for (round in 0..15) {
                    val roundStep = cursor + 1
                    nextCursor = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with delta and a key term. That term is charKeyC's code
                    // XOR a 64-bit constant, truncated to Int and then to Char, which keeps the
                    // low 16 bits.
                    val mixed = (left.code + delta) xor
                        ((left.code shl 4) + (charKeyC.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = charKeyB
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        // The reflective call receives (right, mixed, shifted, key) and returns
                        // the new right half.
                        args[0] = right.code
                        var method: Any? = ClassRegistry.methodCache.get(-1727891620)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val registryClass = ClassRegistry.resolveClass(
                                elapsedCpuTime.compareTo(0L) + 12,
                                1501 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val seed = (encodedBytes[0] - 1).toByte()
                            val start = seed
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, start.toShort(), start, nameHolder)
                            method = registryClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(-1727891620, method)
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    // The right half is replaced first, and the left-half step reads that new
                    // value. Swapping the two steps would change every output.
                    block[1] = newRight

                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (charKeyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val leftKey = charKeyA
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method: Any? = ClassRegistry.methodCache.get(-1727891620)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val registryClass = ClassRegistry.resolveClass(
                                globalActionKeyTimeout.compareTo(0L) + 12,
                                1501 - View.resolveSize(0, 0),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            val seed = (encodedBytes[0] - 1).toByte()
                            val start = seed
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, start.toShort(), start, nameHolder)
                            method = registryClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    block[0] = newLeft
                    delta -= 40503
                }

                // After 16 rounds the pair is written back to the positions it came from.
                decoded[pairState.index] = block[0]
                decoded[pairState.index + 1] = block[1]

                try {
                    // The loop body never advances pairState.index, so this reflective (pairState,
                    // pairState) call must move it for the loop to end.
                    val args = arrayOf<Any?>(pairState, pairState)
                    var method: Any? = ClassRegistry.methodCache.get(632818852)
                    if (method == null) {
                        val registryClass = ClassRegistry.resolveClass(
                            Color.rgb(0, 0, 0) + 16777273,
                            TextUtils.lastIndexOf("", '0', 0) + 1544,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val first = encodedBytes[0]
                        val previous = (first - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        // This lookup passes the first table byte as base, where the round method
                        // uses that byte minus one. The two lookups therefore decode different
                        // names under different cache keys.
                        decodeMethodName(previous, previous.toShort(), first, nameHolder)
                        method = registryClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ClassRegistry.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            out[0] = String(decoded, 0, `offset`)
        }

        // Builds a reflective method name from the encoded byte table and writes it to out[0].
        @JvmStatic
        private fun decodeMethodName(seed: Byte, start: Short, base: Byte, out: Array<Any?>) {
            // The table read starts at start * 4 + 4 and the first name byte is 111 - base * 4.
            // The name is 1 - 2 * seed bytes long.
            var position = start * 4 + 4
            val table = encodedBytes
            var value = 111 - base * 4
            val lengthFactor = seed * 2
            val nameBytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index = 0
            if (table == null) {
                value += -last
                position++
            }
            while (true) {
                nameBytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table[position]
                position++
            }
        }
    }
}
