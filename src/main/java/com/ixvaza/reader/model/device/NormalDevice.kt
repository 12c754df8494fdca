/*
 * Holds one device's id, name, type and connection strength as a serializable value, and gives it
 * field-wise equality, a matching hash and a text form. toString joins five pieces of text, each
 * built by decode, with the four fields appended between them. decode gets its helper methods
 * through callCached, which resolves each Method once via loadMethod and keeps it in
 * ReflectionCache.methodCache under a fixed key. methodName supplies the method names for those
 * lookups.
 */
package com.ixvaza.reader.model.device

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The explicit equals and hashCode below take the place of the data-class versions and use the
 * same four properties.
 */
data class NormalDevice(override val id: DeviceId, override val name: String, override val type: DeviceType, override val strength: DeviceConnectionStrength) : Device,
    Serializable {
    override fun toString(): String {
        val builder = StringBuilder()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Each decode argument is computed at call time from framework queries combined with fixed
        // offsets. The result is interned, so equal outputs share one String instance.
        builder.append(
            decode(
                (-91 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 82,
                -1221028410 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (1 - signOf(scrollFriction)).toByte(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 684647881
            ).intern()
        ).append(id)
        builder.append(
            decode(
                (-116 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                Color.blue(0) - 82,
                -1221028445 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) - 684647865
            ).intern()
        ).append(name)
        builder.append(
            decode(
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 42).toShort(),
                -82 - TextUtils.indexOf("", "", 0, 0),
                -1221028443 - signOf(Process.getElapsedCpuTime()),
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                ((Process.getThreadPriority(0) + 20) shr 6) - 684647858
            ).intern()
        ).append(type)
        builder.append(
            decode(
                (Process.getGidForName("") - 120).toShort(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) - 82,
                -1221028445 - TextUtils.indexOf("", '0', 0, 0),
                (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toByte(),
                -684647851 - signOf(TypedValue.complexToFloat(0))
            ).intern()
        ).append(strength)
        return builder.append(
            decode(
                (48 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
                TextUtils.indexOf("", "", 0, 0) - 82,
                signOf(TypedValue.complexToFloat(0)) - 1221028447,
                View.MeasureSpec.getSize(0).toByte(),
                TextUtils.indexOf("", '0', 0, 0) - 684647839
            ).intern()
        ).toString()
    }

    /**
     * Uses the same fields in the same order as equals, so equal devices hash alike. For example,
     * if id hashes to 1 and the other three hash to 0, the result is ((1 * 31 + 0) * 31 + 0) * 31
     * + 0 = 29791.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + strength.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A data class is final, so this matches only NormalDevice instances. A null other fails
        // the check and yields false.
        if (other is NormalDevice) {
            val device = other
            if (this.id != device.id) {
                return false
            }
            if (this.name != device.name) {
                return false
            }
            if (this.type != device.type) {
                return false
            }
            if (this.strength != device.strength) {
                return false
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Table entries and the other keys are XORed with this before use. Converting the result
         * with toInt() keeps only the low 32 bits.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L
        private const val INDEX_KEY = 952617481
        private const val VALUE_KEY = 269037457
        private const val BUILDER_KEY = 1489913160

        /**
         * These are the keys into ReflectionCache.methodCache. The same length key serves both
         * lookups in decode, so whichever runs first decides the cached Method.
         */
        private const val LENGTH_METHOD_KEY = -1932739849
        private const val BYTE_METHOD_KEY = -553899606
        private const val BUILDER_METHOD_KEY = 1461278001

        private val nameTable = byteArrayOf()
        /**
         * A non-null byteTable selects the byte path in decode. shortTable is read only when
         * byteTable is null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * Returns -1 for NaN, because NaN fails both comparisons.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * getMethod finds only public methods and throws NoSuchMethodException if none matches.
         */
        private fun loadMethod(classSeed: Int, classOffset: Int, classKey: Char, name: String, vararg parameterTypes: Class<*>?): Method =
            (ReflectionCache.loadClass(classSeed, classOffset, classKey) as Class<*>).getMethod(name, *parameterTypes)

        // Looks the method up once, caches it and calls it statically; reflection wrappers are unwrapped.
        private fun callCached(key: Int, load: () -> Method, vararg args: Any?): Any? {
            try {
                // The load lambda runs only on the first call for a key. Its computed arguments
                // have no effect once the Method is cached.
                var method = ReflectionCache.methodCache[key]
                if (method == null) {
                    method = load()
                    ReflectionCache.methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // An exception without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Rebuilds one encoded piece of text from the cipher tables.
        private fun decode(shift: Short, lengthSeed: Int, builderSeed: Int, mask: Byte, start: Int): String {
            val state = CipherState()
            val builder = StringBuilder()
            // A result of -1 means the real length must be read from a table. fromTable records
            // this.
            var length = callCached(LENGTH_METHOD_KEY, {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                loadMethod(
                    4 - TextUtils.indexOf("", ""),
                    1637 - signOf(scrollFriction),
                    (ImageFormat.getBitsPerPixel(0) + 30708).toChar(),
                    methodName(0, 2, 0),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
            }, lengthSeed, VALUE_KEY) as Int
            // fromTable is also added to state.index below, which shifts the read position by one
            // when the length came from a table.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable == 1) {
                // Only whether bytes is null affects the branch that follows.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        decoded[position] = callCached(BYTE_METHOD_KEY, {
                            loadMethod(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20,
                                1303 - (Process.myTid() shr 22),
                                (50760 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                methodName(0, 0, 0),
                                Int::class.javaPrimitiveType
                            )
                        }, bytes[position].toInt()) as Byte
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val tableIndex = callCached(LENGTH_METHOD_KEY, {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val uptimeMillis1 = SystemClock.uptimeMillis()
                        loadMethod(
                            signOf(complexToFloat) + 4,
                            signOf(uptimeMillis) + 1635,
                            (signOf(uptimeMillis1) + 30706).toChar(),
                            methodName(0, 2, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    }, start, INDEX_KEY) as Int
                    // The table byte is XORed and added to the derived VALUE_KEY, then truncated
                    // to a byte. This keeps length within -128..127.
                    length = ((byteTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (VALUE_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // A negative value comes out of the Short truncation when the sum exceeds
                    // 32767.
                    length = ((shortTable!![start + (INDEX_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (VALUE_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building and returns an empty string.
            if (length > 0) {
                // Points state.index at the last entry of the span. The loop reads backwards with
                // index--, from the end of the span toward start.
                state.index = start + length - 2 + (INDEX_KEY.toLong() xor XOR_KEY).toInt() + fromTable
                // The looked-up method receives state and builder. The first character appended
                // next is whatever state.current holds after the call.
                val target = callCached(BUILDER_METHOD_KEY, {
                    loadMethod(
                        (KeyEvent.getMaxKeyCode() shr 16) + 4,
                        ExpandableListView.getPackedPositionType(0L) + 989,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        methodName(0, 1, 0),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                }, state, builderSeed, BUILDER_KEY, builder) as StringBuilder
                target.append(state.current)
                state.previous = state.current
                var tableCopy = byteTable
                if (tableCopy != null) {
                    val source = tableCopy
                    tableCopy = ByteArray(source.size) { (source[it].toLong() xor XOR_KEY).toInt().toByte() }
                }
                // hasBytes is true exactly when byteTable is non-null. It fixes byte or short
                // entries for the whole loop.
                val hasBytes = tableCopy != null
                state.position = 1
                // Positions 1 through length - 1 append length - 1 more characters. For example,
                // length 3 runs positions 1 and 2.
                while (state.position < length) {
                    if (hasBytes) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus the masked entry. For example,
                        // previous 65, value + shift = 2 and mask 0 give 67. A negative mask
                        // sign-extends and flips the high bits.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        // Builds the name of a looked-up method from the name table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // Every call here passes third = 0, so last is 0. The loop returns after one byte,
            // giving the single character with code 106 - second, such as 104 for second = 2,
            // without reading nameTable.
            var value = 106 - second
            val last = third * 2
            var source = 3 - first * 3
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to a char by its unsigned value 0..255, with no charset
                    // involved.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                source++
                value += nameTable[source]
            }
        }
    }
}
