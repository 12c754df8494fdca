/*
 * Registers the QPOS hardware reader with a readers-service builder by pairing the injected reader
 * factory with a Bluetooth scanner service whose device filter is built from a prefix string. The
 * log context is obtained once, at construction, from the injected factory, and install writes one
 * log entry before it adds the reader. Every string passed to logging and to the filter factory
 * comes from the companion's decode routine. That routine runs each character through methods
 * found by reflection and cached under integer keys. Shared companion counters are rewritten
 * modulo 128 on each call and decide which branch createFilterPrefix takes.
 */
package com.ixvaza.reader.qpos

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.qpos.hardware.QposHardwareReaderFactory
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerService
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerServiceFactory
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefix
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefixFactory
import com.ixvaza.reader.service.ReadersService

import java.lang.reflect.Method

import support.CharDecoder
import support.ClassLookup

class QposInstaller(
    private val qposReaderFactory: QposHardwareReaderFactory,
    private val scannerServiceFactory: BluetoothScannerServiceFactory,
    private val filterPrefixFactory: BluetoothDeviceFilterPrefixFactory,
    private val logContextFactory: LogContextFactory
) : ReaderInstaller{

    /**
     * Built eagerly during construction, so logContextFactory is called once per installer; the
     * name and tag are decoded from an empty char array at offsets computed from platform calls,
     * then interned.
     */
    private val loggingContext: LogContext = logContextFactory.getLogContext(
        decode(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern(),
        LogLevel.Info,
        decode(-TextUtils.indexOf("", '0'), charArrayOf()).intern()
    )

    /**
     * Logs first, then hands the reader factory and a freshly built scanner service to the
     * builder, so each call creates a new scanner service and filter prefix.
     */
    override fun install(builder: ReadersService.Builder) {
        // The counter values written around the builder call are read by later calls such as
        // getLogContext and createScannerService.
        callCounterMirror = (callCounter + 11) % 128
        loggingContext.log(decode(1 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
        builder.addReader(qposReaderFactory, createScannerService())
        callCounterMirror = (callCounter + 111) % 128
    }

    /**
     * Returns the context created at construction; the counter arithmetic around it only updates
     * companion state shared with the other methods.
     */
    fun getLogContext(): LogContext {
        val mirror = callCounterMirror
        val next = mirror + 107
        callCounter = next % 128
        val context = loggingContext
        if (next % 2 != 0) {
            16 / 0
        }
        callCounter = (mirror + 111) % 128
        return context
    }

    /**
     * Builds the filter prefix before calling the scanner factory, and returns the Bluetooth
     * service as the broader ReaderScannerService type.
     */
    private fun createScannerService(): ReaderScannerService {
        val next = callCounterMirror + 81
        callCounter = next % 128
        val service: BluetoothScannerService = scannerServiceFactory.createBluetoothScannerService(createFilterPrefix())
        if (next % 2 != 0) {
            97 / 0
        }
        return service
    }

    private fun createFilterPrefix(): BluetoothDeviceFilterPrefix{
        // The branch follows the parity of callCounter + 87: callCounter 0 gives 87, which is odd,
        // so the '0' branch runs; callCounter 1 gives 88, which is even, so the 'L' branch runs.
        val next = callCounter + 87
        callCounterMirror = next % 128
        val prefixName = if (next % 2 == 0) {
            decode(-TextUtils.lastIndexOf("", 'L', 0), charArrayOf())
        } else {
            decode(-TextUtils.lastIndexOf("", '0', 0), charArrayOf())
        }
        val prefix = filterPrefixFactory.createBluetoothDeviceFilterPrefix(prefixName.intern())
        val after = callCounter + 23
        callCounterMirror = after % 128
        if (after % 2 == 0) {
            58 / 0
        }
        return prefix
    }

    companion object {
        private val lookupBytes = byteArrayOf()
        private const val LOOKUP_BASE = 164

        // Counters updated on every call; odd values lead into the division-by-zero branches.
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var callCounter = 0
        private var callCounterMirror = 1
        /**
         * Mixed into every decode: XORed with a constant to seed CharDecoder.prepare, and passed
         * as the third argument of each per-character call.
         */
        private var decodeKey = -860791486748522524L

        // Decodes an obfuscated string using reflectively loaded helper methods.
        private fun decode(offset: Int, chars: CharArray): String {
            // The first four buffer entries act as a header: the loop starts at position 4 and
            // XORs each char with header entry position % 4. For example, position 6 is mixed with
            // buffer[2] and gets state.index 2.
            val state = CharDecoder()
            val buffer = CharDecoder.prepare(decodeKey xor 0x6b41b274e570c68dL, chars, offset)
            state.position = 4
            while (state.position < buffer.size) {
                decodeCounterMirror = (decodeCounter + 1) % 128
                state.index = state.position - 4
                val position = state.position
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val index = state.index.toLong()
                val key = decodeKey
                try {
                    // The decode method is looked up once and stored in ClassLookup.methodCache
                    // under a fixed key, so later characters and later calls reuse it.
                    var decodeMethod: Any? = ClassLookup.methodCache[-1235113930]
                    if (decodeMethod == null) {
                        val decoderClass = ClassLookup.loadClass(
                            4 - TextUtils.indexOf("", ""),
                            1435 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val name = methodName(0, 0, 0)
                        decodeMethod = decoderClass.getMethod(
                            name,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ClassLookup.methodCache[-1235113930] = decodeMethod
                    }
                    // Replaces the character in place with the cached method's result for the
                    // mixed char, its index past the header, and decodeKey.
                    buffer[position] = (decodeMethod as Method).invoke(null, mixed, index, key) as Char
                    // Nothing else in the loop changes state.position, which the loop condition
                    // reads, so this second call, which receives the state object twice, is what
                    // moves the loop forward.
                    var advanceMethod: Any? = ClassLookup.methodCache[234402381]
                    if (advanceMethod == null) {
                        advanceMethod = (ClassLookup.loadClass(
                            9 - Color.red(0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 174,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassLookup.methodCache[234402381] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps an invoked method's failure in an exception whose cause
                    // holds the real error, so the cause is rethrown when present.
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars, so a buffer of exactly four entries yields an empty
            // string.
            val result = String(buffer, 4, buffer.size - 4)
            decodeCounter = (decodeCounterMirror + 93) % 128
            return result
        }

        // Builds the name of the reflectively looked-up decode method.
        private fun methodName(lengthSeed: Short, startSeed: Byte, valueSeed: Int): String {
            // The result length is 1 - 2*lengthSeed and bytes are read from index startSeed*3+4.
            // With the all-zero seeds used here, the length is 1, so the check at position 0
            // returns after one byte and lookupBytes is never indexed.
            val doubledLength = lengthSeed * 2
            var source = startSeed * 3 + 4
            val bytes = lookupBytes
            var value = valueSeed * 2 + 122
            val result = ByteArray(1 - doubledLength)
            val last = 0 - doubledLength
            var position = 0
            if (bytes == null) {
                val nextSource = source + 1
                value = -source + value
                source = nextSource
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, giving
                    // one char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val next = bytes[source]
                source++
                value = -next + value
            }
        }
    }
}
