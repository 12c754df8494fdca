/*
 * Hosts the external-payment web view as a navigation host fragment under a toolbar whose Up
 * button acts as Back. The incoming intent must carry an ExternalPaymentRequest;
 * setupToolbarAndFragment reads it and passes its saleCart to the fragment's navigation arguments.
 * The companion builds that intent through getIntentBuilder and computes the extra key and
 * FRAGMENT_TAG at runtime with its private decode helpers. Those helpers find their support
 * methods by reflection and keep them in ReflectionCache.methodCache. As a result, only the first
 * lookup for each cache key resolves a class and method.
 */
package com.ixvaza.payments.external.webview.ui

import android.content.Context
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.databinding.SingleFragmentActivityLayoutWithToolbarBinding
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.webview.R
import com.ixvaza.payments.external.webview.ui.fragment.PaymentWebviewFragmentArgs
import com.utils.geopagos.architecture.ActivityIntentBuilder
import support.DecodeState
import o.IntentBuilder
import support.ReflectionCache
import o.StringDecodeState
import java.lang.reflect.Method

/**
 * Sets up a data-bound layout, a support action bar and a container that receives the navigation
 * host fragment.
 */
class PaymentWebviewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupToolbarAndFragment reads binding.toolbar, so calling that
     * method earlier would throw an uninitialized-property exception.
     */
    private lateinit var binding: SingleFragmentActivityLayoutWithToolbarBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.single_fragment_activity_layout_with_toolbar
        )
        setupToolbarAndFragment()
    }

    /**
     * Must run after the content view is set, because both the toolbar and R.id.fl_container come
     * from that layout.
     */
    private fun setupToolbarAndFragment() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.payment_option_link)
            setDisplayHomeAsUpEnabled(true)
        }
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // keeps a second navigation host from replacing the restored one and resetting its state.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val extras = intent.extras
            val keyOut = arrayOfNulls<Any>(1)
            // The key mixes in the tenth code point of the application's package name, so the
            // derived extra key depends on that name; a package name shorter than ten characters
            // makes codePointAt throw.
            decodeStringTable(applicationContext.packageName.codePointAt(9) + 29340, charArrayOf(), keyOut)
            // Missing extras fail on the !! operator, and a missing or null request fails on the
            // non-null cast, so the activity can only be started with the request in place.
            val request = (extras!!.getSerializable((keyOut[0] as String).intern()) as ExternalPaymentRequest)

            // Only saleCart from the request reaches the fragment; other request fields are not
            // forwarded.
            val fragmentArgs = PaymentWebviewFragmentArgs.Builder(
                request.saleCart,
            )
                .build()

            // replace, rather than add, clears anything already in fl_container, and the tag lets
            // the check above find this fragment again.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container,
                    NavHostFragment.create(R.navigation.payment_external_webview_navigation, fragmentArgs.toBundle()),
                    FRAGMENT_TAG
                ).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation is routed through the back path, and super's result is still returned
            // because this branch does not return true itself.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Holds the key material and byte tables that the decode helpers read, plus the tag computed
     * once when the class is initialized.
     */
    companion object {
        /**
         * Folded into each value that decodeStringTable gets from its helper, together with a
         * fixed constant, before the low bits become a character.
         */
        private var keyLong = 5892747984211429346L
        private val methodNameBytes = byteArrayOf()
        private val encodedBytes = byteArrayOf()
        /**
         * Passed to the reflective helper in decodeCharArray, whose result is used as the side
         * length of the square substitution table.
         */
        private var keyChar = '\u50bd'
        /**
         * When null, decodeCharArray skips rebuilding the table, and any differing pair then fails
         * at table!!.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Set only in init, which runs the first time the companion is used, so the tag is fixed
         * for the life of the process.
         */
        @JvmField
        val FRAGMENT_TAG: String

        init {
            val os = arrayOfNulls<Any>(1)
            decodeStringTable(10289 - TextUtils.indexOf("", "", 0), charArrayOf(), os)
            FRAGMENT_TAG = (os[0] as String).intern()
        }

        // Decodes an encrypted string into os[0] using a pair substitution over a decoded key table.
        private fun decodeCharArray(cs: CharArray, b: Byte, i: Int, os: Array<Any?>) {
            val state = DecodeState()
            // Every key character is mapped through a reflective helper first, so the lookups
            // below use the mapped table rather than keyChars itself.
            var table: CharArray? = keyChars
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (pos in 0 until length) {
                    val c = table[pos]
                    val tableChar = try {
                        // The first call resolves the method and stores it under this key, and
                        // later calls reuse it; the grid-size lookup below shares the same key and
                        // method.
                        var method: Any? = ReflectionCache.methodCache[-575367556]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val holder = ReflectionCache.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17,
                                TextUtils.indexOf("", "") + 1285,
                                (7695 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeByteArray(0, 0, 1, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-575367556] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Invocation errors arrive wrapped, so unwrapping the cause lets the
                        // helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    decodedTable[pos] = tableChar
                }
                table = decodedTable
            }
            val c = keyChar
            // Positions below are computed as row * gridSize + col, so the table must hold at
            // least gridSize squared characters for every index to stay in range.
            val gridSize = try {
                var method: Any? = ReflectionCache.methodCache[-575367556]
                if (method == null) {
                    val holder = ReflectionCache.resolveClass(
                        18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        1285 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (7694 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeByteArray(0, 0, 1, name)
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-575367556] = method
                }
                ((method as Method).invoke(null, c.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output length comes from i, not cs.size, so cs must hold at least i characters
            // or the indexing below throws.
            val out = CharArray(i)
            val pairEnd: Int
            // For odd i the last character has no partner, so it is only shifted down by b and the
            // pair loop stops before it. For example, i = 7 gives pairEnd 6, so it handles pairs
            // 0–1, 2–3 and 4–5.
            if (i % 2 != 0) {
                pairEnd = i - 1
                out[pairEnd] = (cs[pairEnd].code - b).toChar()
            } else {
                pairEnd = i
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = cs[state.index]
                    state.second = cs[state.index + 1]
                    // A pair of two identical characters bypasses the table and is just shifted by
                    // b.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - b).toChar()
                        out[state.index + 1] = (state.second.code - b).toChar()
                    } else {
                        // Fields such as row1, row2 and col2 of state are not assigned in this
                        // method, so the branches below rely on the values this helper call leaves
                        // in state.
                        val col1 = try {
                            var method: Any? = ReflectionCache.methodCache[33825412]
                            if (method == null) {
                                val holder = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1612,
                                    (KeyEvent.normalizeMetaState(0) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeByteArray(0, 0, 0, name)
                                method = holder.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[33825412] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridSize,
                                state, state, gridSize,
                                state, state, gridSize,
                                state, state, gridSize,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first position comes from another reflective helper,
                        // while the second is read unshifted from row2 and col2.
                        if (col1 == state.col2) {
                            val firstPos = try {
                                var method: Any? = ReflectionCache.methodCache[1801869758]
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = (ReflectionCache.resolveClass(
                                        18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        38 - TextUtils.indexOf("", ""),
                                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, gridSize, gridSize,
                                    state, state, gridSize, gridSize,
                                    state, gridSize, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The unchecked table!! relies on keyChars being non-null whenever a
                            // differing pair reaches this point.
                            val secondPos = state.row2 * gridSize + state.col2
                            out[state.index] = table!![firstPos]
                            out[state.index + 1] = table[secondPos]
                        } else if (state.row1 == state.row2) {
                            // Same row: both columns move one place left with wrap-around. With
                            // gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.col1 = (state.col1 + gridSize - 1) % gridSize
                            state.col2 = (state.col2 + gridSize - 1) % gridSize
                            val firstPos = state.row1 * gridSize + state.col1
                            val secondPos = state.row2 * gridSize + state.col2
                            out[state.index] = table!![firstPos]
                            out[state.index + 1] = table[secondPos]
                        } else {
                            // Different rows and columns: each character takes the other's column
                            // in its own row, which gives the opposite corners of their rectangle.
                            val firstPos = state.row1 * gridSize + state.col2
                            val secondPos = state.row2 * gridSize + state.col1
                            out[state.index] = table!![firstPos]
                            out[state.index + 1] = table[secondPos]
                        }
                    }
                    // Pairs are consumed two at a time, so the loop stays within pairEnd and never
                    // reads past the last even index.
                    state.index += 2
                }
            }

            // This final mask also covers the lone trailing character from an odd length, so it
            // runs over all i positions.
            for (pos in 0 until i) {
                out[pos] = (out[pos].code xor 0x359a).toChar()
            }

            os[0] = String(out)
        }

        // Builds the name of a reflectively resolved helper method into os[0].
        private fun decodeByteArray(s: Short, s2: Short, i: Int, os: Array<Any?>) {
            // Each byte equals the previous one plus the next signed delta from encodedBytes,
            // starting at 109 - i * 6, and sums are cut to 8 bits by toByte.
            var value = 109 - i * 6
            val last = s2 * 4
            var offset = 4 - s * 4
            val bytes = encodedBytes
            // The output holds s2 * 4 + 1 bytes. With s2 = 0 it holds one byte and returns before
            // encodedBytes is read, and a negative s2 makes the array size negative and throws.
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // The check comes after the write, so the byte at index last is stored before the
                // string is built.
                if (pos == last) {
                    os[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val step = bytes[offset]
                offset++
                value += step
            }
        }

        // Builds the name of a reflectively resolved helper method into os[0].
        private fun decodeMethodName(s: Short, i: Int, b: Byte, os: Array<Any?>) {
            val bytes = methodNameBytes
            // Works like decodeByteArray, except the offset is advanced before each read and the
            // length is 1 - b * 2. With b = 0 only one byte is produced and methodNameBytes is
            // never read.
            var value = 102 - i * 2
            var offset = 3 - s * 4
            // b = 1 or more gives zero or a negative size; zero makes the first write out of range
            // and a negative size throws at allocation.
            val length = 1 - b * 2
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    os[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                offset++
                val step = bytes[offset]
                pos = next
                value += step
            }
        }

        // Decodes an encrypted string into os[0]; the reflective helper advances state.index.
        private fun decodeStringTable(key: Int, cs: CharArray, os: Array<Any?>) {
            // Both loops share one state object, so index must be reset between them, as it is
            // before the second loop.
            val state = StringDecodeState()
            state.key = key
            val length = cs.size
            val longs = LongArray(length)
            state.index = 0
            // The loop never increments the index itself, so it ends only because the second
            // reflective call moves state.index on each pass.
            while (state.index < cs.size) {
                val idx = state.index
                val c = cs[state.index]
                val longValue = try {
                    var method: Any? = ReflectionCache.methodCache[-524510709]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 4,
                            1439 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = holder.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache[-524510709] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's result is read at idx, captured before the advancing call, so the
                // slot matches the character just read even though state.index moves.
                longs[idx] = longValue xor (keyLong xor 0x59298fe33e296edfL)
                // Resolved under the same cache key as the advancing call in the second loop, so
                // whichever loop runs first stores the method for both.
                try {
                    var method: Any? = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                            View.combineMeasuredStates(0, 0) + 1600,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long as a character, so higher
            // bits of the combined value are dropped.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                chars[state.index] = longs[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val holder = ReflectionCache.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            1600 - TextUtils.getOffsetBefore("", 0),
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            os[0] = String(chars)
        }

        /**
         * A null request is stored as-is, and the activity would then fail at its non-null cast
         * when it reads the extra.
         */
        fun getIntentBuilder(request: ExternalPaymentRequest?): IntentBuilder {
            return ActivityIntentBuilder().apply {
                setClass(PaymentWebviewActivity::class.java)
                setData(Bundle().apply {
                    val keyOut = arrayOfNulls<Any>(1)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // The extra key is built here by decodeCharArray, while the activity reads it
                    // through decodeStringTable, so both must produce the same string for the
                    // request to be found.
                    decodeCharArray(
                        charArrayOf(),
                        (3 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                        63 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                        keyOut
                    )
                    // intern() makes equal keys share one String instance; Bundle lookups compare
                    // by equals, so interning does not affect retrieval.
                    putSerializable((keyOut[0] as String).intern(), request)
                })
            }
        }
    }
}
