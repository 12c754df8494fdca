/*
 * Registers a Gson deserializer for ShareableReceipt in a Koin module, under a string key computed
 * when the module is built. The key comes from ModuleKeyDecoder.decode, fed five values derived
 * from platform calls. decode first asks a reflectively loaded helper for the key length, then
 * builds the string one character at a time, each from the previous one plus a table entry,
 * walking the table backwards with a shared DecoderState. Looked-up Method objects are stored in
 * ReflectionCache under fixed int ids and reused when already present.
 */
package com.ixvaza.payments.receipt.share.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.receipt.share.api.adapter.ReceiptShareGsonAdapterDeclarations
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.DecoderState
import org.koin.core.module.Module
import com.ixvaza.cps.utils.api.GsonAdapterApplier as GsonAdapterEntry
import support.ReflectionCache
import com.ixvaza.cps.utils.koin.gsonAdapterApplier as gsonAdapter

/**
 * The five decode arguments are computed here in a fixed order before gsonAdapter is called.
 */
val gsonAdapterApplierModule: Module = Module(false).apply {
    val complexValue = TypedValue.complexToFloat(0)
    // Maps the sign of the float to -1, 0 or 1; complexToFloat(0) is 0.0f, so addend is 0.
    val addend = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toShort()
    val lengthKey = (Process.myPid() shr 22) - 47
    val complexValue1 = TypedValue.complexToFloat(0)
    // charKey is the constant minus that same sign value.
    val charKey = 557186443 - (if (complexValue1 > 0.0f) 1 else if (complexValue1 == 0.0f) 0 else -1)
    val xorKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 122).toByte()
    val start = View.resolveSize(0, 0) + 1920721218
    // intern() hands the registration the canonical String instance for the computed key.
    gsonAdapter(ModuleKeyDecoder.decode(addend, lengthKey, charKey, xorKey, start).intern()) {
        val deserializer: JsonDeserializer<ShareableReceipt> =
            ReceiptShareGsonAdapterDeclarations.ShareableLinkDeserializer()
        // The anonymous TypeToken subclass keeps the generic type ShareableReceipt at runtime, and
        // the entry pairs that Type with the deserializer.
        GsonAdapterEntry(object : TypeToken<ShareableReceipt>() {}.type, deserializer)
    }
}

// Reflection failures are rethrown as their underlying cause when there is one.
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing the
        // cause surfaces the helper's own exception.
        throw e.cause ?: e
    }

