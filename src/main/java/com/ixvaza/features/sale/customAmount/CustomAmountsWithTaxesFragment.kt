/*
 * Shows a screen for entering custom sale amounts with taxes. A numpad edits the focused input,
 * the amounts view model turns those edits into item and tax events, and the fragment forwards
 * each event to the shared sale cart view model. onCreateView inflates and binds the layout, wires
 * up the input list, feeds cart changes back into the amounts view model and then registers the
 * observers in setupObservers. The inner NumpadHandler keeps the currency pushed from
 * selectedCurrency, and it ignores digits and backspace until that currency arrives. Log text,
 * screen names, a button label and the dialog tag are rebuilt at run time by the private decoding
 * helpers, which resolve their per-character steps through reflective methods cached by integer
 * key.
 */
package com.ixvaza.features.sale.customAmount

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import com.ixvaza.features.sale.customAmount.databinding.CustomAmountsWithTaxesFragmentBinding
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddDescriptionDialogFragment
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddDescriptionDialogFragment.OnCartItemDescriptionCallback
import com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick
import com.ixvaza.features.sale.model.CustomAmountItem
import com.ixvaza.viewutils.recyclerView.decorator.CustomDividerItemDecoration
import com.model.ixvaza.model.MaterialMoney
import com.utils.ixvaza.viewModel.LiveEvent
import model.MaterialMoneyHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import o.ActiveMapping
import support.CharCursor
import o.Currency2
import o.Event2
import support.KeyStreamCipher
import o.ObservableValue
import support.PairCipherState
import support.ReflectiveDecoder
import support.ShiftCipherState
import java.lang.reflect.Method

/**
 * As an OnCartItemDescriptionCallback, the fragment passes a changed description string on to the
 * amounts view model.
 */
class CustomAmountsWithTaxesFragment : Fragment(), OnCartItemDescriptionCallback {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws; setupObservers and
     * the decoration call depend on that ordering.
     */
    private lateinit var binding: CustomAmountsWithTaxesFragmentBinding
    private val amountsViewModel: CustomAmountsWithTaxesViewModel by viewModel()
    private val injectedLogger: AnalyticsLogger by inject()
    /**
     * Obtained through sharedViewModel, so it is scoped to the host activity rather than to this
     * fragment, unlike amountsViewModel above.
     */
    private val cartViewModel: SaleCartViewModel by sharedViewModel()
    /**
     * A single instance is bound to the layout's numpad and also receives the currency. As an
     * inner class it reads customProductInputs and amountsViewModel straight from the fragment.
     */
    private val numpadHandler: NumpadHandler = NumpadHandler()
    /**
     * Decoded once when the fragment is constructed. The same tag is used both to look for an open
     * description dialog and to show a new one, so both lookups must agree.
     */
    private val dialogTag: String = decryptString(byteArrayOf(), intArrayOf(), false).intern()
    /**
     * Created on first access, which happens when onCreateView binds the list. The numpad handler
     * and focusedItemName read its focused item.
     */
    private val customProductInputs: CustomProductInputsAdapter by lazy { CustomProductInputsAdapter() }

