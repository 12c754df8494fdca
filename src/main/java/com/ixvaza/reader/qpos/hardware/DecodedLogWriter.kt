/*
 * Turns each log element into a single decoded message and passes it to that element's log method.
 * The singleton instance is invoked as a function, and invoke delegates to logDecoded. logDecoded
 * picks a start index, length and offset, then calls decodeString. decodeString runs each table
 * char through three methods that it finds by reflection and caches in
 * ReflectionSupport.methodCache. decodeBytes supplies the names of those methods. The companion's
 * counters are shared mutable state that every entry point rewrites, and they are not
 * synchronized.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionSupport

/**
 * Usable wherever a (LogElement) -> Unit callback is expected. The shared instance in the
 * companion is built once, during companion initialisation.
 */
internal class DecodedLogWriter : Any(), Function1<LogElement, Unit> {

    companion object {

        /**
         * Source table that decodeString reads from, indexed from startIndex. It stays null until
         * initTables runs.
         */
        private var encodedChars: CharArray? = null
        /**
         * Passed unchanged as the third argument to the per-character mixing method.
         */
        private var seed: Long = 0L
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Only its low two bits are used: byteMask and 3 gives 2, so the first argument is 2 and
         * the second is 0.
         */
        private const val byteMask = 0xDE
        /**
         * counterC and counterD are only touched by decodeString, while counterA and counterB
         * belong to logDecoded and invoke.
         */
        private var counterC: Int = 0
        private var counterD: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        @JvmField
        val instance: DecodedLogWriter

        /**
         * initTables must run before the instance is created, so the char table exists before any
         * logging call can reach decodeString.
         */
        init {
            initTables()
            instance = DecodedLogWriter()
            // With counterB still at 1, initState is 96, so counterA becomes 96 and the parity is
            // 0.
            val initState = counterB + 95
            counterA = initState % 128
            val initParity = initState % 2
        }

        @JvmStatic
        fun initTables() {
            encodedChars = ByteArray(0).decodeToString().toCharArray()
            seed = -40116645797453058L
        }

        @JvmStatic
        private fun logDecoded(element: LogElement) {
            val unused = 2 % 2
            val entryState = counterB + 97
            counterA = entryState % 128
            val entryParity = entryState % 2
            // getPackedPositionForGroup(0) is reduced to its sign. The result is -1, 0 or 1, and
            // that value becomes the start offset into the char table.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val startIndex = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
            // For any long-press timeout below 65536 ms the shift gives 0, so length is 33.
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 33
            // The same shift applied to the fading-edge length gives a char of 0 for any value
            // below 65536.
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            // intern() returns the pooled copy of the decoded text, so repeated messages share one
            // String instance.
            element.log(decodeString(
                    startIndex = startIndex,
                    length = length,
                    offset = offset
            ).intern())
            val exitState = counterA + 21
            counterB = exitState % 128
            if (exitState % 2 == 0) {
                val trap = 5 / 0
            }
        }

        // Decodes a string from the char table through reflectively resolved helpers;
        // any failure is rethrown as its cause when one is present.
        @JvmStatic
        private fun decodeString(
                startIndex: Int,
                length: Int,
                offset: Char
        ): String {
            val unused = 2 % 2
            val holder = IndexHolder()
            // Holds one mixed Long per output character and is filled in order of holder.index.
            val byteBuffer = LongArray(length)
            holder.index = 0
            val entryState = counterC + 75
            counterD = entryState % 128
            val entryParity = entryState % 2

            // Nothing in this loop writes holder.index directly. It ends only because the third
            // reflective call, which gets holder twice, moves the index forward.
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars!![startIndex + holder.index]
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A method is looked up only on a cache miss. Later iterations and later calls
                    // reuse the cached Method under the same integer key.
                    var method = ReflectionSupport.methodCache.get(-1345157123)
                    if (method == null) {
                        // TextUtils.indexOf("", "") returns 0, so classIndex is 54.
                        val classIndex = 54 - TextUtils.indexOf("", "")
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionSupport.resolveClass(classIndex,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1046,
                                Color.red(0).toChar()) as Class<*>
                        val first = 1.toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), second.toInt(), name)
                        // The first lookup is a static method that takes one int, and it is
                        // invoked with the char's code.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by its target in
                    // InvocationTargetException. Rethrowing the cause lets the caller see the
                    // target's own exception rather than the wrapper.
                    throw e.cause ?: e
                }
                val indexValue = holder.index.toLong()
                val seedValue = seed
                // The char value, its position, the seed and the offset code are combined into one
                // Long by a four-argument static method.
                val mixedValue: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = offset.code
                    args[2] = seedValue
                    args[1] = indexValue
                    args[0] = charValue
                    var method = ReflectionSupport.methodCache.get(755399885)
                    if (method == null) {
                        val classIndex = ImageFormat.getBitsPerPixel(0) + 5
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionSupport.resolveClass(classIndex,
                                1621 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), second.toInt(), name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                byteBuffer[position] = mixedValue
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        // This key is shared with the second loop, so whichever loop runs first
                        // fills the cache entry and the other reuses it.
                        val owner = ReflectionSupport.resolveClass(View.combineMeasuredStates(0, 0) + 17,
                                934 - ExpandableListView.getPackedPositionChild(0L),
                                View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                        val first = (byteMask and 3).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), second.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decodedChars = CharArray(length)
            // The index is reset so the second pass walks byteBuffer from the start, again moved
            // forward by the reflective call.
            holder.index = 0
            val decodeState = counterC + 93
            counterD = decodeState % 128
            if (decodeState % 2 == 0) {
                val filler = 4 % 5
            }
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed Long.
                decodedChars[holder.index] = byteBuffer[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        // TextUtils.getOffsetAfter("", 0) returns 0 here, so this resolves the
                        // owner with classIndex 17. That is the same value the first loop gets
                        // from combineMeasuredStates(0, 0) + 17.
                        val classIndex = 17 - TextUtils.getOffsetAfter("", 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionSupport.resolveClass(classIndex,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 934,
                                View.MeasureSpec.getMode(0).toChar()) as Class<*>
                        val first = (byteMask and 3).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toInt(), second.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val loopState = counterC + 87
                counterD = loopState % 128
                if (loopState % 2 == 0) {
                    val filler = 5 / 5
                }
            }
            return String(decodedChars)
        }

        // Builds a member name from the encoded byte table; the result is stored in output[0].
        @JvmStatic
        private fun decodeBytes(
                typeCode: Short,
                maskValue: Int,
                keyLength: Int,
                output: Array<Any?>
        ) {
            // keyLength picks the starting index into the byte table, and maskValue sets the
            // output size. For example, a maskValue of 0 yields a one-byte result.
            var dataIndex = keyLength * 4 + 4
            val size = 1 - maskValue * 4
            val data: ByteArray? = encodedData
            // The first output byte is 68 minus typeCode. Each later byte is the previous value
            // plus the next table byte, truncated to 8 bits.
            var current = 68 - typeCode
            val result = ByteArray(size)
            var position: Int
            if (data == null) {
                val previous = dataIndex
                dataIndex++
                current = size + previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                // The loop stops right after writing the last byte, so the byte table is only read
                // when at least two bytes are produced.
                if (next == size) {
                    // This String constructor takes a high byte of 0, so each char is the unsigned
                    // value of its byte, in the range 0 to 255.
                    output[0] = java.lang.String(result, 0)
                    return
                }
                val step = data!![dataIndex]
                dataIndex++
                current += step
                position = next
            }
        }
    }

    /**
     * Rewrites counterA before logDecoded runs and counterB after it, so it shares state with
     * logDecoded's own counter updates.
     */
    override fun invoke(obj: LogElement): Unit {
        val unused = 2 % 2
        val entryState = counterB + 83
        counterA = entryState % 128
        val entryParity = entryState % 2
        logDecoded(element = obj)
        val exitState = counterA + 109
        counterB = exitState % 128
        if (exitState % 2 == 0) {
            val trap = 27 / 0
        }
        return Unit
    }
}
