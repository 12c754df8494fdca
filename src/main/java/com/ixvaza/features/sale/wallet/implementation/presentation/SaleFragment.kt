/*
 * Drives a sale screen: it binds SaleViewModel to the layout, observes its LiveData for sale mode,
 * errors, loading, facturator and navigation events, and turns them into child-fragment
 * transactions, alert dialogs and activity launches. A SaleCartViewModel shared with the activity
 * feeds cart modifications and checkout requests back into SaleViewModel. Results from the cart
 * detail screen (request code 1) and the checkout flow (request code 2) return through
 * onActivityResult and update both view models. Child fragment tags are built at run time by
 * companion routines that call helper methods looked up by reflection and cached in
 * ReflectionCache.methods. The binding must be inflated in onCreateView before onViewCreated
 * creates the loading overlay and starts observing.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvaza.feature.biometricPublic.BiometricNavigation
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import com.ixvaza.features.sale.cart.presentation.MaterialSaleCartDetailActivity
import com.ixvaza.features.sale.cart.presentation.MaterialSaleCartDetailFragment
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import com.ixvaza.features.sale.model.SaleTypeMode
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification
import com.ixvaza.features.sale.model.navigationDirections.ToPaymentNavigationDirection
import com.ixvaza.features.sale.model.navigationDirections.ToProfessionalAccountNavigationDirection
import com.ixvaza.features.sale.wallet.implementation.R
import com.ixvaza.features.sale.wallet.implementation.databinding.SaleFragmentLayoutBinding
import com.ixvaza.legacy.IPaymentFlowManager
import com.ixvaza.legacy.IUrlProfessionalAccount
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.StringParameter
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.browser.WebLinkUtil
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.IntentResult
import support.KeyStreamState
import o.ReaderSettings
import support.ReflectionCache
import common.TagCursor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import java.lang.reflect.Method

class SaleFragment : Fragment() {

    companion object {
        fun newInstance() = SaleFragment()

        // Key material of the fragment tag ciphers
        private const val KEY_MASK = 0x71dff9d7ba2e5981L
        /**
         * KEY_SEED, KEY_SEED_INT and KEY_SEED_CHAR are each xored with KEY_MASK and folded into
         * every output char of decodeCartTag.
         */
        private const val KEY_SEED = 346891451063663527L
        private const val KEY_SEED_INT = -1171367551
        private const val KEY_SEED_CHAR = '\u5981'
        private const val TAG_SHIFT_SEED = -5209009
        /**
         * Step table read by methodName; each entry it reads is subtracted from the running byte
         * value.
         */
        private val METHOD_NAME_DATA = byteArrayOf()
        private val TAG_METHOD_NAME_DATA = byteArrayOf()
        /**
         * decodeModeTag remaps this alphabet char by char through a reflective helper before
         * indexing into it.
         */
        private val TAG_ALPHABET = charArrayOf()
        /**
         * These flags pick which index array decodeModeTag reads; the byte flag is tested first.
         */
        private val TAG_USES_BYTE_INDICES = true
        private val TAG_USES_CHAR_INDICES = true

        /** Decodes the obfuscated tag of the cart fragment. */
        private fun decodeCartTag(
            seed: Char,
            keys: CharArray,
            table: CharArray,
            tableShift: Int,
            data: CharArray
        ): String {
            // The state carries the loop index and a nextKey value, which the reflective helpers
            // read and update across iterations.
            val state = KeyStreamState()
            // Works on copies because the key and table are rewritten on every step, so the
            // caller's arrays are left unchanged.
            val keyCopy = keys.copyOf()
            val tableCopy = table.copyOf()
            // Seeds the stream by xoring the first key char with seed and shifting the third table
            // char by tableShift before the loop starts.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            try {
                while (state.index < data.size) {
                    // Each helper is resolved at most once, on the first pass that finds its cache
                    // slot empty, and then reused from ReflectionCache.methods under a fixed
                    // integer key for every later char.
                    var firstMethod = ReflectionCache.methods[1264827685]
                    if (firstMethod == null) {
                        firstMethod = (ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 15,
                            971 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java)
                        ReflectionCache.methods[1264827685] = firstMethod
                    }
                    // first and second come from the helpers reading the shared state; first
                    // indexes the table and second indexes both the key and the table, so each
                    // must stay inside those arrays.
                    val first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methods[1116259111]
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 39,
                            Process.getElapsedCpuTime().compareTo(0L) + 523,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>).getMethod(methodName(0, 0, 1), Any::class.java)
                        ReflectionCache.methods[1116259111] = secondMethod
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // The key position cycles through the first four key chars (index mod 4); its
                    // code times 32718 is handed to the step helper together with the table char
                    // at first.
                    val keyProduct = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    var stepMethod = ReflectionCache.methods[-1432081152]
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 23,
                            (Process.myTid() shr 22) + 307,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 2),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1432081152] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)

                    // Mixes the key char at second, scaled by the same factor, with the table char
                    // at first to get the replacement table char.
                    val secondProduct = keyCopy[second].code * 32718
                    val secondTableChar = tableCopy[first]
                    var mixMethod = ReflectionCache.methods[350408302]
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(
                            32 - TextUtils.indexOf("", '0'),
                            131 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (18516 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[350408302] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char

                    // Writing back into the table and key at second makes each later output char
                    // depend on every earlier step.
                    tableCopy[second] = mixed
                    keyCopy[second] = state.nextKey
                    // Each output char is the updated key char xor the data char, further xored
                    // with the three masked seed constants; the result is cut to Int and then to a
                    // 16-bit Char.
                    result[state.index] = ((keyCopy[second].code xor data[state.index].code).toLong()
                            xor (KEY_SEED xor KEY_MASK)
                            xor (KEY_SEED_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_SEED_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            return String(result)
        }

        /** Builds the name of a reflective helper used by [decodeCartTag]. */
        private fun methodName(lengthFactor: Int, offsetFactor: Int, valueFactor: Int): String {
            // The name has lengthFactor * 3 + 1 bytes; with lengthFactor 0 the loop stores one
            // byte and returns before reading METHOD_NAME_DATA.
            val last = lengthFactor * 3
            // Worked numbers: methodName(0, 0, 0), (0, 0, 1) and (0, 0, 2) return single-byte
            // names with byte values 110, 113 and 116.
            var value = valueFactor * 3 + 110
            var position = offsetFactor * 4 + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // name comes out exactly as the computed bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Past the first byte, each byte is the previous one minus the next table entry,
                // starting at offsetFactor * 4 + 4.
                value += -METHOD_NAME_DATA[position]
                position++
            }
        }

        /** Decodes the obfuscated tag of a sale mode fragment. */
        private fun decodeModeTag(
            offset: Int,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            intIndices: IntArray?
        ): String {
            // The cursor holds index and length; in the byte and char branches the advance helper
            // moves index, so those loops have no increment of their own.
            val cursor = TagCursor()
            var alphabet = TAG_ALPHABET
            try {
                // Remaps into a new array so the shared TAG_ALPHABET is never changed.
                val mapped = CharArray(alphabet.size)
                for (position in alphabet.indices) {
                    var mapMethod = ReflectionCache.methods[398342046]
                    if (mapMethod == null) {
                        mapMethod = (ReflectionCache.loadClass(
                            10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            74 - View.getDefaultSize(0, 0),
                            (31281 - Process.getGidForName("")).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[398342046] = mapMethod
                    }
                    mapped[position] = (mapMethod as Method).invoke(null, alphabet[position].code) as Char
                }
                alphabet = mapped

                var shiftMethod = ReflectionCache.methods[-648424628]
                if (shiftMethod == null) {
                    shiftMethod = (ReflectionCache.loadClass(
                        4 - TextUtils.indexOf("", "", 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1435,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(tagMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-648424628] = shiftMethod
                }
                // One shift, derived from TAG_SHIFT_SEED, is subtracted from every char the chosen
                // branch produces.
                val shift = (shiftMethod as Method).invoke(null, TAG_SHIFT_SEED) as Int

                if (TAG_USES_BYTE_INDICES) {
                    // The !! throws NullPointerException if the selected branch's index array is
                    // null.
                    val indices = byteIndices!!
                    cursor.length = indices.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Indices are read from the end, so output position 0 uses the last index.
                        // Bytes are signed: with the callers' offset of 127, a byte of -100
                        // selects alphabet position 27.
                        result[cursor.index] =
                            (alphabet[indices[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                        var advanceMethod = ReflectionCache.methods[-1829869348]
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 4,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1489,
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>).getMethod(tagMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(result)
                }
                if (TAG_USES_CHAR_INDICES) {
                    val indices = charIndices!!
                    cursor.length = indices.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (alphabet[indices[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        var advanceMethod = ReflectionCache.methods[-1829869348]
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1488,
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                            ) as Class<*>).getMethod(tagMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                    return String(result)
                }
                // Int branch: same reversed lookup with offset subtracted, and the index is
                // stepped directly instead of through a helper.
                val indices = intIndices!!
                cursor.length = indices.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (alphabet[indices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds the name of a reflective helper used by [decodeModeTag]. */
        private fun tagMethodName(lengthFactor: Int, valueFactor: Int, offsetFactor: Int): String {
            // With lengthFactor 0 the array holds one byte and last is 0, so the name is the
            // single byte 101 - valueFactor * 2: 101 for (0, 0, 0) and 99 for (0, 1, 0).
            var value = 101 - valueFactor * 2
            var position = 4 - offsetFactor * 4
            val doubled = lengthFactor * 2
            // lengthFactor must be 0 or negative; a positive value makes the array size negative
            // and throws NegativeArraySizeException.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = TAG_METHOD_NAME_DATA[position]
                index++
                value += -step
                position++
            }
        }
    }

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before onCreateView
     * (binding) or onViewCreated (loadingView) has assigned them.
     */
    private lateinit var loadingView: LoadingViewInterface
    private lateinit var binding: SaleFragmentLayoutBinding

    internal val viewModel: SaleViewModel by viewModel()
    /**
     * sharedViewModel is scoped to the host activity, so this cart state is the same instance that
     * other fragments of that activity see.
     */
    private val viewModelSaleCart: SaleCartViewModel by sharedViewModel()
    /**
     * The host provider is injected with HostsType.Register; getChangeAccountUrl takes its host
     * from it.
     */
    private val host: HostProvider by inject { parametersOf(HostsType.Register) }
    private val userDataNavigation: FeatureUserDataNavigation by inject()
    private val biometricNavigation: BiometricNavigation by inject()
    private val bankAccountSetupNavigation: BankAccountSetupNavigation
            by inject()
    private val iUrlProfessionalAccount: IUrlProfessionalAccount by inject()
    private val paymentFlowManager: IPaymentFlowManager
            by inject()

    /**
     * The Activity Result API requires registration before the fragment is started, which this
     * field initializer meets.
     */
    private val bankAccountSetupLauncher =
        registerForActivityResult(bankAccountSetupNavigation.getBankAccountSetupContract()) {
            // Any result other than IntentResult.Success is reported to the view model as false.
            viewModel.onCbuReturnedWith(it is IntentResult.Success<*>)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting lifecycleOwner lets LiveData bound in the layout update the views; the viewModel
        // variable feeds those bindings.
        binding = SaleFragmentLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@SaleFragment
            viewModel = this@SaleFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is created before observers are attached, because the loading observer can
        // fire immediately with a current value and would otherwise touch an unset loadingView.
        initLoadingView()
        observeViewModel()
    }

    private fun initLoadingView() {
        // The overlay inflates R.layout.dialog_loading on top of binding.clRoot.
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
    }

    /**
     * Observers registered with the fragment itself as owner (user data, biometric, bank account,
     * cart and checkout) stay active until the fragment is destroyed; the others are removed
     * together with the view.
     */
    private fun observeViewModel() {
        observeSaleType()
        observeErrors()
        observeGoToProfessionalAccountEvent()
        observeGoToBankAccountSetupEvent()
        observeGoToBiometricEvent()
        observeGoToCompleteUserDataEvent()
        observeGoToCartEvent()
        observeGoToPaymentEvent()
        observeFacturator()
        observeLoading()
        observeSaleCart()
        observeCheckOut()
    }

    private fun observeFacturator() {
        // Every facturator emission, including null, rebuilds the cart fragment through showCart.
        viewModel.facturator.observe(viewLifecycleOwner) { facturator: Facturator? ->
            showCart(facturator)
        }
    }

    private fun observeGoToPaymentEvent() {
        viewModel.goToPaymentEvent.observe(viewLifecycleOwner) { toPaymentNavigationDirection: ToPaymentNavigationDirection ->
            goToPayment(toPaymentNavigationDirection)
        }
    }

    private fun observeGoToCartEvent() {
        viewModel.goToCartEvent.observe(viewLifecycleOwner) { _: Unit ->
            goToCartList()
        }
    }

    private fun observeGoToCompleteUserDataEvent() {
        viewModel.goToCompleteUserDataEvent.observe(this) { _: Unit ->
            context?.let {
                startActivity(userDataNavigation.getUserDataIntent().build(it))
                activity?.let { TransitionHelper.inToUpTransition(it) }
            }
        }
    }

    private fun observeGoToBiometricEvent() {
        viewModel.goToBiometricEvent.observe(this) { _: Unit ->
            context?.let {
                startActivity(biometricNavigation.getBiometricIntent().build(it))
                activity?.let { TransitionHelper.inToUpTransition(it) }
            }
        }
    }

    private fun observeGoToBankAccountSetupEvent() {
        viewModel.goToBankAccountSetupEvent.observe(this) { _: Unit ->
            bankAccountSetupLauncher.launch(false)
            activity?.let { TransitionHelper.inToUpTransition(it) }
        }
    }

    private fun observeGoToProfessionalAccountEvent() {
        viewModel.goToProfessionalAccountEvent.observeEvent(viewLifecycleOwner) { toProfessionalAccountNavigationDirection: ToProfessionalAccountNavigationDirection ->
            WebLinkUtil.openWebSite(
                getChangeAccountUrl(toProfessionalAccountNavigationDirection.user),
                context,
                R.anim.layout_in_left,
                R.anim.layout_out_to_left_middle,
                R.anim.layout_in_from_left_middle,
                R.anim.layout_out_right
            )
        }
    }

    private fun observeErrors() {
        // A null or unlisted error falls into the empty else and shows nothing; each dialog
        // reports its error back through onErrorResolved when its button is pressed.
        viewModel.error.observe(viewLifecycleOwner) { error: SaleViewModel.Error? ->
            when (error) {
                is SaleViewModel.Error.LimitTransactionsReached -> {
                    showLimitTransactionsReachedErrorDialog()
                }

                is SaleViewModel.Error.LimitAmountReached -> {
                    showLimitAmountReachedErrorDialog()
                }

                is SaleViewModel.Error.BankAccountIsMandatory -> {
                    showBankAccountMandatoryErrorDialog()
                }

                is SaleViewModel.Error.AccountIsBlocked -> {
                    showAccountIsBlockedErrorDialog()
                }

                is SaleViewModel.Error.TransactionCapabilityError -> {
                    showTransactionCapabilityErrorDialog(error)
                }

                else -> {}
            }
        }
    }

    private fun observeSaleType() {
        viewModel.saleTypeMode.observe(viewLifecycleOwner) { saleTypeMode: SaleTypeMode ->
            when (saleTypeMode) {
                // Each mode looks up or creates its input fragment under a run-time tag; intern()
                // returns the canonical String instance for that tag.
                SaleTypeMode.Custom -> goToFragmentIfNeeded(
                    decodeModeTag(127, byteArrayOf(), null, null).intern(),
                    CustomAmountFragmentLambda
                )
                SaleTypeMode.CustomWithTaxes -> goToFragmentIfNeeded(
                    decodeModeTag(127, byteArrayOf(), null, null).intern(),
                    CustomAmountsWithTaxesFragmentLambda
                )
                SaleTypeMode.Inventory -> goToFragmentIfNeeded(
                    decodeModeTag(127, byteArrayOf(), null, null).intern(),
                    InventoryFragmentLambda
                )

                else -> {}
            }
        }
    }

    private fun showCart(facturator: Facturator?) {
        // The binding field is nullable, which data binding does when the view is missing from
        // some layout configurations; without the container no cart fragment is shown.
        if (binding.flCartFragmentContainer != null) {
            // replace removes any cart fragment already in the container, so each call leaves
            // exactly one fresh instance there.
            childFragmentManager.beginTransaction().replace(
                R.id.fl_cartFragmentContainer,
                MaterialSaleCartDetailFragment.newInstance(facturator, true),
                decodeCartTag(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L),
                    charArrayOf()
                ).intern()
            ).commit()
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            showLoading(aBoolean)
        }
    }

    private fun showLoading(loading: Boolean) {
        if (!loading) {
            loadingView.hide()
        } else {
            loadingView.show()
        }
    }

    private fun observeCheckOut() {
        // A checkout request from the shared cart takes the same path as tapping the payment
        // button.
        viewModelSaleCart.observeCheckoutRequest(this) { _ -> onPaymentButtonClick() }
    }

    private fun observeSaleCart() {
        viewModelSaleCart.observeSaleCart(this) { saleCartModification: SaleCartModification? ->
            applySaleCartModification(
                saleCartModification
            )
        }
    }

    private fun applySaleCartModification(cartModification: SaleCartModification?) {
        if (cartModification == null) return
        // The modification dispatches itself to a listener that holds this fragment; null
        // modifications are dropped above.
        cartModification.checkModification(CartModificationListener(this))
    }

    private fun onPaymentButtonClick() {
        viewModel.onPaymentButtonClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check which request it is that we're responding to
        if (requestCode == 1) {
            handleRequestCodeCardDetailActivityReturn(requestCode, resultCode, data)
        } else if (requestCode == 2) {
            handleCheckoutProcessActivityReturn(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun handleRequestCodeCardDetailActivityReturn(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only an OK result that carries SALE_CART_KEY re-seeds the shared cart; a
        // CHECKOUT_REQUESTED flag then goes straight on to payment.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return
            if (data.hasExtra(BundleKeys.SALE_CART_KEY)) {
                viewModelSaleCart.initViewModelWith(
                    data.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
                )
                if (data.getBooleanExtra(
                        MaterialSaleCartDetailActivity.CHECKOUT_REQUESTED,
                        false
                    )
                ) {
                    onPaymentButtonClick()
                }
            }
        }
    }

    fun handleCheckoutProcessActivityReturn(requestCode: Int, resultCode: Int, data: Intent?) {
        // The cart is cleared only on RESULT_OK, but the extras below are checked for any result
        // code.
        if (resultCode == Activity.RESULT_OK) {
            viewModelSaleCart.clearSaleCart()
        }
        // Checks run in order and the first match returns, so a transactions-limit flag wins over
        // an amount-limit flag, and login data is applied only when neither limit flag is present.
        if (data != null && data.hasExtra(BundleKeys.KEY_LIMIT_TRANSACTIONS_REACHED)) {
            viewModel.onLimitTransactionsReached()
            return
        }
        if (data != null && data.hasExtra(BundleKeys.KEY_LIMIT_AMOUNT_REACHED)) {
            viewModel.onLimitAmountReached()
            return
        }
        if (data != null && data.hasExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA)) {
            val materialLoginData =
                data.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
            viewModel.updateLoginData(materialLoginData)
        }
    }

    private fun goToCartList() {
        // Both the facturator and the cart must already be loaded, otherwise the cart screen is
        // not opened.
        if (viewModel.facturator.value == null || viewModel.cart.value == null) return
        val intent = Intent(context, MaterialSaleCartDetailActivity::class.java)
        intent.putExtra(
            BundleKeys.KEY_FACTURATOR,
            viewModel.facturator.value as Serializable?
        )
        intent.putExtra(
            BundleKeys.SALE_CART_KEY,
            viewModel.cart.value as Serializable?
        )
        startActivityForResult(intent, 1)
        activity?.let { TransitionHelper.forwardTransition(it) }
    }

    private fun goToPayment(navDirection: ToPaymentNavigationDirection) {
        val ctx = context ?: return
        // The payment flow manager returns a pair: the checkout intent and the transition value
        // passed to TransitionHelper after the launch.
        val intentPair = paymentFlowManager.getSaleScreenCheckoutIntent(
            navDirection.loginData,
            navDirection.cart,
            navDirection.facturator,
            ctx
        )
        startActivityForResult(intentPair.first, 2)
        activity?.let { TransitionHelper.doTransitionWith(it, intentPair.second) }
    }

    private fun showLimitTransactionsReachedErrorDialog() {
        val ctx = context ?: return
        // The first button is handled by LimitReachedAndProfessionalAction; only the dismiss
        // button reports the error as resolved here.
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.limit_transactions_reached_title)
            .setContentText(R.string.limit_transactions_reached_content)
            .addButton(
                R.string.cuenta_profesional,
                GenericAlertDialog.ButtonStyle.NORMAL,
                LimitReachedAndProfessionalAction(this)
            )
            .addButton(
                R.string.mantener_mi_cuenta,
                GenericAlertDialog.ButtonStyle.DISMISS
            ) { viewModel.onErrorResolved(SaleViewModel.Error.LimitTransactionsReached) }
            .build(ctx)
            .show()
    }

    private fun showLimitAmountReachedErrorDialog() {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.suspended_account_alert_title)
            .setContentText(R.string.suspended_account_alert_message)
            .addButton(
                R.string.understood,
                GenericAlertDialog.ButtonStyle.NORMAL
            ) { viewModel.onErrorResolved(SaleViewModel.Error.LimitAmountReached) }
            .build(ctx)
            .show()
    }

    private fun showBankAccountMandatoryErrorDialog() {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.cbuNotSetDialog_title)
            .setContentText(R.string.cbuNotSetDialog_message)
            .addButton(
                R.string.understood,
                GenericAlertDialog.ButtonStyle.NORMAL
            ) { viewModel.onErrorResolved(SaleViewModel.Error.BankAccountIsMandatory) }
            .build(ctx)
            .show()
    }

    private fun showAccountIsBlockedErrorDialog() {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.userIsBlockedDialog_title)
            .setContentText(
                R.string.userIsBlockedDialog_message,
                StringParameter.StringRes(R.string.supportPhone),
                StringParameter.StringRes(R.string.supportMail)
            )
            .addButton(
                R.string.understood,
                GenericAlertDialog.ButtonStyle.NORMAL
            ) { viewModel.onErrorResolved(SaleViewModel.Error.AccountIsBlocked) }
            .build(ctx)
            .show()
    }

    private fun showTransactionCapabilityErrorDialog(error: SaleViewModel.Error.TransactionCapabilityError) {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.generic_dialog_error_title)
            .setContentText(error.message)
            .addButton(
                R.string.understood,
                GenericAlertDialog.ButtonStyle.NORMAL
            ) { viewModel.onErrorResolved(error) }
            .build(ctx)
            .show()
    }

    private fun getChangeAccountUrl(user: ReaderSettings): String {
        val host: String = this.host.provideHost().host
        val splittedPathUrl: String? = iUrlProfessionalAccount.urlProfessionalAccount
        val cuit = user.fiscalId
        // Plain concatenation with no separators added, e.g. host "h", path "/p/" and fiscal id
        // "20" give "h/p/20"; a null path appears as the text "null" in the template.
        return "$host$splittedPathUrl$cuit"
    }

    private fun goToFragmentIfNeeded(screenName: String, generator: () -> Fragment) {
        val manager: FragmentManager = childFragmentManager
        val transaction = manager.beginTransaction()
        // An existing child with the same tag is reused, so switching modes keeps each input
        // fragment's state.
        var fragment = manager.findFragmentByTag(screenName)
        if (fragment == null) {
            fragment = generator()
        }
        // Hide every other visible child before showing the requested one
        for (other in manager.fragments) {
            // manager.fragments holds every child, including the cart fragment added by showCart,
            // so a visible cart fragment is hidden as well.
            if (other != fragment && other.isVisible) {
                transaction.hide(other)
            }
        }
        // A newly generated fragment is added to fl_saleInputFragmentContainer under screenName,
        // so later calls find it by tag.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_saleInputFragmentContainer, fragment, screenName)
        }
        // commit() runs asynchronously, so findFragmentByTag does not see the added fragment until
        // the transaction has executed.
        transaction.commit()
    }
}