    override fun onItemDescriptionChanged(item: ActiveMapping) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (super.onCreateView(inflater, container, savedInstanceState))
        // Writes an error-level log line whose tag and message are both decoded each time a view
        // is created.
        Log.e(
            decryptText(
                charArrayOf(),
                ((KeyEvent.getMaxKeyCode() shr 16) + 120).toByte(),
                Gravity.getAbsoluteGravity(0, 0) + 12
            ).intern(),
            decryptText(
                charArrayOf(),
                (TextUtils.lastIndexOf("", '0', 0) + 18).toByte(),
                TextUtils.getOffsetBefore("", 0) + 30
            ).intern()
        )
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.custom_amounts_with_taxes_fragment, container, false)
        val bind: CustomAmountsWithTaxesFragmentBinding =
            CustomAmountsWithTaxesFragmentBinding.bind(view)
        binding = bind

        // Setting the lifecycle owner lets the binding observe LiveData exposed by the bound view
        // model; without it, bound expressions would not refresh.
        bind.setLifecycleOwner(this)
        bind.setViewModel(amountsViewModel)
        bind.setOnNumpadKeyClick(numpadHandler)

        bind.inputs.setAdapter(customProductInputs)
        // Lays the inputs out as a linear list, one row per custom amount.
        bind.inputs.setLayoutManager(LinearLayoutManager(getContext()))

        var context: Context = bind.inputs.getContext()
        var decoration: CustomDividerItemDecoration =
            CustomDividerItemDecoration(
                context,
                1,
                false,
            )
        binding.inputs.addItemDecoration(decoration)
        // Each non-null cart update is pushed into the amounts view model so its inputs follow the
        // shared cart; null emissions are dropped. This observer is tied to the fragment, while
        // the ones in setupObservers use the view lifecycle.
        cartViewModel.observeSaleCart(this) { u ->
            if (u != null) {
                amountsViewModel.onSaleCartChanged(u.getCart())
            }
        }
        // Runs after the adapter is bound, because the list observer in setupObservers writes
        // straight into customProductInputs.
        setupObservers()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Both event strings are decoded again on every resume, and a screen-view event is logged
        // each time the fragment resumes, including when the user returns from another screen.
        val screenName = decryptText(
            charArrayOf(),
            (122 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(),
            17 - TextUtils.indexOf("", "", 0)
        ).intern()
        val screenDetail = decryptText(
            charArrayOf(),
            (TextUtils.getCapsMode("", 0, 0) + 17).toByte(),
            ExpandableListView.getPackedPositionGroup(0L) + 30
        ).intern()
        injectedLogger.logEvent(ScreenViewEvent(screenName, screenDetail))
    }

    override fun onItemDescriptionChanged(description: String) {
        // Only forwards the text; this method does not change the cart directly.
        amountsViewModel.onItemsDescriptionChanged(description)
    }

    private fun setupObservers() {
        // Every observer here uses the view lifecycle owner, so it is removed when the view is
        // destroyed and registered again on the next onCreateView without piling up. Each emitted
        // list replaces the adapter contents.
        amountsViewModel.customAmounts.observe(getViewLifecycleOwner(), { list ->
            showCustomAmounts(
                this,
                list
            )
        })
        // Each emitted item and tax-list pair is added to the cart; a null pair is skipped in
        // addTaxesForProduct.
        amountsViewModel.getInventoryTaxes().observe(getViewLifecycleOwner(), { pair ->
            addTaxesForProduct(
                this,
                pair
            )
        })
        val goToAddDescriptionEvent: LiveEvent<String?> =
            amountsViewModel.goToAddDescriptionEvent
        // Looks for an existing dialog under dialogTag first, so repeated events while one is open
        // do not stack a second dialog.
        goToAddDescriptionEvent.observe(getViewLifecycleOwner(), { title ->
            if (getChildFragmentManager()
                    .findFragmentByTag(dialogTag) == null
            ) {
                MaterialSaleCartAddDescriptionDialogFragment.newInstance(title)
                    .show(getChildFragmentManager(), dialogTag)
            }
        })
        val updateDescriptionEvent: LiveEvent<List<ActiveMapping>> =
            amountsViewModel.updateDescriptionEvent
        // Updates every item of the emitted list in the cart, one call per item, in list order.
        updateDescriptionEvent.observe(
            getViewLifecycleOwner(),
            { items ->
                items.forEach { cartViewModel.updateItem(it) }
            }
        )
        val addNewItemEvent: LiveEvent<ActiveMapping> = amountsViewModel.addNewItemEvent
        addNewItemEvent.observe(
            getViewLifecycleOwner(),
            { item ->
                cartViewModel.addItem(item)
            }
        )
        val updateItemEvent: LiveEvent<ActiveMapping> = amountsViewModel.updateItemEvent
        updateItemEvent.observe(getViewLifecycleOwner(), { item -> cartViewModel.updateItem(item) })
        val removeItemEvent: LiveEvent<ActiveMapping> = amountsViewModel.removeItemEvent
        // Removing an item clears it from the cart first and then clears the taxes attached to
        // that same item.
        removeItemEvent.observe(
            getViewLifecycleOwner(),
            { item ->
                cartViewModel.clearItem(item)
                cartViewModel.clearTaxesForItem(item)
            }
        )
        val clearAllEvent: LiveEvent<List<CustomAmountItem>> = amountsViewModel.clearAllEvent
        // Every listed item must carry a non-null product, or the assertion throws part way
        // through, with earlier items already cleared. Once all items are cleared, the temporary
        // item taxes are cleared a single time.
        val clearAllCallback: (List<CustomAmountItem>) -> Unit = { items ->
            items.forEach { cartViewModel.clearItem(it.product!!) }
            cartViewModel.clearTemporaryItemTaxes()
        }
        clearAllEvent.observe(getViewLifecycleOwner(), clearAllCallback)
        val selectedCurrency: LiveEvent<Currency2> = amountsViewModel.selectedCurrency
        // Until this fires, the numpad's currency stays null, and digit and backspace presses do
        // nothing.
        val currencyCallback: (Currency2) -> Unit = { currency ->
            numpadHandler.setCurrency(currency)
        }
        selectedCurrency.observe(getViewLifecycleOwner(), currencyCallback)
    }

    /**
     * Turns numpad presses into new amounts for the focused input and hands them to the view model
     * together with a tax label. The extra buttons are a clear-all key on the left and a backspace
     * key on the right.
     */
    private inner class NumpadHandler : OnNumpadKeyClick {
        private val keyBytes = byteArrayOf()
        private val charKey = 1640644198
        /**
         * Null until selectedCurrency emits; each emission replaces the previous value.
         */
        private var currency: Currency2? = null

        fun setCurrency(currency: Currency2) {
            this.currency = currency
        }

        /**
         * Appends a digit to the focused amount: an amount of 12 with digit 5 becomes 12 × 10 + 5
         * = 125, in the amount's own units. Nothing happens before a currency is set.
         */
        override fun handleNumberButton(digit: Int) {
            if (currency == null) return
            var focusedAmount = customProductInputs.getFocusedItem().amount
            // A zero amount ignores further zeros
            if (MaterialMoney.isZero(focusedAmount.amount) && digit == 0) return
            focusedAmount =
                focusedAmount.times(10).plus(MaterialMoney(digit.toDouble(), currency!!))
            // Passes the new amount, the focused input and a label naming the input's tax rule;
            // focusedItemName throws if that input has no tax setting.
            amountsViewModel.updateCustomInputWithNewAmount(
                focusedAmount,
                customProductInputs.getFocusedItem(),
                focusedItemName()
            )
        }

        override fun handleLeftExtraButton() {
            // Clears every input through the view model, even before a currency is known.
            amountsViewModel.clearAll()
        }

        /**
         * Backspace drops the last digit of the raw amount: 125 becomes (125 − 125 % 10) / 10 =
         * (125 − 5) / 10 = 12. A zero amount is left unchanged.
         */
        override fun handleRightExtraButton() {
            if (currency == null) return
            var focusedAmount = customProductInputs.getFocusedItem().amount
            if (MaterialMoney.isZero(focusedAmount.amount)) return
            var value: Double = MaterialMoneyHelper.getRawAmount(focusedAmount)
            // With a fractional raw value the fraction is dropped along with the digit: 12.5 gives
            // (12.5 − 2.5) / 10 = 1.
            value = (value - value % 10) / 10
            focusedAmount = MaterialMoney(value, currency!!)
            amountsViewModel.updateCustomInputWithNewAmount(
                focusedAmount,
                customProductInputs.getFocusedItem(),
                focusedItemName()
            )
        }

        /**
         * The left key's text label is decoded again on each call.
         */
        override fun leftExtraButton(): String = decryptChars(
            1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (Process.myTid() shr 22) + 249,
            true,
            -TextUtils.lastIndexOf("", '0', 0, 0),
            charArrayOf('\u0000')
        ).intern()

        override fun leftExtraImageButton(): Int = 0

        override fun rightExtraImageButton(): Int = R.drawable.bacspace

        // Shifts each char, decodes it through a looked-up method, then optionally rotates and reverses.
        private fun decryptChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray
        ): String {
            // Holds the loop index, the current char and, later, the rotation. The reflective
            // calls below receive this state object as both of their arguments.
            val state = ShiftCipherState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each char is first shifted by offset. The cached reflective method, called with
                // the shifted code and charKey, then replaces it.
                out[state.index] = (offset + state.current.code).toChar()
                val at = state.index
                out[at] = invokeCached(-697320721, {
                    (ReflectiveDecoder.loadClass(
                        4 - (ViewConfiguration.getTouchSlop() shr 8),
                        TextUtils.getOffsetAfter("", 0) + 303,
                        (Color.rgb(0, 0, 0) + 16777216).toChar()
                    ) as Class<*>).getMethod(
                        decryptKeyBytes(0, 1, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, out[at].code, charKey) as Char
                // Nothing else in this loop body changes state.index, so this call, which receives
                // state, is what advances the loop; the loop ends once the index reaches length.
                invokeCached(-1901586004, {
                    val length1 = PointF.length(0.0f, 0.0f)
                    val length2 = PointF.length(0.0f, 0.0f)
                    (ReflectiveDecoder.loadClass(
                        (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 39,
                        407 - (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(decryptKeyBytes(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab". The copy is
            // needed because the two arraycopy calls would otherwise read chars that were already
            // overwritten.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the order matters: "abcde" rotated by 2 and then
            // reversed gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    // Uses the same cache key as the call inside the first loop, so whichever
                    // lookup runs first supplies the method for both places.
                    invokeCached(-1901586004, {
                        val maxVolume = AudioTrack.getMaxVolume()
                        (ReflectiveDecoder.loadClass(
                            39 - (KeyEvent.getMaxKeyCode() shr 16),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 406,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod(decryptKeyBytes(0, 0, 0), Any::class.java, Any::class.java)
                    }, state, state)
                }
                out = reversed
            }
            return String(out)
        }

        // Builds a lookup name from the key bytes.
        private fun decryptKeyBytes(b: Byte, i: Int, i2: Int): String {
            // The buffer length is 1 − 4 × i2. With the i2 of 0 passed at both call sites, the
            // loop writes one byte and returns on its first pass, before any key byte is read.
            var index = 3 - b * 2
            var value = 73 - i
            val out = ByteArray(1 - i2 * 4)
            val last = 0 - i2 * 4
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return asciiString(out)
                }
                index++
                value += keyBytes[index]
            }
        }
    }

    /**
     * The outer parameter is this same fragment at its one call site. Both halves of the pair are
     * asserted non-null, so a pair holding a null item or a null tax list throws.
     */
    private fun addTaxesForProduct(
        outer: CustomAmountsWithTaxesFragment,
        pair: Pair<ActiveMapping, List<o.CurrencyBase>>?
    ) =
        pair?.let { outer.cartViewModel.addTaxesForCustomProduct(it.first!!, it.second!!); }

    /**
     * A null list throws here rather than clearing the inputs.
     */
    private fun showCustomAmounts(
        outer: CustomAmountsWithTaxesFragment,
        list: List<CustomAmountItem>?
    ) =
        outer.customProductInputs.setCustomAmounts(list!!)


    /**
     * Joins the base-amount resource text, a decoded separator and the tax rule name of the
     * focused input. The assertion throws when the focused input has no tax setting.
     */
    private fun focusedItemName(): String {
        val base = getString(R.string.monto_base_del)
        val taxName = customProductInputs.getFocusedItem().taxSetting!!.rule.name
        val separator = decryptText(
            charArrayOf('\u35d7'),
            (28 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
            1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern()
        return base + separator + taxName
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val labelKeyBytes = byteArrayOf()
        private val textKey = '\u50be'
        private val textTable = charArrayOf()
        private val stringTable = charArrayOf()
        /**
         * Read by decryptLabel, which xors it with a fixed constant before expanding the input
         * chars.
         */
        private var seed = -8204996197504959626L

        fun newInstance(): Fragment {
            // Logs one error-level line with a decoded tag and message, then returns a fragment
            // with no arguments bundle; its dependencies come from Koin injection instead.
            val tag = decryptLabel(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()
            val message = decryptLabel(1 - View.MeasureSpec.getSize(0), charArrayOf()).intern()
            Log.e(tag, message)
            return CustomAmountsWithTaxesFragment()
        }

        // Key-stream decoding: the first four chars seed the rest.
        private fun decryptLabel(i: Int, chars: CharArray): String {
            // The first four chars of the expanded array act as a key for the rest. Each later
            // char is xored with out[index % 4] and then decoded with its offset from 4 and the
            // current seed. For example, index 6 uses out[2] and offset 2.
            val cipher = KeyStreamCipher()
            val out = KeyStreamCipher.expand(seed xor 0x6b41b274e570c68dL, chars, i)
            cipher.index = 4
            while (cipher.index < out.size) {
                cipher.offset = cipher.index - 4
                val at = cipher.index
                val mixed = (out[cipher.index].code xor out[cipher.index % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val currentSeed = seed
                out[at] = invokeCached(-1235113930, {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val minVolume = AudioTrack.getMinVolume()
                    (ReflectiveDecoder.loadClass(
                        4 - (Process.myPid() shr 22),
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1434,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>).getMethod(
                        decryptLabelBytes(0, 0, -1),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                }, mixed, offset, currentSeed) as Char
                // This call is the only one that receives cipher, so it is what moves cipher.index
                // forward. The loop ends when the index reaches out.size.
                invokeCached(234402381, {
                    val length = PointF.length(0.0f, 0.0f)
                    (ReflectiveDecoder.loadClass(
                        9 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        174 - KeyEvent.getDeadChar(0, 0),
                        (725 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }, cipher, cipher)
            }
            // Skips the four key chars: an expanded array of 10 yields a 6-char string.
            return String(out, 4, out.size - 4)
        }

        // Builds a lookup name from the label key bytes.
        private fun decryptLabelBytes(i: Int, b: Byte, j: Short): String {
            // With the i of 0 passed at the call site, last is 0, so the loop writes one byte and
            // returns before reading labelKeyBytes.
            var index = j + 3
            var value = b * 2 + 122
            val last = i * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return asciiString(out)
                }
                value += labelKeyBytes[index]
                position = next
            }
        }

        // Looks the decoding method up once, caches it and calls it; a failing call rethrows its cause.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // Methods are cached by integer key. The lookup lambda runs only on a cache miss, so
            // call sites that share a key share whichever method was cached first. Each call is
            // static, with a null receiver.
            try {
                var method = ReflectiveDecoder.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectiveDecoder.methodCache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause surfaces the original exception,
                // and a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Each byte becomes one char in 0..255.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }

    // Pairwise table decoding of chars, finished by an xor mask.
    private fun decryptText(chars: CharArray, b: Byte, i: Int): String {
        val state = PairCipherState()
        // The table is a decoded copy of textTable. The decoded textKey is used below as the row
        // width, giving each cell the index row × width + column.
        val table = CharArray(textTable.size)
        for (index in textTable.indices) {
            table[index] = invokeCached(-575367556, {
                (ReflectiveDecoder.loadClass(
                    -16777198 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1285,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7695).toChar()
                ) as Class<*>).getMethod(decryptBytes(-1, 0, 0), Int::class.javaPrimitiveType)
            }, textTable[index].code) as Char
        }
        val key = invokeCached(-575367556, {
            (ReflectiveDecoder.loadClass(
                18 - ExpandableListView.getPackedPositionType(0L),
                TextUtils.lastIndexOf("", '0') + 1286,
                (Color.green(0) + 7695).toChar()
            ) as Class<*>).getMethod(decryptBytes(-1, 0, 0), Int::class.javaPrimitiveType)
        }, textKey.code) as Char
        val out = CharArray(i)
        val count: Int
        // For an odd length, the last char is decoded alone by subtracting b, which leaves an even
        // count so pairs never run past the end. With i = 5, chars 0–3 are handled as pairs and
        // char 4 is shifted.
        if (i % 2 != 0) {
            count = i - 1
            out[count] = (chars[count].code - b).toChar()
        } else {
            count = i
        }
        if (count > 1) {
            state.position = 0
            while (state.position < count) {
                state.firstChar = chars[state.position]
                state.secondChar = chars[state.position + 1]
                // An equal pair skips the table, and both chars are just shifted down by b.
                if (state.firstChar == state.secondChar) {
                    out[state.position] = (state.firstChar.code - b).toChar()
                    out[state.position + 1] = (state.secondChar.code - b).toChar()
                } else {
                    // The row and column fields read below are not set anywhere in this method
                    // except through the reflective calls that receive state.
                    val column = invokeCached(33825412, {
                        (ReflectiveDecoder.loadClass(
                            View.MeasureSpec.getMode(0) + 4,
                            1612 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        ) as Class<*>).getMethod(
                            decryptBytes(-1, 0, 6),
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    }, state, state, key.code, state, state, key.code, state, state, key.code,
                        state, state, key.code, state) as Int
                    // When the column matches secondColumn, the first index comes from a
                    // reflective method, and the second from secondRow × width + secondColumn.
                    if (column == state.secondColumn) {
                        val firstIndex = invokeCached(1801869758, {
                            (ReflectiveDecoder.loadClass(
                                TextUtils.getCapsMode("", 0, 0) + 17,
                                38 - TextUtils.getTrimmedLength(""),
                                (TextUtils.lastIndexOf("", '0') + 12037).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        }, state, state, key.code, key.code, state, state, key.code, key.code,
                            state, key.code, state) as Int
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        out[state.position] = table[firstIndex]
                        out[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // On the same row, each column moves one step left and wraps. With width
                        // 5, columns 0 and 3 become 4 and 2. Adding width − 1 instead of
                        // subtracting 1 keeps the remainder from going negative.
                        state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                        state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                        val firstIndex = state.firstRow * key.code + state.firstColumn
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        out[state.position] = table[firstIndex]
                        out[state.position + 1] = table[secondIndex]
                    } else {
                        // When both row and column differ, the columns are swapped and the rows
                        // kept: (r1, c1) and (r2, c2) become (r1, c2) and (r2, c1).
                        val firstIndex = state.firstRow * key.code + state.secondColumn
                        val secondIndex = state.secondRow * key.code + state.firstColumn
                        out[state.position] = table[firstIndex]
                        out[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        // The fixed xor mask is applied to every output char, including the odd last char and any
        // equal pairs.
        for (index in 0 until i) {
            out[index] = (out[index].code xor 0x359a).toChar()
        }
        return String(out)
    }

    // Builds a lookup name from the encoded bytes.
    private fun decryptBytes(b: Byte, b2: Byte, j: Short): String {
        // Every call site passes b2 = 0, which gives a length of 1. The loop therefore returns
        // after writing one byte taken from j, before encodedBytes is read.
        var value = j + 103
        val length = b2 * 3 + 1
        var index = b + 4
        val out = ByteArray(length)
        var position = 0
        while (true) {
            out[position] = value.toByte()
            position++
            index++
            if (position == length) {
                return asciiString(out)
            }
            value += -encodedBytes[index]
        }
    }

    // Slices the string table, decodes it char by char, then rotates, reverses and shifts as requested.
    private fun decryptString(flags: ByteArray?, params: IntArray, reverse: Boolean): String {
        val cursor = CharCursor()
        // Reads params in the order start, length, shift, rotation; start + length must lie within
        // stringTable.
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        val source = CharArray(stringTable.size)
        // The whole table is decoded on every call, even though only the slice from start is kept.
        for (index in stringTable.indices) {
            source[index] = invokeCached(-647888390, {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                (ReflectiveDecoder.loadClass(
                    5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    1434 - TextUtils.lastIndexOf("", '0', 0, 0),
                    View.getDefaultSize(0, 0).toChar()
                ) as Class<*>).getMethod(decryptBytes(-1, 0, 0x10), Int::class.javaPrimitiveType)
            }, stringTable[index].code) as Char
        }
        var out = CharArray(length)
        System.arraycopy(source, start, out, 0, length)
        // When flags are given, each char is decoded together with the previously decoded char, so
        // every output depends on the one before it. The flag at each position picks one of two
        // cached methods, and flags must have at least length entries.
        if (flags != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                val at = cursor.index
                if (flags[cursor.index].toInt() == 1) {
                    decoded[at] = invokeCached(-2099486902, {
                        (ReflectiveDecoder.loadClass(
                            TextUtils.indexOf("", "") + 24,
                            1335 - (ViewConfiguration.getTouchSlop() shr 8),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>).getMethod(
                            decryptBytes(-1, 0, 0xf),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }, out[at].code, previous.code) as Char
                } else {
                    decoded[at] = invokeCached(-195520454, {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        (ReflectiveDecoder.loadClass(
                            5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0) + 1473,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>).getMethod(
                            decryptBytes(-1, 0, 0x12),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }, out[at].code, previous.code) as Char
                }
                previous = decoded[cursor.index]
                // As in decryptChars, this call, which receives cursor, is the only step in this
                // loop that can advance cursor.index.
                invokeCached(470937585, {
                    (ReflectiveDecoder.loadClass(
                        TextUtils.lastIndexOf("", '0') + 5,
                        TextUtils.lastIndexOf("", '0') + 1490,
                        View.combineMeasuredStates(0, 0).toChar()
                    ) as Class<*>).getMethod(decryptBytes(-1, 0, 0x11), Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            out = decoded
        }
        // Same left rotation as decryptChars: with length 5 and rotation 2, "abcde" becomes
        // "cdeab". The steps always run in the order decode, rotate, reverse, shift.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(out, 0, copy, 0, length)
            val rest = length - rotation
            System.arraycopy(copy, 0, out, rest, rotation)
            System.arraycopy(copy, rotation, out, 0, rest)
        }
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = out[length - cursor.index - 1]
                cursor.index++
            }
            out = reversed
        }
        // The shift is applied last and subtracts from every char, so 'd' with shift 3 becomes
        // 'a'.
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                out[cursor.index] = (out[cursor.index].code - shift).toChar()
                cursor.index++
            }
        }
        return String(out)
    }

}
