/*
 * Adds a log entry for a server TLV response to a LogElement. The outer function attaches a lower
 * child, and that child's own invoke passes the response's tlv field to logSensitive under a label
 * string. The label is built at run time by decryptString. It maps round keys through a reflected
 * int function into a schedule, runs a sixteen-round Feistel-style transform over pairs of ints,
 * and collects the resulting chars. Reflected Method objects are fetched from ReflectionCache by
 * fixed ids and stored there after decodeConstant rebuilds their names. The companion counters are
 * shared by every instance of the inner class.
 */
package com.ixvaza.reader.gardazo

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse

import java.lang.reflect.Method

import support.CipherState
import support.LambdaBase
import support.ReflectionCache

/**
 * Function object used where a LogElement block is expected; it keeps the response and hands it to
 * a new SensitiveTlvLog child on every call.
 */
internal class ServerTlvResponseLog(
    private val response: ServerTlvResponse,
) : LambdaBase(1),
    Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        // A fresh SensitiveTlvLog is made per call, so one log call carries nothing into the next
        // except the shared companion counters.
        p1.withLowerChild(SensitiveTlvLog(response = response))
    }

    /**
     * Inner block that writes the TLV of the held response as a sensitive value under a label
     * produced by decryptString.
     */
    private class SensitiveTlvLog(
        private val response: ServerTlvResponse,
    ) : LambdaBase(1),
        Function1<LogElement, Unit> {
        private companion object {
            /**
             * Source bytes for decodeConstant; after the first output byte, each source byte is
             * subtracted from the running value to give the next byte.
             */
            private val encodedNameBytes: ByteArray? = byteArrayOf()
            private val nameSeed = 163

            // State of the obfuscated branch selection.
            private var decodeCounter: Int = 0
            private var decodeToggle: Int = 1
            /**
             * invokeCounter is only read in the shown code, so it stays 0: invoke computes 0 + 57
             * = 57 and logTlv computes 0 + 23 = 23, both odd.
             */
            private var invokeCounter: Int = 0
            private var invokeToggle: Int = 1

            /**
             * Raw round keys for decryptString; the block transform reads schedule entries 0 to
             * 17, so at least eighteen keys are required.
             */
            private val roundKeys: IntArray? = intArrayOf()

            // Decodes a reflected method name into o[0].
            private fun decodeConstant(
                offset: Int,
                length: Byte,
                key: Int,
                o: Array<Any?>,
            ) {
                // The output holds 1 - 4 * length bytes, and the loop exits right after writing
                // index -4 * length; every call here passes length 0, so exactly one byte is
                // written and no source byte is read.
                var decodedOffset = offset + 4
                val encoded = encodedNameBytes
                // The key only shapes the first byte, as 117 - key, before any source byte is
                // applied.
                var decodedKey = 117 - key
                val scaled = length * 4
                val bytes = ByteArray(1 - scaled)
                val totalLength = 0 - scaled
                var index: Int
                // When there are no source bytes, the offset is folded into the start value
                // instead.
                if (encoded == null) {
                    decodedKey = decodedOffset + -decodedKey
                    index = 0
                } else {
                    index = 0
                }

                while (true) {
                    bytes[index] = decodedKey.toByte()
                    val nextIndex = index + 1
                    if (index == totalLength) {
                        // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                        // chars as the array has bytes.
                        o[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    decodedOffset++
                    decodedKey += -encoded!![decodedOffset]
                    index = nextIndex
                }
            }

            // Decodes a protected string constant into o[0]; the rounds run through methods resolved by reflection.
            private fun decryptString(
                numBytes: Int,
                encodedInts: IntArray,
                o: Array<Any?>,
            ) {
                val parity = 2 % 2
                // Holds the current block's two 32-bit halves and the read index, and is passed by
                // reference into the reflected round and step functions.
                val secondKeyHalf = CipherState()
                val chars = CharArray(4)
                // Two output chars per input int, one from its high 16 bits and one from its low
                // 16 bits.
                val decodedChars = CharArray(encodedInts.size * 2)
                var keys: IntArray? = roundKeys
                // First pass: every round key is mapped through a reflected static int-to-int
                // method; the mapped array is used only for the schedule length.
                if (keys != null) {
                    val entry = decodeCounter + 99
                    decodeToggle = entry % 128
                    val entryBranch = entry % 2
                    val count = keys.size
                    val resolvedKeys = IntArray(count)
                    var position = 0
                    while (position < count) {
                        val key = keys[position]
                        val resolved = try {
                            val args = arrayOf<Any?>(key)
                            // The Method is cached under a fixed id, so loading the class and
                            // rebuilding the name happen only on the first lookup; later keys go
                            // straight to invoke.
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getTapTimeout() shr 16) + 4
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    1612 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (65418 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                decodeConstant(b.toInt(), b1, (b1 + 2).toByte().toInt(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original error, and a throwable without a cause is rethrown
                            // unchanged.
                            throw th.cause ?: th
                        }
                        resolvedKeys[position] = resolved
                        position++
                        val step = decodeCounter + 51
                        decodeToggle = step % 128
                        val stepBranch = step % 2
                    }
                    keys = resolvedKeys
                }
                // The schedule size comes from the first pass, and its values come from the second
                // pass below.
                val length = keys!!.size
                val keySchedule = IntArray(length)
                var source: IntArray? = roundKeys
                if (source != null) {
                    val sourceCount = source.size
                    val resolvedSource = IntArray(sourceCount)
                    var position = 0
                    while (position < sourceCount) {
                        val step = decodeToggle + 9
                        decodeCounter = step % 128
                        // The branch depends on decodeToggle + 9; only the even branch advances
                        // position, so an odd step maps the same key again into the same slot.
                        if (step % 2 != 0) {
                            val key = source[position]
                            val resolved = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        View.combineMeasuredStates(0, 0) + 1612,
                                        (TextUtils.getTrimmedLength("") + 65419).toChar(),
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeConstant(b.toInt(), b1, (b1 + 2).toByte().toInt(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            resolvedSource[position] = resolved
                        } else {
                            val key = source[position]
                            val resolved = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val owner = ReflectionCache.loadClass(
                                        5 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1612,
                                        (65419 - (android.os.Process.myPid() shr 22)).toChar(),
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeConstant(b.toInt(), b1, (b1 + 2).toByte().toInt(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            resolvedSource[position] = resolved
                            position++
                        }
                    }
                    source = resolvedSource
                }
                // Copies length entries; both passes start from roundKeys, so the source array is
                // as long as the schedule.
                System.arraycopy(
                    source,
                    0,
                    keySchedule,
                    0,
                    length,
                )
                secondKeyHalf.index = 0

                // Each block reads the ints at index and index + 1, so encodedInts must have an
                // even length.
                while (secondKeyHalf.index < encodedInts.size) {
                    chars[0] = (encodedInts[secondKeyHalf.index] shr 16).toChar()
                    chars[1] = encodedInts[secondKeyHalf.index].toChar()
                    chars[2] = (encodedInts[secondKeyHalf.index + 1] shr 16).toChar()
                    chars[3] = encodedInts[secondKeyHalf.index + 1].toChar()
                    // Rejoining the two 16-bit chars restores the int: 0x00010002 splits into
                    // chars 1 and 2, and (1 shl 16) + 2 gives 0x00010002 again.
                    secondKeyHalf.left =
                        ((chars[0].code shl 16) + chars[1].code)

                    secondKeyHalf.right =
                        ((chars[2].code shl 16) + chars[3].code)

                    // reverseKeys is called once before the rounds and once after each block, so
                    // the two calls pair up per block.
                    CipherState.reverseKeys(
                        keySchedule,
                    )
                    // Sixteen rounds use schedule entries 0 to 15. Each round XORs the left half
                    // with its key, passes it through mix and then the reflected four-argument
                    // function, and shifts the halves so the old right half becomes the new left.
                    for (round in 0..<16) {
                        val step = decodeCounter + 11
                        decodeToggle = step % 128
                        val stepBranch = step % 2

                        secondKeyHalf.left =
                            secondKeyHalf.left xor keySchedule[round]

                        val updatedHalf =
                            CipherState.mix(
                                secondKeyHalf.left,
                            )

                        val newUpper = try {
                            val args = arrayOf<Any?>(secondKeyHalf, updatedHalf, secondKeyHalf, secondKeyHalf)
                            // Same caching scheme as the key mapping, under a separate id; the
                            // returned int becomes the new right half.
                            var method = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val classIndex = 3 - TextUtils.indexOf("", '0', 0, 0)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    1612 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (65419 - View.MeasureSpec.getSize(0)).toChar(),
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                decodeConstant(b.toInt(), b1, (b1 + 3).toByte().toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }

                        secondKeyHalf.left = secondKeyHalf.right

                        secondKeyHalf.right = newUpper
                    }

                    // These three XORs swap the halves and undo the last round's shift: with left
                    // 5 and right 3, left becomes 6, right becomes 5, and then left becomes 3.
                    secondKeyHalf.left = secondKeyHalf.left xor secondKeyHalf.right

                    secondKeyHalf.right =
                        secondKeyHalf.right xor secondKeyHalf.left

                    secondKeyHalf.left = secondKeyHalf.left xor secondKeyHalf.right

                    // Schedule entries 16 and 17 are applied once, after the rounds, one to each
                    // half.
                    secondKeyHalf.right =
                        secondKeyHalf.right xor keySchedule[16]

                    secondKeyHalf.left =
                        secondKeyHalf.left xor keySchedule[17]

                    val left = secondKeyHalf.left

                    val right = secondKeyHalf.right

                    // ushr keeps sign bits out of the high char, so each half splits cleanly into
                    // two 16-bit chars.
                    chars[0] = (secondKeyHalf.left ushr 16).toChar()
                    chars[1] = secondKeyHalf.left.toChar()
                    chars[2] = (secondKeyHalf.right ushr 16).toChar()
                    chars[3] = secondKeyHalf.right.toChar()

                    CipherState.reverseKeys(
                        keySchedule,
                    )

                    // Four chars are written starting at index * 2; blocks stay apart only when
                    // the step below moves index forward by two ints.
                    decodedChars[secondKeyHalf.index * 2] = chars[0]
                    decodedChars[secondKeyHalf.index * 2 + 1] = chars[1]
                    decodedChars[secondKeyHalf.index * 2 + 2] = chars[2]
                    decodedChars[secondKeyHalf.index * 2 + 3] = chars[3]

                    // Advances the block index.
                    try {
                        val args = arrayOf<Any?>(secondKeyHalf, secondKeyHalf)
                        // The reflected step takes the state twice and returns nothing used here;
                        // it is the only place that moves index, so the block loop depends on it
                        // to finish.
                        var method = ReflectionCache.methods.get(-1698675553)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 31,
                                906 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any?>(1)
                            decodeConstant(b.toInt(), b1, b1.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }

                }

                // Only the first numBytes chars become the result, which drops any padding chars
                // in the last block; numBytes must not exceed decodedChars.size.
                o[0] = String(decodedChars, 0, numBytes)

            }
        }

        /**
         * With invokeCounter at 0 the branch is 57 % 2 = 1, so the throw after logging is not
         * reached.
         */
        override fun invoke(p1: LogElement) {
            val parity = 2 % 2
            val next = invokeCounter + 57
            invokeToggle = next % 128
            val branch = next % 2
            p1.logTlv()
            if (branch == 0) {
                throw NullPointerException()
            }
        }

        private fun LogElement.logTlv() {
            val parity = 2 % 2
            val next = invokeCounter + 23
            invokeToggle = next % 128
            val branch = next % 2
            val resultObj: Any
            val numberOfBytes: Int
            // 23 % 2 is 1 while invokeCounter stays 0, so the else path builds the label.
            if (branch == 0) {
                numberOfBytes = 5 / (ViewConfiguration.getMinimumFlingVelocity() - 103)
                val resultArray = arrayOfNulls<Any?>(1)
                decryptString(numberOfBytes, intArrayOf(), resultArray)
                resultObj = resultArray[0]!!
            } else {
                // The minimum fling velocity shifted right by 16 gives 0 for any value below
                // 65536, so the label length is 5.
                numberOfBytes = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5

                val resultArray = arrayOfNulls<Any?>(1)
                decryptString(numberOfBytes, intArrayOf(), resultArray)
                resultObj = resultArray[0]!!
            }
            // The label is interned, so repeated log calls share one String instance for it, and
            // response.tlv is passed with it to logSensitive.
            logSensitive(
                (resultObj as String).intern(),
                response.tlv,
            )
            // The trailing counter update only rewrites invokeToggle, so the values read by the
            // next call do not change.
            val after = invokeCounter + 119
            invokeToggle = after % 128
            val afterBranch = after % 2
        }
    }
}
