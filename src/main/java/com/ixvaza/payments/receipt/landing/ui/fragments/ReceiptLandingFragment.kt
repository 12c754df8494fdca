/*
 * Shows the receipt screen after a sale, cancellation or refund. It binds a view model built from
 * the hosting activity's intent, optionally plays a start animation, sets the title by transaction
 * type and lays the sharing methods out in a grid. It then reacts to the view model's LiveData by
 * opening or printing PDFs, launching the send-receipt and printer-instruction screens, toggling a
 * loading overlay, showing error dialogs and finishing the activity with RESULT_OK. The companion
 * object builds intent extra keys and a total-amount prefix from embedded arrays. It does this
 * through three decoders whose per-character helpers are looked up by reflection and cached in
 * ReflectionCache under fixed integer keys.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvaza.core.system.services.sharePdf.PdfSharer
import com.ixvaza.payments.receipt.landing.R
import com.ixvaza.payments.receipt.landing.databinding.ReceiptLandingFragmentBinding
import com.ixvaza.payments.receipt.landing.model.PdfSharingType
import com.ixvaza.payments.receipt.landing.model.ReceiptError
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.landing.viewmodel.ReceiptLandingViewModel
import com.ixvaza.payments.receipt.sendPublic.SendReceiptNavigation
import com.ixvaza.payments.receipt.sharingmethods.decorator.HorizontalDividerDecorator
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.lists.SimpleSpacingItemDecoration
import support.BlockCipherState
import runtime.CharStreamState
import o.MoneyFormatter as MoneyConverter
import support.ReflectionCache
import support.TableCursor
import com.ixvaza.cps.model.model.transaction.TransactionType
import java.io.File
import o.IntentResult
import o.Labeled
import java.lang.reflect.Method
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Expects to be hosted by an activity whose intent carries a ReceiptLandingRequest.
 * getReceiptLandingRequest reads that intent with !!, so first use of viewModel fails when there
 * is no activity or intent.
 */
class ReceiptLandingFragment : Fragment() {

    /**
     * Assigned in setupBackPress during onViewCreated. The loading observer is registered after
     * that in observeViewModel, so show and hide never reach an uninitialized overlay.
     */
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Set in onCreateView and read by every setup method, so none of them may run before the view
     * is created.
     */
    private lateinit var viewBinding: ReceiptLandingFragmentBinding
    /**
     * Koin creates the view model lazily with the request taken from the activity intent. The
     * first access is in onCreateView when the binding receives it, and that is when the intent is
     * read.
     */
    internal val viewModel: ReceiptLandingViewModel by viewModel {
        parametersOf(getReceiptLandingRequest(activity?.intent))
    }

    /**
     * Both navigations are injected lazily. sendReceiptNavigation is resolved as soon as the
     * fragment is constructed, because sendReceiptLauncher reads its contract in a property
     * initializer.
     */
    private val printerInstructionsNavigation: PrinterInstructionsNavigation by inject()
    private val sendReceiptNavigation: SendReceiptNavigation by inject()

