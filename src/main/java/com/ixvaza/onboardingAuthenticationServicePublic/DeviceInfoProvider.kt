/*
 * Builds a description of the running device once, when the provider is constructed, and hands it
 * out as Base64-encoded JSON. The constructor gathers the brand and model, an identifier kept in
 * DiskIO, the OS release, whether EventTracker exposes an NFC adapter and the first non-loopback
 * IPv4 address. It pairs these with several strings rebuilt at runtime by the companion's decoders
 * and stores everything in a DeviceInfo that wraps a Device. The decoders find their helper
 * methods through ReflectionCache: they fill the cache on first use and reuse the cached Method
 * afterwards. Device and DeviceInfo each provide value-style equals, hashCode, copy and componentN
 * methods, plus JsonReader/JsonWriter routines driven by JsonFieldReader and JsonFieldWriter, and
 * each class updates its own static step counters as it runs.
 */
package com.ixvaza.onboardingAuthenticationServicePublic

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.disk.DiskIO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import o.BundleKeys
import o.RuntimeTypeAdapters
import support.CharCipherState
import o.EventTracker
import common.JsonFieldReader
import common.JsonFieldWriter
import runtime.LongCipherState
import o.MixCipherState
import support.ReflectionCache
import kotlin.text.Charsets
import common.TableCipherState
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

/**
 * Only the constructor and deviceId read the three collaborators. diskIo stores the identifier,
 * deviceCode is copied unchanged into Device.versionCode, and eventTracker is only asked for its
 * nfcAdapter. All gathering happens during construction, so creating an instance reads disk
 * storage and network interfaces on the calling thread.
 */
