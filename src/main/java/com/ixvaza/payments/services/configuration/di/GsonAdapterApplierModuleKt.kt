/*
 * Builds the Koin module that registers a Gson deserializer for TransactionConfiguration under a
 * name produced at runtime. Building the module runs AdapterNameDecoder.register, which calls
 * addAdapters; addAdapters gets the name from decode and then declares the adapter. decode turns a
 * char array into a String through static methods found by reflection, caching each Method in
 * DynamicClasses.methodCache, and decodeName supplies those method names. Shared counters in the
 * object drive parity checks that throw NullPointerException whenever the computed value is even.
 */
@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.configuration.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.services.configuration.api.gsonadapter.TransactionConfigurationGsonAdapterDeclarations
import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import org.koin.core.module.Module
import org.koin.dsl.module
import support.DecodeState
import support.DynamicClasses
import com.ixvaza.cps.utils.api.GsonAdapterApplier as GsonAdapterDeclaration
import com.ixvaza.cps.utils.koin.gsonAdapterApplier as gsonAdapter

val gsonAdapterApplierModule = module {
    // Touching AdapterNameDecoder here first runs its init block, so decodeKey is set before any
    // decode call.
    AdapterNameDecoder.register(this)
}

/** Registers the Gson adapters; the adapter name is stored encoded and decoded at runtime. */
private object AdapterNameDecoder {
    /**
     * Set only by initDecodeKey from init. Both decode branches mix it into each per-char value,
     * so decode must not run before init.
     */
    private var decodeKey = 0L
    /**
     * Read by decodeName, which subtracts the next entry from its running value for each byte
     * after the first.
     */
    private val nameTable = byteArrayOf()

    @Suppress("unused")
    private const val NAME_SEED = 140
    private var decodeParity = 0
    /**
     * Never changed in the shown code, so decode's first-loop step is 1 + 7 = 8, which is even and
     * always takes the xor branch. Its second-loop step is 32.
     */
    private var decodeStep = 1
    /**
     * Never reassigned, so the checks compute 49, 101, 39 and 37. All are odd, so no
     * NullPointerException is thrown and addAdapters takes its else branch.
     */
    private var registerSeed = 0
    /**
     * Only ever written, holding the latest check value mod 128.
     */
    private var registerParity = 1

