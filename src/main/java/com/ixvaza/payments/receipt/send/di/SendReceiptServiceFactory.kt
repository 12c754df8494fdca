/*
 * Builds a SendReceiptService for Koin from three things pulled out of the given scope: an
 * AuthService, a SendReceiptRepository and a CoroutineScope. The CoroutineScope is chosen by a
 * StringQualifier whose name decodeString produces at run time, so invoke, createService and
 * decodeString run in that order on every resolution. decodeString walks the encoded characters
 * with a DecodeState and calls four helper methods. It finds them by reflection and keeps them in
 * ReflectionCache under fixed integer keys. It then XORs each character with that state and with
 * the keys set by initKeys. The key fields and the counters are object-wide state shared by every
 * call.
 */
package com.ixvaza.payments.receipt.send.di

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.send.repository.SendReceiptRepository
import com.ixvaza.payments.receipt.send.service.SendReceiptService

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import support.DecodeState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import support.ReflectionCache
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier

/**
 * Implements the Koin definition function type, so the object itself can be handed to a
 * BeanDefinition as its factory.
 */
internal object SendReceiptServiceFactory : (Scope, ParametersHolder) -> SendReceiptService {

    /**
     * These stay zero until initKeys runs from the init block, and decodeString folds all three
     * into every output character.
     */
    private var xorKeyChar = '\u0000'
    private var xorKeyLong = 0L
    private var xorKeyInt = 0

    /**
     * decodeLookupName reads this as successive increments added to a running byte value.
     */
    private val encodedStrings = byteArrayOf()
    /**
     * Only its low three bits are used, as the name seed for the first helper lookup.
     */
    private val stringKeyMask = 58
    private var counterA = 0
    private var counterB = 1
    private var counterC = 0
    private var counterD = 1

