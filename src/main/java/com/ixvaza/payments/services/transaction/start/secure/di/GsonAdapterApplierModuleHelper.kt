/*
 * Registers three Gson adapter factories on a Koin module: a serializer for secure payment start
 * requests, a serializer for secure refund start requests and a deserializer for encrypted
 * transaction info. Each registration key is a string that decode rebuilds at run time from seeds,
 * a byte or short table, fixed constants and Android framework calls, and the key is interned
 * before use. decode finds its helper methods by reflection through ReflectionCache, caches each
 * Method under an int key and rethrows the cause of any failure. initSeeds, run from the init
 * block, sets up the seeds and tables that invoke depends on. The guard counters shared by init,
 * invoke and registerAdapters stay in 0..127.
 */
package com.ixvaza.payments.services.transaction.start.secure.di

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.services.transaction.start.secure.api.gsonadapter.SecureTransactionInfoGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.secure.api.gsonadapter.SecureTransactionRequestGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.secure.model.SecurePaymentStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureRefundStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.DecoderState
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.ixvaza.cps.utils.api.GsonAdapterApplier as GsonAdapterEntry
import com.ixvaza.cps.utils.koin.gsonAdapterApplier
import support.ReflectionCache

/**
 * Implements (Module) -> Unit so it can be passed straight to also, with invoke as the entry
 * point.
 */
internal object GsonAdapterApplierModuleHelper : (Module) -> Unit {

    /**
     * After each xor the result is cut to Int and then to Byte or Short, so only the low bits of
     * this key affect any value.
     */
    private const val XOR_KEY = 0x38ded71b10092fc0L

    /**
     * Set to a non-null empty array by initSeeds; decode reads characters from it when non-null
     * and from shortTable otherwise.
     */
    private var encodedBytes: ByteArray? = null

    private var seedA = 0

    private var seedB = 0

    private var seedC = 0

    private var shortTable: ShortArray? = null

    /**
     * Offsets added between bytes in methodName; with a count of 0 the loop never reads it.
     */
    private val methodNameSteps: ByteArray? = byteArrayOf()

    private var counterA = 0

    private var counterB = 1

    /**
     * guardA and guardB are advanced by fixed steps modulo 128 in init, invoke and
     * registerAdapters, and an odd step makes that method throw.
     */
    private var guardA = 0

    private var guardB = 1

