/*
 * Hosts the bank account setup navigation graph inside a floating Material activity and passes one
 * boolean flag from the intent extras to the start fragment's arguments. getIntentBuilder stores
 * the flag under a bundle key built at run time by decodeBundleKey, and createFragment reads it
 * back through isThirdPartyTransfer, which rebuilds the key the same way; if the two keys differ,
 * getBoolean falls back to false. The result key and the display text come from decrypt, which
 * resolves its helper methods by reflection once and caches them in ReflectionCache under fixed
 * integer ids. Shared companion counters are advanced modulo 128 by most methods and read by
 * others, so the order of calls decides which parity branches run.
 */
package com.ixvaza.features.bankAccountSetup.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.ixvaza.features.bankAccountSetup.R
import com.ixvaza.features.bankAccountSetup.ui.fragments.BankAccountSetupFragmentArgs
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.utils.geopagos.architecture.ActivityIntentBuilder

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import support.DecodeState
import support.DecryptState
import o.IntentBuilder
import support.ReflectionCache

/**
 * Lifecycle and host overrides delegate to MaterialFloatingActivity; most of them first step the
 * shared flow counters, and the fragment comes from the bank setup navigation graph.
 */
class BankAccountSetupActivity : MaterialFloatingActivity() {

    /**
     * Everything here is static, so the counters and keys are shared by every instance of the
     * activity and by every call, with no locking around the reads and writes.
     */
    companion object {
        // Key parts mixed into every decrypted character.
        private var keyChar: Char = '\u0000'
        /**
         * These stay zero until initKeys runs, and the init block calls initKeys before its first
         * decrypt, so that order must be kept.
         */
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameByteSeed: Int = 76
        /**
         * decrypt steps this pair on each character, and the modulo keeps both in 0..127.
         */
        private var cipherCounter: Int = 0
        private var cipherCounterNext: Int = 1

        // Counters that drive the branches of the activity's methods.
        private var flowCounter: Int = 0
        /**
         * Paired with flowCounter: each method reads one of the two and writes the other.
         */
        private var flowCounterNext: Int = 1

        /**
         * Same scheme as the fields above, but used only by getIntentBuilder, isThirdPartyTransfer
         * and decodeBundleKey.
         */
        private val bundleNameBytes: ByteArray = byteArrayOf()
        private val bundleNameByteSeed: Int = 228
        private var bundleCipherCounter: Int = 0
        private var bundleCipherCounterNext: Int = 1
        private var bundleFlowCounter: Int = 0
        private var bundleFlowCounterNext: Int = 1
        /**
         * Passed unchanged as the second int to the reflected character-mixing method, once for
         * every character of a bundle key.
         */
        private var bundleKey: Int = 1640644259

        @JvmField
        val BANK_ACCOUNT_RESULT: String

        /**
         * Runs on the first access to the companion, so the keys and BANK_ACCOUNT_RESULT are ready
         * before any other member can use them.
         */
        init {
            initKeys()
            View.resolveSizeAndState(0, 0, 0)
            ViewConfiguration.getFadingEdgeLength()
            ViewConfiguration.getJumpTapTimeout()
            View.getDefaultSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            // The seed and the offset are computed at run time from framework values. decrypt
            // returns nothing, so its text comes back through out.
            decrypt((64209 - AndroidCharacter.getMirror('0').code).toChar(), charArrayOf(), charArrayOf(),
                    (KeyEvent.getMaxKeyCode() shr 16) - 572299217, charArrayOf(), out)
            // intern makes equal strings share one instance; the cast assumes decrypt has filled
            // out[0].
            BANK_ACCOUNT_RESULT = (out[0] as String).intern()
            val step = flowCounterNext + 63
            // flowCounterNext still holds its initial 1 here, so step is 64 and flowCounter
            // becomes 64.
            flowCounter = step % 128
        }

        private fun initKeys() {
            keyLong = 8205551751029217665L
            keyInt = -1171367551
            keyChar = '\ua00a'
        }

        // Decodes an obfuscated string into out[0]; the tables are stepped through methods looked up by reflection.
        private fun decrypt(seed: Char, keySource: CharArray, tableSource: CharArray, offset: Int, input: CharArray, out: Array<Any?>) {
            // The reflected helpers receive this object and read or advance its index and value;
            // the loop and the final key update depend on them doing so.
            val state = DecryptState()
            val keyLength = keySource.size
            val key = CharArray(keyLength)
            val tableLength = tableSource.size
            val table = CharArray(tableLength)
            // Working on copies keeps the caller's arrays unchanged while key and table are
            // mutated below.
            System.arraycopy(keySource, 0, key, 0, keyLength)
            System.arraycopy(tableSource, 0, table, 0, tableLength)
            // Needs keySource to hold at least one element and tableSource at least three,
            // otherwise these writes throw ArrayIndexOutOfBoundsException.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val length = input.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = cipherCounterNext + 107
                // With cipherCounterNext at its initial 1, step is 108 and cipherCounter becomes
                // 108.
                cipherCounter = step % 128
                val first = try {
                    // On the first pass, the class is loaded from three computed arguments and the
                    // method name is decoded; the Method is then stored, so later characters and
                    // later calls skip the lookup.
                    var method: Any? = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 14,
                                972 - java.lang.Long.signum(globalActionKeyTimeout),
                                (-1 - MotionEvent.axisFromString("")).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 0, 2, name)
                        // Looked up as a public method taking one Object and invoked with a null
                        // receiver, so it has to be static.
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception, and throwables
                    // without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                                Color.alpha(0) + 524, View.MeasureSpec.getMode(0).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 0, 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 picks one of the first four key characters, so key needs at
                // least four elements.
                val mixed = key[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method: Any? = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(23 - Drawable.resolveOpacity(0, 0),
                                307 - View.resolveSizeAndState(0, 0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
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
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(32 - java.lang.Long.signum(packedPositionForChild),
                                TextUtils.lastIndexOf("", '0') + 132,
                                (MotionEvent.axisFromString("") + 18516).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and key makes each character's lookup depend on the
                // characters before it, so the steps must run in this order.
                table[second] = charValue
                key[second] = state.value
                val position = state.index
                val inputChar = input[state.index]
                // XORs the updated key character with the input character and three terms derived
                // from the key fields, then keeps the low 16 bits as the output char.
                result[position] = (key[second].code.toLong()
                        xor inputChar.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
                val next = cipherCounter + 67
                cipherCounterNext = next % 128
            }
            val text = String(result)
            val done = cipherCounter + 77
            cipherCounterNext = done % 128
            out[0] = text
        }

        // Only the first argument is read.
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
                InvocationTargetException::class)
        /**
         * Reaches the Application through the hidden ActivityThread.currentApplication call, so
         * the decoded text depends on the installed package name and on a string resource. The
         * package name needs at least eight characters and the resource at least four, or
         * codePointAt or substring throws.
         */
        fun decodeDisplayText(args: Array<Any?>, code: Int, negatedCode: Int, lengthCode: Int): Any {
            // The first element must be the activity, or this cast throws ClassCastException.
            val activity = args[0] as BankAccountSetupActivity
            val step = flowCounter + 25
            flowCounterNext = step % 128
            val seed = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(7) + 43193).toChar()
            val offset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 475714497
            val out = arrayOfNulls<Any>(1)
            decrypt(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
            val text = (out[0] as String).intern()
            val next = flowCounterNext + 91
            flowCounter = next % 128
            return text
        }

        // Builds a reflected method name from nameBytes into out[0].
        private fun decodeMethodName(start: Int, count: Short, shift: Byte, out: Array<Any?>) {
            // The buffer holds 1 - 3*count bytes and the loop stops once i reaches -3*count; with
            // count 0 it writes one byte and returns at once. Each later byte is the running value
            // minus the next source byte.
            val span = count * 3
            var current = 116 - shift * 3
            val source: ByteArray? = nameBytes
            var position = start + 4
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var i = 0
            if (source == null) {
                current = -position + last
            }
            while (true) {
                bytes[i] = current.toByte()
                if (i == last) {
                    // The String(byte[], int hibyte) constructor maps each byte to a char whose
                    // high byte is zero.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                i++
                position++
                current = -source!![position] + current
            }
        }

        /**
         * Built on ActivityIntentBuilder; the flag defaults to false and is the only extra in the
         * data bundle.
         */
        fun getIntentBuilder(isThirdPartyTransfer: Boolean = false): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(BankAccountSetupActivity::class.java)
            val data = Bundle()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = java.lang.Long.signum(globalActionKeyTimeout) + 22
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 194
            val rotation = TextUtils.getCapsMode("", 0, 0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeBundleKey(length, offset, true, rotation, charArrayOf(), out)
            // This key must match the one isThirdPartyTransfer decodes, or the flag cannot be read
            // back.
            data.putBoolean((out[0] as String).intern(), isThirdPartyTransfer)
            builder.setData(data)
            val intentBuilder = builder as IntentBuilder
            val step = bundleFlowCounter + 63
            bundleFlowCounterNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return intentBuilder
        }

        /**
         * Parity of the bundle counter chooses the branch. The two branches pass different reverse
         * and rotation arguments to decodeBundleKey before the same getBoolean lookup.
         */
        private fun isThirdPartyTransfer(bundle: Bundle): Boolean {
            val step = bundleFlowCounterNext + 15
            bundleFlowCounter = step % 128
            val key: Any?
            if (step % 2 != 0) {
                // Kotlin's shr uses only the low five bits of the shift count, so any pid gives a
                // shift from 0 to 31.
                val length = 29 shr (android.os.Process.myPid() * 5)
                val offset = 6360 ushr TextUtils.indexOf("", 'H', 1)
                View.MeasureSpec.makeMeasureSpec(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeBundleKey(length, offset, false, 0, charArrayOf(), out)
                key = out[0]
            } else {
                val length = (android.os.Process.myPid() shr 22) + 23
                val offset = 193 - TextUtils.indexOf("", '0', 0)
                val rotation = 1 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeBundleKey(length, offset, true, rotation, charArrayOf(), out)
                key = out[0]
            }
            // Returns false when the key is missing from the bundle.
            return bundle.getBoolean((key as String).intern(), false)
        }

        // Decodes a bundle key into out[0]: shifts, rotates and optionally reverses the characters.
        private fun decodeBundleKey(length: Int, offset: Int, reverse: Boolean, rotation: Int, input: CharArray, out: Array<Any?>) {
            // DecodeState carries the index, the current char and the rotation, so the reflected
            // helpers can see and change them.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself; it ends only because the reflected
            // (state, state) helper advances it.
            while (state.index < length) {
                val step = bundleCipherCounter + 23
                bundleCipherCounterNext = step % 128
                state.current = input[state.index]
                // Adds offset to the input char code and keeps the low 16 bits.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = bundleKey
                val charValue = try {
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                                Gravity.getAbsoluteGravity(0, 0) + 303,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodNameShifted(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 40,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 407,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodNameShifted(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must be between 1 and length. With length 5,
            // rotation 2 and "abcde", copy[0..1] goes to chars[3..4] and copy[2..4] to
            // chars[0..2], giving "cdeab".
            if (rotation > 0) {
                val step = bundleCipherCounterNext + 29
                bundleCipherCounter = step % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // As in the first loop, the reflected helper advances state.index here.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // With length 5, index 0 takes chars[4] and index 4 takes chars[0].
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(38 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    407 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodNameShifted(0, 1, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds a reflected method name from bundleNameBytes into out[0].
        private fun decodeMethodNameShifted(count: Byte, start: Short, shift: Byte, out: Array<Any?>) {
            // Each output byte is the running value, which starts at start + 72 and then adds the
            // next source byte. The buffer holds 3*count + 1 bytes, so count 0 yields a single
            // byte and the pre-increment check returns at once.
            var current = start + 72
            val length = count * 3 + 1
            val source: ByteArray? = bundleNameBytes
            var position = 4 - shift * 4
            val bytes = ByteArray(length)
            var i = 0
            if (source == null) {
                current = length + position
                position++
            }
            while (true) {
                bytes[i] = current.toByte()
                if (++i == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                current += source!![position]
                position++
            }
        }
    }

    /**
     * Because step is counter + 31, the result is true only when flowCounter is odd; with
     * flowCounter 64, step is 95 and the result is false.
     */
    override fun isCancelable(): Boolean {
        var counter = flowCounter
        val step = counter + 31
        flowCounterNext = step % 128
        val result = step % 2 == 0
        counter += 111
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * With no extras, the navigation graph starts with null arguments; otherwise the start
     * fragment receives the decoded third-party flag through BankAccountSetupFragmentArgs.
     */
    override fun createFragment(): Fragment {
        val step = flowCounterNext + 115
        flowCounter = step % 128
        val extras = intent.extras
        val navArgs: BankAccountSetupFragmentArgs?
        if (extras != null) {
            navArgs = BankAccountSetupFragmentArgs.Builder()
                    .setIsThirdPartyTransfer(isThirdPartyTransfer(extras))
                    .build()
        } else {
            val next = flowCounter + 117
            flowCounterNext = next % 128
            navArgs = null
        }
        // NavHostFragment.create takes the graph resource and the optional start-destination
        // arguments bundle.
        val fragment = NavHostFragment.create(R.navigation.bank_setup_navigation, navArgs?.toBundle())
        return fragment
    }

    /**
     * Parity is taken before super.onCreate but checked only after it, so the superclass setup
     * runs on both paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val step = flowCounter + 37
        flowCounterNext = step % 128
        val parity = step % 2
        super.onCreate(savedInstanceState)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = flowCounter + 107
        flowCounterNext = next % 128
    }

    /**
     * The action bar argument is not touched; only the flow counter moves.
     */
    override fun configureActionBar(supportActionBar: ActionBar?) {
        val step = flowCounterNext + 67
        flowCounter = step % 128
        if (step % 2 != 0) {
            58 / 0
        }
    }

    /**
     * Reports the floating sheet as not expandable on the path that returns.
     */
    override fun isExpandable(): Boolean {
        val step = flowCounter + 63
        flowCounterNext = step % 128
        val next = flowCounterNext + 37
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Only this is read by decodeDisplayText, and each call decrypts and interns the text again.
     */
    override fun getDisplayText(): String {
        return decodeDisplayText(arrayOf<Any?>(this), -2006071578, 2006071578,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.packageName.length - 1545459274) as String
    }

    /**
     * As in onCreate, the base context is attached before the parity check.
     */
    override fun attachBaseContext(newBase: Context?) {
        val step = flowCounter + 35
        flowCounterNext = step % 128
        val parity = step % 2
        super.attachBaseContext(newBase)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = flowCounterNext + 3
        flowCounter = next % 128
    }

    /**
     * Steps both counters around super.onResume, with no branch.
     */
    override fun onResume() {
        val step = flowCounter + 3
        flowCounterNext = step % 128
        super.onResume()
        val next = flowCounterNext + 83
        flowCounter = next % 128
    }

    /**
     * Two parity checks follow super.onPause, one on each of the two counter steps.
     */
    override fun onPause() {
        val step = flowCounter + 91
        flowCounterNext = step % 128
        val parity = step % 2
        super.onPause()
        if (parity == 0) {
            65 / 0
        }
        val next = flowCounter + 101
        flowCounterNext = next % 128
        if (next % 2 == 0) {
            48 / 0
        }
    }
}
