package com.ixvaza.payments.services.installmentsImplementation.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.services.installmentsImplementation.api.adapters.InstallmentsGsonAdapterDeclarations
import com.ixvaza.payments.services.installmentsImplementation.api.models.ConfirmRequestData
import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.PlanDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.RequestRequiredData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache
import com.ixvaza.cps.utils.koin.gsonAdapterApplier
import o.TypedValue2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.module.Module

/**
 * Registers four Gson type adapters into a Koin module: deserializers for PaymentPlansDto and
 * PlanDto and serializers for RequestRequiredData and ConfirmRequestData. Each adapter is stored
 * under a string key that is not written in the code but rebuilt at runtime by decrypt, which runs
 * a 16-round Feistel-style decode over int pairs. The round key comes from the key field, whose
 * words pass through a static method found by reflection. Reflected methods are kept in
 * ReflectionCache.methodCache, so a class is loaded and its method name decoded only the first
 * time each id is needed. The init block calls initKey, so key is set before invoke or register
 * can run decrypt.
 */
internal object AdapterRegistrar : (Module) -> Unit {
    /**
     * Key words read twice by decrypt; assigned by initKey during object initialization.
     */
    private var key: IntArray? = null
    /**
     * Bytes that decodeName subtracts, one per step, when it builds a name longer than one
     * character.
     */
    private val nameKey: ByteArray? = byteArrayOf()
    private val nameSeed = 208
    /**
     * Rolling counters kept in the range 0 to 127 by the mod 128 steps in decrypt; the parity of
     * decryptToggle + 89 picks the branch in each cipher round.
     */
    private var decryptToggle = 0
    private var decryptSeed = 1
    /**
     * Rolling counters kept in the range 0 to 127 by the mod 128 steps in init, invoke and
     * register.
     */
    private var registerToggle = 0
    private var registerSeed = 1

    init {
        initKey()
        val step = registerSeed + 69
        registerToggle = step % 128
        val parity = step % 2
    }

