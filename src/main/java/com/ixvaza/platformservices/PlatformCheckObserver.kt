/*
 * Handles the outcome of a platform availability check by logging a message and publishing a
 * matching status for each kind of result. The result arrives through invoke, which hands it to
 * handleResult. handleResult branches on Ready, ActionRequired and Error. Each branch builds its
 * log text with decodeString, prefixes it with the services' platform name, and posts a
 * PlatformStatus to the services' _status. The companion's decodeString and decodeName rebuild
 * strings at runtime, resolving helper methods by reflection and caching them in
 * ReflectionCache.methods.
 */
package com.ixvaza.platformservices

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.logger.context.LogElement
import com.ixvaza.platformservices.common.PlatformCheckResult
import com.ixvaza.platformservices.common.PlatformStatus
import java.lang.reflect.Method
import support.LambdaBase as BaseFunction
import runtime.CipherState
import support.ReflectionCache
import kotlin.Unit

/**
 * Being a Function1 lets this observer be passed wherever a one-argument callback is expected, and
 * it keeps the services and the activity it needs to launch resolutions.
 */
class PlatformCheckObserver(private val services: GmsPlatformServices, private val activity: Activity) : BaseFunction(1), Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        // A non-null argument that is not a PlatformCheckResult makes this cast throw
        // ClassCastException before any branch runs.
        handleResult(result as PlatformCheckResult)
        // Returns Unit because the Function1<Any?, Any?> signature needs a value even though the
        // observer produces none.
        return Unit
    }

    fun handleResult(result: PlatformCheckResult) {
        // Ready is matched by equality, while the other two cases are matched by type because they
        // carry data (resolutionIntent, exception). Any other result falls through every branch
        // and changes nothing.
        if (result == PlatformCheckResult.Ready) {
            val logContext: LogElement = services.logContext
            val platformName = services.PLATFORM_NAME
            // A one-element array serves as an out parameter that decodeString fills in
            // message[0].
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                (android.os.Process.getThreadPriority(0) + 20) shr 6,
                charArrayOf(),
                message
            )
            // The decoded text is interned before being appended to the platform name.
            logContext.log(platformName + (message[0] as String).intern())
            services._status.postValue(PlatformStatus.OK)
            return
        }
        if (result is PlatformCheckResult.ActionRequired) {
            val logContext: LogElement = services.logContext
            val platformName = services.PLATFORM_NAME
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (35058 - elapsedRealtime.compareTo(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                1248594882 - (android.os.Process.myTid() shr 22),
                charArrayOf(),
                message
            )
            logContext.log(platformName + (message[0] as String).intern())
            // The InvalidState status is posted before the resolution activity is started.
            services._status.postValue(PlatformStatus.InvalidState)
            activity.startActivity(result.resolutionIntent)
            return
        }
        // This is the last branch, so it needs no return. The exception is carried into the posted
        // status.
        if (result is PlatformCheckResult.Error) {
            val logContext: LogElement = services.logContext
            val platformName = services.PLATFORM_NAME
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.lastIndexOf("", '0') + 519167052,
                charArrayOf(),
                message
            )
            logContext.log(platformName + (message[0] as String).intern())
            services._status.postValue(PlatformStatus.Error(result.exception))
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val STRING_KEY = 8205551751029217665L
        private const val STRING_KEY_INT = -1171367551
        private const val STRING_KEY_CHAR = '\u1096'

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Char, keyTemplate: CharArray, tableTemplate: CharArray, offset: Int, data: CharArray, out: Array<Any?>) {
            // state carries the loop index and a value shared with the reflectively invoked
            // helpers, which receive it as their argument.
            val state = CipherState()
            // The templates are copied so that the writes below change only these working arrays
            // and never the caller's arrays.
            val key = CharArray(keyTemplate.size)
            val table = CharArray(tableTemplate.size)
            System.arraycopy(keyTemplate, 0, key, 0, keyTemplate.size)
            System.arraycopy(tableTemplate, 0, table, 0, tableTemplate.size)
            // The key must hold at least one char and the table at least three, or these two
            // writes throw.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Each pass produces one output char per data char, so empty data yields an empty
            // string.
            while (state.index < data.size) {
                val first = try {
                    // Each helper is looked up by a fixed integer id. The class and method name
                    // are resolved only on a cache miss, and the Method is stored for later calls.
                    var method: Any? = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                            971 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val base = NAME_BYTES[1]
                        val start = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), (start + 1).toByte().toInt(), (-base).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown when present to surface the helper's own exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.alpha(0) + 39,
                            524 - (KeyEvent.getMaxKeyCode() shr 16),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val start = (NAME_BYTES[1] + 1).toByte()
                        val next = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), next.toInt(), (next + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by index modulo 4 and scaled. A key char with code 3
                // gives 3 * 32718 = 98154.
                val mixed = key[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method: Any? = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            23 - TextUtils.getCapsMode("", 0, 0),
                            307 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val start = (NAME_BYTES[1] + 1).toByte()
                        val next = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), next.toInt(), next.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = key[second].code * 32718
                val tableCharSecond = table[first]
                val charValue = try {
                    var method: Any? = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val length = 33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val position = 131 - Gravity.getAbsoluteGravity(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                            length,
                            position,
                            (packedPositionForGroup.compareTo(0L) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key are written back here, so later positions depend on what
                // earlier positions produced.
                table[second] = charValue
                key[second] = state.value
                val position = state.index
                val source = data[state.index]
                // Apart from key[second] and the source char, every term is a constant. The final
                // toInt().toChar() keeps only the low 16 bits of the combined XOR.
                result[position] = (key[second].code.toLong()
                        xor source.code.toLong()
                        xor (STRING_KEY xor 0x71dff9d7ba2e5981L)
                        xor (STRING_KEY_INT.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (STRING_KEY_CHAR.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The output string is built from result, which holds exactly one char per data
            // position.
            out[0] = String(result)
        }

        // Decodes a reflected method name from NAME_BYTES and stores it in out[0].
        private fun decodeName(start: Int, count: Int, seed: Int, out: Array<Any?>) {
            // index is incremented before every read, so the first byte read from data is at start
            // + 5.
            var index = start + 4
            val data = NAME_BYTES
            // count must be 0 or negative for a positive length. For example, count = -1 gives
            // length 1 + 4 = 5.
            val length = 1 - count * 4
            // The first output byte is taken from seed alone, before any data is read.
            var value = 116 - seed * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                // Each byte is stored before the length check, so a length of 1 produces a
                // one-byte name without reading data.
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each next byte is the previous value minus the current data byte, and only its
                // low 8 bits survive the toByte at store time.
                value += -data[index]
                position = next
            }
        }
    }
}
