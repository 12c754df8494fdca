/*
 * Hosts a single welcome fragment inside a container layout. It can first switch the app language
 * from an intent extra, and it builds the fragment from the intent's extras and two boolean flags.
 * Strings the class needs, such as the fragment tag, IS_FROM_DYNAMIC_LINK and one extra key, are
 * produced at run time by decodeString from a character table, an integer key and an index
 * sequence. Helper methods are resolved reflectively through ReflectionCache and cached by integer
 * id. The companion init block must prepare the decoder state before the first decodeString call,
 * and onPause routes through the static dispatchPause back into the instance.
 */
package com.ixvaza.featureWelcome.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ixvaza.featureWelcome.R
import com.ixvaza.utils.LanguageHelper

import java.lang.reflect.Method

import o.BundleKeys
import support.DecodeState
import support.ReflectionCache

/**
 * Lifecycle methods here share mutable companion counters, which are process-wide rather than per
 * instance, so every WelcomeActivity reads and writes the same values.
 */
class WelcomeActivity : AppCompatActivity() {
    companion object {
        /**
         * counterA and counterB are written only inside decodeString, each time as (other counter
         * + constant) % 128, so they stay in 0..127; with counterB = 1 the byte path computes step
         * 1 + 51 = 52 and stores counterA = 52.
         */
        @kotlin.jvm.JvmStatic
        private var counterA: Int = 0

        @kotlin.jvm.JvmStatic
        private var counterB: Int = 1

        @kotlin.jvm.JvmStatic
        private val seedValue: Int = 94

        /**
         * Source of the per-step increments that decodeMethodName adds to its running value, read
         * from position start * 2 + 4 onward.
         */
        @kotlin.jvm.JvmStatic
        private val tableBytes: kotlin.ByteArray = byteArrayOf()

        /**
         * toggleStateA and toggleStateB are the lifecycle counterparts: onCreate, onResume,
         * attachBaseContext, createWelcomeFragment, dispatchPause, getFragmentTag and the init
         * block each set one of them from the other plus a constant, modulo 128.
         */
        @kotlin.jvm.JvmStatic
        private var toggleStateA: Int = 0

        @kotlin.jvm.JvmStatic
        private var toggleStateB: Int = 1

        // fields for Strings
        @kotlin.jvm.JvmStatic
        private var isBytesMode: kotlin.Boolean = false

        /**
         * decodeString checks isBytesMode first and returns from that branch, so this flag only
         * matters when isBytesMode is false; false then selects the int-array path and true the
         * char-array path.
         */
        @kotlin.jvm.JvmStatic
        private var isIntsMode: kotlin.Boolean = false

        /**
         * Passed once per decodeString call to a reflected static int-to-int method, whose result
         * is subtracted from each looked-up table character; set in initDecoderState.
         */
        @kotlin.jvm.JvmStatic
        private var intKey: kotlin.Int = 0

        /**
         * Lookup table indexed by each input value shifted by offset; decodeString maps every
         * entry through a reflected char function into a local copy, so this field itself is left
         * unchanged.
         */
        @kotlin.jvm.JvmStatic
        private var charTable: kotlin.CharArray? = null

        /**
         * Assigned once in the companion init block from decodeString and interned; as a JvmField
         * it is a plain public static field for Java callers.
         */
        @kotlin.jvm.JvmField
        val IS_FROM_DYNAMIC_LINK: kotlin.String

        /**
         * Builds a string of count * 3 + 1 characters into out[0]: the first byte is seed * 2 + 99
         * and each later byte adds the next tableBytes entry to the running value. For example,
         * count = 2 gives last = 6, a 7-byte result and six table entries consumed.
         */
        @kotlin.jvm.JvmStatic
        private fun decodeMethodName(start: Short, count: Int, seed: Byte, out: Array<Any?>) {
            var source: Int = start * 2 + 4
            val last: Int = count * 3
            val table: kotlin.ByteArray? = tableBytes
            var value: Int = seed * 2 + 99
            val result: kotlin.ByteArray = ByteArray(last + 1)
            var index: Int
            // In the null case the starting value is raised by last and the read position moves
            // one further before the loop.
            if (table == null) {
                value += last
                source++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // value is an Int that keeps growing; only its low 8 bits are stored at each step.
                result[index] = value.toByte()
                val next: Int = index + 1
                // The end test comes after the write, so position last is filled before returning
                // and the array is exactly full.
                if (index == last) {
                    // every byte becomes one char with a zero high byte
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += table!![source]
                source++
                index = next
            }
        }

        /**
         * Must run before any decodeString call, because decodeString reads charTable, intKey and
         * both mode flags; the companion init block calls it first. Setting isBytesMode to true
         * makes decodeString take the byte-array path.
         */
        @kotlin.jvm.JvmStatic
        private fun initDecoderState() {
            charTable = charArrayOf()
            isIntsMode = true
            intKey = -5208658
            isBytesMode = true
        }

        /**
         * Method.invoke wraps an exception thrown by the target in an InvocationTargetException;
         * this throws the wrapped cause instead so callers see the original, and rethrows the
         * error itself when it has no cause. The Nothing return type lets it stand as the catch
         * branch of a try expression.
         */
        @kotlin.jvm.JvmStatic
        private fun rethrowCause(error: Throwable): Nothing {
            val cause: Throwable? = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Decodes one of the class's obfuscated string constants into out[0]
        @kotlin.jvm.JvmStatic
        private fun decodeString(offset: Int, bytes: kotlin.ByteArray?, chars: kotlin.CharArray?, ints: IntArray?, out: Array<Any?>) {
            val zero: Int = 2 % 2
            // DecodeState carries length and index so the reflected (state, state) calls can see
            // them; the byte and char loops never advance index themselves.
            val state = DecodeState()
            // Works on a local copy: when charTable is set, each entry goes through a reflected
            // static method taking an int and returning a Char, and the results replace table for
            // this call only.
            var table: kotlin.CharArray? = charTable
            if (table != null) {
                val length: Int = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    val c: Char = table[position]
                    val charValue: Char = try {
                        val callArgs = arrayOf<Any?>(c.code)
                        // Methods are looked up in ReflectionCache.methodCache by a fixed integer
                        // id. Only on a miss is the class loaded via ReflectionCache.loadClass,
                        // with arguments computed from platform calls, and the Method is stored
                        // back so later calls skip the lookup.
                        var method = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val maxVolume: Float = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9,
                                    ExpandableListView.getPackedPositionGroup(0L) + 74,
                                    (31282 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    decoded[position] = charValue
                }
                table = decoded
            }
            val key: Int = intKey
            // The key is transformed once per call by another cached reflected method whose name
            // comes from decodeMethodName; the resulting intValue is subtracted from every output
            // character below.
            val intValue: Int = try {
                val callArgs = arrayOf<Any?>(key)
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val classArg: Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                    val indexArg: Int = 1435 - Color.green(0)
                    val length: Float = PointF.length(0.0f, 0.0f)
                    val loaded = ReflectionCache.loadClass(classArg, indexArg,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toInt(), (second + 1).toByte(), nameOut)
                    method = loaded.getMethod(nameOut[0] as kotlin.String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *callArgs) as Int
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            // Every caller in this class passes a byte array with null chars and ints, and
            // initDecoderState sets this flag, so those calls take this branch; bytes must be
            // non-null here.
            if (isBytesMode) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    // Exit test at the top of the loop: once index reaches length, the assembled
                    // string is written to out[0].
                    if (state.index >= state.length) {
                        val s = String(decoded)
                        val endStep: Int = counterB + 53
                        counterA = endStep % 128
                        if (endStep % 2 != 0) {
                            val trap: Int = 38 / 0
                            out[0] = s
                            return
                        }
                        out[0] = s
                        return
                    }
                    val step: Int = counterB + 51
                    counterA = step % 128
                    if (step % 2 != 0) {
                        decoded[state.index] = (table!![bytes[(state.length shl 1) / state.index] + offset].code - intValue).toChar()
                        try {
                            val callArgs = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(3 - TextUtils.indexOf("", '0'),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1489,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second, nameOut)
                                method = loaded.getMethod(nameOut[0] as kotlin.String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *callArgs)
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                    } else {
                        // Reads the input in reverse: position index takes bytes[length - 1 -
                        // index], adds offset to index the table and subtracts intValue. For
                        // length 3, index 0 reads bytes[2] and index 2 reads bytes[0].
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                        // After each character the cached two-argument method receives state
                        // twice; this loop has no increment of its own, so moving to the next
                        // index rests on that call.
                        try {
                            val callArgs = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(4 - ExpandableListView.getPackedPositionGroup(0L),
                                        1489 - (ViewConfiguration.getTapTimeout() shr 16),
                                        KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second, nameOut)
                                method = loaded.getMethod(nameOut[0] as kotlin.String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *callArgs)
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                    }
                }
            }
            // Reached only when isBytesMode is false; false here selects the int-array path, which
            // requires a non-null ints.
            if (!isIntsMode) {
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step: Int = counterB + 61
                    counterA = step % 128
                    val parity: Int = step % 2
                    // Unlike the other paths, offset is subtracted from the input value and index
                    // is advanced locally, so this loop ends by itself after length steps.
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                    state.index++
                }
                out[0] = String(decoded)
                return
            }
            // Char-array path, taken when both flags are true and isBytesMode is not; chars must
            // be non-null and their codes serve as table indices.
            state.length = chars!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                if (state.index >= state.length) {
                    out[0] = String(decoded)
                    return
                }
                // This path sets counterB from counterA, the reverse of the byte and int paths.
                val step: Int = counterA + 81
                counterB = step % 128
                if (step % 2 == 0) {
                    decoded[state.index] = (table!![chars[state.length / 0 shr state.index].code shr offset].code % intValue).toChar()
                    try {
                        val callArgs = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val packedPositionForGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
                            val complexToFloat: Float = TypedValue.complexToFloat(0)
                            val loaded = ReflectionCache.loadClass((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1489,
                                    Color.green(0).toChar()) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second, nameOut)
                            method = loaded.getMethod(nameOut[0] as kotlin.String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                } else {
                    // Same reverse reading as the byte path: the code of chars[length - 1 - index]
                    // minus offset indexes the table, then intValue is subtracted, and the
                    // reflected call that follows receives state.
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        val callArgs = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(4 - TextUtils.getTrimmedLength(""),
                                    1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second, nameOut)
                            method = loaded.getMethod(nameOut[0] as kotlin.String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                }
            }
        }

        // Runs the activity's super.onPause() for onPause()
        @kotlin.jvm.JvmStatic
        fun dispatchPause(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The first array element must be a WelcomeActivity, or the cast throws before any
            // counter changes. The pause itself goes through callSuperOnPause because a companion
            // function cannot make a super call on the activity.
            val activity: AppCompatActivity = args[0] as WelcomeActivity
            val zero: Int = 2 % 2
            val step: Int = toggleStateA + 11
            toggleStateB = step % 128
            val parity: Int = step % 2
            (activity as WelcomeActivity).callSuperOnPause()
            val next: Int = toggleStateA + 3
            toggleStateB = next % 128
            val nextParity: Int = next % 2
            return null
        }

        /**
         * Decodes the tag afresh on every call and interns it, so the two calls in onCreate yield
         * the same String instance for findFragmentByTag and add.
         */
        @kotlin.jvm.JvmStatic
        private fun getFragmentTag(): kotlin.String {
            val zero: Int = 2 % 2
            val step: Int = toggleStateB + 111
            toggleStateA = step % 128
            val parity: Int = step % 2
            val offset: Int = TextUtils.lastIndexOf("", '0', 0) + 128
            val bytes: kotlin.ByteArray = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, bytes, null, null, out)
            val tag: kotlin.String = (out[0] as kotlin.String).intern()
            val next: Int = toggleStateB + 53
            toggleStateA = next % 128
            val nextParity: Int = next % 2
            return tag
        }

        /**
         * Runs once at companion initialization, after the property initializers above it, so its
         * assignments override their defaults.
         */
        init {
            // Must come first: the decodeString call below reads the state this sets.
            initDecoderState()
            val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
            // The offset is 126 plus the sign (-1, 0 or 1) of the elapsed realtime clock.
            val offset: Int = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 126
            val bytes: kotlin.ByteArray = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, bytes, null, null, out)
            IS_FROM_DYNAMIC_LINK = (out[0] as kotlin.String).intern()
            val step: Int = toggleStateB + 7
            toggleStateA = step % 128
            val parity: Int = step % 2
        }
    }

    /**
     * Sets the language, inflates the container layout and adds the welcome fragment only on a
     * fresh start.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val zero: Int = 2 % 2
        val step: Int = toggleStateB + 125
        toggleStateA = step % 128
        if (step % 2 != 0) {
            super.onCreate(savedInstanceState)
            getIntent().hasExtra(BundleKeys.APP_LANGUAGE_CODE)
            throw NullPointerException()
        }
        super.onCreate(savedInstanceState)
        // The language switch runs before setContentView, so the layout is inflated after
        // LanguageHelper has run; the same extra is passed as both the first and the third
        // argument.
        if (getIntent().hasExtra(BundleKeys.APP_LANGUAGE_CODE)) {
            val languageStep: Int = toggleStateA + 77
            toggleStateB = languageStep % 128
            if (languageStep % 2 == 0) {
                LanguageHelper.changeLanguage(getIntent().getStringExtra(BundleKeys.APP_LANGUAGE_CODE), getApplicationContext(), getIntent().getStringExtra(BundleKeys.APP_LANGUAGE_CODE))
                val trap: Int = 50 / 0
            } else {
                LanguageHelper.changeLanguage(getIntent().getStringExtra(BundleKeys.APP_LANGUAGE_CODE), getApplicationContext(), getIntent().getStringExtra(BundleKeys.APP_LANGUAGE_CODE))
            }
        }
        setContentView(R.layout.single_fragment_activity_layout)
        val fragmentManager: FragmentManager = getSupportFragmentManager()
        // Looks the fragment up by tag so that one already restored by the FragmentManager is
        // detected.
        val fragment: Fragment? = fragmentManager.findFragmentByTag(getFragmentTag())
        // Both checks are needed: on recreation the FragmentManager restores its fragments, and
        // adding again would put a second welcome fragment into fl_container.
        if (savedInstanceState == null && fragment == null) {
            // Intent extras become the fragment arguments; when there are none an empty Bundle is
            // used, so createWelcomeFragment always gets a non-null Bundle.
            var args: Bundle? = getIntent().getExtras()
            if (args == null) {
                args = Bundle()
                val bundleStep: Int = toggleStateA + 21
                toggleStateB = bundleStep % 128
                if (bundleStep % 2 == 0) {
                    val remainder: Int = 3 % 3
                }
            }
            val welcomeFragment: Fragment = createWelcomeFragment(args)
            val fragmentTransaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
            // The tag must match the one looked up above, which getFragmentTag gives by decoding
            // the same input; commit() schedules the transaction rather than running it at once.
            fragmentTransaction.add(R.id.fl_container, welcomeFragment, getFragmentTag())
            fragmentTransaction.commit()
        }
    }

    /**
     * Only the toggle counters change around super.onResume(); no UI state is touched here.
     */
    public override fun onResume() {
        val zero: Int = 2 % 2
        val step: Int = toggleStateB + 89
        toggleStateA = step % 128
        val parity: Int = step % 2
        super.onResume()
        if (parity != 0) {
            throw NullPointerException()
        }
        val next: Int = toggleStateA + 49
        toggleStateB = next % 128
        val nextParity: Int = next % 2
    }

    /**
     * Delegates to dispatchPause with this activity as the only array element. The third integer
     * is derived from the package name length of the current application, obtained reflectively
     * through ActivityThread.currentApplication.
     */
    public override fun onPause() {
        dispatchPause(arrayOf(this), 1093405449, -1093405449,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).getApplicationContext().getPackageName().length + 1996571417)
    }

    /**
     * Passes newBase to super unchanged; only the toggle counters are updated around the call.
     */
    public override fun attachBaseContext(newBase: Context) {
        val zero: Int = 2 % 2
        val step: Int = toggleStateA + 79
        toggleStateB = step % 128
        val parity: Int = step % 2
        super.attachBaseContext(newBase)
        val next: Int = toggleStateA + 99
        toggleStateB = next % 128
        val nextParity: Int = next % 2
    }

    /**
     * Builds the fragment through WelcomeFragment.Companion.newInstance from the given arguments
     * and two boolean intent flags, each false when its extra is missing.
     */
    private fun createWelcomeFragment(args: Bundle): Fragment {
        val zero: Int = 2 % 2
        val step: Int = toggleStateA + 67
        toggleStateB = step % 128
        val parity: Int = step % 2
        val companion: WelcomeFragment.Companion = WelcomeFragment.Companion
        val intent = getIntent()
        // The decode offset is the app's targetSdkVersion plus 93, read from the current
        // application obtained reflectively; the decoded string is the key of the first boolean
        // extra.
        val offset: Int = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).getApplicationContext().getApplicationInfo().targetSdkVersion + 93
        val bytes: kotlin.ByteArray = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, bytes, null, null, out)
        // The second flag comes straight from BundleKeys.KEY_AUTHENTICATION, while the first uses
        // the decoded key interned so it matches other copies of the same string.
        val fragment: Fragment = companion.newInstance(args,
                intent.getBooleanExtra((out[0] as kotlin.String).intern(), false),
                getIntent().getBooleanExtra(BundleKeys.KEY_AUTHENTICATION, false))
        val next: Int = toggleStateB + 97
        toggleStateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return fragment
    }

    /**
     * Lets dispatchPause, which runs in the companion, reach AppCompatActivity.onPause; super
     * calls are only allowed inside the class body.
     */
    private fun callSuperOnPause() {
        super.onPause()
    }

}
