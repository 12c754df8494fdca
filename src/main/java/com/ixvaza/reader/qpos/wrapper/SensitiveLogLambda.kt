/*
 * Logs an EMV data operation and its data string into a LogElement as two sensitive entries, whose
 * key names are built at run time. SensitiveLogLambda is itself a (LogElement) -> Unit, so it can
 * be passed wherever such a lambda is taken, and each invoke builds both keys and makes two
 * logSensitive calls. decodeString makes the keys: it transforms the ints table into round subkeys
 * through a method found by reflection, then runs a sixteen-round block routine over pairs of
 * ints. decodeBytes supplies the reflected method names. Resolved Method objects are stored in
 * ReflectionCache under integer keys, so a later call skips the lookup once the cache returns the
 * method.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * operation and data are fixed at construction and logged again on every invoke.
 */
class SensitiveLogLambda(
    private val operation: QPOSService.EMVDataOperation,
    private val data: String
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logSensitiveFields(element)
    }

    private fun logSensitiveFields(element: LogElement) {
        val operationKey = arrayOfNulls<Any>(1)
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the requested
        // length is 13 - (-1) = 14 chars of decoded output.
        decodeString(13 - TextUtils.indexOf("", '0', 0), intArrayOf(), operationKey)
        // intern returns the canonical instance, so repeated calls log under one shared String for
        // the same key text.
        element.logSensitive((operationKey[0] as String).intern(), operation)
        val minVolume = AudioTrack.getMinVolume()
        val dataKey = arrayOfNulls<Any>(1)
        // The sign of the minimum volume picks a length of 6, 7 or 8: a minimum of 0.0f gives 7, a
        // positive one 6 and a negative one 8.
        decodeString(
            7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            intArrayOf(),
            dataKey
        )
        element.logSensitive((dataKey[0] as String).intern(), data)
    }
    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()
        private var ints: IntArray = intArrayOf()
        private val encodedLength: Int = 226

        // Decrypts pairs of ints into four chars each, using a subkey table
        // and round helpers resolved by reflection.
        private fun decodeString(length: Int, encoded: IntArray, os: Array<Any?>) {
            // state carries the left and right halves and the block index, and the reflected
            // helpers receive it by reference.
            val state = CipherState()
            val block = CharArray(4)
            // Each encoded int yields two chars, its high and low 16 bits, so the output holds
            // twice as many chars as there are ints.
            val out = CharArray(encoded.size * 2)
            var keySource = ints
            val transformed = IntArray(keySource.size)
            var index = 0
            // First pass: every entry of ints goes through a reflected static method taking one
            // int, and the results replace keySource, whose size becomes keyCount.
            while (index < keySource.size) {
                val value = try {
                    val args = arrayOf<Any?>(keySource[index])
                    var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                            1612 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ExpandableListView.getPackedPositionType(0L) + 65419).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), minusOne.toShort(), (-minusOne).toByte(), name)
                        // The method is looked up with a primitive int parameter and is invoked
                        // with a null receiver, so it must be static.
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException, and unwrapping its cause rethrows the target's
                    // own exception. A failure with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                transformed[index] = value
                index++
            }
            keySource = transformed
            val keyCount = keySource.size
            val keys = IntArray(keyCount)
            // Second pass runs the same transform again over ints. Only this result is copied into
            // keys, and because both passes read ints, its size matches keyCount.
            var keyCopy = ints
            val copied = IntArray(keyCopy.size)
            for (i in keyCopy.indices) {
                val value = try {
                    val args = arrayOf<Any?>(keyCopy[i])
                    var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0') + 5,
                            1612 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (65418 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), minusOne.toShort(), (-minusOne).toByte(), name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copied[i] = value
            }
            keyCopy = copied
            System.arraycopy(keyCopy, 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                // Each int is split into halves: shr 16 then toChar keeps the high 16 bits, and
                // toChar alone keeps the low 16. For example, 0x00120034 gives chars 0x12 and
                // 0x34.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Reassembling the halves gives back the whole int, so (0x12 shl 16) + 0x34 =
                // 0x00120034.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The subkey table is reversed here, before the rounds, and reversed again after
                // the final whitening.
                CipherState.reverseSubkeys(keys)
                var round = 0
                // In each round the left half is XORed with a subkey and mixed by roundFunction. A
                // reflected helper combines that with the state, and the halves then shift so that
                // the old right becomes left and the helper result becomes right.
                while (round < 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                View.resolveSizeAndState(0, 0, 0) + 4,
                                1611 - ExpandableListView.getPackedPositionChild(0L),
                                (TextUtils.indexOf("", '0', 0) + 65420).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                            method = target.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // The halves are swapped back after the rounds, then whitened with keys[16] and
                // keys[17], so the table must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr avoids sign extension for a negative half, and toChar keeps only the low 16
                // bits either way.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseSubkeys(keys)
                // Four chars go out at state.index * 2, matching the two ints this block read.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // advances the block index held in the state
                try {
                    // No statement in the loop body assigns state.index itself, so the loop ends
                    // only through this reflected call taking the state.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val target = ReflectionCache.loadClass(
                            30 - ExpandableListView.getPackedPositionType(0L),
                            905 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), minusOne.toShort(), (minusOne + 4).toByte(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result, and length must not exceed out.size
            // or String throws.
            os[0] = String(out, 0, length)
        }

        /**
         * Builds i * 3 + 1 bytes as a running sum that starts at b + 114 and then adds
         * encodedBytes[s + 5], encodedBytes[s + 6] and so on. Every caller here passes i = 0 with
         * s = -1, so last is 0, one byte is stored and encodedBytes is never read.
         */
        private fun decodeBytes(i: Int, s: Short, b: Byte, os: Array<Any?>) {
            val bs = encodedBytes
            val last = i * 3
            val bArray = ByteArray(last + 1)
            var v0 = 0
            var v1 = s + 4
            var v2 = b + 114
            if (bs == null) {
                v2 = v1 + last
            }

            // v1 is incremented before each store, so the first index read from bs is s + 5.
            while (true) {
                v1++

                bArray[v0] = v2.toByte()
                if (v0 == last) {
                    // each byte becomes one char with a zero high byte
                    os[0] = String(CharArray(bArray.size) { (bArray[it].toInt() and 0xff).toChar() })
                    return
                }

                v0++
                v2 = bs[v1] + v2
            }
        }
    }
}
