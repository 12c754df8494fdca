/*
 * Scans for Bluetooth Low Energy devices and passes each result's device and signal strength to
 * the shared base class's discovery notification. startScan and stopScan both use one callback
 * instance kept for the scanner's lifetime, and both log through one context made at construction.
 * The companion object rebuilds string constants at run time with cipher methods that it finds by
 * reflection and caches in ReflectionCache.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.SystemClock
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerException
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

class LowEnergyBluetoothScanner(
    bluetoothService: BluetoothService,
    logContextFactory: LogContextFactory
) : BluetoothScannerBase(bluetoothService, logContextFactory) {

    /**
     * Computed once per instance by decrypt and interned, then used as the tag of the log context
     * below.
     */
    private val scannerTag = decrypt(49639, charArrayOf()).intern()
    private val logContext = logContextFactory.getLogContext(scannerTag, LogLevel.Info)
    /**
     * The same callback object must be passed to both startScan and stopScan so the platform can
     * match the stop request to the running scan.
     */
    private val scanCallback = LeScanCallback()

    override fun startScan() {
        createLogContext().start(decrypt(1811, charArrayOf()).intern())
        // A missing LE scanner raises LowEnergyAdapterNotFound before any scan settings are read.
        if (getBluetoothAdapter().bluetoothLeScanner == null) throw BluetoothScannerException.LowEnergyAdapterNotFound()

        val scanSettings = bluetoothService.scanSettings
        // The empty filter list applies no filtering, so every advertisement reported under the
        // service's settings reaches the callback.
        getBluetoothAdapter().bluetoothLeScanner.startScan(arrayListOf(), scanSettings, scanCallback)
    }

    override fun stopScan() {
        createLogContext().start(decrypt(62851, charArrayOf()).intern())
        // When no LE scanner is available this does nothing and raises no error, unlike startScan.
        if (getBluetoothAdapter().bluetoothLeScanner != null) getBluetoothAdapter().bluetoothLeScanner.stopScan(scanCallback)
    }

    /**
     * Returns the single context built at construction, not a new one per call.
     */
    override fun createLogContext() = logContext

    internal inner class LeScanCallback : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Only onScanResult is overridden, so batched results and scan failures get
            // ScanCallback's default handling.
            notifyDeviceFound(result.device, result.rssi)
        }
    }

    companion object {
        private const val CIPHER_SEED = -1635644909358441699L
        private val NAME_BYTES = byteArrayOf()

        // Decodes an encrypted string constant through cipher steps loaded by reflection.
        private fun decrypt(key: Int, encrypted: CharArray): String {
            // Any exception from a reflected call arrives wrapped by Method.invoke, so the catch
            // rethrows its cause when one exists.
            try {
                val state = CipherState()
                state.key = key
                val length = encrypted.size
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < encrypted.size) {
                    // The position is copied before the transform call, so the store below uses it
                    // even if the call changes state.index.
                    val index = state.index
                    val ch = encrypted[state.index]
                    // The transform method is looked up by reflection only on the first character
                    // that finds the cache empty and is reused from ReflectionCache after that.
                    var transform = ReflectionCache.methods[-524510709]
                    if (transform == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            4,
                            1438 + SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            '\u0000'
                        ) as Class<*>
                        transform = cipherClass.getMethod(
                            decodeName(0, 0, -1),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-524510709] = transform
                    }
                    val value = (transform as Method).invoke(null, ch.code, state, state) as Long
                    decoded[index] = value xor (CIPHER_SEED xor 0x59298fe33e296edfL)
                    advance(state)
                }
                val chars = CharArray(length)
                state.index = 0
                // The second pass narrows each decoded long to its low 16 bits to form a char.
                while (state.index < encrypted.size) {
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    advance(state)
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the cipher state on to the next character.
        private fun advance(state: CipherState) {
            // Cached in ReflectionCache in the same way as the transform method in decrypt.
            var step = ReflectionCache.methods[-1484494165]
            if (step == null) {
                val cipherClass = ReflectionCache.loadClass(4, 1600, '\u0000') as Class<*>
                step = cipherClass.getMethod(decodeName(1, 0, -1), Any::class.java, Any::class.java)
                ReflectionCache.methods[-1484494165] = step
            }
            (step as Method).invoke(null, state, state)
        }

        // Builds the name of a cipher method from the seed and the name bytes.
        private fun decodeName(seed: Int, lengthKey: Int, offset: Int): String {
            val bytes = NAME_BYTES
            var value = seed * 2 + 100
            var position = offset + 4
            val extra = lengthKey * 4
            // With lengthKey 0, extra and last are 0, so out holds one byte and the loop returns
            // on its first pass without reading NAME_BYTES.
            val out = ByteArray(1 - extra)
            val last = 0 - extra
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -bytes[position] + value
                i++
            }
        }
    }
}
