/*
 * Logs EMV processing data into a LogElement: invoke calls logValues, which decodes two key names
 * with decryptPayload and writes the handler's sensitive value under the first and the request
 * under the second. decryptPayload reads encoded ints as 64-bit blocks and runs them through a
 * 16-round Feistel routine whose helper methods are resolved by reflection through ReflectionCache
 * and cached under fixed int ids. decodeLookupName builds those helper method names from a byte
 * table. Counters in the companion object are shared by every instance and are rewritten during
 * each call, and their parity picks branches.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.reader.ReaderTransactionRequest
import java.lang.reflect.Method
import support.CipherBlock
import support.ReflectionCache

/**
 * Each instance captures one handler and one request at construction, so the callback reports the
 * values of the transaction it was built for; as a Function1 it can be passed wherever a
 * (LogElement) -> Unit block is taken.
 */
internal class EmvLogAction(
    private val handler: SmartPosHardwareReader.EmvProcessHandler,
    private val request: ReaderTransactionRequest,
) : Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        // cursorB is only read in this class, never assigned, so it keeps its initial 1: tick is
        // 46, cursorA becomes 46 and parity is 0, so the throw below is not reached.
        val tick = cursorB + 45
        cursorA = tick % 128
        val parity = tick % 2
        logValues(element)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    private fun logValues(element: LogElement) {
        val tick = cursorB + 35
        cursorA = tick % 128
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Maps the sign of the thread CPU time to a length: a positive time gives 17 - 1 = 16,
        // zero gives 17 and any value below -1 gives 18; the length caps how many decoded chars
        // form the key.
        val keyLength = 17 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val keyOut = arrayOfNulls<Any>(1)
        // The result comes back through keyOut[0] rather than a return value, so it is cast to
        // String before use.
        decryptPayload(keyLength, intArrayOf(), keyOut)
        // The decoded key is interned and paired with the value from sensitiveLogValue; this pair
        // goes through logSensitive, while the request below uses plain log.
        element.logSensitive((keyOut[0] as String).intern(), SmartPosHardwareReader.EmvProcessHandler.sensitiveLogValue(handler))
        // Shifting the fling velocity right by 16 yields 0 for any value below 65536, giving a
        // length of 9.
        val requestKeyLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9
        val requestKeyOut = arrayOfNulls<Any>(1)
        decryptPayload(requestKeyLength, intArrayOf(), requestKeyOut)
        element.log((requestKeyOut[0] as String).intern(), request)
        // Same parity guard as invoke: with cursorB at 1, endTick is 4 and even, so no exception
        // is thrown.
        val endTick = cursorB + 3
        cursorA = endTick % 128
        if (endTick % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Shared by all instances: the two tables feed the decoders, and the four counters are stored
     * as tick % 128, so they stay in 0..127 while their parity selects branches.
     */
    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private var rotationIndex: Int = 0
        private var rotationStep: Int = 1
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private val keyTable: IntArray? = intArrayOf()

        // Decodes a log key from pairs of ints with a 16-round block cipher; helper methods are resolved reflectively and cached.
        @JvmStatic
        private fun decryptPayload(length: Int, data: IntArray, out: Array<Any?>) {
            // block carries the running state: left and right hold the two 32-bit halves and index
            // is the position in data; the reflective helpers receive it as an argument and work
            // on the same object.
            val block = CipherBlock()
            val chars = CharArray(4)
            // Each int of data carries two 16-bit chars, so the output needs twice as many slots
            // as there are ints.
            val decoded = CharArray(data.size * 2)
            var keys = keyTable
            // Each entry of keyTable is passed through a cached reflective int-to-int method
            // before use; a null table skips this and leaves keys null.
            if (keys != null) {
                val size = keys.size
                val converted = IntArray(size)
                var i = 0
                while (i < size) {
                    val tick = rotationIndex + 69
                    rotationStep = tick % 128
                    if (tick % 2 == 0) {
                        val value = keys[i]
                        val result = try {
                            val args = arrayOf<Any?>(value)
                            // The method is looked up under a fixed int id; only on a cache miss
                            // is the class loaded and the method resolved by name, then stored so
                            // later calls skip reflection.
                            var method = ReflectionCache.methodCache.get(-1936319349)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                val uptime = SystemClock.uptimeMillis()
                                // The loader arguments are folded from platform calls:
                                // PointF.length(0, 0) is 0, so the first argument is 4, and a
                                // positive uptime makes the second 1612.
                                val type = ReflectionCache.loadClass(
                                    4 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                    1613 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    (TextUtils.indexOf("", "", 0, 0) + 65419).toChar(),
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                // The name comes from decodeLookupName with bias 2, the same bias
                                // used by every lookup under this id.
                                decodeLookupName(0, 0, 2, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException; rethrowing the cause lets the helper's
                            // own exception reach the caller, falling back to the wrapper when no
                            // cause is set.
                            throw e.cause ?: e
                        }
                        converted[i] = result
                        i--
                        continue
                    }
                    val value = keys[i]
                    val result = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            // For a delay below 65536 the shift gives 0 and typeId is 4.
                            val typeId = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val cpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(
                                typeId,
                                1613 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                (View.MeasureSpec.getMode(0) + 65419).toChar(),
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeLookupName(0, 0, 2, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = result
                    i++
                }
                keys = converted
            }
            // keys!! throws if keyTable was null; otherwise the schedule gets one slot per key
            // entry.
            val keyLength = keys!!.size
            val keySchedule = IntArray(keyLength)
            // keyTable is converted again here, separately from the first pass, and this copy
            // fills the schedule; the counter update at the end of each iteration feeds the parity
            // checks in the round loop.
            var source = keyTable
            if (source != null) {
                val size = source.size
                val converted = IntArray(size)
                var i = 0
                while (i < size) {
                    val value = source[i]
                    val result = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val typeId = (ViewConfiguration.getTouchSlop() shr 8) + 4
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                typeId,
                                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1611,
                                (65419 - View.resolveSize(0, 0)).toChar(),
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeLookupName(0, 0, 2, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = result
                    i++
                    val tick = rotationStep + 25
                    rotationIndex = tick % 128
                }
                source = converted
            }
            // Copies exactly keyLength entries, which fits because both converted arrays come from
            // keyTable and have its size.
            System.arraycopy(source!!, 0, keySchedule, 0, keyLength)
            block.index = 0
            while (block.index < data.size) {
                // Two ints form one 64-bit block: the high and low 16 bits of data[index] become
                // the left half and those of data[index + 1] the right half, so data must hold an
                // even number of ints.
                chars[0] = (data[block.index] shr 16).toChar()
                chars[1] = data[block.index].toChar()
                chars[2] = (data[block.index + 1] shr 16).toChar()
                chars[3] = data[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // expandKey receives the schedule before the rounds and again after the block is
                // written out.
                CipherBlock.expandKey(keySchedule)
                var round = 0
                // Each round XORs left with the round key, passes it through mix, lets the
                // reflective helper combine that with the block into the new right half, and moves
                // the old right half to the left.
                while (round < 16) {
                    val tick = rotationIndex + 107
                    rotationStep = tick % 128
                    if (tick % 2 == 0) {
                        block.left = block.left xor keySchedule[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            val args = arrayOf<Any?>(block, mixed, block, block)
                            var method = ReflectionCache.methodCache.get(1613117724)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1612,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 65419).toChar(),
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeLookupName(0, 0, 3, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java,
                                )
                                ReflectionCache.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                        // Adding 47 pushes round past 16, so when tick is even the loop stops
                        // after this round; the odd branch advances by one and can run all 16.
                        round += 47
                    } else {
                        block.left = block.left xor keySchedule[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            val args = arrayOf<Any?>(block, mixed, block, block)
                            var method = ReflectionCache.methodCache.get(1613117724)
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtime()
                                val typeId = 5 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                                val offset = 1612 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    typeId,
                                    offset,
                                    ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 65419).toChar(),
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeLookupName(0, 0, 3, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java,
                                )
                                ReflectionCache.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                        round++
                    }
                    val step = rotationIndex + 1
                    rotationStep = step % 128
                }
                // Undoes the last half swap, then XORs both halves with schedule entries 16 and
                // 17, so the schedule needs at least 18 entries whenever data is non-empty.
                val swapped = block.left
                block.left = block.right
                block.right = swapped
                block.right = block.right xor keySchedule[16]
                block.left = block.left xor keySchedule[17]
                // Unsigned shifts split each half back into two chars; toChar keeps only the low
                // 16 bits.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                CipherBlock.expandKey(keySchedule)
                // The four chars go to slots index*2 through index*2+3, so index must grow by 2
                // per block for blocks to land side by side.
                decoded[block.index * 2] = chars[0]
                decoded[block.index * 2 + 1] = chars[1]
                decoded[block.index * 2 + 2] = chars[2]
                decoded[block.index * 2 + 3] = chars[3]
                // Advances the block position.
                try {
                    val args = arrayOf<Any?>(block, block)
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val typeId = 30 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                        val offset = 904 - TextUtils.lastIndexOf("", '0')
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            typeId,
                            offset,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(0, 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops the padding chars of the final
            // block.
            val text = String(decoded, 0, length)
            val tick = rotationIndex + 51
            rotationStep = tick % 128
            out[0] = text
        }

        @JvmStatic
        private fun decodeLookupName(seed: Int, offset: Short, bias: Byte, out: Array<Any?>) {
            // Builds a name by running differences: value starts at 117 - bias and each further
            // byte subtracts the next nameTable entry, read from position offset * 2 + 4 onward.
            var position = offset * 2 + 4
            val count = seed * 3
            val table = nameTable
            var value = 117 - bias
            // seed sets the length: bytes holds 1 - 3*seed entries and the loop ends when index
            // reaches last = -3*seed; with seed 0 that is one byte, and the loop stops after its
            // first store without reading nameTable.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // A null table shifts value down by the start position and moves position one ahead
            // before the loop.
            if (table == null) {
                val next = position + 1
                index = 0
                value = -position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = table!![position]
                position++
                index = next
                // The subtraction runs on Int and is narrowed to a byte when stored, so each
                // stored byte wraps modulo 256.
                value = -delta + value
            }
        }
    }
}
