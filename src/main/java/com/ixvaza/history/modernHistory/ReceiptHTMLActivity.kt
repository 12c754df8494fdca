/*
 * Shows HTML handed over in the launching intent inside a web view, and lets a close button end
 * the screen through the back-press path. onCreate inflates the data-binding layout. loadReceipt
 * then pulls the HTML through readExtraHtml and loads it with a MIME type and encoding, and
 * setupCloseButton wires the button; the extra's key, the MIME type and the encoding are all built
 * at runtime by decodeString. decodeString works from companion fields that initKeys fills when
 * the companion is initialized, and it calls helper methods it resolves by reflection, named via
 * decodeName and kept in ReflectionCache.methodCache under fixed ids. Nearly every method also
 * advances the shared counters flowLow and flowHigh, which several branches test for parity.
 */
package com.ixvaza.history.modernHistory

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ActivityReceiptHtmlactivityBinding
import internal.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * The layout binding must expose a web view named webview and a button named closeButton, since
 * loadReceipt and setupCloseButton read both.
 */
class ReceiptHTMLActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before loadReceipt and setupCloseButton run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityReceiptHtmlactivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        // With flowLow at 4, the value the companion init leaves, step is 7, flowHigh becomes 7
        // and the odd result picks the else branch.
        val step = flowLow + 3
        flowHigh = step % 128
        if (step % 2 == 0) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_receipt_htmlactivity
            ) as ActivityReceiptHtmlactivityBinding
            loadReceipt()
            runSetupCloseButton(
                arrayOf(this), 945610935, -945610935,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.length + 509353820
            )
            81 / 0
        } else {
            // The binding has to exist before loadReceipt and the listener setup, so the order of
            // these three steps cannot change.
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_receipt_htmlactivity
            ) as ActivityReceiptHtmlactivityBinding
            loadReceipt()
            // setupCloseButton receives only the array holding this activity; runSetupCloseButton
            // does not read the three numbers.
            runSetupCloseButton(
                arrayOf(this), 945610935, -945610935,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.length + 509353820
            )
        }
        val endStep = flowLow + 75
        flowHigh = endStep % 128
    }

    /**
     * Fills the web view: the HTML comes from readExtraHtml and is never null, and decodeString
     * writes the MIME type and encoding into one-slot arrays.
     */
    private fun loadReceipt() {
        val step = flowHigh + 19
        flowLow = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val webView = binding.webview
        val html = readExtraHtml()

        // Mime type passed to the web view, decoded at runtime
        val mimeOffset = (24 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort()
        // substring(2, 4) of that resource string has length 2 whenever it succeeds, so
        // mimeTableIdx is 2 - 37 = -35; a string shorter than four chars makes substring throw.
        val mimeTableIdx = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length - 37
        val mimeKeyIdx = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1302101358
        // Any pid below 2^22 shifts to 0, giving a mask of 0.
        val mimeMask = (android.os.Process.myPid() shr 22).toByte()
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
            .applicationContext
        val mimeOut = arrayOfNulls<Any>(1)
        decodeString(mimeOffset, mimeTableIdx, mimeKeyIdx, mimeMask, "".codePointAt(1) - 1757880966, mimeOut)
        // decodeString always leaves a String in slot 0 when it returns, so the cast holds; intern
        // returns the pooled instance of equal text.
        val mimeType = (mimeOut[0] as String).intern()

        // Text encoding passed to the web view, decoded at runtime
        val encodingOffset = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(11) - 60).toShort()
        val encodingTableIdx = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 73
        val encodingKeyIdx = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1302101389
        // Only the sign of the converted value is kept, as 1, 0 or -1, and narrowed to the mask
        // byte.
        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val encodingMask = (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1).toByte()
        val complexToFloat = TypedValue.complexToFloat(0)
        // A zero complex value carries a zero mantissa, so complexToFloat gives 0.0f and this
        // index becomes -1757880898.
        val encodingOffsetIdx = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 1757880898
        val encodingOut = arrayOfNulls<Any>(1)
        decodeString(encodingOffset, encodingTableIdx, encodingKeyIdx, encodingMask, encodingOffsetIdx, encodingOut)

        // With a null base URL the page loads against about:blank, and the null history URL is
        // likewise treated as about:blank.
        webView.loadDataWithBaseURL(
            null,
            html,
            mimeType,
            (encodingOut[0] as String).intern(),
            null
        )
        val endStep = flowHigh + 43
        flowLow = endStep % 128
    }

    /**
     * Returns the HTML string extra, or the empty string when the intent has no such extra, so the
     * web view then shows an empty page instead of failing.
     */
    private fun readExtraHtml(): String {
        val step = flowLow + 109
        flowHigh = step % 128
        val intent = intent
        val keyOffset = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 213).toShort()
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
            .applicationContext
        val keyTableIdx = "".codePointAt(1) - 81
        // A double-tap timeout below 65536 ms shifts to 0, leaving -1302101336.
        val keyKeyIdx = -1302101336 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The sign of the zoom timeout minus one: a positive timeout gives mask 0, zero gives -1
        // and a negative one gives -2.
        val keyMask = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toByte()
        val keyOffsetIdx = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) -
            1757881024
        val keyOut = arrayOfNulls<Any>(1)
        // The extra's key is whatever decodeString writes into keyOut[0].
        decodeString(keyOffset, keyTableIdx, keyKeyIdx, keyMask, keyOffsetIdx, keyOut)
        // getStringExtra yields null both when the key is absent and when its value is not a
        // String.
        var html = intent.getStringExtra((keyOut[0] as String).intern())
        if (html == null) {
            html = ""
        }
        val endStep = flowLow + 35
        flowHigh = endStep % 128
        if (endStep % 2 == 0) {
            throw NullPointerException()
        }
        return html
    }

    /**
     * Passes the context to the superclass unchanged; the rest only advances the shared counters.
     */
    public override fun attachBaseContext(context: Context?) {
        val step = flowLow + 99
        flowHigh = step % 128
        super.attachBaseContext(context)
        val endStep = flowLow + 83
        flowHigh = endStep % 128
        if (endStep % 2 == 0) {
            3 / 0
        }
    }

    /**
     * Only superclass behaviour plus counter updates; nothing on screen is refreshed here.
     */
    public override fun onResume() {
        val step = flowHigh + 57
        flowLow = step % 128
        super.onResume()
        val endStep = flowHigh + 27
        flowLow = endStep % 128
    }

    /**
     * Delegates to the superclass; the counter arithmetic around it touches no view state.
     */
    public override fun onPause() {
        val step = flowHigh + 107
        flowLow = step % 128
        super.onPause()
        val endStep = flowHigh + 115
        flowLow = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Performs the same listener setup as onCreate; a View keeps a single click listener, so
     * running it again replaces the earlier one.
     */
    private fun bindCloseButton() {
        runSetupCloseButton(
            arrayOf(this), 945610935, -945610935,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length + 509353820
        )
    }

    /**
     * Companion state is static, so every instance shares the counters, the decode fields and the
     * values set by initKeys.
     */
    companion object {
        /**
         * initKeys sets this to an empty array; a non-null value makes decodeString take its
         * byte-table path.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * initKeys fixes tableOffset, lengthKey and charKey, and afterwards they are only read,
         * each as an input to the reflective helpers or mixed into table indices.
         */
        private var tableOffset = 0
        private var lengthKey = 0
        private var charKey = 0
        /**
         * decodeString takes the byte at index 3 as the seed for every decodeName call.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 34
        /**
         * Each update stores a sum modulo 128, so with non-negative starting values these stay
         * within 0..127.
         */
        private var decodeLow = 0
        private var decodeHigh = 1
        private var flowLow = 0
        private var flowHigh = 1

        /**
         * initKeys runs first so the decode fields hold values before any instance calls
         * decodeString; the platform calls after it discard their results. flowHigh starts at 1,
         * so step is 4 and flowLow becomes 4.
         */
        init {
            initKeys()
            SystemClock.elapsedRealtimeNanos()
            TypedValue.complexToFloat(0)
            SystemClock.currentThreadTimeMillis()
            KeyEvent.getMaxKeyCode()
            AudioTrack.getMaxVolume()
            android.os.Process.getThreadPriority(0)
            Color.blue(0)
            Color.argb(0, 0, 0, 0)
            ViewConfiguration.getScrollBarFadeDuration()
            View.combineMeasuredStates(0, 0)
            ViewConfiguration.getScrollBarFadeDuration()
            KeyEvent.normalizeMetaState(0)
            TextUtils.indexOf("", "")
            SystemClock.elapsedRealtime()
            KeyEvent.normalizeMetaState(0)
            val step = flowHigh + 3
            flowLow = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Callable from Java as a static method; it forwards only args to setupCloseButton.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun runSetupCloseButton(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return setupCloseButton(args)
        }

        /**
         * args[0] must be a ReceiptHTMLActivity whose binding is already set, or the cast or the
         * lateinit read throws; the method returns null when it finishes.
         */
        private fun setupCloseButton(args: Array<Any?>): Any? {
            val activity = args[0] as ReceiptHTMLActivity
            val step = flowHigh + 117
            flowLow = step % 128
            val activityBinding: ActivityReceiptHtmlactivityBinding
            if (step % 2 != 0) {
                activityBinding = activity.binding
                35 / 0
            } else {
                activityBinding = activity.binding
            }
            // The lambda captures the activity, so each click acts on the screen that installed
            // it.
            activityBinding.closeButton.setOnClickListener {
                val clickStep = flowLow + 67
                flowHigh = clickStep % 128
                val parity = clickStep % 2
                onCloseClicked(activity)
                if (parity == 0) {
                    throw NullPointerException()
                }
            }
            val endStep = flowLow + 45
            flowHigh = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * onBackPressed hands the click to the activity's back handling, which by default finishes
         * it.
         */
        private fun onCloseClicked(activity: ReceiptHTMLActivity) {
            val step = flowLow + 55
            flowHigh = step % 128
            activity.onBackPressed()
            val endStep = flowHigh + 15
            flowLow = endStep % 128
            if (endStep % 2 != 0) {
                22 / 0
            }
        }

        // Decodes a protected string with helpers resolved by reflection and stores it in out[0]
        private fun decodeString(
            statOffset: Short,
            tableIdx: Int,
            keyIdx: Int,
            mask: Byte,
            offsetIdx: Int,
            out: Array<Any?>
        ) {
            // chain carries the cursor, current character, previous character code and counter
            // between the first-character helper and the loop that follows.
            val chain = DecodeState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The length comes from a static two-int helper invoked with tableIdx and lengthKey.
            // On a cache miss (null), the owner class is loaded, decodeName builds the method
            // name, and the Method is stored under the same id for later calls.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = tableIdx
                var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        TextUtils.indexOf("", "", 0, 0) + 1636,
                        (30707 - (android.os.Process.myPid() shr 22)).toChar()
                    ) as Class<*>
                    val seed = nameBytes[3]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(seed, seed.toShort(), seed, nameOut)
                    method = owner.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException;
                // rethrowing the cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from one of the encoded tables.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    val step = decodeHigh + 37
                    decodeLow = step % 128
                    // Each byte goes through a one-int helper cached under its own id, and the
                    // results fill a fresh array, leaving encodedBytes unchanged; for an empty
                    // table the loop does nothing.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val convertedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val first = TextUtils.getTrimmedLength("") + 20
                                val second = 1303 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (50760 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val seed = nameBytes[3]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed, seed.toShort(), (seed + 2).toByte(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                    }
                    bytes = converted
                }
                // A non-null byte table selects the byte path; otherwise the length is read from
                // encodedShorts.
                if (bytes != null) {
                    val table = encodedBytes
                    val currentTableOffset = tableOffset
                    val tablePosition = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentTableOffset
                        args[0] = offsetIdx
                        var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 4,
                                1636 - View.MeasureSpec.getMode(0),
                                (TextUtils.getCapsMode("", 0, 0) + 30707).toChar()
                            ) as Class<*>
                            val seed = nameBytes[3]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), seed, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte read at tablePosition plus the keyed lengthKey is narrowed back to
                    // a byte, so the length lands in -128..127.
                    length = ((table!![tablePosition].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // The short path narrows to a short, so the length lands in -32768..32767.
                    length = ((encodedShorts!![offsetIdx + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives the empty string.
            if (length > 0) {
                val step = decodeHigh + 33
                decodeLow = step % 128
                val start: Int
                val adjust: Int
                // The parity of step picks how the starting cursor is derived from offsetIdx,
                // length and tableOffset; adjust adds 1 when the length came from the tables.
                if (step % 2 != 0) {
                    start = (offsetIdx + length) / 4 + (tableOffset.toLong() and 0x38ded71b10092fc0L).toInt()
                    adjust = if (fromTable != 0) 1 else 0
                } else {
                    start = offsetIdx + length - 2 + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
                    adjust = if (fromTable == 1) 1 else 0
                }
                chain.cursor = start + adjust
                val currentCharKey = charKey
                // The four-argument helper gets chain, keyIdx, charKey and builder. Its result is
                // cast to StringBuilder and chain.current is appended, so it must return a
                // StringBuilder and leave the first character in chain.current.
                val firstResult = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentCharKey
                    args[1] = keyIdx
                    args[0] = chain
                    var method: Any? = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val first = 4 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            first,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 990,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val seed = nameBytes[3]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed, seed.toShort(), (seed + 1).toByte(), nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstResult as StringBuilder).append(chain.current)
                // Every later character is built relative to this code, so the characters form a
                // running chain rather than independent values.
                chain.previous = chain.current.code
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    outer@ while (true) {
                        for (index in 0 until size) {
                            val loopStep = decodeHigh + 7
                            decodeLow = loopStep % 128
                            if (loopStep % 2 != 0) {
                                converted[index] = (bytes!![index].toLong() and 0x38ded71b10092fc0L).toInt().toByte()
                                continue@outer
                            }
                            converted[index] = (bytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        }
                        bytes = converted
                        break
                    }
                }
                val useBytes: Int
                // useBytes records once which table the loop reads, so the choice is not made
                // again for each character.
                if (bytes != null) {
                    val flagStep = decodeLow + 93
                    decodeHigh = flagStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // The counter starts at 1 because the first character is already appended; a
                // length of 3 runs the loop for counters 1 and 2, giving three characters in
                // total.
                chain.counter = 1
                while (chain.counter < length) {
                    if (useBytes != 0) {
                        val charStep = decodeHigh + 17
                        decodeLow = charStep % 128
                        val next: Int
                        // Odd steps subtract the transformed byte from the previous code, while
                        // even steps add it and move the cursor one place back; for example, a
                        // previous code of 97 and a transformed value of 1 gives 98 on the adding
                        // path.
                        if (charStep % 2 != 0) {
                            val raw = (encodedBytes!![chain.cursor].toLong() * 4097949222186856384L).toInt().toByte()
                            next = chain.previous - ((raw - statOffset).toByte().toInt() xor mask.toInt())
                        } else {
                            val raw = (encodedBytes!![chain.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            next = chain.previous + ((raw + statOffset).toByte().toInt() xor mask.toInt())
                        }
                        chain.current = next.toChar()
                    } else {
                        // The short table is also read backwards, one entry per character, with
                        // the same add-to-previous rule.
                        val raw = (encodedShorts!![chain.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        chain.current = (chain.previous + ((raw + statOffset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(chain.current)
                    chain.previous = chain.current.code
                    chain.counter++
                }
            }
            // Whatever was appended, possibly nothing, becomes the result in slot 0.
            out[0] = builder.toString()
        }

        /**
         * Called from the companion init; afterwards encodedBytes is an empty but non-null array.
         */
        @JvmStatic
        internal fun initKeys() {
            tableOffset = 2026769813
            lengthKey = 269037548
            encodedBytes = byteArrayOf()
            charKey = 1570066944
        }

        // Builds the name of a reflectively resolved method from nameBytes
        private fun decodeName(lengthSeed: Byte, indexSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            // index, the read position in nameBytes, starts at indexSeed * 3 + 4.
            var index = indexSeed * 3 + 4
            val source = nameBytes
            val doubled = lengthSeed * 2
            var value = valueSeed + 104
            // The output holds 1 - 2 * lengthSeed bytes and end is its last index; a lengthSeed of
            // -3 gives 7 bytes and an end of 6.
            val decoded = ByteArray(1 - doubled)
            val end = 0 - doubled
            var position = 0
            if (source == null) {
                value = index++ + -end
            }
            while (true) {
                // Each output byte is the running value, which then drops by the next source byte,
                // so successive bytes differ by the source bytes.
                decoded[position] = value.toByte()
                if (position == end) {
                    // The hibyte constructor with 0 maps each byte to the char 0..255 of its
                    // unsigned value.
                    out[0] = java.lang.String(decoded, 0)
                    return
                }
                val next = source[index]
                position++
                index++
                value += -next
            }
        }
    }
}
