/*
 * Picks at most one onboarding screen for a flow and returns its Intent, or null when none
 * applies. Each flow is gated by a persisted "displayed" flag. App goes through PreferenceStore
 * under a store name that decodeString produces, while Internet and PrinterInstructive go through
 * DiskIO. The flag is written before the Intent is built, so a screen is offered once even if the
 * caller never starts it. The companion builds strings through helper methods that are looked up
 * by reflection and cached by integer key.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboarding.appOnboarding.AppOnBoardingNavigation
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.OnBoardingInternetConnectionNavigation
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.repository.core.disk.DiskIO
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecoderState

class OnboardingIntentResolver(
    private val diskIO: DiskIO,
    private val connectionFinder: ConnectionFinder,
    private val appOnboardingNavigation: AppOnBoardingNavigation,
    private val printerNavigation: PrinterInstructionsNavigation,
    private val internetConnectionNavigation: OnBoardingInternetConnectionNavigation
) : IntentResolver {

    /**
     * Each branch either returns an Intent early or falls through to the shared null return.
     */
    override fun resolveIntent(context: Context, onboardingFlow: OnboardingFlow): Intent? {
        val intent: Intent?
        when (onboardingFlow) {
            OnboardingFlow.App -> {
                // decodeString returns its result through slot 0 of this one-element array.
                val storeName = arrayOfNulls<Any>(1)
                decodeString(6067 - Color.argb(0, 0, 0, 0), charArrayOf(), storeName)
                // The dispatch result is cast to Boolean, so it must return one here. Only a false
                // result leads to saving the flag and returning the App Intent; a true result
                // falls through to null.
                if (!(PreferenceStore.Companion.dispatch(
                        arrayOf<Any?>("ONBOARDING_DISPLAYED", (storeName[0] as String).intern(), context),
                        -1854978427,
                        1854978427,
                        System.currentTimeMillis().toInt()
                    ) as Boolean)) {
                    val storeNameForSave = arrayOfNulls<Any>(1)
                    decodeString(Drawable.resolveOpacity(0, 0) + 6067, charArrayOf(), storeNameForSave)
                    PreferenceStore.Companion.putBoolean(
                        "ONBOARDING_DISPLAYED",
                        true,
                        (storeNameForSave[0] as String).intern(),
                        context
                    )
                    intent = getAppOnboardingIntent(context)
                    return intent
                }
            }

            OnboardingFlow.Internet -> {
                // Comparing with true treats a missing value (null) the same as a stored false.
                if (diskIO.getObject<Boolean>(
                        "INTERNET_ON_BOARDING_DISPLAYED",
                        Boolean::class.java as Type
                    ) != true
                ) {
                    // The flag is saved before the connection is checked. The screen is therefore
                    // considered at most once, and it is marked as shown even when a connection
                    // exists and no Intent is returned.
                    diskIO.saveObject("INTERNET_ON_BOARDING_DISPLAYED", true)
                    if (!connectionFinder.hasConnection()) {
                        return getInternetConnectionIntent(context)
                    }
                }
            }

            OnboardingFlow.PrinterInstructive -> {
                val instructiveShown = diskIO.getObject<Boolean>(
                    "com.ixvaza.printer.instructive.showed",
                    Boolean::class.java as Type
                )
                // A null or false value means the instructions have not been shown yet. The flag
                // is saved and the Intent returned in the same pass.
                if (instructiveShown != true) {
                    diskIO.saveObject("com.ixvaza.printer.instructive.showed", true)
                    return getPrinterInstructionsIntent(context)
                }
            }

            else -> {}
        }
        // Reached for flows with no branch of their own and for any flow whose flag is already
        // set.
        return null
    }

    private fun getAppOnboardingIntent(context: Context): Intent? =
        appOnboardingNavigation.getAppOnboardingIntent(context)

    private fun getInternetConnectionIntent(context: Context): Intent? =
        internetConnectionNavigation.onBoardingInternetConnectionIntent
            .build(context)

    private fun getPrinterInstructionsIntent(context: Context): Intent? =
        printerNavigation.getPrinterInstructionsIntent(true)
            .build(context)

    companion object {
        // Byte table that decodeName walks to build helper method names.
        private val nameTable: ByteArray = byteArrayOf()
        private var decoderKey: Long = 0

        init {
            init()
        }

        @JvmStatic
        private fun init() {
            decoderKey = -6219229904649673762L
        }

        /**
         * Decodes an obfuscated string with the help of reflectively loaded methods
         * and stores the result in the first slot of [out].
         */
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // The state object carries the key and the loop index, and it is passed to the
            // reflective helpers. Neither loop increments state.index itself, so each loop ends
            // only when the helper invoked in its body advances the index.
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The Method is found once per cache key and reused on later calls.
                    var method = RuntimeClassLoader.methodCache.get(-524510709)
                    if (method == null) {
                        // View.combineMeasuredStates(0, 0) is 0, and (Color.rgb(0, 0, 0) +
                        // 16777216) is 0. The pid shifted right by 22 is 0 for any pid below 2^22.
                        val loadedClass = RuntimeClassLoader.loadClass(
                            4 - View.combineMeasuredStates(0, 0),
                            (android.os.Process.myPid() shr 22) + 1439,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, methodName)
                        method = loadedClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        RuntimeClassLoader.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so the cause is rethrown when
                    // present. A throwable without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                values[index] = value xor (decoderKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeClassLoader.methodCache.get(-1484494165)
                    if (method == null) {
                        val loadedClass = RuntimeClassLoader.loadClass(
                            MotionEvent.axisFromString("") + 5,
                            ExpandableListView.getPackedPositionGroup(0L) + 1600,
                            (android.os.Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, methodName)
                        method = loadedClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: toInt().toChar() keeps the low 16 bits of each masked long as one char.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeClassLoader.methodCache.get(-1484494165)
                    if (method == null) {
                        val loadedClass = RuntimeClassLoader.loadClass(
                            4 - TextUtils.indexOf("", ""),
                            1600 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, methodName)
                        method = loadedClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a helper method name from [nameTable] and stores it in the first slot of [out].
         */
        private fun decodeName(lengthSeed: Int, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // Names are 1 - 2 * lengthSeed bytes long. The first byte is valueSeed * 2 + 100, and
            // each later byte adds the next table byte, starting at offset offsetSeed * 3 + 4.
            var value = valueSeed * 2 + 100
            var offset = offsetSeed * 3 + 4
            val doubledLength = lengthSeed * 2
            val table = nameTable
            val bytes = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                // With lengthSeed 0, as every call passes, lastIndex is 0. The method returns on
                // the first pass without reading the table.
                if (i == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = table[offset]
                offset++
                i = next
                // The running sum is kept as an Int and truncated only when it is stored into the
                // byte array.
                value += b
            }
        }
    }
}
