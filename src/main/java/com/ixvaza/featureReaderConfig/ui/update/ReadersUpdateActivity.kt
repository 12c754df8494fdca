/*
 * Hosts the reader configuration navigation graph in a single-fragment container and hands it the
 * ReaderModel it was launched with. A caller builds the launch data through getIntentBuilder,
 * which stores the reader as a Serializable in a Bundle. onCreate reads the reader back with
 * getReader and passes it to a NavHostFragment as ReaderLookupFragmentArgs. The Bundle keys and
 * fragment tags are not literals; decodeChars, decodeMethodName and the Strings object rebuild
 * them at run time from lengths derived from framework values. Those decoders call helper methods
 * found by reflection and cache each one in ReflectionCache.methodCache under a fixed integer id,
 * so the class lookup runs only on the first call for each id.
 */
package com.ixvaza.featureReaderConfig.ui.update

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.commonresources.databinding.SingleFragmentActivityLayoutBinding
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupFragmentArgs
import com.model.ixvaza.model.reader.ReaderModel
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.io.Serializable
import java.lang.reflect.Method
import support.CharState
import o.IntentBuilder
import support.ReflectionCache
import support.XorCipher

class ReadersUpdateActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate binds the single-fragment layout.
     */
    private var layoutBinding: SingleFragmentActivityLayoutBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutBinding = DataBindingUtil.setContentView(
            this,
            R.layout.single_fragment_activity_layout
        )

        val fragmentManager = supportFragmentManager
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Maps the sign of the scroll friction to -1, 0 or 1 and subtracts 1, so the stock
        // positive friction gives a decode length of 0.
        val tagLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
        val tagResult = arrayOfNulls<Any>(1)
        Strings.decodeString(tagLength, charArrayOf(), tagResult)
        // The host fragment is created only when none with the decoded tag exists, so a recreated
        // activity keeps the fragment restored by the fragment manager instead of stacking a
        // second host.
        if (fragmentManager.findFragmentByTag((tagResult[0] as String).intern()) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The reader comes from the extra written by buildArgsBundle, and the args builder
            // turns it into the bundle that NavHostFragment.create hands to the graph's start
            // destination.
            val args = ReaderLookupFragmentArgs.Builder(getReader(intent)).build()
            val fragment: Fragment = NavHostFragment.create(
                R.navigation.reader_configuration_navigation,
                args.toBundle()
            )
            // The length passed to the decoder depends on the running application's target SDK
            val addTagLength = (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 34
            val addTagResult = arrayOfNulls<Any>(1)
            Strings.decodeString(addTagLength, charArrayOf(), addTagResult)
            val addTag = (addTagResult[0] as String).intern()
            // replace swaps out whatever is in fl_container; commit only schedules the
            // transaction, so the fragment attaches after onCreate returns.
            transaction.replace(R.id.fl_container, fragment, addTag)
            transaction.commit()
        }
    }

    companion object {

        private val methodNameData: ByteArray = byteArrayOf()
        private const val methodNameOffset: Int = 182
        /**
         * Passed as the second int argument to the reflected per-character transform in
         * decodeChars, next to each shifted character code.
         */
        private val charKey = 1640644228

        @JvmField
        val FRAGMENT_TAG: String = run {
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            Strings.decodeString(length, charArrayOf(), result)
            (result[0] as String).intern()
        }

        /**
         * Describes how to launch this activity: the target class plus the Bundle from
         * buildArgsBundle, which getReader later reads back from the delivered Intent.
         */
        fun getIntentBuilder(reader: ReaderModel): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(ReadersUpdateActivity::class.java)
            builder.setData(buildArgsBundle(reader))
            return builder as IntentBuilder
        }

        private fun buildArgsBundle(reader: ReaderModel): Bundle {
            val bundle = Bundle()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // getPackedPositionForChild sets the child-type top bit, so the packed value is
            // negative and the length is 11 - (-1) = 12; with a small edge slop the shift gives
            // offset 160, and a zero measure spec gives rotation 9.
            val length = 11 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val offset = 160 - (ViewConfiguration.getEdgeSlop() shr 16)
            val rotation = 9 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeChars(length, offset, true, rotation, charArrayOf(), result)
            // The reader must be Serializable at run time or this cast throws; the interned key
            // must match the one getReader decodes.
            bundle.putSerializable((result[0] as String).intern(), reader as Serializable)
            return bundle
        }

        fun getReader(intent: Intent): ReaderModel {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // With the stock positive scroll friction this gives 1 + 11 = 12, the same length
            // buildArgsBundle computes, and the offset and rotation below come out as 160 and 10 -
            // 1 = 9, matching it as well.
            val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 11
            val offset = 160 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val rotation = 10 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            decodeChars(length, offset, true, rotation, charArrayOf(), result)
            // getSerializableExtra yields null when the key is absent, and the non-null cast then
            // throws instead of returning.
            return intent.getSerializableExtra((result[0] as String).intern()) as ReaderModel
        }

        /**
         * Builds a string in four stages: shift each input character by offset, replace it through
         * a reflected char transform keyed by charKey, rotate the array left by rotation, then
         * reverse it when reverse is set. The result is written into opaqueBinder[0] instead of
         * being returned.
         */
        private fun decodeChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            opaqueBinder: Array<Any?>
        ) {
            val state = CharState()
            var chars = CharArray(length)
            state.index = 0
            // The loop ends only because the reflected call below advances state.index; nothing in
            // this method increments it.
            while (state.index < length) {
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The same method is found under one id, so the first decoder to resolve it
                    // fills the cache for every later caller.
                    var method = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            android.os.Process.getGidForName("") + 5,
                            303 - TextUtils.indexOf("", ""),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With length 0 decodeMethodName returns at once with a single character
                        // of code base + 72, without reading methodNameData.
                        decodeMethodName(0, -1, 0, name)
                        method = holder.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    // Reflection wraps the helper's own exception, so the cause is rethrown when
                    // present to surface the original error.
                    throw th.cause ?: th
                }
                chars[position] = charValue
                // Advances the state to the next character
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This id is shared with the reversal loop below, so whichever loop runs first
                    // resolves and caches the advancing method for both.
                    var method = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 39,
                            407 - Color.argb(0, 0, 0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, -1, 1, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Left rotation by shift: with length 12 and rotation 9, chars 0 to 8 move to
            // positions 3 to 11 and chars 9 to 11 move to 0 to 2; a rotation larger than length
            // would make the array copies fail.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the end of the rotated array, so position 0 receives the last
                    // character and position 11 the first.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val classLength =
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 38
                            val classOffset = 406 - TextUtils.lastIndexOf("", '0')
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val holder = ReflectionCache.resolveClass(
                                classLength,
                                classOffset,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, -1, 1, name)
                            method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                // The reversed copy replaces chars only after every position is filled, since
                // reading and writing one array would overwrite unread characters.
                chars = reversed
            }
            opaqueBinder[0] = String(chars)
        }

        /**
         * Writes byte values starting at base + 72 and, for each further position, subtracts the
         * next methodNameData byte after skipping four; the buffer holds 1 - 2 * length bytes and
         * the loop stops at index -2 * length, so only length 0 gives a one-byte result.
         */
        private fun decodeMethodName(length: Int, start: Byte, base: Int, opaqueBinder: Array<Any?>) {
            val data = methodNameData
            val doubled = length * 2
            var offset = start + 4
            var value = base + 72
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                offset++
                val next = index + 1
                if (index == last) {
                    opaqueBinder[0] =
                        String(CharArray(bytes.size) { i -> (bytes[i].toInt() and 255).toChar() })
                    return
                }
                value += -data[offset]
                index = next
            }
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Holds a second decoder keyed by perfKey; the object's init block runs on first access, so
     * initKey always sets the key before decodeString reads it.
     */
    private object Strings {
        private var perfKey = 0L
        private val encodedData: ByteArray = byteArrayOf()
        private const val encodedOffset: Int = 110

        init {
            initKey()
        }

        fun decodeString(length: Int, input: CharArray, opaqueBinder: Array<Any?>) {
            val cipher = XorCipher()
            // The first four decrypted characters act as a repeating mask: each later character is
            // XORed with the one at index % 4, transformed with its position relative to 4 and the
            // key, and written back.
            val decrypted = XorCipher.decrypt(perfKey xor 0x6b41b274e570c68dL, input, length)
            cipher.index = 4
            while (cipher.index < decrypted.size) {
                cipher.shift = cipher.index - 4
                val position = cipher.index
                val mixed = (decrypted[cipher.index].code xor decrypted[cipher.index % 4].code).toLong()
                val shift = cipher.shift.toLong()
                val key = perfKey
                val charValue: Char
                try {
                    val objArr = arrayOfNulls<Any>(3)
                    objArr[2] = key
                    objArr[1] = shift
                    objArr[0] = mixed
                    var invoke = ReflectionCache.methodCache.get(-1235113930)
                    if (invoke == null) {
                        val holder = ReflectionCache.resolveClass(
                            Color.argb(0, 0, 0, 0) + 4,
                            1435 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytesToString(0, 0, 0, name)
                        invoke = holder.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, invoke)
                    }
                    charValue = (invoke as Method).invoke(null, *objArr) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                decrypted[position] = charValue
                // Advances the cipher to the next character
                try {
                    val objArr = arrayOf<Any?>(cipher, cipher)
                    // Lookups under this id call getMethod with an empty name, so the shown code
                    // relies on the cache already holding an entry or on the lookup failing.
                    var invoke = ReflectionCache.methodCache.get(234402381)
                    if (invoke == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        invoke = (ReflectionCache.resolveClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 8,
                            TextUtils.getOffsetBefore("", 0) + 174,
                            (View.resolveSizeAndState(0, 0, 0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, invoke)
                    }
                    (invoke as Method).invoke(null, *objArr)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The four mask characters are dropped, so the result is the decrypted array from
            // index 4 on.
            opaqueBinder[0] = String(decrypted, 4, decrypted.size - 4)
        }

        fun decodeBytesToString(
            length: Byte,
            keyLength: Int,
            decrypted: Byte,
            opaqueBinder: Array<Any?>
        ) {
            // With length 0 and keyLength 0 the loop writes a single byte of 122 - 3 * decrypted
            // and returns before encodedData is read; longer results add each data byte, starting
            // four positions in, to the running value.
            var value = 122 - decrypted * 3
            val last = length * 2
            var offset = 4 - keyLength * 4
            val data = encodedData
            val bArr = ByteArray(last + 1)
            var index = 0
            while (true) {
                bArr[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    opaqueBinder[0] =
                        String(CharArray(bArr.size) { i3 -> (bArr[i3].toInt() and 255).toChar() })
                    return
                }
                val step = data[offset]
                offset++
                index = next
                value += step
            }
        }

        /**
         * Called only from the init block; decodeString XORs this value with a fixed constant
         * before passing it to XorCipher.decrypt.
         */
        fun initKey() {
            perfKey = 1895087313866393601L
        }
    }
}
