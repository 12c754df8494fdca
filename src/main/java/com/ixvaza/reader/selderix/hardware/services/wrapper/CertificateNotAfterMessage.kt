/*
 * Builds a log line from a decoded prefix plus the tag and writes it through LogElement.log.
 * invoke advances shared counters and hands off to logTag, which gets the prefix from
 * decryptString. decryptString derives round keys from keyData through a reflectively loaded
 * static method, runs each pair of ints through sixteen rounds that mix in further reflective
 * calls, and returns the first length characters. methodName supplies the names for those
 * reflective lookups, and each resolved Method is cached in ReflectionCache.methodCache under a
 * fixed int key so it is looked up once. All counters live in the companion object and are shared
 * by every instance.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Usable wherever a (LogElement) -> Unit is expected, as CertificateNotAfter does when passing it
 * to withLowerChild.
 */
internal class CertificateNotAfterMessage(private val tag: String) : (LogElement) -> Unit {
    override fun invoke(markerOptions: LogElement) {
        // invokeCounterA takes (invokeCounterB + 77) mod 128; from the initial invokeCounterB of 1
        // that gives 78.
        val step = invokeCounterB + 77
        invokeCounterA = step % 128
        logTag(markerOptions)
        if (step % 2 != 0) {
            val unused = 85 / 0
        }
    }

    private fun logTag(markerOptions: LogElement) {
        val tag = this.tag
        // The message prefix is kept encrypted and decrypted on each call
        val prefix = decryptString(11 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf())
        // intern() returns the pooled copy of the decoded prefix before the tag is appended, and
        // the joined string is what LogElement.log receives.
        markerOptions.log(prefix.intern() + tag)
        // Continuing the example, 78 + 29 = 107, so the next invoke computes 107 + 77 = 184 and
        // leaves 56 in invokeCounterA.
        invokeCounterB = (invokeCounterA + 29) % 128
    }

    private companion object {
        /**
         * Source bytes for methodName, read only when it builds a name longer than one character.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Key material that both passes in decryptString map element by element through the same
         * reflective int-to-int method.
         */
        private val keyData: IntArray? = intArrayOf()

        // Counters only steer control flow; their values are never read elsewhere
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 1
        private var invokeCounterA: Int = 0
        private var invokeCounterB: Int = 1

        // Decrypts two-int blocks with a 16-round Feistel cipher keyed by keyData
        private fun decryptString(length: Int, data: IntArray): String {
            // state carries the block halves and the block index, and the same object is handed to
            // the reflective calls inside the loop.
            val state = CipherState()
            val block = CharArray(4)
            // Two output chars per input int, because each int is split into a high and a low
            // 16-bit char.
            val output = CharArray(data.size * 2)

            // First pass maps every keyData element through the method cached under -1936319349,
            // but only the size of the result is used, as keyCount.
            var transformedKeys = keyData
            if (transformedKeys != null) {
                val size = transformedKeys.size
                val result = IntArray(size)
                for (k in 0 until size) {
                    val element = transformedKeys[k]
                    result[k] = try {
                        // On a cache miss the class comes from ReflectionCache.loadClass, and the
                        // static method taking one int is found by a name from methodName and then
                        // cached, so later elements and calls skip the lookup.
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                4 - Color.argb(0, 0, 0, 0),
                                1613 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (65418 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            method = type.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, element) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                transformedKeys = result
            }
            val keyCount = transformedKeys!!.size
            val keys = IntArray(keyCount)

            // Second pass produces the values copied into keys; both branches call the same cached
            // method and differ only in the arguments used to load its class on a cache miss.
            var sourceKeys = keyData
            if (sourceKeys != null) {
                decryptCounterB = (decryptCounterA + 117) % 128
                val size = sourceKeys.size
                val result = IntArray(size)
                var k = 0
                while (k < size) {
                    val step = decryptCounterA + 31
                    decryptCounterB = step % 128
                    if (step % 2 == 0) {
                        val element = sourceKeys[k]
                        result[k] = try {
                            var method = ReflectionCache.methodCache.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                    1612 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 65419).toChar()
                                ) as Class<*>
                                method = type.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val element = sourceKeys[k]
                        result[k] = try {
                            var method = ReflectionCache.methodCache.get(-1936319349)
                            if (method == null) {
                                val cellDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    3 - TextUtils.indexOf("", '0', 0),
                                    1612 - ExpandableListView.getPackedPositionGroup(0L),
                                    ((if (cellDegrees > 0.0) 1 else if (cellDegrees == 0.0) 0 else -1) + 65419).toChar()
                                ) as Class<*>
                                method = type.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        k++
                    }
                }
                decryptCounterA = (decryptCounterB + 109) % 128
                sourceKeys = result
            }
            // keys ends up as long as keyData, and the rounds read keys[0] through keys[17], so at
            // least 18 entries are needed.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)

            state.index = 0
            // Each iteration reads data[index] and data[index + 1], and state.index changes here
            // only through the reflective calls that receive state.
            while (state.index < data.size) {
                // Example: the int 0x00410042 splits into chars 0x0041 and 0x0042, and these
                // recombine into left = 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Paired with the reverseKeys call after the rounds, so keys passes through it
                // twice for each block.
                CipherState.reverseKeys(keys)
                decryptCounterA = (decryptCounterB + 73) % 128
                for (round in 0 until 16) {
                    // Each round mixes left with keys[round], runs it through
                    // CipherState.roundFunction, combines the result with state reflectively, and
                    // then rotates the halves so the new value becomes right.
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1612,
                                (65419 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                methodName(0, 0, 3),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last rotation, then applies keys[16] to right and keys[17] to left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Splits each 32-bit half back into its high and low 16-bit chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(keys)
                // The block from data index i lands at output i*2 through i*2+3; for example,
                // index 2 fills output 4 to 7.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    // Passes state twice to the static method cached under -1698675553; its return
                    // value is not used.
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            30 - TextUtils.getOffsetBefore("", 0),
                            905 - TextUtils.getOffsetAfter("", 0),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters of the buffer are returned; anything after them is
            // dropped.
            return String(output, 0, length)
        }

        // Builds a reflective method name from methodNameBytes
        private fun methodName(first: Int, count: Int, seed: Int): String {
            // Every call in this class passes first 0 and count 0, so bytes has one element and
            // last is 0, and the loop returns right after writing value = 117 - seed without
            // reading methodNameBytes.
            val source = methodNameBytes
            var position = 3 - first * 4
            var value = 117 - seed
            val scaled = count * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // When source is null, value is negated and last is added before the first byte is
            // written.
            if (source == null) {
                value = -value + last
            }
            while (true) {
                bytes[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // Masking with 0xFF turns each signed byte into a char between 0 and 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = -source!![position] + value
                index = nextIndex
            }
        }
    }
}
