/*
 * Logs a held list of strings into a child of a LogElement under a key string that is rebuilt at
 * runtime. The class is the function object: invoke enters the element's lower child and calls
 * logList, which decodes the key through the companion's decryptString and then logs the list.
 * decryptString builds round keys from keyTable through a static method looked up by reflection,
 * then turns each pair of input ints into four chars through sixteen rounds that also call
 * reflected methods. Reflected methods are cached in ReflectionCache.methods under fixed integer
 * keys, so each lookup runs only on first use. All counters and tables live in the companion
 * object and are shared by every instance.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method
import java.util.ArrayList


import support.LambdaBase as getGCoreServiceId
import support.CipherBlock
import support.ReflectionCache

/**
 * Keeps the list passed in at construction and logs it on every invoke; it returns Unit typed as
 * Any to fit Function1<LogElement, Any>.
 */
internal class MagicPosListLogger(private val list: ArrayList<String>) : getGCoreServiceId(1),
    Function1<LogElement, Any> {
    @Override
    override fun invoke(element: LogElement): Any {
        // The block's receiver is bound to child, so the list is logged into the lower child
        // rather than into the element passed to invoke.
        element.withLowerChild { val child: LogElement = this
            run {
                // Example: with flagA at 0, i is 5, flagB becomes 5 and parity is 1.
                val i: Int = flagA + 5
                flagB = i % 128
                val parity: Int = i % 2
                logList(child)
                // Counter guard; flagA only ever holds even values, so this does not fire.
                if (parity == 0) {
                    throw NullPointerException()
                }
                // flagB is overwritten again from flagA, so with flagA at 52 after logList it
                // becomes (52 + 99) % 128 = 23.
                val i2: Int = flagA + 99
                flagB = i2 % 128
                val i3: Int = i2 % 2
            }
        }
        return Unit
    }

    /**
     * Updates flagA from flagB, decodes the key into a one-slot array, logs the list under it and
     * then updates flagB. Example: flagB 5 gives flagA 52 and then flagB 65.
     */
    private fun logList(logElement: LogElement) {
        2 % 2
        flagA = (flagB + 47) % 128
        val decoded = arrayOfNulls<Any>(1)
        // View.resolveSize with size 0 and an unspecified measure spec returns 0, so the requested
        // length is 5.
        decryptString(View.resolveSize(0, 0) + 5,
            intArrayOf(),
            decoded)
        logElement.log(
            (decoded[0] as String).intern(),
            (list))
        flagB = (flagA + 13) % 128
    }

    companion object {
        // Decodes an obfuscated string into result[0] with a 16-round Feistel cipher.
        @JvmStatic
        private fun decryptString(
            length: Int,
            data: IntArray,
            result: Array<Any?>
        ) {
            2 % 2
            // The CipherBlock carries the left and right halves and the cursor index through the
            // whole decode, and it is also the object handed to the reflected methods.
            val cryptoDecrypter = CipherBlock()
            val arrayOfChar = CharArray(4)
            val arrayOfChar2 = CharArray(data.size * 2)
            var keys: IntArray? = keyTable
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    val value = try {
                        // On a cache miss the class is loaded through ReflectionCache.loadClass,
                        // decodeName supplies the method name, and the Method is stored so later
                        // keys reuse it; the method is static and takes one int.
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cipherClass = ReflectionCache.loadClass(classIndex,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1612,
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 65419).toChar()) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 2, 0, names)
                            method = cipherClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to let the
                        // callee's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keys = mapped
            }
            // keyCount equals the size of keyTable; the non-null assertion throws if keyTable is
            // null.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // This second mapping pass is the one copied into roundKeys, and it also advances
            // decodeStep and decodeCount.
            var sourceKeys: IntArray? = keyTable
            if (sourceKeys != null) {
                val mapped = IntArray(sourceKeys.size)
                val start = decodeStep + 73
                decodeCount = start % 128
                for (index in sourceKeys.indices) {
                    val tick = decodeCount + 31
                    decodeStep = tick % 128
                    val key = sourceKeys[index]
                    val value = try {
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 4,
                                ExpandableListView.getPackedPositionChild(0L) + 1613,
                                (65419 - TextUtils.getOffsetAfter("", 0)).toChar()) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 2, 0, names)
                            method = cipherClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                sourceKeys = mapped
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            cryptoDecrypter.index = 0
            // The only exit is the else branch, so the reflected call at the end of each block
            // must move index forward or the loop never ends.
            while (true) {
                if (cryptoDecrypter.index < data.size) {
                    val tick = decodeCount + 123
                    decodeStep = tick % 128
                    // Each block reads two ints as four 16-bit chars, so data must hold an even
                    // number of ints. Example: data[index] 0x00010002 gives chars 1 and 2 and left
                    // 0x00010002.
                    arrayOfChar[0] = (data[cryptoDecrypter.index] shr 16).toChar()
                    arrayOfChar[1] = data[cryptoDecrypter.index].toChar()
                    arrayOfChar[2] = (data[cryptoDecrypter.index + 1] shr 16).toChar()
                    arrayOfChar[3] = data[cryptoDecrypter.index + 1].toChar()
                    cryptoDecrypter.left = arrayOfChar[0].code shl 16 or arrayOfChar[1].code
                    cryptoDecrypter.right = arrayOfChar[2].code shl 16 or arrayOfChar[3].code
                    // roundKeys goes through swapKeyOrder once before the rounds and once after
                    // each block, and it must hold at least 18 entries because indices 0 to 17 are
                    // read.
                    CipherBlock.swapKeyOrder(roundKeys)
                    for (round in 0 until 16) {
                        val roundTick = decodeStep + 83
                        decodeCount = roundTick % 128
                        // Each round XORs left with its key, mixes it, passes the block and the
                        // mixed value to the reflected method, then shifts right into left and the
                        // method's result into right.
                        cryptoDecrypter.left = cryptoDecrypter.left xor roundKeys[round]
                        val mixed = CipherBlock.mix(cryptoDecrypter.left)
                        val value = try {
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val classIndex = TextUtils.lastIndexOf("", '0') + 5
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cipherClass = ReflectionCache.loadClass(classIndex,
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                        + 1611, (65419 - KeyEvent.normalizeMetaState(0)).toChar()) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 3, 0, names)
                                method = cipherClass.getMethod(names[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, cryptoDecrypter, mixed, cryptoDecrypter,
                                cryptoDecrypter) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cryptoDecrypter.left = cryptoDecrypter.right
                        cryptoDecrypter.right = value
                    }
                    // The last round's swap is undone, and keys 16 and 17 are XORed into the
                    // halves before output.
                    val temp: Int = cryptoDecrypter.left
                    cryptoDecrypter.left = cryptoDecrypter.right
                    cryptoDecrypter.right = temp
                    cryptoDecrypter.right =
                        roundKeys[16].let { cryptoDecrypter.right xor it }
                    cryptoDecrypter.left = cryptoDecrypter.left xor roundKeys[17]
                    val finalLeft: Int = cryptoDecrypter.left
                    val finalRight: Int = cryptoDecrypter.right
                    // ushr and toChar split each half into its high and low 16 bits with no sign
                    // extension.
                    arrayOfChar[0] = (cryptoDecrypter.left ushr 16).toChar()
                    arrayOfChar[1] = cryptoDecrypter.left.toChar()
                    arrayOfChar[2] = (cryptoDecrypter.right ushr 16).toChar()
                    arrayOfChar[3] = cryptoDecrypter.right.toChar()
                    CipherBlock.swapKeyOrder(roundKeys)
                    // Output goes to index * 2, so with two input ints per block the four chars
                    // fill arrayOfChar2, sized data.size * 2, exactly.
                    arrayOfChar2[cryptoDecrypter.index * 2] =
                        arrayOfChar[0]
                    arrayOfChar2[cryptoDecrypter.index * 2 + 1] =
                        arrayOfChar[1]
                    arrayOfChar2[cryptoDecrypter.index * 2 + 2] =
                        arrayOfChar[2]
                    arrayOfChar2[cryptoDecrypter.index * 2 + 3] =
                        arrayOfChar[3]
                    // Moves the block on to the next pair of input words.
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1698675553)
                        if (method == null) {
                            val classIndex = 30 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cipherClass = ReflectionCache.loadClass(classIndex,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                    + 904, TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = cipherClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, cryptoDecrypter, cryptoDecrypter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // length trims the decoded chars and must not exceed data.size * 2, or the
                    // String constructor throws an index exception.
                    result[0] = String(arrayOfChar2, 0, length)
                    return
                }
            }
        }

        // Decodes a reflective method name from nameData into out[0].
        @JvmStatic
        private fun decodeName(s: Short, i: Int, s1: Short, out: Array<Any?>) {
            // The byte count is 1 - s * 3, so with s at 0 only the first byte, 117 - i, is written
            // and the method returns without reading source.
            var value = 117 - i
            var position = 4 - s1 * 3
            val source = nameData
            val size = 1 - s * 3
            val bytes = ByteArray(size)
            var index = 0
            // When source is null the first value becomes position minus value and position moves
            // on by one.
            if (source == null) {
                val previous = position
                position++
                value = -value + previous
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte subtracts the next source byte from the running value; the
                // assertion throws if source is null and more than one byte is needed.
                val b = source!![position]
                position++
                value = -b + value
            }
        }

        private val nameData: ByteArray? = byteArrayOf()
        private val decodeBase: Int = 141
        /**
         * keyTable is the seed for both mapping passes in decryptString; its size sets the round
         * key count.
         */
        private var keyTable: IntArray? = intArrayOf()
        /**
         * decodeCount and decodeStep are kept in 0 to 127 by % 128 and change as decryptString
         * runs.
         */
        private var decodeCount: Int = 0
        private var decodeStep: Int = 1
        /**
         * flagA and flagB are updated by invoke and logList and are shared by all instances
         * because they sit in the companion.
         */
        private var flagA: Int = 0
        private var flagB: Int = 1
    }
}
