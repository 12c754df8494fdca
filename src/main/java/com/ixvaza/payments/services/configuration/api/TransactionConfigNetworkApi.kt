/*
 * Declares the Retrofit endpoint that fetches the sales configuration for a device serial number,
 * and builds the CONFIGURATION string when the Sales object initialises. decrypt rebuilds that
 * string from encoded tables and offsets, each XOR-ed with KEY, and calls helper methods that it
 * finds by reflection through invokeCached. decodeName supplies the reflective method names, and
 * ReflectionRegistry.methodCache keeps each Method under an int key so that each lookup runs once.
 * All state lives in Sales' private fields, which must be initialised before CONFIGURATION.
 */
package com.ixvaza.payments.services.configuration.api

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import support.DecodeState
import support.ReflectionRegistry
import o.TextTriple
import retrofit2.http.GET
import retrofit2.http.Query
import java.lang.reflect.Method

interface TransactionConfigNetworkApi {

    /**
     * Sends serialNumber as the serial_number query parameter; the NetworkResponse holds either a
     * TransactionConfiguration or a TextTriple error.
     */
    @GET("/api/v4/sales/present/configuration")
    suspend fun getPaymentConfig(@Query("serial_number") serialNumber: String): NetworkResponse<TextTriple, TransactionConfiguration>

    object Resources {
        object V4 {
            object Sales {
                /**
                 * Every table entry and offset is XOR-ed with this Long and then cut to Int, Byte
                 * or Short, so only KEY's low bits affect the results.
                 */
                private const val KEY = 0x38ded71b10092fc0L

                /**
                 * These fields are declared before CONFIGURATION so their initialisers run first;
                 * moving them below it would make decrypt read default values.
                 */
                private val nameBytes = byteArrayOf()
                /**
                 * indexOffset and baseOffset are stored XOR-ed with KEY, and decrypt undoes that
                 * before each use; nothing here writes them after initialisation.
                 */
                private var indexOffset = -1790028232
                private var baseOffset = 269037493
                /**
                 * decrypt takes the byte path while this is non-null, and reads encodedShorts with
                 * !! only when it is null.
                 */
                private var encodedBytes: ByteArray? = byteArrayOf()
                private var lookupKey = 1201309329
                private var encodedShorts: ShortArray? = null

                /**
                 * Computed once, when Sales initialises. Color.blue(0), combineMeasuredStates(0,
                 * 0) and indexOf("", "") give 0, while the ViewConfiguration terms depend on the
                 * device. intern() makes equal strings share one instance.
                 */
                @JvmField
                val CONFIGURATION: String = decrypt(
                    Color.blue(0).toShort(),
                    -82 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.combineMeasuredStates(0, 0) - 1469294882,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 69).toByte(),
                    2058913288 - TextUtils.indexOf("", "")
                ).intern()

