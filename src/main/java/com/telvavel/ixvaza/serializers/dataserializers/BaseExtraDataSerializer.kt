/*
 * Builds a map of extra transaction fields from the constructor values, adding each key only when
 * its value is non-null. One key and some values are produced by decode, which turns a char array
 * into a string using a seed held in a CipherCursor. decode calls two methods loaded by
 * reflection, cached in ReflectionRegistry.methodCache and named by methodName. The companion's
 * init sets cipherKey before decode can run.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.math.sign

import support.CipherCursor
import support.ReflectionRegistry

abstract class BaseExtraDataSerializer @JvmOverloads constructor(
    private val peiChecked: Boolean?,
    private val peiToken: String?,
    private val forceTransaction: Boolean?,
    private val ticket: String?,
    private val dni: String?,
    private val externalReferenceNumber: String? = null,
    private val cardAccountType: String? = null
) : DataSerializer {

    override fun serialize(): HashMap<String, String> {
        // A new map is built on each call, so callers get a separate map each time.
        val map = HashMap<String, String>()
        val typeOut = arrayOfNulls<Any>(1)
        // The sign of elapsedRealtimeNanos is -1, 0 or 1, so the seed lies between 56121 and
        // 56123.
        decode(SystemClock.elapsedRealtimeNanos().sign + 56122, charArrayOf(), typeOut)
        // intern makes equal decoded strings share one instance.
        map["holderIdentificationType"] = (typeOut[0] as String).intern()
        if (dni != null) {
            map["holderIdentificationNumber"] = dni
        }
        if (forceTransaction != null) {
            // A true flag maps to "1". A false flag maps to a value decoded from one char.
            val initialState: String = if (forceTransaction) {
                "1"
            } else {
                val falseOut = arrayOfNulls<Any>(1)
                decode(59400 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf('\u84cc'), falseOut)
                (falseOut[0] as String).intern()
            }
            map["forceTransaction"] = initialState
        }
        if (peiChecked != null) {
            val string = if (peiChecked) "" else ""
            val maxVolume = AudioTrack.getMaxVolume()
            // This is a hand-written sign of the max volume (1, 0 or -1), so the seed lies between
            // 43649 and 43651.
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            val keyOut = arrayOfNulls<Any>(1)
            decode(43650 - volumeSign, charArrayOf(), keyOut)
            map[(keyOut[0] as String).intern()] = string
            // transactionToken is added only when peiChecked is true and a token exists. A token
            // with a false flag is dropped.
            if (peiChecked && peiToken != null) {
                map["transactionToken"] = peiToken
            }
        }
        if (ticket != null) {
            map["externalReceipt"] = ticket
        }
        if (externalReferenceNumber != null) {
            map["externalReference"] = externalReferenceNumber
        }
        if (cardAccountType != null) {
            map["cardAccountType"] = cardAccountType
        }
        return map
    }

    companion object {
        private const val NAME_BASE = 100
        private const val MIX_METHOD_KEY = -524510709
        private const val ADVANCE_METHOD_KEY = -1484494165

        private val nameTable: ByteArray = byteArrayOf()
        /**
         * Kept mutable so that initCipherKey can set it once during companion initialization.
         */
        private var cipherKey: Long = 0L

        init {
            initCipherKey()
        }

        private fun initCipherKey() {
            cipherKey = -5807025461041763805L
        }

        // Decodes the given characters through reflectively resolved helpers and stores the result in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // A fresh cursor per call keeps concurrent decodes from sharing the seed or index.
            val cursor = CipherCursor()
            cursor.seed = seed
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            // Only the invoked method receives the cursor and could move cursor.index. The loop
            // therefore ends only if that call advances it.
            while (cursor.index < chars.size) {
                // The index is saved first because the advance call below changes cursor.index
                // before the next pass.
                val position = cursor.index
                val c = chars[cursor.index]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(c.code, cursor, cursor)
                    // The method is looked up once and cached under a fixed key. Later chars and
                    // later decodes reuse the cached Method.
                    var method = ReflectionRegistry.methodCache[MIX_METHOD_KEY]
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            4 - Gravity.getAbsoluteGravity(0, 0),
                            1439 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (1 - SystemClock.uptimeMillis().sign).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache[MIX_METHOD_KEY] = method
                    }
                    // The Method is static, so it is invoked with a null receiver. It gets the
                    // char code plus the cursor twice.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException. Rethrowing the
                    // cause lets callers see the real exception.
                    throw e.cause ?: e
                }
                // Each mixed value is XORed with cipherKey, which is itself first XORed with a
                // fixed constant.
                values[position] = mixed xor (cipherKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionRegistry.methodCache[ADVANCE_METHOD_KEY]
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            3 - KeyEvent.getModifierMetaStateMask().toByte(),
                            KeyEvent.getDeadChar(0, 0) + 1600,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(1, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[ADVANCE_METHOD_KEY] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, values are turned into chars and the cursor is advanced again
            // through the same cached method.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // Converting Long to Int to Char keeps only the low 16 bits of each value.
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionRegistry.methodCache[ADVANCE_METHOD_KEY]
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                            1600 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(1, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[ADVANCE_METHOD_KEY] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes into out[0] because the function returns nothing.
            out[0] = String(result)
        }

        // Builds a short method name from the name table and stores it in out[0].
        private fun methodName(base: Short, offset: Short, length: Byte, out: Array<Any?>) {
            // The first byte is base*2+100. For example, methodName(1, 0, 0, out) starts at 102.
            var value = base * 2 + NAME_BASE
            var position = offset * 2 + 4
            // The output has length*3+1 bytes. With length 0 it is a single byte, and the table is
            // never read.
            val last = length * 3
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                // Each later byte is the previous value plus the next table step, read from
                // offset*2+4 onward.
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 rather than a
                    // negative value.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                i++
                val step = table[position]
                position++
                value += step
            }
        }
    }
}
