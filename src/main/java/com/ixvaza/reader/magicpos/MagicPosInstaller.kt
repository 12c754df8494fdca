/*
 * Installs MagicPos card readers into a ReadersService builder, pairing the injected reader
 * factory with a Bluetooth scanner service that is built from a device filter prefix. The
 * constructor creates one log context. Each install call logs an entry whose child entry records
 * the builder, and then registers the reader. Every label, message and prefix string is rebuilt at
 * runtime by decodeString, which calls static helpers found through RuntimeClasses reflection and
 * caches each Method in RuntimeClasses.methodCache under a fixed key. The nested LogReadersBuilder
 * carries its own copy of the decoder, with its own salts and name table but the same cache keys.
 */
package com.ixvaza.reader.magicpos

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerServiceFactory
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefix
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefixFactory
import com.ixvaza.reader.service.ReadersService
import java.lang.reflect.Method
import support.DecodeState
import support.RuntimeClasses

/**
 * Each factory is used at a different point: logContextFactory only in init, readerFactory and the
 * two Bluetooth factories on every install call.
 */
class MagicPosInstaller(
        private val readerFactory: MagicPosHardwareReaderFactory,
        private val scannerFactory: BluetoothScannerServiceFactory,
        private val filterPrefixFactory: BluetoothDeviceFilterPrefixFactory,
        private val logContextFactory: LogContextFactory,
) : ReaderInstaller {

    /**
     * Assigned exactly once, in init, before any other member can run; install logs through it and
     * getLogContext hands out this same instance.
     */
    private val logContext: LogContext

    init {
        // Only the sign of uptime (-1, 0 or 1) reaches the decoder; a positive uptime gives 1, so
        // the first argument becomes -88 - 1 = -89.
        val uptimeMillis = SystemClock.uptimeMillis()
        // Only the sign of this packed position is used, added to the seed constant.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Each argument is a fixed constant adjusted by a platform call that is reduced to a sign
        // or shifted right; intern() returns the canonical instance of the decoded text.
        val name = decodeString(
                (-88 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 21,
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 50640464,
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 1755185572).intern()
        // PointF.length(0, 0) is the hypotenuse of two zeros, so it is 0.0; the sign term is then
        // 0 and the first argument is exactly 28.
        val pointLength = PointF.length(0.0f, 0.0f)
        val message = decodeString(
                (28 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toShort(),
                -21 - Color.red(0),
                50640431 - (KeyEvent.getMaxKeyCode() shr 16),
                View.resolveSizeAndState(0, 0, 0).toByte(),
                1755185589 - KeyEvent.normalizeMetaState(0)).intern()
        // The name and message are decoded before this call, so an exception from the decoder
        // propagates out of the constructor and no installer is created.
        logContext = logContextFactory.getLogContext(name, LogLevel.Info, message)
    }

    override fun install(builder: ReadersService.Builder) {
        // Logging comes first: if decoding or logging throws, the exception propagates and
        // addReader below is never reached.
        logContext.log(decodeString((85 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
                -21 - Color.red(0),
                50640459 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                ExpandableListView.getPackedPositionType(0L) + 1755185641).intern())
                .withChild(LogReadersBuilder(builder))
        // Each install call builds a fresh filter prefix and scanner service; nothing is shared
        // between calls.
        builder.addReader(readerFactory, createScanner())
    }

    fun getLogContext(): LogContext {
        // Always the context from init; callers all share one instance.
        return logContext
    }

    private fun createScanner(): ReaderScannerService {
        // The scanner is always built around the decoded filter prefix from createFilterPrefix.
        return scannerFactory.createBluetoothScannerService(createFilterPrefix())
    }

    private fun createFilterPrefix(): BluetoothDeviceFilterPrefix {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The prefix string is decoded again on each call rather than stored; intern() makes
        // repeated calls return the same String instance.
        return filterPrefixFactory.createBluetoothDeviceFilterPrefix(decodeString(
                (Gravity.getAbsoluteGravity(0, 0) - 79).toShort(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 22,
                50640470 + TextUtils.lastIndexOf("", '0'),
                Color.argb(0, 0, 0, 0).toByte(),
                1755185639 - (android.os.Process.myTid() shr 22)).intern())
    }

    // Logs the readers builder as a child entry of the install log.
    private class LogReadersBuilder(private val builder: ReadersService.Builder) : (LogElement) -> Unit {

        /**
         * Lets instances be passed where a (LogElement) -> Unit is expected, as withChild does in
         * install.
         */
        override fun invoke(element: LogElement) {
            logBuilder(element)
        }

        private fun logBuilder(element: LogElement) {
            val minVolume = AudioTrack.getMinVolume()
            // Logs a decoded label with the builder object itself as the value; only the sign of
            // the minimum audio volume reaches the last argument.
            element.log(decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    -23 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 2060040608,
                    View.resolveSizeAndState(0, 0, 0).toByte(),
                    184478623 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern(),
                    builder)
        }

        /**
         * Holds a second, independent copy of the decoder state. XOR_MASK matches the outer
         * companion, but the salts and tables differ, so identical arguments decode differently
         * here than in the outer class.
         */
        companion object {
            private const val XOR_MASK = 0x38ded71b10092fc0L
            private val methodNameTable = byteArrayOf()
            private val indexSalt = -452445279
            private val lengthSalt = 269037525
            private val byteTable: ByteArray? = byteArrayOf()
            private val builderSalt = -1791006366
            private val shortTable: ShortArray? = null

            // Decodes an obfuscated string; length and first character come from reflectively resolved helpers.
            private fun decodeString(shift: Short, lengthArg: Int, seed: Int, mask: Byte, offset: Int): String {
                // DecodeState carries index, count, current and previous characters between this
                // method and the reflected helper that produces the first character.
                val state = DecodeState()
                val output = StringBuilder()
                var length = try {
                    // The resolved Method is cached under this key, so the class lookup and
                    // getMethod run only once per process; the outer companion uses the same key,
                    // so whichever decoder runs first fills the cache for both.
                    var method = RuntimeClasses.methodCache[-1932739849]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = RuntimeClasses.resolveClass(4 - KeyEvent.getDeadChar(0, 0),
                                1636 - Gravity.getAbsoluteGravity(0, 0),
                                (30707 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar())
                                as Class<*>
                        method = type.getMethod(decodeMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache[-1932739849] = method
                    }
                    (method as Method).invoke(null, lengthArg, lengthSalt) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception, and the original
                    // throwable is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                // A result of -1 means the length must be read from a table instead; any other
                // value is used directly as the length.
                val lengthFromTable = if (length == -1) 1 else 0
                if (lengthFromTable == 1) {
                    // Each byte passes through a reflected int-to-byte helper into a new array;
                    // only the local copy changes, byteTable itself is left as is.
                    var bytes = byteTable
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (i in 0 until size) {
                            val value = bytes[i]
                            val mapped = try {
                                var method = RuntimeClasses.methodCache[-553899606]
                                if (method == null) {
                                    val type = RuntimeClasses.resolveClass(TextUtils.indexOf("", "", 0) + 20,
                                            1303 - TextUtils.indexOf("", "", 0, 0),
                                            (TextUtils.indexOf("", '0', 0) + 50761).toChar()) as Class<*>
                                    method = type.getMethod(decodeMethodName(0, 0, 2), Int::class.javaPrimitiveType)
                                    RuntimeClasses.methodCache[-553899606] = method
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = mapped
                        }
                        bytes = decoded
                    }
                    // A non-null byte table selects the byte path; otherwise the length comes from
                    // shortTable.
                    if (bytes != null) {
                        val table = byteTable
                        val index = try {
                            var method = RuntimeClasses.methodCache[-1932739849]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = RuntimeClasses.resolveClass(
                                        4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        1637 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        (30707 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()) as Class<*>
                                method = type.getMethod(decodeMethodName(0, 0, 0),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache[-1932739849] = method
                            }
                            (method as Method).invoke(null, offset, indexSalt) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The entry and lengthSalt are each XORed with XOR_MASK and cut to 32
                        // bits, then summed and truncated to a byte, so the length is between -128
                        // and 127.
                        length = ((table!![index].toLong() xor XOR_MASK).toInt().toByte()
                                + (lengthSalt.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    } else {
                        // The short path skips the helper: the index is offset plus the low 32
                        // bits of indexSalt XOR XOR_MASK, and the sum is truncated to a short.
                        length = ((shortTable!![offset + (indexSalt.toLong() xor XOR_MASK).toInt()].toLong()
                                xor XOR_MASK).toInt().toShort()
                                + (lengthSalt.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less returns an empty string without calling the character
                // helper.
                if (length > 0) {
                    // Characters are read backwards from the end of the range; when the length
                    // came from a table, the start moves one slot further up.
                    val start = offset + length - 2 + (indexSalt.toLong() xor XOR_MASK).toInt()
                    val extra = if (lengthFromTable != 0) 1 else 0
                    state.index = start + extra
                    val result = try {
                        var method = RuntimeClasses.methodCache[1461278001]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = RuntimeClasses.resolveClass(3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    990 - (if (globalActionKeyTimeout < 0L) -1
                                            else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    Gravity.getAbsoluteGravity(0, 0).toChar()) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 1), Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                            RuntimeClasses.methodCache[1461278001] = method
                        }
                        (method as Method).invoke(null, state, seed, builderSalt, output)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.current)
                    // Every later character is a delta from the previous one, so previous must be
                    // set before the loop begins.
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (i in 0 until size) {
                            // The loop below reads byteTable directly and XORs each entry itself;
                            // this copy only determines whether the byte path is taken.
                            decoded[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes = if (bytes != null) 1 else 0
                    // Counting starts at 1 because the first character has already been appended.
                    state.count = 1
                    while (state.count < length) {
                        if (useBytes != 0) {
                            // The index is decremented after each read, so the table is consumed
                            // from high positions to low.
                            val value = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                            // Next character = previous + ((entry + shift) truncated to a byte,
                            // XOR mask); for example previous 65, entry 3, shift 0 and mask 1 give
                            // 65 + (3 xor 1) = 67.
                            state.current = (state.previous.code
                                    + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                            state.current = (state.previous.code
                                    + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        output.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return output.toString()
            }

            // Builds a reflective method name from the method name table.
            private fun decodeMethodName(start: Byte, count: Short, base: Short): String {
                // Every output byte is derived from this running value: the first is base + 104,
                // and each later one subtracts the next table step.
                var value = base + 104
                val table: ByteArray? = methodNameTable
                var position = 4 - start * 3
                // With count 0 the output is one byte long, which is how every call in this class
                // uses it.
                val length = 1 - count * 3
                val output = ByteArray(length)
                var step: Int
                var index: Int
                if (table == null) {
                    // Without a table, the first step is the length itself and writing starts at
                    // index 0.
                    step = length
                    index = 0
                } else {
                    index = 1
                    output[0] = value.toByte()
                    // When the requested length is 1, the name is just the starting byte and the
                    // table is never read.
                    if (index == length) {
                        return String(output, Charsets.ISO_8859_1)
                    }
                    step = table[position].toInt()
                }
                // Each pass subtracts the current step, writes one byte and stops once index
                // reaches length; otherwise it reads the next step from the table.
                while (true) {
                    value += -step
                    position++
                    val current = index
                    index = current + 1
                    output[current] = value.toByte()
                    if (index == length) {
                        break
                    }
                    step = table!![position].toInt()
                }
                // ISO-8859-1 maps every byte value to one character, so the output has exactly as
                // many characters as bytes.
                return String(output, Charsets.ISO_8859_1)
            }
        }
    }

    companion object {
        private const val XOR_MASK = 0x38ded71b10092fc0L
        private val methodNameTable = byteArrayOf()
        /**
         * Source of the name-table arguments: 7 - 5 gives start 2 for the length helper, and 7
         * ushr 2 gives start 1 for the character helper.
         */
        private val methodNameSeed = 7
        private val indexSalt = -2023173732
        private val lengthSalt = 269037524
        private val byteTable: ByteArray? = byteArrayOf()
        private val builderSalt = -319658434
        private val shortTable: ShortArray? = null

        // Decodes an obfuscated string; length and first character come from reflectively resolved helpers.
        private fun decodeString(shift: Short, lengthArg: Int, seed: Int, mask: Byte, offset: Int): String {
            val state = DecodeState()
            val output = StringBuilder()
            var length = try {
                var method = RuntimeClasses.methodCache[-1932739849]
                if (method == null) {
                    val type = RuntimeClasses.resolveClass(KeyEvent.normalizeMetaState(0) + 4,
                            1636 - Color.argb(0, 0, 0, 0),
                            (30707 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()) as Class<*>
                    // With methodNameSeed 7, nameStart is 2 and nameOffset is -1, so
                    // decodeMethodName is called with count 0.
                    val nameStart = (methodNameSeed - 5).toByte()
                    val nameOffset = (nameStart - 3).toByte()
                    method = type.getMethod(decodeMethodName(nameStart.toInt(), nameOffset, (nameOffset + 1).toByte()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RuntimeClasses.methodCache[-1932739849] = method
                }
                (method as Method).invoke(null, lengthArg, lengthSalt) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // lengthFromTable ends up 1 exactly when the helper returned -1, and 0 otherwise.
            val lengthResolved = if (length == -1) 0 else 1
            val lengthFromTable = lengthResolved xor 1
            if (lengthFromTable != 0) {
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val value = bytes[i]
                        val mapped = try {
                            var method = RuntimeClasses.methodCache[-553899606]
                            if (method == null) {
                                val keyRepeat = 20 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = RuntimeClasses.resolveClass(keyRepeat,
                                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1302,
                                        (KeyEvent.normalizeMetaState(0) + 50760).toChar()) as Class<*>
                                // Here nameStart is 0 and nameOffset is -1, so the name starts one
                                // step higher than the two-int helper's name.
                                val nameStart: Byte = 0
                                val nameOffset = (nameStart - 1).toByte()
                                method = type.getMethod(
                                        decodeMethodName(nameStart.toInt(), nameOffset, (nameOffset + 1).toByte()),
                                        Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache[-553899606] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = mapped
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    val index = try {
                        var method = RuntimeClasses.methodCache[-1932739849]
                        if (method == null) {
                            val classIndex = 4 - TextUtils.indexOf("", "", 0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            val type = RuntimeClasses.resolveClass(classIndex,
                                    1637 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30707).toChar())
                                    as Class<*>
                            val nameStart = (methodNameSeed - 5).toByte()
                            val nameOffset = (nameStart - 3).toByte()
                            method = type.getMethod(
                                    decodeMethodName(nameStart.toInt(), nameOffset, (nameOffset + 1).toByte()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache[-1932739849] = method
                        }
                        (method as Method).invoke(null, offset, indexSalt) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![index].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthSalt.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexSalt.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort()
                            + (lengthSalt.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Same start index as the nested decoder, with the table flag folded in so that a
                // table-read length moves the start up by one.
                state.index = offset + length - 2 + (indexSalt.toLong() xor XOR_MASK).toInt() + lengthFromTable
                val result = try {
                    var method = RuntimeClasses.methodCache[1461278001]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
                        val classOffset = TextUtils.getTrimmedLength("") + 989
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // The character argument is the sign of thread time compared against -1,
                        // minus 1.
                        val type = RuntimeClasses.resolveClass(classIndex, classOffset,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar())
                                as Class<*>
                        // 7 ushr 2 is 1, and its negation gives nameOffset -1, so count is again
                        // 0.
                        val nameStart = (methodNameSeed ushr 2).toByte()
                        val nameOffset = (-nameStart).toByte()
                        method = type.getMethod(
                                decodeMethodName(nameStart.toInt(), nameOffset, (nameOffset + 1).toByte()),
                                Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Any::class.java)
                        RuntimeClasses.methodCache[1461278001] = method
                    }
                    (method as Method).invoke(null, state, seed, builderSalt, output)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code
                                + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    output.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return output.toString()
        }

        // Builds a reflective method name from the method name table.
        private fun decodeMethodName(start: Int, offset: Byte, count: Byte): String {
            val table: ByteArray? = methodNameTable
            // Count 0 gives lengthFactor 0, a one-byte output and last index 0, so the loop
            // returns after its first write.
            val lengthFactor = count * 4
            var position = offset + 4
            // The first byte is 106 - start: 104 for start 2, 106 for start 0 and 105 for start 1.
            var value = 106 - start
            val output = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index: Int
            if (table == null) {
                // Without a table, the first value comes from the last index and the position
                // instead of from start.
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                output[index] = value.toByte()
                val next = index + 1
                // The index is checked before the table is read, so a one-byte name never touches
                // the table.
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                // Later bytes subtract successive table entries, starting at position offset + 5.
                value += -table!![position]
                index = next
            }
        }
    }

}