    /**
     * The property initializers above run first, so guardB is 1 here: step is 6, guardA becomes 6,
     * and the even step lets init finish.
     */
    init {
        initSeeds()
        val step = guardB + 5
        guardA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * After init, guardA is 6, so guardB becomes 11. registerAdapters then leaves guardB at 39, so
     * check is 102, which is even, and nothing is thrown on this path.
     */
    override fun invoke(module: Module) {
        val step = guardA + 5
        guardB = step % 128
        registerAdapters(module)
        val check = guardB + 63
        guardA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Registers the adapters in a fixed order: payment serializer, refund serializer, then info
     * deserializer. Each block feeds decode five arguments built from framework calls plus fixed
     * constants, and the constants are what differ between blocks.
     */
    fun registerAdapters(module: Module) {
        // On the first call from invoke, guardA is still 6, so guardB becomes 39.
        val step = guardA + 33
        guardB = step % 128

        val paymentShift = View.MeasureSpec.getMode(0).toShort()
        val paymentDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val paymentLengthKey = (if (paymentDegrees > 0.0) 1 else if (paymentDegrees == 0.0) 0 else -1) - 84
        val paymentStateKey = ExpandableListView.getPackedPositionGroup(0L) - 1003137886
        val paymentMask = TextUtils.getOffsetBefore("", 0).toByte()
        val paymentOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 1413158186
        // decode writes its string into slot 0 of this one-element array, and the cast below reads
        // it back.
        val paymentName = arrayOfNulls<Any>(1)
        decode(paymentShift, paymentLengthKey, paymentStateKey, paymentMask, paymentOffset, paymentName)
        // The lambda ignores its parameters. Each time it is invoked it returns a GsonAdapterEntry
        // pairing the full generic type from the anonymous TypeToken subclass with a new
        // serializer instance.
        module.gsonAdapterApplier((paymentName[0] as String).intern(),
            { _: ParametersHolder ->
                val serializer: JsonSerializer<SecurePaymentStartRequest> =
                    SecureTransactionRequestGsonAdapterDeclarations.SecurePaymentStartRequestSerializer()
                GsonAdapterEntry(object : TypeToken<SecurePaymentStartRequest>() {}.type, serializer)
            })

        val refundShift = Color.green(0).toShort()
        val refundLengthKey = -85 - Color.blue(0)
        val refundStateKey = View.resolveSize(0, 0) - 1003137886
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val refundMask = (1 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toByte()
        val refundOffset = -1413158152 - Color.argb(0, 0, 0, 0)
        val refundName = arrayOfNulls<Any>(1)
        decode(refundShift, refundLengthKey, refundStateKey, refundMask, refundOffset, refundName)
        module.gsonAdapterApplier((refundName[0] as String).intern(),
            { _: ParametersHolder ->
                val serializer: JsonSerializer<SecureRefundStartRequest> =
                    SecureTransactionRequestGsonAdapterDeclarations.SecureRefundStartRequestSerializer()
                GsonAdapterEntry(object : TypeToken<SecureRefundStartRequest>() {}.type, serializer)
            })

        val infoShift = (ViewConfiguration.getTapTimeout() shr 16).toShort()
        val infoLengthKey = AndroidCharacter.getMirror('0').code - 134
        val infoStateKey = -1003137886 - ExpandableListView.getPackedPositionType(0L)
        val infoMask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
        val cpuTime = Process.getElapsedCpuTime()
        val infoOffset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1413158120
        val infoName = arrayOfNulls<Any>(1)
        decode(infoShift, infoLengthKey, infoStateKey, infoMask, infoOffset, infoName)
        // Unlike the two entries above, this one carries a deserializer, so it applies when
        // EncryptedTransactionInfoDto is read rather than written.
        module.gsonAdapterApplier((infoName[0] as String).intern(),
            { _: ParametersHolder ->
                val deserializer: JsonDeserializer<EncryptedTransactionInfoDto> =
                    SecureTransactionInfoGsonAdapterDeclarations.SecureTransactionInfoDeserializer()
                GsonAdapterEntry(object : TypeToken<EncryptedTransactionInfoDto>() {}.type, deserializer)
            })

        // With guardB at 39, exit is 152, guardA becomes 24, and the even value lets the method
        // return normally.
        val exit = guardB + 113
        guardA = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Rebuilds an obfuscated name from the seeds and the lookup tables; failures of the
    // reflective helpers are rethrown as their cause.
    private fun decode(shift: Short, lengthKey: Int, stateKey: Int, mask: Byte, offset: Int, out: Array<Any?>) {
        // state carries the read index, loop count and the previous and current characters between
        // the reflective helper and the loop below.
        val state = DecoderState()
        val builder = StringBuilder()
        val firstSeed = seedB
        // A helper called with lengthKey and seedB yields the length; a result of -1 means the
        // length must be read from the tables instead.
        var length: Int = try {
            // The Method is looked up once and cached under this int key, and the later position
            // lookup uses the same key, so both calls share one cached method.
            var method: Any? = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
            if (method == null) {
                val owner = ReflectionCache.isValidPerfMetric(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                    TextUtils.getOffsetAfter("", 0) + 1636,
                    (View.combineMeasuredStates(0, 0) + 30707).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // With count 0, methodName returns a one-character name whose code is base + 104,
                // here 104.
                methodName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method)
            }
            (method as Method).invoke(null, lengthKey, firstSeed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // fromTable is 1 when the table path is taken, and it is also added to the start index
        // further down.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var bytes = encodedBytes
            if (bytes != null) {
                val before = counterA + 43
                counterB = before % 128
                val size = bytes.size
                val decoded = ByteArray(size)
                // Each byte passes through a one-argument helper into a local copy; the length
                // read further down still indexes encodedBytes itself.
                for (index in 0 until size) {
                    val step = counterA + 25
                    counterB = step % 128
                    val value = bytes[index]
                    val decodedValue: Byte = try {
                        var method: Any? = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.isValidPerfMetric(
                                Process.getGidForName("") + 21,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1303,
                                (KeyEvent.getDeadChar(0, 0) + 50760).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 2, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                }
                bytes = decoded
            }
            if (bytes != null) {
                val source = encodedBytes
                val seed = seedA
                val position: Int = try {
                    var method: Any? = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.isValidPerfMetric(
                            4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            View.resolveSizeAndState(0, 0, 0) + 1636,
                            (TextUtils.indexOf("", "") + 30707).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, offset, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table byte and seedB are each xor'd with XOR_KEY, added, then cut to a byte,
                // so length falls in -128..127.
                length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                val after = counterA + 115
                counterB = after % 128
            } else {
                // Without a byte table the same sum is taken over a short from shortTable at
                // offset plus the masked seedA, then cut to 16 bits.
                length = ((shortTable!![offset + (seedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                        (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // When the length is zero or less, decoding is skipped and the result is an empty string.
        if (length > 0) {
            // Characters after the first are read backwards, one slot each, so the index starts
            // length - 2 slots above the offset plus the masked seedA, and one higher when
            // fromTable is set.
            state.index = offset + length - 2 + (seedA.toLong() xor XOR_KEY).toInt() + fromTable
            val seed = seedC
            // This helper uses stateKey and seedC to set state.current to the first character, and
            // the builder it returns receives that character.
            val result: Any? = try {
                var method: Any? = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1461278001)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.isValidPerfMetric(
                        AndroidCharacter.getMirror('0').code - 44,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 989,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    methodName(0, 1, 0, name)
                    method = owner.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                    ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1461278001, method)
                }
                (method as Method).invoke(null, state, stateKey, seed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current
            // This copy is only tested for null to choose between the byte and short tables; the
            // loop below reads encodedBytes directly and applies the xor itself.
            var bytes = encodedBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                var index = 0
                while (index < size) {
                    val counter = counterB
                    val step = counter + 19
                    counterA = step % 128
                    decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    index++
                    val after = counter + 35
                    counterA = after % 128
                }
                bytes = decoded
            }
            val useBytes = if (bytes != null) 1 else 0
            state.count = 1
            // Each later character is the previous code plus (table value + shift) xor mask, cut
            // to a byte or short before the xor. For example, previous 100, value 3, shift 0 and
            // mask 0 give 103.
            while (state.count < length) {
                if (useBytes != 0) {
                    val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // Written even when length was not positive, so callers can always cast slot 0 to String.
        out[0] = builder.toString()
    }

    /**
     * Called from init before any decode. It sets the seeds and makes encodedBytes a non-null
     * empty array, which steers decode into the byte-table branches.
     */
    internal fun initSeeds() {
        seedA = 1144142570
        seedB = 269037495
        encodedBytes = byteArrayOf()
        seedC = 734233713
    }

    // Builds the name of a reflectively looked-up helper method.
    private fun methodName(count: Byte, base: Short, start: Byte, out: Array<Any?>) {
        // size is count * 4 + 1. With count 0 it is 1, so the loop stores one byte and returns at
        // once without reading steps.
        val size = count * 4 + 1
        var position = 4 - start * 4
        val steps = methodNameSteps
        var value = base + 104
        val result = ByteArray(size)
        var index = 0
        // The start value and position are shifted by size and by one only when there is no steps
        // array.
        if (steps == null) {
            value += size
            position++
        }
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == size) {
                // Each byte is widened as unsigned, so values 128..255 become chars U+0080..U+00FF
                // rather than negative codes.
                out[0] = String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            // position begins at 4 - start * 4, so with start 0 reading begins at index 4 of
            // steps.
            value += steps!![position]
            position++
            index = next
        }
    }
}
