/*
 * Shares listener bookkeeping and a scanning flag among scanner subclasses, which supply the real
 * startScan, stopScan and log context. start registers the listener and launches a scan only when
 * none is running and the adapter is enabled; otherwise it logs a message and throws
 * BluetoothIsOff. stop removes the listener and ends the scan only once no listeners remain.
 * Subclasses report results through notifyDeviceFound, which logs each device and passes it to
 * every registered listener. The companion builds the log message from coded data, resolving
 * helper methods by reflection and caching them.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerException
import support.DecryptionState
import support.ReflectionCache
import java.lang.reflect.Method

abstract class BluetoothScannerBase(
    val bluetoothService: BluetoothService,
    val logContextFactory: LogContextFactory
) : BluetoothScanner{
    /**
     * Backing flag for isScanning; it is the only record of whether startScan has run without a
     * matching stopScan.
     */
    private var scanning = false
    /**
     * Kept free of duplicates by start and iterated in insertion order by notifyDeviceFound.
     */
    private val listeners: MutableList<BluetoothScanner.BluetoothScannerListener> = ArrayList()

    /**
     * Reads the adapter on each access, so it throws AdapterNotFound rather than returning false
     * when the service has no adapter.
     */
    override val bluetoothIsOn: Boolean
        get() = getBluetoothAdapter().isEnabled

    override var isScanning: Boolean
        get() = scanning
        set(value) {
            scanning = value
        }

    override fun start(listener: BluetoothScanner.BluetoothScannerListener) {
        // Registration happens before any check, so the listener stays registered even when this
        // call throws because Bluetooth is off.
        if (!listeners.contains(listener)) listeners.add(listener)
        if (isScanning) return
        if (bluetoothIsOn) {
            // The flag is set before startScan, so a second start while the scan is starting only
            // adds its listener and returns.
            isScanning = true
            startScan()
        } else {
            val context = createLogContext()
            val output = arrayOfNulls<Any>(1)
            // Fills output[0] with the log message; the key character and offset are computed from
            // ViewConfiguration values at run time.
            decryptString(
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7657).toChar(),
                CharArray(0),
                CharArray(0),
                ViewConfiguration.getKeyRepeatDelay() shr 16,
                CharArray(0),
                output
            )
            // The text is interned and logged before the exception leaves, so the log records the
            // failure even though the caller only sees the throw.
            context.start((output[0] as String).intern())
            throw BluetoothScannerException.BluetoothIsOff()
        }
    }

    override fun stop(listener: BluetoothScanner.BluetoothScannerListener) {
        listeners.remove(listener)
        if (!isScanning) return
        // The scan ends only when the last listener leaves and the adapter is on; with Bluetooth
        // off, stopScan is not called and isScanning stays true.
        if (bluetoothIsOn && listeners.isEmpty()) {
            stopScan()
            isScanning = false
        }
    }

    protected fun notifyDeviceFound(device: BluetoothDevice, rssi: Int) {
        // Devices without a name or address are dropped, neither logged nor passed to listeners.
        if (device.name != null && device.address != null) {
            // Logs the RSSI at Info level under a context named after the device.
            createDeviceLogContext(device).start(rssi.toString())
            for (listener in listeners) {
                listener.onDeviceFound(device, rssi)
            }
        }
    }

    protected fun getBluetoothAdapter(): BluetoothAdapter {
            val adapter = bluetoothService.bluetoothAdapter
            if (adapter != null) return adapter
            else throw BluetoothScannerException.AdapterNotFound()
        }

    protected abstract fun startScan()
    protected abstract fun stopScan()
    /**
     * Used only for the Bluetooth-off message in start.
     */
    protected abstract fun createLogContext(): LogContext

    private fun createDeviceLogContext(device: BluetoothDevice) =
        logContextFactory.getLogContext(device.name, LogLevel.Info)


    private companion object {

        private val encryptedBytes = byteArrayOf()
        private const val seedByte = 165
        // perfMetric, certNotAfter and maxEms are vars, so any change to them alters every string
        // built by decryptString afterwards.
        private var perfMetric = -6405012299709713035L
        private var certNotAfter = -1171367551
        private var maxEms = '\u5981'

        // Builds a reflected method name from the seed values and the encoded byte table
        private fun decryptName(seed: Int, shift: Byte, length: Int, output: Array<Any?>) {
            // Produces length*4+1 bytes: the first comes from the seed, and each later byte is the
            // running value minus the next table entry.
            var current = 116 - seed * 3
            val limit = length * 4
            // offset is advanced before each table read, so the first entry read is at 3 - shift*4
            // + 1.
            var offset = 3 - shift * 4
            val nameBytes = ByteArray(limit + 1)
            var index = 0
            while (true) {
                nameBytes[index] = current.toByte()
                offset++
                if (index == limit) {
                    // Each byte is masked to 0-255 before conversion, so negative bytes become
                    // chars 128-255 instead of sign-extended values.
                    output[0] = String(CharArray(nameBytes.size) { (nameBytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val next = encryptedBytes[offset]
                index++
                current += -next
            }
        }

        // Decodes an obfuscated string; the key stream is produced by reflected helper methods
        private fun decryptString(
            xorKey: Char,
            partA: CharArray,
            partB: CharArray,
            offset: Int,
            input: CharArray,
            output: Array<Any?>
        ) {

            // state carries the loop position in index and is passed to every reflected helper;
            // its keyChar is read back after the update call.
            val state = DecryptionState()
            val keyA = CharArray(partA.size)
            val keyB = CharArray(partB.size)
            // Working copies leave the caller's arrays untouched while the loop rewrites key
            // entries.
            System.arraycopy(partA, 0, keyA, 0, partA.size)
            System.arraycopy(partB, 0, keyB, 0, partB.size)
            keyA[0] = (keyA[0].code xor xorKey.code).toChar()
            keyB[2] = (keyB[2].code + offset).toChar()
            val text = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val indexA: Int
                val indexB: Int
                try {
                    // Each helper is resolved once and stored in methodCache under a fixed key, so
                    // later characters and later calls skip the class and name lookup.
                    var first = ReflectionCache.methodCache.get(1264827685)
                    if (first == null) {
                        val type = ReflectionCache.findClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 971,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 2
                        val nameShift = (nameSeed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed.toInt(), nameShift, nameShift.toInt(), name)
                        // Looked up as a public method taking one Object, then invoked with a null
                        // receiver, so it must be static.
                        first = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, first)
                    }
                    indexA = (first as Method).invoke(null, state) as Int
                    var second = ReflectionCache.methodCache.get(1116259111)
                    if (second == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.findClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 524,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val nameSeed = (seedByte and 3).toByte()
                        val nameShift = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed.toInt(), nameShift, nameShift.toInt(), name)
                        second = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, second)
                    }
                    indexB = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions in InvocationTargetException; rethrowing
                    // the cause hands the helper's own exception to the caller.
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                // Key A is cycled by state.index % 4, so only its first four entries feed the
                // update step.
                val mixed = keyA[state.index % 4].code * 32718
                val keyChar = keyB[indexA]
                try {
                    var update = ReflectionCache.methodCache.get(-1432081152)
                    if (update == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.findClass(
                            22 - MotionEvent.axisFromString(""),
                            306 - TextUtils.indexOf("", '0', 0),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameShift = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed.toInt(), nameShift, nameShift.toInt(), name)
                        update = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, update)
                    }
                    (update as Method).invoke(null, state, mixed, keyChar.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                val mixed2 = keyA[indexB].code * 32718
                val keyChar2 = keyB[indexA]
                val nextChar: Char
                try {
                    var combine = ReflectionCache.methodCache.get(350408302)
                    if (combine == null) {
                        combine = (ReflectionCache.findClass(
                            32 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 131,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, combine)
                    }
                    // The combine helper's Char result becomes the new key B entry at indexB.
                    nextChar = (combine as Method).invoke(null, mixed2, keyChar2.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                keyB[indexB] = nextChar
                // keyA[indexB] is replaced before the output line reads it, so each character uses
                // the value left in state.keyChar, not the old key entry.
                keyA[indexB] = state.keyChar
                // Each output char is the input char XORed with the current key entry and with
                // terms from the companion's fields; the Long result is truncated back to a 16-bit
                // char.
                text[state.index] = (keyA[indexB].code.toLong() xor
                        input[state.index].code.toLong() xor
                        (perfMetric xor 0x71dff9d7ba2e5981L) xor
                        (certNotAfter.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (maxEms.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result goes out through output[0], the same out-parameter pattern decryptName
            // uses.
            output[0] = String(text)
        }
    }
}