    /**
     * Registered as a property so registration happens at construction, as the Activity Result API
     * requires before the fragment is created. Results are routed to onSendReceiptResult.
     */
    private val sendReceiptLauncher = registerForActivityResult(
        sendReceiptNavigation.sendReceiptContract,
        ::onSendReceiptResult
    )
    /**
     * Formats the observed total amount into a currency string for tvTotalAmount.
     */
    private val moneyConverter: MoneyConverter by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
        // update and stop with the view rather than the fragment.
        viewBinding = ReceiptLandingFragmentBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@ReceiptLandingFragment.viewModel
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the PDF viewer, send-receipt or printer
        // instructions logs the screen again.
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupBackPress also creates the loading overlay, the animation, the title and the
        // sharing list. It must run before observeViewModel, whose loading observer uses
        // loadingView.
        setupBackPress()
        observeViewModel()
    }

    private fun setupBackPress() {
        val callback = requireActivity().onBackPressedDispatcher
        // The empty callback consumes every back press while the view exists, so back does nothing
        // here. The screen is left only when navigateToSuccess finishes the activity.
        callback.addCallback(viewLifecycleOwner) {}

        // The overlay is inflated into clRoot from the transparent_loading layout and stays hidden
        // until the loading LiveData emits true.
        loadingView = OverlayLoadingViewHelper(
            viewBinding.clRoot,
            R.layout.transparent_loading,
            LayoutInflater.from(context)
        )

        // Despite its name, this either hides the animation view or plays it, depending on the
        // intent flag.
        hideStartAnimation()
        setupTitle(viewModel.transactionType)
        setupSharingMethods()
    }

    private fun setupSharingMethods() {
        // The span count equals the number of sharing methods, so with single-span items they all
        // sit in one row. amountOfItems must be at least 1, since GridLayoutManager rejects a
        // smaller span count.
        val layoutManager = GridLayoutManager(context, viewModel.sharingMethodsAdapter.amountOfItems)
        viewBinding.sharingMethodsList.adapter = viewModel.sharingMethodsAdapter
        viewBinding.sharingMethodsList.layoutManager = layoutManager

        // Both spacings come from dimension resources in pixels and are applied by one decoration
        // to every item.
        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.sharing_methods_horizontal_spacing)
        val verticalSpacing = resources.getDimensionPixelSize(R.dimen.sharing_methods_vertical_spacing)
        viewBinding.sharingMethodsList.addItemDecoration(
            SimpleSpacingItemDecoration(horizontalSpacing, verticalSpacing)
        )

        // The divider decoration is added only when the drawable resolves; a null drawable leaves
        // the list without dividers.
        ContextCompat.getDrawable(requireContext(), R.drawable.receipt_divider)?.let {
            val divider = HorizontalDividerDecorator(it)
            viewBinding.sharingMethodsList.addItemDecoration(divider)
        }
    }

    private fun hideStartAnimation() {
        // showStartAnimation defaults to true, so the animation plays unless the intent explicitly
        // carries false.
        if (!showStartAnimation(requireActivity().intent)) {
            viewBinding.startAnimation.visibility = View.GONE
            return
        }

        val animation = viewBinding.startAnimation
        animation.playAnimation()
        // The listener is attached after playAnimation starts. Only onAnimationEnd acts; the other
        // callbacks are left empty.
        animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Fades the view to transparent but leaves it VISIBLE, so it still takes its place
                // in the layout after the animation ends.
                viewBinding.startAnimation.animate().alpha(0f)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    private fun setupTitle(transactionType: TransactionType) {
        // The when is an expression and so must cover every TransactionType; a new type needs its
        // own title string here.
        viewBinding.title.text = when (transactionType) {
            TransactionType.Sale -> getString(R.string.payment_success_toolbar_title)
            TransactionType.Cancel -> getString(R.string.annulment_success_toolbar_title)
            TransactionType.Refund -> getString(R.string.refund_success_toolbar_title)
        }
    }

    private fun observeViewModel() {
        // Only ShareToPrint and Download are handled. Every other sharing type is ignored by this
        // observer.
        viewModel.sharePdf.observe(viewLifecycleOwner) { pdfToShare ->
            when (pdfToShare.sharingType) {
                PdfSharingType.ShareToPrint -> shareToPrintPdf(pdfToShare.file)
                PdfSharingType.Download -> openPdf(pdfToShare.file)
                else -> {}
            }
        }

        // The result is set before finish so the caller receives RESULT_OK with an empty intent.
        // The slide transition is applied right after finish, while the activity reference is
        // still held.
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
                TransitionHelper.slideOverOutLeftTransition(activity)
            }
        }

        viewModel.loading.observe(this) {
            // The loading value is a non-null Boolean, so the two branches cover every emission.
            when (it) {
                true -> loadingView.show()
                false -> loadingView.hide()
            }
        }

        // The receipt id's value is the launcher input. Only a successful result comes back to the
        // view model, through onSendReceiptResult.
        viewModel.navigateToSendEmail.observe(viewLifecycleOwner) { receiptId ->
            sendReceiptLauncher.launch(receiptId.value)
        }

        // The navigation returns a builder; it is built with the fragment context and started from
        // the activity with an upward transition.
        viewModel.navigateToInstructions.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                val intent = printerInstructionsNavigation.getPrinterInstructionsIntent(true)
                activity.startActivity(intent.build(requireContext()))
                TransitionHelper.inToUpTransition(activity)
            }
        }

        viewModel.totalAmount.observe(viewLifecycleOwner) {
            // A null total throws here because of !!. Every emitted amount is expected to be
            // present.
            var totalAmount = moneyConverter.convertToStringWithCurrency(it!!)
            // Only Cancel and Refund totals get the decoded prefix. Sale totals are shown as
            // formatted.
            if (viewModel.transactionType != TransactionType.Sale) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // The seed is the sign of the time since boot: -1, 0 or 1. For example, 5000000000
                // nanoseconds gives 1.
                val seed = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                // decodeChars turns the given characters into a prefix with the seed. The interned
                // result is placed before the formatted amount.
                totalAmount = decodeChars(seed, charArrayOf()).intern() + totalAmount
            }

            viewBinding.tvTotalAmount.text = totalAmount
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // An event whose value is null returns without a dialog. Otherwise both the error and
            // its event go on, so the button actions receive the event.
            showErrorDialog(it.value ?: return@observe, it)
        }
    }

    private fun showErrorDialog(error: ReceiptError, errorEvent: Labeled<ReceiptError>) {
        // Each error shows a warning dialog with its own title and text. PrintError.None shows
        // nothing.
        when (error) {
            is ReceiptError.PrintError.ServiceError -> showError(
                getString(R.string.internal_error_title),
                getString(R.string.internal_error_content)
            ) {
                addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, ErrorResolvedAction(this@ReceiptLandingFragment, errorEvent))
            }

            is ReceiptError.PrintError.GenericPrintingError -> showError(
                getString(R.string.printer_generic_error_title),
                getString(R.string.printer_generic_error_content)
            ) {
                addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, ErrorResolvedOnlyAction(this@ReceiptLandingFragment, errorEvent))
            }

            is ReceiptError.PrintError.NoPaperError -> showError(
                getString(R.string.printer_no_paper_error_title),
                getString(R.string.printer_no_paper_error_content)
            ) {
                // The no-paper dialog has two buttons, printer instructions styled NORMAL and a
                // dismiss button. Each gets its own action built from the same event.
                addButton(
                    R.string.printer_no_paper_instructions_button,
                    GenericAlertDialog.ButtonStyle.NORMAL,
                    ErrorResolvedWithHelpAction(this@ReceiptLandingFragment, errorEvent)
                )
                    .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, ErrorResolvedAction4(this@ReceiptLandingFragment, errorEvent))
            }

            is ReceiptError.ConnectionError -> showError(
                getString(R.string.error_conexion_title),
                getString(R.string.receipt_landing_could_not_get_pdf)
            ) {
                addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, ErrorResolvedAction5(this@ReceiptLandingFragment, errorEvent))
            }

            is ReceiptError.PrintError.None -> Unit
        }
    }

    /**
     * The buttons lambda runs on the builder as receiver and must return a builder, because the
     * chain continues with build and show.
     */
    private fun showError(
        title: String,
        content: String,
        buttons: GenericAlertDialog.Builder.() -> GenericAlertDialog.Builder
    ) {
        // Every dialog from this helper is a WARNING dialog, built with requireContext, so it
        // throws if the fragment is detached.
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(title)
            .setContentText(content)
            .buttons()
            .build(requireContext())
            .show()
    }

    /**
     * The view model is told the PDF was opened only after openPdfFile returns, so a throw from
     * the sharer skips the notification.
     */
    private fun openPdf(file: File) {
        PdfSharer.openPdfFile(file, requireActivity())
        viewModel.pdfOpened()
    }

    /**
     * Same order as openPdf. The print hand-off comes first, then the view model is notified.
     */
    private fun shareToPrintPdf(file: File) {
        PdfSharer.printPdfFile(file, requireActivity())
        viewModel.pdfSharedToPrint()
    }

    /**
     * Companion state is static and shared by every instance. The counters are changed modulo 128
     * each time a decoder runs. In decodeString, the parity of tableCounterB + 23 picks which
     * branch first resolves the per-character helper, though both store it under the same cache
     * key.
     */
    companion object {
        /**
         * Decrements consumed by tableMethodName only after its first byte. Each call here asks
         * for a one-byte name, so the array is never read.
         */
        private val methodNameBytes = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private var tableCounterA = 0
        private var tableCounterB = 1

        /**
         * Decrements for keyMethodName, which likewise returns after one byte for every call here.
         */
        private val keyMethodNameBytes = byteArrayOf()
        /**
         * Each entry is passed through a reflected helper before use. Its decoded length sets the
         * size of the round keys, which must be at least 18 because decodeKey reads indexes 16 and
         * 17.
         */
        private val keySchedule: IntArray? = intArrayOf()
        private var keyCounterA = 0
        private var keyCounterB = 1

        private val prefixMethodNameBytes = byteArrayOf()
        /**
         * Passed to CharStreamState.prepare after an XOR with another constant, and passed
         * unchanged as the third argument of every per-character helper call in decodeChars.
         */
        private const val PREFIX_KEY = -6175206239792660596L
        private var prefixCounterA = 0
        private var prefixCounterB = 1

        /**
         * Built once when the companion initializes, through decodeString with reversal off, and
         * interned.
         */
        @JvmField
        val START_ANIMATION_ENABLED: String = decodeString(intArrayOf(), false, byteArrayOf()).intern()

        @JvmField
        val RECEIPT_LANDING_REQUEST: String = decodeString(intArrayOf(), false, byteArrayOf()).intern()

        /**
         * Reads the request from the intent under a key decodeKey builds. It throws when the
         * intent is null or when the extra is missing or of another type.
         */
        fun getReceiptLandingRequest(intent: Intent?): ReceiptLandingRequest =
            intent!!.getSerializableExtra(
                decodeKey(View.MeasureSpec.getSize(0) + 52, intArrayOf()).intern()
            ) as ReceiptLandingRequest

        /**
         * Shifting the fade duration right by 16 gives 0 for any value below 65536 ms, so 52
         * characters are kept. A missing extra yields true.
         */
        fun showStartAnimation(intent: Intent) =
            intent.getBooleanExtra(
                decodeKey(52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf()).intern(),
                true
            )

        // Invokes a reflectively resolved helper, caching the resolved method under the given key.
        private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Method): Any? {
            // A failed lookup, a failed invoke or a wrong result type all end up in the catch
            // below.
            try {
                // The method is resolved at most once per key while the cache keeps it. Later
                // calls with the same key reuse it even when a different resolve lambda is passed,
                // so each key must always stand for the same helper.
                var method: Any? = ReflectionCache.methods[key]
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methods[key] = method
                }
                // Invoked with a null receiver, so every resolved helper must be static. The
                // arguments are spread into a varargs call.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception, so the cause is rethrown to let
                // callers see the original failure. Exceptions without a cause are rethrown as
                // they are.
                throw e.cause ?: e
            }
        }

        // Decodes a string from the shared character table.
        private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
            val cursor = TableCursor()
            // params must hold at least four entries: start index, length, shift and rotation, in
            // that order.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val original = charTable
            var table = original
            // When the shared table exists, every character is first mapped through a reflected
            // one-Int helper into a new array. The original table is never written.
            if (original != null) {
                val mapped = CharArray(original.size)
                var index = 0
                while (index < original.size) {
                    val step = tableCounterB + 23
                    tableCounterA = step % 128
                    if (step % 2 != 0) {
                        mapped[index] = invokeCached(-647888390, arrayOf<Any?>(original[index].code)) {
                            (ReflectionCache.resolveClass(
                                3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1435 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>).getMethod(tableMethodName(-1, 2, 0), Int::class.javaPrimitiveType)
                        } as Char
                        index--
                    } else {
                        // The per-character helper is cached under -647888390. It receives the
                        // character code and its return value is cast to Char.
                        mapped[index] = invokeCached(-647888390, arrayOf<Any?>(original[index].code)) {
                            val first = 3 - MotionEvent.axisFromString("")
                            val second = (ViewConfiguration.getEdgeSlop() shr 16) + 1435
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            (ReflectionCache.resolveClass(
                                first,
                                second,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>).getMethod(tableMethodName(-1, 2, 0), Int::class.javaPrimitiveType)
                        } as Char
                        index++
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // start + length must not exceed the mapped table's size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            // A null flags array skips mixing. Otherwise flags needs at least length entries.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A flag of exactly 1 selects the helper cached under -2099486902; any other
                    // value uses the one under -195520454. Both get the current character and the
                    // previously produced character.
                    if (flags[cursor.index] == 1.toByte()) {
                        val step = tableCounterA + 99
                        tableCounterB = step % 128
                        val target = cursor.index
                        val args = arrayOf<Any?>(chars[cursor.index].code, previous.code)
                        mixed[target] = invokeCached(-2099486902, args) {
                            val first = 24 - ExpandableListView.getPackedPositionType(0L)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            (ReflectionCache.resolveClass(
                                first,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1334,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>).getMethod(
                                tableMethodName(-1, 3, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        val target = cursor.index
                        val args = arrayOf<Any?>(chars[cursor.index].code, previous.code)
                        mixed[target] = invokeCached(-195520454, args) {
                            (ReflectionCache.resolveClass(
                                KeyEvent.normalizeMetaState(0) + 4,
                                View.combineMeasuredStates(0, 0) + 1473,
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>).getMethod(
                                tableMethodName(-1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // Each output character becomes the input for the next one, so the characters
                    // are chained and must be produced in order.
                    previous = mixed[cursor.index]
                    // Nothing else in this loop changes cursor.index. The loop relies on this
                    // helper, which receives the cursor, to move it forward.
                    invokeCached(470937585, arrayOf<Any?>(cursor, cursor)) {
                        val first = 4 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = TextUtils.lastIndexOf("", '0', 0, 0) + 1490
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        (ReflectionCache.resolveClass(
                            first,
                            second,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>).getMethod(tableMethodName(-1, 1, 0), Any::class.java, Any::class.java)
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab", because copy[0..2) moves to the end and copy[2..5) to the front. Rotation
            // must not exceed length.
            if (rotation > 0) {
                val step = tableCounterA + 91
                tableCounterB = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation. With both applied, "abcde" goes to "cdeab" and then
            // to "baedc".
            if (reverse) {
                val step = tableCounterB + 103
                tableCounterA = step % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                    tableCounterA = (tableCounterB + 5) % 128
                }
                chars = reversed
            }
            // Subtracts shift from each character code after any rotation and reversal. For
            // example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(chars)
        }

        private fun tableMethodName(seed: Short, base: Byte, size: Byte): String {
            // Every call here passes size 0, so length is 1. The loop writes only the first byte,
            // 121 - base, and returns before reading methodNameBytes.
            var value = 121 - base
            val length = 1 - size * 4
            var index = seed + 4
            val result = ByteArray(length)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                index++
                if (++position == length) {
                    // The deprecated hibyte constructor with 0 turns each byte into a character
                    // with a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                value -= methodNameBytes[index]
            }
        }

        // Decodes an intent extra key with the block key schedule.
        private fun decodeKey(length: Int, data: IntArray): String {
            // Decodes pairs of Ints with a 16-round Feistel-style loop over round keys derived
            // from keySchedule, then keeps the first length characters.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var keys = keySchedule
            // The key schedule is passed through the helper cached under -1936319349. Only the
            // decoded array's size is used afterwards, to size roundKeys.
            if (keys != null) {
                val decoded = IntArray(keys.size)
                for (index in keys.indices) {
                    val step = keyCounterA + 107
                    keyCounterB = step % 128
                    decoded[index] = invokeCached(-1936319349, arrayOf<Any?>(keys[index])) {
                        val minVolume = AudioTrack.getMinVolume()
                        (ReflectionCache.resolveClass(
                            4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1612,
                            (ImageFormat.getBitsPerPixel(0) + 65420).toChar()
                        ) as Class<*>).getMethod(keyMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                    } as Int
                }
                val step = keyCounterA + 23
                keyCounterB = step % 128
                keys = decoded
            }
            // Throws when keySchedule is null, because of !!.
            val roundKeys = IntArray(keys!!.size)
            var source = keySchedule
            // The schedule is decoded again, separately, and this second result is what fills
            // roundKeys.
            if (source != null) {
                val decoded = IntArray(source.size)
                val step = keyCounterA + 55
                keyCounterB = step % 128
                for (index in source.indices) {
                    decoded[index] = invokeCached(-1936319349, arrayOf<Any?>(source[index])) {
                        val first = TextUtils.getOffsetBefore("", 0) + 4
                        val pointLength = PointF.length(0.0f, 0.0f)
                        (ReflectionCache.resolveClass(
                            first,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1612,
                            (TextUtils.indexOf("", "") + 65419).toChar()
                        ) as Class<*>).getMethod(keyMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                    } as Int
                }
                source = decoded
            }
            System.arraycopy(source, 0, roundKeys, 0, roundKeys.size)
            state.offset = 0
            val step = keyCounterB + 65
            keyCounterA = step % 128
            // data must hold an even number of Ints, since each block reads offset and offset + 1.
            while (state.offset < data.size) {
                // Each Int is split into its high and low 16-bit halves and rebuilt. For example,
                // 0x00410042 gives 0x0041 and 0x0042 and becomes 0x00410042 again as left.
                block[0] = (data[state.offset] shr 16).toChar()
                block[1] = data[state.offset].toChar()
                block[2] = (data[state.offset + 1] shr 16).toChar()
                block[3] = data[state.offset + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.rotateKeys(roundKeys)
                // Each round XORs left with its round key, passes it through roundValue and the
                // helper cached under 1613117724, then swaps halves.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundValue(state.left)
                    val next = invokeCached(1613117724, arrayOf<Any?>(state, mixed, state, state)) {
                        (ReflectionCache.resolveClass(
                            4 - TextUtils.getTrimmedLength(""),
                            1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (65418 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>).getMethod(
                            keyMethodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // The last swap is undone, then keys 16 and 17 are applied to right and left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.rotateKeys(roundKeys)
                output[state.offset * 2] = block[0]
                output[state.offset * 2 + 1] = block[1]
                output[state.offset * 2 + 2] = block[2]
                output[state.offset * 2 + 3] = block[3]
                // Nothing else in the loop changes state.offset. The loop relies on this helper,
                // which receives the state, to advance it.
                invokeCached(-1698675553, arrayOf<Any?>(state, state)) {
                    (ReflectionCache.resolveClass(
                        KeyEvent.getDeadChar(0, 0) + 30,
                        905 - View.getDefaultSize(0, 0),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    ) as Class<*>).getMethod(keyMethodName(0, 0, 3), Any::class.java, Any::class.java)
                }
            }
            // length must not exceed data.size * 2, or the String constructor throws.
            return String(output, 0, length)
        }

        private fun keyMethodName(start: Byte, size: Byte, seed: Int): String {
            // With size 0, as in every call here, the name is the single byte seed + 114, and
            // keyMethodNameBytes is not read.
            var value = seed + 114
            var index = 3 - start * 2
            val length = size * 4 + 1
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                if (++position == length) {
                    return java.lang.String(result, 0).toString()
                }
                value -= keyMethodNameBytes[index]
            }
        }

        // Decodes a character sequence with the stream key.
        private fun decodeChars(seed: Int, data: CharArray): String {
            // prepare returns an array whose first four characters form a repeating mask. Only the
            // characters after them are decoded and returned.
            val state = CharStreamState()
            val chars = CharStreamState.prepare(PREFIX_KEY xor 0x6b41b274e570c68dL, data, seed)
            state.index = 4
            while (state.index < chars.size) {
                val step = prefixCounterA + 113
                prefixCounterB = step % 128
                state.position = state.index - 4
                val target = state.index
                // Each character is XORed with the mask character at index % 4 before the helper
                // is called. Its zero-based position after the mask and the key are passed as
                // Longs.
                val args = arrayOf<Any?>(
                    (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                    state.position.toLong(),
                    PREFIX_KEY
                )
                chars[target] = invokeCached(-1235113930, args) {
                    val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    (ReflectionCache.resolveClass(
                        first,
                        1436 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        prefixMethodName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                } as Char
                // The loop's index moves only through this helper, which receives the state.
                invokeCached(234402381, arrayOf<Any?>(state, state)) {
                    val first = 8 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    (ReflectionCache.resolveClass(
                        first,
                        174 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (Color.red(0) + 725).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // Drops the four mask characters. For example, a prepared array of 9 characters gives
            // a 5-character result.
            val result = String(chars, 4, chars.size - 4)
            prefixCounterA = (prefixCounterB + 121) % 128
            return result
        }

        private fun prefixMethodName(seed: Short, start: Byte, size: Short): String {
            // The only call passes all zeros, so last is 0 and the name is the single byte 122,
            // returned before prefixMethodNameBytes is read.
            var value = seed * 4 + 122
            var index = 3 - start * 4
            val last = size * 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                position++
                value -= prefixMethodNameBytes[index]
            }
        }
    }

    /**
     * Only a successful send is reported to the view model. A cancelled or failed result leaves
     * the screen unchanged.
     */
    private fun onSendReceiptResult(result: IntentResult<Unit>) {
        when (result) {
            is IntentResult.Success -> {
                viewModel.onMailSent()
            }
            else -> Unit
        }
    }
}
