/*
 * Handles tab changes in the sale screen: the ViewPager base listener switches the page, then the
 * keyboard is hidden, the options menu is rebuilt and view-model log calls are made. In two-pane
 * mode, the child fragment found under a decoded tag is told whether the custom amount tab or the
 * inventory tab became active. The tag comes from the companion's decryptText, a 16-round pair
 * cipher. Its round helper and state-advance helper are fetched by reflection and cached by id in
 * ReflectionCache.methods.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.features.sale.model.SaleCartDetailInterface
import com.ixvaza.viewutils.customviews.CustomViewPager
import com.ixvaza.viewutils.general.SoftKeyboardUtils
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Method
import support.PairCipherState
import support.ReflectionCache

/**
 * The pager goes to the base listener, so selecting a tab also moves the pager; the fragment
 * supplies the activity, the child fragments and the view model.
 */
class MaterialSaleTabSelectedListener internal constructor(
    private val fragment: MaterialSaleFragment,
    pager: CustomViewPager
) : TabLayout.ViewPagerOnTabSelectedListener(pager) {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Calling super first switches the pager before the extra handling below.
        super.onTabSelected(tab)

        val activityFragment = fragment.requireActivity()
        // requireActivity throws if the fragment is detached, so this listener must only fire
        // while the fragment is attached.
        SoftKeyboardUtils.hideSoftKeyboard(activityFragment)
        activityFragment.invalidateOptionsMenu()
        // Position 1 is checked as a literal here, while the two-pane branch compares against
        // TabType.CustomAmount.index.
        if (tab.position == 1) {
            fragment.saleCartViewModel.logCatalogTabSelected()
        }
        // The tag is decoded again on every selection; the result is null when no child fragment
        // carries that tag.
        val f = fragment.childFragmentManager.findFragmentByTag(
            decryptText(sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 22, charArrayOf()).intern()
        )
        // Outside two-pane mode only the steps above run and no detail fragment is notified.
        if (fragment.mIsTwoPane) {
            // A child that does not implement SaleCartDetailInterface is ignored, so neither
            // screen log is written for it.
            if (f != null && f is SaleCartDetailInterface) {
                // Any position other than the custom-amount index, position 1 included, is treated
                // as the inventory tab.
                if (tab.position == MaterialSaleFragment.TabType.CustomAmount.index) {
                    fragment.saleCartViewModel.logCustomAmountScreen()
                    (((f))).onCustomAmountTabSelected()
                } else {
                    fragment.saleCartViewModel.logCatalogueScreen()
                    (((f))).onInventoryTabSelected()
                }
            }
        }
    }

    /**
     * super is not called, so unselecting does no pager work through this listener.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Do nothing
    }

    companion object {
        // Seed bytes for the names of the reflectively called decoder helpers.
        private val METHOD_NAME_DATA = byteArrayOf()
        /**
         * The mix keys enter the shift-xor terms through maskedKey, while the round keys go
         * straight to the round helper, one pair for each half-round.
         */
        private const val MIX_KEY_A = '\ufae8'
        private const val ROUND_KEY_A = '\u49e8'
        private const val MIX_KEY_B = '\u2afd'
        private const val ROUND_KEY_B = '\u5db1'
        /**
         * The unsigned literal is reinterpreted as the signed Long with the same 64 bits.
         */
        private val KEY_MASK = 0x82521d3608fd4743UL.toLong()

        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Xors the key's code with KEY_MASK and keeps the low 16 bits, giving a value from 0 to
         * 65535.
         */
        private fun maskedKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        // Decodes a text enciphered in character pairs over 16 rounds.
        private fun decryptText(length: Int, data: CharArray): String {
            val state = PairCipherState()
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            // Reads data two chars at a time, so data must have even length.
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                // sum starts at 58224 and drops by 40503 each round, so round 2 uses 17721 and the
                // value after 16 rounds is 58224 - 648048 = -589824.
                var sum = 58224
                repeat(16) {
                    val second = pair[1]
                    val first = pair[0]
                    // For a first char code c, this is (c + sum) xor (c * 16 + masked key),
                    // computed in Int, so the shift cannot overflow a char.
                    val firstMix = (first.code + sum) xor ((first.code shl 4) + maskedKey(MIX_KEY_A))
                    // ushr 5 drops the low five bits, e.g. code 100 gives 3.
                    val firstShift = first.code ushr 5
                    // The round helper takes the second char with the mix, shift and round key and
                    // returns the new second char; both halves use one id, so a single cached
                    // method serves every round.
                    val newSecond = invokeCached(-1727891620, second.code, firstMix, firstShift, ROUND_KEY_A.code) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val classId = 13 - sign(fraction)
                        val classOffset = 1501 - Gravity.getAbsoluteGravity(0, 0)
                        val classSeed = sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar()
                        (ReflectionCache.loadClass(classId, classOffset, classSeed) as Class<*>).getMethod(
                            methodName(-1, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    pair[1] = newSecond
                    // pair[0] is read after the second half has been replaced, so the first half
                    // is updated from the new second char.
                    val third = pair[0]
                    val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) + maskedKey(MIX_KEY_B))
                    val secondShift = newSecond.code ushr 5
                    val newFirst = invokeCached(-1727891620, third.code, secondMix, secondShift, ROUND_KEY_B.code) {
                        val classId = ExpandableListView.getPackedPositionType(0L) + 13
                        val classOffset = 1501 - sign(PointF.length(0.0f, 0.0f))
                        val classSeed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        (ReflectionCache.loadClass(classId, classOffset, classSeed) as Class<*>).getMethod(
                            methodName(-1, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    // Both halves change in every round, and the sum changes only after the pair
                    // is complete.
                    pair[0] = newFirst
                    sum -= 40503
                }
                // After 16 rounds the pair is written back at the same two positions it was read
                // from.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // Advances the state to the next pair.
                invokeCached(632818852, state, state) {
                    // The loop body never changes state.index, so the loop relies on this helper
                    // to advance it.
                    val classId = 57 - sign(TypedValue.complexToFraction(0, 0.0f, 0.0f))
                    val classOffset = 1542 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val classSeed = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    (ReflectionCache.loadClass(classId, classOffset, classSeed) as Class<*>).getMethod(
                        methodName(-1, 0, 0),
                        Any::class.java,
                        Any::class.java
                    )
                }
            }
            // Only the first length chars are returned, so any trailing chars in data are dropped.
            return String(result, 0, length)
        }

        // Looks up a helper method once, caches it and rethrows the underlying cause of any failure.
        private fun invokeCached(id: Int, vararg args: Any?, resolve: () -> Method): Any? {
            try {
                // Keyed by numeric id and shared with every caller of ReflectionCache.methods, so
                // a resolved Method is reused on later calls.
                var method = ReflectionCache.methods.get(id)
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methods.put(id, method)
                }
                // Invoked as a static method, with a null receiver and the spread arguments.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the helper's own exception;
                // errors without a cause are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of count * 2 + 1 bytes starting from seed * 4 + 107, each later byte
         * adding a data byte read from start + 5 onward. Calls here pass count 0, which gives one
         * byte and reads no data.
         */
        private fun methodName(start: Int, seed: Int, count: Int): String {
            var position = start + 4
            var value = seed * 4 + 107
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                index++
                position++
                if (index == size) {
                    // Returns once index reaches size, so exactly size bytes are written.
                    return asciiString(bytes)
                }
                // Each byte is the previous value plus a signed data byte, narrowed to Byte when
                // it is stored.
                value += METHOD_NAME_DATA[position]
            }
        }

        /**
         * Maps each byte to the char with the same unsigned value from 0 to 255, without any
         * charset lookup.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
