/*
 * Hosts the card reader selection screen in a floating activity with a toolbar, and controls
 * whether the user may leave it without choosing. The launch intent's cancel flag is read once
 * into cancelAllowed. That flag drives the navigation graph's start arguments, the toolbar's up
 * button and the back handling. The companion builds the launch extras and the result intent,
 * using extra keys that decodeString produces at run time. The writer and the reader of each extra
 * must decode matching keys.
 */
package com.ixvaza.featureReaderConfig.ui.selection

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import com.model.ixvaza.model.reader.ReaderModel
import com.utils.geopagos.architecture.ActivityIntentBuilder
import support.DecodeCursor
import o.IntentBuilder
import support.ReflectionHelper
import java.io.Serializable
import java.lang.reflect.Method

class ReadersSelectionActivity : MaterialFloatingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Read lazily from the launch intent on first use, then fixed for the activity's lifetime, so
     * a later setIntent does not change it. A missing extra counts as true.
     */
    private val cancelAllowed: Boolean by lazy {
        allowCancel(intent)
    }

    /**
     * The navigation graph's start destination receives cancelAllowed through
     * ReadersSelectionFragmentArgs, so the fragment sees the same flag as the activity.
     */
    override fun createFragment(): Fragment {
        val navHostFragment = NavHostFragment.create(
            R.navigation.reader_selection_navigation,
            ReadersSelectionFragmentArgs.Builder(cancelAllowed)
                .build()
                .toBundle()
        )

        return navHostFragment
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    /**
     * The up and home affordances appear only when cancelling is allowed, matching onBackPressed,
     * which ignores back otherwise.
     */
    override fun setupActionBar(actionBar: ActionBar?) {
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(cancelAllowed)
            setDisplayShowHomeEnabled(cancelAllowed)
            setTitle(R.string.cardReader)
        }
    }

    override fun getFragmentTag(): String = ReadersSelectionFragment.TAG

    /**
     * Routes the toolbar home button through onBackPressed so it follows the same cancel rule as
     * the system back key. The item still reaches super, and super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * super is never called here, so when cancelling is not allowed a back press does nothing. The
     * transition runs after finish so the closing animation applies to this activity.
     */
    override fun onBackPressed() {
        if (cancelAllowed) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            TransitionHelper.backwardTransition(this)
        }
    }

    companion object {

        private val methodNameData = byteArrayOf()
        private val charTable = charArrayOf()
        /**
         * Passed through the reflectively found key method, which yields the value subtracted from
         * every mapped character in decodeString.
         */
        private const val charKey = -5208754
        /**
         * decodeString checks useByteInput first and then useCharInput, and takes the first branch
         * whose flag is set.
         */
        private val useByteInput = true
        private val useCharInput = true

        /**
         * Puts allowCancel under a decoded key. allowCancel reads it back with a key built the
         * same way, and both must decode to the same name for the flag to round-trip.
         */
        fun createBundle(allowCancel: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(
                decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 127, byteArrayOf(), null, null).intern(),
                allowCancel
            )
            return bundle
        }

        /**
         * Returns a builder aimed at this activity with the cancel flag as its data. The final
         * cast throws ClassCastException if ActivityIntentBuilder is not an IntentBuilder.
         */
        fun getIntentBuilder(allowCancel: Boolean): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(ReadersSelectionActivity::class.java)
            builder.setData(createBundle(allowCancel))
            return builder as IntentBuilder
        }

        /**
         * Defaults to true, so an intent without the extra lets the user cancel.
         */
        fun allowCancel(intent: Intent): Boolean {
            return intent.getBooleanExtra(
                decodeString(ExpandableListView.getPackedPositionGroup(0L) + 127, byteArrayOf(), null, null).intern(),
                true
            )
        }

        /**
         * The reader travels as a Serializable extra. The cast throws ClassCastException if
         * ReaderModel does not implement Serializable.
         */
        fun createResultIntent(readerModel: ReaderModel): Intent {
            val intent = Intent()
            intent.putExtra(
                decodeString(Color.argb(0, 0, 0, 0) + 127, byteArrayOf(), null, null).intern(),
                readerModel as Serializable
            )
            return intent
        }

        // Rebuilds an encoded string from the character table, looking up the helper methods reflectively.
        private fun decodeString(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?): String {
            // Any failure is caught and its cause rethrown, so an exception thrown inside a
            // reflectively invoked method surfaces as itself rather than wrapped.
            try {
                val cursor = DecodeCursor()
                var table = charTable
                val mapped = CharArray(table.size)
                // First pass: each table character is mapped through a static int-taking method
                // into a new array, leaving charTable itself unchanged.
                for (position in table.indices) {
                    // The method is loaded once and cached in ReflectionHelper.methodCache under a
                    // fixed id. Each loadClass argument shifts a constant by -1, 0 or 1 depending
                    // on the sign of a clock or configuration value.
                    var charMethod: Any? = ReflectionHelper.methodCache.get(398342046)
                    if (charMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        charMethod = (ReflectionHelper.loadClass(
                            11 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            75 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (31283 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(398342046, charMethod)
                    }
                    mapped[position] = (charMethod as Method).invoke(null, table[position].code) as Char
                }
                table = mapped

                // Cached the same way as the mapping method. Its name comes from decodeMethodName.
                var keyMethod: Any? = ReflectionHelper.methodCache.get(-648424628)
                if (keyMethod == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val keyClass = ReflectionHelper.loadClass(
                        5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1435,
                        TextUtils.getTrimmedLength("").toChar()
                    ) as Class<*>
                    keyMethod = keyClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-648424628, keyMethod)
                }
                val key = (keyMethod as Method).invoke(null, charKey) as Int

                // The output is built in reverse. For length 3, index 0 reads bytes[2] and index 2
                // reads bytes[0]. Each byte plus offset indexes the mapped table, and a result
                // outside the table throws.
                if (useByteInput) {
                    cursor.length = bytes.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table[bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                        // The loop moves forward only through this reflective call, which receives
                        // the cursor twice. It ends when that call brings cursor.index up to
                        // cursor.length.
                        var advanceMethod: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (advanceMethod == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val advanceClass = ReflectionHelper.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                                View.MeasureSpec.getSize(0) + 1489,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            advanceMethod = advanceClass.getMethod(
                                decodeMethodName(0, 1, 0),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionHelper.methodCache.put(-1829869348, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(decoded)
                }

                // Same as the byte branch, except offset is subtracted from each character's code
                // before the table lookup. A null chars throws at the !!.
                if (useCharInput) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table[chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                        var advanceMethod: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (advanceMethod == null) {
                            val advanceClass = ReflectionHelper.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                                1489 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            advanceMethod = advanceClass.getMethod(
                                decodeMethodName(0, 1, 0),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionHelper.methodCache.put(-1829869348, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(decoded)
                }

                // The fallback branch for int input advances its index directly instead of
                // reflectively.
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table[ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                return String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds the name of a reflectively looked-up helper method.
        private fun decodeMethodName(shift: Short, offset: Byte, count: Byte): String {
            // The first byte is 101 - 2 * offset. Each later byte subtracts the next data entry
            // from the running value, starting at data index 4 - 4 * shift. The result holds 1 - 2
            // * count bytes, so count 0 gives one byte and the loop never runs. With offset 1,
            // that byte is 99.
            val data = methodNameData
            val end = -(count * 2)
            var dataIndex = 4 - shift * 4
            var value = 101 - offset * 2
            val bytes = ByteArray(1 + end)
            var position = 0
            bytes[position] = value.toByte()
            while (position != end) {
                value -= data[dataIndex].toInt()
                dataIndex++
                position++
                bytes[position] = value.toByte()
            }
            // each byte becomes one character with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }

}
