/*
 * Builds the request map for creating a staff member by taking the update serializer's map for the
 * same StaffFields and, when an email is present, adding it under a key string decoded at runtime.
 * decodeStringValue assembles that key from the companion's encoded tables with reflectively
 * resolved helpers, which it caches in ReflectionHelper.methodCache. decodeMethodName supplies the
 * helper method names for those lookups. The companion counters stateA to stateD are shared static
 * state, stepped modulo 128 during class initialisation and on each call.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.StaffFields
import support.DecodeState
import support.ReflectionHelper
import java.lang.reflect.Method

class StaffFieldsCreationSerializer (config: StaffFields) : DataSerializer {

    private val config = config

    override fun serialize(): HashMap<String, String> {
        // Starting from the update serializer's map means a created staff member carries every
        // update field plus the email entry added below.
        val data = StaffFieldsUpdateSerializer(this.config).serialize()

        val value = config.email
        // A null email adds nothing, leaving the map exactly as the update serializer built it.
        if (value != null) {
            stateC = (stateD + 27) % 128
            // The five decoder arguments come from platform calls on fixed inputs combined with
            // constant offsets.
            val shift = KeyEvent.keyCodeFromString("").toShort()
            val index = -117 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val offsetValue = 1993514283 + TextUtils.indexOf("", '0', 0)
            val mask = TextUtils.indexOf("", "", 0).toByte()
            val methodIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 1102095747
            val result = arrayOfNulls<Any>(1)
            decodeStringValue(shift, index, offsetValue, mask, methodIndex, result)
            // The decoded key is interned before use, and the email is stored as given.
            data.put((result[0] as String).intern(), value)
        }

        getCounterUpdate()
        return data
    }

    private fun getCounterUpdate() {
        stateD = (stateC + 35) % 128
    }

    companion object {
        /**
         * Passed unchanged to the four-argument character helper that produces the first decoded
         * character.
         */
        private var cipherOffset: Int = 0
        private var encodedBytes: ByteArray? = null
        /**
         * keyIndex and keyValue are passed raw to the reflective lookups, but everywhere else they
         * enter only after an xor with XOR_KEY and a narrowing conversion, so only their low bits
         * matter there.
         */
        private var keyIndex: Int = 0
        private var keyValue: Int = 0
        private var shortTable: ShortArray? = null
        private val decodeTable: ByteArray = byteArrayOf()
        private val tableKey: Int = 148
        /**
         * These counters stay in 0..127 because every update applies % 128, and each one is
         * written only from another counter.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * Only the low 32 bits survive the toInt() after each xor, and only the low 8 or 16 bits
         * after toByte() or toShort().
         */
        private const val XOR_KEY: Long = 0x38ded71b10092fc0L

        /**
         * Runs once when the class is loaded, so the keys are set before the first serialize call
         * decodes anything.
         */
        init {
            initDecodeState()
            stateC = (stateD + 81) % 128
        }

        private fun initDecodeState() {
            keyIndex = -1371114051
            keyValue = 269037498
            encodedBytes = byteArrayOf()
            cipherOffset = -1725674245
        }

        // Decodes an obfuscated string from the encoded tables into result[0].
        private fun decodeStringValue(shift: Short, index: Int, offsetValue: Int, mask: Byte, methodIndex: Int, result: Array<Any?>) {
            // tmpState carries the table index, the current and previous characters and the loop
            // counter between this method and the reflective character helper.
            val tmpState = DecodeState()
            val sb = StringBuilder()
            val keyValueSnapshot = keyValue
            var codeValue = try {
                // On a cache miss, the owner class is resolved, the name is built by
                // decodeMethodName and the Method is stored under this fixed key, so later calls
                // skip resolution; the second lookup below uses the same key, name and signature
                // and shares the cached Method.
                var method = ReflectionHelper.methodCache.get(-1932739849)
                if (method == null) {
                    val classIndex = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val length = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionHelper.resolveClass(classIndex,
                            1636 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (30707 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, index, keyValueSnapshot) as Int
            } catch (th: Throwable) {
                // Method.invoke wraps any exception from the target in InvocationTargetException,
                // so rethrowing the cause surfaces the original exception, or the wrapper itself
                // if it has no cause.
                throw th.cause ?: th
            }
            // A result of -1 means the character count must be read from encodedBytes, or from
            // shortTable when encodedBytes is null.
            val fromTable = codeValue == -1
            if (fromTable) {
                val counter = stateB + 9
                stateA = counter % 128
                var bytes = encodedBytes
                if (counter % 2 != 0) {
                    val trap = 64 / 0
                }
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    // Each byte passes through a reflectively resolved single-argument helper into
                    // a fresh array, and encodedBytes itself is not reassigned.
                    for (i in bytes.indices) {
                        decoded[i] = try {
                            var method = ReflectionHelper.methodCache.get(-553899606)
                            if (method == null) {
                                val owner = ReflectionHelper.resolveClass(19 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        Color.rgb(0, 0, 0) + 16778519,
                                        (View.MeasureSpec.getMode(0) + 50760).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 2, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val counter2 = stateB + 91
                    stateA = counter2 % 128
                    val table = encodedBytes
                    val keyIndexSnapshot = keyIndex
                    // The table position comes from the same two-int helper that gave the count,
                    // this time called with methodIndex and keyIndex.
                    val position = try {
                        var method = ReflectionHelper.methodCache.get(-1932739849)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionHelper.resolveClass(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
                                    1637 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (KeyEvent.getDeadChar(0, 0) + 30707).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, methodIndex, keyIndexSnapshot) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // The count is the table byte plus keyValue, each xored with XOR_KEY, wrapped
                    // to a signed byte in -128..127; for example 100 + 50 wraps to -106, which the
                    // check below treats as empty.
                    codeValue = ((table!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (keyValue.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without encodedBytes, the same sum is taken from shortTable at methodIndex
                    // plus the masked keyIndex and wrapped to a signed short.
                    codeValue = ((shortTable!![methodIndex + (keyIndex.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (keyValue.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative count skips decoding, so result[0] becomes an empty string.
            if (codeValue > 0) {
                val counter3 = stateA + 67
                var counter4 = counter3 % 128
                stateB = counter4
                // The start index is methodIndex plus count minus 2 plus the masked keyIndex, and
                // the table path starts one position higher.
                val start = methodIndex + codeValue - 2 + (keyIndex.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fromTable) {
                    counter4 += 49
                    stateA = counter4 % 128
                    extra = 1
                } else {
                    extra = 0
                }
                tmpState.index = start + extra
                val cipherOffsetSnapshot = cipherOffset
                // The four-argument helper receives tmpState, offsetValue, cipherOffset and the
                // builder, and the builder it returns gets tmpState.current appended as the first
                // character.
                val target = try {
                    var method = ReflectionHelper.methodCache.get(1461278001)
                    if (method == null) {
                        val owner = ReflectionHelper.resolveClass(3 - ExpandableListView.getPackedPositionChild(0L),
                                KeyEvent.getModifierMetaStateMask().toByte() + 990,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionHelper.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, tmpState, offsetValue, cipherOffsetSnapshot, sb)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (target as StringBuilder).append(tmpState.current)
                tmpState.previous = tmpState.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val counter5 = stateA + 47
                        stateB = counter5 % 128
                        decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    val counter6 = stateB + 81
                    stateA = counter6 % 128
                    bytes = decoded
                }
                // useBytes picks the table for every remaining character and is true exactly when
                // encodedBytes is non-null.
                val useBytes = bytes != null
                tmpState.counter = 1
                // The loop yields count minus 1 further characters while walking the index
                // downward; for a count of 3 the helper supplies one character and the loop adds
                // two, reading tmpState.index and then the position below it.
                while (tmpState.counter < codeValue) {
                    if (useBytes) {
                        val value = (encodedBytes!![tmpState.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous character's code plus the table value,
                        // after shift is added, the sum is wrapped to the table's width and mask
                        // is xored in, so the characters form a chain of deltas.
                        tmpState.current = (tmpState.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![tmpState.index--].toLong() xor XOR_KEY).toInt().toShort()
                        tmpState.current = (tmpState.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(tmpState.current)
                    tmpState.previous = tmpState.current
                    tmpState.counter++
                }
            }
            // The string is handed back through the one-element array, and callers cast result[0]
            // to String.
            result[0] = sb.toString()
        }

        // Builds a reflective method name from decodeTable into result[0].
        private fun decodeMethodName(length: Byte, start: Byte, offset: Int, result: Array<Any?>) {
            // With offset 0, reading begins at decodeTable[4], and current starts at start + 104.
            var position = 4 - offset * 3
            var current = start + 104
            val last = length * 3
            val table = decodeTable
            // out holds length * 3 + 1 bytes; with length 0, as in every call in this class, the
            // loop stores one byte and returns before the table is read.
            val out = ByteArray(last + 1)
            var i = -1
            if (table == null) {
                current += position
                position++
                i = -1
            }
            while (true) {
                i++
                out[i] = current.toByte()
                if (i == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with that low byte, so the characters fall in 0..255.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                // Each further byte is the running sum of table entries added to current,
                // truncated to a byte when stored.
                current += table[position]
                position++
            }
        }
    }
}
