/*
 * Shows the terms and conditions screen as a floating activity whose single fragment is created
 * from a TermsAndConditionType carried in the launch intent. The companion's getIntentBuilder
 * stores that type in a Bundle through buildArgs, and createFragment reads it back through
 * getTermsAndConditionsType and extractTermsAndConditionsType. Bundle keys, the screen name and an
 * error message are built at run time by decodeText and decodeKeyText, which resolve helper
 * methods by reflection and keep them in ReflectionCache under integer ids. Most members also step
 * shared counters modulo 128, so the order of calls determines their values. The lifecycle
 * overrides pass their arguments to the superclass.
 */
package com.ixvaza.featureTermsAndConditions.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment

import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.utils.geopagos.architecture.ActivityIntentBuilder

import java.io.Serializable
import java.lang.reflect.Method

import support.DecodeCursor
import support.DecodeIndex
import o.IntentBuilder
import support.ReflectionCache

/**
 * The counters every override reads and writes are static companion fields with no
 * synchronization, so all instances of this activity share and advance one set of values.
 */
class TermsAndConditionsActivity : MaterialFloatingActivity() {
    /**
     * The returned value is false whatever the counters hold; the arithmetic only updates
     * flowCounterA and flowCounterB. Trace on the first call: flowCounterB is 1, so next is 52 and
     * flowCounterA becomes 52, then following is 65 and flowCounterB becomes 65.
     */
    override val showsCloseButton: Boolean
        get() {
            val ignored = 2 % 2
            val next = flowCounterB + 51
            flowCounterA = next % 128
            val reduced = flowCounterA
            val parity = next % 2
            val following = reduced + 13
            flowCounterB = following % 128
            if (following % 2 == 0) {
                val crash = 94 / 0
            }
            return false
        }

    /**
     * Both branches build the fragment the same way; the choice depends only on the parity of
     * flowCounterA + 97, which is also stored into flowCounterB. For example, with flowCounterA at
     * 52, next is 149, flowCounterB becomes 21 and the else branch runs.
     */
    override fun createFragment(): Fragment {
        val ignored = 2 % 2
        val next = flowCounterA + 97
        flowCounterB = next % 128
        val fragment: Fragment
        if (next % 2 == 0) {
            // getTermsAndConditionsType throws IllegalArgumentException when the intent has no
            // type extra, so an activity started without the Bundle from getIntentBuilder fails
            // while creating its fragment.
            fragment = TermsAndConditionsFragment.newInstance(getTermsAndConditionsType(intent)) as Fragment
            val crash = 28 / 0
        } else {
            fragment = TermsAndConditionsFragment.newInstance(getTermsAndConditionsType(intent)) as Fragment
        }
        return fragment
    }

    /**
     * super.onCreate runs between two counter updates. flowCounterA is written twice, and the
     * second value, from flowCounterB + 15, replaces the first one from flowCounterB + 47.
     */
    public override fun onCreate(bundle: Bundle?) {
        val ignored = 2 % 2
        val next = flowCounterB + 47
        flowCounterA = next % 128
        val parity = next % 2
        super.onCreate(bundle)
        if (parity != 0) {
            val crash = 41 / 0
        }
        // flowCounterB is not changed in this method, so both writes start from the same value;
        // with flowCounterB at 65, flowCounterA ends at 80.
        val following = flowCounterB + 15
        flowCounterA = following % 128
        val followingParity = following % 2
    }