class DeviceInfoProvider(
    private val diskIo: DiskIO,
    private val deviceCode: Int,
    private val eventTracker: EventTracker
) {

    /**
     * Set once in init from the first decoded string, then interned. No other member of the class
     * reads it.
     */
    private val tag: String

    /**
     * Built at the end of init and never reassigned. It is private, so its setters cannot be
     * reached from outside, and each getDeviceInfoBase64 call serializes the same values.
     */
    private val deviceInfo: DeviceInfo

    init {
        // Each decodeTableString call takes five numbers made from a constant and a platform
        // query, in the order shift, lengthKey, appendSeed, mask and start. The decoded text is
        // written into slot 0 of the one-element array passed last.
        val uptimeMillis = SystemClock.uptimeMillis()
        val tagParts = arrayOfNulls<Any>(1)
        decodeTableString(
            (49 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 78,
            -9522309 - (KeyEvent.getMaxKeyCode() shr 16),
            (-125 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
            uptimeMillis.compareTo(0L) - 887325340,
            tagParts
        )
        // The cast relies on decodeTableString always writing a String into slot 0 before it
        // returns. It does so even when the decoded length is zero or less, in which case the
        // string is empty.
        tag = (tagParts[0] as String).intern()
        // Can be an empty string when no interface has a non-loopback IPv4 address or when listing
        // interfaces throws SocketException. DeviceInfo stores either result as it is.
        val ip = findLocalIp()
        val brand = Build.BRAND
        val model = Build.MODEL
        // The device name is Build.BRAND, then the decoded separator, then Build.MODEL, appended
        // in that order. Both Build fields are read only once.
        val nameBuilder = StringBuilder().append(brand)
        val minVolume = AudioTrack.getMinVolume()
        val minVolumeAgain = AudioTrack.getMinVolume()
        // The two getMinVolume results are reduced to their sign, -1, 0 or 1, and that sign shifts
        // two of the key arguments below.
        val separatorParts = arrayOfNulls<Any>(1)
        decodeTableString(
            (93 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
            -84 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            KeyEvent.getModifierMetaStateMask().toByte() - 9522341,
            ((if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1) + 61).toByte(),
            -887325333 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            separatorParts
        )
        // The separator is interned like every other decoded string here, so equal decoded strings
        // share one instance across calls.
        val deviceName = nameBuilder.append((separatorParts[0] as String).intern()).append(model).toString()
        // Returns the stored identifier, or creates and stores a new one. See deviceId for how
        // null and empty values are handled.
        val deviceId = deviceId()
        // Build.VERSION.RELEASE is the user-visible release string, kept exactly as the platform
        // reports it.
        val osVersion: String = Build.VERSION.RELEASE
        val hasNfc: Boolean
        // Only the presence of an adapter object is checked: any non-null nfcAdapter counts as
        // true, whatever its state.
        if (eventTracker.nfcAdapter != null) {
            hasNfc = true
        } else {
            val nfcStep = flowStepOdd + 53
            flowStepEven = nfcStep % 128
            hasNfc = false
        }
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val pointLength = PointF.length(0.0f, 0.0f)
        val osParts = arrayOfNulls<Any>(1)
        decodeTableString(
            (Color.argb(0, 0, 0, 0) + 49).toShort(),
            -77 - elapsedCpuTime.compareTo(0L),
            (ViewConfiguration.getTapTimeout() shr 16) - 9522309,
            (-125 - Color.alpha(0)).toByte(),
            -887325339 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            osParts
        )
        // The OS name comes from the decoder rather than a platform query, so it is the same on
        // every device.
        val osName = (osParts[0] as String).intern()
        // The argument order must match Device's constructor: name, identifier, os, osVersion,
        // versionCode, hasNfc. deviceCode goes straight into versionCode.
        val device = Device(deviceName, deviceId, osName, osVersion, deviceCode, hasNfc)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val longitudeParts = arrayOfNulls<Any>(1)
        decodeTableString(
            (((Process.getThreadPriority(0) + 20) shr 6) + 24).toShort(),
            -81 - (KeyEvent.getMaxKeyCode() shr 16),
            -9522329 - packedPositionForGroup.compareTo(0L),
            (TextUtils.indexOf("", "", 0) + 87).toByte(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) - 887325333,
            longitudeParts
        )
        // Longitude is rebuilt only from the companion tables and the call arguments, and no
        // location API is called. It is kept as text, not parsed into a number.
        val longitude = (longitudeParts[0] as String).intern()
        val packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0)
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val latitudeParts = arrayOfNulls<Any>(1)
        decodeTableString(
            (packedPositionForGroupAgain.compareTo(0L) + 24).toShort(),
            -81 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            View.MeasureSpec.getSize(0) - 9522329,
            ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 87).toByte(),
            (ViewConfiguration.getTouchSlop() shr 8) - 887325333,
            latitudeParts
        )
        // Latitude is produced the same way as longitude. Both strings are passed to DeviceInfo
        // without any range or format check.
        val latitude = (latitudeParts[0] as String).intern()
        // The IP may be empty but the Device is always present, which is what DeviceInfo.hashCode
        // and copy need, since both dereference device with !!.
        deviceInfo = DeviceInfo(longitude, latitude, ip, device)
        val step = flowStepOdd + 11
        flowStepEven = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * A new default Gson is created on each call, and its output is encoded as UTF-8 and then as
     * Base64. Flag 2 is Base64.NO_WRAP, so the result is one line with no line breaks. For
     * example, the JSON text {} is the bytes 0x7B 0x7D, which encode to the four characters e30=.
     */
    fun getDeviceInfoBase64(): String {
        val json: String = Gson().toJson(deviceInfo)
        val bytes = json.toByteArray(Charsets.UTF_8)
        val encoded: String = Base64.encodeToString(bytes, 2)
        val step = flowStepOdd + 43
        flowStepEven = step % 128
        return encoded
    }

    /**
     * Returns a value that stays the same across instances and launches while the stored entry
     * survives. A missing or empty entry is replaced by a new random UUID, which is saved before
     * it is returned, so the next read finds it.
     */
    private fun deviceId(): String {
        val step = flowStepOdd + 43
        flowStepEven = step % 128
        // The value is read under BundleKeys.KEY_DEVICE_ID with String as the requested type. It
        // is null when nothing has been stored under that key yet.
        val deviceId = diskIo.getObject(BundleKeys.KEY_DEVICE_ID, String::class.java as Type) as String?
        if (step % 2 != 0) {
            throw ArithmeticException()
        }
        // First launch: a random UUID string, 36 characters including four hyphens, is generated
        // and saved. Later calls and later providers therefore read the same value.
        if (deviceId == null) {
            val generated = UUID.randomUUID().toString()
            diskIo.saveObject(BundleKeys.KEY_DEVICE_ID, generated)
            return generated
        }
        // Any non-empty stored string is returned unchanged. Its format is not checked, so a value
        // written by other code under the same key is accepted.
        if ((deviceId as CharSequence).length > 0) {
            val found = flowStepEven + 29
            flowStepOdd = found % 128
            return deviceId
        }
        // An empty stored string is handled like a missing one: a new UUID is generated and
        // overwrites it.
        val regenerated = flowStepOdd + 111
        flowStepEven = regenerated % 128
        val newId = UUID.randomUUID().toString()
        diskIo.saveObject(BundleKeys.KEY_DEVICE_ID, newId)
        return newId
    }

    /**
     * Everything in this companion is static and shared by every provider. Decoding from one
     * instance updates counters and cached methods that all other instances see.
     */
    private companion object {
        /**
         * Source bytes for decodeMethodName. They are read only when a name longer than one
         * character is requested.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Masked with different constants to form the base argument for decodeMethodName.
         */
        private val nameSeed = 78

        // Step counters woven through the code; their parity keeps the guarded branches from running.
        private var cipherStepEven = 0
        private var cipherStepOdd = 1
        private var flowStepEven = 0
        private var flowStepOdd = 1

        /**
         * These keys are read only by decodeMixedString. They must stay declared above the init
         * block: companion initializers run in declaration order, so if they came after it, their
         * zero initializers would run after initCipherKeys and overwrite its values.
         */
        private var cipherKeyLong = 0L
        private var cipherKeyChar = '\u0000'
        private var cipherKeyInt = 0
        /**
         * Read by decodeTableString only when encodedBytes is null. While the byte table exists,
         * this array is not used.
         */
        private var encodedShorts: ShortArray? = null

        /**
         * Runs once, when the companion is first loaded, so the keys are set before any decode
         * call can read them.
         */
        init {
            initCipherKeys()
        }

        /**
         * Neither value is used directly. Each is XORed with a 64-bit constant and then narrowed
         * to Int, so the stored numbers are not themselves the offsets.
         */
        private var tableOffset = 619359579
        private var tableBase = 269037461
        /**
         * Being non-null selects the byte path in decodeTableString. Each entry is XORed with the
         * same 64-bit constant and narrowed back to a byte when it is read.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Passed unchanged to the reflective step that produces the first character of each
         * decoded string.
         */
        private var appendKey = 278422278

        /**
         * Sets the three keys that decodeMixedString XORs into every output character. Changing
         * any of them changes every string that method produces.
         */
        private fun initCipherKeys() {
            cipherKeyLong = 8205551751029217665L
            cipherKeyInt = 524503304
            cipherKeyChar = '\u5981'
        }

        // Returns the first non-loopback IPv4 address, or an empty string.
        private fun findLocalIp(): String? {
            // Interfaces and their addresses are visited in the order the enumerations yield them.
            // When several interfaces have IPv4 addresses, the first one listed is returned.
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val addresses = interfaces.nextElement().inetAddresses
                    while (addresses.hasMoreElements()) {
                        val loopStep = flowStepEven + 125
                        flowStepOdd = loopStep % 128
                        if (loopStep % 2 == 0) {
                            addresses.nextElement().isLoopbackAddress
                            throw NullPointerException()
                        }
                        val address = addresses.nextElement()
                        // Loopback addresses are skipped, so a device with only the loopback
                        // interface reaches the empty-string return.
                        if (address.isLoopbackAddress) {
                            continue
                        }
                        val typeStep = flowStepEven + 93
                        var found = typeStep % 128
                        flowStepOdd = found
                        // IPv6 addresses are skipped, so a network with only IPv6 addresses also
                        // produces an empty string.
                        if (address !is Inet4Address) {
                            continue
                        }
                        found += 27
                        flowStepEven = found % 128
                        // hostAddress is the dotted-decimal text form of the address. It is
                        // returned as soon as the first match is found, without looking further.
                        return address.hostAddress
                    }
                }
                return ""
            } catch (failure: SocketException) {
                try {
                    val nameParts = arrayOfNulls<Any>(1)
                    decodeMixedString(
                        Process.getGidForName("") - 1288878882,
                        charArrayOf(),
                        (Gravity.getAbsoluteGravity(0, 0) + 63142).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        nameParts
                    )
                    Throwable::class.java.getMethod(nameParts[0] as String).invoke(failure)
                    return ""
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the called method in
                    // InvocationTargetException. Rethrowing the cause, when there is one, lets
                    // callers see the original exception type, and every reflective call in this
                    // code follows the same pattern.
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Decodes text one character at a time. A copied key array and a copied table array are
         * updated after every character, so each output character depends on all the earlier ones
         * and decoding has to run in order from index 0. keyChars needs at least four entries once
         * text is four or more characters long, and tableChars needs at least three entries,
         * because indices 0 to 3 and index 2 are used directly.
         */
        private fun decodeMixedString(
            offset: Int,
            text: CharArray,
            key: Char,
            keyChars: CharArray,
            tableChars: CharArray,
            out: Array<Any?>
        ) {
            // Holds the running index and a value shared with the reflective helpers. Those
            // helpers read and write it, so it must be the same object across every call in the
            // loop.
            val state = MixCipherState()
            // The loop writes into both arrays, so the caller's arrays are copied first and stay
            // unchanged.
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            // Seeding step: key is XORed into the first key character. The low 16 bits of offset
            // are added to the third table character; for example, an offset of 0x10005 adds 5.
            keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(text.size)
            state.index = 0
            while (state.index < text.size) {
                val first = try {
                    // Each helper Method is looked up once per process. On a cache miss, the
                    // owning class is loaded from three computed arguments and the method name is
                    // decoded. The Method is then stored under the same integer key, so later
                    // characters and later calls skip the lookup.
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            15 - globalActionKeyTimeout.compareTo(0L),
                            TextUtils.indexOf("", '0', 0) + 972,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName((nameSeed and 0x17).toByte().toInt(), 0, -1, names)
                        method = owner.getMethod(names[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            38 - TextUtils.lastIndexOf("", '0', 0),
                            524 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(3, 0, -1, names)
                        method = owner.getMethod(names[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four key characters, so index 5 reads
                // keyCopy[1]. The product with 32718 is computed in Int arithmetic.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            24 - elapsedRealtime.compareTo(0L),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 307,
                            (uptimeMillis.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, -1, names)
                        method = owner.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second is used both to read and to overwrite the key and table, so the following
                // update also feeds into the next character's mixing.
                val secondKey = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixedChar = try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            33 - (Process.myTid() shr 22),
                            130 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (18516 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondKey, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated in place, which chains the characters together. Skipping
                // or reordering an iteration changes every later output character.
                tableCopy[second] = mixedChar
                keyCopy[second] = state.value
                val position = state.index
                val textChar = text[state.index]
                // The output character is keyCopy[second] XORed with the input character, then
                // XORed with three key terms. Each term is a companion key XORed with the same
                // 64-bit constant, with the Int and Char terms narrowed first. The final
                // toInt().toChar() keeps the low 16 bits; for example, 0x0041 XOR 0x0003 with the
                // key terms cancelling gives 0x0042.
                result[position] = ((keyCopy[second].code xor textChar.code).toLong() xor
                        (cipherKeyLong xor 0x71dff9d7ba2e5981L) xor
                        (cipherKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (cipherKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result has the same length as text, and an empty text gives an empty string
            // without calling any helper.
            out[0] = String(result)
        }

        /**
         * Rebuilds a string from the shared byte table, or from the short table if the byte table
         * is absent. The first character comes from a reflective append step. Every later
         * character is the previous character plus a value taken from the table, walking backwards
         * from a computed position, so characters are stored as differences from their neighbour.
         */
        private fun decodeTableString(
            shift: Short,
            lengthKey: Int,
            appendSeed: Int,
            mask: Byte,
            start: Int,
            out: Array<Any?>
        ) {
            val state = TableCipherState()
            val builder = StringBuilder()
            val base = tableBase
            // The first reflective call maps lengthKey and tableBase to the string length. The
            // result -1 means the length is stored inside the table instead of being given
            // directly.
            var length: Int = try {
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        4 - TextUtils.getTrimmedLength(""),
                        1635 - TextUtils.indexOf("", '0'),
                        (30707 - packedPositionForGroup.compareTo(0L)).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeMethodName((nameSeed and 0x3d).toByte().toInt(), 0, -1, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthKey, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable: Int
            // fromTable records which case applies, and it is added to the start position later.
            // That shifts the backward walk by one when the length was read from the table.
            if (length == -1) {
                fromTable = 1
            } else {
                val skipStep = cipherStepEven + 27
                cipherStepOdd = skipStep % 128
                fromTable = 0
            }
            if (fromTable != 0) {
                // Every byte of the table is passed through a single-argument reflective function
                // into a new array. encodedBytes itself is left as it is.
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val branch = cipherStepOdd + 49
                        cipherStepEven = branch % 128
                        // Only the second branch advances index, so whether this loop makes
                        // progress depends on the parity of cipherStepOdd + 49 at each pass.
                        if (branch % 2 != 0) {
                            val value = table[index]
                            val decodedValue = try {
                                var method = ReflectionCache.methods.get(-553899606)
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val owner = ReflectionCache.loadClass(
                                        20 - Color.alpha(0),
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1303,
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50760).toChar()
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName((nameSeed and 0x3b).toByte().toInt(), 0, -1, names)
                                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-553899606, method)
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedValue
                            throw ArithmeticException()
                        } else {
                            val value = table[index]
                            val decodedValue = try {
                                var method = ReflectionCache.methods.get(-553899606)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 21,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1303,
                                        (MotionEvent.axisFromString("") + 50761).toChar()
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName((nameSeed and 0x3b).toByte().toInt(), 0, -1, names)
                                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-553899606, method)
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedValue
                            index++
                        }
                        val after = cipherStepOdd + 57
                        cipherStepEven = after % 128
                    }
                    val done = cipherStepOdd + 71
                    cipherStepEven = done % 128
                    table = decoded
                }
                // Byte path: a reflective call maps start and tableOffset to the entry that holds
                // the length. That entry and the tableBase term are added and cut to a byte, so
                // the length falls between -128 and 127. For example, a sum of 130 wraps to -126
                // and nothing is decoded.
                if (table != null) {
                    val original = encodedBytes
                    val offset = tableOffset
                    val position = try {
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.resolveSize(0, 0) + 4,
                                1636 - (Process.myTid() shr 22),
                                (KeyEvent.getDeadChar(0, 0) + 30707).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName((nameSeed and 0x3d).toByte().toInt(), 0, -1, names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, start, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (tableBase.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // Short path: the length entry is found directly at start plus the offset
                    // term. It is cut to 16 bits, so the length can reach 32767.
                    length = ((encodedShorts!![start + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor
                            0x38ded71b10092fc0L).toInt().toShort() +
                            (tableBase.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding completely, and the method then writes an
            // empty string.
            if (length > 0) {
                val appendStep = cipherStepOdd + 19
                cipherStepEven = appendStep % 128
                // Points at the last table entry of this string, and the loop below walks it
                // downwards. For example, start 10, length 5, offset term 0 and fromTable 1 give
                // position 14, and indices 1 to 4 read entries 14, 13, 12 and 11.
                state.position = start + length - 2 + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt() + fromTable
                val key = appendKey
                // The append helper receives state, appendSeed, appendKey and builder, and returns
                // a StringBuilder. state.current is appended to that builder and becomes the base
                // for the first difference.
                val target = try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 4,
                            KeyEvent.getDeadChar(0, 0) + 989,
                            (1 - uptimeMillis.compareTo(0L)).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(11, 0, -1, names)
                        method = owner.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, appendSeed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // The decoded copy is only used to set useBytes. The loop below XORs each raw
                // entry again as it reads it.
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                state.index = 1
                while (state.index < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // Byte case: next character = previous character + (((entry + shift) cut
                        // to a byte) XOR mask). For example, with previous character 97, entry 3,
                        // shift 0 and mask 0, the result is 100. The cut to a byte wraps sums
                        // above 127, so entry 120 plus shift 10 gives -126 before the XOR.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        // Short case: the same formula, but the sum wraps at 16 bits, which allows
                        // larger differences between neighbouring characters.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            val result = builder.toString()
            val endStep = cipherStepEven + 23
            // The counter is updated after the string is built. out[0] is written last, so callers
            // never see a partly built value in slot 0.
            cipherStepOdd = endStep % 128
            out[0] = result
        }

        /**
         * Writes half*2+1 bytes. The first byte is 116 - base, and each later byte subtracts the
         * next source byte from the running value, starting at index start + 5. When half is 0,
         * the loop stops after the first byte, so the name is a single character and source is
         * never read. ISO_8859_1 maps each byte to the character with the same unsigned value, so
         * negative bytes become characters 128 to 255.
         */
        private fun decodeMethodName(base: Int, half: Int, start: Int, out: Array<Any?>) {
            var position = start + 4
            var current = 116 - base
            val last = half * 2
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                current = last + -position
            }
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // The check comes after the write, so the last byte is stored before the
                    // string is built. With half = 1 and start = -1, the bytes are current,
                    // current - source[4] and that minus source[5].
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                current += -source[position]
            }
        }
    }

    /**
     * Value holder for the device fields. The six properties are private and mutable, but only the
     * constructors and readField assign them. Equality and hashing compare all six, and every
     * string field may be null after the no-argument constructor.
     */
    class Device : Serializable {
        private var name: String? = null
        private var identifier: String? = null
        private var os: String? = null
        private var osVersion: String? = null
        private var versionCode: Int = 0
        private var hasNfc: Boolean = false

        /**
         * Stores the arguments exactly as given, with no trimming or checks. If hasNfc is omitted,
         * its default comes from the parity of deviceStepEven + 49 at the moment of the call.
         */
        constructor(
            name: String,
            identifier: String,
            os: String,
            osVersion: String,
            versionCode: Int,
            hasNfc: Boolean = kotlin.run {
                val step = deviceStepEven + 49
                deviceStepOdd = step % 128
                step % 2 == 0
            }
        ) {
            this.name = name
            this.identifier = identifier
            this.os = os
            this.osVersion = osVersion
            this.versionCode = versionCode
            this.hasNfc = hasNfc
        }

        /**
         * Leaves the four strings null, versionCode 0 and hasNfc false. hashCode and
         * default-argument copy calls need the strings filled first, for example by readJson.
         */
        constructor()

        /**
         * Each accessor returns its backing field unchanged. The counter arithmetic around it only
         * writes companion statics and never alters the value returned.
         */
        fun getName(): String? {
            var local = deviceStepEven
            val step = local + 105
            deviceStepOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val name = this.name
            local += 75
            deviceStepOdd = local % 128
            if (local % 2 == 0) {
                throw ArithmeticException()
            }
            return name
        }

        fun getIdentifier(): String? {
            var local = deviceStepOdd
            val step = local + 109
            deviceStepEven = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val identifier = this.identifier
            local += 53
            deviceStepEven = local % 128
            return identifier
        }

        fun getOs(): String? {
            var local = deviceStepEven
            val step = local + 1
            deviceStepOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val os = this.os
            local += 75
            deviceStepOdd = local % 128
            if (local % 2 == 0) {
                throw ArithmeticException()
            }
            return os
        }

        fun getOsVersion(): String? {
            val step = deviceStepOdd + 11
            var next = step % 128
            deviceStepEven = next
            val osVersion = this.osVersion
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            next += 59
            deviceStepOdd = next % 128
            return osVersion
        }

        fun getVersionCode(): Int {
            val step = deviceStepEven + 53
            val next = step % 128
            deviceStepOdd = next
            val versionCode = this.versionCode
            val after = next + 45
            deviceStepEven = after % 128
            return versionCode
        }

        fun getHasNfc(): Boolean {
            val step = deviceStepOdd + 69
            var next = step % 128
            deviceStepEven = next
            val hasNfc = this.hasNfc
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            next += 35
            deviceStepOdd = next % 128
            return hasNfc
        }

        /**
         * Assigns the one property chosen by field and consumes exactly one JSON value, so the
         * caller's hasNext loop stays on track. A JSON null clears the string properties but
         * leaves versionCode and hasNfc as they were.
         */
        private fun readField(gson: Gson, reader: JsonReader, field: Int) {
            val hasValue: Boolean
            if (reader.peek() != JsonToken.NULL) {
                val step = deviceStepOdd + 61
                deviceStepEven = step % 128
                hasValue = true
            } else {
                hasValue = false
            }
            // The numbers come from JsonFieldReader.nextFieldIndex. Any number not listed here is
            // consumed by skipValue, so unknown names are ignored instead of failing.
            when (field) {
                0 -> {
                    if (hasValue) {
                        val step = deviceStepEven + 57
                        deviceStepOdd = step % 128
                        try {
                            // nextInt accepts a JSON number or a numeric string that fits an Int.
                            // A value such as 1.5 makes it throw NumberFormatException, which is
                            // rethrown as JsonSyntaxException so Gson reports a parse error.
                            versionCode = reader.nextInt()
                            return
                        } catch (e: NumberFormatException) {
                            throw JsonSyntaxException(e)
                        }
                    }
                    // A JSON null only consumes the token, so versionCode keeps its previous
                    // value, which is 0 on a new instance.
                    reader.nextNull()
                }
                11 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            // nextString also accepts numbers, so 12 is stored as "12". Booleans
                            // are handled separately and stored as "true" or "false".
                            os = reader.nextString()
                            return
                        }
                        os = reader.nextBoolean().toString()
                        return
                    }
                    os = null
                    reader.nextNull()
                }
                13 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            identifier = reader.nextString()
                            return
                        }
                        identifier = reader.nextBoolean().toString()
                        return
                    }
                    identifier = null
                    reader.nextNull()
                }
                22 -> {
                    if (hasValue) {
                        // The value is read with Gson's Boolean adapter, the same one Gson uses
                        // for Boolean fields.
                        hasNfc = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                        return
                    }
                    // As with versionCode, a JSON null leaves hasNfc as it was.
                    reader.nextNull()
                }
                3 -> {
                    if (hasValue) {
                        val step = deviceStepOdd + 77
                        deviceStepEven = step % 128
                        if (step % 2 != 0) {
                            reader.peek()
                            throw ArithmeticException()
                        } else if (reader.peek() != JsonToken.BOOLEAN) {
                            name = reader.nextString()
                            return
                        }
                        name = reader.nextBoolean().toString()
                        return
                    }
                    name = null
                    reader.nextNull()
                }
                4 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            val step = deviceStepEven + 31
                            deviceStepOdd = step % 128
                            osVersion = reader.nextString()
                            return
                        }
                        osVersion = reader.nextBoolean().toString()
                        return
                    }
                    osVersion = null
                    reader.nextNull()
                }
                else -> reader.skipValue()
            }
        }

        /**
         * Expects the reader to be positioned at the start of an object, and consumes the object
         * up to its closing brace. This leaves the reader on the token after the object, where the
         * parent object expects it.
         */
        fun readJson(gson: Gson, reader: JsonReader, fields: JsonFieldReader) {
            val step = deviceStepOdd + 97
            deviceStepEven = step % 128
            val branch = step % 2
            reader.beginObject()
            if (branch != 0) {
                throw NullPointerException()
            }
            while (reader.hasNext()) {
                readField(gson, reader, fields.nextFieldIndex(reader))
            }
            reader.endObject()
            val done = deviceStepEven + 39
            deviceStepOdd = done % 128
        }

        /**
         * Writes in a fixed order: hasNfc, identifier, name, os, osVersion, versionCode. The
         * numbers are handed to JsonFieldWriter, which writes the matching name. JsonWriter.value
         * with a null String writes a JSON null.
         */
        private fun writeFields(writer: JsonWriter, names: JsonFieldWriter) {
            val step = deviceStepEven + 93
            deviceStepOdd = step % 128
            names.writeName(writer, 16)
            writer.value(hasNfc)
            names.writeName(writer, 27)
            writer.value(identifier)
            names.writeName(writer, 11)
            writer.value(name)
            names.writeName(writer, 4)
            writer.value(os)
            names.writeName(writer, 7)
            writer.value(osVersion)
            names.writeName(writer, 6)
            // The cast picks the JsonWriter.value(Number) overload for the Int.
            writer.value(versionCode as Number)
            val done = deviceStepEven + 125
            deviceStepOdd = done % 128
            if (done % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Wraps writeFields in beginObject and endObject, so the output is a single complete JSON
         * object.
         */
        fun writeJson(writer: JsonWriter, names: JsonFieldWriter) {
            val step = deviceStepOdd + 59
            deviceStepEven = step % 128
            writer.beginObject()
            writeFields(writer, names)
            writer.endObject()
            val done = deviceStepOdd + 95
            deviceStepEven = done % 128
            if (done % 2 != 0) {
                throw ArithmeticException()
            }
        }

        /**
         * Builds label-and-value text for all six fields in constructor order. The labels are
         * decoded on each call rather than stored. Null strings appear as the text null, because
         * StringBuilder.append with a null String appends the word null.
         */
        override fun toString(): String {
            val name = this.name
            val identifier = this.identifier
            val os = this.os
            val osVersion = this.osVersion
            val versionCode = this.versionCode
            val hasNfc = this.hasNfc
            val builder = StringBuilder()
            val uptimeMillis = SystemClock.uptimeMillis()
            val nameLabel = arrayOfNulls<Any>(1)
            decodeLongString(
                Color.alpha(0),
                View.MeasureSpec.getSize(0) + 12,
                (1 - uptimeMillis.compareTo(0L)).toChar(),
                nameLabel
            )
            val withName = builder.append((nameLabel[0] as String).intern()).append(name)
            val identifierLabel = arrayOfNulls<Any>(1)
            decodeLongString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 12,
                13 - Color.red(0),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                identifierLabel
            )
            val withIdentifier = withName.append((identifierLabel[0] as String).intern()).append(identifier)
            val osLabel = arrayOfNulls<Any>(1)
            decodeLongString(
                ((Process.getThreadPriority(0) + 20) shr 6) + 25,
                5 - Color.alpha(0),
                (TextUtils.indexOf("", '0') + 1).toChar(),
                osLabel
            )
            val withOs = withIdentifier.append((osLabel[0] as String).intern()).append(os)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val osVersionLabel = arrayOfNulls<Any>(1)
            decodeLongString(
                TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                packedPositionForChild.compareTo(0L) + 13,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                osVersionLabel
            )
            val withOsVersion = withOs.append((osVersionLabel[0] as String).intern()).append(osVersion)
            val versionCodeLabel = arrayOfNulls<Any>(1)
            // Two of the labels come from decodeCharString, and the others from decodeLongString.
            decodeCharString(byteArrayOf(), intArrayOf(), true, versionCodeLabel)
            val withVersionCode = withOsVersion.append((versionCodeLabel[0] as String).intern()).append(versionCode)
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val hasNfcLabel = arrayOfNulls<Any>(1)
            decodeLongString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42,
                9 - (ViewConfiguration.getTouchSlop() shr 8),
                (10356 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar(),
                hasNfcLabel
            )
            val withHasNfc = withVersionCode.append((hasNfcLabel[0] as String).intern()).append(hasNfc)
            val endLabel = arrayOfNulls<Any>(1)
            decodeCharString(byteArrayOf(1), intArrayOf(), false, endLabel)
            val result = withHasNfc.append((endLabel[0] as String).intern()).toString()
            val step = deviceStepEven + 69
            deviceStepOdd = step % 128
            return result
        }

        /**
         * Compares the fields in declaration order and returns false at the first difference.
         * String fields use ==, so two null values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Device) {
                val step = deviceStepEven + 61
                deviceStepOdd = step % 128
                return false
            }
            if (name != other.name) {
                val step = deviceStepEven + 69
                deviceStepOdd = step % 128
                return false
            }
            if (identifier != other.identifier) {
                return false
            }
            if (os != other.os) {
                return false
            }
            if (osVersion != other.osVersion) {
                val step = deviceStepEven + 43
                deviceStepOdd = step % 128
                return false
            }
            if (versionCode != other.versionCode) {
                return false
            }
            if (hasNfc != other.hasNfc) {
                return false
            }
            val step = deviceStepEven + 49
            deviceStepOdd = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException()
            }
            return true
        }

        /**
         * A default is evaluated only for an argument that is left out. copy on a Device with a
         * null name therefore still works if name is passed explicitly, while leaving it out
         * throws NullPointerException.
         */
        fun copy(
            name: String = this.name!!,
            identifier: String = this.identifier!!,
            os: String = this.os!!,
            osVersion: String = this.osVersion!!,
            versionCode: Int = this.versionCode,
            hasNfc: Boolean = this.hasNfc
        ): Device {
            val device = Device(name, identifier, os, osVersion, versionCode, hasNfc)
            val step = deviceStepEven + 51
            deviceStepOdd = step % 128
            return device
        }

        /**
         * The componentN functions follow constructor order, so destructuring gives (name,
         * identifier, os, osVersion, versionCode, hasNfc).
         */
        operator fun component6(): Boolean {
            val local = deviceStepEven
            val step = local + 109
            deviceStepOdd = step % 128
            val hasNfc = this.hasNfc
            val after = local + 67
            deviceStepOdd = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return hasNfc
        }

        operator fun component5(): Int {
            val step = deviceStepOdd + 85
            deviceStepEven = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return versionCode
        }

        operator fun component4(): String? {
            val step = deviceStepEven + 47
            deviceStepOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return osVersion
        }

        operator fun component3(): String? {
            val step = deviceStepEven + 77
            val next = step % 128
            deviceStepOdd = next
            val os = this.os
            val after = next + 19
            deviceStepEven = after % 128
            if (after % 2 != 0) {
                throw ArithmeticException()
            }
            return os
        }

        operator fun component2(): String? {
            val local = deviceStepOdd
            val step = local + 59
            deviceStepEven = step % 128
            val identifier = this.identifier
            val after = local + 13
            deviceStepEven = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return identifier
        }

        operator fun component1(): String? {
            var local = deviceStepEven
            val step = local + 63
            deviceStepOdd = step % 128
            val name = this.name
            if (step % 2 == 0) {
                throw ArithmeticException()
            }
            local += 121
            deviceStepOdd = local % 128
            return name
        }

        /**
         * Uses the usual multiplier 31 over the five leading fields, then adds 1231 for true or
         * 1237 for false, the same values as java.lang.Boolean.hashCode. Devices that equals
         * reports as equal get equal hashes. The string fields must be non-null here, or the !!
         * operators throw.
         */
        override fun hashCode(): Int {
            val step = deviceStepOdd + 17
            deviceStepEven = step % 128
            val partial = ((((name!!.hashCode() * 31 + identifier!!.hashCode()) * 31 + os!!.hashCode()) * 31 +
                    osVersion!!.hashCode()) * 31 + versionCode) * 31
            val nfcHash: Int
            if (hasNfc) {
                val nfcStep = deviceStepEven + 35
                deviceStepOdd = nfcStep % 128
                nfcHash = 1231
            } else {
                nfcHash = 1237
            }
            return partial + nfcHash
        }

        /**
         * Decoding tables and counters for Device. They are static and shared by every Device
         * instance.
         */
        private companion object {
            private val deviceNameBytes = byteArrayOf()
            private val deviceNameSeed = 182
            private var deviceCipherStepEven = 0
            private var deviceCipherStepOdd = 1
            private var deviceStepEven = 0
            private var deviceStepOdd = 1
            private var encodedChars = charArrayOf()
            /**
             * Passed unchanged to the second reflective step for every character, and combined
             * there with the character position and the caller's key.
             */
            private var charKey = 2125229186955678346L
            /**
             * Non-null selects the table decoding step in decodeCharString, which always reads
             * from a decoded copy.
             */
            private var mixedChars: CharArray? = charArrayOf()

            /**
             * First pass: for each position, an encoded character is taken from encodedChars,
             * passed through two reflective functions (the second also receives the position,
             * charKey and key) and stored as a Long. The index taken depends on counter parity,
             * either index * stride or stride + index. Second pass: each Long is cut to a
             * character.
             */
            private fun decodeLongString(stride: Int, length: Int, key: Char, out: Array<Any?>) {
                val state = LongCipherState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val branch = deviceCipherStepOdd + 99
                    deviceCipherStepEven = branch % 128
                    if (branch % 2 != 0) {
                        val target = state.index
                        val encoded = encodedChars[state.index * stride]
                        val first = try {
                            var method = ReflectionCache.methods.get(-1345157123)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val owner = ReflectionCache.loadClass(
                                    55 - elapsedRealtimeNanos.compareTo(0L),
                                    1048 - elapsedCpuTime.compareTo(0L),
                                    TextUtils.getOffsetAfter("", 0).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 1, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, encoded.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = state.index.toLong()
                        val charKeyValue = charKey
                        val second = try {
                            var method = ReflectionCache.methods.get(755399885)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    zoomControlsTimeout.compareTo(0L) + 3,
                                    1620 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 2, names)
                                method = owner.getMethod(
                                    names[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(755399885, method)
                            }
                            (method as Method).invoke(null, first, position, charKeyValue, key.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[target] = second
                        // This reflective call is the only thing that advances state.index in the
                        // loop. Both branches depend on it, and without it the loop would never
                        // end.
                        try {
                            var method = ReflectionCache.methods.get(-688781509)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionCache.loadClass(
                                    View.resolveSizeAndState(0, 0, 0) + 17,
                                    934 - TextUtils.lastIndexOf("", '0'),
                                    (-1 - packedPositionForChild.compareTo(0L)).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 0, names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val target = state.index
                        val encoded = encodedChars[stride + state.index]
                        val first = try {
                            var method = ReflectionCache.methods.get(-1345157123)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    -16777162 - Color.rgb(0, 0, 0),
                                    TextUtils.indexOf("", "") + 1047,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 1, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, encoded.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = state.index.toLong()
                        val charKeyValue = charKey
                        val second = try {
                            var method = ReflectionCache.methods.get(755399885)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val elapsedCpuTimeAgain = Process.getElapsedCpuTime()
                                val owner = ReflectionCache.loadClass(
                                    5 - elapsedCpuTime.compareTo(0L),
                                    1668 - AndroidCharacter.getMirror('0').code,
                                    (elapsedCpuTimeAgain.compareTo(0L) - 1).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 2, names)
                                method = owner.getMethod(
                                    names[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(755399885, method)
                            }
                            (method as Method).invoke(null, first, position, charKeyValue, key.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[target] = second
                        try {
                            var method = ReflectionCache.methods.get(-688781509)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    17 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    935 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 0, names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The second pass needs the same advancing call, since its loop body never
                // increments state.index directly.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = deviceCipherStepOdd + 1
                    deviceCipherStepEven = step % 128
                    // toInt().toChar() keeps the low 16 bits of each value, so 0x10041 becomes the
                    // character 0x0041.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.loadClass(
                                17 - (Process.myTid() shr 22),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 935,
                                (currentThreadTimeMillis.compareTo(-1L) - 1).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeDeviceMethodName(0, 0, 0, names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
            }

            /**
             * layout must hold at least four entries: start, length, shift and rotation. The steps
             * run in a fixed order: decode the table, copy the slice, optionally mix with flags,
             * rotate, optionally reverse, then subtract the shift. Changing that order changes the
             * output.
             */
            private fun decodeCharString(flags: ByteArray?, layout: IntArray, reverse: Boolean, out: Array<Any?>) {
                val state = CharCipherState()
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var table = mixedChars
                // Every table character is passed through a reflective single-argument function
                // into a new array, so mixedChars itself is left unchanged.
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        decoded[index] = try {
                            var method = ReflectionCache.methods.get(-647888390)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    uptimeMillis.compareTo(0L) + 3,
                                    1434 - TextUtils.lastIndexOf("", '0'),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 0x35, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-647888390, method)
                            }
                            (method as Method).invoke(null, value.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val step = deviceCipherStepEven + 81
                    deviceCipherStepOdd = step % 128
                    table = decoded
                }
                var chars = CharArray(length)
                // Copies length characters starting at start, so start + length must not exceed
                // the table size.
                System.arraycopy(table, start, chars, 0, length)
                if (flags != null) {
                    val mixed = CharArray(length)
                    state.index = 0
                    val step = deviceCipherStepEven + 33
                    deviceCipherStepOdd = step % 128
                    var previous = '\u0000'
                    while (state.index < length) {
                        val branch = deviceCipherStepOdd + 97
                        deviceCipherStepEven = branch % 128
                        // The flag value chooses which of two reflective functions mixes the
                        // character with the previously mixed one. Which flag value picks which
                        // function depends on counter parity.
                        if (if (branch % 2 != 0) flags[state.index].toInt() == 0 else flags[state.index].toInt() == 1) {
                            val target = state.index
                            val value = chars[state.index]
                            mixed[target] = try {
                                var method = ReflectionCache.methods.get(-2099486902)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        24 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                        TextUtils.lastIndexOf("", '0', 0) + 1336,
                                        ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeDeviceMethodName(0, 0, 0x34, names)
                                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, value.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val target = state.index
                            val value = chars[state.index]
                            mixed[target] = try {
                                var method = ReflectionCache.methods.get(-195520454)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val owner = ReflectionCache.loadClass(
                                        3 - MotionEvent.axisFromString(""),
                                        1473 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeDeviceMethodName(0, 0, 0x37, names)
                                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-195520454, method)
                                }
                                (method as Method).invoke(null, value.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // The mixed character, not the original, becomes the input for the next
                        // position, so each character depends on all the earlier ones.
                        previous = mixed[state.index]
                        try {
                            var method = ReflectionCache.methods.get(470937585)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    1489 - TextUtils.getCapsMode("", 0, 0),
                                    (Process.getGidForName("") + 1).toChar()
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeDeviceMethodName(0, 0, 0x36, names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(470937585, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Rotates left by rotation places. For example, abcde with rotation 2 gives split
                // 3: the first two characters move to the end and the result is cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val step = deviceCipherStepEven + 119
                    deviceCipherStepOdd = step % 128
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        val branch = deviceCipherStepEven + 57
                        deviceCipherStepOdd = branch % 128
                        if (branch % 2 == 0) {
                            reversed[state.index] = chars[length / state.index + 1]
                            next = state.index ushr 1
                            continue
                        }
                        // Mirrors the array, so position i receives the character from length - i
                        // - 1; for example, abc becomes cba.
                        reversed[state.index] = chars[length - state.index - 1]
                        next = state.index + 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        val step = deviceCipherStepOdd + 125
                        deviceCipherStepEven = step % 128
                        // Subtracts layout[2], which is the same value as shift, from every
                        // character. For example, character 100 with shift 3 becomes 97.
                        chars[state.index] = (chars[state.index].code - layout[2]).toChar()
                        next = state.index + 1
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Builds 1 - half*3 bytes. The first byte is seed + 66, and each later byte adds the
             * next source byte, starting at index 4 - base*4. When half is 0, one byte is written
             * and source is never read.
             */
            private fun decodeDeviceMethodName(base: Int, half: Short, seed: Int, out: Array<Any?>) {
                val source = deviceNameBytes
                val scaled = half * 3
                var position = 3 - base * 4
                var current = seed + 66
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = 0
                if (source == null) {
                    current = position + last
                }
                while (true) {
                    bytes[index] = current.toByte()
                    val next = index + 1
                    if (index == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    current += source[position]
                    index = next
                }
            }
        }
    }

    /**
     * Wraps the Device together with longitude, latitude and IP text. It is the object serialized
     * by getDeviceInfoBase64. The strings may be null, and device is dereferenced with !! in
     * hashCode and copy.
     */
    class DeviceInfo : Serializable {
        private var longitude: String? = null
        private var latitude: String? = null
        private var ip: String? = null
        private var device: Device? = null

        /**
         * device is declared non-null here but stored in a nullable property, because the
         * no-argument constructor and readField can leave it null.
         */
        constructor(longitude: String?, latitude: String?, ip: String?, device: Device) {
            this.longitude = longitude
            this.latitude = latitude
            this.ip = ip
            this.device = device
        }

        constructor()

        /**
         * The getters and setters read or write their field directly. The counter updates around
         * them only touch companion statics.
         */
        fun getLongitude(): String? {
            val step = infoStepEven + 99
            infoStepOdd = step % 128
            val branch = step % 2
            val longitude = this.longitude
            if (branch == 0) {
                throw ArithmeticException()
            }
            return longitude
        }

        fun setLongitude(longitude: String?) {
            val step = infoStepOdd + 11
            infoStepEven = step % 128
            val branch = step % 2
            this.longitude = longitude
            if (branch != 0) {
                throw NullPointerException()
            }
        }

        fun getLatitude(): String? {
            val step = infoStepOdd + 37
            var next = step % 128
            infoStepEven = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val latitude = this.latitude
            next += 59
            infoStepOdd = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return latitude
        }

        fun setLatitude(latitude: String?) {
            val local = infoStepOdd
            val step = local + 105
            infoStepEven = step % 128
            this.latitude = latitude
            val after = local + 89
            infoStepEven = after % 128
        }

        fun getIp(): String? {
            val step = infoStepOdd + 105
            infoStepEven = step % 128
            val branch = step % 2
            val ip = this.ip
            if (branch != 0) {
                throw ArithmeticException()
            }
            return ip
        }

        fun getDevice(): Device? {
            val step = infoStepEven + 73
            infoStepOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return device
        }

        /**
         * Maps field numbers to properties as follows: 7 for ip, 12 for device, 17 for longitude
         * and 25 for latitude. Any other number is skipped. Each case consumes exactly one JSON
         * value, and booleans are accepted as the strings true and false.
         */
        private fun readField(gson: Gson, reader: JsonReader, field: Int) {
            val hasValue = reader.peek() != JsonToken.NULL
            when (field) {
                7 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            val step = infoStepEven + 69
                            infoStepOdd = step % 128
                            ip = reader.nextString()
                            return
                        }
                        ip = reader.nextBoolean().toString()
                        val step = infoStepEven + 39
                        infoStepOdd = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        return
                    }
                    ip = null
                    reader.nextNull()
                }
                12 -> {
                    if (!hasValue) {
                        device = null
                        reader.nextNull()
                        return
                    }
                    // The nested object is parsed by Gson's adapter for Device, so its field
                    // handling is up to that adapter.
                    device = gson.getAdapter(Device::class.java).read(reader)
                }
                17 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            val step = infoStepOdd + 109
                            infoStepEven = step % 128
                            if (step % 2 != 0) {
                                longitude = reader.nextString()
                                throw NullPointerException()
                            }
                            longitude = reader.nextString()
                            return
                        }
                        longitude = reader.nextBoolean().toString()
                        return
                    }
                    longitude = null
                    reader.nextNull()
                }
                25 -> {
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            val step = infoStepOdd + 31
                            infoStepEven = step % 128
                            if (step % 2 != 0) {
                                latitude = reader.nextString()
                                throw NullPointerException()
                            }
                            latitude = reader.nextString()
                            return
                        }
                        latitude = reader.nextBoolean().toString()
                        return
                    }
                    latitude = null
                    reader.nextNull()
                }
                else -> reader.skipValue()
            }
        }

        /**
         * Like Device.readJson: it consumes one object from its opening brace to its closing brace
         * and passes each name's index to readField.
         */
        fun readJson(gson: Gson, reader: JsonReader, fields: JsonFieldReader) {
            val step = infoStepOdd + 3
            infoStepEven = step % 128
            val branch = step % 2
            reader.beginObject()
            if (branch != 0) {
                throw ArithmeticException()
            }
            while (reader.hasNext()) {
                val next = infoStepEven + 3
                infoStepOdd = next % 128
                readField(gson, reader, fields.nextFieldIndex(reader))
            }
            reader.endObject()
            val done = infoStepEven + 81
            infoStepOdd = done % 128
        }

        /**
         * Writes device, ip, latitude and longitude in that order. runtimeAdapter receives the
         * declared Device type and the actual value, so the adapter is chosen from the value
         * passed in.
         */
        private fun writeFields(gson: Gson, writer: JsonWriter, names: JsonFieldWriter) {
            val step = infoStepOdd + 101
            infoStepEven = step % 128
            names.writeName(writer, 9)
            val type = Device::class.java
            val device = this.device
            RuntimeTypeAdapters.runtimeAdapter(gson, type, device).write(writer, device)
            names.writeName(writer, 21)
            writer.value(ip)
            names.writeName(writer, 10)
            writer.value(latitude)
            names.writeName(writer, 8)
            writer.value(longitude)
            val done = infoStepOdd + 57
            infoStepEven = done % 128
            if (done % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Wraps writeFields in beginObject and endObject, producing one JSON object with the
         * nested device object inside it.
         */
        fun writeJson(gson: Gson, writer: JsonWriter, names: JsonFieldWriter) {
            val step = infoStepOdd + 41
            infoStepEven = step % 128
            val branch = step % 2
            writer.beginObject()
            writeFields(gson, writer, names)
            writer.endObject()
            if (branch != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Appends each decoded label followed by its value. The device value is appended through
         * its own toString, so the output contains Device's text.
         */
        override fun toString(): String {
            val longitude = this.longitude
            val latitude = this.latitude
            val ip = this.ip
            val device = this.device
            val builder = StringBuilder()
            val uptimeMillis = SystemClock.uptimeMillis()
            val longitudeLabel = arrayOfNulls<Any>(1)
            decodeInfoString(
                (uptimeMillis.compareTo(0L) - 1).toChar(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0) - 1742030225,
                charArrayOf(),
                longitudeLabel
            )
            val withLongitude = builder.append((longitudeLabel[0] as String).intern()).append(longitude)
            val latitudeLabel = arrayOfNulls<Any>(1)
            decodeInfoString(
                View.resolveSizeAndState(0, 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                -2134339892 - View.getDefaultSize(0, 0),
                charArrayOf(),
                latitudeLabel
            )
            val withLatitude = withLongitude.append((latitudeLabel[0] as String).intern()).append(latitude)
            val ipLabel = arrayOfNulls<Any>(1)
            decodeInfoString(
                (21346 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                -395845548 - TextUtils.getOffsetAfter("", 0),
                charArrayOf(),
                ipLabel
            )
            val withIp = withLatitude.append((ipLabel[0] as String).intern()).append(ip)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val deviceLabel = arrayOfNulls<Any>(1)
            decodeInfoString(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                charArrayOf(),
                charArrayOf(),
                currentThreadTimeMillis.compareTo(-1L) + 1304892202,
                charArrayOf(),
                deviceLabel
            )
            val withDevice = withIp.append((deviceLabel[0] as String).intern()).append(device)
            val endLabel = arrayOfNulls<Any>(1)
            decodeInfoString(
                (Color.red(0) + 19723).toChar(),
                charArrayOf(),
                charArrayOf(),
                -582339352 - KeyEvent.getDeadChar(0, 0),
                charArrayOf('\ue1de'),
                endLabel
            )
            val result = withDevice.append((endLabel[0] as String).intern()).toString()
            val step = infoStepOdd + 35
            infoStepEven = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Null strings add 0, while device must be non-null. The result is the usual multiplier-31
         * combination of longitude, latitude, ip and device, so two objects equal under equals
         * give the same hash.
         */
        override fun hashCode(): Int {
            val longitude = this.longitude
            val longitudeHash: Int
            if (longitude == null) {
                val step = infoStepEven + 55
                infoStepOdd = step % 128
                longitudeHash = 0
            } else {
                longitudeHash = longitude.hashCode()
            }
            val latitude = this.latitude
            val latitudeHash: Int
            if (latitude == null) {
                val step = infoStepEven + 65
                val odd = step % 128
                infoStepOdd = odd
                val next = odd + 33
                infoStepEven = next % 128
                latitudeHash = 0
            } else {
                latitudeHash = latitude.hashCode()
            }
            val ip = this.ip
            val ipHash: Int
            if (ip != null) {
                val step = infoStepEven + 91
                infoStepOdd = step % 128
                ipHash = ip.hashCode()
            } else {
                ipHash = 0
            }
            val result = ((longitudeHash * 31 + latitudeHash) * 31 + ipHash) * 31 + device!!.hashCode()
            val step = infoStepOdd + 81
            infoStepEven = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            return result
        }

        /**
         * Compares longitude, latitude, ip and then device. A device mismatch uses Device.equals,
         * which compares all six of its fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DeviceInfo) {
                return false
            }
            if (longitude != other.longitude) {
                return false
            }
            if (latitude != other.latitude) {
                val step = infoStepEven + 73
                infoStepOdd = step % 128
                // For a latitude or ip mismatch, the return value is taken from the parity of the
                // counter sum.
                return step % 2 == 0
            }
            if (ip != other.ip) {
                val step = infoStepEven + 49
                infoStepOdd = step % 128
                return step % 2 == 0
            }
            if (device != other.device) {
                val step = infoStepEven + 97
                infoStepOdd = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }

        /**
         * Each default is evaluated only when its argument is left out, so a null device fails
         * only when device is not passed.
         */
        fun copy(
            longitude: String? = this.longitude,
            latitude: String? = this.latitude,
            ip: String? = this.ip,
            device: Device = this.device!!
        ): DeviceInfo {
            val info = DeviceInfo(longitude, latitude, ip, device)
            val step = infoStepEven + 115
            infoStepOdd = step % 128
            return info
        }

        /**
         * The componentN functions follow constructor order: (longitude, latitude, ip, device).
         */
        operator fun component4(): Device? {
            val step = infoStepOdd + 77
            var next = step % 128
            infoStepEven = next
            val device = this.device
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            next += 63
            infoStepOdd = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return device
        }

        operator fun component3(): String? {
            val step = infoStepEven + 17
            infoStepOdd = step % 128
            val branch = step % 2
            val ip = this.ip
            if (branch == 0) {
                throw ArithmeticException()
            }
            return ip
        }

        operator fun component2(): String? {
            val step = infoStepEven + 77
            var next = step % 128
            infoStepOdd = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val latitude = this.latitude
            next += 43
            infoStepEven = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return latitude
        }

        operator fun component1(): String? {
            val local = infoStepOdd
            val step = local + 89
            infoStepEven = step % 128
            val longitude = this.longitude
            val after = local + 9
            infoStepEven = after % 128
            return longitude
        }

        /**
         * Decoding tables, keys and counters for DeviceInfo. They are static and shared by every
         * DeviceInfo instance.
         */
        private companion object {
            private val infoNameBytes = byteArrayOf()
            private val infoNameSeed = 13
            private var infoCipherStepEven = 0
            private var infoCipherStepOdd = 1
            private var infoStepEven = 0
            private var infoStepOdd = 1
            /**
             * Read only by decodeInfoString. Each is XORed with the same 64-bit constant as the
             * outer keys before use.
             */
            private var infoKeyLong = -2647364245336942423L
            private var infoKeyInt = -1171367551
            private var infoKeyChar = '\u5981'

            /**
             * Uses the same chained key-and-table scheme as the outer decodeMixedString, with this
             * companion's keys. Its ReflectionCache keys are the same integers as that method's,
             * so whichever decoder runs first fills the shared entries and the other reuses them
             * without loading anything.
             */
            private fun decodeInfoString(
                key: Char,
                keyChars: CharArray,
                tableChars: CharArray,
                offset: Int,
                text: CharArray,
                out: Array<Any?>
            ) {
                val state = MixCipherState()
                val keyCopy = CharArray(keyChars.size)
                val tableCopy = CharArray(tableChars.size)
                System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
                System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
                keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
                tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
                val result = CharArray(text.size)
                state.index = 0
                while (state.index < text.size) {
                    val loopStep = infoCipherStepEven + 3
                    infoCipherStepOdd = loopStep % 128
                    val first = try {
                        var method = ReflectionCache.methods.get(1264827685)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 14,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 971,
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeInfoMethodName(0, 0, -1, names)
                            method = owner.getMethod(names[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1264827685, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = ReflectionCache.methods.get(1116259111)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0) + 40,
                                MotionEvent.axisFromString("") + 525,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val seed = (infoNameSeed and 3).toByte()
                            val half = (seed - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeInfoMethodName(seed.toShort(), half.toShort(), (half - 1).toByte(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1116259111, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // index % 4 cycles through the first four key characters, so keyChars needs
                    // four entries once text is four or more characters long.
                    val mixedKey = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    try {
                        var method = ReflectionCache.methods.get(-1432081152)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("") + 23,
                                307 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeInfoMethodName(2, 0, -1, names)
                            method = owner.getMethod(
                                names[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1432081152, method)
                        }
                        (method as Method).invoke(null, state, mixedKey, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondKey = keyCopy[second].code * 32718
                    val secondTableChar = tableCopy[first]
                    val mixedChar = try {
                        var method = ReflectionCache.methods.get(350408302)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                33 - (ViewConfiguration.getScrollBarSize() shr 8),
                                131 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (TextUtils.lastIndexOf("", '0') + 18516).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(350408302, method)
                        }
                        (method as Method).invoke(null, secondKey, secondTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The in-place updates chain the characters, so they must be decoded in order
                    // from index 0.
                    tableCopy[second] = mixedChar
                    keyCopy[second] = state.value
                    val position = state.index
                    val textChar = text[state.index]
                    // Same formula as the outer method but with this companion's keys. The low 16
                    // bits become the output character.
                    result[position] = ((keyCopy[second].code xor textChar.code).toLong() xor
                            (infoKeyLong xor 0x71dff9d7ba2e5981L) xor
                            (infoKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                            (infoKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                val decoded = String(result)
                val endStep = infoCipherStepOdd + 15
                infoCipherStepEven = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
                // The decoded string goes into slot 0 for the caller to intern. An empty text
                // gives an empty string.
                out[0] = decoded
            }

            /**
             * Writes half*3+1 bytes. The first byte is base*3 + 110, and each later byte subtracts
             * the next source byte, starting at index start + 5. When half is 0, one byte is
             * written and infoNameBytes is never read.
             */
            private fun decodeInfoMethodName(base: Short, half: Short, start: Byte, out: Array<Any?>) {
                var current = base * 3 + 110
                val size = half * 3 + 1
                var position = start + 4
                val source = infoNameBytes
                val bytes = ByteArray(size)
                var index = 0
                if (source == null) {
                    current += -position
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = current.toByte()
                    position++
                    if (next == size) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    current += -source[position]
                    index = next
                }
            }
        }
    }
}
