/*
 * Runs classic Bluetooth device discovery for the scanner base and reports each device it finds.
 * startScan writes a start message, registers one inner broadcast receiver under three intent
 * filters whose action strings are decoded at runtime, then starts adapter discovery; stopScan
 * detaches the receiver and cancels discovery. The receiver picks a branch by the action's hash
 * code, confirms the match against a decoded string, and then either restarts discovery or
 * forwards a device to notifyDeviceFound. The companion's helpers build those strings from char
 * and byte data, and several steps call static methods that are found by reflection and kept in
 * MethodCache under integer keys.
 */
package com.ixvaza.reader.scanner.bluetooth.scanner

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import support.MethodCache
import support.MixState
import support.ShiftState
import java.lang.reflect.Method

class NormalBluetoothScanner(
    private val context: Context, service: BluetoothService,
    factory: LogContextFactory
) : BluetoothScannerBase(service, factory) {
    /**
     * Computed once per instance, and the seed depends on the sign of PointF.length(0, 0). That
     * length is zero, so the seed is the constant plus 0.
     */
    private val tag: String = PointF.length(0.0f, 0.0f).let { length ->
        decryptString(
            charArrayOf(),
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1783662239,
            charArrayOf(),
            charArrayOf(),
            Color.blue(0).toChar()
        )
    }.intern()
    /**
     * Created once at Info level and returned by createLogContext, so every start message from
     * startScan goes through this single instance.
     */
    private val logContext: LogContext = factory.getLogContext(tag, LogLevel.Info)
    /**
     * The same receiver object backs all three registrations in startScan. A single
     * unregisterReceiver call in stopScan therefore removes it from every filter.
     */
    private val receiver: ScanReceiver = ScanReceiver()
    override fun createLogContext(): LogContext = this.logContext

    /**
     * Inner so that it can read bluetoothIsOn and call getBluetoothAdapter and notifyDeviceFound
     * on the enclosing scanner.
     */
    private inner class ScanReceiver : BroadcastReceiver() {

        /**
         * A null intent or a null action ends handling at once. The hashCode switch is a cheap
         * first filter, and each branch repeats a full string comparison so a hash collision
         * cannot pass.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            // The expected action name is only decoded for the matching hash
            when (action.hashCode()) {
                -1780914469 -> {
                    // The action comparison runs first, and && short-circuits, so bluetoothIsOn is
                    // read only for this action. Discovery is started again only while the radio
                    // is reported on.
                    if (action == decodeAction(
                            ExpandableListView.getPackedPositionType(0L) + 51,
                            181 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            false,
                            TextUtils.indexOf("", '0', 0, 0) + 27,
                            charArrayOf()
                        ).intern() && bluetoothIsOn
                    ) {
                        getBluetoothAdapter().startDiscovery()
                    }
                }
                6759640 -> {
                    // The result of this comparison is discarded, so this action is matched but
                    // triggers no work.
                    action == decodeAction(
                        50 - View.MeasureSpec.getMode(0),
                        ExpandableListView.getPackedPositionType(0L) + 182,
                        true,
                        SystemClock.uptimeMillis().compareTo(0L) + 35,
                        charArrayOf()
                    ).intern()
                }
                1167529923 -> {
                    val minVolume = AudioTrack.getMinVolume()
                    // The offset depends on the sign of AudioTrack.getMinVolume(). The platform
                    // reports that value as 0.0, which gives 185.
                    if (action == decodeAction(
                            KeyEvent.keyCodeFromString("") + 37,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 185,
                            true,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            charArrayOf()
                        ).intern()
                    ) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The extra key is decoded again on every matching broadcast. If the extra
                        // is absent the result is null, which is checked before reporting.
                        val device = intent.getParcelableExtra<BluetoothDevice>(
                            decodeAction(
                                MotionEvent.axisFromString("") + 38,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 183,
                                true,
                                28 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                charArrayOf()
                            ).intern()
                        )
                        // Short.MIN_VALUE is the default when the extra is missing. A device
                        // without this value is still reported, with -32768 instead of being
                        // dropped.
                        val rssi =
                            intent.getShortExtra(
                                decodeAction(
                                    ExpandableListView.getPackedPositionType(0L) + 35,
                                    TextUtils.getTrimmedLength("") + 187,
                                    false,
                                    31 - View.getDefaultSize(0, 0),
                                    charArrayOf()
                                ).intern(), Short.MIN_VALUE
                            )
                        // Only non-null devices reach notifyDeviceFound, and the short is widened
                        // to Int for that call.
                        if (device != null) notifyDeviceFound(device, rssi.toInt())
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the log message comes first, then the receiver is registered under all
     * three filters, and discovery starts last. That way no broadcast sent once discovery begins
     * arrives before the receiver is listening.
     */
    override fun startScan() {
        val field =
            decryptString(
                charArrayOf(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1563528731,
                charArrayOf(),
                charArrayOf(),
                (19842 - View.resolveSize(0, 0)).toChar()
            ).intern()
        // Logged before any registration, so this entry precedes any broadcast handled by the
        // receiver.
        createLogContext().start(
            field
        )
        // Each IntentFilter matches exactly one decoded action, and all three route to the same
        // receiver.
        val filter: IntentFilter = IntentFilter(
            decryptString(
                charArrayOf(),
                -1577843069 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                charArrayOf(),
                charArrayOf(),
                (TextUtils.indexOf("", '0') + 1).toChar()
            ).intern()
        )
        val filter1: IntentFilter = IntentFilter(
            decryptString(
                charArrayOf(),
                View.combineMeasuredStates(0, 0),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionType(0L).toChar()
            ).intern()
        )
        val filter2: IntentFilter = IntentFilter(
            decryptString(
                charArrayOf(),
                -1428315194 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                charArrayOf(),
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0).toChar()
            ).intern()
        )
        // Registering one receiver with several filters adds to its match set rather than
        // replacing it.
        context.registerReceiver(receiver, filter1)
        context.registerReceiver(receiver, filter2)
        context.registerReceiver(receiver, filter)
        // Runs only after all three registrations so that early broadcasts from discovery are not
        // missed.
        getBluetoothAdapter().startDiscovery()
    }

    override fun stopScan() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        // Swallowing it lets stopScan run before startScan, or twice, and still cancel discovery.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // the receiver may not be registered
        }
        getBluetoothAdapter().cancelDiscovery()
    }

    companion object {
        /**
         * These constants enter only decryptString's final XOR. Each key is XORed with MIX_MASK
         * and truncated to its own type first, so their combined value is the same for every
         * output char.
         */
        private const val MIX_KEY_LONG: Long = -4879774898205675759L
        private const val MIX_KEY_INT: Int = -1171367551
        private const val MIX_KEY_CHAR: Char = '\u5981'
        private const val MIX_MASK: Long = 0x71dff9d7ba2e5981L
        private const val SHIFT_SEED: Int = 1640644234
        /**
         * Read by decodeName as successive deltas, one per output byte after the first.
         */
        private val NAME_DATA: ByteArray = byteArrayOf()
        /**
         * Read by decodeReceiverName as successive amounts subtracted from the running byte value.
         */
        private val RECEIVER_NAME_DATA: ByteArray = byteArrayOf()

        // Looks up a static method once, caches it and invokes it, rethrowing the underlying cause
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // Any Throwable is caught, including an InvocationTargetException from invoke.
            // Rethrowing its cause surfaces the exception raised inside the called method, while a
            // throwable with no cause propagates unchanged.
            try {
                // After the first successful call for a key, later calls skip both the class load
                // and the name decoding inside lookup.
                var method = MethodCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    MethodCache.methods.put(key, method)
                }
                // The receiver argument is null, so each cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Each byte becomes the char with the same low eight bits
        private fun bytesToString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /**
         * Produces 1 - 2*length bytes. The first byte is seed*3+110, and each later byte is the
         * previous value plus the next NAME_DATA entry. Index is advanced before each read, so the
         * first delta comes from NAME_DATA[start+5]. With length 0 the loop stores one byte and
         * returns immediately.
         */
        private fun decodeName(length: Int, start: Int, seed: Int): String {
            var index = start + 4
            val doubled = length * 2
            var value = seed * 3 + 110
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return bytesToString(bytes)
                }
                value += NAME_DATA[index]
                position++
            }
        }

        /**
         * Works on copies of key and mask, so the caller's arrays are never modified. It salts
         * mask[0] with salt and adds seed to key[2]. For each data position, two reflective calls
         * read key and mask indices from state, a third updates state from a mask and key value,
         * and a fourth mixes those values into a char.
         */
        private fun decryptString(key: CharArray, seed: Int, mask: CharArray, data: CharArray, salt: Char): String {
            val state = MixState()
            val maskCopy = CharArray(mask.size)
            val keyCopy = CharArray(key.size)
            System.arraycopy(mask, 0, maskCopy, 0, mask.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            maskCopy[0] = (maskCopy[0].code xor salt.code).toChar()
            keyCopy[2] = (keyCopy[2].code + seed).toChar()
            val output = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                val keyIndex = invokeCached(1264827685, {
                    val type = MethodCache.loadClass(
                        TextUtils.indexOf("", '0') + 15,
                        971 - (android.os.Process.myTid() shr 22),
                        (android.os.Process.myTid() shr 22).toChar()
                    ) as Class<*>
                    type.getMethod(decodeName(0, -1, 0), Any::class.java)
                }, state) as Int
                val maskIndex = invokeCached(1116259111, {
                    val type = MethodCache.loadClass(
                        Color.argb(0, 0, 0, 0) + 39,
                        524 - KeyEvent.normalizeMetaState(0),
                        Color.red(0).toChar()
                    ) as Class<*>
                    type.getMethod(decodeName(0, -1, 1), Any::class.java)
                }, state) as Int
                invokeCached(-1432081152, {
                    val type = MethodCache.loadClass(
                        TextUtils.indexOf("", '0', 0, 0) + 24,
                        TextUtils.indexOf("", "") + 307,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    type.getMethod(
                        decodeName(0, -1, 2),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, state, maskCopy[state.position % 4].code * 32718, keyCopy[keyIndex].code)
                val mixed = invokeCached(350408302, {
                    (MethodCache.loadClass(
                        KeyEvent.keyCodeFromString("") + 33,
                        130 - TextUtils.indexOf("", '0', 0, 0),
                        (18515 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, maskCopy[maskIndex].code * 32718, keyCopy[keyIndex].code) as Char
                // Feeding the mixed char and state.current back into the copies at maskIndex makes
                // each output char depend on every earlier step.
                keyCopy[maskIndex] = mixed
                maskCopy[maskIndex] = state.current
                val position = state.position
                // Only maskCopy[maskIndex] and the data char change per position; the rest of the
                // XOR is constant. Output therefore has exactly data.size chars.
                output[position] = (maskCopy[maskIndex].code.toLong() xor data[position].code.toLong() xor
                        (MIX_KEY_LONG xor MIX_MASK) xor
                        (MIX_KEY_INT.toLong() xor MIX_MASK).toInt().toLong() xor
                        (MIX_KEY_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            return String(output)
        }

        /**
         * Produces 1 - 3*seed bytes. The first byte is offset+72, and each later byte subtracts
         * the next RECEIVER_NAME_DATA entry, starting at index 4 - 2*start. Each byte becomes a
         * char through bytesToString.
         */
        private fun decodeReceiverName(start: Byte, offset: Short, seed: Short): String {
            val scaled = seed * 3
            var value = offset + 72
            var index = 4 - start * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return bytesToString(bytes)
                }
                value = -RECEIVER_NAME_DATA[index] + value
                index++
            }
        }

        /**
         * For each of the first length chars of data, adds offset and then passes the result
         * through a cached static method together with SHIFT_SEED. Nothing in the loop body
         * increments state.index directly, so the loop depends on the second call, which receives
         * state, to advance it. As a result, data must hold at least length chars.
         */
        private fun decodeAction(length: Int, offset: Int, reverse: Boolean, rotation: Int, data: CharArray): String {
            val state = ShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = chars[position]
                chars[position] = invokeCached(-697320721, {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = MethodCache.loadClass(
                        elapsedRealtimeNanos.compareTo(0L) + 3,
                        303 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (1 - zoomControlsTimeout.compareTo(0L)).toChar()
                    ) as Class<*>
                    val b = (RECEIVER_NAME_DATA[3] + 1).toByte()
                    type.getMethod(
                        decodeReceiverName(b, b.toShort(), b.toShort()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, shifted.code, SHIFT_SEED) as Char
                invokeCached(-1901586004, {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = MethodCache.loadClass(
                        39 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        packedPositionForGroup.compareTo(0L) + 407,
                        Drawable.resolveOpacity(0, 0).toChar()
                    ) as Class<*>
                    val b = RECEIVER_NAME_DATA[3]
                    val b1 = (-b).toByte()
                    type.getMethod(
                        decodeReceiverName((b + 1).toByte(), b1.toShort(), (b1 - 1).toByte().toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                }, state, state)
            }
            // Rotates left by rotation: the chars from rotation onward move to the front, and the
            // first rotation chars move to the end. For example, abcde with rotation 2 becomes
            // cdeab. This needs rotation to be no greater than length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses the rotated chars into a new array. As in the first loop, advancing
            // state.index is left to the reflective call that receives state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    invokeCached(-1901586004, {
                        val type = MethodCache.loadClass(
                            Color.blue(0) + 39,
                            407 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val b = RECEIVER_NAME_DATA[3]
                        val b1 = (-b).toByte()
                        type.getMethod(
                            decodeReceiverName((b + 1).toByte(), b1.toShort(), (b1 - 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                    }, state, state)
                }
                chars = reversed
            }
            return String(chars)
        }
    }

}
