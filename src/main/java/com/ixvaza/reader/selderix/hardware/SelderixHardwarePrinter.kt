/*
 * Prints bitmaps on a device printer through a SmartPosConnection that is opened for each job and
 * closed after it. Both print overloads hand their work to connectionRetry, which chains the job
 * after connect with switchMapWhenCompleted and attaches disconnect with doWhenCompleted. connect
 * registers a listener that stores the SmartPosService in smartPosService and then posts success
 * or ERROR_CONNECTION. printBitmap reads that field, checks the width against MAX_WIDTH, builds a
 * Bundle of layout values through bundleMapper and passes the compressed image to the service's
 * printer. Log texts and the names of reflectively called methods are computed at runtime by
 * private decoders, whose per-character steps go through methods cached by invokeHidden.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.others.bitmap.BitmapFactory
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.utils.bitmap.toCompressedByteArray
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.doWhenCompleted
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.cps.utils.operations.switchMapWhenCompleted
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherCursor
import support.HiddenClasses
import support.IndexCursor
import support.StringCursor
import androidx.lifecycle.MutableLiveData
import support.XorCursor

/**
 * bundleMapper turns the key/value map built in printBitmap into the Bundle that addImage
 * receives; the connection is shared by connect, disconnect and the width-independent check in
 * printBitmap.
 */