    init {
        // This must run before any decodeString call, because the XOR terms read these fields.
        initKeys()
        val next = counterD + 107
        counterC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(
        findOrchestrator: Scope,
        unregister: ParametersHolder
    ): SendReceiptService {
        val typeQualifier = 2 % 2
        val mapDynamicTypesToTypeToken = counterC + 51
        counterD = mapDynamicTypesToTypeToken % 128
        val createBackStateFromCleared = mapDynamicTypesToTypeToken % 2
        // Resolution happens in createService, which receives the parameters holder but never
        // reads it.
        val service = createService(findOrchestrator, unregister)
        if (createBackStateFromCleared == 0) {
            val quotient = 70 / 0
        }
        return service
    }

    private fun createService(
        findOrchestrator: Scope,
        unregister: ParametersHolder
    ): SendReceiptService {
        val createFakePlayer = 2 % 2
        // Both dependencies are looked up by type alone, with no qualifier and no parameters.
        val authService: AuthService = findOrchestrator.get(AuthService::class, null, null)
        val orOrchestrator: SendReceiptRepository = findOrchestrator.get(SendReceiptRepository::class, null, null)
        val complexToFloat = TypedValue.complexToFloat(0)
        // The decode key is the sign of complexToFloat(0) mapped to -1, 0 or 1, then taken as a
        // char.
        val code = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val nameHolder = arrayOfNulls<Any>(1)
        decodeString(code.toChar(), charArrayOf(), charArrayOf(), -1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), nameHolder)
        // The decoded name is interned, so equal names share one String instance before it becomes
        // the qualifier.
        val scopeName = (nameHolder[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(scopeName)
        // This selects the CoroutineScope registered under that string name; if no such definition
        // exists, Koin throws here.
        val coroutineScope: CoroutineScope = findOrchestrator.get(CoroutineScope::class, qualifier, null)
        val service = SendReceiptService(authService, orOrchestrator, coroutineScope)
        val rightBoat = counterD + 89
        counterC = rightBoat % 128
        if (rightBoat % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    /** Builds a short helper method name from the encoded byte table. */
    private fun decodeLookupName(seed: Int, size: Byte, start: Int, out: Array<Any?>) {
        val source: ByteArray? = encodedStrings
        // The starting byte value falls by 3 for each step of seed.
        var value = 116 - seed * 3
        val doubled = size * 2
        // Reading of the byte table starts at index 4 - 4*start.
        var position = 4 - start * 4
        // The result has 1 - 2*size bytes, so size must be zero or negative; with size 0 the name
        // is a single byte and the table is never read.
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (source == null) {
            value = last + position
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            // last equals the final index, 0 - 2*size, so the loop stops after writing exactly
            // bytes.size values.
            if (index == last) {
                // ISO-8859-1 maps each byte to the char with the same code in the range 0..255.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            value += source!![position]
            position++
        }
    }

    /** Decodes an obfuscated string, resolving its helper methods by reflection. */
    private fun decodeString(
        key: Char,
        seed: CharArray,
        table: CharArray,
        offset: Int,
        encoded: CharArray,
        out: Array<Any?>
    ) {
        val base = 2 % 2
        val reader = DecodeState()
        // The method works on copies, so the per-character updates below leave the caller's seed
        // and table arrays unchanged.
        val seedCopy = CharArray(seed.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(seed, 0, seedCopy, 0, seed.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // The key only alters the first seed character, so seed must hold at least one char and
        // table at least three.
        seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val len = encoded.size
        val decoded = CharArray(len)
        reader.index = 0
        // There is one pass per encoded character, and reader.index doubles as the output
        // position.
        while (reader.index < len) {
            val step = counterA + 81
            counterB = step % 128
            val stepParity = step % 2
            val result = try {
                // Each helper Method is resolved once, stored in ReflectionCache under its key,
                // and reused for later characters and later calls.
                var indexMethod = ReflectionCache.methods.get(1264827685)
                if (indexMethod == null) {
                    val helperClass = ReflectionCache.loadClass(
                        View.resolveSize(0, 0) + 14,
                        971 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    ) as Class<*>
                    val nameSeed = (stringKeyMask and 7).toByte()
                    val nameSize = (nameSeed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // 58 and 7 gives seed 2, and size and start are both 0, so this helper name
                    // comes out as a single byte.
                    decodeLookupName(nameSeed.toInt(), nameSize, nameSize.toInt(), name)
                    indexMethod = helperClass.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods.put(1264827685, indexMethod)
                }
                (indexMethod as Method).invoke(null, reader) as Int
            } catch (e: Throwable) {
                // This unwraps the reflection wrapper, so the helper's own exception reaches the
                // caller.
                throw e.cause ?: e
            }
            val target = try {
                var targetMethod = ReflectionCache.methods.get(1116259111)
                if (targetMethod == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val classId = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 38
                    val classOffset = 524 - TextUtils.indexOf("", "")
                    val timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
                    val helperClass = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (1 - (if (timeoutAgain < 0L) -1 else if (timeoutAgain == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameSeed = 1.toByte()
                    val nameSize = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(nameSeed.toInt(), nameSize, nameSize.toInt(), name)
                    targetMethod = helperClass.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods.put(1116259111, targetMethod)
                }
                (targetMethod as Method).invoke(null, reader) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // seedCopy is indexed by position modulo 4, so it needs at least four chars; result
            // and target must be valid indices into tableCopy and seedCopy.
            val mixed = seedCopy[reader.index % 4].code * 32718
            val tableChar = tableCopy[result]
            try {
                // The return value of this helper is ignored; of what is passed to it, only reader
                // is read back later, through reader.value.
                var updateMethod = ReflectionCache.methods.get(-1432081152)
                if (updateMethod == null) {
                    val classId = 23 - KeyEvent.getDeadChar(0, 0)
                    val classOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 307
                    val minVolume = AudioTrack.getMinVolume()
                    val helperClass = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val nameSeed = 0.toByte()
                    val nameSize = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(nameSeed.toInt(), nameSize, nameSize.toInt(), name)
                    updateMethod = helperClass.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1432081152, updateMethod)
                }
                (updateMethod as Method).invoke(null, reader, mixed, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedTarget = seedCopy[target].code * 32718
            val tableCharAgain = tableCopy[result]
            val charValue = try {
                var charMethod = ReflectionCache.methods.get(350408302)
                if (charMethod == null) {
                    val classId = KeyEvent.getModifierMetaStateMask().toByte() + 34
                    val classOffset = 131 - TextUtils.getOffsetBefore("", 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    charMethod = (ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (18515 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(350408302, charMethod)
                }
                (charMethod as Method).invoke(null, mixedTarget, tableCharAgain.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The helper's char replaces the table entry and reader.value replaces the seed entry
            // at target, so later characters decode against the updated state.
            tableCopy[target] = charValue
            seedCopy[target] = reader.value
            val position = reader.index
            val symbol = encoded[reader.index]
            // Each output char is the updated seed char XOR the encoded char, then XORed with
            // three terms built only from the initKeys fields and fixed constants. Those terms are
            // therefore the same at every position, and the final toInt().toChar() keeps the low
            // 16 bits.
            decoded[position] = ((seedCopy[target].code xor symbol.code).toLong()
                xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
                xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            reader.index++
            val next = counterB + 9
            counterA = next % 128
            val nextParity = next % 2
        }
        // The decoded string is handed back through out[0] rather than as a return value.
        out[0] = String(decoded)
    }

    /**
     * Sets the fixed XOR keys; it is called once, from the init block.
     */
    private fun initKeys() {
        xorKeyLong = 8205551751029217665L
        xorKeyInt = 1079778382
        xorKeyChar = '\u5981'
    }
}
