/*
 * Exposes device identity and state values (serial number, IMSI, IMEI, ICC ID, model,
 * manufacturer, hardware, firmware, OS, kernel and ROM versions, dock state). Each property getter
 * reads the value from the injected DeviceInfo2 service and logs it through a LogContext. The log
 * message texts are rebuilt at run time by decodeText from slices of a static char table.
 * decodeText gets its per-character helpers by reflection and caches the resolved Method objects
 * under fixed integer keys. The smaller Function1 classes at the end build log lines by appending
 * a decoded prefix to a tag or message, and they attach those lines as lower children of a
 * LogElement. Caches and counters live in companion objects, so they are shared by all instances
 * and all calls.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.RemoteException
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.selderix.services.DeviceInfo
import o.DeviceInfo2
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method
import java.nio.ByteBuffer
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda
import support.DecodeState
import support.ReflectiveLookup
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import android.graphics.drawable.Drawable
import support.LambdaBase as ArityFunction
import support.DecodeCursor

/**
 * Implements DeviceInfo on top of deviceService. Every property reads through to the service on
 * each access and nothing is cached, so each read costs one service call and writes two log
 * entries. The factory is used only once, to build logContext.
 */
class DeviceInfoAdapter constructor(private val deviceService: DeviceInfo2, logContextFactory: LogContextFactory) :
    DeviceInfo {
    /**
     * decodeText and charTable belong to the companion, whose static initializer runs when the
     * class loads, so the table is filled before this instance field is built. This pair of slices
     * covers 0 to 19 and 19 to 69, and the getters' slices continue from 69.
     */
    private val logContext: LogContext =
        logContextFactory.getLogContext(decodeText(0, 19, Char(0)), LogLevel.Info, decodeText(19, 50, Char(0)))

    /**
     * Every getter follows the same three steps: log a request message, call the service, then log
     * a result message with the value rendered inside a lambda. Here the request slice 449+18 ends
     * at 467, where the 15-char result slice starts. In every getter the result slice is three
     * characters shorter than its request slice.
     */
    override val serialNo: String get() {
        logContext.start(decodeText(449, 18, Char(18570)))
        // If the service call throws, the exception reaches the caller before the result message
        // is logged, so a failed read leaves only the request entry.
        val serialNo = deviceService.getSerialNo()
        logContext.start(decodeText(467, 15, Char(44983))) { "$serialNo" }
        return serialNo
    }

    /**
     * Reads from deviceService again on every access. The request slice 321+14 ends where the
     * 11-char result slice begins.
     */
    override val imsi: String get() {
        logContext.start(decodeText(321, 14, Char(37631)))
        val imsi = deviceService.getImsi()
        logContext.start(decodeText(335, 11, Char(60533))) { "$imsi" }
        return imsi
    }

    @get:Throws(RemoteException::class)
    override val imei: String get() {
        logContext.start(decodeText(296, 14, Char(25218)))
        val imei = deviceService.getImei()
        logContext.start(decodeText(310, 11, Char(0))) { "$imei" }
        return imei
    }

    /**
     * The request slice 269+15 ends at 284, where the 12-char result slice begins, right before
     * imei's slices at 296.
     */
    override val iccId: String get() {
        logContext.start(decodeText(269, 15, Char(48811)))
        val iccId = deviceService.getIccId()
        logContext.start(decodeText(284, 12, Char(0))) { "$iccId" }
        return iccId
    }

    @get:Throws(RemoteException::class)
    override val model: String get() {
        // Model slices run 385 to 400 and 400 to 412, directly after manufacture's.
        logContext.start(decodeText(385, 15, Char(15504)))
        val model = deviceService.getModel()
        logContext.start(decodeText(400, 12, Char(0))) { "$model" }
        return model
    }

    @get:Throws(RemoteException::class)
    override val manufacture: String get() {
        // Longest pair after the kernel and version getters: 21 and 18 chars, covering 346 to 385.
        logContext.start(decodeText(346, 21, Char(16493)))
        val manufacture = deviceService.getManufacture()
        logContext.start(decodeText(367, 18, Char(0))) { "$manufacture" }
        return manufacture
    }

    override val hardwareVersion: String get() {
        // Hardware version slices cover 222 to 269, directly after firmware's 175 to 222.
        logContext.start(decodeText(222, 25, Char(40204)))
        val hardwareVersion = deviceService.getHardwareVersion()
        logContext.start(decodeText(247, 22, Char(0))) { "$hardwareVersion" }
        return hardwareVersion
    }

    override val firmwareVersion: String get() {
        logContext.start(decodeText(175, 25, Char(0)))
        val firmwareVersion = deviceService.getFirmwareVersion()
        logContext.start(decodeText(200, 22, Char(52813))) { "$firmwareVersion" }
        return firmwareVersion
    }

    override val androidOSVersion: String get() {
        // Both slices here use Char(0) as their key. The key is passed to the combining helper as
        // its last argument.
        logContext.start(decodeText(126, 26, Char(0)))
        val androidOSVersion = deviceService.getAndroidOSVersion()
        logContext.start(decodeText(152, 23, Char(0))) { "$androidOSVersion" }
        return androidOSVersion
    }

    @get:Throws(RemoteException::class)
    override val androidKernelVersion: String get() {
        // The kernel request slice starts at 69, the first index after the logger's two slices,
        // and is the longest at 30 chars.
        logContext.start(decodeText(69, 30, Char(0)))
        val kernelVersion = deviceService.getAndroidKernelVersion()
        logContext.start(decodeText(99, 27, Char(60270))) { "$kernelVersion" }
        return kernelVersion
    }

    @get:Throws(RemoteException::class)
    override val romVersion: String get() {
        // ROM version slices cover 412 to 449 and end where serialNo's request slice begins.
        logContext.start(decodeText(412, 20, Char(0)))
        val romVersion = deviceService.getRomVersion()
        logContext.start(decodeText(432, 17, Char(34685))) { "$romVersion" }
        return romVersion
    }

    @get:Throws(RemoteException::class)
    override val isOnDock: Boolean get() {
        logContext.start(decodeText(482, 18, Char(32632)))
        val onDock = deviceService.isOnDock()
        logContext.start(decodeText(500, 15, Char(0))) { "$onDock" }
        return onDock
    }

    companion object {
        /**
         * Read only when decodeName's length is above zero. cachedMethod always passes 0, so this
         * array is never indexed on that path.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Built from the Latin-1 bytes of a string viewed as UTF-16 chars, two bytes per char in
         * ByteBuffer's default big-endian order. The slices used in this class tile 0 to 515 with
         * no gaps or overlap.
         */
        private val charTable: CharArray = CharArray(515).also {
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 515)
        }
        /**
         * Passed unchanged as the third argument of the combining helper for every character of
         * every slice.
         */
        private const val DECODE_KEY: Long = -6071085360105173245L

        // Decodes a slice of the encoded char table through reflectively loaded helpers.
        private fun decodeText(offset: Int, length: Int, key: Char): String {
            // cursor is handed to the reflective advance. Nothing else in either loop changes
            // cursor.index, so the loops rely on that call to move forward.
            val cursor = IndexHolder()
            val values = LongArray(length)
            try {
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    val source = charTable[offset + cursor.index]
                    // Step one maps the encoded char's code to a long through the helper cached
                    // under -1345157123. Step two combines that long with the position, DECODE_KEY
                    // and the slice key through the helper cached under 755399885. Int::class.java
                    // and Long::class.java are the primitive int and long classes, so invoke
                    // unboxes the arguments.
                    val mixed = cachedMethod(-1345157123, 54, 1047, 1, Int::class.java)
                        .invoke(null, source.code) as Long
                    val position = cursor.index.toLong()
                    values[index] = cachedMethod(
                        755399885, 4, 1620, 0,
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    ).invoke(null, mixed, position, DECODE_KEY, key.code) as Long
                    advance(cursor)
                }
                // The second pass keeps only the low 16 bits of each combined long. For example,
                // 65601 is 65536 + 65, so toInt().toChar() yields code 65.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    advance(cursor)
                }
                // Interning makes repeated decodes of the same slice return one canonical String
                // instance.
                return String(chars).intern()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception; a throwable with no
                // cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Moves the cursor to the next position.
        private fun advance(cursor: IndexHolder) {
            cachedMethod(-688781509, 17, 935, 2, Any::class.java, Any::class.java).invoke(null, cursor, cursor)
        }

        /**
         * Resolves a static helper once per cacheKey. On a miss it loads the class, looks up a
         * public method by the decoded name and the parameter types, and stores it. Later calls
         * with the same key return the cached Method without looking at classId, classOffset or
         * nameSeed, so each key must stand for the same method for every caller. invoke(null, ...)
         * requires the method to be static.
         */
        private fun cachedMethod(
            cacheKey: Int,
            classId: Int,
            classOffset: Int,
            nameSeed: Int,
            vararg parameterTypes: Class<*>
        ): Method {
            var method = ReflectionCache.methodCache.get(cacheKey)
            if (method == null) {
                // This path always passes Char(0) as the third class argument.
                val type = ReflectionCache.loadClass(classId, classOffset, Char(0)) as Class<*>
                method = type.getMethod(decodeName((-1).toByte(), 0, nameSeed.toShort()), *parameterTypes)
                ReflectionCache.methodCache.put(cacheKey, method)
            }
            return method as Method
        }

        private fun decodeName(start: Byte, length: Int, seed: Short): String {
            // With length 0, as cachedMethod passes, size is 1. The loop stores 68 - seed once,
            // reaches count == size and returns a one-character name without reading nameBytes.
            // Seeds 0, 1 and 2 therefore give three distinct names.
            var value = 68 - seed
            val size = length * 4 + 1
            val source = nameBytes
            // position starts at start + 4 and is bumped before each store, so a longer name would
            // first read nameBytes[start + 5]. Each later byte is the running sum of the previous
            // value and the next source byte.
            var position = start + 4
            val out = ByteArray(size)
            var count = 0
            while (true) {
                position++
                out[count++] = value.toByte()
                if (count == size) {
                    // Masking with 0xFF maps negative bytes to codes 128 to 255 instead of
                    // sign-extending them into negative values.
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[position]
            }
        }
    }

    /**
     * A one-argument function that wraps value in a ValueLogLine and attaches it to the element
     * through withLowerChild. It always returns Unit.
     */
    internal class ValueLogBlock(private val value: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement): Unit {
            element.withLowerChild(ValueLogLine(value))
            return Unit
        }

    }
    /**
     * Like ValueLogBlock, but it attaches a MessageLogLine built from message, which logs a
     * decoded prefix followed by the message.
     */
    internal class MessageLogBlock(private val message: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement): Unit {
            element.withLowerChild(MessageLogLine(message))
            return Unit
        }

        /**
         * Logs one line: a prefix rebuilt by decodeChars with the held message appended. All
         * decoding state is in the companion, so it is shared by every instance.
         */
        internal class MessageLogLine(private val message: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
            companion object {
                private val encodedBytes: ByteArray = byteArrayOf()
                private val encodedLength: Int = 136

                /**
                 * slotA and slotB are only ever assigned values reduced % 128, so after the first
                 * update they stay in 0..127.
                 */
                private var slotA: Int = 0
                private var slotB: Int = 1

                private var counterA: Int = 0
                private var counterB: Int = 1

                /**
                 * Mapped through the reflective char helper, this char's code becomes the grid
                 * width used for every row * width + column index in decodeChars.
                 */
                private var perfMetricChar: Char = '\u50bc'
                /**
                 * When non-null, every entry is mapped through the same helper before lookups.
                 * When null, the mapping step is skipped.
                 */
                private var lookupChars: CharArray? = charArrayOf()

                // Decodes a pair-substituted char sequence into result[0], using reflectively resolved helpers.
                private fun decodeChars(chars: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
                    // state carries the pair index, the two chars of the current pair and their
                    // row and column fields across the helper calls below.
                    val state = DecodeState()
                    var table = lookupChars

                    // The mapped copy replaces only the local table. lookupChars itself is left
                    // unchanged, so the mapping runs again on every call.
                    if (table != null) {
                        val tableLength = table.size
                        val mapped = CharArray(tableLength)
                        val counter = slotA + 65
                        slotB = counter % 128
                        val parity = counter % 2

                        for (index in 0 until tableLength) {
                            val step = slotB + 61
                            slotA = step % 128
                            val stepParity = step % 2
                            val current = table[index]

                            val mappedChar = try {
                                val args = arrayOf<Any?>(current.code)
                                var method: Any? = ReflectiveLookup.methodCache.get(-575367556)
                                if (method == null) {
                                    // With the platform's usual return values, min volume 0.0f
                                    // gives 18, lastIndexOf on an empty string gives -1 and so
                                    // 1285, and normalizeMetaState(0) gives 0 and so 7695. These
                                    // match the arguments of the lookup below that shares this
                                    // cache key.
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = ReflectiveLookup.loadClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18,
                                        TextUtils.lastIndexOf("", '0', 0) + 1286,
                                        (KeyEvent.normalizeMetaState(0) + 7695).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(0.toByte(), 0.toShort(), 0.toByte(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectiveLookup.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }

                            mapped[index] = mappedChar
                        }

                        table = mapped
                    }

                    val keyChar = perfMetricChar
                    val dimension = try {
                        val args = arrayOf<Any?>(keyChar.code)
                        var method: Any? = ReflectiveLookup.methodCache.get(-575367556)
                        if (method == null) {
                            // shr 16 turns any delay under 65536 into 0, giving 18. Color.red(0)
                            // and PointF.length(0, 0) are both 0, giving 1285 and 7695.
                            val classIndex = 18 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val classOffset = Color.red(0) + 1285
                            val origin = PointF.length(0.0f, 0.0f)
                            val owner = ReflectiveLookup.loadClass(
                                classIndex,
                                classOffset,
                                (7695 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0.toByte(), 0.toShort(), 0.toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }

                    // Pairs are decoded two chars at a time. With an odd length the last char has
                    // no partner and is handled on its own first.
                    val decoded = CharArray(length)
                    val pairedLength: Int

                    // For example, length 11 gives pairedLength 10. chars[10] is decoded by
                    // subtracting shift alone, and the loop covers indexes 0 to 9.
                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
                    } else {
                        pairedLength = length
                    }

                    if (pairedLength > 1) {
                        state.index = 0
                        while (state.index < pairedLength) {
                            state.first = chars[state.index]
                            state.second = chars[state.index + 1]

                            // A pair of identical chars gets no grid lookup; both are simply
                            // shifted down by shift.
                            if (state.first == state.second) {
                                decoded[state.index] = (state.first.code - shift).toChar()
                                decoded[state.index + 1] = (state.second.code - shift).toChar()
                            } else {
                                // This 13-argument helper receives state and the width and returns
                                // a column. The branches below read state's row and column fields
                                // as they stand after this call.
                                val column = try {
                                    val args = arrayOf<Any?>(
                                        state, state, dimension.code, state, state, dimension.code, state,
                                        state, dimension.code, state, state, dimension.code, state
                                    )
                                    var method: Any? = ReflectiveLookup.methodCache.get(33825412)
                                    if (method == null) {
                                        val owner = ReflectiveLookup.loadClass(
                                            4 - Color.green(0),
                                            ((Process.getThreadPriority(0) + 20) shr 6) + 1612,
                                            (65419 - Color.red(0)).toChar()
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeBytes(0.toByte(), 0.toShort(), 1.toByte(), name)
                                        method = owner.getMethod(
                                            name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectiveLookup.methodCache.put(33825412, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    throw thrown.cause ?: thrown
                                }

                                // Same-column case. The first char's index comes from a second
                                // reflective helper, and the second char's index is computed
                                // directly from its own row and column.
                                if (column == state.secondColumn) {
                                    val firstIndex = try {
                                        val args = arrayOf<Any?>(
                                            state, state, dimension.code, dimension.code, state, state,
                                            dimension.code, dimension.code, state, dimension.code, state
                                        )
                                        var method: Any? = ReflectiveLookup.methodCache.get(1801869758)
                                        if (method == null) {
                                            method = (ReflectiveLookup.loadClass(
                                                17 - View.resolveSizeAndState(0, 0, 0),
                                                (ViewConfiguration.getTouchSlop() shr 8) + 38,
                                                (12035 - TextUtils.indexOf("", '0', 0)).toChar()
                                            ) as Class<*>).getMethod(
                                                "", Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java,
                                                Int::class.javaPrimitiveType, Any::class.java
                                            )
                                            ReflectiveLookup.methodCache.put(1801869758, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (thrown: Throwable) {
                                        throw thrown.cause ?: thrown
                                    }

                                    // Indexes are row-major. With width 5, row 2 and column 3 give
                                    // 2 * 5 + 3 = 13.
                                    val secondIndex = state.secondRow * dimension.code + state.secondColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    val rowStep = slotB + 117
                                    slotA = rowStep % 128
                                    val rowParity = rowStep % 2

                                    // Adding the width before subtracting 1 keeps the operand
                                    // non-negative. With width 5, column 0 becomes (0 + 5 - 1) % 5
                                    // = 4, the last column.
                                    state.firstColumn = (state.firstColumn + dimension.code - 1) % dimension.code
                                    state.secondColumn = (state.secondColumn + dimension.code - 1) % dimension.code

                                    val firstIndex = state.firstRow * dimension.code + state.firstColumn
                                    val secondIndex = state.secondRow * dimension.code + state.secondColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]

                                    val exitStep = slotB + 109
                                    slotA = exitStep % 128
                                    val exitParity = exitStep % 2
                                } else {
                                    // Different row and column: each char keeps its own row and
                                    // takes the other char's column, the opposite corners of their
                                    // rectangle.
                                    val firstIndex = state.firstRow * dimension.code + state.secondColumn
                                    val secondIndex = state.secondRow * dimension.code + state.firstColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]
                                }
                            }

                            // Steps by two because each iteration consumes one pair.
                            state.index += 2
                        }
                    }

                    // The final XOR applies to every position, including an odd trailing char,
                    // after both shift and grid steps.
                    for (index in 0 until length) {
                        decoded[index] = (decoded[index].code xor 13722).toChar()
                    }

                    // The string is returned through result[0], the out-parameter style used by
                    // all the decoders here.
                    result[0] = String(decoded)
                }

                // Builds a Latin-1 string into result[0] from the encoded byte table.
                private fun decodeBytes(seed: Byte, start: Short, base: Byte, result: Array<Any?>) {
                    // With seed 0, as every caller passes, the array has size 1 and last is 0. One
                    // byte, base * 6 + 103, is stored and returned before encodedBytes is read, so
                    // bases 0 and 1 give bytes six apart.
                    var position = start * 2 + 4
                    var value = base * 6 + 103

                    val bytes = encodedBytes

                    val doubled = seed * 2
                    val decoded = ByteArray(1 - doubled)
                    val last = 0 - doubled

                    var index: Int
                    if (bytes == null) {
                        value = position + value

                        position++
                        index = 0
                    } else {
                        index = 0
                    }

                    while (true) {
                        decoded[index] = value.toByte()
                        val next = index + 1

                        if (index == last) {
                            // The bytes are read as ISO-8859-1, so each byte maps to exactly one
                            // char of the same code.
                            result[0] = String(decoded, Charsets.ISO_8859_1)
                            return
                        }

                        value += bytes[position]
                        position++
                        index = next
                    }
                }
            }

            /**
             * The work is done in logMessage. counterA is reduced % 128, so it stays in 0..127.
             */
            override fun invoke(element: LogElement): Unit {
                val counter = counterB + 45
                counterA = counter % 128
                val parity = counter % 2
                logMessage(element)
                val unit = Unit
                if (parity != 0) {
                    val failure = 83 / 0
                }
                return unit
            }

            private fun logMessage(element: LogElement) {
                val suffix = message
                val builder = StringBuilder()
                val encoded = charArrayOf()
                // Thread priorities fall in -20..19, so priority + 20 is 0..39 and shr 6 gives 0,
                // making shift 54. AudioTrack's maximum volume 1.0f gives a length of 12 - 1 = 11.
                val shift = (((Process.getThreadPriority(0) + 20) shr 6) + 54).toByte()
                val maxVolume = AudioTrack.getMaxVolume()
                val length = 12 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)

                val decoded = arrayOfNulls<Any>(1)
                decodeChars(encoded, shift, length, decoded)
                // The decoded prefix is interned, then the message is appended and the whole line
                // is logged once.
                element.log(builder.append((decoded[0] as String).intern()).append(suffix).toString())

                val counter = counterA + 101
                counterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Casting p1 to LogElement throws ClassCastException for any other argument. The returned Unit
     * is typed as Any to satisfy Function1<Any, Any>.
     */
    internal class LowerChildLogger(private val tag: String) : getGCoreServiceId(1) , Function1<Any, Any> {
        override fun invoke(p1: Any): Any {
            val LogElement = p1 as LogElement
            // The lambda runs with the child element as its receiver and passes it to a fresh
            // TagLogger, which writes the tagged line.
            LogElement.withLowerChild { TagLogger(tag)(this) }
            return Unit
        }

        internal class TagLogger(private val tag: String) : getGCoreServiceId(1), Function1<Any, Any> {
            /**
             * The counters are reduced % 128, so they stay in 0..127; the actual logging happens
             * in writeLog.
             */
            override fun invoke(p1: Any): Any {
                val step = logCounterBase + 117
                logCounter = step % 128
                val parity = step % 2
                writeLog(p1 as LogElement)
                val result = Unit
                if (parity != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

            private fun writeLog(LogElement: LogElement) {
                LogElement.log(buildString {
                    // For usual platform values, scroll bar size shr 8 is 0 and edge slop shr 16
                    // is 0, while Color.alpha(0) + 11 is 11. The result is an 11-char prefix from
                    // index 0 with key 0, followed by the tag.
                    val start = ViewConfiguration.getScrollBarSize() shr 8
                    val count = Color.alpha(0) + 11
                    val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(start, count, key, decoded)
                    append((decoded[0] as String).intern())
                    append(tag)
                }
                )
                val step = logCounterBase + 113
                logCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            companion object{
                /**
                 * 135 and 1 is 1, and 135 and 0xa is 2. These give the name bases for the char
                 * mapper and the combiner, while the advance helper uses 0.
                 */
                private val seed : Int = 135
                private val encodedBytes : ByteArray = byteArrayOf()
                private var charTable : CharArray = CharArray(0)
                /**
                 * Passed as the third argument of the combiner for every character, like
                 * DECODE_KEY in the outer companion.
                 */
                private var seedValue : Long = 75476905604398802
                private var decodeCounterBase : Int = 0
                private var decodeCounter : Int = 1
                private var logCounter : Int = 0
                private var logCounterBase : Int = 1

                // Decodes [length] characters of charTable starting at [startIndex]; the per-character
                // transforms and the index advance are resolved reflectively and cached.
                @JvmStatic
                private fun decryptString(startIndex: Int, length: Int, key: Char, result: Array<Any?>) {
                    // state doubles as the loop cursor. Its index moves only through the
                    // reflective advance helper, called once per iteration.
                    val state = DecodeState()
                    val values = LongArray(length)
                    state.index = 0
                    val entry = decodeCounterBase + 13
                    decodeCounter = entry % 128
                    while (state.index < length) {
                        val step = decodeCounterBase + 15
                        decodeCounter = step % 128
                        val position = state.index
                        val encoded = charTable[startIndex + state.index]
                        val mapped = try {
                            var charMapper = ReflectionCache.methods.get(-1345157123)
                            if (charMapper == null) {
                                // A positive zoom timeout gives 54, and getDeadChar(0, 0) gives 0
                                // and so 1047. This matches the outer cachedMethod's class
                                // arguments for the same key -1345157123.
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val mapperClass = ReflectionCache.loadClass(
                                    55 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    KeyEvent.getDeadChar(0, 0) + 1047,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                // decodeBytes receives lengthFactor 0, so the name is the single
                                // byte first + 66.
                                val first = (seed and 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                charMapper = mapperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1345157123, charMapper)
                            }
                            (charMapper as Method).invoke(null, encoded.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = state.index.toLong()
                        val currentSeed = seedValue
                        val combined = try {
                            // The array is filled from the back, but the positions still match the
                            // helper's parameter order: mapped, index, seed, key.
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = key.code
                            arguments[2] = currentSeed
                            arguments[1] = index
                            arguments[0] = mapped
                            var combiner = ReflectionCache.methods.get(755399885)
                            if (combiner == null) {
                                // A maximum drawing cache size under 2^24 gives 4, and
                                // axisFromString returns -1 for an unknown name, giving 1620.
                                // These match the outer lookup under 755399885.
                                val classBase = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val classOffset = MotionEvent.axisFromString("") + 1621
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val combinerClass = ReflectionCache.loadClass(
                                    classBase,
                                    classOffset,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val first = (seed and 0xa).toByte()
                                val second = (first - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                combiner = combinerClass.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(755399885, combiner)
                            }
                            (combiner as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = combined
                        try {
                            var advance = ReflectionCache.methods.get(-688781509)
                            if (advance == null) {
                                // makeMeasureSpec(0, 0) is 0, giving 17, and a positive zoom
                                // timeout gives 935, the same class arguments as the outer advance
                                // lookup.
                                val classBase = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val advanceClass = ReflectionCache.loadClass(
                                    classBase,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 934,
                                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass truncates each combined long to a char, keeping its low 16
                    // bits.
                    val chars = CharArray(length)
                    state.index = 0
                    val finish = decodeCounterBase + 31
                    decodeCounter = finish % 128
                    while (state.index < length) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            var advance = ReflectionCache.methods.get(-688781509)
                            if (advance == null) {
                                val advanceClass = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0, 0) + 17,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 936,
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The result is not interned here; writeLog interns it.
                    result[0] = String(chars)
                }

                // Builds a reflected member name from encodedBytes.
                @JvmStatic
                private fun decodeBytes(base: Int, lengthFactor: Byte, offset: Short, result: Array<Any?>) {
                    // lengthFactor 0 gives length 1, so the single byte base + 66 is written and
                    // returned before source is indexed. A longer name would subtract successive
                    // source bytes from the running value, starting at offset + 5.
                    var value = base + 66
                    val source = encodedBytes
                    var position = offset + 4
                    val length = 1 - lengthFactor * 3
                    val bytes = ByteArray(length)
                    if (source == null) {
                        value += -length
                    }
                    var count = 0
                    while (true) {
                        position++
                        val next = count + 1
                        bytes[count] = value.toByte()
                        if (next == length) {
                            // The bytes are decoded as ISO-8859-1, one char per byte.
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -source[position]
                        count = next
                    }
                }
            }
        }
    }
}

/**
 * Logs one line made of an 11-char decoded prefix followed by tag. The index and prevIndex
 * counters live in the companion and are shared by every instance.
 */
private class DecodingBlock(private val tag: String) : ArityFunction(1),
    Function1<LogElement, Unit> {
    /**
     * The counters are reduced % 128 before use; logWithTag does the logging.
     */
    override fun invoke(logElement: LogElement): Unit {
        val filler = 2 % 2
        index = prevIndex + 95
        index = index % 128
        logWithTag(logElement)
        val terminated = Unit
        index = prevIndex + 125
        index = index % 128
        if (index % 2 == 0) {
            null!!.hashCode()
        }
        return terminated
    }

    private fun logWithTag(logElement: LogElement) {
        val filler = 2 % 2
        val currentTag = tag
        val builder = StringBuilder()
        val prefixOut = arrayOfNulls<Any>(1)
        // indexOf on an empty string returns -1, so the offset is 0. A positive global-action
        // timeout gives 1 + 10 = 11 chars, and a positive uptime gives key code 55686.
        decodeText(
            -1 - TextUtils.indexOf("", '0', 0, 0),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10,
            (55687 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            prefixOut
        )
        // The prefix is interned and then the tag is appended, the same layout as TagLogger's
        // lines.
        logElement.log(builder.append((prefixOut[0] as String).intern()).append(currentTag).toString())
        prevIndex = index + 21
        prevIndex = prevIndex % 128
        if (prevIndex % 2 != 0) {
            null!!.hashCode()
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * 106 and 7 is 2, which is the name base for the combiner lookup.
         */
        private const val nameSeed = 106
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var prevIndex = 0
        private var index = 1
        private var encodedChars = charArrayOf()
        /**
         * Passed as the third argument of the combiner for every char decoded here.
         */
        private var key = -7793752025665825235L

        // Decodes a text from encodedChars, resolving the mixing helpers reflectively and caching them.
        private fun decodeText(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            val filler = 2 % 2
            // cursor.position moves only through the reflective advance helper, so both loops
            // depend on it to finish.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            try {
                while (cursor.position < length) {
                    val slot = cursor.position
                    val encoded = encodedChars[offset + cursor.position]
                    var charLookup = ReflectionCache.methods.get(-1345157123)
                    if (charLookup == null) {
                        // A thread priority in -20..19 makes the shift term 0, giving 54. A
                        // pressed-state duration under 65536 gives 1047 and char 0, the same
                        // arguments as the other lookups under -1345157123.
                        val owner = ReflectionCache.loadClass(
                            54 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1047,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val nameStart = 1.toByte()
                        val nameShift = (nameStart - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // decodeName with lengthSeed 0 yields the single byte nameStart + 66.
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        charLookup = owner.getMethod(nameOut[0] as String, Int::class.java)
                        ReflectionCache.methods.put(-1345157123, charLookup)
                    }
                    val charValue = (charLookup as Method).invoke(null, encoded.code) as Long

                    val position = cursor.position.toLong()
                    val currentKey = key
                    var mixLookup = ReflectionCache.methods.get(755399885)
                    if (mixLookup == null) {
                        val length2d = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1) + 4,
                            1620 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val nameStart = (nameSeed and 7).toByte()
                        val nameShift = (nameStart - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        mixLookup = owner.getMethod(
                            nameOut[0] as String,
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods.put(755399885, mixLookup)
                    }
                    // The mixed value is stored by the slot read before the call, because the
                    // cursor moves only afterward.
                    values[slot] = (mixLookup as Method).invoke(null, charValue, position, currentKey, seed.code) as Long

                    var advanceLookup = ReflectionCache.methods.get(-688781509)
                    if (advanceLookup == null) {
                        // lastIndexOf on an empty string is -1, giving 17, and a key-repeat
                        // timeout under 65536 gives 935, the same class arguments as the other
                        // advance lookups.
                        val owner = ReflectionCache.loadClass(
                            16 - TextUtils.lastIndexOf("", '0', 0),
                            935 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val nameStart = 0.toByte()
                        val nameShift = nameStart
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        advanceLookup = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceLookup)
                    }
                    (advanceLookup as Method).invoke(null, cursor, cursor)
                }

                // The second pass keeps the low 16 bits of each combined long, as in the other
                // decoders.
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    decodeCounter = (decodeSeed + 51) % 128
                    chars[cursor.position] = values[cursor.position].toInt().toChar()
                    var advanceLookup = ReflectionCache.methods.get(-688781509)
                    if (advanceLookup == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 935,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameStart = 0.toByte()
                        val nameShift = nameStart
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        advanceLookup = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceLookup)
                    }
                    (advanceLookup as Method).invoke(null, cursor, cursor)
                    decodeCounter = (decodeSeed + 65) % 128
                }

                // The text reaches out[0] only after both passes finish.
                val text = String(chars)
                val next = decodeCounter + 27
                decodeSeed = next % 128
                if (next % 2 == 0) {
                    val crash = 26 / 0
                }
                out[0] = text
            } catch (e: Throwable) {
                // Reflective failures are reported with their underlying cause.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Builds a method name from nameBytes.
        private fun decodeName(start: Int, shift: Int, lengthSeed: Int, out: Array<Any?>) {
            // With lengthSeed 0, size is 1. The single byte start + 66 is stored and returned
            // before nameBytes is indexed. A longer name would add bytes starting at pos 4 - shift
            // * 4.
            var pos = 3 - shift * 4
            val bytes = nameBytes
            val size = 1 - lengthSeed * 2
            var value = start + 66
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                value += pos
                written = 0
            } else {
                written = 0
            }
            while (true) {
                pos++
                val nextWritten = written + 1
                result[written] = value.toByte()
                if (nextWritten == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[pos]
                written = nextWritten
            }
        }
    }
}

/**
 * Attaches a DecodingBlock for tag as a lower child, so the line written there is nested under the
 * element passed in.
 */
internal class TaggedLogBlock(private val tag: String) :
    ArityFunction(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement): Unit {
        logElement.withLowerChild(DecodingBlock(tag))
        return Unit
    }
}
