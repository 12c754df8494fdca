/*
 * Defines a device record with an id, name, type and connection strength, and replaces the
 * generated toString, hashCode and equals with hand-written ones. toString builds its text from
 * five labels, and decodeString produces each label from packed integers in sixteen xor-and-swap
 * rounds. The key material and per-round helpers for those rounds come from methods looked up by
 * reflection and cached in ReflectionCache.methodCache, and decodeName supplies the method names
 * for those lookups. The companion's counters are mutable state shared by every instance and every
 * call: each call advances them modulo 128, and their parity picks branches, so results depend on
 * how earlier calls left them.
 */
package com.ixvaza.cps.model.model.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import support.BlockCipher
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Being a data class, it still gets copy and componentN from the compiler, but the three overrides
 * below replace the generated toString, equals and hashCode; Serializable covers only the four
 * constructor properties, since companion state is static.
 */
data class NormalDevice(
    override val id: DeviceId,
    override val name: String,
    override val type: DeviceType,
    override val strength: DeviceConnectionStrength
) : Device, Serializable {

    /**
     * Everything here is shared static state, so calls on any instance, or on several threads,
     * move the same counters.
     */
    companion object {

        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed: Int = 64
        /**
         * cipherGuard/cipherGuardNext are advanced only inside decodeString, and guard/guardNext
         * only by toString, hashCode and equals; each update is some sum taken modulo 128.
         */
        private var cipherGuard = 0
        private var cipherGuardNext = 0
        private var guard = 0
        private var guardNext = 0
        /**
         * Key table read twice by decodeString: once to size the round keys and once as the source
         * copied into them.
         */
        private var leftContent: IntArray? = intArrayOf()

        /**
         * Sets the starting counters: the Next counters start at 1 and the others at 0, which
         * fixes the parities seen by the first calls traced below.
         */
        init {
            cipherGuard = 0
            cipherGuardNext = 1
            guard = 0
            guardNext = 1
            leftContent = intArrayOf()
        }

        // Decrypts an obfuscated string constant block by block; the result is written to out[0].
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries blockIndex and the left and right 32-bit halves between the rounds and
            // the reflected helpers.
            val state = BlockCipher()
            val block = CharArray(4)
            // Two output chars per input int, because each 32-bit int is split into two 16-bit
            // chars.
            val chars = CharArray(data.size * 2)
            // Each key is passed through a reflected one-int method; the transformed copy only
            // sets the round-key count, and the values themselves come from the second pass below.
            var keys = leftContent
            if (keys != null) {
                val keyCount = keys.size
                val decodedKeys = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val next = cipherGuard + 1
                    cipherGuardNext = next % 128
                    val key = keys[index]
                    val decodedKey = try {
                        val args = arrayOf<Any?>(key)
                        // The lookup happens once per cache key: on the first miss the class comes
                        // from ReflectionCache.loadClass, the method name from decodeName, and the
                        // Method is stored for later calls.
                        var method = ReflectionCache.methodCache[-1936319349]
                        if (method == null) {
                            val first = 3 - ImageFormat.getBitsPerPixel(0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val loaded = ReflectionCache.loadClass(
                                first,
                                uptimeMillis.compareTo(0L) + 1611,
                                (65419 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            ) as Class<*>
                            val seed: Byte = 2
                            val offset = (seed - 3).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), methodName)
                            method = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1936319349] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a callee's exception in InvocationTargetException;
                        // rethrowing its cause lets the helper's own exception reach the caller
                        // unwrapped.
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = decodedKey
                }
                keys = decodedKeys
            }
            // The !! requires leftContent to be non-null, because keys is only replaced inside the
            // null check above.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = leftContent
            if (source != null) {
                val entry = cipherGuard + 63
                cipherGuardNext = entry % 128
                val sourceCount = source.size
                val decoded = IntArray(sourceCount)
                var index = 0
                while (index < sourceCount) {
                    // The two increments in each pass sum to 81 + 91 = 172, which is even, so step
                    // keeps the same parity for the whole loop. Starting from cipherGuardNext 63,
                    // step is 144, which is even, so the else branch runs and index advances on
                    // every pass.
                    val step = cipherGuardNext + 81
                    cipherGuard = step % 128
                    if (step % 2 != 0) {
                        val key = source[index]
                        val decodedKey = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.methodCache[-1936319349]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val first = packedPosition.compareTo(0L) + 4
                                val second = 1612 - (ViewConfiguration.getTouchSlop() shr 8)
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val loaded = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (elapsedCpuTime.compareTo(0L) + 65418).toChar()
                                ) as Class<*>
                                val seed: Byte = 2
                                val offset = (seed - 3).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), methodName)
                                method = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1936319349] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedKey
                    } else {
                        val key = source[index]
                        val decodedKey = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.methodCache[-1936319349]
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val loaded = ReflectionCache.loadClass(
                                    first,
                                    1613 - uptimeMillis.compareTo(0L),
                                    (65418 - Process.getGidForName("")).toChar()
                                ) as Class<*>
                                val seed: Byte = 2
                                val offset = (seed - 3).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), methodName)
                                method = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1936319349] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedKey
                        // index moves only in this branch, so an odd-step pass transforms the same
                        // slot again without moving on.
                        index++
                    }
                    val after = cipherGuard + 91
                    cipherGuardNext = after % 128
                }
                val exit = cipherGuardNext + 17
                cipherGuard = exit % 128
                source = decoded
            }
            // source and keys were built from the same table, so keyCount entries are always
            // present; the rounds below need at least 18 of them (indices 0 to 17).
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.blockIndex = 0
            // The only exit is blockIndex reaching data.size, and nothing in this method changes
            // blockIndex after this point, so the reflected call at the end of each block has to
            // advance it.
            while (true) {
                if (state.blockIndex >= data.size) {
                    // The result keeps only the first length chars of the decoded buffer.
                    out[0] = String(chars, 0, length)
                    return
                }
                // Splitting each int into high and low 16-bit chars and joining them back with (hi
                // shl 16) + lo rebuilds the same 32-bit value, including negative ones, because
                // Char keeps only the low 16 bits.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipher.expandKey(roundKeys)
                // Each round xors left with its round key, runs it through roundFunction, and
                // passes that value and the state to a reflected four-argument helper whose result
                // becomes the new right half, while the old right half moves to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipher.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache[1613117724]
                        if (method == null) {
                            val first = 4 - Color.red(0)
                            val second = View.resolveSizeAndState(0, 0, 0) + 1612
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val sign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                            val loaded = ReflectionCache.loadClass(first, second, (sign + 65419).toChar()) as Class<*>
                            val seed: Byte = 3
                            val offset = (seed - 4).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), methodName)
                            method = loaded.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the swap from the last round, then xors the halves with round keys 16 and
                // 17 before output.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr rather than shr, so the high char gets no sign bits; toChar would drop them
                // anyway, but the unsigned shift makes the 16-bit split explicit.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.expandKey(roundKeys)
                // Each block fills four consecutive chars starting at twice blockIndex.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1698675553]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 905,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), methodName)
                        method = loaded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = cipherGuard + 7
                cipherGuardNext = next % 128
            }
        }

        // Builds the name of a reflectively called method from the byte table.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(seed: Byte, offset: Int, count: Int, out: Array<Any?>) {
            // Output is count * 3 + 1 bytes. Every caller passes count = offset + 1 with offset =
            // seed - 1, so count is 0 and size is 1: only the first byte, 117 - seed, is written,
            // and the table is never read.
            val size = count * 3 + 1
            var value = 117 - seed
            var position = offset + 4
            val source = nameBytes
            val bytes = ByteArray(size)
            var index: Int
            // With no table, the starting value becomes size + position instead of 117 - seed; any
            // further byte would still dereference the table.
            if (source == null) {
                value = size + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                bytes[index] = value.toByte()
                if (nextIndex == size) {
                    // The deprecated hibyte constructor builds each char as (0 shl 8) or (byte and
                    // 0xff), so the bytes map to chars 0 to 255 without any charset decoding.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += source!![position]
                index = nextIndex
            }
        }
    }

    /**
     * Appends label, field, label, field and so on in declaration order, ending with a fifth,
     * closing label; each label is interned, so repeated calls share one String instance.
     */
    override fun toString(): String {
        val deviceId = id
        val deviceName = name
        val deviceType = type
        val deviceStrength = strength
        val builder = StringBuilder()
        val idLabel = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getSize(0) + 16, intArrayOf(), idLabel)
        val withId = builder.append((idLabel[0] as String).intern()).append(deviceId)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val nameLabel = arrayOfNulls<Any>(1)
        decodeString(8 - elapsedRealtimeNanos.compareTo(0L), intArrayOf(), nameLabel)
        val withName = withId.append((nameLabel[0] as String).intern()).append(deviceName)
        val typeLabel = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.normalizeMetaState(0) + 7, intArrayOf(), typeLabel)
        val withType = withName.append((typeLabel[0] as String).intern()).append(deviceType)
        val uptimeMillis = SystemClock.uptimeMillis()
        val strengthLabel = arrayOfNulls<Any>(1)
        decodeString(uptimeMillis.compareTo(0L) + 10, intArrayOf(), strengthLabel)
        val withStrength = withType.append((strengthLabel[0] as String).intern()).append(deviceStrength)
        val closingLabel = arrayOfNulls<Any>(1)
        decodeString(1 - View.combineMeasuredStates(0, 0), intArrayOf(1060352038, -928364584), closingLabel)
        val text = withStrength.append((closingLabel[0] as String).intern()).toString()
        // With the starting counters, guardNext is 1, so next is 50; the parity is even and the
        // text is returned. guard becomes 50 % 128, which later calls then read.
        val next = guardNext + 49
        guard = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The parity of guard + 29 picks the formula. From the starting state, guard is 0, so entry is
     * 29 (odd) and the result is the usual fold of the four field hashes with multiplier 31. After
     * the call, guardNext is 29 and guard is (29 + 65) % 128 = 94.
     */
    override fun hashCode(): Int {
        val entry = guard + 29
        guardNext = entry % 128
        val result = if (entry % 2 == 0) {
            ((id.hashCode() + 33 shl name.hashCode() shl 4) % type.hashCode() shr 85) / strength.hashCode()
        } else {
            ((id.hashCode() * 31 + name.hashCode()) * 31 + type.hashCode()) * 31 + strength.hashCode()
        }
        val exit = guardNext + 65
        guard = exit % 128
        return result
    }

    /**
     * The parity of guardNext + 21 decides whether the comparison runs at all. After the hashCode
     * trace above, guardNext is 29, entry is 50 (even), and the checks go ahead.
     */
    override fun equals(other: Any?): Boolean {
        var start = guardNext
        val entry = start + 21
        var current = entry % 128
        guard = current
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // For the same instance, the answer is the parity of current + 121. With current at 50
        // that gives 171, which is odd, so the result is true; guardNext becomes 171 % 128 = 43.
        if (this === other) {
            current += 121
            guardNext = current % 128
            return current % 2 != 0
        }
        if (other !is NormalDevice) {
            start += 75
            guard = start % 128
            return false
        }
        // Fields are compared in declaration order with ==, so each property's own equals decides,
        // and the first mismatch returns false.
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (type != other.type) {
            val next = guardNext + 31
            guard = next % 128
            return false
        }
        if (strength != other.strength) {
            val next = guard + 95
            guardNext = next % 128
            return false
        }
        return true
    }
}
