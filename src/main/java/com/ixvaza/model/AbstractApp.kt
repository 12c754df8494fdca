/*
 * Runs the app's startup sequence. init calls AppInitializer, hands a runtime-decoded string to
 * LegacyConstants, then starts each collaborator in a fixed order: initFlipper, the API service
 * generator, push messaging, analytics, user properties, the currency and tax repositories, and
 * the payment SDK. Collaborators are taken lazily from Koin. Strings needed at runtime are not
 * stored as literals. decryptString rebuilds them from character arrays, a key character and a
 * substitution table, using helper methods looked up by reflection and cached in
 * ReflectionRegistry. The companion counters flowIndex, flowCounter, decryptCounterA and
 * decryptCounterB are shared by most methods, which step them modulo 128.
 */
package com.ixvaza.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.ApiClientModule
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import com.ixvaza.core.analytics.analytics_public.events.CustomUserProperty
import com.ixvaza.feature.sdkpublic.PaymentSdk
import com.ixvaza.featurePushnotificationIndigitallPublic.service.CloudMessagingIndigitallService
import com.ixvaza.flipper.FlipperInitializer
import com.ixvaza.legacy.LegacyConstants

import java.lang.reflect.Method

import model.DefaultCurrencyProvider
import model.TaxSettingsRepository

import shared.AppInitializer
import support.CipherState
import o.EventTracker
import org.koin.java.KoinJavaComponent
import support.ReflectionRegistry

class AbstractApp {

    /**
     * Injected lazily from Koin, so nothing is resolved until setUserProperties first reads value.
     */
    private var userPropertySetter: Lazy<AnalyticsUserPropertySetter> = KoinJavaComponent.inject(AnalyticsUserPropertySetter::class.java)
    /**
     * Only the nullness of its nfcAdapter is read, to choose which encoded value setUserProperties
     * sends.
     */
    private var eventTracker: Lazy<EventTracker> = KoinJavaComponent.inject(EventTracker::class.java)
    /**
     * Read only through applyServiceGenerator, which passes the resolved instance on to
     * ApiClientModule.
     */
    private val serviceGenerator: Lazy<ServiceGenerator> = KoinJavaComponent.inject(ServiceGenerator::class.java)

