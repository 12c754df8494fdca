/*
 * Provides a logging block that, when invoked with a LogElement, attaches a nested block which
 * rebuilds a message string and writes it to that element's log. The nested block turns packed
 * integers into characters with a sixteen-round Feistel-style routine over CipherBlockState, using
 * a key table whose entries first pass through a helper method found by reflection. Each reflected
 * method is located through ReflectionLoader, with its name rebuilt by decodeBytes, and is stored
 * in ReflectionLoader.methodCache under a fixed integer key so later calls skip the lookup. The
 * nested object's counters and key table are shared mutable state, so concurrent calls interleave
 * their updates.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import runtime.CipherBlockState
import support.ReflectionLoader

/**
 * Used as a plain function: passing a LogElement hands MessageLogBlock to withChild, so the
 * decoding below happens when that child is invoked.
 */
internal object QposAdapterLogBlock : Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        element.withChild(MessageLogBlock)
    }

    /**
     * Holds the key table and counters used by decodeString; invoke logs the decoded text through
     * logMessage.
     */
    private object MessageLogBlock : Function1<LogElement, Unit> {
        /**
         * Set in init by initKeyTable; decodeString reads its size and entries and needs it
         * non-null at the mappedKeys!! step.
         */
        private var keyTable: IntArray? = null
        /**
         * Byte source that decodeBytes reads name bytes from after the first one.
         */
        private val encodedBytes = ByteArray(0)
        private val seed = 215

        // Counters that only drive the control-flow checks below.
        private var decodeSteps = 0
        /**
         * Every update stores a sum modulo 128, so starting from non-negative values these stay in
         * 0..127.
         */
        private var decodeTurns = 1
        private var callSteps = 0
        private var callTurns = 1

        /**
         * Runs once, before the first invoke, so keyTable is already set when decodeString runs.
         */
        init {
            initKeyTable()
            val check = callTurns + 77
            callSteps = check % 128
            // With callTurns starting at 1, check is 78, callSteps becomes 78 and 78 is even, so
            // init completes normally.
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * Decodes into a one-slot out array, then logs the result as a canonical interned String.
         */
        private fun logMessage(element: LogElement) {
            val step = callTurns + 13
            callSteps = step % 128

            // Number of characters decodeString keeps from the decoded buffer; it must not exceed
            // twice the size of the encoded array.
            val length = 33 - ImageFormat.getBitsPerPixel(0)
            val encoded = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, encoded, decoded)
            element.log((decoded[0] as String).intern())

            val next = callSteps + 17
            callTurns = next % 128
        }

        /**
         * Updates the counters around logMessage; the logging itself happens in logMessage.
         */
        override fun invoke(element: LogElement) {
            val step = callTurns + 29
            callSteps = step % 128
            logMessage(element)
            val check = callTurns + 115
            callSteps = check % 128
            if (check % 2 != 0) {
                val unreachable = 8 / 0
            }
        }

        // Builds a one-byte name from the encoded table; bytes map to chars with a zero high byte.
        private fun decodeBytes(length: Int, startIndex: Short, offset: Byte, out: Array<in Any?>) {
            // Every call in this object passes length 0, so scaled is 0, bytes has one slot and
            // lastIndex is 0; the loop stores offset + 114 once and returns a one-character string
            // before reading source.
            var readIndex = startIndex * 4 + 4
            val scaled = length * 3
            var current = offset + 114
            val source: ByteArray? = encodedBytes
            val bytes = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var writeIndex: Int
            if (source == null) {
                var next = readIndex
                next++
                writeIndex = 0
                current = -readIndex + lastIndex
                readIndex = next
            } else {
                writeIndex = 0
            }
            while (true) {
                bytes[writeIndex] = current.toByte()
                if (writeIndex == lastIndex) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                writeIndex++
                val delta = source!![readIndex]
                readIndex++
                current = -delta + current
            }
        }

        // Decodes [regs] block by block with the key table; the helper methods are looked up by reflection and cached.
        private fun decodeString(length: Int, regs: IntArray, retArray: Array<in Any?>) {
            // Carries the block's left and right halves and the read position shared with the
            // reflected helpers.
            val state = CipherBlockState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            val chars = CharArray(regs.size * 2)

            // First pass over the key table; of its converted result only the size is used, as
            // keyCount.
            var mappedKeys = keyTable
            if (mappedKeys != null) {
                val count = mappedKeys.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    val key = mappedKeys[index]
                    converted[index] = try {
                        // Looks up the cached one-int method; on a miss it loads the owner class,
                        // rebuilds the method name and caches it, so later keys reuse it.
                        var method = ReflectionLoader.methodCache.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                Color.blue(0) + 1612,
                                (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so the helper's
                        // own exception reaches the caller.
                        throw e.cause ?: e
                    }
                }
                mappedKeys = converted
            }

            // keyCount equals the key table's length, which sizes the working key array.
            val keyCount = mappedKeys!!.size
            val keys = IntArray(keyCount)
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                // Second pass: each key goes through the same cached method; the even and odd
                // branches differ only in how the owner-class arguments are computed.
                val start = decodeTurns + 41
                decodeSteps = start % 128
                val count = sourceKeys.size
                val converted = IntArray(count)
                var index = 0
                while (index < count) {
                    val turn = decodeSteps + 7
                    decodeTurns = turn % 128
                    if (turn % 2 == 0) {
                        val key = sourceKeys[index]
                        converted[index] = try {
                            var method = ReflectionLoader.methodCache.get(-1936319349)
                            if (method == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                val owner = ReflectionLoader.loadClass(
                                    4 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                                    android.os.Process.getGidForName("") + 1613,
                                    (65419 - TextUtils.getOffsetAfter("", 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 1, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    } else {
                        val key = sourceKeys[index]
                        converted[index] = try {
                            var method = ReflectionLoader.methodCache.get(-1936319349)
                            if (method == null) {
                                val owner = ReflectionLoader.loadClass(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                                    1612 - Color.blue(0),
                                    (65419 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 1, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                }
                sourceKeys = converted
            }
            // Both arrays have the key table's length, so all keyCount converted keys fit into
            // keys.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)

            // This method sets position only here; the loop depends on the reflected calls that
            // receive state to move it forward.
            state.position = 0
            while (state.position < regs.size) {
                val step = decodeSteps + 79
                decodeTurns = step % 128
                // Each int splits into a high and low 16-bit char and the halves are rebuilt from
                // them; for 0x00010002, block[0] is 1, block[1] is 2 and left becomes 65538.
                block[0] = (regs[state.position] shr 16).toChar()
                block[1] = regs[state.position].toChar()
                block[2] = (regs[state.position + 1] shr 16).toChar()
                block[3] = regs[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys goes to toggleKeyOrder before the rounds and again after the block is
                // written, bracketing this block's use of the keys.
                CipherBlockState.toggleKeyOrder(keys)
                val next = decodeTurns + 5
                decodeSteps = next % 128
                var round = 0
                // One round: xor left with keys[round], pass roundFunction's output and state to
                // the cached four-argument helper, then move old right to left and the helper's
                // result to right.
                while (round < 16) {
                    val turn = decodeSteps + 9
                    decodeTurns = turn % 128
                    if (turn % 2 == 0) {
                        state.left = state.left xor keys[round]
                        val mixed = CipherBlockState.roundFunction(state.left)
                        val result = try {
                            // Second cached helper, stored under its own key so it never collides
                            // with the key-conversion method.
                            var method = ReflectionLoader.methodCache.get(1613117724)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionLoader.loadClass(
                                    3 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    -16775604 - Color.rgb(0, 0, 0),
                                    (TextUtils.indexOf("", '0') + 65420).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionLoader.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 105
                        continue
                    }
                    // Same round as the even branch; only the owner-class arguments used on a
                    // cache miss differ.
                    state.left = state.left xor keys[round]
                    val mixed = CipherBlockState.roundFunction(state.left)
                    val result = try {
                        var method = ReflectionLoader.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                View.MeasureSpec.getSize(0) + 4,
                                KeyEvent.getModifierMetaStateMask().toByte() + 1613,
                                ((android.os.Process.myTid() shr 22) + 65419).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionLoader.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // Undoes the swap from the last round, then xors in keys[16] and keys[17], so keys
                // needs at least 18 entries.
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Splits the two 32-bit halves back into four 16-bit chars; toChar keeps only the
                // low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlockState.toggleKeyOrder(keys)
                // position counts ints and each int gives two chars, so this block fills the chars
                // for ints position and position + 1.
                chars[state.position * 2] = block[0]
                chars[state.position * 2 + 1] = block[1]
                chars[state.position * 2 + 2] = block[2]
                chars[state.position * 2 + 3] = block[3]
                try {
                    // Third cached helper, called once per block with state twice; its result is
                    // ignored and it runs after the block is stored.
                    var method = ReflectionLoader.methodCache.get(-1698675553)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionLoader.loadClass(
                            29 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            905 - Gravity.getAbsoluteGravity(0, 0),
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 3, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars of the decoded buffer as the result in the
            // caller's out slot.
            retArray[0] = String(chars, 0, length)
        }
    }
}
