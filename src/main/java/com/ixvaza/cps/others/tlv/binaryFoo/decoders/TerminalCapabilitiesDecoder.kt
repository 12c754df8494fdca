/*
 * Produces the name string that this class passes to the base decoder, along with true as the
 * second argument. decode() hands a length and an int array to decrypt(). decrypt() first runs
 * each keySchedule entry through a static int-to-int method found by reflection to make the
 * subkeys. It then deciphers the data two ints at a time into chars and returns the string through
 * a one-element output array. Each reflective helper is looked up once, named by buildName(), and
 * kept in ReflectionCache.methodCache under a fixed int key, while branchCounter and branchToggle
 * are shared counters that change along the way.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.BlockCipherState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * decode() runs inside the superclass constructor argument, so the whole decipher repeats on every
 * construction, and any exception from a reflective helper surfaces from the constructor.
 */
class TerminalCapabilitiesDecoder : EmvBitStringDecoder(decode(), true) {

    companion object {

        private val nameBytes = byteArrayOf()
        private const val RESERVED_SEED = 210
        private var branchCounter = 0
        private var branchToggle = 1
        /**
         * The round code reads subkeys[0] through subkeys[17], and subkeys is as long as this
         * schedule, so the schedule needs at least 18 entries.
         */
        private var keySchedule: IntArray? = intArrayOf()

        private fun decode(): String {
            // combineMeasuredStates ORs its two arguments, so (0, 0) gives 0 and length is 32;
            // decrypt() keeps exactly this many chars of its result.
            val length = 32 - View.combineMeasuredStates(0, 0)
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(length, data, out)
            // intern() returns the pooled instance, so every construction hands the identical
            // String object to the base class.
            return (out[0] as String).intern()
        }

        // Decrypts the packed name with a 16-round Feistel cipher whose helpers are resolved reflectively
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val baseParity = 2 % 2
            val state = BlockCipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            // This first pass transforms keys only to learn keyCount; the subkeys actually used
            // come from the second pass below, which repeats the same transform on keySchedule.
            var keys = keySchedule
            if (keys != null) {
                val entry = branchCounter + 7
                // Both counters stay in 0..127 because each update is reduced modulo 128.
                branchToggle = entry % 128
                val entryParity = entry % 2
                val size = keys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val step = branchCounter + 117
                    branchToggle = step % 128
                    val stepParity = step % 2
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // The class load and name build below run only when no Method is cached
                        // under this key. The second pass uses the same key, so it normally reuses
                        // the Method stored here.
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val classSeed = KeyEvent.getModifierMetaStateMask().toByte() + 5
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionCache.loadClass(
                                classSeed,
                                1613 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val sizeSeed: Byte = 0
                            val valueSeed = (sizeSeed + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // sizeSeed 0 gives buildName a size of 1, so it writes one byte and
                            // returns before reading any delta from nameBytes.
                            buildName(sizeSeed, valueSeed.toShort(), (valueSeed - 2).toByte().toShort(), name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        // Each key goes in boxed as an Int, and the static method's Int result
                        // replaces it at the same index.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in an InvocationTargetException;
                        // rethrowing its cause lets the original exception propagate.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val subkeys = IntArray(keyCount)
            var source = keySchedule
            if (source != null) {
                val size = source.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val key = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val target = ReflectionCache.loadClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 3,
                                1612 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419).toChar()
                            ) as Class<*>
                            val sizeSeed: Byte = 0
                            val valueSeed = (sizeSeed + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(sizeSeed, valueSeed.toShort(), (valueSeed - 2).toByte().toShort(), name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                // branchToggle + 5 feeds branchCounter, again reduced modulo 128.
                val exit = branchToggle + 5
                branchCounter = exit % 128
                val exitParity = exit % 2
                source = transformed
            }
            // The second pass reads the same keySchedule as the first, so it produced exactly
            // keyCount entries to copy.
            System.arraycopy(source, 0, subkeys, 0, keyCount)
            state.index = 0
            // Nothing in this loop body changes state.index except the reflective call at its end,
            // so the loop ends only if that call moves the index forward.
            while (state.index < data.size) {
                // Each data int supplies two 16-bit chars: 0x12345678 becomes 0x1234 then 0x5678,
                // so one block is two ints, or 64 bits.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The chars are unsigned 16-bit values, so left rebuilds data[index] and right
                // rebuilds data[index + 1] bit for bit.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseSubkeys runs once before the rounds and once after the block is stored,
                // so the two calls pair up for every block.
                BlockCipherState.reverseSubkeys(subkeys)
                // The sixteen rounds use subkeys[0] to subkeys[15]. Each round XORs the left half
                // with its key and passes it through roundFunction. The reflective call then
                // combines that value with state into the new right half, while the old right half
                // moves left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 5,
                                1612 - (Process.myTid() shr 22),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 65419).toChar()
                            ) as Class<*>
                            val sizeSeed: Byte = 0
                            val valueSeed = (sizeSeed + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(sizeSeed, valueSeed.toShort(), (valueSeed - 3).toByte().toShort(), name)
                            method = target.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // The swap undoes the exchange from the last round. Then subkeys[16] and
                // subkeys[17] are XORed into the right and left halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                val finalLeft = state.left
                val finalRight = state.right
                // ushr keeps the top 16 bits without sign fill, and the plain toChar() keeps the
                // low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseSubkeys(subkeys)
                // The block at data index i fills result chars 2i to 2i+3, which matches result's
                // size of two chars per data int.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val classSeed = ExpandableListView.getPackedPositionType(0L) + 30
                        val classOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 905
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val target = ReflectionCache.loadClass(
                            classSeed,
                            classOffset,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val sizeSeed: Byte = 0
                        val valueSeed = sizeSeed
                        val name = arrayOfNulls<Any>(1)
                        // All seeds here are 0, so the name is one byte long but starts from a
                        // different value than the names in the other lookups.
                        buildName(sizeSeed, valueSeed.toShort(), valueSeed.toShort(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(result, 0, length) takes exactly length chars from the start of result.
            out[0] = String(result, 0, length)
        }

        // Rebuilds a member name from running byte deltas
        private fun buildName(sizeSeed: Byte, valueSeed: Short, offsetSeed: Short, out: Array<Any?>) {
            // size is 1 - 2*sizeSeed, so sizeSeed 0 gives 1. value starts at 117 - valueSeed, and
            // offset starts at 4 - 4*offsetSeed.
            val size = 1 - sizeSeed * 2
            val bytes: ByteArray? = nameBytes
            var value = 117 - valueSeed
            var offset = 4 - offsetSeed * 4
            val buffer = ByteArray(size)
            var written: Int
            // Without a delta table, the first byte becomes the old offset plus size, and offset
            // skips one position.
            if (bytes == null) {
                val start = offset
                offset++
                value = start + size
                written = 0
            } else {
                written = 0
            }
            // Each pass writes the current byte and stops once size bytes are written; otherwise
            // it adds the next signed delta from nameBytes to value. A size of 1 ends after the
            // first write.
            while (true) {
                val next = written + 1
                buffer[written] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly size chars.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes!![offset]
                offset++
                value += delta
                written = next
            }
        }
    }
}
