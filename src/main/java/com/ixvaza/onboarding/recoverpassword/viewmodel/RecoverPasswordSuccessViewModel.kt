/*
 * Backs the screen shown after a password recovery request succeeds: it holds the email address
 * and an email-access flag for the view to read, forwards continue and back handling to behavior
 * objects, and logs a screen-view analytics event. Instances come only from create, which builds
 * new behavior objects with continue disabled. logScreen builds both event parameters through
 * decode. decode finds its helper methods by reflection and stores them in
 * RuntimeMethods.methodCache under fixed int keys, so each lookup runs once while the cache holds
 * the entry.
 */
package com.ixvaza.onboarding.recoverpassword.viewmodel

import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.viewmodelutils.behavior.BackBehavior
import com.ixvaza.viewmodelutils.behavior.BackBehaviorWithEnablers
import com.ixvaza.viewmodelutils.behavior.ContinueBehavior
import com.ixvaza.viewmodelutils.behavior.ContinueBehaviorWithEnablers
import java.lang.reflect.Method
import kotlinx.coroutines.flow.StateFlow
import support.BaseViewModel
import support.DecodeState
import support.RuntimeMethods

/**
 * The constructor is private, so callers must go through create.
 */
class RecoverPasswordSuccessViewModel private constructor(
    private val emailAddress: String,
    private val emailAccess: Boolean,
    private val analyticsLogger: AnalyticsLogger,
    private val backBehavior: BackBehaviorWithEnablers,
    private val continueBehavior: ContinueBehaviorWithEnablers
) : BaseViewModel(), ContinueBehavior by continueBehavior, BackBehavior by backBehavior {

    companion object {
        /**
         * This key is XORed with a second constant before it goes to prepare, and it is also
         * passed unchanged to every per-character call.
         */
        private val decodeKey = -6910414485500552147L

        private val methodNameBytes = byteArrayOf()

        fun create(
            email: String,
            hasEmailAccess: Boolean,
            analyticsLogger: AnalyticsLogger,
        ): RecoverPasswordSuccessViewModel {
            // Each call gets its own behavior objects, so no two view models share enablers.
            return RecoverPasswordSuccessViewModel(
                emailAddress = email,
                emailAccess = hasEmailAccess,
                analyticsLogger = analyticsLogger,
                backBehavior = BackBehaviorWithEnablers(),
                continueBehavior = ContinueBehaviorWithEnablers(
                    initialContinueEnabledValue = false
                )
            )
        }

        // Decodes an encoded string; each character is transformed through methods looked up at runtime.
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = DecodeState()
            // The first four prepared chars form a key prefix and are never overwritten, because
            // the loop starts at index 4.
            val chars = DecodeState.prepare(decodeKey xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                // The offset is the char's position within the returned string.
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the four prefix chars; for example, index 6 uses
                // chars[2] and gets offset 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // A cache hit skips the class load and the method lookup, and a miss fills the
                    // cache at the put below.
                    var method = RuntimeMethods.methodCache[-1235113930]
                    if (method == null) {
                        // The sign of the packed position maps to -1, 0 or 1, and adding one turns
                        // it into a char argument for loadClass.
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holder = RuntimeMethods.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 1435,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                        ) as Class<*>
                        method = holder.getMethod(
                            methodName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        RuntimeMethods.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures, so the underlying cause is rethrown when there
                    // is one.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    // The loop has no increment of its own, so state.index advances only through
                    // this call on the shared state.
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeMethods.methodCache[234402381]
                    if (method == null) {
                        method = (RuntimeMethods.loadClass(
                            android.os.Process.getGidForName("") + 10,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 174,
                            (725 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        RuntimeMethods.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-char prefix is dropped from the result.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the byte table; bytes map to chars with a zero high byte.
        private fun methodName(seed: Int, shift: Int, length: Int): String {
            // The position is pre-incremented before each read, so with shift 0 the first byte
            // read is source[4].
            var position = 3 - shift * 2
            val last = length * 2
            val source = methodNameBytes
            var value = 122 - seed * 4
            // The result holds length*2+1 bytes; with length 1 it has 3 bytes and reads two table
            // entries.
            val result = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff keeps each byte in the 0–255 range instead of
                    // sign-extending it.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -source[position] + value
            }
        }
    }

    fun getEmail(): String = emailAddress

    fun getHasEmailAccess(): Boolean = emailAccess

    fun logScreen() {
        // Both strings are decoded again on every call and then interned.
        val firstParam = decode(KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
        val secondParam = decode(View.combineMeasuredStates(0, 0), charArrayOf()).intern()
        analyticsLogger.logEvent(ScreenViewEvent(firstParam, secondParam))
    }

}
