/*
 * Picks how to open an onboarding URL: a Custom Tabs intent when a browser supporting Custom Tabs
 * is found, otherwise a plain intent built from the URL. The Custom Tabs path gives the toolbar
 * the app's primary colour and attaches an exit animation bundle. The fallback path takes its
 * action from decryptString in the companion. decryptString rewrites a character array in place
 * through two static methods found by reflection and cached in ReflectionCache.
 */
package com.ixvaza.featureOnboardingRegistrationCustomTabs.presentation

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.ixvaza.featureOnboardingRegistrationCustomTabs.R
import java.lang.reflect.Method
import o.ActivityAnimationOptions
import support.ReflectionCache
import o.StringCipherState

/**
 * Holds only the context, and every call builds a new intent, so one instance can serve several
 * URLs.
 */
class CustomTabOnboardingProvider(
    private val context: Context
) {
    fun provideCustomTabIntent(url: String): Intent {
        // With a null package list, getPackageName asks the Custom Tabs library for a browser that
        // supports the service and yields null when none is installed, which sends the URL to the
        // fallback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && CustomTabsClient.getPackageName(
                context, null
            ) != null
        ) {
            createCustomTabIntent(url)
        } else {
            createFallbackIntent(url)
        }
    }

    private fun createCustomTabIntent(url: String): Intent {
        val builder = CustomTabsIntent.Builder()
        // ORing with -0x1000000 sets the alpha byte to FF so the toolbar colour is opaque, for
        // example 0x00336699 becomes 0xFF336699.
        builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(
            context, R.color.primary
        ) or -0x1000000).build())

        val customTabsIntent = builder.build()
        // The URL is set on the inner Intent because only that Intent is returned, not the
        // CustomTabsIntent wrapper.
        customTabsIntent.intent.setData(Uri.parse(url))

        // Configurar las animaciones de entrada y salida
        builder.setStartAnimations(
            context, R.anim.layout_in_left, R.anim.layout_out_to_left_middle
        )

        val animationBundle = ActivityAnimationOptions.makeCustomAnimation(
            context, R.anim.layout_in_from_left_middle, R.anim.layout_out_right
        ).toBundle()

        // Custom Tabs reads this extra to play the given animations when the tab closes and the
        // app comes back.
        customTabsIntent.intent.putExtra(
            "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
            animationBundle
        )

        return customTabsIntent.intent
    }

    private fun createFallbackIntent(url: String): Intent {
        val uri = Uri.parse(url)
        // The intent action is stored encrypted and decoded at runtime
        val action = decryptString(TextUtils.indexOf("", '0', 0) + 1, charArrayOf()).intern()
        return Intent(action, uri)
    }

    private companion object {
        private const val CIPHER_KEY = -2311565785822376181L
        private val NAME_TABLE = byteArrayOf()

        /**
         * The output is four characters shorter than the decoded array, because the first four act
         * as a repeating key and are dropped. For a seven-character array, positions 4, 5 and 6
         * are processed with offsets 0, 1 and 2 against key characters 0, 1 and 2, giving three
         * characters.
         */
        private fun decryptString(seed: Int, encrypted: CharArray): String {
            val state = StringCipherState()
            val chars = StringCipherState.decode(CIPHER_KEY xor 0x6b41b274e570c68dL, encrypted, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each character is XORed with the key character at index % 4 before the reflected
                // method turns it, its offset and CIPHER_KEY into the final character.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decoded: Char
                try {
                    // The Method is looked up once and stored in ReflectionCache under a fixed
                    // integer key, so later characters and later calls skip the class load.
                    var method = ReflectionCache.methods[-1235113930]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                        val maxVolume = AudioTrack.getMaxVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cipherClass = ReflectionCache.loadClass(
                            classIndex,
                            1436 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        method = cipherClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1235113930] = method
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause passes the original error to the caller.
                    throw e.cause ?: e
                }
                // Writing back in place is sound because the key reads only indices 0 to 3, which
                // the loop starting at 4 never changes.
                chars[index] = decoded
                try {
                    // This second cached method gets the state object as both arguments, and the
                    // loop depends on it to advance state.position, since nothing else in the loop
                    // increments it.
                    var method = ReflectionCache.methods[234402381]
                    if (method == null) {
                        val classIndex = Process.getGidForName("") + 10
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            classIndex,
                            175 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[234402381] = method
                    }
                    // Advances the cipher state to the next character
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Produces length * 3 + 1 bytes: the first is 122 - 2 * shift, and each next byte
         * subtracts the table entry starting at index 4 - 2 * seed. With the arguments 0, 0, 0
         * used above, lastIndex is 0, so one byte is returned before the table is read.
         */
        private fun decodeMethodName(seed: Byte, length: Int, shift: Short): String {
            var tableIndex = 4 - seed * 2
            val lastIndex = length * 3
            var value = 122 - shift * 2
            val table = NAME_TABLE
            val result = ByteArray(lastIndex + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has lastIndex + 1
                    // characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value -= table[tableIndex]
                tableIndex++
            }
        }
    }
}