    /**
     * Entry point used when this object acts as a (Module) -> Unit declaration; all registration
     * happens in register.
     */
    override fun invoke(module: Module) {
        val padding = 2 % 2
        val step = registerSeed + 67
        registerToggle = step % 128
        val parity = step % 2
        register(module)
        val nextStep = registerSeed + 125
        registerToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    fun register(module: Module) {
        val padding = 2 % 2
        val step = registerToggle + 63
        registerSeed = step % 128
        val parity = step % 2

        // Each block follows the same order: compute the key length, decrypt into a one-element
        // array, then register. The String cast relies on decrypt having filled slot 0.
        val paymentPlansKeyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 28
        val paymentPlansData = intArrayOf()
        val paymentPlansKey = arrayOfNulls<Any>(1)
        decrypt(paymentPlansKeyLength, paymentPlansData, paymentPlansKey)
        // intern makes equal keys share one String instance. The factory ignores its parameters
        // and pairs the generic Type captured by an anonymous TypeToken subclass with a new
        // adapter instance.
        module.gsonAdapterApplier((paymentPlansKey[0] as String).intern()) { _: ParametersHolder ->
            TypedValue2(
                object : TypeToken<PaymentPlansDto>() {}.type,
                InstallmentsGsonAdapterDeclarations.PaymentPlansDtoDeserializer()
            )
        }

        // Color.blue(0) masks the low byte of 0, so this length is 19.
        val planKeyLength = Color.blue(0) + 19
        val planData = intArrayOf()
        val planKey = arrayOfNulls<Any>(1)
        decrypt(planKeyLength, planData, planKey)
        module.gsonAdapterApplier((planKey[0] as String).intern()) { _: ParametersHolder ->
            TypedValue2(
                object : TypeToken<PlanDto>() {}.type,
                InstallmentsGsonAdapterDeclarations.PlanDtoDeserializer()
            )
        }

        val requiredDataKeyLength = 29 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val requiredDataData = intArrayOf()
        val requiredDataKey = arrayOfNulls<Any>(1)
        decrypt(requiredDataKeyLength, requiredDataData, requiredDataKey)
        // RequestRequiredData is given a serializer here, while the two DTO blocks above register
        // deserializers.
        module.gsonAdapterApplier((requiredDataKey[0] as String).intern()) { _: ParametersHolder ->
            TypedValue2(
                object : TypeToken<RequestRequiredData>() {}.type,
                InstallmentsGsonAdapterDeclarations.RequestRequiredDataSerializer()
            )
        }

        val confirmKeyLength = 27 - TextUtils.indexOf("", '0', 0)
        val confirmData = intArrayOf()
        val confirmKey = arrayOfNulls<Any>(1)
        decrypt(confirmKeyLength, confirmData, confirmKey)
        module.gsonAdapterApplier((confirmKey[0] as String).intern()) { _: ParametersHolder ->
            TypedValue2(
                object : TypeToken<ConfirmRequestData>() {}.type,
                InstallmentsGsonAdapterDeclarations.ConfirmRequestDataSerializer()
            )
        }

        val endStep = registerToggle + 31
        registerSeed = endStep % 128
        val endParity = endStep % 2
    }

    // Decodes the encrypted words in data into a string of the given length, stored in out[0].
    private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
        val padding = 2 % 2
        // Holds the two 32-bit halves and the block index shared across the decode loop and the
        // reflective calls.
        val state = CipherState()
        val block = CharArray(4)
        // Room for two 16-bit chars for each input int.
        val chars = CharArray(data.size * 2)
        // First pass: each key word is mapped through reflected method -1936319349. Only the
        // length of this result is used, and it sets the round key size.
        var keyWords = key
        if (keyWords != null) {
            val step = decryptSeed + 23
            decryptToggle = step % 128
            val parity = step % 2
            val keySize = keyWords.size
            val transformed = IntArray(keySize)
            for (position in 0 until keySize) {
                val word = keyWords[position]
                transformed[position] = try {
                    val args = arrayOf<Any?>(word)
                    // Lookup happens before class loading, so the loadClass and decodeName work
                    // below runs once per cache id.
                    var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val classId = TextUtils.indexOf("", '0', 0) + 5
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1612,
                            (TextUtils.indexOf("", '0', 0, 0) + 65420).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val shift = (seed + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), shift, (shift - 1).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target method; rethrowing
                    // the cause passes the original exception to the caller.
                    throw e.cause ?: e
                }
            }
            keyWords = transformed
        }
        // Throws if key is null, which initKey prevents by running at initialization.
        val size = keyWords!!.size
        val roundKey = IntArray(size)
        // Second pass over the same key through the same method. This copy supplies the round key
        // words.
        var source = key
        if (source != null) {
            val sourceSize = source.size
            val transformed = IntArray(sourceSize)
            var position = 0
            while (position < sourceSize) {
                val word = source[position]
                transformed[position] = try {
                    val args = arrayOf<Any?>(word)
                    var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                    if (method == null) {
                        val classId = 3 - KeyEvent.getModifierMetaStateMask().toByte()
                        val uptime = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classId,
                            1613 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            (TextUtils.indexOf("", "") + 65419).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val shift = (seed + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), shift, (shift - 1).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                position++
                val step = decryptToggle + 85
                decryptSeed = step % 128
                val parity = step % 2
            }
            source = transformed
        }
        // Both passes read the same key, so size equals the length of source and the copy fills
        // roundKey exactly.
        System.arraycopy(source, 0, roundKey, 0, size)
        state.index = 0
        // Reads two ints per block and splits each into a high and a low 16-bit char. An
        // odd-length data array would make data[state.index + 1] go out of bounds.
        while (state.index < data.size) {
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            // Puts each pair of chars back together into one 32-bit half.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // The round key is permuted before and after every block, so each block is decoded
            // with a different key state, and the blocks must be processed in order.
            CipherState.permuteKey(roundKey)
            var round = 0
            // Each round XORs the left half with roundKey[round], mixes it with
            // CipherState.roundFunction, combines the result through reflected method 1613117724,
            // then moves the old right half to the left.
            while (round < 16) {
                val step = decryptToggle + 89
                decryptSeed = step % 128
                if (step % 2 == 0) {
                    state.left = state.left xor roundKey[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // Both branches share this cache id, so whichever branch runs first stores
                        // the method for the other.
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - Gravity.getAbsoluteGravity(0, 0),
                                KeyEvent.getDeadChar(0, 0) + 1612,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 65419).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val same = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), same, same, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round += 68
                } else {
                    state.left = state.left xor roundKey[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                                Drawable.resolveOpacity(0, 0) + 1612,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 65420).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val same = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), same, same, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                val nextStep = decryptSeed + 51
                decryptToggle = nextStep % 128
                val nextParity = nextStep % 2
            }
            // Undoes the swap from the last round, then whitens with roundKey[16] and
            // roundKey[17], so the round key needs at least 18 words.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKey[16]
            state.left = state.left xor roundKey[17]
            val leftWord = state.left
            val rightWord = state.right
            // ushr keeps sign bits out of the high char.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherState.permuteKey(roundKey)
            // state.index counts ints and each int yields two chars, so the block's four chars
            // start at index * 2.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            // No line in this loop changes state.index directly. The reflected method -1698675553
            // receives state as both of its arguments.
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        29 - TextUtils.indexOf("", '0', 0),
                        905 - Color.blue(0),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val shift = (seed + 3).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(seed.toInt(), shift, (shift - 3).toByte(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1698675553, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept. A length larger than chars makes the String
        // constructor throw.
        out[0] = String(chars, 0, length)
    }

    private fun initKey() {
        // Runs from the init block, before any decrypt call reads key.
        key = intArrayOf()
    }

    // Builds a reflective method name from nameKey into out[0].
    private fun decodeName(size: Int, offset: Byte, start: Byte, out: Array<Any?>) {
        var value = offset + 114
        val last = size * 3
        var position = start * 4 + 4
        val source = nameKey
        val decoded = ByteArray(last + 1)
        var index = -1
        // With no source, the starting value is lowered by last and reading starts one byte later.
        if (source == null) {
            value += -last
            position++
        }
        while (true) {
            index++
            decoded[index] = value.toByte()
            if (index == last) {
                // The Java String constructor that takes a byte array and a high byte turns each
                // byte into a char with high byte 0, so bytes become chars in the range 0 to 255.
                out[0] = java.lang.String(decoded, 0).toString()
                return
            }
            value += -source!![position]
            position++
        }
    }
}