    /**
     * Sends one custom user property whose name and value are both decoded at runtime. The value
     * comes from one of two encoded inputs, depending on whether the tracker exposes an NFC
     * adapter.
     */
    private fun setUserProperties() {
        val step = flowIndex + 113
        flowCounter = step % 128
        val setter = userPropertySetter.value
        val value: Any?
        if (eventTracker.value.nfcAdapter != null) {
            val branchStep = flowIndex + 119
            flowCounter = branchStep % 128
            // The shift and length for this branch come from platform calls on constant arguments
            // rather than from literals.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val shift = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 43).toByte()
            val length = TextUtils.getOffsetAfter("", 0) + 3
            val decrypted = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), shift, length, decrypted)
            value = decrypted[0]
        } else {
            val shift = (Drawable.resolveOpacity(0, 0) + 64).toByte()
            // Color.green(0) is 0, so length is 2, which matches the two input characters passed
            // below.
            val length = 2 - Color.green(0)
            val decrypted = arrayOfNulls<Any>(1)
            decryptString(charArrayOf('\u0000', '\u0005'), shift, length, decrypted)
            value = decrypted[0]
        }
        // decryptString always stores a String in slot 0, so this cast holds. intern() lets equal
        // decoded strings share one instance.
        val propertyValue = (value as String).intern()
        val nameShift = (13 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
        // For any pid below 2^22 the shift gives 0, so nameLength is 3 in that case.
        val nameLength = (Process.myPid() shr 22) + 3
        val decryptedName = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), nameShift, nameLength, decryptedName)
        val propertyName = (decryptedName[0] as String).intern()
        setter.setUserProperty(CustomUserProperty(propertyName, propertyValue))
    }

    /**
     * Runs each startup step once, in a fixed order. LegacyConstants gets its value before any
     * module starts, and setUserProperties runs only after initAnalytics.
     */
    fun init(context: Context) {
        val step = flowIndex + 17
        flowCounter = step % 128
        AppInitializer.initialize(context, "")

        // getPackedPositionGroup(0L) is 0, so the shift is 99. complexToFloat(0) is 0.0, so the
        // sign term is 0 and legacyLength is 10.
        val legacyShift = (99 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
        val complexValue = TypedValue.complexToFloat(0)
        val legacyLength = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 10
        val legacyKey = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), legacyShift, legacyLength, legacyKey)
        LegacyConstants.init((legacyKey[0] as String).intern())
        initFlipper(context)
        configureServiceGenerator()
        initMessaging()
        initAnalytics()
        setUserProperties()
        DefaultCurrencyProvider.getInstance().init(context)
        TaxSettingsRepository.getInstance().init(context)
        initPaymentSdk()
        val endStep = flowCounter + 91
        flowIndex = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Goes through the companion's static entry point, with this instance packed as args[0] of an
     * argument array.
     */
    private fun configureServiceGenerator() {
        invokeConfigureServiceGenerator(arrayOf<Any?>(this), -791065522, 791065522, System.identityHashCode(this))
    }

    private fun initMessaging() {
        val step = flowIndex + 9
        flowCounter = step % 128
        // Resolved from Koin at call time and not kept in a field.
        val cloudMessagingIndigitallService: CloudMessagingIndigitallService = KoinJavaComponent.inject<CloudMessagingIndigitallService>(CloudMessagingIndigitallService::class.java).value
        cloudMessagingIndigitallService.initFCMIndigitall()
        val endStep = flowCounter + 69
        flowIndex = endStep % 128
    }

    /**
     * Resolves the initializer from Koin and hands it the application context.
     */
    private fun initFlipper(context: Context) {
        val step = flowIndex + 111
        flowCounter = step % 128
        val flipper: FlipperInitializer = KoinJavaComponent.inject<FlipperInitializer>(FlipperInitializer::class.java).value
        flipper.initialize(context)
        val endStep = flowCounter + 19
        flowIndex = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Starts analytics before setUserProperties tries to set any property.
     */
    private fun initAnalytics() {
        val step = flowCounter + 99
        flowIndex = step % 128
        val analyticsInitializer: AnalyticsInitializer = KoinJavaComponent.inject<AnalyticsInitializer>(AnalyticsInitializer::class.java).value
        analyticsInitializer.initialize()
        val endStep = flowCounter + 53
        flowIndex = endStep % 128
    }

    /**
     * The last step of init. It touches only flowCounter before starting the SDK.
     */
    private fun initPaymentSdk() {
        val step = flowIndex + 83
        flowCounter = step % 128
        val paymentSdk: PaymentSdk = KoinJavaComponent.inject<PaymentSdk>(PaymentSdk::class.java).value
        paymentSdk.init()
    }

    companion object {
        // Key character and substitution table used by decryptString
        private var cipherKey = '\u0000'
        /**
         * When this is null, decryptString skips the per-entry mapping, and no table lookup is
         * possible.
         */
        private var cipherTable: CharArray? = null
        /**
         * Byte deltas that decryptMethodName subtracts, one after another, from its running value.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed = 52

        // Counters driving the opaque control-flow checks
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        private var flowIndex = 0
        private var flowCounter = 1

        /**
         * Runs once, when the companion is first loaded. This guarantees that cipherKey and
         * cipherTable are set before any decryptString call.
         */
        init {
            initStringKeys()
            KeyEvent.normalizeMetaState(0)
            TextUtils.lastIndexOf("", '0')
            val step = flowCounter + 103
            flowIndex = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Static entry used by configureServiceGenerator. It forwards args to
         * applyServiceGenerator and returns that method's result.
         */
        @JvmStatic
        fun invokeConfigureServiceGenerator(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
            return applyServiceGenerator(args)
        }

        /**
         * Expects args[0] to be an AbstractApp. It resolves that app's lazy ServiceGenerator and
         * stores it in ApiClientModule.serviceGenerator, so later API client code can read it from
         * there.
         */
        private fun applyServiceGenerator(args: Array<Any?>): Any? {
            val app = args[0] as AbstractApp
            val step = flowIndex + 99
            flowCounter = step % 128
            val serviceGenerator = app.serviceGenerator.value
            ApiClientModule.serviceGenerator = serviceGenerator
            val endStep = flowCounter + 109
            flowIndex = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Called only from the companion init block, which keeps the key and table ready for
         * decryptString.
         */
        private fun initStringKeys() {
            cipherKey = '\u50bc'
            cipherTable = charArrayOf()
        }

        // Decodes an encoded character pair sequence into result[0]
        private fun decryptString(input: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
            val state = CipherState()
            var table = cipherTable
            if (table != null) {
                // Each table entry is passed through the same reflected char-to-char method used
                // for keyChar. The results go into a new array, so cipherTable itself is left
                // unchanged.
                val transformed = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(source.code)
                        // Cached under a fixed key, so the class load and the method-name decode
                        // happen only on the first miss.
                        var method: Any? = ReflectionRegistry.methodCache.get(-575367556)
                        if (method == null) {
                            val mapperClass = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18,
                                Process.getGidForName("") + 1286,
                                (7695 - Color.blue(0)).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decryptMethodName(0, 0, 0, methodName)
                            method = mapperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // error instead.
                        throw e.cause ?: e
                    }
                    transformed[position] = mapped
                }
                table = transformed
            }

            val keyChar = try {
                val args = arrayOf<Any?>(cipherKey.code)
                // Uses the same cache key as the table mapping above, so whichever lookup runs
                // first fills the entry for both.
                var method: Any? = ReflectionRegistry.methodCache.get(-575367556)
                if (method == null) {
                    val mapperClass = ReflectionRegistry.loadClass(
                        18 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ExpandableListView.getPackedPositionType(0L) + 1285,
                        (7695 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decryptMethodName(0, 0, 0, methodName)
                    method = mapperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character without a partner, so it is only shifted
            // back and excluded from the pair loop. For example, length 5 gives pairEnd 4, which
            // covers the pairs at 0-1 and 2-3 when the start index is 0.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val startStep = decryptCounterA + 27
                decryptCounterB = startStep % 128
                if (startStep % 2 == 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                val nextStep = decryptCounterB + 59
                decryptCounterA = nextStep % 128
                // Each pass consumes two input characters and writes two output characters at the
                // same positions.
                while (state.index < pairEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A doubled character does not use the table. Both copies are shifted back by
                    // shift.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The reflected lookup receives state and the key width. The branches
                        // below then read state's row and column fields to pick table entries.
                        val lookupColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code, state,
                                state, keyChar.code, state, state, keyChar.code, state
                            )
                            var method: Any? = ReflectionRegistry.methodCache.get(33825412)
                            if (method == null) {
                                val classSeed = 4 - View.resolveSizeAndState(0, 0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val lookupClass = ReflectionRegistry.loadClass(
                                    classSeed,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1612,
                                    ((if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) + 65419).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decryptMethodName(0, 0, 1, methodName)
                                method = lookupClass.getMethod(
                                    methodName[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionRegistry.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // If the lookup returns the second column, a second reflected method
                        // supplies the first table index. The second index is computed directly as
                        // row times width plus column.
                        if (lookupColumn == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var method: Any? = ReflectionRegistry.methodCache.get(1801869758)
                                if (method == null) {
                                    val classSeed = TextUtils.lastIndexOf("", '0') + 18
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    method = (ReflectionRegistry.loadClass(
                                        classSeed,
                                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 37,
                                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 12035).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionRegistry.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = decryptCounterA + 115
                            decryptCounterB = rowStep % 128
                            // Same row: each column moves one place left and wraps around. Adding
                            // width minus 1 before the modulo keeps the result nonnegative. For
                            // example, with width 5, column 0 becomes (0+4)%5 = 4.
                            state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                            state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                            val firstIndex = state.firstRow * keyChar.code + state.firstColumn
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows: each character keeps its own row and takes the other
                            // character's column. These are the opposite corners of the rectangle
                            // the pair spans.
                            val firstIndex = state.firstRow * keyChar.code + state.secondColumn
                            val secondIndex = state.secondRow * keyChar.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The final pass XORs characters with one of two constants, chosen by the parity of
            // xorStep. The even branch advances charIndex by 125 instead of 1, so starting from
            // index 0 with a length of at most 125, the loop ends after that character.
            var charIndex = 0
            while (charIndex < length) {
                val xorStep = decryptCounterA + 57
                decryptCounterB = xorStep % 128
                if (xorStep % 2 == 0) {
                    output[charIndex] = (output[charIndex].code xor 0x3366).toChar()
                    charIndex += 125
                    continue
                }
                output[charIndex] = (output[charIndex].code xor 0x359a).toChar()
                charIndex++
            }
            // The decoded text is returned through the one-element array, which is how every
            // caller reads it.
            result[0] = String(output)
        }

        // Decodes the name of a reflectively resolved method into result[0]
        private fun decryptMethodName(indexSeed: Int, halfLength: Int, valueSeed: Int, result: Array<Any?>) {
            var value = valueSeed * 6 + 103
            val lastIndex = halfLength * 2
            val bytes = methodNameBytes
            var byteIndex = 4 - indexSeed * 2
            val decoded = ByteArray(lastIndex + 1)
            var position = 0
            // A null byte array shifts the start index and negates the first value. Because the
            // loop later reads bytes!!, a null array works only when halfLength is 0.
            if (bytes == null) {
                byteIndex++
                value = -value + lastIndex
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == lastIndex) {
                    // The String(bytes, hibyte) constructor puts hibyte 0 into each char, so each
                    // byte becomes one char in the 0–255 range.
                    result[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                position++
                val delta = bytes!![byteIndex]
                byteIndex++
                value = -delta + value
            }
        }
    }
}
