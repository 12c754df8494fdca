/*
 * Reads classpath resources as a stream or as a list of lines, and decrypts the text of the error
 * raised when reading fails. Decryption first unwraps a shared key table entry by entry through a
 * method reached by reflection, then runs each pair of packed ints through a Feistel round loop
 * and a final whitening step, writing four chars per pair. Each reflective method is looked up
 * once, using a name built by decodeName, and cached in ReflectionCache under a fixed integer key.
 * Integer counters, stepped modulo 128 on each call, are shared between the methods.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.res

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import support.BlockCipherState
import support.ReflectionCache
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method

object ClasspathIO {
    /**
     * Source of the round keys, set by initKeyTable from init. decrypt dereferences it with !!
     * after unwrapping, so it must be non-null when decrypt runs, and the rounds read indexes 0 to
     * 17, so any non-empty input needs at least 18 entries.
     */
    private var keyTable: IntArray? = null
    /**
     * Byte table that decodeName subtracts from its running value; it is only read when a name
     * needs more than one byte.
     */
    private val nameData: ByteArray? = byteArrayOf()
    private const val NAME_BASE = 81
    /**
     * flowCounter and flowIndex are stepped by decrypt, and each update takes a sum modulo 128, so
     * both stay in 0 to 127.
     */
    private var flowCounter = 0
    private var flowIndex = 1
    /**
     * callCounter and callIndex serve open and readLines the same way; each call reads one and
     * writes the other, e.g. callCounter 0 gives callIndex (0 + 55) % 128 = 55 in open.
     */
    private var callCounter = 0
    private var callIndex = 1

    init {
        // Runs when the object is first used, so keyTable is set before any method can reach
        // decrypt.
        initKeyTable()
        val step = callCounter + 63
        callIndex = step % 128
        val parity = step % 2
    }

    // Decrypts pairs of packed 32-bit blocks into a string of the given length.
    private fun decrypt(length: Int, blocks: IntArray, out: Array<Any?>) {
        val zero = 2 % 2
        // state carries the two halves and the block index through the rounds and into the
        // reflective calls; block holds one pair of ints as four 16-bit chars, and chars gets two
        // chars per input int.
        val state = BlockCipherState()
        val block = CharArray(4)
        val chars = CharArray(blocks.size * 2)
        // First pass: unwrap every keyTable entry through the cached reflective method; here the
        // result only fixes size, the length of roundKeys.
        var keys: IntArray? = keyTable
        if (keys != null) {
            val step = flowCounter + 79
            flowIndex = step % 128
            val size: Int
            val unwrapped: IntArray
            if (step % 2 == 0) {
                size = keys.size
                unwrapped = IntArray(size)
            } else {
                size = keys.size
                unwrapped = IntArray(size)
            }
            var i = 0
            while (i < size) {
                val key = keys[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    // On a cache miss, the owner class is loaded, its one-int method is found
                    // under the name decodeName builds, and the Method is stored under this key,
                    // which the second pass also reads.
                    var method: Any? = ReflectionCache.methods.get(-1936319349)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code - 44,
                            1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (65419 - Color.alpha(0)).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), (second - 3).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in an InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                unwrapped[i] = value
                i++
                val next = flowIndex + 87
                flowCounter = next % 128
                val parity = next % 2
            }
            val next = flowIndex + 63
            flowCounter = next % 128
            val parity = next % 2
            keys = unwrapped
        }
        val size = keys!!.size
        val roundKeys = IntArray(size)
        // Second pass repeats the unwrapping into a fresh array that becomes the round keys; both
        // passes read the same keyTable, so source has exactly size entries for the copy below.
        var source: IntArray? = keyTable
        if (source != null) {
            val sourceSize = source.size
            val unwrapped = IntArray(sourceSize)
            val step = flowCounter + 109
            flowIndex = step % 128
            val parity = step % 2
            var i = 0
            while (i < sourceSize) {
                val key = source[i]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method: Any? = ReflectionCache.methods.get(-1936319349)
                    if (method == null) {
                        val classId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1612,
                            (TextUtils.lastIndexOf("", '0') + 65420).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), (second - 3).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unwrapped[i] = value
                i++
                val next = flowIndex + 21
                flowCounter = next % 128
                if (next % 2 != 0) {
                    val rest = 5 % 2
                }
            }
            source = unwrapped
        }
        System.arraycopy(source, 0, roundKeys, 0, size)
        state.index = 0
        // Each iteration reads blocks[index] and blocks[index + 1], so blocks needs an even
        // length.
        while (state.index < blocks.size) {
            val step = flowCounter + 11
            flowIndex = step % 128
            val parity = step % 2
            // Split each int into high and low 16-bit chars, then rebuild the halves:
            // blocks[index] = 0x00410042 gives block[0] = 0x0041, block[1] = 0x0042 and left =
            // (0x41 shl 16) + 0x42 = 0x00410042.
            block[0] = (blocks[state.index] shr 16).toChar()
            block[1] = blocks[state.index].toChar()
            block[2] = (blocks[state.index + 1] shr 16).toChar()
            block[3] = blocks[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // toggleKeys runs once before the rounds and once after them, so each block sees the
            // keys toggled an even number of times.
            BlockCipherState.toggleKeys(roundKeys)
            var round = 0
            // Each round xors the left half with its round key, mixes it, combines it through the
            // four-argument reflective method, then moves right into left and the result into
            // right.
            while (round < 16) {
                val next = flowIndex + 1
                flowCounter = next % 128
                if (next % 2 != 0) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // Cached under its own key; the lookup matches the Object, int, Object,
                        // Object signature used by both branches.
                        var method: Any? = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val classId = 3 - MotionEvent.axisFromString("")
                            val fraction = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                classId,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1612,
                                (65419 - Color.green(0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toShort(), (second - 4).toByte(), name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round += 49
                    continue
                }
                state.left = state.left xor roundKeys[round]
                val mixed = BlockCipherState.mix(state.left)
                val value: Int
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method: Any? = ReflectionCache.methods.get(1613117724)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 4,
                            1612 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (TextUtils.lastIndexOf("", '0') + 65420).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), (second - 4).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(1613117724, method)
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = value
                round++
            }
            // After the rounds the halves are swapped back, then right is whitened with
            // roundKeys[16] and left with roundKeys[17].
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKeys[16]
            state.left = state.left xor roundKeys[17]
            val leftWord = state.left
            val rightWord = state.right
            // ushr splits each word into two 16-bit chars without sign extension, and toChar keeps
            // only the low 16 bits.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.toggleKeys(roundKeys)
            // The output position is twice the block index, since each input int yields two chars.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            try {
                // No other statement in the loop changes state.index, so the loop ends only if
                // this two-argument call moves it on.
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methods.get(-1698675553)
                if (method == null) {
                    val classId = 30 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val offset = 905 - Color.red(0)
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionCache.loadClass(
                        classId, offset,
                        (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), (second - 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1698675553, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept; a length above blocks.size * 2 makes the String
        // constructor throw.
        out[0] = String(chars, 0, length)
    }

    @JvmStatic
    fun initKeyTable() {
        // Replaces keyTable with a new empty array; @JvmStatic lets Java call it as a static
        // method.
        keyTable = intArrayOf()
    }

    fun readLines(path: String): List<String> {
        val zero = 2 % 2
        val step = callIndex + 19
        callCounter = step % 128
        val parity = step % 2
        try {
            // use closes the stream even when reading throws; readLines reads the whole resource
            // with Kotlin's default UTF-8 charset.
            val lines = open(path).use { stream ->
                val read: List<String> = stream.bufferedReader().readLines()
                read
            }
            val next = callIndex + 117
            callCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return lines
        } catch (e: IOException) {
            // Only IOException is translated: the decrypted message is interned, followed by the
            // path, and rethrown as a RuntimeException that keeps the IOException as its cause.
            val length = 15 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val encrypted = intArrayOf()
            val message = arrayOfNulls<Any>(1)
            decrypt(length, encrypted, message)
            val builder = StringBuilder().append((message[0] as String).intern()).append(path)
            throw RuntimeException(builder.toString(), e)
        }
    }

    fun open(path: String): InputStream {
        val zero = 2 % 2
        val step = callCounter + 55
        callIndex = step % 128
        val parity = step % 2
        // The path goes through this object's class loader, so it is resolved from the classpath
        // root and a leading slash is not stripped.
        val stream: InputStream = ClasspathIO::class.java.classLoader.getResourceAsStream(path)
        val next = callIndex + 69
        callCounter = next % 128
        val nextParity = next % 2
        return stream
    }

    // Builds a name from the embedded byte table; each char is the low byte of the running value.
    private fun decodeName(offset: Byte, length: Short, start: Byte, out: Array<Any?>) {
        // pos starts four past start and is advanced before each table read, so the first byte
        // read is data[start + 5]; value starts at 117 minus length, and each later byte subtracts
        // the next table entry.
        var pos = start + 4
        var value = 117 - length
        val data = nameData
        // end is twice offset and bytes gets end + 1 entries; with offset 0, as in every call
        // here, one byte is stored and the table is never read.
        val end = offset * 2
        val bytes = ByteArray(end + 1)
        var index: Int
        // When the table is null, value also drops by pos; data is only dereferenced if more than
        // one byte is needed.
        if (data == null) {
            value += -pos
            index = 0
        } else {
            index = 0
        }
        while (true) {
            // toByte keeps the low 8 bits, and the final conversion masks with 0xff, so each byte
            // becomes a char from 0 to 255 rather than a negative code.
            bytes[index] = value.toByte()
            pos++
            val next = index + 1
            if (index == end) {
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value += -data!![pos]
            index = next
        }
    }
}
