/*
 * Supplies a logging step that writes two messages to a LogElement, each recovered at run time by
 * decryptChars. decryptChars runs a 16-round block transform over pairs of ints, and both its keys
 * and its round function are reached by reflection. Every reflective call goes through callCached,
 * which caches each Method under an integer id, and decodeName builds the method names.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.ReflectionCache
import support.TeaBlock

internal object ChildLogMessages : Lambda<Unit>(1), Function1<LogElement, Unit>  {
    // key schedule of the string cipher
    private val keySchedule: IntArray = intArrayOf()

    // encoded bytes of the reflectively called method names
    private val nameBytes: ByteArray = byteArrayOf()

    override fun invoke(p1: LogElement) =
        p1.logMessages()

    private fun LogElement.logMessages() {
        log(decryptChars(18, intArrayOf()).intern())
        log(decryptChars(23, intArrayOf()).intern())
    }

    /**
     * Reads data two ints per block, so data.size must be even, and a length above data.size * 2
     * makes the final String constructor throw.
     */
    private fun decryptChars(length: Int, data: IntArray): String {
        val block = TeaBlock()
        val chars = CharArray(4)
        val output = CharArray(data.size * 2)
        // the first pass only decides the size of the working keys
        val firstPass = IntArray(keySchedule.size) { transformKey(keySchedule[it]) }
        val keys = IntArray(firstPass.size)
        val secondPass = IntArray(keySchedule.size) { transformKey(keySchedule[it]) }
        System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
        block.index = 0
        while (block.index < data.size) {
            // Splits each int into 16-bit halves, so 0x00410042 gives chars 0x0041 and 0x0042, and
            // the lines below rebuild the same int from them.
            chars[0] = (data[block.index] shr 16).toChar()
            chars[1] = data[block.index].toChar()
            chars[2] = (data[block.index + 1] shr 16).toChar()
            chars[3] = data[block.index + 1].toChar()
            block.left = (chars[0].code shl 16) + chars[1].code
            block.right = (chars[2].code shl 16) + chars[3].code
            TeaBlock.toggleKeySchedule(keys)
            // Each round XORs the left half with that round's key and passes it through the
            // reflective round function, then moves the old right half to the left and the result
            // to the right.
            for (round in 0 until 16) {
                block.left = block.left xor keys[round]
                val input = TeaBlock.roundInput(block.left)
                val mixed = callCached(1613117724, arrayOf<Any?>(block, input, block, block)) {
                    (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>).getMethod(
                        decodeName(0, 0, 3),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                } as Int
                block.left = block.right
                block.right = mixed
            }
            // Undoes the last round's swap, and the XORs that follow need keys to hold at least 18
            // entries.
            val swap = block.left
            block.left = block.right
            block.right = swap
            block.right = block.right xor keys[16]
            block.left = block.left xor keys[17]
            chars[0] = (block.left ushr 16).toChar()
            chars[1] = block.left.toChar()
            chars[2] = (block.right ushr 16).toChar()
            chars[3] = block.right.toChar()
            TeaBlock.toggleKeySchedule(keys)
            output[block.index * 2] = chars[0]
            output[block.index * 2 + 1] = chars[1]
            output[block.index * 2 + 2] = chars[2]
            output[block.index * 2 + 3] = chars[3]
            // advances block.index to the next block
            callCached(-1698675553, arrayOf<Any?>(block, block)) {
                (ReflectionCache.loadClass(30, 905, 0.toChar()) as Class<*>).getMethod(
                    decodeName(0, 0, 0),
                    Any::class.java,
                    Any::class.java
                )
            }
        }
        // Drops any chars of the last block that lie past length.
        return String(output, 0, length)
    }

    private fun transformKey(key: Int): Int =
        callCached(-1936319349, arrayOf<Any?>(key)) {
            (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>)
                .getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
        } as Int

    // looks the method up once, then invokes it statically and rethrows the underlying cause
    private fun callCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? =
        try {
            // On a miss the lookup runs and its Method is stored under id, so later calls skip
            // class loading and getMethod.
            val method = ReflectionCache.methods[id] ?: lookup().also { ReflectionCache.methods[id] = it }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so rethrowing the cause surfaces the original, and lookup failures also pass through
            // here.
            throw e.cause ?: e
        }

    /**
     * Builds bytes one at a time: the first is 117 - valueSeed, and each later one subtracts the
     * next nameBytes entry, read from index 4 - indexSeed * 2 onward.
     */
    private fun decodeName(lengthSeed: Byte, indexSeed: Byte, valueSeed: Short): String {
        var index = 4 - indexSeed * 2
        var value = 117 - valueSeed
        val source = nameBytes
        // Every call here passes lengthSeed 0, so size is 1, only 117 - valueSeed is emitted, and
        // nameBytes is never read.
        val size = 1 - lengthSeed * 4
        val bytes = ByteArray(size)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            val current = source[index]
            index++
            position = next
            value = -current + value
        }
    }
}