class SelderixHardwarePrinter(
    val connection: SmartPosConnection,
    val logContextFactory: LogContextFactory,
    private val bitmapFactory: BitmapFactory,
    private val bundleMapper: (Map<String, Any>) -> Bundle
) {

    /**
     * Built once per printer instance. Both strings passed to getLogContext come from decodeString
     * over encodedChars, with offsets, lengths and keys computed at runtime from framework calls
     * plus constants.
     */
    private val logContext: LogContext = logContextFactory.getLogContext(
        decodeString(
            View.resolveSize(0, 0),
            28 - View.resolveSize(0, 0),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        ).intern(),
        LogLevel.Info,
        decodeString(
            Color.blue(0) + 28,
            50 - (ViewConfiguration.getTapTimeout() shr 16),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 5031).toChar()
        ).intern()
    )
    /**
     * Set only by the connect listener's onConnected and not cleared by disconnect, so a stale
     * service can remain here; printBitmap therefore also requires connection.connected before
     * using it.
     */
    private var smartPosService: SmartPosService? = null

    /**
     * The bitmap is created inside the block, so a file that createBitmap cannot turn into a
     * Bitmap is reported as ERROR_FILE_NOT_FOUND as the block's result, after connect has been
     * started.
     */
    fun print(bitmap: FileWrapper): LiveData<Operation<PrinterError, Unit>> {
        return connectionRetry {
            // A null from createBitmap skips printBitmap and yields a LiveData that already holds
            // the error.
            bitmapFactory
                .createBitmap(bitmap)
                ?.printBitmap()
                ?: MutableLiveData<Operation<PrinterError, Unit>>(Operation.Error(PrinterError.ERROR_FILE_NOT_FOUND))
        }
    }

    /**
     * Same flow as the FileWrapper overload, minus the file-to-bitmap step.
     */
    fun print(bitmap: Bitmap): LiveData<Operation<PrinterError, Unit>> {
        return connectionRetry {
            bitmap.printBitmap()
        }
    }

    /**
     * Returns a LiveData for the print outcome; the width check runs before any connection state
     * is read, and height has no limit here.
     */
    private fun Bitmap.printBitmap(): LiveData<Operation<PrinterError, Unit>> {
        // For example a width of 400 is rejected because 400 > 384, while a width of exactly 384
        // passes.
        if (width > MAX_WIDTH) {
            return MutableLiveData<Operation<PrinterError, Unit>>(
                Operation.Error(PrinterError.ERROR_BITMAP_MAX_WIDTH_EXCEEDED)
            )
        }
        // Yields startPrint's LiveData only when a service is stored and the connection reports
        // connected; a null service, a dropped connection or a caught service exception all end in
        // ERROR_UNKNOWN.
        return (smartPosService?.takeIf { connection.connected }?.let {
            try {
                val service = smartPosService!!
                // The first entry is the left margin that centres the image on the 384-wide line:
                // width 200 gives (384 - 200) / 2 = 92, width 384 gives 0, and an odd gap rounds
                // down, so width 201 gives 91. The second entry carries the width and the third
                // the height.
                val bundle = bundleMapper(
                    mapOf(
                        decodeString(
                            78 - TextUtils.getCapsMode("", 0, 0),
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (View.resolveSizeAndState(0, 0, 0) + 10664).toChar()
                        ).intern() to (MAX_WIDTH - width) / 2,
                        decodeKeyedString(
                            charArrayOf(),
                            -490381117 + Process.getGidForName(""),
                            charArrayOf(),
                            charArrayOf(),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 26097).toChar()
                        ).intern() to width,
                        decodeString(
                            84 - Color.argb(0, 0, 0, 0),
                            (Process.myTid() shr 22) + 6,
                            View.MeasureSpec.getSize(0).toChar()
                        ).intern() to height
                    )
                )
                // The image is added before startPrint is called, compressed with quality 100.
                service.printer.addImage(bundle, toCompressedByteArray(quality = 100))
                // The LiveData returned by startPrint becomes the result of printBitmap and
                // therefore of the block run by connectionRetry.
                service.printer.startPrint()
            } catch (ignore: SmartPosService.SmartPosServiceException) {
                // The exception itself is dropped; the caller sees only ERROR_UNKNOWN, which is
                // the same code used when no service is connected.
                null
            }
        } ?: MutableLiveData<Operation<PrinterError, Unit>>(Operation.Error(PrinterError.ERROR_UNKNOWN)))
    }

    /**
     * Makes one connect call per job; disconnect is attached to the block's LiveData, so closing
     * the connection depends on that LiveData reaching a completed Operation.
     */
    private fun connectionRetry(block: () -> LiveData<Operation<PrinterError, Unit>>) =
        connect().switchMapWhenCompleted { block() }.doWhenCompleted { disconnect() }

    /**
     * Returns at once; the outcome arrives later through the listener's callbacks.
     */
    private fun connect(): LiveData<Operation<PrinterError, Unit>> {
        // Starts in Loading so observers see a pending state until a callback posts success or an
        // error.
        val printerState = MutableLiveData<Operation<PrinterError, Unit>>(Operation.Loading<PrinterError, Unit>())

        // One-shot listener: each callback unregisters it, so a later connect or disconnect on the
        // shared connection cannot post into this job's LiveData again.
        val listener = object : SmartPosConnection.ConnectionListener {
            // These fields are read only by decodeMessage below; mask is XORed with table entries
            // and with keyOffset and cipherOffset before they are used as values or offsets.
            private val keyOffset = -222071479
            private val cipherOffset = 269037545
            private val startKey = -1715900494
            private val mask = 0x38ded71b10092fc0L
            // byteTable being non-null selects the byte path in decodeMessage; shortTable is read
            // only when byteTable is null.
            private val byteTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            // Read by decodeMember, one entry per character after the first.
            private val memberBytes: ByteArray? = byteArrayOf()

            // The service is stored before success is posted so that the print block, which runs
            // after success, finds smartPosService set.
            override fun onConnected(smartPosService: SmartPosService) {
                // The service text is supplied as a lambda, so toString runs only if the log
                // context evaluates it.
                logContext.start(
                    decodeMessage(
                        (1 - SystemClock.elapsedRealtimeNanos().sign).toShort(),
                        View.resolveSize(0, 0) - 42,
                        1984937949 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 46).toByte(),
                        490055031 - (Process.myTid() shr 22)
                    ).intern(),
                    { smartPosService.toString() },
                )

                // Qualified with this@SelderixHardwarePrinter because the parameter has the same
                // name as the field.
                this@SelderixHardwarePrinter.smartPosService = smartPosService

                connection.removeListener(this)
                // postSuccess is used rather than a direct set, so the callback may arrive on any
                // thread.
                printerState.postSuccess()
            }

            // Also fires when the connection drops before onConnected, which turns the pending
            // Loading into ERROR_CONNECTION.
            override fun onDisconnected() {
                logContext.start(
                    decodeMessage(
                        View.MeasureSpec.getSize(0).toShort(),
                        Color.green(0) - 42,
                        Color.alpha(0) + 1984937981,
                        (108 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 490055049
                    ).intern(),
                    { PrinterError.ERROR_CONNECTION.name },
                )

                connection.removeListener(this)
                // The listener is removed before the error is posted, mirroring onConnected.
                printerState.postError(PrinterError.ERROR_CONNECTION)
            }

            // Decodes a log message from the obfuscated byte or short table.
            private fun decodeMessage(shift: Short, start: Int, seed: Int, xorMask: Byte, offset: Int): String {
                // The builder collects the output characters; the cursor carries position, count
                // and the previous and current characters between steps.
                val cursor = StringCursor()
                val builder = StringBuilder()
                // A length of -1 from this call means the real length must be read from the tables
                // below.
                var length = invokeHidden(-1932739849, start, cipherOffset) {
                    (HiddenClasses.load(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                        Process.getElapsedCpuTime().sign + 1635,
                        (30708 - floatSign(ViewConfiguration.getScrollFriction())).toChar()
                    ) as Class<*>).getMethod(
                        decodeMember(0, -1, 2),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Int
                // fromTable is 1 only in the -1 case and also moves the start position below by
                // one.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    // The transformed copy is used only to test for null when choosing between
                    // byteTable and shortTable at the next step.
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in 0 until table.size) {
                            decoded[index] = invokeHidden(-553899606, table[index].toInt()) {
                                (HiddenClasses.load(
                                    KeyEvent.normalizeMetaState(0) + 20,
                                    1304 - floatSign(AudioTrack.getMaxVolume()),
                                    (50761 - SystemClock.elapsedRealtimeNanos().sign).toChar()
                                ) as Class<*>).getMethod(decodeMember(0, -1, 0), Int::class.javaPrimitiveType)
                            } as Byte
                        }
                        table = decoded
                    }
                    // On the byte path the length is a table entry XORed with mask plus
                    // cipherOffset XORed with mask, truncated to a byte; the short path does the
                    // same with 16-bit truncation at offset plus the unmasked keyOffset.
                    length = if (table != null) {
                        val original = byteTable
                        val index = invokeHidden(-1932739849, offset, keyOffset) {
                            (HiddenClasses.load(
                                4 - View.getDefaultSize(0, 0),
                                1636 - (ViewConfiguration.getTouchSlop() shr 8),
                                (30706 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>).getMethod(
                                decodeMember(0, -1, 2),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Int
                        ((original!![index].toLong() xor mask).toInt().toByte() +
                            (cipherOffset.toLong() xor mask).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![offset + (keyOffset.toLong() xor mask).toInt()].toLong() xor mask)
                            .toInt().toShort() + (cipherOffset.toLong() xor mask).toInt()).toShort().toInt()
                    }
                }
                // Zero or negative lengths return an empty string.
                if (length > 0) {
                    // The cursor starts at the last entry of the message and moves backwards,
                    // because each read below uses position-- after indexing.
                    cursor.position = offset + length - 2 + (keyOffset.toLong() xor mask).toInt() + fromTable
                    // Seeds the first character from seed and startKey through a reflective call
                    // that receives the cursor and the builder.
                    val started = invokeHidden(1461278001, cursor, seed, startKey, builder) {
                        (HiddenClasses.load(
                            5 - SystemClock.currentThreadTimeMillis().compareTo(-1L).sign,
                            989 - Color.green(0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>).getMethod(
                            decodeMember(0, -1, 1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    } as StringBuilder
                    // The first character is appended here, so count starts at 1 and the loop adds
                    // length - 1 more characters.
                    started.append(cursor.current)
                    cursor.previous = cursor.current
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in 0 until table.size) {
                            decoded[index] = (table[index].toLong() xor mask).toInt().toByte()
                        }
                        table = decoded
                    }
                    // Chosen once, so every character of one message comes from the same table.
                    val useBytes = if (table != null) 1 else 0
                    cursor.count = 1
                    while (cursor.count < length) {
                        if (useBytes != 0) {
                            // Each character is a delta from the previous one: for example
                            // previous 'A' (65), with (value + shift) XOR xorMask equal to 3,
                            // gives 68, 'D'.
                            val value = (byteTable!![cursor.position--].toLong() xor mask).toInt().toByte()
                            cursor.current =
                                (cursor.previous.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            // Short path: same delta rule with 16-bit truncation instead of 8-bit.
                            val value = (shortTable!![cursor.position--].toLong() xor mask).toInt().toShort()
                            cursor.current =
                                (cursor.previous.code + ((value + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                    }
                }
                return builder.toString()
            }

            // Decodes the name of a hidden method used by decodeMessage.
            private fun decodeMember(count: Short, start: Int, seed: Byte): String {
                // The name length is 1 - 3 * count, so count 0 gives one character and count -1
                // gives four.
                val table = memberBytes
                var value = 106 - seed
                val length = 1 - count * 3
                var position = start + 4
                val bytes = ByteArray(length)
                var index = 0
                // With no table, the first character is lowered by the length before it is
                // written.
                if (table == null) {
                    value += -length
                }
                // The first byte is written before any table read; each later byte subtracts the
                // next table entry from the running value, with position starting at start + 5.
                while (true) {
                    position++
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == length) {
                        return asciiString(bytes)
                    }
                    value += -table!![position]
                    index = next
                }
            }
        }

        // The listener is added before connect so a callback raised during connect is not missed.
        connection.run {
            addListener(listener)
            connect()
        }

        // The caller observes this LiveData; it stays in Loading until one of the listener's
        // callbacks posts.
        return printerState
    }

    /**
     * Logs the disconnect request, then acts only if the connection reports connected; otherwise
     * nothing is closed and no listener is added.
     */
    private fun disconnect() {
        logContext.start(
            decodeKeyedString(
                charArrayOf(),
                -1902995924 + View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                charArrayOf(),
                (floatSign(ViewConfiguration.getScrollFriction()) - 1).toChar()
            ).intern()
        )

        // The listener is registered before disconnect is called so its onDisconnected callback is
        // not missed.
        connection.takeIf(SmartPosConnection::connected)?.let { smartPosConnection ->
            smartPosConnection.addListener(object : SmartPosConnection.ConnectionListener {
                // XORed with a constant to seed XorCursor.prepare and passed as is to the
                // per-character call in decodeMessage.
                private val key = -4967147717768848307L
                private val memberBytes: ByteArray? = byteArrayOf()

                // Nothing to do on connect; this listener exists only to log and unregister on
                // disconnect.
                override fun onConnected(smartPosService: SmartPosService) {
                }

                // Removes itself after logging, so it reacts to one disconnect only.
                override fun onDisconnected() {
                    logContext.start(
                        decodeMessage(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
                        { SelderixHardwarePrinter::class.java.simpleName },
                    )

                    connection.removeListener(this)
                }

                // Decodes a log message by xoring it with its first four characters.
                private fun decodeMessage(offset: Int, encoded: CharArray): String {
                    // The first four prepared characters act as a repeating key: each later
                    // character is XORed with chars[index % 4] and then passed with its offset and
                    // key to a reflective call.
                    val cursor = XorCursor()
                    val chars = XorCursor.prepare(key xor 0x6b41b274e570c68dL, encoded, offset)
                    cursor.index = 4
                    // The loop body never changes cursor.index directly; it moves only through the
                    // second reflective call.
                    while (cursor.index < chars.size) {
                        cursor.offset = cursor.index - 4
                        val index = cursor.index
                        val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                        chars[index] = invokeHidden(-1235113930, mixed, cursor.offset.toLong(), key) {
                            (HiddenClasses.load(
                                4 - Color.argb(0, 0, 0, 0),
                                1435 - (Process.myTid() shr 22),
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>).getMethod(
                                decodeMember(0, 0, 0),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        } as Char
                        invokeHidden(234402381, cursor, cursor) {
                            (HiddenClasses.load(
                                9 - floatSign(PointF.length(0.0f, 0.0f)),
                                KeyEvent.getDeadChar(0, 0) + 174,
                                (View.MeasureSpec.getMode(0) + 725).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        }
                    }
                    // The four key characters are dropped: a prepared array of 10 characters
                    // yields a 6-character string.
                    return String(chars, 4, chars.size - 4)
                }

                // Decodes the name of a hidden method used by decodeMessage.
                private fun decodeMember(seed: Byte, start: Int, base: Int): String {
                    // The name length is 1 - 2 * seed, so seed 0 gives one character and seed -1
                    // gives three.
                    val length = 1 - seed * 2
                    val table = memberBytes
                    var position = 3 - start * 4
                    var value = 122 - base * 4
                    val bytes = ByteArray(length)
                    var index = 0
                    // With no table the first value becomes position + length instead of 122 - 4 *
                    // base.
                    if (table == null) {
                        value = position + length
                    }
                    // After the first byte, each byte adds the next memberBytes entry to the
                    // running value, reading from position 4 - 4 * start onwards.
                    while (true) {
                        position++
                        val next = index + 1
                        bytes[index] = value.toByte()
                        if (next == length) {
                            return asciiString(bytes)
                        }
                        value += table!![position]
                        index = next
                    }
                }
            })

            // Called after the listener is in place; the listener logs and removes itself when the
            // disconnect is reported.
            smartPosConnection.disconnect()
        }
    }

    companion object {
        /**
         * Width limit checked in printBitmap and the line width used to centre the image.
         */
        const val MAX_WIDTH = 384

        /**
         * Source characters for decodeString, read from offset to offset + length - 1.
         */
        private val encodedChars: CharArray = charArrayOf()
        /**
         * The four constants below are used by decodeString (CHAR_KEY) and by the final XOR in
         * decodeKeyedString.
         */
        private const val CHAR_KEY = -8160954751513087280L
        private const val LONG_KEY = 8205551751029217665L
        private const val INT_KEY = -1296183330
        private const val CHAR_MASK = '\u5981'
        private const val KEY_MASK = 0x71dff9d7ba2e5981L
        /**
         * Read by decodeMethodName for every character after the first.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Decodes a string from the obfuscated character table.
        private fun decodeString(offset: Int, length: Int, key: Char): String {
            // Works in two passes: the first turns each source character into a Long through two
            // reflective calls, the second truncates each Long to a Char.
            val cursor = IndexCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                // The first call maps the character code to a Long; the second combines it with
                // the character's index, CHAR_KEY and the caller's key.
                val expanded = invokeHidden(-1345157123, encoded.code) {
                    (HiddenClasses.load(
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 55,
                        (KeyEvent.getMaxKeyCode() shr 16) + 1047,
                        Color.blue(0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 0x31, 0), Int::class.javaPrimitiveType)
                } as Long
                val decoded = invokeHidden(755399885, expanded, cursor.index.toLong(), CHAR_KEY, key.code) {
                    (HiddenClasses.load(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                        1619 - TextUtils.lastIndexOf("", '0'),
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0x30, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                values[index] = decoded
                // Advances the cursor; the loop does not increment cursor.index itself. The same
                // cache key is used again at the next loop, so both share one Method.
                invokeHidden(-688781509, cursor, cursor) {
                    (HiddenClasses.load(
                        17 - TextUtils.indexOf("", ""),
                        935 - View.getDefaultSize(0, 0),
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 0x32, 0), Any::class.java, Any::class.java)
                }
            }
            // Only the low 16 bits of each value survive the toInt().toChar() conversion.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeHidden(-688781509, cursor, cursor) {
                    (HiddenClasses.load(
                        TextUtils.indexOf("", '0', 0) + 18,
                        935 - floatSign(TypedValue.complexToFloat(0)),
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 0x32, 0), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        // Decodes a string with a key that is scrambled while it is read.
        private fun decodeKeyedString(table: CharArray, shift: Int, key: CharArray, data: CharArray, seed: Char): String {
            // The key and table are copied, so the caller's arrays are left unchanged while the
            // copies are rewritten per character.
            val cursor = CipherCursor()
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            // Before the loop, the first key character is XORed with seed and the third table
            // entry is raised by shift.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            cursor.index = 0
            // One output character per data character, so empty data gives an empty string.
            while (cursor.index < data.size) {
                // Two reflective calls on the cursor return the table and key indexes used in this
                // step.
                val first = invokeHidden(1264827685, cursor) {
                    (HiddenClasses.load(
                        ExpandableListView.getPackedPositionType(0L) + 14,
                        971 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 6, 0), Any::class.java)
                } as Int
                val second = invokeHidden(1116259111, cursor) {
                    (HiddenClasses.load(
                        TextUtils.indexOf("", "", 0) + 39,
                        ExpandableListView.getPackedPositionGroup(0L) + 524,
                        (ViewConfiguration.getZoomControlsTimeout().sign - 1).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 3, 0), Any::class.java)
                } as Int
                // Key characters are scaled by 32718 before they are mixed with table entries.
                val mixed = keyCopy[cursor.index % 4].code * 32718
                val current = tableCopy[first]
                invokeHidden(-1432081152, cursor, mixed, current.code) {
                    (HiddenClasses.load(
                        Color.blue(0) + 23,
                        307 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
                // The table entry at second is replaced by a value computed from this product and
                // the entry at first, so later steps read an updated table.
                val product = keyCopy[second].code * 32718
                val entry = tableCopy[first]
                tableCopy[second] = invokeHidden(350408302, product, entry.code) {
                    (HiddenClasses.load(
                        TextUtils.getOffsetBefore("", 0) + 33,
                        131 - TextUtils.indexOf("", "", 0, 0),
                        (SystemClock.elapsedRealtimeNanos().sign + 18514).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // The key slot used for output is overwritten with a value held by the cursor,
                // which the earlier reflective calls can set.
                keyCopy[second] = cursor.value
                val index = cursor.index
                val encoded = data[cursor.index]
                // The last three XOR terms do not depend on the loop, so each output character is
                // keyCopy[second] XOR the data character XOR one fixed value, cut to 16 bits.
                result[index] = (keyCopy[second].code.toLong() xor encoded.code.toLong() xor
                    (LONG_KEY xor KEY_MASK) xor
                    (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                    (CHAR_MASK.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.index++
            }
            return String(result)
        }

        // Decodes the name of a hidden method used by the string decoders.
        private fun decodeMethodName(start: Short, base: Short, count: Int): String {
            // The output holds count * 3 + 1 bytes; count 0 gives one byte whose value is 116 -
            // base and reads no table entry.
            val table = methodNameBytes
            var value = 116 - base
            var position = 4 - start * 2
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            // With no table, position is added to the first value and then advanced by one.
            if (table == null) {
                value += position++
            }
            // Each byte after the first adds the next table entry to the running value.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                val next = table!![position]
                position++
                value += next
            }
        }

        // Calls a cached hidden method, rethrowing the underlying cause of a failure.
        private fun invokeHidden(cacheKey: Int, vararg args: Any?, lookup: () -> Method): Any? =
            try {
                // Methods are looked up once per cache key and reused; the lookup runs only on a
                // miss. invoke receives null as its receiver, so the cached methods are called as
                // static.
                val method = HiddenClasses.methodCache[cacheKey]
                    ?: lookup().also { HiddenClasses.methodCache[cacheKey] = it }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the called method in an
                // InvocationTargetException, so its cause is rethrown; errors without a cause,
                // such as a failed lookup, are rethrown unchanged.
                throw e.cause ?: e
            }

        // Builds a string from single-byte characters with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * NaN fails both comparisons and returns -1; positive zero and negative zero both give 0.
         */
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