                // Looks up a method through the shared cache and invokes it statically, rethrowing the underlying cause.
                private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
                    try {
                        // The cache is keyed only by the int, so the lookup lambda runs only on a
                        // miss, and a later call with the same key reuses that Method.
                        var method = ReflectionRegistry.methodCache.get(key)
                        if (method == null) {
                            method = lookup()
                            ReflectionRegistry.methodCache.put(key, method)
                        }
                        // A null receiver makes this a static call, and the spread passes args as
                        // separate parameters.
                        return (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException;
                        // throwing its cause rethrows the target's own exception, or e itself when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                }

                // Rebuilds an encoded string from the byte or short table.
                private fun decrypt(shift: Short, start: Int, builderArg: Int, mask: Byte, position: Int): String {
                    val state = DecodeState()
                    val builder = StringBuilder()
                    // This first reflective call picks the source: -1 means the length must be
                    // read from a table, and any other value is used directly as the length.
                    var length = invokeCached(-1932739849, start, baseOffset) {
                        (ReflectionRegistry.loadClass(
                            4 - TextUtils.getTrimmedLength(""),
                            TextUtils.getTrimmedLength("") + 1636,
                            (30706 - Process.getGidForName("")).toChar()
                        ) as Class<*>).getMethod(decodeName(-1, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    // fromTable is also added into state.index below, which moves the start one
                    // entry later on the table path.
                    val fromTable = if (length == -1) 1 else 0
                    if (fromTable != 0) {
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val decoded = ByteArray(bytes.size)
                            for (n in bytes.indices) {
                                // Each byte goes through a reflective one-argument method; the
                                // class arguments come from the signs of the thread time and the
                                // key timeout, and they are evaluated only on a cache miss.
                                decoded[n] = invokeCached(-553899606, bytes[n].toInt()) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val classIndex = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 19
                                    val classOffset = 1303 - TextUtils.getOffsetBefore("", 0)
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    (ReflectionRegistry.loadClass(
                                        classIndex,
                                        classOffset,
                                        ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 50759).toChar()
                                    ) as Class<*>).getMethod(decodeName(-1, 0, 0), Int::class.javaPrimitiveType)
                                } as Byte
                            }
                            bytes = decoded
                        }
                        if (bytes != null) {
                            val table = encodedBytes
                            val index = invokeCached(-1932739849, position, indexOffset) {
                                (ReflectionRegistry.loadClass(
                                    4 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    TextUtils.indexOf("", '0', 0) + 1637,
                                    (30707 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>).getMethod(decodeName(-1, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            } as Int
                            // table is encodedBytes itself; the entry and baseOffset are each
                            // un-XOR-ed, summed and cut to a signed byte, so the length falls
                            // between -128 and 127.
                            length = ((table!![index].toLong() xor KEY).toInt().toByte()
                                    + (baseOffset.toLong() xor KEY).toInt()).toByte().toInt()
                        } else {
                            // Short path: the position is shifted by the decoded indexOffset, then
                            // the decoded baseOffset is added and the sum is cut to a Short.
                            length = ((encodedShorts!![position + (indexOffset.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort()
                                    + (baseOffset.toLong() xor KEY).toInt()).toShort().toInt()
                        }
                    }
                    // A zero or negative length skips decoding, and an empty string is returned.
                    if (length > 0) {
                        // Characters are read backwards from here; for example, position 10,
                        // length 5, decoded indexOffset 0 and fromTable 1 give 10 + 5 - 2 + 0 + 1
                        // = 14.
                        state.index = position + length - 2 + (indexOffset.toLong() xor KEY).toInt() + fromTable
                        // This reflective call receives state, builderArg, lookupKey and builder
                        // and returns a StringBuilder, to which state.current is appended as the
                        // first character.
                        val prefix = invokeCached(1461278001, state, builderArg, lookupKey, builder) {
                            val zero = PointF.length(0.0f, 0.0f)
                            (ReflectionRegistry.loadClass(
                                4 - (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1),
                                988 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>).getMethod(
                                decodeName(-1, 0, 1),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        } as StringBuilder
                        prefix.append(state.current)
                        state.previous = state.current
                        // This decoded copy only sets useBytes; the loop below reads encodedBytes
                        // directly and applies the XOR itself.
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val decoded = ByteArray(bytes.size)
                            for (n in bytes.indices) {
                                decoded[n] = (bytes[n].toLong() xor KEY).toInt().toByte()
                            }
                            bytes = decoded
                        }
                        val useBytes = bytes != null
                        state.count = 1
                        // Each character is the previous one plus a delta; for example, previous
                        // code 100, value 3, shift 1 and mask 0 give 100 + (4 xor 0) = 104.
                        while (state.count < length) {
                            if (useBytes) {
                                // state.index-- reads first and then steps back, so entries are
                                // taken from the end toward the start.
                                val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                val value = (encodedShorts!![state.index--].toLong() xor KEY).toInt().toShort()
                                state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(state.current)
                            state.previous = state.current
                            state.count++
                        }
                    }
                    // If length was not positive, the loop never ran, so this returns an empty
                    // string.
                    return builder.toString()
                }

                // Builds a reflective method name from the name table.
                private fun decodeName(start: Short, count: Byte, offset: Short): String {
                    // value starts at 106 - offset, and each later element subtracts the next
                    // nameBytes entry from it. With count 0 the array has one slot, and the loop
                    // stores value once and returns before reading nameBytes.
                    var value = 106 - offset
                    val source = nameBytes
                    val size = count * 3
                    var position = start + 4
                    val out = ByteArray(1 - size)
                    val last = 0 - size
                    var index = 0
                    while (true) {
                        position++
                        out[index] = value.toByte()
                        if (index == last) {
                            // Masking with 0xff maps each byte to a char code from 0 to 255
                            // instead of a negative value.
                            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        value = -source[position] + value
                    }
                }
            }
        }
    }
}
