/*
 * Hosts a single fragment supplied by the subclass through getFragment and places it in the
 * layout's container the first time the activity is created. onCreate inflates the layout through
 * data binding and builds a tag string with the companion's decryptChars routine. It adds the
 * fragment only when the fragment manager holds no fragment under that tag, so a recreated
 * activity keeps its restored fragment instead of stacking a second one. The companion holds key
 * fields that its init block sets before FRAGMENT_TAG is computed. It also holds helpers that
 * decode character and byte data and resolve helper methods by reflection, caching each Method in
 * ReflectionCache.methodCache under a fixed integer id.
 */
package com.ixvaza.viewutils.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import support.CipherState
import support.ReflectionCache
import com.ixvaza.commonresources.databinding.SingleFragmentActivityLayoutBinding
import com.ixvaza.viewutils.R
import java.lang.reflect.Method

/**
 * Subclasses only supply getFragment; lookup, tagging and the fragment transaction all happen in
 * onCreate.
 */
abstract class SingleFragmentActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate right after setContentView; being lateinit, reading it before onCreate
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var activityBinding: SingleFragmentActivityLayoutBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the fragment manager restores any saved fragments before
        // the tag lookup below checks for one.
        super.onCreate(savedInstanceState)
        val binding: SingleFragmentActivityLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.single_fragment_activity_layout)
        activityBinding = binding
        val fm = supportFragmentManager
        // Fragment tags are stored encoded and decoded at runtime
        val lookupKey = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 34).toChar()
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext
        val lookupOffset = "".codePointAt(2) - 36
        // A one-element array serves as an out-parameter, because decryptChars returns nothing and
        // writes its decoded string into index 0.
        val lookupTag = arrayOfNulls<Any>(1)
        decryptChars(lookupKey, charArrayOf(), charArrayOf(), lookupOffset, charArrayOf(), lookupTag)
        // A fragment restored under this tag, for example after a configuration change, skips the
        // whole block, so no duplicate fragment is added.
        if (fm.findFragmentByTag((lookupTag[0] as String).intern()) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val container = R.id.fl_container
            // getFragment is only called when no tagged fragment exists, so a subclass can safely
            // return a new instance on every call.
            val fragment = getFragment()
            val tagKey = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources
                .getString(R.string.joda_time_android_date_time).substring(2, 4).length - 2).toChar()
            val tagOffset = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(11) - 117
            val fragmentTag = arrayOfNulls<Any>(1)
            // The tag is produced the same way as the lookup key, with its key and offset taken
            // from application-context values at runtime.
            decryptChars(tagKey, charArrayOf(), charArrayOf(), tagOffset, charArrayOf(), fragmentTag)
            val tag = (fragmentTag[0] as String).intern()
            if (container == 0) {
                throw IllegalArgumentException("Must use non-zero containerViewId")
            }
            // replace removes whatever fragment already sits in the container before adding this
            // one, and commit only schedules the transaction, so the fragment is not yet attached
            // when onCreate returns.
            transaction.replace(container, fragment, tag)
            transaction.commit()
        }
    }

    /**
     * This override and the two lifecycle overrides below only delegate to the superclass and add
     * no behaviour.
     */
    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Called at most once per onCreate, and only when the fragment manager has no fragment under
     * the computed tag.
     */
    abstract fun getFragment(): Fragment

    companion object DataCache {
        /**
         * All three keys start at zero, and initXorKeys overwrites them. Kotlin runs property
         * initializers and init blocks in textual order, so these zero assignments run before the
         * init block calls initXorKeys rather than undoing it.
         */
        private var XOR_KEY_LONG = 0L
        private var XOR_KEY_INT = 0
        private var XOR_KEY_CHAR = '\u0000'

        // Encoded bytes from which reflective method names are built
        private val METHOD_NAME_BYTES = byteArrayOf()

        /**
         * A compile-time constant, 8247 + 24471 = 32718, that decryptChars multiplies into each
         * key character.
         */
        private const val SPLIT_ID = 8247.plus(24471)

        @JvmField
        @Deprecated("")
        val FRAGMENT_TAG: String

        init {
            // Must run before decryptChars, whose output masks read all three key fields.
            initXorKeys()
            val tagKey = Color.green(0).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The sign of elapsedRealtime minus one: any positive uptime gives 1 - 1 = 0, while an
            // uptime of 0 gives -1.
            val tagOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1
            val result = arrayOfNulls<Any>(1)
            decryptChars(tagKey, charArrayOf(), charArrayOf(), tagOffset, charArrayOf(), result)
            FRAGMENT_TAG = (result[0] as String).intern()
        }

        private fun initXorKeys() {
            DataCache.XOR_KEY_LONG = 8205551751029217665L
            DataCache.XOR_KEY_INT = -1171367551
            XOR_KEY_CHAR = '\uEDD3'
        }

        // Decodes an obfuscated string and stores it in POOL_STRINGS[0]
        private fun decryptChars(
            cyaReference: Char,
            chars: CharArray,
            parts: CharArray,
            cyaIndex: Int,
            poolChars: CharArray,
            POOL_STRINGS: Array<Any?>
        ) {
            // The index expressions below come out as 2 * 0 = 0 and 2 + 0 = 2, so the key touches
            // chars[0] and the offset touches parts[2].
            val safetyTab =
                0
            val rhythmBuffer =
                2
            val currentBufferPass =
                CipherState()

            // Working on copies leaves the caller's arrays unchanged.
            val charsCopy = CharArray(chars.size)
            val partsCopy = CharArray(parts.size)
            chars.copyInto(charsCopy, destinationOffset = 0, startIndex = 0, endIndex = chars.size)
            parts.copyInto(partsCopy, destinationOffset = 0, startIndex = 0, endIndex = parts.size)

            charsCopy[(rhythmBuffer * safetyTab)] =
                (charsCopy[(rhythmBuffer * safetyTab)].code.xor(cyaReference.code)).toChar()

            partsCopy[(rhythmBuffer.plus(safetyTab))] =
                (partsCopy[(rhythmBuffer.plus(safetyTab))].code.plus(cyaIndex)).toChar()

            val BuilderChanger = CharArray(poolChars.size)

            // The pass index lives in the shared state object so each reflective helper reads the
            // current position. It rises by one at the end of every pass.
            currentBufferPass.index = 0
            while (currentBufferPass.index < poolChars.size) {
                val firstIndex = try {
                    val args = arrayOf<Any?>(currentBufferPass)
                    // On a cache miss, the helper class is loaded, the method name is built with
                    // decryptBytes, and the Method is stored under this id, so later passes and
                    // later calls skip reflection.
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val tidPart = (android.os.Process.myTid() shr 22) + 14
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cipherClass = ReflectionCache.loadClass(
                            tidPart,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 970,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 2
                        val indexBase = (seed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(seed.toShort(), indexBase, (indexBase + 1).toByte(), name)
                        method = cipherClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }

                val secondIndex = try {
                    val args = arrayOf<Any?>(currentBufferPass)
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cipherClass = ReflectionCache.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38,
                            TextUtils.lastIndexOf("", '0', 0) + 525,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val seed: Byte = 1
                        val indexBase = (-seed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(seed.toShort(), indexBase, (indexBase + 1).toByte(), name)
                        method = cipherClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixedKey = charsCopy[currentBufferPass.index % 4].code * SPLIT_ID
                val partChar = partsCopy[firstIndex]
                // The return value of this call is discarded, and the char used below is read back
                // from currentBufferPass.currentChar.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = partChar.code
                    args[1] = mixedKey
                    args[0] = currentBufferPass
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val pressPart = 23 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val tidPart = (android.os.Process.myTid() shr 22) + 307
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cipherClass = ReflectionCache.loadClass(
                            pressPart,
                            tidPart,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val indexBase = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(seed.toShort(), indexBase, (indexBase + 1).toByte(), name)
                        method = cipherClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val secondKey = charsCopy[secondIndex].code * SPLIT_ID
                val secondPart = partsCopy[firstIndex]
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondPart.code
                    args[0] = secondKey
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 33,
                            131 - (ViewConfiguration.getTouchSlop() shr 8),
                            (18515 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing the chosen char and the state's currentChar back into the copies makes
                // each pass depend on the ones before it.
                partsCopy[secondIndex] = charValue
                charsCopy[secondIndex] = currentBufferPass.currentChar
                val position = currentBufferPass.index
                val sourceChar = poolChars[currentBufferPass.index]
                // Each key is xored with the same 64-bit constant and truncated to an Int and then
                // a Char, and the combined mask is xored into the source char.
                BuilderChanger[position] = ((charsCopy[secondIndex].code xor sourceChar.code).toLong()
                    xor (XOR_KEY_LONG xor 0x71dff9d7ba2e5981L)
                    xor (XOR_KEY_INT.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (XOR_KEY_CHAR.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                currentBufferPass.index++
            }
            // Callers read index 0 and cast it to String before interning it.
            POOL_STRINGS[0] = String(BuilderChanger)
        }

        // Builds a reflective method name from METHOD_NAME_BYTES and stores it in decrypted[0]
        private fun decryptBytes(
            arr2: Short,
            indexBase: Byte,
            arrx: Byte,
            decrypted: Array<Any?>
        ) {
            var value = 116 - arr2 * 3
            var index = indexBase + 4
            val source: ByteArray? = METHOD_NAME_BYTES
            val end1 = arrx * 3 + 1
            val responseBuffer = ByteArray(end1)
            var written: Int
            if (source == null) {
                written = 0
                value = index + end1
            } else {
                written = 0
            }
            while (true) {
                index++
                responseBuffer[written] = value.toByte()
                // The method returns as soon as the buffer is full. When end1 is 1, as at every
                // call site here where arrx is 0, it writes one byte and never reads source.
                if (++written == end1) {
                    decrypted[0] = String(responseBuffer, Charsets.ISO_8859_1)
                    return
                }
                value += source!![index]
            }
        }
    }
}
