/*
 * Writes one log line for an EMV process handler, made of a prefix string rebuilt at run time by
 * decode followed by the handler's items. invoke updates a shared flow counter and calls logItems.
 * logItems fetches the items, computes decode's five arguments from platform constants, and passes
 * the joined text to LogElement.log. decode calls helper methods reflectively through
 * cachedMethod, which keeps each resolved Method in ReflectionRegistry.methodCache under an
 * integer key so it is looked up only once, and decodeName builds those method names from
 * NAME_TABLE. The counters and tables live in the companion object, so every instance shares them.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionRegistry

/**
 * Logging callback that takes a LogElement and holds the handler whose items get logged.
 */
internal class EmvHandlerListLogLambda(
    private var handler: SmartPosHardwareReader.EmvProcessHandler,
) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // flowSeed is never reassigned in this class, so step is 22 and flowCounter becomes 22.
        val step = flowSeed + 21
        flowCounter = step % 128
        logItems(element)
        val next = flowSeed + 93
        flowCounter = next % 128
    }

    private fun logItems(element: LogElement) {
        // The items come from a static accessor on EmvProcessHandler and are appended as they are,
        // so their string form decides the tail of the log text.
        val items = SmartPosHardwareReader.EmvProcessHandler.getItems(handler)

        // PointF.length(0, 0) is 0, so the sign test yields 0 and offset is 85.
        val length = PointF.length(0.0f, 0.0f)
        val offset = (85 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toShort()
        // Any long-press timeout below 65536 ms shifts to 0, which leaves lengthSeed at -101.
        val lengthSeed = (ViewConfiguration.getLongPressTimeout() shr 16) - 101
        val builderSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 660702417
        val length1 = PointF.length(0.0f, 0.0f)
        // This uses the same zero-length sign test as offset, so mask is 47.
        val mask = (47 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toByte()
        // A touch slop below 256 shifts to 0, which leaves start at 1095640693.
        val start = 1095640693 - (ViewConfiguration.getWindowTouchSlop() shr 8)

        // log receives a single string: the interned decoded prefix with the items directly after
        // it.
        element.log(
            buildString {
                append(
                    decode(offset, lengthSeed, builderSeed, mask, start)
                        .intern(),
                )
                append(items)
            },
        )

        val last = flowSeed + 119
        flowCounter = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * XOR_KEY is combined with table entries and keys, by xor or in some branches by or, and
         * then narrowed to Int, byte or short, so only its low bits reach any result.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        private const val NAME_SEED = 94

        /**
         * The table is non-null, so decodeName takes its table branch and reads steps from it
         * starting at start + 5.
         */
        private val NAME_TABLE: ByteArray? = byteArrayOf()

        /**
         * decodeCounterA and decodeCounterB are only ever set to a value mod 128, and decode uses
         * their parity to choose branches.
         */
        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        private var flowCounter: Int = 0

        private var flowSeed: Int = 1

        private var indexKey: Int = -1363610037

        private var valueKey: Int = 269037487

        /**
         * byteTable is non-null, so decode follows its byte-table branches, and the array's size
         * bounds both copy loops.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        private var charKey: Int = -929606476

        /**
         * shortTable is read only on the paths where the byte table is null.
         */
        private var shortTable: ShortArray? = null

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                // Reflection wraps the target's exception in InvocationTargetException, so
                // rethrowing its cause gives callers the original exception.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Looks up a helper method through the shared cache, resolving and storing it on first use.
        private fun cachedMethod(
            key: Int,
            owner: () -> Any?,
            nameFirst: Byte,
            nameSecond: Byte,
            vararg parameterTypes: Class<*>,
        ): Method {
            // A cache hit skips both owner() and getMethod, so the owner lambda runs only on the
            // first use of a key. The three call sites for -1932739849 share one entry, and the
            // first of them to run decides the method.
            var method = ReflectionRegistry.methodCache.get(key)
            if (method == null) {
                val ownerClass = owner() as Class<*>
                method = ownerClass.getMethod(
                    decodeName(nameFirst.toShort(), nameSecond, (nameSecond + 1).toByte().toInt()),
                    *parameterTypes,
                )
                ReflectionRegistry.methodCache.put(key, method)
            }
            // getMethod finds public methods only, inherited ones included, and a missing method
            // surfaces as NoSuchMethodException.
            return method as Method
        }

        // Decodes an obfuscated string from the key tables.
        private fun decode(offset: Short, lengthSeed: Int, builderSeed: Int, mask: Byte, start: Int): String {
            // DecodeState carries position, index, current and previous characters across the
            // reflective helper call and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = valueKey
            // The length comes from a helper called with lengthSeed and valueKey; a result of -1
            // sends the code into the table-based derivation below.
            var length = unwrapInvocation {
                cachedMethod(
                    -1932739849,
                    {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
                        val minVolume = AudioTrack.getMinVolume()
                        ReflectionRegistry.resolveClass(
                            first,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1636,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 30707).toChar(),
                        )
                    },
                    0,
                    -1,
                    Int::class.java,
                    Int::class.java,
                ).invoke(null, lengthSeed, key) as Int
            }
            // unset is 1 when the helper returned -1, and in that case the start position is later
            // raised by one.
            val unset = if (length == -1) 1 else 0
            if (unset != 0) {
                val step = decodeCounterA + 35
                decodeCounterB = step % 128
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    // Each entry is passed through a reflective byte helper into a fresh array,
                    // and byteTable itself is left unchanged. Both branches use cache key
                    // -553899606, and only the second branch advances index.
                    while (index < size) {
                        val turn = decodeCounterB + 51
                        decodeCounterA = turn % 128
                        if (turn % 2 != 0) {
                            val raw = table[index]
                            val value = unwrapInvocation {
                                cachedMethod(
                                    -553899606,
                                    {
                                        ReflectionRegistry.resolveClass(
                                            19 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            TextUtils.indexOf("", "", 0) + 1303,
                                            (50760 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                        )
                                    },
                                    (NAME_SEED and 3).toByte(),
                                    ((NAME_SEED and 3) - 3).toByte(),
                                    Int::class.java,
                                ).invoke(null, raw.toInt()) as Byte
                            }
                            decoded[index] = value
                            continue
                        }
                        val raw = table[index]
                        val value = unwrapInvocation {
                            cachedMethod(
                                -553899606,
                                {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    ReflectionRegistry.resolveClass(
                                        21 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1303,
                                        (View.combineMeasuredStates(0, 0) + 50760).toChar(),
                                    )
                                },
                                (NAME_SEED and 3).toByte(),
                                ((NAME_SEED and 3) - 3).toByte(),
                                Int::class.java,
                            ).invoke(null, raw.toInt()) as Byte
                        }
                        decoded[index] = value
                        index++
                    }
                    table = decoded
                }
                // In this branch the length byte is read from byteTable at a position returned by
                // a helper, combined with XOR_KEY and valueKey.
                if (table != null) {
                    val turn = decodeCounterA + 101
                    decodeCounterB = turn % 128
                    val mixed: Int
                    if (turn % 2 == 0) {
                        val source = byteTable
                        val indexSeed = indexKey
                        val position = unwrapInvocation {
                            cachedMethod(
                                -1932739849,
                                {
                                    val minVolume = AudioTrack.getMinVolume()
                                    ReflectionRegistry.resolveClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                        Color.green(0) + 1636,
                                        (Drawable.resolveOpacity(0, 0) + 30707).toChar(),
                                    )
                                },
                                0,
                                -1,
                                Int::class.java,
                                Int::class.java,
                            ).invoke(null, start, indexSeed) as Int
                        }
                        mixed = (source!![position].toLong() or XOR_KEY).toInt().toByte().toInt() shr
                            (valueKey.toLong() xor XOR_KEY).toInt()
                    } else {
                        val source = byteTable
                        val indexSeed = indexKey
                        val position = unwrapInvocation {
                            cachedMethod(
                                -1932739849,
                                {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    ReflectionRegistry.resolveClass(
                                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3,
                                        TextUtils.indexOf("", "") + 1636,
                                        (30707 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    )
                                },
                                0,
                                -1,
                                Int::class.java,
                                Int::class.java,
                            ).invoke(null, start, indexSeed) as Int
                        }
                        mixed = (source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (valueKey.toLong() xor XOR_KEY).toInt()
                    }
                    // Narrowing to a byte keeps length within -128..127. For example, 200 becomes
                    // -56, which skips decoding entirely.
                    length = mixed.toByte().toInt()
                } else {
                    // The fallback reads the length from shortTable at start plus the unmasked
                    // indexKey and narrows the result to a short.
                    length = (
                        (shortTable!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (valueKey.toLong() xor XOR_KEY).toInt()
                        ).toShort().toInt()
                }
            }
            // A length of zero or below leaves builder empty, so decode returns an empty string.
            if (length > 0) {
                // position is set to the far end of the encoded run because the additive branches
                // below read backwards with position--.
                state.position = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() +
                    (if ((unset xor 1) != 1) 1 else 0)
                val seed = charKey
                // The helper receives state, builderSeed, charKey and builder, and the
                // StringBuilder it returns gets state.current appended as the first character.
                val result = unwrapInvocation {
                    cachedMethod(
                        1461278001,
                        {
                            ReflectionRegistry.resolveClass(
                                TextUtils.getOffsetAfter("", 0) + 4,
                                989 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            )
                        },
                        1,
                        -1,
                        Any::class.java,
                        Int::class.java,
                        Int::class.java,
                        Any::class.java,
                    ).invoke(null, state, builderSeed, seed, builder)
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // This copy xors each entry with XOR_KEY into a new array, and its non-null result
                // sets hasTable. The loop itself reads byteTable directly.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    val step = decodeCounterA + 15
                    decodeCounterB = step % 128
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // When no byte table exists, hasTable is 0 and the loop reads from shortTable
                // instead.
                val hasTable = if (table != null) 1 else 0
                // Indices 1 through length - 1 are produced here, because index 0 came through the
                // helper above.
                state.index = 1
                while (state.index < length) {
                    if ((hasTable xor 1) != 0) {
                        // Each character is current = previous + ((value + offset) xor mask),
                        // truncated to 16 bits by toChar. For example, previous 65 with a narrowed
                        // sum of 5 and mask 47 gives 5 xor 47 = 42, so current is 107.
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val turn = decodeCounterA + 111
                        decodeCounterB = turn % 128
                        // An even turn multiplies by the shifted value and leaves position where
                        // it is. An odd turn uses the additive form with byte narrowing and steps
                        // position down.
                        if (turn % 2 == 0) {
                            val value = (byteTable!![state.position].toLong() or XOR_KEY).toInt().toByte()
                            state.current = (
                                state.previous.code *
                                    ((value.toInt() ushr offset.toInt()).toByte().toInt() xor mask.toInt())
                                ).toChar()
                        } else {
                            val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                            state.current =
                                (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                        }
                    }
                    // Each new character is also kept as previous, so the next one is derived from
                    // it.
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            // The return value is builder, not the StringBuilder returned by the helper.
            return builder.toString()
        }

        // Decodes a helper method name from the name table.
        private fun decodeName(base: Short, start: Byte, count: Int): String {
            // The name has count * 2 + 1 bytes. The first byte is base + 104, and each later byte
            // adds the next table step to the running value.
            val last = count * 2
            var position = start + 4
            var value = base + 104
            val table = NAME_TABLE
            val out = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = last + position
                index = 0
            } else {
                index = 0
            }
            // position is advanced before the loop, so the first step is read from start + 5.
            position++
            out[index] = value.toByte()
            // The loop stops when index reaches last, so a count of 0 writes only the first byte.
            while (index != last) {
                val step = table!![position]
                index++
                value += step
                position++
                out[index] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name's length equals the
            // array size.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
