/*
 * Shows the payment methods a sale can use, hands the chosen one to the view model, and turns the
 * view model's navigation events into activity launches or into closing the host activity with a
 * result. The view model is built from a request read out of the host activity's intent, so the
 * fragment must be attached before the view model is first used. Results from launched screens
 * come back through launchers registered as fields, and each handler maps them to view model calls
 * or to closing the activity. The companion object builds intent-extra keys and an intent action
 * at runtime, using decoders that find helper methods by reflection and cache them in
 * ReflectionRegistry under integer keys.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import checkout.paymentButtonSharing.PaymentButtonActivity
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.model.ExternalPaymentResult
import com.ixvaza.payments.external.navigation.ExternalPaymentNavigation
import com.ixvaza.payments.methods.R
import com.ixvaza.payments.methods.databinding.PaymentMethodsFragmentBinding
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import com.ixvaza.payments.methods.model.PaymentMethodsResult
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsController
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener
import com.ixvaza.payments.methods.viewmodel.PaymentMethodsViewModel
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation
import com.ixvaza.payments.withpospublic.models.TransactionResult
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.buttons
import com.ixvaza.view.dialogs.genericAlert.content
import com.ixvaza.view.dialogs.genericAlert.title
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import com.ixvaza.viewutils.recyclerView.decorator.GridSpacingItemDecoration
import com.model.ixvaza.config.AppConfiguration
import java.lang.reflect.Method
import model.PaymentTypeOptionSelectionResult
import o.ErrorKind
import o.MixCipherState
import o.NewSaleRequested as PaymentOptionSelectionNavigation
import o.QrPaymentIntentFactory2 as PaymentWithQrNavigation
import support.ReflectionRegistry
import o.RotationCipherState
import o.ShortTableCipherState
import common.XorCipherState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentMethodsFragment : Fragment() {
    /**
     * Koin creates the view model lazily on first access. The factory reads the request through
     * requireActivity().intent, so the first use must come after the fragment is attached, or
     * requireActivity throws. The sale cart and facturator from that request are passed as
     * constructor parameters.
     */
    internal val viewModel: PaymentMethodsViewModel by viewModel {
        val paymentMethodsRequest = getPaymentMethodsRequest(requireActivity().intent)
        parametersOf(paymentMethodsRequest.saleCart, paymentMethodsRequest.facturator)
    }
    /**
     * Assigned in onCreateView and read by setupViews and the loading observer, so neither may run
     * before the view exists.
     */
    private lateinit var binding: PaymentMethodsFragmentBinding
    /**
     * Created in setupViews; the loading observer depends on it, which holds because onViewCreated
     * calls setupViews before observeViewModel.
     */
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Each navigation dependency is a lazy Koin lookup, but the launcher fields below read their
     * contracts while the fragment object is being built, so these are resolved at construction.
     */
    private val transactionWithPosNavigation: TransactionWithPosNavigation by inject()
    private val transactionWithTopNavigation: TransactionWithTopNavigation by inject()
    private val externalPaymentNavigation: ExternalPaymentNavigation by inject()
    private val paymentWithQrNavigation: PaymentWithQrNavigation by inject()
    private val paymentOptionSelectionNavigation: PaymentOptionSelectionNavigation by inject()
    /**
     * Read during construction by the controller initializer and again in setupViews to choose
     * between grid and list.
     */
    private val appConfiguration: AppConfiguration by inject()

    /**
     * Renders the list; it gets fresh data through setData on each paymentMethodList emission and
     * reports taps back through the listener below.
     */
    private val controller =
        PaymentMethodsController(
            appConfiguration.paymentMethodsConfiguration,
            object : PaymentMethodsControllerListener {
                override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
                    // The view model handles the selection first, and the selection is logged only
                    // after that.
                    viewModel.onPaymentMethodSelected(paymentMethod)
                    viewModel.logPaymentMethodSelected(paymentMethod)
                }
            },
        )

    /**
     * Activity-result launchers must be registered before the fragment is created, and field
     * initializers meet that rule; each handler receives the contract's parsed result, which may
     * be null.
     */
    private val transactionWithPosLauncher =
        registerForActivityResult(transactionWithPosNavigation.paymentContract, ::handleTransactionResult)
    /**
     * Top transactions report to a handler that reacts only to Completed.
     */
    private val transactionWithTopLauncher =
        registerForActivityResult(transactionWithTopNavigation.paymentContract, ::handleTransactionWithTopResult)
    /**
     * The external payment contract's result goes to handleExternalPaymentResult, which reacts
     * only to Finish.
     */
    private val externalPaymentLauncher =
        registerForActivityResult(
            externalPaymentNavigation.getExternalPaymentContract(),
            ::handleExternalPaymentResult,
        )
    /**
     * Results from the option selection screen are routed by enum position in
     * handlePaymentOptionResult.
     */
    private val paymentOptionSelectionLauncher =
        registerForActivityResult(paymentOptionSelectionNavigation.paymentTypeOptionSelection(), ::handlePaymentOptionResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            PaymentMethodsFragmentBinding.inflate(inflater, container, false).apply {
                // Giving the binding the view's lifecycle owner lets data-bound LiveData update
                // the views only while the view exists.
                lifecycleOwner = viewLifecycleOwner
                // Exposes the fragment's view model to the layout's binding expressions.
                viewModel = this@PaymentMethodsFragment.viewModel
            }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupViews creates loadingView, which the loading observer registered in
        // observeViewModel uses.
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // Inflates the transparent loading layout as an overlay on the root layout; show and hide
        // are driven by the loading LiveData.
        loadingView =
            OverlayLoadingViewHelper(
                binding.clRoot,
                R.layout.transparent_loading,
                LayoutInflater.from(context),
            )

        binding.paymentMethodsList.apply {
            // The configuration picks the layout. In the grid branch, GridLayoutManager puts two
            // items per row, and the spacing decoration gets the same 2 plus the spacing dimension
            // converted to pixels.
            this.layoutManager =
                if (appConfiguration.paymentMethodsConfiguration.useGridItemsLayout) {
                    GridLayoutManager(context, 2).also {
                        val spacingInPixels =
                            context.resources.getDimensionPixelSize(R.dimen.payment_methods_grid_item_spacing)
                        // The decoration is added only for the grid, so the linear list gets no
                        // extra spacing from it.
                        addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, false))
                    }
                } else {
                    LinearLayoutManager(context)
                }
            setController(controller)
        }

        (activity as? ComponentActivity)?.let {
            // Status bar colour and back handling apply only when the host is a ComponentActivity;
            // any other host keeps the default back behaviour.
            it.setStatusBarColor()
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it
            // is active, pressing back only tells the view model; the screen closes only when the
            // view model emits navigateBack or another exit event.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.backRequested()
            }
        }
    }

    private fun observeViewModel() {
        // Each emission replaces the controller's whole data set.
        viewModel.paymentMethodList.observe(this) { paymentMethods ->
            controller.setData(paymentMethods)
        }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        // Closes the host without setting a result, using the slide-out-right transition.
        viewModel.navigateBack.observe(this) {
            activity?.apply {
                finish()
                TransitionHelper.slideOverOutRightTransition(this)
            }
        }

        viewModel.navigateToPaymentFinished.observe(this) {
            // The result key is built at runtime by decodePaymentFinishedString and interned, so
            // equal keys share one String instance.
            val key =
                decodePaymentFinishedString(
                    (-16777216 - Color.rgb(0, 0, 0)).toShort(),
                    TextUtils.indexOf("", "", 0, 0) - 37,
                    1013710486 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toByte(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1065391234,
                ).intern()
            val data = Intent().apply { putExtra(key, PaymentMethodsResult.Finish) }
            activity?.apply {
                // The result is set before finish so the caller gets RESULT_OK with the Finish
                // extra. The slide-out here goes left, while the cancel and back paths slide
                // right.
                setResult(Activity.RESULT_OK, data)
                finish()
                TransitionHelper.slideOverOutLeftTransition(this)
            }
        }
        viewModel.navigateToPaymentCancelled.observe(this) {
            // The same result extra key is built here through decodePaymentCancelledString
            // instead, and is also interned.
            val key =
                decodePaymentCancelledString(
                    (1926 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 944915166,
                    charArrayOf(),
                ).intern()
            val data = Intent().apply { putExtra(key, PaymentMethodsResult.GoBack) }
            activity?.apply {
                // The cancel path returns RESULT_CANCELED with GoBack under the key, then closes
                // with the right-hand transition.
                setResult(Activity.RESULT_CANCELED, data)
                finish()
                TransitionHelper.slideOverOutRightTransition(this)
            }
        }

        // Only errors of kind ErrorKind.Dialog reach the user; other kinds are dropped here. A
        // null title falls back to the generic error title, a null message becomes empty text, and
        // the single button only dismisses.
        viewModel.error.observe(viewLifecycleOwner) { errorUiData ->
            if (errorUiData.type is ErrorKind.Dialog) {
                val builder =
                    GenericAlertDialog
                        .Builder(GenericAlertDialog.DialogType.WARNING)
                        .setTitle(errorUiData.title ?: getString(R.string.generic_dialog_error_title))
                        .setContentText(errorUiData.message ?: "")
                        .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS) {}
                builder.build(requireContext()).show()
            }
        }

        // Only a true value shows the dialog; false emissions do nothing.
        viewModel.initializationError.observe(viewLifecycleOwner) { shouldShowError ->
            if (shouldShowError) {
                showInitializationError()
            }
        }

        // The POS sale result comes back to handleTransactionResult. The selection is cleared
        // right after the launch, before any result arrives.
        viewModel.navigateToQposForSale.observe(viewLifecycleOwner) { navigationRequest ->
            transactionWithPosLauncher.launch(navigationRequest.value)
            TransitionHelper.slideOverInTransition(requireActivity())
            viewModel.clearSelectedPaymentMethod()
        }

        // Unlike the other routes, this starts the QR screen with FLAG_ACTIVITY_FORWARD_RESULT and
        // then finishes the host, so the QR screen's result goes to whoever started the host
        // activity and none of this fragment's handlers run. Nothing happens when the fragment has
        // no activity.
        viewModel.navigateToQrForSale.observe(viewLifecycleOwner) { navigationRequest ->
            activity?.let { currentActivity ->
                startActivity(
                    paymentWithQrNavigation
                        .createIntent(navigationRequest.value)
                        .build(currentActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
                )
                TransitionHelper.slideOverInTransition(currentActivity)
                currentActivity.finish()
                viewModel.clearSelectedPaymentMethod()
            }
        }

        // The option selection result comes back to handlePaymentOptionResult, and the selection
        // is cleared after the launch.
        viewModel.navigateToPaymentOptionSelection.observe(viewLifecycleOwner) { navigationRequest ->
            paymentOptionSelectionLauncher.launch(navigationRequest.value)
            TransitionHelper.slideOverInTransition(requireActivity())
            viewModel.clearSelectedPaymentMethod()
        }

        // The top sale result comes back to handleTransactionWithTopResult.
        viewModel.navigateToTopForSale.observe(viewLifecycleOwner) { navigationRequest ->
            transactionWithTopLauncher.launch(navigationRequest.value)
            TransitionHelper.slideOverInTransition(requireActivity())
            viewModel.clearSelectedPaymentMethod()
        }

        // Only the sale cart from the event is passed on; the result arrives in
        // handleExternalPaymentResult.
        viewModel.navigateToLink.observe(viewLifecycleOwner) { navigationRequest ->
            externalPaymentLauncher.launch(ExternalPaymentRequest(navigationRequest.saleCart))
            TransitionHelper.slideOverInTransition(requireActivity())
            viewModel.clearSelectedPaymentMethod()
        }

        // Starts the payment-button screen with the cart and facturator, then finishes the host
        // without setting a result and without forwarding one.
        viewModel.navigateToLinkForShare.observe(viewLifecycleOwner) { navigationRequest ->
            activity?.let { currentActivity ->
                startActivity(
                    PaymentButtonActivity.newIntent(
                        navigationRequest.saleCart,
                        navigationRequest.facturator,
                    ).build(currentActivity),
                )
                TransitionHelper.slideOverInTransition(requireActivity())
                currentActivity.finish()
                viewModel.clearSelectedPaymentMethod()
            }
        }

        viewModel.enableNfcWarning.observe(viewLifecycleOwner) {
            showEnableNfcWarning()
        }

        viewModel.navigateToNfcConfig.observe(viewLifecycleOwner) {
            // The intent action string is built at runtime and interned. If no activity resolves
            // the action, startActivity throws ActivityNotFoundException.
            val action = decodeNfcConfigString(View.MeasureSpec.getMode(0) + 1, charArrayOf()).intern()
            startActivity(Intent(action))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from launched screens, so the screen is logged
        // each time and the view model may route straight to a top sale.
        viewModel.logScreen()
        viewModel.checkIfNavigateToTopForSale()
    }

    private fun showEnableNfcWarning() {
        // The first button passes the decision to the view model; the cancel button only
        // dismisses.
        GenericAlertDialog
            .Builder(GenericAlertDialog.DialogType.DEFAULT)
            .setTitle(R.string.enable_nfc_warning_title)
            .setContentText(R.string.enable_nfc_warning_content)
            .addButton(
                R.string.go_to_configuration_and_enable,
                GenericAlertDialog.ButtonStyle.NORMAL,
            ) {
                viewModel.onNavigateToConfigToEnableNfc()
            }.addButton(R.string.cancelar, GenericAlertDialog.ButtonStyle.DISMISS) {}
            .build(requireContext())
            .show()
    }

    private fun showInitializationError() {
        // requireContext throws if the fragment is detached when this fires.
        val context = requireContext()
        val builder = GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
        builder.title(getString(R.string.payment_method_internet_error_title))
        builder.content(getString(R.string.payment_method_internet_error_description))
        // The dialog's only button calls viewModel.onFinish, so leaving this error always goes
        // through the view model.
        builder.buttons {
            button {
                viewModel.onFinish()
            }
        }
        builder.build(context).show()
    }

    private fun handleTransactionWithTopResult(result: TransactionResult?) {
        // A top transaction that returns CameBack, null or anything else is ignored, unlike the
        // POS handler below.
        when (result) {
            TransactionResult.Completed -> viewModel.onFinish()
            else -> Unit
        }
    }

    private fun handleTransactionResult(result: TransactionResult?) {
        // CameBack counts as a cancelled transaction and Completed as finished; a null result (for
        // example when the contract cannot parse the reply) and any other value are ignored.
        when (result) {
            TransactionResult.CameBack -> viewModel.onTransactionCancelled()
            TransactionResult.Completed -> viewModel.onFinish()
            else -> Unit
        }
    }

    private fun handleExternalPaymentResult(result: ExternalPaymentResult?) {
        when (result) {
            // Only Finish closes the flow; null and any other result leave the screen as it is.
            ExternalPaymentResult.Finish -> viewModel.onFinish()
            else -> Unit
        }
    }

    private fun handlePaymentOptionResult(result: PaymentTypeOptionSelectionResult?) {
        // The result constants are matched by their position in the enum
        when (result?.ordinal) {
            // A null result gives a null ordinal and matches neither branch. Ordinal 0 closes the
            // host directly without setting a result, 1 goes through the view model, and later
            // constants are ignored, so reordering the enum changes this routing.
            0 -> activity?.finish()
            1 -> viewModel.onFinish()
        }
    }

    companion object {
        /**
         * The three MIX_ constants are never used raw: decodeMixed XORs each with the same 64-bit
         * mask and narrows the int and char terms before they enter every output character.
         */
        private const val MIX_KEY_LONG = 8205551751029217665L
        private const val MIX_KEY_INT = -413644331
        private const val MIX_KEY_CHAR = '\u5981'
        private const val ROTATION_KEY = 1640644256
        /**
         * decodeName reads this table only for names longer than one byte, and every call in this
         * file passes half = 0, so it is never indexed.
         */
        private val nameTable = byteArrayOf()

        /**
         * Passed to the per-character helper in decodeRequestString, as ROTATION_KEY is in
         * decodeRotated.
         */
        private const val REQUEST_ROTATION_KEY = 1640644243
        /**
         * decodeRequestName reads this table only when half is non-zero; its calls here all pass
         * 0.
         */
        private val requestNameTable = byteArrayOf()

        /**
         * decodePaymentFinishedString masks the FINISHED_ keys with one 64-bit constant before
         * use; only the low two bits of this seed are used.
         */
        private const val FINISHED_NAME_SEED = 45
        private const val FINISHED_INDEX_KEY = -797555522
        private const val FINISHED_LENGTH_KEY = 269037540
        private const val FINISHED_APPEND_KEY = -744673780
        /**
         * Read only when finishedByteTable is null; since the byte table is non-null, the byte
         * branches are the ones taken.
         */
        private val finishedShortTable: ShortArray? = null
        private val finishedByteTable: ByteArray? = byteArrayOf()
        /**
         * decodeFinishedName indexes this table only when count is above zero, and every call here
         * passes count 0.
         */
        private val finishedNameTable = byteArrayOf()

        /**
         * Only the low four bits of this seed are used to build helper-name arguments in
         * decodePaymentCancelledString.
         */
        private const val CANCELLED_NAME_SEED = 50
        /**
         * These three keys are XORed with the same mask as the MIX_ keys, so the cancelled decoder
         * differs from decodeMixed only in its constants.
         */
        private const val CANCELLED_KEY_LONG = 2668194641088221184L
        private const val CANCELLED_KEY_INT = -1171367551
        private const val CANCELLED_KEY_CHAR = '\u5981'
        /**
         * Every decodeCancelledName call here passes half = 0, so this table is never indexed.
         */
        private val cancelledNameTable = byteArrayOf()

        /**
         * Used twice: XORed with a fixed mask to seed XorCipherState.expand, and passed raw to the
         * per-character helper.
         */
        private const val NFC_XOR_KEY = -6152879362016319540L
        /**
         * decodeNfcName's only call passes half = 0, producing one byte without reading this
         * table.
         */
        private val nfcNameTable = byteArrayOf()

        @JvmField
        val KEY_RESULT: String =
            decodeMixed(
                (64060 - ImageFormat.getBitsPerPixel(0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                View.getDefaultSize(0, 0) + 1262770735,
                charArrayOf(),
            ).intern()

        /**
         * Built by decodeRotated with reverse set, so the rotated characters are also reversed
         * before the string is formed.
         */
        @JvmField
        val KEY_PAYMENT_METHODS_REQUEST: String =
            decodeRotated(
                true,
                signOf(SystemClock.elapsedRealtimeNanos()) + 29,
                signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 212,
                charArrayOf(),
                TextUtils.getOffsetBefore("", 0) + 37,
            ).intern()

        fun getPaymentMethodsRequest(intent: Intent): PaymentMethodsRequest {
            // Built with reverse = false, so this key only goes through the per-character step and
            // rotation.
            val key =
                decodeRequestString(
                    37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 168,
                    false,
                    21 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    charArrayOf(),
                ).intern()
            // The cast throws if the extra is missing or holds another type. The view model
            // factory calls this, so the host intent must always carry a PaymentMethodsRequest.
            return intent.getSerializableExtra(key) as PaymentMethodsRequest
        }

        /**
         * Returns -1, 0 or 1 by the sign of the value.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN is neither above zero nor equal to it, so it maps to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Resolves a helper method once, caches it by key and invokes it statically
        private fun invokeCached(
            key: Int,
            lookup: () -> Method,
            vararg args: Any?,
        ): Any? {
            // The lookup lambda runs only on a cache miss, so class loading and name building
            // inside it happen at most once per key.
            try {
                // Keys are shared between decoders, for example -1901586004 in decodeRotated and
                // decodeRequestString, so whichever lookup runs first fills the slot and later
                // lookups for that key never run.
                var method = ReflectionRegistry.methods.get(key) as Method?
                if (method == null) {
                    method = lookup()
                    ReflectionRegistry.methods.put(key, method)
                }
                // A null receiver makes this a static call; the varargs are spread as the method's
                // arguments.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the called method in
                // InvocationTargetException; rethrowing the cause surfaces the original error, and
                // failures without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from the byte table
        private fun decodeName(
            seed: Int,
            start: Int,
            half: Int,
        ): String {
            // The first byte is 116 - start, and each later byte adds the next table step read
            // from position seed * 4 + 4.
            var value = 116 - start
            var position = seed * 4 + 4
            val size = half * 2
            // The array holds 1 - 2 * half bytes and the loop stops at index -2 * half; with half
            // = 0 one byte is written and the function returns before reading the table.
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many
                    // characters as the array has bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = nameTable[position]
                index++
                value += step
                position++
            }
        }

        // Decodes an obfuscated string constant
        private fun decodeMixed(
            key: Char,
            seed: CharArray,
            table: CharArray,
            offset: Int,
            input: CharArray,
        ): String {
            // The state carries the running index and the current character, which the reflected
            // helpers read and update.
            val state = MixCipherState()
            // Both arrays are copied, so the caller's arrays stay unchanged while the copies are
            // rewritten each step.
            val seedCopy = seed.copyOf()
            val tableCopy = table.copyOf()
            // The key is XORed into the first seed slot, and the offset, cut to 16 bits by toChar,
            // is added to the third table slot before decoding starts.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                // Both table indices come from helpers that read the state, so they can change
                // from one character to the next.
                val first =
                    invokeCached(1264827685, {
                        (
                            ReflectionRegistry.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 14,
                                971 - signOf(TypedValue.complexToFloat(0)),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeName(0, 6, 0), Any::class.java)
                    }, state) as Int
                val second =
                    invokeCached(1116259111, {
                        (
                            ReflectionRegistry.loadClass(
                                39 - signOf(TypedValue.complexToFloat(0)),
                                Color.blue(0) + 524,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeName(0, 3, 0), Any::class.java)
                    }, state) as Int
                // Called only for its effect on the state. The seed slot is chosen by index % 4,
                // so the seed is used in turn over four slots, and its code is scaled by 32718.
                invokeCached(
                    -1432081152,
                    {
                        (
                            ReflectionRegistry.loadClass(
                                signOf(ViewConfiguration.getScrollFriction()) + 22,
                                ExpandableListView.getPackedPositionGroup(0L) + 307,
                                Color.argb(0, 0, 0, 0).toChar(),
                            ) as Class<*>
                        ).getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    },
                    state,
                    seedCopy[state.index % 4].code * 32718,
                    tableCopy[first].code,
                )
                val next =
                    invokeCached(
                        350408302,
                        {
                            (
                                ReflectionRegistry.loadClass(
                                    33 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 131,
                                    (18516 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                                ) as Class<*>
                            ).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        },
                        seedCopy[second].code * 32718,
                        tableCopy[first].code,
                    ) as Char
                // The write-back makes the next character depend on this one, so the helper calls
                // must keep this order.
                tableCopy[second] = next
                seedCopy[second] = state.current
                // The three key terms are constants, so each output character is the seed
                // character XOR the input character XOR one fixed value; the result is cut to 16
                // bits when stored.
                val value =
                    (seedCopy[second].code xor input[state.index].code).toLong() xor
                        (MIX_KEY_LONG xor 0x71dff9d7ba2e5981L) xor
                        (MIX_KEY_INT.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (MIX_KEY_CHAR.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                output[state.index] = value.toInt().toChar()
                // This decoder advances the index itself, unlike the rotation decoders, which rely
                // on a helper.
                state.index++
            }
            return String(output)
        }

        // Decodes an obfuscated string constant
        private fun decodeRotated(
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            input: CharArray,
            length: Int,
        ): String {
            val state = RotationCipherState()
            var output = CharArray(length)
            state.index = 0
            // The loop never increments state.index; it relies on the helper called with the state
            // at the end of each pass to move it forward, or it would not end. Input needs at
            // least length characters.
            while (state.index < length) {
                state.current = input[state.index]
                // This first write only supplies the input code to the helper, whose result
                // replaces it under ROTATION_KEY.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                output[position] =
                    invokeCached(-697320721, {
                        (
                            ReflectionRegistry.loadClass(
                                4 - TextUtils.indexOf("", ""),
                                303 - View.MeasureSpec.getMode(0),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeName(0, 0x2c, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }, output[position].code, ROTATION_KEY) as Char
                invokeCached(-1901586004, {
                    (
                        ReflectionRegistry.loadClass(
                            39 - (ViewConfiguration.getTouchSlop() shr 8),
                            407 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        ) as Class<*>
                    ).getMethod(decodeName(0, 0x2b, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Left rotation by the rotation count, which must not exceed length or arraycopy
            // throws. Example: length 5, rotation 2 turns "abcde" into "cdeab", since the first
            // two characters move to the end.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reversal happens after rotation, so "cdeab" from the example becomes "baedc"; as
            // above, the helper call advances the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    invokeCached(-1901586004, {
                        (
                            ReflectionRegistry.loadClass(
                                40 - signOf(SystemClock.elapsedRealtimeNanos()),
                                407 - TextUtils.getOffsetBefore("", 0),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeName(0, 0x2b, 0), Any::class.java, Any::class.java)
                    }, state, state)
                }
                output = reversed
            }
            return String(output)
        }

        // Builds a helper method name from the byte table
        private fun decodeRequestName(
            start: Int,
            half: Int,
            seed: Int,
        ): String {
            // Each byte subtracts the next table entry from a running value that starts at start +
            // 72, reading from seed * 3 + 4; with half = 0, as in both calls here, only that first
            // byte is produced.
            var position = seed * 3 + 4
            var value = start + 72
            val size = half * 2
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -requestNameTable[position] + value
                position++
                index = next
            }
        }

        // Decodes an obfuscated string constant
        private fun decodeRequestString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
        ): String {
            // Same steps as decodeRotated but with REQUEST_ROTATION_KEY. Because the cache keys
            // are shared, the helper may already have been resolved by decodeRotated's lookup.
            val state = RotationCipherState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                output[position] =
                    invokeCached(-697320721, {
                        (
                            ReflectionRegistry.loadClass(
                                KeyEvent.keyCodeFromString("") + 4,
                                303 - signOf(TypedValue.complexToFloat(0)),
                                (1 - signOf(SystemClock.elapsedRealtime())).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeRequestName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }, output[position].code, REQUEST_ROTATION_KEY) as Char
                invokeCached(-1901586004, {
                    (
                        ReflectionRegistry.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39,
                            ExpandableListView.getPackedPositionChild(0L) + 408,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                        ) as Class<*>
                    ).getMethod(decodeRequestName(1, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Same left rotation as in decodeRotated; rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reverses after rotation; the shared helper advances the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    invokeCached(-1901586004, {
                        // Runs only on a cache miss, and then only to compute a lookup argument.
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        (
                            ReflectionRegistry.loadClass(
                                (Process.myTid() shr 22) + 39,
                                407 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeRequestName(1, 0, 0), Any::class.java, Any::class.java)
                    }, state, state)
                }
                output = reversed
            }
            return String(output)
        }

        // Builds a helper method name from the byte table
        private fun decodeFinishedName(
            start: Int,
            half: Int,
            count: Int,
        ): String {
            // count * 3 + 1 bytes are produced, the first being 106 - start; with count 0 the loop
            // returns after one byte without reading the table.
            val size = count * 3 + 1
            var value = 106 - start
            var position = 4 - half * 2
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -finishedNameTable[position]
                position++
                index = next
            }
        }

        // Decodes an obfuscated string constant
        private fun decodePaymentFinishedString(
            delta: Short,
            lengthSeed: Int,
            appendSeed: Int,
            mask: Byte,
            indexSeed: Int,
        ): String {
            // The state carries the table position, a character count and the current and previous
            // characters used by the delta chain below.
            val state = ShortTableCipherState()
            val builder = StringBuilder()
            // A length of -1 from this helper means the real length must be read from a table
            // instead.
            var length =
                invokeCached(-1932739849, {
                    (
                        ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 4,
                            View.resolveSizeAndState(0, 0, 0) + 1636,
                            (TextUtils.getCapsMode("", 0, 0) + 30707).toChar(),
                        ) as Class<*>
                    ).getMethod(decodeFinishedName(2, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, lengthSeed, FINISHED_LENGTH_KEY) as Int
            // The flag is 1 when the length came from the table, and it is also added to the start
            // position later, shifting it by one.
            val reversed = if (length == -1) 1 else 0
            if (reversed != 0) {
                // The unmasked copy is used here only to choose between byte and short tables; the
                // length read below unmasks its byte from finishedByteTable directly.
                var table: ByteArray? = finishedByteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] =
                            invokeCached(-553899606, {
                                (
                                    ReflectionRegistry.loadClass(
                                        20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        1303 - KeyEvent.keyCodeFromString(""),
                                        (50759 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    ) as Class<*>
                                ).getMethod(decodeFinishedName(0, 0, 0), Int::class.javaPrimitiveType)
                            }, table[i].toInt()) as Byte
                    }
                    table = decoded
                }
                length =
                    if (table != null) {
                        val index =
                            invokeCached(-1932739849, {
                                (
                                    ReflectionRegistry.loadClass(
                                        4 - (Process.myPid() shr 22),
                                        1636 - TextUtils.getOffsetBefore("", 0),
                                        (30706 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    ) as Class<*>
                                ).getMethod(
                                    decodeFinishedName(2, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                            }, indexSeed, FINISHED_INDEX_KEY) as Int
                        (
                            (finishedByteTable!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                                (FINISHED_LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()
                        ).toByte().toInt()
                    } else {
                        (
                            (
                                finishedShortTable!![indexSeed + (FINISHED_INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()]
                                    .toLong() xor 0x38ded71b10092fc0L
                            ).toInt().toShort() +
                                (FINISHED_LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()
                        ).toShort().toInt()
                    }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // The start position is built from indexSeed, the length and the masked index key;
                // the loop then reads the table downward from there.
                state.position =
                    indexSeed + length - 2 + (FINISHED_INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt() + reversed
                // 45 and 3 is 1, so the helper name is built with start 1 and half and count 0,
                // which gives a single byte.
                val nameStart = FINISHED_NAME_SEED and 3
                val appended =
                    invokeCached(
                        1461278001,
                        {
                            (
                                ReflectionRegistry.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 4,
                                    989 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                ) as Class<*>
                            ).getMethod(
                                decodeFinishedName(nameStart, nameStart - 1, nameStart - 1),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                            )
                        },
                        state,
                        appendSeed,
                        FINISHED_APPEND_KEY,
                        builder,
                    ) as StringBuilder
                // The first character is stored as previous, so every later character is a delta
                // from the one before it.
                appended.append(state.current)
                state.previous = state.current
                var table: ByteArray? = finishedByteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] = (table[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses the byte table when finishedByteTable exists, otherwise the short table.
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Runs length - 1 times after the first character, reading one table entry per
                // character while moving the position down.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value =
                            (finishedByteTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // The delta wraps at 8 bits before the mask: with previous 97, value +
                        // delta of 5 and mask 0 the next code is 102, while a sum of 130 wraps to
                        // -126 and lowers it instead.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value =
                            (finishedShortTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        // The short-table variant wraps the delta at 16 bits before applying the
                        // mask.
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds a helper method name from the byte table
        private fun decodeCancelledName(
            seed: Int,
            start: Int,
            half: Int,
        ): String {
            // One byte, seed * 3 + 110, is produced when half is 0, and each later byte would
            // subtract a table entry. The position is advanced before the stop test.
            val size = half * 2
            var value = seed * 3 + 110
            var position = start + 4
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -cancelledNameTable[position] + value
            }
        }

        // Decodes an obfuscated string constant
        private fun decodePaymentCancelledString(
            key: Char,
            seed: CharArray,
            table: CharArray,
            offset: Int,
            input: CharArray,
        ): String {
            // Same scheme as decodeMixed with the CANCELLED_ constants. It shares cache keys with
            // decodeMixed, so the lookups here run only if decodeMixed has not resolved them
            // first.
            val state = MixCipherState()
            val seedCopy = seed.copyOf()
            val tableCopy = table.copyOf()
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val first =
                    invokeCached(1264827685, {
                        (
                            ReflectionRegistry.loadClass(
                                14 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                971 - (KeyEvent.getMaxKeyCode() shr 16),
                                KeyEvent.keyCodeFromString("").toChar(),
                            ) as Class<*>
                        ).getMethod(decodeCancelledName(0, -1, 0), Any::class.java)
                    }, state) as Int
                val second =
                    invokeCached(1116259111, {
                        (
                            ReflectionRegistry.loadClass(
                                39 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                525 - signOf(SystemClock.uptimeMillis()),
                                (1 - signOf(Process.getElapsedCpuTime())).toChar(),
                            ) as Class<*>
                        ).getMethod(decodeCancelledName(1, -1, 0), Any::class.java)
                    }, state) as Int
                // 50 and 0xf is 2, so the helper name below is built from (2, -1, 0), a single
                // byte.
                val nameSeed = CANCELLED_NAME_SEED and 0xf
                invokeCached(
                    -1432081152,
                    {
                        (
                            ReflectionRegistry.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 23,
                                307 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                            ) as Class<*>
                        ).getMethod(
                            decodeCancelledName(nameSeed, nameSeed - 3, nameSeed - 3 + 1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    },
                    state,
                    seedCopy[state.index % 4].code * 32718,
                    tableCopy[first].code,
                )
                val next =
                    invokeCached(
                        350408302,
                        {
                            (
                                ReflectionRegistry.loadClass(
                                    MotionEvent.axisFromString("") + 34,
                                    131 - Color.alpha(0),
                                    (TextUtils.getTrimmedLength("") + 18515).toChar(),
                                ) as Class<*>
                            ).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        },
                        seedCopy[second].code * 32718,
                        tableCopy[first].code,
                    ) as Char
                tableCopy[second] = next
                seedCopy[second] = state.current
                // As in decodeMixed, the key terms fold to one fixed value XORed with the seed and
                // input characters.
                val value =
                    (seedCopy[second].code xor input[state.index].code).toLong() xor
                        (CANCELLED_KEY_LONG xor 0x71dff9d7ba2e5981L) xor
                        (CANCELLED_KEY_INT.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (CANCELLED_KEY_CHAR.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                output[state.index] = value.toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Builds a helper method name from the byte table
        private fun decodeNfcName(
            seed: Int,
            start: Int,
            half: Int,
        ): String {
            // With half = 0 the size is 1, so only seed * 3 + 122 is written; position moves
            // forward but the table is never read.
            var value = seed * 3 + 122
            val size = half * 4 + 1
            var position = start + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -nfcNameTable[position]
                index = next
            }
        }

        // Decodes an obfuscated string constant
        private fun decodeNfcConfigString(
            length: Int,
            input: CharArray,
        ): String {
            // expand seeds the working array from the masked key and the input; the first four
            // entries serve as the key and are dropped from the result.
            val state = XorCipherState()
            val chars = XorCipherState.expand(NFC_XOR_KEY xor 0x6b41b274e570c68dL, input, length)
            // Starting at 4 keeps the key entries unchanged, so chars[index % 4] always reads an
            // original key character.
            state.index = 4
            while (state.index < chars.size) {
                // offset is the position within the output part and is passed to the helper with
                // the raw key.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                chars[position] =
                    invokeCached(
                        -1235113930,
                        {
                            (
                                ReflectionRegistry.loadClass(
                                    4 - KeyEvent.normalizeMetaState(0),
                                    1483 - AndroidCharacter.getMirror('0').code,
                                    View.MeasureSpec.getMode(0).toChar(),
                                ) as Class<*>
                            ).getMethod(
                                decodeNfcName(0, -1, 0),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                            )
                        },
                        mixed,
                        state.offset.toLong(),
                        NFC_XOR_KEY,
                    ) as Char
                // Advances the state, which this loop relies on to move the index forward.
                invokeCached(234402381, {
                    (
                        ReflectionRegistry.loadClass(
                            9 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L) + 174,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 725).toChar(),
                        ) as Class<*>
                    ).getMethod("", Any::class.java, Any::class.java)
                }, state, state)
            }
            // The four leading key entries are not part of the returned string.
            return String(chars, 4, chars.size - 4)
        }
    }
}
