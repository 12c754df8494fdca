/*
 * Serializes a GwCardHolderAuthenticationMethod to a JSON string primitive for Gson. For most
 * listed constants, serialize calls decryptString with a parameter array, a reverse flag and an
 * optional per-character flag array, then interns the text it writes into a one-element out array;
 * null and unlisted values become an empty string. decryptString takes characters from the shared
 * charTable, maps them through static methods found by reflection and cached in
 * ReflectionCache.methods, then optionally chains, rotates, reverses and shifts them. The
 * companion's counters are unsynchronized shared state changed as a side effect on these paths.
 * The companion init block runs initCharTable before any serialization.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.transaction.model.gateway.GwCardHolderAuthenticationMethod
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.math.sign

/**
 * Registered with Gson as a JsonSerializer, so only the write direction is handled; there is no
 * matching deserializer here.
 */
class GwCardHolderAuthenticationMethodJsonAdapter : JsonSerializer<GwCardHolderAuthenticationMethod> {
    /**
     * typeOfSrc and context are not read. Only the NotAuthenticated, Pin and fallback branches
     * reach the switchPhase update at the end; every other branch returns directly and leaves
     * switchPhase unchanged.
     */
    override fun serialize(
        src: GwCardHolderAuthenticationMethod?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Both vals are assigned in each branch that does not return, which lets the code after
        // the when read them.
        val primitive: JsonPrimitive
        val step: Int
        when (src) {
            GwCardHolderAuthenticationMethod.NotAuthenticated -> {
                // decryptString returns nothing and writes its result into out[0], which is then
                // cast to String.
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, byteArrayOf(), out)
                // intern() returns the pooled instance, so equal results from repeated calls share
                // one String object.
                primitive = JsonPrimitive((out[0] as String).intern())
                // bridgePhase is only read in this class and starts at 1, so step is 8 here and
                // switchPhase becomes 8.
                step = bridgePhase + 7
            }
            GwCardHolderAuthenticationMethod.Pin -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), false, byteArrayOf(0, 1, 1), out)
                primitive = JsonPrimitive((out[0] as String).intern())
                // With bridgePhase at 1, step is 82 and switchPhase becomes 82.
                step = bridgePhase + 81
            }
            GwCardHolderAuthenticationMethod.OfflinePin -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, null, out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.ElectronicSignatureAnalysis -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, null, out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.ManualSignature -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.ManualOther -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, byteArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.Unknown -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, byteArrayOf(0, 1, 0, 1, 1, 1, 1), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.SystematicOther -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, null, out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwCardHolderAuthenticationMethod.ETicketEnvAmex -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), true, byteArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            else -> {
                // Null src and any constant not listed above reach this branch and serialize as an
                // empty JSON string; with bridgePhase at 1, step is 99.
                primitive = JsonPrimitive("")
                step = bridgePhase + 99
            }
        }
        // The modulo keeps the stored counter below 128 for non-negative steps, e.g. 99 % 128
        // stays 99.
        switchPhase = step % 128
        return primitive
    }

    companion object StaticInitHolder {
        /**
         * Byte table that buildMethodName reads as successive increments to its running byte
         * value.
         */
        private val keyBytes: ByteArray = byteArrayOf()

        private const val keyMask: Int = 92

        // Branch counters used by the string decoding and serialization paths
        private var phaseA = 0
        /**
         * phaseA and phaseB feed each other inside decryptString: each stores (other + constant) %
         * 128, and the parity of that sum picks between branches.
         */
        private var phaseB = 1
        private var switchPhase = 0
        private var bridgePhase = 1

        /**
         * Source characters for decryptString; when it is null, the per-character mapping step is
         * skipped. The decoded copy is kept in a local variable, so this field is not replaced.
         */
        private var charTable: CharArray? = null

        /**
         * Runs once when the companion is first used, so charTable is set before any serialize
         * call can reach decryptString.
         */
        init {
            initCharTable()
            // With bridgePhase at its initial 1, step is 96, so switchPhase becomes 96 and the
            // odd-step branch below is not entered.
            val step = bridgePhase + 95
            switchPhase = step % 128
            if (step % 2 != 0) {
                val unreachable = 52 / 0
            }
        }

        @JvmStatic
        fun initCharTable() {
            charTable = CharArray(0)
        }

        // Builds a reflected method name from the byte table into out[0]
        private fun buildMethodName(base: Int, lengthFactor: Int, offsetFactor: Short, out: Array<Any?>) {
            // The first byte written is base + 118; later bytes add entries of table starting at
            // position.
            var value = base + 118
            var position = 4 - offsetFactor * 2
            val table: ByteArray? = keyBytes
            val scaled = lengthFactor * 4
            // Every caller passes lengthFactor 0, so the array holds one byte, last is 0, and the
            // loop stores value once and returns before reading table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // keyBytes is a non-null val, so the else branch is the one taken and value and
            // position keep their starting values.
            if (table == null) {
                value = last + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so the
                    // name's characters match the byte values one to one.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![position]
                position++
                index = next
            }
        }

        // Decodes an obfuscated string from the char table into out[0]
        private fun decryptString(data: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            // The reflected call at the end of each mixing pass receives this holder twice; the
            // mixing loop has no increment of its own, so it advances only when that method
            // changes holder.index.
            val holder = IndexHolder()
            // data must hold at least four entries, read in order as offset, length, shift and
            // rotation.
            val offset = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val step = phaseB + 91
                    phaseA = step % 128
                    val current = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // Each reflected method is looked up once under a fixed key and cached, so
                        // later calls skip loadClass and getMethod.
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1436,
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        // The reflected static method takes the char code as an Int and returns
                        // the replacement Char for that position.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; offset + length beyond the table size
            // makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // When flags is present it needs at least length entries, because it is indexed at
            // every position the loop visits.
            if (flags != null) {
                val step = phaseA + 47
                phaseB = step % 128
                val mixed: CharArray
                if (step % 2 == 0) {
                    mixed = CharArray(length)
                    holder.index = 1
                } else {
                    mixed = CharArray(length)
                    holder.index = 0
                }
                var previous = '\u0000'
                while (holder.index < length) {
                    // A flag of 1 selects one two-argument reflected method and any other value
                    // selects the other; both receive (current, previous) as Int codes.
                    if (flags[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = chars[holder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionCache.loadClass(
                                    24 - packedPositionForGroup.sign,
                                    1336 - zoomControlsTimeout.sign,
                                    ExpandableListView.getPackedPositionType(0L).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (KeyEvent.getMaxKeyCode() shr 16),
                                    1473 - Color.green(0),
                                    (-1 - TextUtils.indexOf("", '0')).toChar()
                                ) as Class<*>
                                val first: Byte = 3
                                val second = (first - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // The produced character, not the input one, is carried forward, so a change
                    // at one position affects every later one.
                    previous = mixed[holder.index]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 4,
                                1489 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val first: Byte = 2
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation. Example: length 5, rotation 2, "abcde": split is 3,
            // copy[0..2) lands at chars[3..5) and copy[2..5) at chars[0..3), giving "cdeab". A
            // rotation above length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val step = phaseB + 73
                phaseA = step % 128
                val reversed: CharArray
                var next: Int
                // Both branches create the same empty array and start at index 0; only phaseA's
                // parity differs.
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    next = 0
                } else {
                    next = 0
                    reversed = CharArray(length)
                }
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    val inner = phaseA + 27
                    phaseB = inner % 128
                    if (inner % 2 == 0) {
                        reversed[holder.index] = chars[length shl holder.index]
                        next = holder.index shr 1
                        continue
                    }
                    // Mirrors positions. For length 4, index 0 reads chars[3] and index 3 reads
                    // chars[0].
                    reversed[holder.index] = chars[length - holder.index - 1]
                    next = holder.index + 1
                }
                chars = reversed
            }
            // The shift is read again from data[2] in the loop below, so shift and data[2] are the
            // same value.
            if (shift > 0) {
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    // Char minus Int gives a Char whose code is reduced by the shift, e.g. code
                    // 100 minus 3 gives code 97. Codes below zero wrap around the 16-bit range.
                    chars[holder.index] = chars[holder.index] - data[2]
                    next = holder.index + 1
                }
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(chars)
        }
    }
}
