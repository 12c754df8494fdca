/*
 * Registers the Selderix hardware reader with a readers-service builder. It pairs the supplied
 * reader factory with a scanner service built on the same SmartPos connection and log context
 * factory. A log context is created once per installer, with its tag and message text produced by
 * the companion's decode routine, and install logs another decoded message before adding the
 * reader. decode assembles strings from a character table by calling static methods found through
 * reflection, and invokeCached keeps each found Method in a shared cache under an integer key, so
 * the lookup runs only on a cache miss.
 */
package com.ixvaza.reader.selderix

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.service.ReadersService
import com.ixvaza.reader.selderix.hardware.SmartPosConnection
import com.ixvaza.reader.selderix.hardware.SelderixHardwareReaderFactory
import com.ixvaza.reader.selderix.scanner.SmartPosScannerService
import java.lang.reflect.Method
import kotlin.math.sign
import support.IndexHolder
import support.ReflectionCache

/**
 * Holds its constructor values only to pass them on: the reader factory goes straight to the
 * builder, while the connection and log context factory go into each new scanner service.
 */
internal class SelderixInstaller(
    private val connection: SmartPosConnection,
    private val readerFactory: SelderixHardwareReaderFactory,
    private val logContextFactory: LogContextFactory
) : ReaderInstaller {
    /**
     * Runs as a property initializer, so the two decode calls for its tag and message run once per
     * installer instance, not once per install call.
     */
    private val logContext = logContextFactory.getLogContext(
        tag = decode(intArrayOf(), true, byteArrayOf(0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1)).intern(),
        level = LogLevel.Info,
        message = decode(
            intArrayOf(), false, byteArrayOf(
                1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            )
        ).intern()
    )

    /**
     * Logs before registering, and each call passes the same reader factory with a new scanner
     * service, so calling it twice on one builder passes a second pair to addReader.
     */
    override fun install(builder: ReadersService.Builder) {
        logContext.log(decode(intArrayOf(), true, byteArrayOf(0, 0, 1, 1, 1, 1, 1)).intern())
        builder.addReader(readerFactory, scannerService())
    }

    /**
     * Builds a new SmartPosScannerService on every call, sharing this installer's connection and
     * log context factory.
     */
    private fun scannerService(): ReaderScannerService = SmartPosScannerService(
        connection = connection, logContextFactory = logContextFactory
    )

    private companion object {
        // Step table for decodeMethodName: each byte read is added to the running value to produce
        // the next character code.
        private val methodNameBytes: ByteArray? = byteArrayOf()
        // Only its low two bits are used: 117 and 3 is 1, which fixes the arguments of decode's
        // first reflective name lookup.
        private const val METHOD_NAME_SEED = 117
        // Source table for decode; when it is non-null, every entry first goes through a reflected
        // one-Int static method before decode takes its slice.
        private val encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encoded character table: slice, per-char transform, rotate, reverse, shift.
        private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
            // One holder serves as the counter for the flag, reverse and shift passes; in the flag
            // pass, only the reflected call that receives the holder moves the index forward.
            val holder = IndexHolder()
            // params holds, in order, the start offset, slice length, character shift and left
            // rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    // The result is cast to Char, so the reflected method must return a char or
                    // the cast fails.
                    decodedTable[i] = invokeCached(
                        -647888390,
                        {
                            ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionForGroup(0).sign + 4,
                                ExpandableListView.getPackedPositionChild(0L) + 1436,
                                ExpandableListView.getPackedPositionForGroup(0).sign.toChar()
                            ) as Class<*>
                        },
                        {
                            // With 117 and 3 equal to 1, this calls decodeMethodName(1, 0, 0),
                            // which yields a one-character name because length 0 gives last 0.
                            val seed = METHOD_NAME_SEED and 3
                            decodeMethodName(seed, seed - 1, seed - 1)
                        },
                        arrayOf<Class<*>>(Int::class.java),
                        table[i].code
                    ) as Char
                }
                table = decodedTable
            }
            // Copies length chars starting at offset, so offset + length must lie within the
            // table.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // With flags, each char is replaced through one of two reflected two-Int methods
            // chosen by its flag byte, and flags needs at least length entries.
            if (flags != null) {
                val result = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val index = holder.index
                    val current = chars[holder.index]
                    result[index] = if (flags[holder.index] == 1.toByte()) {
                        invokeCached(
                            -2099486902,
                            {
                                ReflectionCache.loadClass(
                                    24 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    1335 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                ) as Class<*>
                            },
                            { decodeMethodName(0, 0, 0) },
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            current.code,
                            previous.code
                        ) as Char
                    } else {
                        invokeCached(
                            -195520454,
                            {
                                ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    1473 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                ) as Class<*>
                            },
                            { decodeMethodName(3, 3 - 3, 3 - 3) },
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            current.code,
                            previous.code
                        ) as Char
                    }
                    // previous comes from the output, not the input, so each output char depends
                    // on the one produced before it.
                    previous = result[holder.index]
                    // Receives the holder twice and is the only step that advances holder.index,
                    // which ends this loop.
                    invokeCached(
                        470937585,
                        {
                            ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                                1489 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                        },
                        { decodeMethodName(2, 2 - 2, 2 - 2) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        holder,
                        holder
                    )
                }
                chars = result
            }
            // Left rotation, for example length 5 and rotation 2 turn abcde into cdeab; rotation
            // must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Runs after rotation, and swapping these two steps would give a different string.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Runs last and lowers every char code by shift, for example shift 3 turns 'd' into
            // 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index++
                }
            }
            return String(chars)
        }

        // Looks up a static method once, caches it and invokes it, rethrowing the underlying cause.
        private fun invokeCached(
            key: Int,
            owner: () -> Class<*>,
            methodName: () -> String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The owner and name lambdas run only on a miss, so each key must always stand for
                // the same class, name and parameter types.
                var method = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = owner().getMethod(methodName(), *parameterTypes)
                    ReflectionCache.methodCache.put(key, method)
                }
                // The receiver is null, so only static methods can be invoked here.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing
                // its cause surfaces the method's own exception, or e itself when it has no cause.
                throw e.cause ?: e
            }
        }

        // Builds length*3 + 1 characters: the first code is seed + 118, each later one adds the
        // next methodNameBytes entry starting at index 4 - offset*2, and every byte is read back
        // as an unsigned 0–255 char.
        private fun decodeMethodName(seed: Int, length: Int, offset: Int): String {
            val last = length * 3
            var value = seed + 118
            val bytes = methodNameBytes
            var position = 3 - offset * 2
            val result = ByteArray(last + 1)
            var i = 0
            // With no table, the start position is folded into the first value, and the loop reads
            // the table only when last is above zero.
            if (bytes == null) {
                value += position
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) break
                position++
                i++
                value += bytes!![position]
            }
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
