/*
 * Hosts the onboarding screen inside a floating activity that runs fullscreen, hides its close
 * button and shows an up arrow that acts as back. The toolbar title and FRAGMENT_TAG are not
 * stored as text. Both are produced by decodeString, which combines the companion's key fields
 * with helper methods found through reflection and cached in ReflectionCache.methods. Because
 * decodeString reads those key fields, the companion's init block, which sets them, must run
 * before the FRAGMENT_TAG initializer.
 */
package com.ixvaza.onboarding.appOnboarding.presentation

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusBarColor
import com.utils.geopagos.architecture.ActivityIntentBuilder
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method

class AppOnboardingActivity : MaterialFloatingActivity() {

    /**
     * Fullscreen and status bar styling are applied only after the base onCreate has finished its
     * own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()
        setStatusBarColor()
    }

    /**
     * The base activity shows whatever fragment this returns, and each call builds a new instance.
     */
    override fun createFragment(): Fragment {
        return AppOnboardingFragment()
    }

    /**
     * With the close button hidden, the up arrow handled in onOptionsItemSelected is the toolbar's
     * only way out.
     */
    override fun showCloseButton(): Boolean {
        return false
    }

    override fun setupToolbar(supportActionbar: ActionBar?) {
        // No extra action bar setup is needed here.
    }

    /**
     * The title is rebuilt on every call. The package name comes from the current Application,
     * reached through ActivityThread by reflection.
     */
    override fun getTitleToolbar(): String {
        val seed = (TextUtils.lastIndexOf("", '0') + 49914).toChar()
        val packageName = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName
        val out = arrayOfNulls<Any>(1)
        // codePointAt(14) requires a package name of at least 15 characters, because the decode
        // offset depends on that code point.
        decodeString(seed, charArrayOf(), charArrayOf(), -1507280146 + packageName.codePointAt(14), charArrayOf(), out)
        // intern makes equal results share one canonical String instance.
        return (out[0] as String).intern()
    }

    override fun showHomeAsUpEnabled() = true


    companion object {

        /**
         * These three fields stay at their zero defaults until initKeys runs, and decodeString
         * reads all three.
         */
        private var keyChar = '\u0000'
        private var keyInt = 0
        private var keyLong = 0L
        private val nameData = byteArrayOf()

        /**
         * This block comes before FRAGMENT_TAG, and Kotlin runs companion initializers in source
         * order, so the keys are set before FRAGMENT_TAG is decoded.
         */
        init {
            initKeys()
        }

        @JvmField
        val FRAGMENT_TAG: String = run {
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign expression adds 0 and the seed is 49913.
            val seed = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 49913).toChar()
            // Any double-tap timeout below 65536 ms shifts to 0, which leaves the offset at
            // -1507280037.
            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1507280037
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
            (out[0] as String).intern()
        }

        /**
         * The returned Intent only targets this activity class, and callers add any extras.
         */
        fun getIntent(context: Context): Intent {
            return ActivityIntentBuilder().apply {
                setClass(AppOnboardingActivity::class.java)
            }.build(context)
        }

        private fun initKeys() {
            keyLong = 8205551751029217665L
            keyInt = 1782648028
            keyChar = '\u5981'
        }

        // Decodes an obfuscated string into out[0], resolving the helper methods by reflection.
        private fun decodeString(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // DecodeState carries the loop index and a char value, which the reflected helpers
            // read and update between steps.
            val state = DecodeState()
            // The caller's arrays are copied, so they are never modified and each call starts from
            // the same input.
            val keys = CharArray(keyChars.size)
            val states = CharArray(stateChars.size)
            System.arraycopy(keyChars, 0, keys, 0, keyChars.size)
            System.arraycopy(stateChars, 0, states, 0, stateChars.size)
            keys[0] = (keys[0].code xor seed.code).toChar()
            states[2] = (states[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // The loop produces one output char per data char, so the result has the same length
            // as data.
            while (state.index < data.size) {
                val first = try {
                    // On the first lookup the owning class is loaded and the method name is
                    // decoded. The Method is then cached under this fixed key, so later iterations
                    // and calls skip reflection.
                    var method = ReflectionCache.methods[1264827685]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (Process.myPid() shr 22) + 14,
                            971 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1264827685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // This unwraps the reflection wrapper, so callers see the exception the helper
                    // itself threw.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methods[1116259111]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0) + 39,
                            523 - TextUtils.lastIndexOf("", '0'),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1116259111] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index cycles through the first four key slots.
                val mixedKey = keys[state.index % 4].code * 32718
                val firstState = states[first]
                try {
                    var method = ReflectionCache.methods[-1432081152]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 23,
                            TextUtils.getTrimmedLength("") + 307,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1432081152] = method
                    }
                    (method as Method).invoke(null, state, mixedKey, firstState.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keys[second].code * 32718
                val secondState = states[first]
                val nextState = try {
                    var method = ReflectionCache.methods[350408302]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val friction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 32,
                            132 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            (18515 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[350408302] = method
                    }
                    (method as Method).invoke(null, mixedSecond, secondState.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the new state and key back chains each iteration to the previous one.
                states[second] = nextState
                keys[second] = state.value
                val position = state.index
                // Each key field is XORed with the same 64-bit constant. The toInt and toChar
                // conversions keep only the low 32 or 16 bits of those terms.
                val mixed = (keys[second].code xor data[state.index].code).toLong() xor
                    (keyLong xor 0x71dff9d7ba2e5981L) xor
                    (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                // Only the low 16 bits of the mixed value become the output char.
                result[position] = mixed.toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes a reflected method name from nameData into out[0].
        private fun decodeName(length: Int, shift: Int, start: Int, out: Array<Any?>) {
            // Each byte is the previous byte minus the next nameData entry, starting from 116 -
            // shift * 3. The output has 2 * length + 1 bytes.
            var current = 116 - shift * 3
            val source = nameData
            val end = length * 2
            // position is incremented before it is read, so the first entry read is at index 4 - 4
            // * start.
            var position = 3 - start * 4
            val bytes = ByteArray(end + 1)
            var i = 0
            while (true) {
                bytes[i] = current.toByte()
                // When length is 0, end is 0, so only the starting byte is written and the loop
                // returns a one-character string.
                if (i == end) {
                    // Masking with 0xff maps negative bytes to chars 128–255 instead of
                    // sign-extending them.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                i++
                current = -source[position] + current
            }
        }
    }

    /**
     * The up arrow is routed to onBackPressed. The base class still receives every item, and its
     * return value is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This only delegates to the base class and adds no behavior of its own.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * This pass-through, like onResume below, keeps the base lifecycle unchanged.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
