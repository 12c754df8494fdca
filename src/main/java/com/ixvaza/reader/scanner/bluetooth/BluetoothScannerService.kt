/*
 * Scans for nearby Bluetooth readers and publishes what it finds as LiveData of ScannerResult.
 * Devices reported to onDeviceFound pass the filter, are wrapped as FoundDevice and posted into
 * deviceFoundSource. A chain of MediatorLiveData then merges them by address, turns them into
 * ScanData keyed by DeviceId, and wraps those in a Success value that scanResult mirrors.
 * startScanning checks permissions, and timeoutAfter starts the scanner and launches a coroutine
 * that calls stopScanning once the timeout passes. Log text, the location service name and the
 * permission names are decoded at run time by companion helpers that call reflectively resolved
 * methods cached through invokeCached.
 */
package com.ixvaza.reader.scanner.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.permissions.PermissionChecker
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilter
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.KeyedCursor
import support.LabelState
import support.MethodCache
import support.MixState
import support.TableCursor
import java.lang.reflect.Method

/**
 * Acts both as the ReaderScannerService seen by callers and as the listener that scanner.start and
 * scanner.stop register and unregister, so scanner callbacks arrive in onDeviceFound.
 */
class BluetoothScannerService(
    applicationContext: Context,
    private val scanner: BluetoothScanner,
    private val filter: BluetoothDeviceFilter,
    private val permissionChecker: PermissionChecker,
    logContextFactory: LogContextFactory
) : ReaderScannerService, BluetoothScanner.BluetoothScannerListener {

    /**
     * Kept only so isLocationOn can reach the LocationManager system service.
     */
    private val context = applicationContext

    /**
     * Both string arguments are decoded once, when the service is constructed. intern() makes
     * equal decoded strings share a single instance.
     */
    val logContext: LogContext = logContextFactory.getLogContext(
        decodeMixed(
            View.MeasureSpec.getSize(0).toChar(), charArrayOf(), charArrayOf(),
            -1348095137 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()
        ).intern(),
        LogLevel.Info,
        decodeMixed(
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), charArrayOf(), charArrayOf(),
            AndroidCharacter.getMirror('0').code - 48, charArrayOf()
        ).intern()
    )

    /**
     * Held only by onDeviceFound, so two scanner callbacks never filter, log and post at the same
     * time.
     */
    private val lock = Any()
    /**
     * The timeout coroutine runs on Dispatchers.Default, so stopScanning may run off the main
     * thread when the timeout calls it. Its LiveData updates therefore go through postValue, which
     * works from any thread; setting value directly needs the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * At most one pending timeout is kept. It is cancelled by stopScanning and before timeoutAfter
     * launches a new one.
     */
    private var timeoutJob: Job? = null

    /**
     * First link of the mediator chain. Every device that passes the filter is posted here from
     * the scanner callback thread.
     */
    private val deviceFoundSource = MutableLiveData<FoundDevice>()

    /**
     * Maps each Bluetooth address to the latest sighting of that device. startScan resets it to an
     * empty map, which drops devices found by earlier scans.
     */
    private val mAndroidBluetoothDevices = MediatorLiveData<MutableMap<String, FoundDevice>>()
    /**
     * Derived from mAndroidBluetoothDevices and rebuilt in full on each change, keyed by DeviceId
     * instead of by raw address.
     */
    private val mAvailableReaders = MediatorLiveData<Map<DeviceId, ScanData>>()
    /**
     * Starts as Idle, so observers get a defined state before any scan has run.
     */
    private val mBluetoothScanResult = MediatorLiveData<ScannerResult<ScanData>>().apply { value = ScannerResult.Idle() }

    /**
     * map returns its own mediator, which follows mBluetoothScanResult only while it is observed.
     * Callers get a read-only view that cannot be cast back and set.
     */
    override val scanResult: LiveData<ScannerResult<ScanData>> = mBluetoothScanResult.map { it }

    /**
     * Returns the mediator itself, typed as LiveData, unlike scanResult, which adds a mapped
     * layer.
     */
    val bluetoothScanResult: LiveData<ScannerResult<ScanData>>
        get() = mBluetoothScanResult

    /**
     * addSource only observes a source while the mediator itself is active. The chain therefore
     * propagates only while someone observes scanResult or bluetoothScanResult.
     */
    init {
        mAndroidBluetoothDevices.addSource(deviceFoundSource) { device ->
            val devices = mAndroidBluetoothDevices.value ?: HashMap()
            // A later sighting of the same address replaces the earlier one. For example,
            // sightings at rssi -70 and then -55 leave one entry holding -55.
            devices[device.device.address] = device
            // The same map instance is assigned back. Setting value still notifies observers, so
            // the next mediator runs anyway.
            mAndroidBluetoothDevices.value = devices
        }
        mAvailableReaders.addSource(mAndroidBluetoothDevices) { devices ->
            val readers = HashMap<DeviceId, ScanData>()
            for (device in devices.values) {
                // createBluetoothDevice can rethrow a SecurityException from deviceFor. That
                // exception leaves this observer after deviceFor has already stopped the scan and
                // posted an error.
                val scanData = createBluetoothDevice(device)
                // Set for every converted device. The empty map that startScan assigns runs this
                // loop zero times, so resetting the list alone never sets the flag.
                somethingFoundOnScanning = true
                readers[scanData.id] = scanData
            }
            mAvailableReaders.value = readers
        }
        // Each change of readers becomes a Success that carries every reader and the isScanning
        // flag as the scanner reports it at that moment.
        mBluetoothScanResult.addSource(mAvailableReaders) { readers ->
            mBluetoothScanResult.value = ScannerResult.Success(readers.values.toList(), scanner.isScanning)
        }
    }

    /**
     * The device's Bluetooth address serves both as its DeviceId and as its connection address.
     */
    private fun createBluetoothDevice(key: FoundDevice): ScanData {
        val device = deviceFor(key)
        val address = key.device.address
        return ScanData(device, ConnectionInterface.Bluetooth(address))
    }

    /**
     * Reading the device's name or type may need runtime permissions. On a SecurityException the
     * scan is stopped and a PermissionNotGiven error is posted before the exception is rethrown to
     * the caller.
     */
    private fun deviceFor(device: FoundDevice): NormalDevice {
        try {
            val type = BluetoothDeviceTypeResolver.getType(device.device)
            val id = DeviceId(device.device.address)
            val name = device.device.name
            val strength = DeviceConnectionStrength(device.rssi)
            return NormalDevice(id, name, type, strength)
        } catch (e: SecurityException) {
            stopScan()
            mBluetoothScanResult.postValue(ScannerResult.Error(ScannerResult.ErrorType.PermissionNotGiven(permissions)))
            throw e
        }
    }

    /**
     * Sets value directly, so this call must run on the main thread. Observers first see an empty
     * Success marked as scanning, which the posted error replaces if permissions are missing.
     */
    override fun startScanning(timeOutInMillis: Long) {
        logContext.log(decodeKeyed(TextUtils.getTrimmedLength(""), charArrayOf()).intern())
        mBluetoothScanResult.value = ScannerResult.Success(emptyList(), true)
        // Without every permission the scanner is never started and no timeout is launched, so
        // there is nothing for stopScanning to undo.
        if (!hasPermissions()) {
            mBluetoothScanResult.postValue(ScannerResult.Error(ScannerResult.ErrorType.PermissionNotGiven(permissions)))
            return
        }
        // timeoutAfter starts the scan itself and reports Bluetooth or location problems as
        // errors.
        timeoutAfter(timeOutInMillis)
    }

    /**
     * Can be called by callers or by the timeout coroutine. It ends the scan and publishes a final
     * result whose isScanning flag is read again after the scanner has stopped.
     */
    override fun stopScanning() {
        logContext.log(decodeKeyed(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern())
        // When the timeout coroutine calls this method, timeoutJob has already been set to null,
        // so the running coroutine does not cancel itself here.
        timeoutJob?.cancel()
        timeoutJob = null
        stopScan()
        // If no device was converted since the last successful start, observers get an empty
        // Success that is not scanning, and the stale reader map is not republished.
        if (!somethingFoundOnScanning) {
            mBluetoothScanResult.postValue(ScannerResult.Success(emptyList(), false))
            return
        }
        // Re-posting the current map makes mBluetoothScanResult rebuild its Success with the same
        // readers but with the scanner's state after stop.
        val readers = mAvailableReaders.value
        if (readers != null) {
            mAvailableReaders.postValue(readers)
        }
    }

    /**
     * Scanner callback for each sighting. Only devices accepted by filter.isValid are logged and
     * posted; all others are dropped silently.
     */
    override fun onDeviceFound(bluetoothDevice: BluetoothDevice, rssi: Int) {
        synchronized(lock) {
            if (filter.isValid(bluetoothDevice)) {
                try {
                    val deviceAddress = bluetoothDevice.address
                    val deviceName = bluetoothDevice.name

                    // The prefix and separator are decoded again on every callback. The log line
                    // has the form prefix, address, separator, device name.
                    val prefix = decodeMixed(
                        (TextUtils.indexOf("", "") + 20519).toChar(), charArrayOf(), charArrayOf(),
                        Math.signum(PointF.length(0.0f, 0.0f)).toInt(), charArrayOf()
                    ).intern()
                    val separator = decodeMixed(
                        (AndroidCharacter.getMirror('0').code + 53351).toChar(), charArrayOf(), charArrayOf(),
                        KeyEvent.keyCodeFromString("") + 68747763, charArrayOf('\u980d')
                    ).intern()
                    logContext.log("$prefix$deviceAddress$separator$deviceName")

                    // postValue is used because this callback is not guaranteed to run on the main
                    // thread.
                    val foundDevice = FoundDevice(bluetoothDevice, rssi)
                    deviceFoundSource.postValue(foundDevice)
                } catch (e: SecurityException) {
                    // We don't have all necessary permissions, stop scan
                    stopScan()
                    // Reached when reading the address or name is refused. The scan stops, but the
                    // method returns normally to the scanner.
                    mBluetoothScanResult.postValue(ScannerResult.Error(ScannerResult.ErrorType.PermissionNotGiven(permissions)))
                }
            }
        }
    }

    /**
     * Unregisters this listener from the scanner. Timeout and LiveData state are left to the
     * callers.
     */
    private fun stopScan() {
        scanner.stop(this)
    }

    /**
     * Checks location first, so the scanner is never started while location is off. The
     * LocationIsOff exception goes to the catch in timeoutAfter.
     */
    private fun startScan() {
        if (!isLocationOn()) {
            throw BluetoothScannerException.LocationIsOff()
        }
        scanner.start(this)
        // Clears devices from earlier scans only after start succeeded. Setting value here needs
        // the main thread.
        mAndroidBluetoothDevices.value = HashMap()
    }

    /**
     * Reset to false after each successful start and set when any device is converted.
     * stopScanning reads it to choose between an empty result and the found readers.
     */
    private var somethingFoundOnScanning: Boolean = false

    /**
     * True only if every entry in permissions is granted. An empty list would give true.
     */
    private fun hasPermissions() = permissions.all {
        permissionChecker.hasPermission(it)
    }

    /**
     * Android P and later ask the LocationManager whether location is enabled at all. Older
     * versions check a single provider whose name is decoded at call time.
     */
    private fun isLocationOn(): Boolean {
        // The system service name is decoded on each call before the LocationManager is fetched.
        val lm = context.getSystemService(decodeKeyed(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()) as LocationManager
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            lm.isProviderEnabled(
                decodeMixed(
                    (50763 - Color.red(0)).toChar(), charArrayOf(), charArrayOf(),
                    KeyEvent.getDeadChar(0, 0) - 903797448, charArrayOf()
                ).intern()
            )
        }
    }

    /**
     * Replaces any pending timeout, starts the scan and schedules stopScanning after
     * scanTimeMillis. If the start fails, it posts an error and returns without scheduling
     * anything.
     */
    private fun timeoutAfter(scanTimeMillis: Long) {
        logContext.log(decodeKeyed(Math.signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toInt(), charArrayOf()).intern())
        // Cancelling first keeps at most one timeout alive when startScanning is called again
        // during a scan.
        timeoutJob?.cancel()
        try {
            startScan()
            // Stops the scan once the timeout has elapsed
            timeoutJob = scope.launch {
                delay(scanTimeMillis)
                // Cleared before stopScanning runs, so stopScanning finds no job to cancel.
                timeoutJob = null
                stopScanning()
            }
        } catch (error: BluetoothScannerException.BluetoothIsOff) {
            logContext.log(decodeKeyed(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern())
            val message = decodeMixed(
                (47483 - KeyEvent.normalizeMetaState(0)).toChar(), charArrayOf(), charArrayOf(),
                (ViewConfiguration.getScrollBarSize() shr 8) - 500882914, charArrayOf()
            ).intern()
            mBluetoothScanResult.postValue(ScannerResult.Error(ScannerResult.ErrorType.BluetoothIsOff, message))
            return
        } catch (error: BluetoothScannerException.LocationIsOff) {
            val message = decodeMixed(
                (51275 - (Process.myTid() shr 22)).toChar(), charArrayOf(), charArrayOf(),
                TextUtils.getTrimmedLength(""), charArrayOf()
            ).intern()
            mBluetoothScanResult.postValue(ScannerResult.Error(ScannerResult.ErrorType.LocationIsOff, message))
            return
        }
        // Reached only after the scanner started and the timeout was launched. The launched
        // coroutine waits in delay first, so it cannot run before this reset.
        somethingFoundOnScanning = false
    }

    /**
     * A single sighting: the platform device and its signal strength. As a data class, two
     * sightings are equal only if both fields match.
     */
    data class FoundDevice(val device: BluetoothDevice, val rssi: Int) {

        /**
         * Surrounds the device and rssi with three decoded labels. Each label is decoded again on
         * every call.
         */
        override fun toString(): String {
            val deviceLabel = decodeLabel(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 101).toShort(),
                TextUtils.indexOf("", "", 0, 0) - 80,
                -38408084 - TextUtils.indexOf("", '0'),
                Math.signum(TypedValue.complexToFloat(0)).toInt().toByte(),
                (KeyEvent.getMaxKeyCode() shr 16) - 1396397813
            ).intern()
            val rssiLabel = decodeLabel(
                (ImageFormat.getBitsPerPixel(0) + 4).toShort(),
                -81 - TextUtils.lastIndexOf("", '0', 0),
                -38408104 - Math.signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toInt(),
                (1 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                -1396397774 - SystemClock.uptimeMillis().compareTo(0L)
            ).intern()
            val endLabel = decodeLabel(
                (TextUtils.getOffsetAfter("", 0) + 46).toShort(),
                TextUtils.indexOf("", '0', 0, 0) - 79,
                -38408106 - Math.signum(AudioTrack.getMaxVolume()).toInt(),
                Color.red(0).toByte(),
                Color.alpha(0) - 1396397768
            ).intern()
            return "$deviceLabel$device$rssiLabel$rssi$endLabel"
        }

        companion object {
            /**
             * Every table entry and numeric key in this companion is xored with TABLE_KEY as a
             * Long before use, then narrowed to Int, Short or Byte.
             */
            private const val TABLE_KEY = 0x38ded71b10092fc0L
            private val LABEL_NAME_TABLE = byteArrayOf()
            private val shortTable: ShortArray? = null
            private val tableOffset = 1127381301
            private val lengthKey = 269037455
            private val byteTable: ByteArray? = byteArrayOf()
            private val seed = 306389012

            // Decodes one of the encrypted text fragments used by toString
            private fun decodeLabel(delta: Short, lengthSeed: Int, stepSeed: Int, xorKey: Byte, start: Int): String {
                val state = LabelState()
                val builder = StringBuilder()
                // A reflectively resolved method combines lengthSeed and lengthKey into the output
                // length. The value -1 means the length must instead be read from a table at
                // position start.
                var length = invokeCached(-1932739849, arrayOf(lengthSeed, lengthKey)) {
                    val holder = MethodCache.findClass(
                        KeyEvent.normalizeMetaState(0) + 4,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1636,
                        (30707 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                    ) as Class<*>
                    holder.getMethod(decodeLabelMethodName(-1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Int
                val fromTable = length == -1
                if (fromTable) {
                    var bytes = byteTable
                    if (bytes != null) {
                        // Each byteTable entry is passed through another cached method, and the
                        // converted copy replaces the reference used in the rest of this branch.
                        val converted = ByteArray(bytes.size)
                        for (i in bytes.indices) {
                            converted[i] = invokeCached(-553899606, arrayOf(bytes[i].toInt())) {
                                val holder = MethodCache.findClass(
                                    TextUtils.lastIndexOf("", '0') + 21,
                                    1303 - View.combineMeasuredStates(0, 0),
                                    (50759 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                ) as Class<*>
                                holder.getMethod(decodeLabelMethodName(-1, 0, 2), Int::class.javaPrimitiveType)
                            } as Byte
                        }
                        bytes = converted
                    }
                    // The length comes from byteTable when it exists, at an index computed by the
                    // cached method, and otherwise from shortTable. In both cases the lengthKey
                    // term is added after xoring.
                    length = if (bytes != null) {
                        val index = invokeCached(-1932739849, arrayOf(start, tableOffset)) {
                            val holder = MethodCache.findClass(
                                4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                1636 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (KeyEvent.getDeadChar(0, 0) + 30707).toChar()
                            ) as Class<*>
                            holder.getMethod(decodeLabelMethodName(-1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Int
                        ((byteTable!![index].toLong() xor TABLE_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![start + (tableOffset.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less returns an empty string without reading any table.
                if (length > 0) {
                    // The offset points at the end of the encoded run. Characters are read
                    // backwards from there, and a table-derived length moves the start one entry
                    // further.
                    state.offset = start + length - 2 + (tableOffset.toLong() xor TABLE_KEY).toInt() + if (fromTable) 1 else 0
                    // The method fills state.current with the first character and returns the
                    // builder it was given. That builder receives the first character here.
                    val target = invokeCached(1461278001, arrayOf(state, stepSeed, seed, builder)) {
                        val holder = MethodCache.findClass(
                            4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 989,
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar()
                        ) as Class<*>
                        holder.getMethod(
                            decodeLabelMethodName(-1, 0, 1), Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                    } as StringBuilder
                    target.append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val converted = ByteArray(bytes.size)
                        for (i in bytes.indices) {
                            converted[i] = (bytes[i].toLong() xor TABLE_KEY).toInt().toByte()
                        }
                        bytes = converted
                    }
                    val useBytes = bytes != null
                    state.count = 1
                    // Each further character is the previous character's code plus the narrowed
                    // table value plus delta, xored with xorKey. For example, previous 65, value
                    // plus delta 3 and xorKey 1 give 65 + (3 xor 1) = 67.
                    while (state.count < length) {
                        if (useBytes) {
                            // The post-decrement reads the current entry and then moves one entry
                            // toward the start of the table.
                            val value = (byteTable!![state.offset--].toLong() xor TABLE_KEY).toInt().toByte()
                            state.current = (state.previous.code + ((value + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.offset--].toLong() xor TABLE_KEY).toInt().toShort()
                            state.current = (state.previous.code + ((value + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            }

            // Builds the name of a reflectively invoked helper method
            private fun decodeLabelMethodName(base: Short, count: Int, start: Int): String {
                var value = start + 104
                var index = base + 4
                val last = count * 2
                val bytes = ByteArray(last + 1)
                var i = 0
                while (true) {
                    bytes[i] = value.toByte()
                    val next = i + 1
                    if (i == last) {
                        // ISO_8859_1 maps each byte to exactly one character, so the string has as
                        // many characters as there are bytes.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    val step = LABEL_NAME_TABLE[index]
                    i = next
                    value += -step
                }
            }
        }
    }

    companion object {
        /**
         * Each key and mask below is xored with KEYED_KEY or MIX_KEY before it takes part in
         * decoding.
         */
        private const val KEYED_KEY = 0x6b41b274e570c68dL
        private const val MIX_KEY = 0x71dff9d7ba2e5981L
        private val NAME_TABLE = byteArrayOf()
        private val keyedMask = -1438710756815268015L
        private val mixMaskLong = -4390210339526305348L
        private val mixMaskInt = -1171367551
        private val mixMaskChar = '\u5981'

        private val PERMISSION_NAME_TABLE = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val useCharInput = true
        private val tableKey = -5208733
        private val useByteInput = true

        /**
         * Computed once when the companion is initialised, so it reflects the SDK level at that
         * moment.
         */
        private val permissions: List<String> = permissionsList()

        /**
         * SDK 31 and later yields two decoded permission names, and earlier versions yield three.
         * Every name uses a shift near 127.
         */
        private fun permissionsList(): List<String> =
            if (Build.VERSION.SDK_INT >= 31) {
                listOf(
                    decodePermission((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, byteArrayOf(), null, null).intern(),
                    decodePermission(SystemClock.uptimeMillis().compareTo(0L) + 126, byteArrayOf(), null, null).intern()
                )
            } else {
                listOf(
                    decodePermission(View.resolveSize(0, 0) + 127, byteArrayOf(), null, null).intern(),
                    decodePermission(127 - (KeyEvent.getMaxKeyCode() shr 16), byteArrayOf(), null, null).intern(),
                    decodePermission((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, byteArrayOf(), null, null).intern()
                )
            }

        // Decodes an encrypted string by means of a keyed cursor
        private fun decodeKeyed(offset: Int, chars: CharArray): String {
            // KeyedCursor.prepare builds the working char array from chars, offset and the
            // unmasked key. Its first four characters act as the key for the remaining ones.
            val cursor = KeyedCursor()
            val decoded = KeyedCursor.prepare(keyedMask xor KEYED_KEY, chars, offset)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Each character from index 4 onward is xored with key character index % 4. A
                // cached method, given the position and mask, returns the final character.
                val value = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                decoded[target] = invokeCached(-1235113930, arrayOf(value, cursor.position.toLong(), keyedMask)) {
                    val holder = MethodCache.findClass(
                        3 - MotionEvent.axisFromString(""),
                        1436 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        Drawable.resolveOpacity(0, 0).toChar()
                    ) as Class<*>
                    holder.getMethod(
                        decodeMethodName(0, 0, 0), Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                    )
                } as Char
                // The loop body never changes cursor.index itself. Only this cached call, given
                // the cursor, can move it forward and end the loop.
                invokeCached(234402381, arrayOf(cursor, cursor)) {
                    val holder = MethodCache.findClass(
                        9 - (Process.myTid() shr 22),
                        174 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 724).toChar()
                    ) as Class<*>
                    holder.getMethod("", Any::class.java, Any::class.java)
                }
            }
            // The four key characters are dropped, so the result has decoded.size - 4 characters.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encrypted string by mixing two key tables
        private fun decodeMixed(seed: Char, keys: CharArray, mixer: CharArray, shift: Int, data: CharArray): String {
            // Works on copies, so the arrays passed in are never changed. The seed and shift
            // adjust only the copies' first key and third mixer entry.
            val state = MixState()
            val keyCopy = keys.copyOf()
            val mixerCopy = mixer.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            mixerCopy[2] = (mixerCopy[2].code + shift).toChar()
            val output = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // Two cached methods read the state to pick the index first into mixerCopy and the
                // index second into both copies.
                val first = invokeCached(1264827685, arrayOf(state)) {
                    val holder = MethodCache.findClass(
                        View.combineMeasuredStates(0, 0) + 14,
                        970 - TextUtils.indexOf("", '0'),
                        (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                    ) as Class<*>
                    val size = NAME_TABLE.size.toByte()
                    holder.getMethod(decodeMethodName(0, size.toInt(), (size - 4).toByte().toShort()), Any::class.java)
                } as Int
                val second = invokeCached(1116259111, arrayOf(state)) {
                    val holder = MethodCache.findClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 40,
                        TextUtils.indexOf("", "", 0, 0) + 524,
                        KeyEvent.getDeadChar(0, 0).toChar()
                    ) as Class<*>
                    holder.getMethod(decodeMethodName(0, 3, 0), Any::class.java)
                } as Int
                // Updates state.current from the key at index % 4 times 32718 and from mixer entry
                // first. The next two lines store results at position second.
                invokeCached(-1432081152, arrayOf(state, keyCopy[state.index % 4].code * 32718, mixerCopy[first].code)) {
                    val holder = MethodCache.findClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 23,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 307,
                        (Math.signum(AudioTrack.getMaxVolume()).toInt() - 1).toChar()
                    ) as Class<*>
                    val step = (-NAME_TABLE[1]).toByte()
                    holder.getMethod(
                        decodeMethodName(0, step.toInt(), (step - 2).toByte().toShort()), Any::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }
                mixerCopy[second] = invokeCached(350408302, arrayOf(keyCopy[second].code * 32718, mixerCopy[first].code)) {
                    val holder = MethodCache.findClass(
                        Color.argb(0, 0, 0, 0) + 33,
                        131 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (Color.rgb(0, 0, 0) + 16795731).toChar()
                    ) as Class<*>
                    holder.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                keyCopy[second] = state.current
                // Output character = chosen key xor data character xor a constant mask. The mask
                // comes from xoring three masks with MIX_KEY and narrowing them to Long, Int and
                // Char.
                output[state.index] = ((keyCopy[second].code xor data[state.index].code).toLong()
                    xor (mixMaskLong xor MIX_KEY)
                    xor (mixMaskInt.toLong() xor MIX_KEY).toInt().toLong()
                    xor (mixMaskChar.code.toLong() xor MIX_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively invoked helper method
        private fun decodeMethodName(base: Byte, step: Int, count: Short): String {
            val length = count * 4 + 1
            var value = 122 - step * 3
            var index = 4 - base * 4
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (++i == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -NAME_TABLE[index]
                index++
            }
        }

        // Decodes one of the encrypted permission names
        private fun decodePermission(shift: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // First passes each charTable character through a cached method, then fetches an
            // integer key from tableKey. Each output character is a table character minus that
            // key.
            val cursor = TableCursor()
            var table = charTable
            if (table != null) {
                val copy = CharArray(table.size)
                var i = 0
                while (i < table.size) {
                    copy[i] = invokeCached(398342046, arrayOf(table[i].code)) {
                        val holder = MethodCache.findClass(
                            View.resolveSizeAndState(0, 0, 0) + 10,
                            Process.getGidForName("") + 75,
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 31282).toChar()
                        ) as Class<*>
                        holder.getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                    i++
                }
                table = copy
            }
            val key = invokeCached(-648424628, arrayOf(tableKey)) {
                val holder = MethodCache.findClass(
                    Color.green(0) + 4,
                    1435 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                ) as Class<*>
                holder.getMethod(decodePermissionMethodName(0, 0, 0), Int::class.javaPrimitiveType)
            } as Int
            // The flags fix the input kind. Bytes are read from the last one to the first, so
            // output position 0 comes from the final input byte.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // A signed byte plus shift selects the table entry. For example, a byte of
                    // -100 with shift 127 reads entry 27.
                    output[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - key).toChar()
                    // As in decodeKeyed, only this cached call moves cursor.index forward, so the
                    // loop ends only through it.
                    invokeCached(-1829869348, arrayOf(cursor, cursor)) {
                        val holder = MethodCache.findClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                            1490 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        holder.getMethod(decodePermissionMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    }
                }
                return String(output)
            }
            if (useCharInput) {
                cursor.length = chars!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Character input subtracts shift instead of adding it before indexing the
                    // table.
                    output[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - key).toChar()
                    invokeCached(-1829869348, arrayOf(cursor, cursor)) {
                        val holder = MethodCache.findClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1489,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        holder.getMethod(decodePermissionMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    }
                }
                return String(output)
            }
            cursor.length = ints!!.size
            val output = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Integer input subtracts shift as well and advances its own index without a
                // cached call.
                output[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - shift].code - key).toChar()
                cursor.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively invoked helper method
        private fun decodePermissionMethodName(base: Short, step: Short, count: Byte): String {
            var index = 4 - base * 4
            val scaled = count * 3
            var value = 101 - step * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += PERMISSION_NAME_TABLE[index]
                index++
                i = next
            }
        }
    }
}

// Looks up a cached helper method, resolving it on first use, and invokes it statically
private fun invokeCached(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
    try {
        // Each key resolves its Method once. Later calls with the same key reuse the stored Method
        // without running lookup.
        var method = MethodCache.cache.get(key)
        if (method == null) {
            method = lookup()
            MethodCache.cache.put(key, method)
        }
        // A null receiver means the resolved method is invoked as a static method. args are spread
        // as its parameters.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Rethrows the cause when there is one, such as the exception wrapped in an
        // InvocationTargetException, so callers see the invoked method's own exception. Throwables
        // without a cause are rethrown unchanged.
        throw e.cause ?: e
    }
}