// Builds the adapter's registration key at runtime from encoded tables and reflectively loaded helpers.
private object ModuleKeyDecoder {
    /**
     * Table entries, seed and mask are each XORed with KEY as Long and truncated back to Int, Byte
     * or Short before use.
     */
    private const val KEY = 0x38ded71b10092fc0L
    private val seed = -1651691138
    private val mask = 269037448
    /**
     * decode takes the byte path whenever encodedBytes is non-null; encodedShorts is only read on
     * the other path.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val charOffset = -826069752
    private val encodedShorts: ShortArray? = null
    private val nameTable = byteArrayOf()

    /**
     * Returns an empty string when the computed length is zero or negative.
     */
    fun decode(addend: Short, lengthKey: Int, charKey: Int, xorKey: Byte, start: Int): String {
        val state = DecoderState()
        val builder = StringBuilder()
        // The length comes from a static (Int, Int) -> Int helper called with lengthKey and mask;
        // id -1932739849 is shared with the lookup below, so whichever runs first caches it.
        var length = unwrapCause {
            var method = ReflectionCache.methods.get(-1932739849)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    4 - ExpandableListView.getPackedPositionGroup(0L),
                    1636 - Color.red(0),
                    (TextUtils.indexOf("", "") + 30707).toChar()
                ) as Class<*>
                method = type.getMethod(
                    methodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1932739849, method)
            }
            (method as Method).invoke(null, lengthKey, mask) as Int
        }
        // A length of -1 means the length must instead be read from the table.
        val fromTable = length == -1
        if (fromTable) {
            var bytes = encodedBytes
            if (bytes != null) {
                // Each byte is passed through a second cached helper; the result replaces only the
                // local bytes, and the later reads still go to encodedBytes.
                val copy = ByteArray(bytes.size)
                for (index in 0 until bytes.size) {
                    val value = bytes[index]
                    copy[index] = unwrapCause {
                        var method = ReflectionCache.methods.get(-553899606)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0') + 21,
                                Gravity.getAbsoluteGravity(0, 0) + 1303,
                                (50760 - View.resolveSize(0, 0)).toChar()
                            ) as Class<*>
                            method = type.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-553899606, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    }
                }
                bytes = copy
            }
            // On the byte path the index comes from the shared helper called with start and seed,
            // and the entry plus mask is truncated to a byte.
            length = if (bytes != null) {
                val source = encodedBytes!!
                val index = unwrapCause {
                    var method = ReflectionCache.methods.get(-1932739849)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            4 - View.MeasureSpec.getSize(0),
                            1636 - KeyEvent.keyCodeFromString(""),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 30707).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, start, seed) as Int
                }
                ((source[index].toLong() xor KEY).toInt().toByte() + (mask.toLong() xor KEY).toInt()).toByte().toInt()
            } else {
                ((encodedShorts!![start + (seed.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                    (mask.toLong() xor KEY).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            // Starts at the last entry the loop reads, because the loop consumes length - 1
            // entries moving downwards; the table path adds one more.
            state.position = start + length - 2 + (seed.toLong() xor KEY).toInt() + if (fromTable) 1 else 0
            val offset = charOffset
            // The first character comes from a helper taking the state, charOffset, charKey and
            // builder, and its result is cast back to StringBuilder.
            val result = unwrapCause {
                var method = ReflectionCache.methods.get(1461278001)
                if (method == null) {
                    val first = KeyEvent.normalizeMetaState(0) + 4
                    val second = (Process.myTid() shr 22) + 989
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        first,
                        second,
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    method = type.getMethod(
                        methodName(0, 0, 1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1461278001, method)
                }
                (method as Method).invoke(null, state, offset, charKey, builder)
            }
            (result as StringBuilder).append(state.current)
            // previous carries the last character forward, since each new character is an offset
            // from it.
            state.previous = state.current
            var bytes = encodedBytes
            if (bytes != null) {
                val copy = ByteArray(bytes.size)
                for (index in 0 until bytes.size) {
                    copy[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                }
                bytes = copy
            }
            // Only the nullness of the copy decides which table the loop reads.
            val useBytes = bytes != null
            // The count starts at 1 because the first character is already appended.
            state.count = 1
            // Each further character is derived from the previous one, reading the table backwards.
            while (state.count < length) {
                if (useBytes) {
                    // Post-decrement reads the entry, then steps back; for example, with previous
                    // 'a' (97), value 5, addend 0 and xorKey 2, 5 xor 2 is 7, giving 104, 'h'.
                    val value = (encodedBytes!![state.position--].toLong() xor KEY).toInt().toByte()
                    state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.position--].toLong() xor KEY).toInt().toShort()
                    // Same step as the byte path, but the sum is truncated to a Short before the
                    // XOR.
                    state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    // Builds the name of a reflectively looked-up method from the name table.
    private fun methodName(shift: Byte, size: Int, base: Byte): String {
        // index starts at 3 - 3 * shift and advances with every byte written.
        var index = 3 - shift * 3
        var value = base + 104
        val scaledSize = size * 3
        // The name holds 1 - 3 * size bytes, so size 0 gives one byte.
        val bytes = ByteArray(1 - scaledSize)
        val last = 0 - scaledSize
        var position = -1
        while (true) {
            position++
            index++
            bytes[position] = value.toByte()
            // With size 0, last is 0 and the first pass returns the single byte base + 104 before
            // nameTable is read.
            if (position == last) {
                // Each byte is masked to 0..255 and widened to a char.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Each further byte is the previous value plus the next nameTable entry.
            value += nameTable[index]
        }
    }
}