    /**
     * Runs once on first access, before register. It sets decodeKey before the parity check.
     */
    init {
        initDecodeKey()
        val check = registerSeed + 49
        registerParity = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Parity is computed before addAdapters but acted on only afterwards, so any throw happens
     * after the adapter is already declared. With registerSeed 0 the value is 101 and the method
     * returns normally.
     */
    fun register(module: Module) {
        val check = registerSeed + 101
        registerParity = check % 128
        val parity = check % 2
        addAdapters(module)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The branches differ only in the key. The odd branch, which is the one taken with check 39,
     * gives 28949 plus the jump-tap timeout shifted right 16. For any timeout below 65536 that key
     * is exactly 28949.
     */
    private fun addAdapters(module: Module) {
        val check = registerSeed + 39
        registerParity = check % 128
        val name: Any?
        if (check % 2 == 0) {
            val key = 515 - (ViewConfiguration.getJumpTapTimeout() ushr 23)
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(key, encoded, result)
            name = result[0]
        } else {
            val key = (ViewConfiguration.getJumpTapTimeout() shr 16) + 28949
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(key, encoded, result)
            name = result[0]
        }
        // The decoded name is interned and used as the registration name. If decode stored
        // something other than a String, the cast throws ClassCastException.
        module.gsonAdapter((name as String).intern()) {
            GsonAdapterDeclaration(
                object : TypeToken<TransactionConfiguration>() {}.type,
                TransactionConfigurationGsonAdapterDeclarations.TransactionConfigurationDeserializer()
            )
        }
        val after = registerSeed + 37
        registerParity = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Works in two passes over one DecodeState. The first turns each char into a long in values,
     * and the second narrows each long to a char and joins them into result[0]. Neither while loop
     * increments state.index itself, so each loop ends only when the reflectively invoked method
     * advances it.
     */
    private fun decode(key: Int, encoded: CharArray, result: Array<Any?>) {
        val state = DecodeState()
        state.key = key
        val length = encoded.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            val step = decodeStep + 7
            decodeParity = step % 128
            if (step % 2 != 0) {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    // Cached by integer key, so the class load and getMethod run only while the
                    // entry is missing. Later chars reuse the stored Method.
                    var method = DynamicClasses.methodCache[-524510709]
                    if (method == null) {
                        val type = DynamicClasses.loadClass(
                            TextUtils.indexOf("", "") + 4,
                            ExpandableListView.getPackedPositionGroup(0L) + 1439,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        // With all seeds 0, decodeName gets length 0 * 3 + 1 = 1 and value 100. It
                        // writes one byte without reading nameTable.
                        decodeName(first.toInt(), second, second.toShort(), methodName)
                        method = type.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicClasses.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so the cause is rethrown to surface
                    // the invoked method's own error. A Throwable without a cause is rethrown as
                    // it is.
                    throw e.cause ?: e
                }
                // The odd-step variant multiply-adds decodeKey. With decodeStep fixed at 1 it is
                // not reached.
                values[index] = value + decodeKey * 6424824549583974111L
                try {
                    var method = DynamicClasses.methodCache[-1484494165]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classKey = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val classOffset = 1600 - Color.green(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = DynamicClasses.loadClass(
                            classKey,
                            classOffset,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // Seeds (1, 0, 0) give length 1 and first byte 1 * 2 + 100 = 102, so this
                        // lookup name differs from the 100-based one above.
                        decodeName(first.toInt(), second, second.toShort(), methodName)
                        method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    var method = DynamicClasses.methodCache[-524510709]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = DynamicClasses.loadClass(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                            1439 - View.combineMeasuredStates(0, 0),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, second.toShort(), methodName)
                        method = type.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicClasses.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The path actually taken: the value from the invoked method is xored with
                // decodeKey, which is first xored with a fixed constant.
                values[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    var method = DynamicClasses.methodCache[-1484494165]
                    if (method == null) {
                        val type = DynamicClasses.loadClass(
                            4 - ((Process.getThreadPriority(0) + 20) shr 6),
                            1600 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, second.toShort(), methodName)
                        method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The second pass resets state.index to 0 and relies on the same advancing method as the
        // first pass.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            val step = decodeStep + 31
            decodeParity = step % 128
            // toInt().toChar() keeps only the low 16 bits of each long.
            chars[state.index] = values[state.index].toInt().toChar()
            try {
                var method = DynamicClasses.methodCache[-1484494165]
                if (method == null) {
                    val classKey = Color.red(0) + 4
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = DynamicClasses.loadClass(
                        classKey,
                        1600 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, second.toShort(), methodName)
                    method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    DynamicClasses.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Output length always equals the input length, since each input char yields exactly one
        // output char.
        result[0] = String(chars)
    }

    private fun initDecodeKey() {
        decodeKey = -8197494765516719959L
    }

    private fun decodeName(seed: Int, lengthSeed: Byte, offsetSeed: Short, result: Array<Any?>) {
        // The starting position is 4 - 2 * offsetSeed and the byte count is 3 * lengthSeed + 1. A
        // lengthSeed above 0 would read nameTable from that position onward, one entry per extra
        // byte.
        var position = 4 - offsetSeed * 2
        val length = lengthSeed * 3 + 1
        var value = seed * 2 + 100
        val table = nameTable
        val bytes = ByteArray(length)
        var written = 0
        bytes[written++] = value.toByte()
        while (written != length) {
            value -= table[position]
            position++
            bytes[written++] = value.toByte()
        }
        // Each byte becomes one char with a zero high byte.
        result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
