/*
 * A paged view that shows a list of layout resources, one per page, inside a ViewPager2, with
 * optional tab syncing and step-by-step navigation. Outside the editor, init restores a system
 * service name with decodeChars, gets a LayoutInflater from it, inflates the binding into this
 * view and wires the inner adapter. Callers then pass layout ids through setupLayouts or the
 * setupLayouts binding adapter. That call refreshes the adapter and reports the new count. Each
 * page selection reports the position and whether it is the last page.
 */
package com.ixvaza.view.slider.simpleSlider

import android.content.Context
import android.content.res.TypedArray
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvaza.view.slider.simpleSlider.databinding.SimpleSliderBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.reflect.Method
import kotlin.math.sign
import support.ReflectionCache
import support.RetryState

/**
 * A LinearLayout that hosts the slider; binding and adapter are lateinit and are only assigned on
 * the non-editor path of init.
 */
class SimpleSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Layout resource ids in page order; it stays empty until setupLayouts runs, so the pager
     * starts with zero pages.
     */
    private var mLayouts: Array<Int> = arrayOf()

    /**
     * Kept so that a later setupTabLayout call can detach the previous mediator before it builds a
     * new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private var mCurrentPageSelectedListener: ((position: Int, isLastPage: Boolean) -> Unit)? = null

    private var dataSetChangedCallback: ((dataSetSize: Int) -> Unit)? = null

    private lateinit var binding: SimpleSliderBinding

    private lateinit var adapter: SimpleSliderViewPagerAdapter

    init {
        // The editor preview only inflates the layout, so binding and adapter are never assigned
        // there.
        if (isInEditMode) {
            inflate(context, R.layout.simple_slider, this)
        } else {
            // The system service name is stored encoded
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // A one-slot holder that decodeChars fills; the decoded string is read back from index
            // zero.
            val serviceName = arrayOfNulls<Any>(1)
            // The seed and shift come from runtime values, and the sign of the CPU time is -1, 0
            // or 1, so the shift is one of three values.
            decodeChars(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 32307).toChar(),
                charArrayOf(),
                charArrayOf(),
                -77773687 - elapsedCpuTime.sign,
                charArrayOf(),
                serviceName
            )
            // The cast requires the decoded name to resolve to a LayoutInflater service.
            val inflater = context.getSystemService(
                (serviceName[0] as String).intern()
            ) as LayoutInflater
            // The binding is attached to this view, so the slider's own children come from the
            // inflated layout.
            binding = SimpleSliderBinding
                .inflate(inflater, this, true)
            // This must come after binding is assigned, because setUpPager reads
            // binding.viewPager.
            setUpPager()
        }
    }

    private fun setUpPager() {
        // The inner adapter reads mLayouts at each call, so later replacements of the array are
        // visible after a notify.
        adapter = SimpleSliderViewPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // isLastPage compares against lastIndex; with three layouts only position 2
                    // gives true, and with none lastIndex is -1, so it never matches.
                    mCurrentPageSelectedListener
                        ?.invoke(
                            position,
                            mLayouts.lastIndex == position
                        )
                }
            }
        )
    }

    /**
     * The whole list is replaced; notifyDataSetChanged rebinds every page because the adapter
     * gives no stable ids, and then the listener gets the new size.
     */
    fun setupLayouts(layouts: Array<Int>) {
        this.mLayouts = layouts
        adapter.notifyDataSetChanged()
        dataSetChangedCallback?.invoke(layouts.size)
    }

    fun setupTabLayout(tabLayout: TabLayout) {
        // An earlier mediator is detached first, so repeated calls replace the tab link instead of
        // stacking them.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The mediator makes one tab per adapter item and passes each tab to configureTab.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            binding.viewPager
        ) { tab, _ ->
            tab.configureTab()
        }
        tabLayoutMediator?.attach()
    }

    fun moveForward() {
        // Gives the last valid index, itemCount minus one, or 0 when there is no adapter; with
        // four pages, at page 3, min(4, 3) keeps the pager on 3.
        val latestIndex = binding.viewPager
            .adapter
            ?.itemCount
            ?.dec()
            ?: 0
        val newIndex = minOf(
            binding.viewPager.currentItem + 1,
            latestIndex
        )
        binding.viewPager.currentItem = newIndex
    }

    fun moveBackwards() {
        // Clamped at zero, so calling this on the first page leaves it there.
        val newIndex = maxOf(
            binding.viewPager.currentItem - 1,
            0
        )
        binding.viewPager.currentItem = newIndex
    }

    /**
     * Replaces any earlier listener; it fires only on page selections that happen after this call.
     */
    fun onPageSelectedListener(
        listener: (position: Int, isLastPage: Boolean) -> Unit
    ) {
        this.mCurrentPageSelectedListener = listener
    }

    /**
     * Called at once with the current size, so the caller gets the initial count without waiting
     * for setupLayouts.
     */
    fun onDataSetChangedListener(listener: (dataSetSize: Int) -> Unit) {
        dataSetChangedCallback = listener
        listener.invoke(mLayouts.size)
    }

    // Tabs keep their default appearance
    private fun TabLayout.Tab.configureTab() {

    }

    /**
     * Each position's view type is the layout id itself, so onCreateViewHolder can inflate it
     * directly and RecyclerView pools views per layout.
     */
    private inner class SimpleSliderViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the returned view to the parent
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(
                viewType,
                parent,
                false
            )
            return SimpleViewHolder(
                view
            )
        }

        override fun getItemViewType(position: Int): Int {
            return mLayouts[position]
        }

        override fun getItemCount(): Int {
            return mLayouts.size
        }

        /**
         * The pages are static layouts, so no per-position data is bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        inner class SimpleViewHolder(view: View): RecyclerView.ViewHolder(view) {

        }
    }

    /**
     * Holds the key fields and the helper routines that init uses to restore the service name.
     */
    companion object {
        /**
         * Each key field is XORed with the same 64-bit constant inside decodeChars before it takes
         * part in the output XOR.
         */
        private var keyLong: Long = 8205551751029217665L
        private var keyInt: Int = -1171367551
        private var keyChar: Char = '\uFACA'
        private val lookupTable: ByteArray = byteArrayOf()

        // Builds a short name from the lookup table and stores it in out[0]
        @JvmStatic private fun decodeName(offset: Int, len: Int, index: Int, out: Array<Any?>) {
            // Builds the bytes as a running value, each step taking away the next table byte; with
            // offset 0, as every call here passes, the array holds one byte and the loop returns
            // after its first write.
            val doubled = offset * 2
            var current = index * 3 + 110
            var position = len + 4
            val decodedBytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var k = -1
            if (lookupTable == null) {
                current = position + -current
            }
            while (true) {
                k++
                decodedBytes[k] = current.toByte()
                if (k == last) {
                    // The bytes are read as ISO-8859-1, so each byte maps to exactly one char.
                    out[0] = String(decodedBytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                current += -lookupTable[position]
            }
        }

        // Restores an encoded string and stores it in out[0]
        @JvmStatic private fun decodeChars(seed: Char, keyChars: CharArray, tableChars: CharArray, shift: Int, encoded: CharArray, out: Array<Any?>) {
            // state.index drives the loop over the encoded chars, and the reflected calls read and
            // update state, with state.value read afterwards.
            val state = RetryState()
            val secretOne = keyChars.copyOf(keyChars.size)
            val secretTwo = tableChars.copyOf(tableChars.size)
            // The copies are changed, not the callers' arrays: the first key char is XORed with
            // seed and the third table char is shifted.
            secretOne[0] = (secretOne[0].code xor seed.code).toChar()
            secretTwo[2] = (secretTwo[2].code + shift.toChar().code).toChar()
            val decodedChars = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                try {
                    // Each reflected Method is looked up once and cached under a fixed integer
                    // key, so later iterations skip the class lookup and the name building.
                    var firstMethod = ReflectionCache.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val methodClass = ReflectionCache.lookupClass(
                            14 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            971 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, -1, 0, methodName)
                        firstMethod = methodClass.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, firstMethod)
                    }
                    // The first two reflected calls take state and return the indices used into
                    // secretTwo and secretOne.
                    val firstIndex = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = ReflectionCache.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val methodClass = ReflectionCache.lookupClass(
                            39 - KeyEvent.keyCodeFromString(""),
                            View.combineMeasuredStates(0, 0) + 524,
                            (globalActionKeyTimeout.sign - 1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, -1, 1, methodName)
                        secondMethod = methodClass.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, secondMethod)
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, state) as Int

                    // state.index % 4 cycles through the first four key chars, so index 5 uses key
                    // char 1.
                    val scaledKey = secretOne[state.index % 4].code * 32718
                    val tableChar = secretTwo[firstIndex]
                    var thirdMethod = ReflectionCache.methodCache.get(-1432081152)
                    if (thirdMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodClass = ReflectionCache.lookupClass(
                            24 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                            307 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, -1, 2, methodName)
                        thirdMethod = methodClass.getMethod(
                            methodName[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, state, scaledKey, tableChar.code)

                    val scaledSecondKey = secretOne[secondIndex].code * 32718
                    val secondTableChar = secretTwo[firstIndex]
                    var fourthMethod = ReflectionCache.methodCache.get(350408302)
                    if (fourthMethod == null) {
                        fourthMethod = (ReflectionCache.lookupClass(
                            33 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 131,
                            (18515 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, fourthMethod)
                    }
                    // The fourth call returns a Char that is written back into secretTwo, so later
                    // iterations see the updated table.
                    val charValue = (fourthMethod as Method).invoke(null, scaledSecondKey, secondTableChar.code) as Char

                    secretTwo[secondIndex] = charValue
                    secretOne[secondIndex] = state.value
                    // Each output char XORs the updated key char, the encoded char and the three
                    // adjusted key fields; the final toInt and toChar keep only the low 16 bits.
                    decodedChars[state.index] = (secretOne[secondIndex].code.toLong()
                        xor encoded[state.index].code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the target in InvocationTargetException, so
                    // the cause is rethrown to expose the real error.
                    throw e.cause ?: e
                }
            }
            out[0] = String(decodedChars)
        }
    }
}

/**
 * Lets XML bind a typed array of layouts; entries that do not resolve get -1 and are dropped, so
 * [a, missing, b] gives two pages.
 */
@BindingAdapter("setupLayouts")
fun SimpleSlider.bindLayouts(screen: TypedArray) {
    val screenIds = (0 until screen.length()).map {
        screen.getResourceId(it, -1)
    }.filter { it != -1 }.toTypedArray()
    setupLayouts(screenIds)
}
