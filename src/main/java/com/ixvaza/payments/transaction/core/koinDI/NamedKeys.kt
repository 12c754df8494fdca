/*
 * Produces two string keys when the object is first loaded. The init block sets the cipher state,
 * then runs decode once per key with an offset computed from framework calls, and interns each
 * result. decode maps the cipher table through one reflected static method and takes a shift from
 * another applied to cipherKey. It then fills a char array by reading a source array back to
 * front. Reflected methods are looked up once and kept in Reflect.methodCache under fixed integer
 * keys, with methodName building the names used for two of those lookups.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.Chain
import support.Reflect

/*
 * Claves para distinguir entre diferentes instancias de los Interceptor cuando se necesita
 * inyectar múltiples instancias de una misma clase.
 */
object NamedKeys {

    private const val NAME_SEED = 213

    private var cipherChars: CharArray? = null
    private var cipherKey = 0
    private var decodeBytes = false
    private var decodeChars = false
    private val nameBytes = byteArrayOf()
    private var branchSeed = 0
    private var branchState = 1
    private var initSeed = 0
    private var initState = 1

    /**
     * Assigned once in init, so reading it never runs decode again.
     */
    @JvmField
    val AUTH_HEADER_INTERCEPTOR: String

    @JvmField
    val ANDROID_SDK_VERSION_HEADER_INTERCEPTOR: String