    /**
     * The context goes to super.attachBaseContext unchanged, including a null one. Only
     * flowCounterA is written here, first from flowCounterB + 55 and then from flowCounterB + 87.
     */
    public override fun attachBaseContext(context: Context?) {
        val ignored = 2 % 2
        val next = flowCounterB + 55
        flowCounterA = next % 128
        val parity = next % 2
        super.attachBaseContext(context)
        if (parity != 0) {
            throw NullPointerException()
        }
        val following = flowCounterB + 87
        flowCounterA = following % 128
        if (following % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Delegates to super.onResume and writes flowCounterA from flowCounterB + 1.
     */
    public override fun onResume() {
        val ignored = 2 % 2
        val next = flowCounterB + 1
        flowCounterA = next % 128
        val parity = next % 2
        super.onResume()
        if (parity != 0) {
            val crash = 65 / 0
        }
    }

    /**
     * Calls super.onPause, then chains the counters: flowCounterA comes from flowCounterB + 81,
     * and flowCounterB then comes from that new flowCounterA + 117.
     */
    public override fun onPause() {
        val ignored = 2 % 2
        val next = flowCounterB + 81
        flowCounterA = next % 128
        val parity = next % 2
        super.onPause()
        val following = flowCounterA + 117
        flowCounterB = following % 128
        if (following % 2 == 0) {
            val crash = 25 / 0
        }
    }

    /**
     * The name is produced by decodeText from an encoded byte array, with an offset based on the
     * application's package name length. Because initTables sets useByteInput, decodeText takes
     * its byte path for this call.
     */
    override fun getScreenName(): String {
        val ignored = 2 % 2
        val next = flowCounterB + 101
        flowCounterA = next % 128
        val parity = next % 2
        // ActivityThread.currentApplication is a static platform method reached by reflection and
        // invoked with a null receiver. A package name of 20 characters gives an offset of 129.
        val offset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length + 109
        val encoded = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeText(offset, encoded, null, null, out)
        // Interning returns the canonical String instance, so repeated calls give the same object
        // for equal text.
        val name = (out[0] as String).intern()
        val following = flowCounterB + 79
        flowCounterA = following % 128
        if (following % 2 != 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Packs this and the action bar into an Array and hands them to dispatchActionBarSetup. Its
     * first two int arguments are negatives of each other, and the third is the package name
     * length minus a fixed constant.
     */
    override fun setupActionBar(actionBar: ActionBar?) {
        dispatchActionBarSetup(
            arrayOf<Any?>(this, actionBar), -2047302613, 2047302613,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length - 624458803
        )
    }

    /**
     * The result follows the counter state: it is true only when flowCounterA + 1 is even. With
     * flowCounterA at 52, next is 53, so the method returns false and flowCounterB becomes 53.
     */
    override fun isCancelable(): Boolean {
        val ignored = 2 % 2
        val next = flowCounterA + 1
        flowCounterB = next % 128
        return next % 2 == 0
    }

    /**
     * Holds the decoding inputs, the helper key and every counter; these are shared by all
     * activity instances and by the static helpers.
     */
    companion object {
        /**
         * useByteInput and useCharInput select the input array that decodeText reads. The byte
         * path is checked first, so it wins whenever both flags are true, as initTables sets them.
         */
        private var useCharInput: Boolean = false
        /**
         * When non-null, each entry of charTable is passed through a reflectively resolved method
         * before it is used as the lookup table in decodeText.
         */
        private var charTable: CharArray? = null
        private var useByteInput: Boolean = false
        /**
         * charKey is not used directly; decodeText passes it through a reflective method and
         * subtracts the result from each looked-up char.
         */
        private var charKey: Int = 0
        /**
         * decodeMethodName walks nameData from index start * 4 + 4, subtracting each byte from a
         * running value.
         */
        private val nameData: ByteArray = byteArrayOf()
        private val nameSeed: Int = 188
        /**
         * decodeText alone steps decodeCounterA and decodeCounterB, and their parities choose its
         * starting index and lookup formula.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1

        // Counters that drive the branch predicates of the activity members.
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 1

        /**
         * helperNameData is read by decodeKeyMethodName the same way nameData is read by
         * decodeMethodName.
         */
        private val helperNameData: ByteArray = byteArrayOf()
        private val helperNameSeed: Int = 149
        private var helperDecodeCounterA: Int = 0
        private var helperDecodeCounterB: Int = 1

        // Counters that drive the branch predicates of the companion members.
        private var helperCounterA: Int = 0
        private var helperCounterB: Int = 1
        /**
         * decodeKeyText indexes helperCharTable by its offset argument plus the position, so every
         * key or message it decodes is a slice of this table.
         */
        private var helperCharTable: CharArray = charArrayOf()
        /**
         * helperKey is passed unchanged as the third argument of the combining method in
         * decodeKeyText for every position.
         */
        private var helperKey: Long = -6151545607796100791L

        /**
         * initTables runs before the counter step, so the tables and flags are set before any
         * activity or companion member can read them. Trace: flowCounterB is 1, so next is 44 and
         * flowCounterA becomes 44.
         */
        init {
            initTables()
            val next = flowCounterB + 43
            flowCounterA = next % 128
            if (next % 2 != 0) {
                val crash = 87 / 0
            }
        }

        /**
         * Sets both input flags to true, which makes decodeText take its byte path on every call.
         */
        private fun initTables() {
            charTable = charArrayOf()
            useCharInput = true
            charKey = -5208675
            useByteInput = true
        }

        @JvmStatic
        fun dispatchActionBarSetup(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val activity = args[0] as TermsAndConditionsActivity
            val actionBar = args[1] as ActionBar?
            val ignored = 2 % 2
            val next = flowCounterA + 81
            flowCounterB = next % 128
            val parity = next % 2
            return null
        }

        /**
         * This is the public way to start the screen: the builder targets this activity and
         * carries the Bundle from buildArgs, which extractTermsAndConditionsType later reads.
         */
        fun getIntentBuilder(type: TermsAndConditionType): IntentBuilder {
            val ignored = 2 % 2
            val builder = ActivityIntentBuilder()
            builder.setClass(TermsAndConditionsActivity::class.java)
            builder.setData(buildArgs(type))
            // The cast requires ActivityIntentBuilder to be an IntentBuilder; otherwise it throws
            // ClassCastException.
            val intentBuilder = builder as IntentBuilder
            val next = helperCounterB + 77
            helperCounterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return intentBuilder
        }

        /**
         * Wraps extractTermsAndConditionsType with counter updates. Its IllegalArgumentException,
         * or a ClassCastException from the stored value, reaches createFragment unchanged.
         */
        private fun getTermsAndConditionsType(intent: Intent): TermsAndConditionType {
            val ignored = 2 % 2
            val next = helperCounterB + 81
            helperCounterA = next % 128
            val parity = next % 2
            val type = extractTermsAndConditionsType(intent)
            if (parity != 0) {
                val crash = 95 / 0
            }
            val following = helperCounterA + 73
            helperCounterB = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return type
        }

        /**
         * Builds the one-entry Bundle used as the intent's data. The key is decoded with offset 0,
         * length 103 and key char 0 on devices whose timeouts are below 65536 ms.
         */
        private fun buildArgs(type: TermsAndConditionType): Bundle {
            val ignored = 2 % 2
            val bundle = Bundle()
            // Shifting a timeout right by 16 gives 0 for any value below 65536, so keyOffset is 0
            // and keyLength is 103 for the usual millisecond timeouts.
            val keyOffset = ViewConfiguration.getKeyRepeatTimeout() shr 16
            val keyLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 103
            val pointLength = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0.0, so the comparison chain produces the char with code 0.
            val keyChar = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeKeyText(keyOffset, keyLength, keyChar, out)
            // The type is stored with putSerializable, so it must be Serializable; otherwise the
            // cast throws ClassCastException.
            bundle.putSerializable((out[0] as String).intern(), type as Serializable)
            val next = helperCounterB + 47
            helperCounterA = next % 128
            if (next % 2 != 0) {
                val crash = 50 / 0
            }
            return bundle
        }

        /**
         * Recomputes the key from buildArgs, checks that the intent carries it, and then reads the
         * type from the extras; if the key is absent, it decodes an error message and throws
         * IllegalArgumentException. The branch depends on the parity of helperCounterB + 53.
         */
        private fun extractTermsAndConditionsType(intent: Intent): TermsAndConditionType {
            val ignored = 2 % 2
            val next = helperCounterB + 53
            helperCounterA = next % 128
            val hasType: Boolean
            if (next % 2 != 0) {
                val keyOffset = ViewConfiguration.getEdgeSlop() ushr 101
                val keyLength = 98 / TextUtils.indexOf("", '\u000e', 1, 1)
                val keyChar = (118 - AndroidCharacter.getMirror('\u0005').code).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeKeyText(keyOffset, keyLength, keyChar, out)
                hasType = intent.hasExtra((out[0] as String).intern())
            } else {
                // This branch gives the same arguments as buildArgs: the edge slop shifted right
                // by 16 is 0, TextUtils.indexOf on an empty string returns -1 so the length is
                // 103, and '0' has no mirror, so the key char is 48 - 48 = 0.
                val keyOffset = ViewConfiguration.getEdgeSlop() shr 16
                val keyLength = 102 - TextUtils.indexOf("", '0', 0, 0)
                val keyChar = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeKeyText(keyOffset, keyLength, keyChar, out)
                hasType = intent.hasExtra((out[0] as String).intern())
            }
            // hasExtra looks only at the key, so a key stored with a null value still passes this
            // check and fails at the non-null cast below.
            if (hasType) {
                val step = helperCounterA + 9
                helperCounterB = step % 128
                val parity = step % 2
                // If hasExtra returned true the extras Bundle exists, so the !! does not fail
                // here.
                val extras = intent.extras!!
                // Drawable.resolveOpacity returns its argument when both arguments are equal, so
                // the offset is 0. For a positive global action key timeout, the length is 104 - 1
                // = 103.
                val keyOffset = Drawable.resolveOpacity(0, 0)
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val keyLength = 104 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val keyChar = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeKeyText(keyOffset, keyLength, keyChar, out)
                // A value of another type under the key throws ClassCastException here instead of
                // IllegalArgumentException.
                val type = extras.getSerializable((out[0] as String).intern()) as TermsAndConditionType
                val following = helperCounterB + 17
                helperCounterA = following % 128
                if (following % 2 != 0) {
                    val crash = 0 / 0
                }
                return type
            }
            // With small timeouts the message starts at position 103 and has 33 chars, so it reads
            // helperCharTable just after the 103 entries used by the key.
            // convertQuartSecToDecDegrees(0) is 0.0, which makes the key char 0.
            val messageOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 103
            val messageLength = 33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val messageChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeKeyText(messageOffset, messageLength, messageChar, out)
            val message = (out[0] as String).intern().toString()
            // The message is decoded only on this path, so a successful lookup never reaches these
            // reflective helpers.
            throw IllegalArgumentException(message)
        }

        // Decodes an encoded string into out[0]; the helper methods are looked up reflectively and cached.
        private fun decodeText(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val ignored = 2 % 2
            // The cursor holds the loop index and length. In the byte and char paths the loops
            // have no increment of their own, so they end only if the reflectively invoked step
            // method moves cursor.index toward cursor.length.
            val cursor = DecodeCursor()
            // Mapping works on a local copy; the charTable field itself is never replaced, so each
            // call maps the original entries again.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val source = table[position]
                    val converted = try {
                        // A method is resolved once per id and stored in ReflectionCache. After
                        // that, every call and every branch using the same id reuses the cached
                        // Method and skips its own loadClass arguments.
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                10 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                74 - View.MeasureSpec.getMode(0),
                                (ImageFormat.getBitsPerPixel(0) + 31283).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause makes the helper's own exception propagate, and
                        // errors without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                }
                table = mapped
            }
            // keyValue is derived from charKey on each call through the method cached under
            // -648424628, then subtracted from or multiplied into each looked-up char.
            val key = charKey
            val keyValue = try {
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        3 - TextUtils.lastIndexOf("", '0', 0, 0),
                        1435 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>
                    // Every decodeMethodName call in this file passes count 0, so the name has a
                    // single byte and nameData is never read.
                    val seed: Byte = 0
                    val count: Byte = seed
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(seed, count.toInt(), count, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With the initial counters, decodeCounterA is 0, so next is 33 and the index starts
            // at 0. In the loop, step is 39, which is odd, so each char comes from the else
            // branch.
            if (useByteInput) {
                val next = decodeCounterA + 33
                decodeCounterB = next % 128
                val result: CharArray
                if (next % 2 == 0) {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 1
                } else {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 0
                }
                // decodeCounterA does not change inside the loop, so all iterations take the same
                // branch; only decodeCounterB is rewritten, to step % 128.
                while (cursor.index < cursor.length) {
                    val step = decodeCounterA + 39
                    decodeCounterB = step % 128
                    if (step % 2 == 0) {
                        result[cursor.index] =
                            (table!![bytes!![cursor.length shr cursor.index].toInt() shr offset].code * keyValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val classId = 4 - (KeyEvent.getMaxKeyCode() shr 16)
                                val complex = TypedValue.complexToFloat(0)
                                val cls = ReflectionCache.loadClass(
                                    classId,
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1489,
                                    ExpandableListView.getPackedPositionType(0L).toChar()
                                ) as Class<*>
                                val seed: Byte = 1
                                val count = (seed - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, count.toInt(), count, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // The input is read back to front: the last byte gives the first char.
                        // Each byte plus offset indexes the table, and keyValue is subtracted from
                        // the char found there.
                        result[cursor.index] =
                            (table!![bytes!![cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - KeyEvent.getDeadChar(0, 0),
                                    Process.getGidForName("") + 1490,
                                    Color.blue(0).toChar()
                                ) as Class<*>
                                val seed: Byte = 1
                                val count = (seed - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, count.toInt(), count, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // After the loop, decodeCounterA is set from decodeCounterB + 7. With the initial
                // counters this gives 46 when the loop ran and 40 when the input was empty.
                val text = String(result)
                val following = decodeCounterB + 7
                decodeCounterA = following % 128
                if (following % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = text
                return
            }
            // The char path uses the same back-to-front reading, but it subtracts offset from each
            // input char code instead of adding it.
            if (useCharInput) {
                val next = decodeCounterA + 65
                decodeCounterB = next % 128
                val parity = next % 2
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars!![cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1489,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val seed: Byte = 1
                            val count = (seed - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, count.toInt(), count, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // This path runs only when both flags are false. It is the only decoding loop here
            // that increments cursor.index itself.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![ints!![cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds an ISO-8859-1 name of count * 4 + 1 bytes. The first byte is 101 - 2 * seed, and
         * each later byte is the previous value minus the next nameData byte, starting at index
         * start * 4 + 4.
         */
        private fun decodeMethodName(seed: Byte, count: Int, start: Byte, out: Array<Any?>) {
            val data = nameData
            val last = count * 4
            var value = 101 - seed * 2
            var position = start * 4 + 4
            val buffer = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                value = -value + last
                position++
                index = 0
            } else {
                index = 0
            }
            // The index == last test comes before any read of data, so with count 0 the loop
            // writes one byte and returns.
            while (true) {
                buffer[index] = value.toByte()
                if (index == last) {
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -data[position] + value
                position++
            }
        }

        // Decodes an encoded key or message into out[0] through reflectively resolved helpers.
        private fun decodeKeyText(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Works in two passes: the first fills one long per position from helperCharTable
            // through three cached methods (map a char, combine it with the position, helperKey
            // and key, then advance state); the second narrows each long to a char.
            val ignored = 2 % 2
            val state = DecodeIndex()
            // length sizes both arrays, so it also sets how many helperCharTable entries are read,
            // from offset to offset + length - 1.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val step = helperDecodeCounterA + 75
                helperDecodeCounterB = step % 128
                // On the first call helperDecodeCounterA is 0, so step is 75, which is odd, and
                // the else branch reading helperCharTable[offset + index] runs. The counter does
                // not change during this loop.
                if (step % 2 == 0) {
                    val slot = state.index
                    val source = helperCharTable[offset shr state.index]
                    val mapped = try {
                        // The char mapping returns a long, which is passed with the position as a
                        // long, helperKey and the key char code to the method cached under
                        // 755399885.
                        var method = ReflectionCache.methods.get(-1345157123)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val complex = TypedValue.complexToFloat(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 53,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1047,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed = (start + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), (seed - 1).toByte().toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val seedKey = helperKey
                    val combined = try {
                        var method = ReflectionCache.methods.get(755399885)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                4 - TextUtils.indexOf("", ""),
                                1620 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed = (start + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), (seed - 2).toByte().toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(755399885, method)
                        }
                        (method as Method).invoke(null, mapped, position, seedKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[slot] = combined
                    // As in decodeText, this loop has no increment of its own; it relies on the
                    // method cached under -688781509 to advance state.index.
                    try {
                        var method = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val classId = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val cpuTime = Process.getElapsedCpuTime()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                936 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                Color.green(0).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed: Byte = start
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), seed.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val slot = state.index
                    val source = helperCharTable[offset + state.index]
                    val mapped = try {
                        var method = ReflectionCache.methods.get(-1345157123)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                54 - TextUtils.indexOf("", "", 0, 0),
                                1047 - View.combineMeasuredStates(0, 0),
                                (Process.myPid() shr 22).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed = (start + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), (seed - 1).toByte().toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val seedKey = helperKey
                    val combined = try {
                        var method = ReflectionCache.methods.get(755399885)
                        if (method == null) {
                            val classId = KeyEvent.keyCodeFromString("") + 4
                            val cpuTime = Process.getElapsedCpuTime()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                1621 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed = (start + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), (seed - 2).toByte().toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(755399885, method)
                        }
                        (method as Method).invoke(null, mapped, position, seedKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[slot] = combined
                    try {
                        var method = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionCache.loadClass(
                                18 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                936 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed: Byte = start
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), seed.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Trace on the first call: phase is 0 + 113, so helperDecodeCounterB is 113. Each step
            // in the second loop is then 180, which is even, so the if block is skipped and
            // helperDecodeCounterA becomes 52.
            val chars = CharArray(length)
            state.index = 0
            val phase = helperDecodeCounterA + 113
            helperDecodeCounterB = phase % 128
            val parity = phase % 2
            while (state.index < length) {
                val step = helperDecodeCounterB + 67
                helperDecodeCounterA = step % 128
                if (step % 2 != 0) {
                    // toInt().toChar() keeps only the low 16 bits of each combined long, so higher
                    // bits from the combining method do not appear in the text.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (Process.myTid() shr 22) + 17,
                                ExpandableListView.getPackedPositionChild(0L) + 936,
                                (TextUtils.indexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val seed: Byte = start
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(start.toShort(), seed.toShort(), seed.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val classId = View.MeasureSpec.getMode(0) + 17
                        val classOffset = 935 - (ViewConfiguration.getTouchSlop() shr 8)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.loadClass(
                            classId,
                            classOffset,
                            (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val start: Byte = 0
                        val seed: Byte = start
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(start.toShort(), seed.toShort(), seed.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The text is returned through out[0] because all callers use the same one-slot array
            // pattern as decodeText.
            out[0] = String(chars)
        }

        /**
         * Every call in this file passes count 0, so doubled is 0, the buffer holds one byte with
         * the value seed + 66, and the loop returns before reading helperNameData.
         */
        private fun decodeKeyMethodName(start: Short, seed: Short, count: Short, out: Array<Any?>) {
            val doubled = count * 2
            var position = start * 4 + 4
            val data = helperNameData
            var value = seed + 66
            val buffer = ByteArray(1 - doubled)
            val end = 0 - doubled
            var index = -1
            if (data == null) {
                value = position + -value
                position++
            }
            // The index is incremented before the write, so starting at -1 makes the first byte
            // land at position 0. The end test runs before any read of data, as in
            // decodeMethodName.
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == end) {
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                value += -data[position]
                position++
            }
        }
    }
}
