/*
 * Rebuilds two text lines from packed key fields and encoded arrays and writes them to a
 * LogElement. invoke calls writeLog, which derives each decode argument from platform calls folded
 * into signs and offsets and runs decode twice. decode asks helpers found by reflection for the
 * string length and the first character, then walks the encoded bytes or shorts backwards, adding
 * each masked delta to the previous character. The helpers are located through ReflectionCache,
 * with names built by decodeName, and cached under integer ids so each lookup runs once.
 * branchIndex, branchSeed, invokeCounter and invokeParity are object-wide counters kept modulo 128
 * and stepped on each call.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import kotlin.Unit
import support.DecodeState
import support.LambdaBase as FunctionBase
import support.ReflectionCache

internal object LogLambdaDecoder : FunctionBase(1), Function1<LogElement, Any> {
    /**
     * Every XOR against this key is followed by toInt, so only its low 32 bits matter, and only
     * the low 8 or 16 bits when the result is cut to a byte or short.
     */
    private const val XOR_KEY = 0x38ded71b10092fc0L

    private var seedKey: Int = 0
    private var encodedBytes: ByteArray? = null
    /**
     * Passed raw to the length helper; once XORed with XOR_KEY, it is added to a length read from
     * the encoded arrays.
     */
    private var lengthKey: Int = 0
    private var encodedShorts: ShortArray? = null
    /**
     * Passed raw to the position helper; once XORed with XOR_KEY, it shifts both the short read
     * index and the starting position.
     */
    private var offsetKey: Int = 0
    /**
     * Holds the deltas that decodeName subtracts; it is read only when a name needs more than one
     * byte.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameOffset: Int = 160
    /**
     * branchIndex and branchSeed update each other in turn, and each update adds a constant and
     * keeps the result in 0..127.
     */
    private var branchIndex: Int = 0
    private var branchSeed: Int = 1
    private var invokeCounter: Int = 0
    private var invokeParity: Int = 1

    /**
     * initKeys must run first so the key fields are set before any decode. Starting from
     * invokeParity 1, invokeCounter becomes 52.
     */
    init {
        initKeys()
        val next = invokeParity + 51
        invokeCounter = next % 128
        if (next % 2 != 0) {
            val failure = 3 / 0
        }
    }

    /**
     * Writes the decoded string into out[0]. key and mask shape every character step, seed goes to
     * the first-character helper, lengthIndex goes to the length helper, and start fixes where
     * reading begins.
     */
    private fun decode(key: Short, lengthIndex: Int, seed: Int, mask: Byte, start: Int, out: Array<Any?>) {
        val state = DecodeState()
        val builder = StringBuilder()
        val currentLengthKey = lengthKey
        var length: Int
        try {
            // The length helper is looked up only when the cache has no entry for this id, and it
            // is then stored so later calls reuse it.
            var method = ReflectionCache.methods[-1932739849]
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val cls = ReflectionCache.loadClass(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                    1636 - TextUtils.indexOf("", "", 0),
                    ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 30707).toChar()
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(0, -1, 2, nameOut)
                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-1932739849] = method
            }
            // This is a static call, since the receiver is null, with two int arguments; its Int
            // result is the string length, or -1.
            length = (method as Method).invoke(null, lengthIndex, currentLengthKey) as Int
        } catch (e: Throwable) {
            // Reflection wraps helper failures in InvocationTargetException, so the cause is
            // rethrown to surface the helper's own exception.
            throw e.cause ?: e
        }
        val lengthAdjust: Int
        // A result of -1 means the length must instead be read from the encoded data. lengthAdjust
        // 1 also moves the start position one further.
        if (length == -1) {
            val next = branchSeed + 79
            branchIndex = next % 128
            lengthAdjust = 1
        } else {
            lengthAdjust = 0
        }
        if (lengthAdjust != 0) {
            // Runs every byte through a reflective one-int helper into a new array. Only whether
            // the result is null matters below, because the reads that follow use encodedBytes
            // directly.
            var bytes = encodedBytes
            if (bytes != null) {
                val size = bytes.size
                val converted = ByteArray(size)
                for (index in 0 until size) {
                    val value = bytes[index]
                    val result: Byte
                    try {
                        var method = ReflectionCache.methods[-553899606]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                -16777196 - Color.rgb(0, 0, 0),
                                View.getDefaultSize(0, 0) + 1303,
                                (View.resolveSize(0, 0) + 50760).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, -1, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-553899606] = method
                        }
                        result = (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = result
                }
                bytes = converted
            }
            if (bytes != null) {
                val next = branchIndex + 55
                branchSeed = next % 128
                val source = encodedBytes
                val offset = offsetKey
                val position: Int
                try {
                    var method = ReflectionCache.methods[-1932739849]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            5 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                            TextUtils.indexOf("", '0', 0, 0) + 1637,
                            (30755 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, -1, 2, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1932739849] = method
                    }
                    // The position helper maps start and the raw offsetKey to the index of the
                    // stored length byte.
                    position = (method as Method).invoke(null, start, offset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The length is the stored byte XOR key, cut to a byte, plus the unkeyed
                // lengthKey, cut again. For example, 5 plus 3 gives 8, while sums above 127 wrap
                // negative and skip decoding.
                length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
                        + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // Without a byte array, the length comes from encodedShorts at start plus the
                // unkeyed offset, and it wraps at 16 bits instead of 8.
                length = ((encodedShorts!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                        + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length leaves builder empty, so out[0] receives an empty string.
        if (length > 0) {
            // Reading runs backwards, so the position starts at start + length - 2, plus the
            // unkeyed offset, plus one when the length came from the arrays.
            state.position = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + lengthAdjust
            val currentSeedKey = seedKey
            val result: Any?
            try {
                var method = ReflectionCache.methods[1461278001]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getTapTimeout() shr 16) + 4,
                        989 - View.resolveSizeAndState(0, 0, 0),
                        View.resolveSize(0, 0).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 1, nameOut)
                    method = cls.getMethod(
                        nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                    ReflectionCache.methods[1461278001] = method
                }
                // The helper receives the shared state, seed, seedKey and builder; after it
                // returns, state.current holds the character appended first.
                result = (method as Method).invoke(null, state, seed, currentSeedKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            // Each later character is a delta from the previous one, so previous must hold the
            // first character before the loop starts.
            state.previous = state.current
            // This keyed copy is only tested for null; the loop reads encodedBytes again and XORs
            // each element itself.
            var bytes = encodedBytes
            if (bytes != null) {
                val size = bytes.size
                val converted = ByteArray(size)
                for (index in 0 until size) {
                    converted[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = converted
            }
            val useBytes: Int
            // The byte source is chosen only when bytes exist and the stepped counter is even;
            // otherwise the loop reads shorts.
            if (bytes != null) {
                val next = branchSeed + 43
                branchIndex = next % 128
                if (next % 2 == 0) {
                    useBytes = 1
                } else {
                    useBytes = 0
                }
            } else {
                useBytes = 0
            }
            // count starts at 1 because the first character is already written, so the loop adds
            // length - 1 more.
            state.count = 1
            val next = branchIndex + 11
            branchSeed = next % 128
            while (state.count < length) {
                val step = branchSeed + 107
                var stepIndex = step % 128
                branchIndex = stepIndex
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (useBytes != 1) {
                    // Reads one short, then moves position back by one.
                    val encoded = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                    // The character is previous + ((encoded + key) as short XOR mask). For
                    // example, previous 65, encoded 3, key 0 and mask -25 give 3 xor -25 = -28, so
                    // the result is 37.
                    state.current = (state.previous.code + ((encoded + key).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    stepIndex += 63
                    branchSeed = stepIndex % 128
                    // This is the same step in 8 bits: encoded + key wraps to a signed byte before
                    // the XOR.
                    val encoded = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous.code + ((encoded + key).toByte().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // out[0] is always set, even when nothing was decoded.
        out[0] = builder.toString()
    }

    /**
     * Sets the packed key values, which decode reads, so this must run before any decode.
     */
    private fun initKeys() {
        offsetKey = 1385069314
        lengthKey = 269037445
        encodedBytes = byteArrayOf()
        seedKey = -1027661887
    }

    /**
     * Steps the counters, delegates to writeLog to emit both lines, and returns Unit.
     */
    override fun invoke(element: LogElement): Any {
        val next = invokeCounter + 25
        invokeParity = next % 128
        val parity = next % 2
        writeLog(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        val result = Unit
        val after = invokeCounter + 29
        invokeParity = after % 128
        return result
    }

    /**
     * Decodes two strings in a fixed order and logs each one on the element, interned.
     */
    private fun writeLog(element: LogElement) {
        val next = invokeParity + 3
        invokeCounter = next % 128
        // getDefaultSize with an unspecified spec returns the given size, so key is 0.
        val key = View.getDefaultSize(0, 0).toShort()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Any non-negative thread time gives a sign term of 1, so lengthIndex is -70.
        val lengthIndex = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 71
        val threadTime2 = SystemClock.currentThreadTimeMillis()
        // A non-negative thread time likewise gives seed 759812192.
        val seed = (if (threadTime2 < -1L) -1 else if (threadTime2 == -1L) 0 else 1) + 759812191
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A positive elapsedRealtime gives mask -25.
        val mask = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 26).toByte()
        // The shift drops the low 16 bits, so any fading-edge length under 65536 leaves start at
        // -1116165314.
        val start = (ViewConfiguration.getFadingEdgeLength() shr 16) - 1116165314
        val out = arrayOfNulls<Any>(1)
        decode(key, lengthIndex, seed, mask, start, out)
        element.log((out[0] as String).intern())
        val key2 = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort()
        val pointLength = PointF.length(0.0F, 0.0F)
        // PointF.length(0, 0) is 0, so lengthIndex2 is also -70.
        val lengthIndex2 = (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) - 70
        // Key-repeat timeouts under 65536 shift to 0, which leaves seed2 at 759812194.
        val seed2 = 759812194 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val mask2 = (ExpandableListView.getPackedPositionChild(0L) + 93).toByte()
        val start2 = KeyEvent.getModifierMetaStateMask().toByte() - 1116165302
        val out2 = arrayOfNulls<Any>(1)
        decode(key2, lengthIndex2, seed2, mask2, start2, out2)
        element.log((out2[0] as String).intern())
        val after = invokeCounter + 29
        invokeParity = after % 128
    }

    // Builds a reflective member name from nameBytes
    private fun decodeName(count: Short, start: Int, seed: Byte, out: Array<Any?>) {
        // Every shown call passes count 0, so size is 1 and the result is a single byte returned
        // before nameBytes is read.
        val size = count * 2 + 1
        // The first byte is 106 minus seed, and each later byte subtracts the next delta taken
        // from nameBytes.
        var value = 106 - seed
        val source = nameBytes
        var position = start + 4
        val result = ByteArray(size)
        var index: Int
        // A null source only changes the first value, to the shifted start minus size.
        if (source == null) {
            index = 0
            value = position + -size
        } else {
            index = 0
        }
        while (true) {
            position++
            val nextIndex = index + 1
            result[index] = value.toByte()
            if (nextIndex == size) {
                // The hibyte constructor with 0 turns each byte, read unsigned, into one char.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Deltas are read from start + 5 onward, because position is advanced before each
            // read.
            val delta = source!![position]
            index = nextIndex
            value += -delta
        }
    }
}