    init {
        // Must run first: decode reads cipherChars, cipherKey and both branch flags that
        // initCipher sets.
        initCipher()
        val authOffset = View.resolveSizeAndState(0, 0, 0) + 127
        val authOut = arrayOfNulls<Any>(1)
        decode(authOffset, byteArrayOf(), null, null, authOut)
        // decode returns through the one-slot array, so this cast throws if decode leaves out[0]
        // null.
        AUTH_HEADER_INTERCEPTOR = (authOut[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume picks the offset: positive gives 127, zero gives 128,
        // negative gives 129.
        val sdkOffset = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val sdkOut = arrayOfNulls<Any>(1)
        decode(sdkOffset, byteArrayOf(), null, null, sdkOut)
        ANDROID_SDK_VERSION_HEADER_INTERCEPTOR = (sdkOut[0] as String).intern()
        // initState becomes (initSeed + 1) mod 128; with initSeed 0 that is 1.
        val seed = initSeed + 1
        initState = seed % 128
    }

    // Decodes an obfuscated string from the cipher table into out[0].
    private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        // Holds the length and index of the current loop and is the object handed to the reflected
        // per-step call.
        val cursor = Chain()
        var table = cipherChars
        // Only when a table exists is each char replaced by the reflected method's result,
        // building a new table of the same length while the field keeps the old array.
        if (table != null) {
            // branchState becomes (branchSeed + 15) mod 128; with branchSeed 0 it becomes 15.
            val seed = branchSeed + 15
            branchState = seed % 128
            val length = table.size
            val decodedTable = CharArray(length)
            for (position in 0 until length) {
                val value = table[position]
                val mapped: Char
                try {
                    // Looked up once and cached, so later calls skip loading the class.
                    var method = Reflect.methodCache[398342046]
                    if (method == null) {
                        val classIndex = TextUtils.indexOf("", "", 0) + 10
                        val classOffset = -16777142 - Color.rgb(0, 0, 0)
                        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (Reflect.loadClass(classIndex, classOffset,
                            (31282 - (if (quarterSeconds > 0.0) 1
                            else if (quarterSeconds == 0.0) 0 else -1)).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        Reflect.methodCache[398342046] = method
                    }
                    // Each table char is passed by its code, and the returned Char takes its place
                    // at the same position.
                    mapped = (method as Method).invoke(null, value.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exceptions, so the cause is rethrown when
                    // present to surface the reflected method's own error.
                    throw e.cause ?: e
                }
                decodedTable[position] = mapped
            }
            table = decodedTable
        }
        val key = cipherKey
        val shift: Int
        try {
            var method = Reflect.methodCache[-648424628]
            if (method == null) {
                val type = Reflect.loadClass(3 - MotionEvent.axisFromString(""),
                    1435 - TextUtils.getCapsMode("", 0, 0),
                    TextUtils.indexOf("", "", 0).toChar()) as Class<*>
                val base: Byte = 0
                val next = (base + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                methodName(base.toInt(), next, (-next).toByte(), name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                Reflect.methodCache[-648424628] = method
            }
            // shift is subtracted from each looked-up table char code in the byte branch and the
            // int branch.
            shift = (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // decodeBytes is checked before decodeChars, so when both flags are set the byte branch
        // runs.
        if (decodeBytes) {
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // This loop never changes cursor.index itself; it ends only once the index reaches the
            // length after the reflected call that receives the cursor.
            while (cursor.index < cursor.length) {
                // Bytes are read from the end: with length 3, index 0 reads bytes[2]; offset is
                // added to pick the table char, then shift is subtracted.
                decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                try {
                    var method = Reflect.methodCache[-1829869348]
                    if (method == null) {
                        val type = Reflect.loadClass(Color.alpha(0) + 4,
                            TextUtils.indexOf("", "", 0) + 1489,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()) as Class<*>
                        val base: Byte = 0
                        val same = base
                        val name = arrayOfNulls<Any>(1)
                        methodName(base.toInt(), same, (same - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        Reflect.methodCache[-1829869348] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each branch stores its result in out[0] and returns, so only one branch runs per
            // call.
            out[0] = String(decoded)
            return
        }
        if (decodeChars) {
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // branchSeed becomes (branchState + 59) mod 128, and an odd sum takes the
                // alternate formula; for example, branchState 15 gives 74, which is even.
                val seed = branchState + 59
                branchSeed = seed % 128
                if (seed % 2 != 0) {
                    decoded[cursor.index] = (table!![chars[(cursor.length shl 1) - cursor.index].code ushr offset].code shl shift).toChar()
                    try {
                        var method = Reflect.methodCache[-1829869348]
                        if (method == null) {
                            val type = Reflect.loadClass(4 - View.combineMeasuredStates(0, 0),
                                -16775727 - Color.rgb(0, 0, 0),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()) as Class<*>
                            val base: Byte = 0
                            val same = base
                            val name = arrayOfNulls<Any>(1)
                            methodName(base.toInt(), same, (same - 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            Reflect.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                        // Skips the standard formula below for this index.
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Standard formula: chars are read back to front, offset is subtracted to index
                // the table, then shift is subtracted from that char's code.
                decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                try {
                    var method = Reflect.methodCache[-1829869348]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = Reflect.loadClass(5 - (if (elapsedRealtime < 0L) -1
                            else if (elapsedRealtime == 0L) 0 else 1),
                            1489 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (-1 - Process.getGidForName("")).toChar()) as Class<*>
                        val base: Byte = 0
                        val same = base
                        val name = arrayOfNulls<Any>(1)
                        methodName(base.toInt(), same, (same - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        Reflect.methodCache[-1829869348] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
            return
        }
        // Taken when neither flag is set: the same back-to-front lookup over ints, with the index
        // advanced here rather than through a reflected call.
        cursor.length = ints!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
            cursor.index++
        }
        out[0] = String(decoded)
    }

    private fun initCipher() {
        // Sets every value decode reads; with both flags true, the byte branch is the one taken.
        cipherChars = charArrayOf()
        decodeChars = true
        cipherKey = -5208695
        decodeBytes = true
    }

    // Builds a reflective method name from the name table into out[0].
    private fun methodName(count: Int, base: Byte, start: Byte, out: Array<Any?>) {
        // position is incremented before each read, so the first source byte read is at start + 5.
        var position = start + 4
        val source = nameBytes
        // size is count * 2 + 1; each caller passes count 0, so size is 1 and the loop returns
        // after one write without reading the source.
        val size = count * 2 + 1
        // The first code is base * 2 + 99, and each later code adds the next source byte to the
        // running value.
        var value = base * 2 + 99
        val result = ByteArray(size)
        var written = 0
        if (source == null) {
            value = size + value
        }
        while (true) {
            position++
            result[written] = value.toByte()
            if (++written == size) {
                // Masking with 0xff turns each signed byte into a char code from 0 to 255; for
                // example, byte -1 becomes 255.
                out[0] = String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            value += source[position]
        }
    }

}
