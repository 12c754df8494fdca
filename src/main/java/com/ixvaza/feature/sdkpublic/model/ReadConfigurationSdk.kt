/*
 * Holds a card-reading configuration made of a timeout in milliseconds, a set of read modes and an
 * insertion status, and renders it as text. toString appends each field after a label built by
 * decode. decode calls static helper methods that it finds by reflection through ClassResolver and
 * caches by integer key in ClassResolver.methodCache. It then reads characters backward from the
 * companion's byte or short table. The tables and keys in the companion are shared by every decode
 * call, and each label depends on arguments that platform calls return at the moment toString
 * runs.
 */
package com.ixvaza.feature.sdkpublic.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import support.CharDecodeState
import support.ClassResolver
import java.lang.reflect.Method

/**
 * Being a data class, equals, hashCode and copy come from the three constructor properties, while
 * toString is replaced below.
 */
data class ReadConfigurationSdk(
    val timeoutInMills: Long,
    val readModes: Set<CardReadMode>,
    val cardInsertionStatus: CardInsertionStatus
) {

    /**
     * Output order is fixed: a leading label, the timeout, a label, the read modes, a label, the
     * insertion status and a closing label. Each label is produced at call time by decode, so any
     * change to decode's arguments changes the text.
     */
    override fun toString(): String {
        val timeoutInMills = this.timeoutInMills
        val readModes = this.readModes
        val cardInsertionStatus = this.cardInsertionStatus
        val builder = StringBuilder()
        // Each argument is computed from platform calls rather than written as a literal; for
        // example, View.resolveSize(0, 0) is 0 for an unspecified measure spec, so the length seed
        // here is -104.
        val prefix = decode(
            (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
            View.resolveSize(0, 0) - 104,
            (KeyEvent.getMaxKeyCode() shr 16) - 1431352582,
            View.resolveSizeAndState(0, 0, 0).toByte(),
            1777206112 + View.resolveSize(0, 0)
        )
        // intern returns the pooled instance of an equal string, so the appended text is the same
        // as prefix itself.
        val withTimeout = builder.append(prefix.intern()).append(timeoutInMills)
        val readModesLabel = decode(
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
            View.resolveSizeAndState(0, 0, 0) - 104,
            -1431352620 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (1 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
            1777206148 + Color.argb(0, 0, 0, 0)
        )
        val withReadModes = withTimeout.append(readModesLabel.intern()).append(readModes)
        // The sign of this fraction is mapped to -1, 0 or 1 and passed as decode's shift.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val statusLabel = decode(
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
            View.MeasureSpec.makeMeasureSpec(0, 0) - 104,
            -1431352620 - TextUtils.getCapsMode("", 0, 0),
            Gravity.getAbsoluteGravity(0, 0).toByte(),
            SystemClock.uptimeMillis().compareTo(0L) + 1777206159
        )
        val withStatus = withReadModes.append(statusLabel.intern()).append(cardInsertionStatus)
        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
        // Long.compareTo yields -1, 0 or 1, so when the elapsed time is positive the shift becomes
        // 1 - 1 = 0.
        val suffixShift = (1 - elapsedNanos.compareTo(0L)).toShort()
        val suffixLength = (ViewConfiguration.getLongPressTimeout() shr 16) - 104
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val suffix = decode(
            suffixShift,
            suffixLength,
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1431352624,
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            (KeyEvent.getMaxKeyCode() shr 16) + 1777206182
        )
        return withStatus.append(suffix.intern()).toString()
    }

    private companion object {
        /**
         * Every use converts the XOR result with toInt and then toByte or toShort, so only the low
         * 8 or 16 bits of this key affect table values.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        /**
         * When byteTable is null, decode reads from this table instead.
         */
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 233
        private val offsetKey: Int = -2045193376
        private val lengthKey: Int = 269037479
        private var byteTable: ByteArray? = byteArrayOf()
        private val appendKey: Int = 1163500184

        /**
         * Looks up a reflective helper once, caches it and invokes it statically.
         * Failures are rethrown as their cause when there is one.
         */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                var method = ClassResolver.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ClassResolver.methodCache.put(key, method)
                }
                // The null receiver means each cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so throwing the cause surfaces the target's own
                // exception; a throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /** Rebuilds an obfuscated string from the static tables. */
        private fun decode(shift: Short, lengthSeed: Int, appendSeed: Int, mask: Byte, offset: Int): String {
            // The index, current and previous fields of state are shared between the reflective
            // append helper and the loop below, which continues from where the helper left them.
            val state = CharDecodeState()
            val builder = StringBuilder()
            // A result of -1 means the length is read from a table instead of being taken from the
            // helper.
            var length = invokeCached(-1932739849, arrayOf(lengthSeed, lengthKey)) {
                val owner = ClassResolver.resolveClass(
                    4 - (ViewConfiguration.getTouchSlop() shr 8),
                    1636 - View.getDefaultSize(0, 0),
                    ((Process.getThreadPriority(0) + 20 shr 6) + 30707).toChar()
                ) as Class<*>
                val first = 2.toByte()
                val second = (first - 2).toByte()
                owner.getMethod(
                    methodName(first, second, second.toShort()),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            } as Int
            val fromTable: Int = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val entry = table[index]
                        decoded[index] = invokeCached(-553899606, arrayOf(entry.toInt())) {
                            val slot = 20 - TextUtils.getTrimmedLength("")
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ClassResolver.resolveClass(
                                slot,
                                1303 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (50760 - TextUtils.indexOf("", "")).toChar()
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            owner.getMethod(
                                methodName(first, second, second.toShort()),
                                Int::class.javaPrimitiveType
                            )
                        } as Byte
                    }
                    table = decoded
                }
                if (table != null) {
                    // the undecoded static table is read here
                    val source = byteTable
                    val index = invokeCached(-1932739849, arrayOf(offset, offsetKey)) {
                        val slot = TextUtils.getOffsetAfter("", 0) + 4
                        val maxVolume = AudioTrack.getMaxVolume()
                        val complex = TypedValue.complexToFloat(0)
                        val owner = ClassResolver.resolveClass(
                            slot,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1635,
                            ((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 30707).toChar()
                        ) as Class<*>
                        val first = 2.toByte()
                        val second = (first - 2).toByte()
                        owner.getMethod(
                            methodName(first, second, second.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Int
                    // The table byte XOR the key, plus the XORed lengthKey, is truncated to a
                    // byte, so the length lies in -128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // This is the short-table counterpart of the line above; the result is
                    // truncated to a short before widening.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and decode returns an empty string.
            if (length > 0) {
                // Characters are read from high index to low, so the index starts at the end of a
                // segment of length entries. The first character comes from the append helper, and
                // the loop supplies the remaining length - 1.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + fromTable
                val target = invokeCached(1461278001, arrayOf(state, appendSeed, appendKey, builder)) {
                    val owner = ClassResolver.resolveClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                        KeyEvent.normalizeMetaState(0) + 989,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>
                    // 233 and 7 is 1, so first is 1 and second is 0.
                    val first = (nameSeed and 7).toByte()
                    val second = (first - 1).toByte()
                    owner.getMethod(
                        methodName(first, second, second.toShort()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // This picks byte-table or short-table reads for the whole loop, because the check
                // runs once.
                val fromBytes: Int = if (table != null) 1 else 0
                state.position = 1
                while (state.position < length) {
                    if (fromBytes != 0) {
                        // The post-decrement moves backward one entry for each character.
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous character's code plus the masked table
                        // value, so the table stores differences and an error in one entry shifts
                        // every later character.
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

        /** Builds the name of a reflective helper method from [nameBytes]. */
        private fun methodName(base: Byte, step: Byte, size: Short): String {
            val source: ByteArray? = nameBytes
            val last = size * 4
            var value = 106 - base
            // With step 0, as in every call here, reading of nameBytes would start at index 4.
            var index = 4 - step * 4
            val out = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                val start = index
                index++
                value = start + -last
            }
            while (true) {
                position++
                out[position] = value.toByte()
                // The check comes after the write, so the final byte at position last is stored
                // before returning.
                if (position == last) {
                    // each byte becomes the low half of a char, high half zero
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous byte minus the next source entry, so the bytes
                // of nameBytes act as successive differences.
                val delta = source!![index]
                index++
                value += -delta
            }
        }
    }
}
