/*
 * Hosts a payment-with-fiscal-id navigation flow inside a floating single-fragment layout. Callers
 * start it through getIntentBuilder, which packs a MaterialSaleCart into the intent extras under
 * BundleKeys.SALE_CART_KEY. On first creation, onCreate reads that cart back, wraps it in
 * PayWithIdInputIdFragmentArgs and installs a NavHostFragment for payment_with_fiscal_id_graph in
 * fl_container; a missing or mistyped cart ends in an IllegalArgumentException. Fragment tags and
 * exception texts are built at runtime by decodeString, which walks a static char table and passes
 * each char through helper methods found by reflection and kept in ReflectionCache. Every
 * lifecycle method also steps the companion counters firstCounter and secondCounter, which the
 * modulo keeps in 0..127.
 */
package com.ixvaza.featurePaymentWithId.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.commonresources.databinding.SingleFragmentActivityFloatingLayoutBinding
import com.ixvaza.featurePaymentWithId.R
import com.ixvaza.featurePaymentWithId.ui.inputId.view.PayWithIdInputIdFragmentArgs
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import o.BundleKeys
import support.DecodeState
import o.IntentBuilder
import support.ReflectionCache

class PaymentWithIdActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from DataBindingUtil.setContentView; being lateinit, any read before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: SingleFragmentActivityFloatingLayoutBinding

    public override fun attachBaseContext(newBase: Context?) {
        val zero = 2 % 2
        // After the companion init, firstCounter is 0, so next is 89 and secondCounter becomes 89;
        // 89 is odd, so the first branch runs.
        val next = firstCounter + 89
        secondCounter = next % 128
        if (next % 2 != 0) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(newBase)
            throw NullPointerException()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val zero = 2 % 2
        // With secondCounter at 89 from attachBaseContext, next is 170 and firstCounter becomes
        // 170 % 128 = 42.
        val next = secondCounter + 81
        firstCounter = next % 128
        val parity = next % 2
        super.onCreate(savedInstanceState)
        // Inflating the floating layout must come before the fragment transaction below, because
        // that layout supplies the R.id.fl_container view the NavHostFragment is placed into.
        layoutBinding = DataBindingUtil.setContentView(
            this,
            R.layout.single_fragment_activity_floating_layout
        )
        val fragmentManager: FragmentManager = supportFragmentManager
        // The tag's offset and key come from the running Application, reached by calling
        // ActivityThread.currentApplication through reflection: the offset from the package name
        // length, the key from targetSdkVersion.
        val tagOffset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 18
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext
        val tagKey = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 21194).toChar()
        val tagResult = arrayOfNulls<Any>(1)
        decodeString(tagOffset, 20, tagKey, tagResult)
        // The FragmentManager restores its fragments when the activity is recreated, so an
        // existing fragment under this tag means the flow is already set up; only when none is
        // found are the cart read and a new host added, which keeps a second host from stacking on
        // a restored one.
        if (fragmentManager.findFragmentByTag((tagResult[0] as String).intern()) == null) {
            // Continuing the trace, firstCounter 42 gives step 121, so secondCounter becomes 121;
            // 121 is odd, so the else branch runs.
            val step = firstCounter + 79
            secondCounter = step % 128
            val extras: Bundle
            val cartKey: String
            val hasCart: Boolean
            if (step % 2 == 0) {
                extras = intent.extras!!
                cartKey = BundleKeys.SALE_CART_KEY
                val containsKey = extras.containsKey(cartKey)
                val quotient = 77 / 0
                hasCart = containsKey
            } else {
                // The non-null assertion throws NullPointerException when the intent carries no
                // extras bundle at all, before the key check is reached.
                extras = intent.extras!!
                cartKey = BundleKeys.SALE_CART_KEY
                hasCart = extras.containsKey(cartKey)
            }
            // A bundle without the cart key ends here, with a message that starts with the key
            // name followed by decoded text.
            if (!hasCart) {
                val message = StringBuilder().append(cartKey)
                val offset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).length + 128
                val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).length + 9
                val key = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) + 5018).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, decoded)
                throw IllegalArgumentException(message.append((decoded[0] as String).intern()).toString())
            }
            // The is-check is false for null as well as for another type, so both cases skip this
            // block and reach the IllegalArgumentException at the end of the method.
            if (extras.getSerializable(cartKey) is MaterialSaleCart) {
                val serializable = extras.getSerializable(cartKey)
                if (serializable != null) {
                    val cart = serializable as MaterialSaleCart
                    val supportFragmentManager = supportFragmentManager
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    // The cart travels as navigation arguments: the args bundle given to
                    // NavHostFragment.create becomes the arguments of the graph's start
                    // destination.
                    val build = PayWithIdInputIdFragmentArgs.Builder(cart).build()
                    val containerId = R.id.fl_container
                    val fragment: Fragment = NavHostFragment.create(
                        R.navigation.payment_with_fiscal_id_graph,
                        build.toBundle()
                    )
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext
                    val offset = "".codePointAt(1) - 49
                    val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 14
                    val key = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.packageName.codePointAt(1) + 21117).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(offset, length, key, decoded)
                    val hostTag = (decoded[0] as String).intern()
                    // Replace clears whatever fragment already sits in fl_container and attaches
                    // the host under hostTag, so it can later be found by that tag.
                    beginTransaction.replace(
                        containerId,
                        fragment,
                        hostTag
                    )
                    val commitStep = secondCounter + 61
                    firstCounter = commitStep % 128
                    val commitParity = commitStep % 2
                    // Commit is asynchronous; the host attaches when the manager runs its pending
                    // transactions, and the return skips the error path below.
                    beginTransaction.commit()
                    return
                }
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19
                val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 44
                val key = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(6) + 33954).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, decoded)
                throw NullPointerException((decoded[0] as String).intern())
            }
            // Reached when the stored value is not a MaterialSaleCart; the message joins decoded
            // text with the expected class name.
            val message = StringBuilder()
            val offset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 64
            val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 2
            val key = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources
                .getString(R.string.joda_time_android_date_time).substring(2, 4).length + 36030).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, decoded)
            throw IllegalArgumentException(
                message.append((decoded[0] as String).intern()).append(MaterialSaleCart::class.java).toString()
            )
        }
    }

    public override fun onPause() {
        val zero = 2 % 2
        // Each lifecycle callback advances one counter from the other, so the values depend on the
        // order in which the callbacks ran before.
        val next = secondCounter + 3
        firstCounter = next % 128
        val parity = next % 2
        super.onPause()
        if (parity != 0) {
            val quotient = 54 / 0
        }
        val after = firstCounter + 51
        secondCounter = after % 128
        val afterParity = after % 2
    }

    public override fun onResume() {
        val zero = 2 % 2
        val next = firstCounter + 85
        secondCounter = next % 128
        if (next % 2 == 0) {
            super.onResume()
            throw NullPointerException()
        }
        super.onResume()
        val after = secondCounter + 1
        firstCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * Treats the toolbar's up action as a back press; returning true reports the up event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val zero = 2 % 2
        val next = firstCounter + 75
        secondCounter = next % 128
        val parity = next % 2
        onBackPressed()
        val after = secondCounter + 29
        firstCounter = after % 128
        val afterParity = after % 2
        return true
    }

    companion object {
        /**
         * Mixed into every char by the second reflective helper in decodeString; it is set by
         * initDecodeTable.
         */
        private var seed: Long = 0
        /**
         * The table decodeString reads at offset + index; it is lateinit, so initDecodeTable has
         * to run before any decode, and the companion init takes care of that.
         */
        private lateinit var chars: CharArray
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedKey: Int = 116
        /**
         * Stepped once per char in the two loops of decodeString, each update taken modulo 128.
         */
        private var firstDecodeCounter: Int = 0
        private var secondDecodeCounter: Int = 1
        /**
         * Because these counters live in the companion, every instance of the activity reads and
         * writes the same pair.
         */
        private var firstCounter: Int = 0
        private var secondCounter: Int = 1

        /**
         * initDecodeTable runs first here, so chars and seed are set before onCreate or any other
         * member can call decodeString.
         */
        init {
            initDecodeTable()
            ViewConfiguration.getScrollDefaultDelay()
            KeyEvent.getModifierMetaStateMask()
            ViewConfiguration.getJumpTapTimeout()
            // firstCounter is still 0 here, so next is 65 and secondCounter becomes 65; 65 is odd,
            // so the even branch is not taken.
            val next = firstCounter + 65
            secondCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initDecodeTable() {
            chars = charArrayOf()
            seed = -4968557256767423475L
        }

        /**
         * Stores the cart under the same key that onCreate checks and reads, so the two must stay
         * in step.
         */
        fun createBundle(saleCart: MaterialSaleCart): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
            return bundle
        }

        /**
         * Entry point for callers: targets this activity and hands createBundle's output to
         * ActivityIntentBuilder.setData as the data to carry.
         */
        fun getIntentBuilder(cart: MaterialSaleCart): IntentBuilder {
            val intentBuilder = ActivityIntentBuilder()
            intentBuilder.setClass(PaymentWithIdActivity::class.java)
            intentBuilder.setData(createBundle(cart))
            return intentBuilder
        }

        // Decodes `length` characters of the table starting at `offset` into result[0],
        // using helper methods looked up by reflection and cached in ReflectionCache.
        private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            val zero = 2 % 2
            // The index field of decodeState drives both loops, and the object is reset to 0
            // before each pass.
            val decodeState = DecodeState()
            val values = LongArray(length)
            decodeState.index = 0
            // The loop body never changes decodeState.index itself; progress depends on the helper
            // invoked with decodeState at the end of each pass.
            while (decodeState.index < length) {
                val position = decodeState.index
                // The caller has to keep offset + length within the table, or indexing throws
                // ArrayIndexOutOfBoundsException.
                val encoded = chars[offset + decodeState.index]
                val charValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper Method is cached under a fixed integer key: the first call
                    // resolves the class through findClass and the name through decodeBytes, then
                    // stores the result, and later calls reuse it without further lookups.
                    var method = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val helperClass = ReflectionCache.findClass(
                            View.MeasureSpec.getMode(0) + 54,
                            KeyEvent.getDeadChar(0, 0) + 1047,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSize = (nameSeed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameSeed.toShort(), nameSize.toInt(), (-nameSize).toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the helper throws in InvocationTargetException;
                    // rethrowing the cause brings up the helper's own exception, and e itself is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val indexValue = decodeState.index.toLong()
                val seedValue = seed
                val mixed = try {
                    // The arguments go in as value, index, seed and key, matching the long, long,
                    // long, int parameter list given to getMethod below.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    args[1] = indexValue
                    args[0] = charValue
                    var method = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val fraction = TypedValue.complexToFloat(0)
                        val classId = 4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val classOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1620
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.findClass(
                            classId,
                            classOffset,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSize: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameSeed.toShort(), nameSize.toInt(), (nameSize - 1).toByte(), name)
                        method = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The value is written at the position captured before the helper calls, since the
                // helper invoked with decodeState afterwards may change the index.
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(decodeState, decodeState)
                    // Uses the same cache key as the second loop, so whichever loop runs first
                    // fills the entry and the other finds it already cached.
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.findClass(
                            18 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            935 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSize = (nameSeed + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameSeed.toShort(), nameSize.toInt(), (nameSize - 3).toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = firstDecodeCounter + 61
                secondDecodeCounter = next % 128
                val parity = next % 2
            }
            // The second pass narrows each Long to a char through toInt and toChar, which keeps
            // the low 16 bits; for example, 65601L becomes 65601 and then char 65.
            val decoded = CharArray(length)
            decodeState.index = 0
            while (decodeState.index < length) {
                decoded[decodeState.index] = values[decodeState.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(decodeState, decodeState)
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val helperClass = ReflectionCache.findClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                            934 - TextUtils.indexOf("", '0', 0),
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSize = (nameSeed + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameSeed.toShort(), nameSize.toInt(), (nameSize - 3).toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = secondDecodeCounter + 83
                firstDecodeCounter = next % 128
                val parity = next % 2
            }
            // The result leaves through the one-slot array, and callers cast result[0] to String
            // and intern it.
            result[0] = String(decoded)
        }

        // Builds a member name from encodedBytes into result[0].
        private fun decodeBytes(seedValue: Short, size: Int, start: Byte, result: Array<Any?>) {
            // Every call here passes seedValue 0, so scaled is 0, the byte array has one slot and
            // last is 0; the loop writes one byte and returns on its first pass, which means the
            // read from source is not reached on these calls.
            val scaled = seedValue * 4
            val source = encodedBytes
            var position = start + 4
            var current = 68 - size
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                current = -current + position
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char in the range 0..255, so the
                    // string has as many chars as the array has bytes.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current = -source[position] + current
            }
        }
    }
}
