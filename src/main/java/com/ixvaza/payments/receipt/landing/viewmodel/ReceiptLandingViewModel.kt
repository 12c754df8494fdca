/*
 * Drives a post-payment receipt screen: it shows the paid amount, turns the user's choice of
 * sharing method into an email navigation, a print job or a PDF fetch, and reports print and
 * download failures as screen errors. Selections from sharingMethodsAdapter feed three mediators.
 * The print and PDF mediators start switchMap chains into ReceiptPrinter and GetPdfReceiptService,
 * and their results are mapped into loading, error and share outputs. Continue, loading, back
 * navigation and error handling are delegated to helper objects built in create, and the observer
 * registered in init is removed in onCleared. Analytics event names and bundle keys come from
 * companion decoders that build each string at call time through reflected methods cached in
 * ReflectionCache.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.payments.receipt.getpdf.GetPdfReceiptService
import com.ixvaza.payments.receipt.getpdf.model.PdfReceipt
import com.ixvaza.payments.receipt.landing.model.PdfSharingType
import com.ixvaza.payments.receipt.landing.model.PdfToShare
import com.ixvaza.payments.receipt.landing.model.ReceiptError
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter
import com.ixvaza.platformservices.printer.receipt.model.PrintState
import com.ixvaza.reader.selderix.hardware.PrinterError
import com.model.ixvaza.model.MaterialMoney
import common.BaseViewModel
import com.ixvaza.cps.utils.viewModel.CommonContinueBehavior as ContinueBehavior
import com.ixvaza.cps.utils.viewModel.IContinueBehavior as ContinueViewModel
import com.ixvaza.cps.utils.viewModel.NonUiEventsSubscriber
import com.ixvaza.cps.utils.viewModel.ViewModelObservable
import o.OperationResult as Failure
import o.FunctionObserver
import o.Labeled
import common.LiveChatSource
import o.LiveDataUtils
import o.LoadingAggregator
import o.LoadingViewModel
import o.NavigationHandler as NavigateBackBehavior
import o.NavigationController as NavigateBackViewModel
import o.ObservableStateHolder
import o.ObserverRegistry
import support.OperationOutcome as Outcome
import common.PairDecoderState
import o.Placeholder
import common.ReadOnlyLiveDataHolder
import o.Labeled as ReaderModelWrapper
import support.ReflectionCache
import o.Resolver
import app.errorValues as failures
import app.isLoading as loadingStates
import app.successValues as successes
import androidx.core.os.bundleOf
import common.SeedDecoderState
import o.VersionSet as SharingMethod
import com.ixvaza.cps.model.model.transaction.TransactionType
import support.XorDecoderState
import java.lang.reflect.Method

/**
 * The constructor is private, so instances come from create. That factory also builds the
 * continue, loading, back and error helpers, which makes each view model the only holder of its
 * own helpers.
 */
class ReceiptLandingViewModel private constructor(
    private val money: MaterialMoney,
    internal val refNumber: String,
    val transactionType: TransactionType,
    private val printer: ReceiptPrinter,
    private val pdfReceiptService: GetPdfReceiptService,
    val sharingMethodsAdapter: SharingMethodsAdapter,
    private val analyticsLogger: AnalyticsLogger,
    private val continueBehavior: ContinueBehavior,
    private val loadingAggregator: LoadingAggregator,
    private val navigateBackBehavior: NavigateBackBehavior,
    private val errorBehavior: ObservableStateHolder<ReceiptError>
) : BaseViewModel(),
    ContinueViewModel,
    LoadingViewModel,
    Resolver<ReceiptError>,
    NavigateBackViewModel {

    /**
     * Collects the observer registration made in init so onCleared can detach it with a single
     * removeAll call.
     */
    private val observers = ObserverRegistry()

    /**
     * Seeded with the constructor's amount so totalAmount already has a value when the first
     * observer attaches; nothing in this class writes it again.
     */
    private val totalAmountSource = MutableLiveData<MaterialMoney>().apply { value = money }

    /**
     * continueRequest is a getter with no backing field that reads only the constructor's
     * continueBehavior, so it is valid to use here even though it is declared further down. Each
     * of its emissions becomes a new Placeholder, so the screen is sent to success every time
     * continue is requested.
     */
    private val navigateToSuccessSource = MediatorLiveData<Placeholder>().apply {
        addSource(continueRequest) { value = Placeholder() }
    }

    /**
     * Reacts only to the Email selection and wraps refNumber for the email screen. Any other
     * method leaves the last value in place.
     */
    private val sendEmailSource = MediatorLiveData<ReaderModelWrapper<String>>().apply {
        addSource(sharingMethodsAdapter.sharingMethodSelected) { method ->
            if (method == SharingMethod.Email) {
                value = ReaderModelWrapper(refNumber)
            }
        }
    }

    /**
     * Emits Unit for each Printer selection. printState switches on this source, so every
     * selection starts a new print job.
     */
    private val printRequestSource = MediatorLiveData<Unit>().apply {
        addSource(sharingMethodsAdapter.sharingMethodSelected) { method ->
            if (method == SharingMethod.Printer) {
                value = Unit
            }
        }
    }

    /**
     * PrintReceipt maps to ShareToPrint and ViewDocument or Pdf map to Download. Any other method
     * emits nothing, so no PDF fetch starts for it.
     */
    private val sharingTypeSource = MediatorLiveData<PdfSharingType>().apply {
        addSource(sharingMethodsAdapter.sharingMethodSelected) { method ->
            if (method == SharingMethod.PrintReceipt) {
                // The bundle carries refNumber under a key built by decodeShareString. The event
                // name below is built the same way, using a different shift and length.
                val bundle = Bundle()
                bundle.putSerializable(
                    decodeShareString(
                        charArrayOf(),
                        (14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        12 - TextUtils.indexOf("", "")
                    ).intern(),
                    refNumber
                )
                val logger = analyticsLogger
                val eventName = decodeShareString(
                    charArrayOf(),
                    (104 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                    27 - View.combineMeasuredStates(0, 0)
                ).intern()
                // The event is logged before the value is set, so analytics records the
                // share-to-print choice before the PDF fetch is triggered.
                logger.logEvent(CustomEvent(eventName, bundle))
                value = PdfSharingType.ShareToPrint
            }
            // Both ViewDocument and Pdf lead to the same Download type, so they produce identical
            // PdfToShare requests.
            if (method == SharingMethod.ViewDocument || method == SharingMethod.Pdf) {
                value = PdfSharingType.Download
            }
        }
    }

    /**
     * Each new sharing type calls getPdfReceipt(refNumber) again. The lambda ignores the type, so
     * picking Pdf and then ViewDocument fetches the same receipt twice.
     */
    private val pdfReceipt: LiveData<Outcome<Failure, PdfReceipt>> =
        LiveDataUtils.switchMap(sharingTypeSource) { _: PdfSharingType ->
            pdfReceiptService.getPdfReceipt(refNumber)
        }

    /**
     * Combines the successful receipt with the current sharing type. A PdfToShare is emitted only
     * when both are non-null, so a failed fetch or an unset type produces nothing to share.
     */
    private val sharePdfSource = MediatorLiveData<PdfToShare>().also { source ->
        LiveDataUtils.combine(
            source,
            pdfReceipt.successes(),
            sharingTypeSource
        ) { receipt: PdfReceipt?, sharingType: PdfSharingType? ->
            if (receipt != null && sharingType != null) {
                // The emitted value pairs the sharing type with the receipt's file, so the view
                // knows whether to open the file or send it to print.
                source.value = PdfToShare(sharingType, receipt.file)
            }
        }
    }

    /**
     * The listener added here sets a new Placeholder each time it runs. This backs
     * navigateToInstructions, which requestHelp drives by firing the trigger.
     */
    private val instructionsSource = LiveChatSource<Placeholder>().apply {
        listeners.add { value = Placeholder() }
    }

    /**
     * Each printRequestSource emission calls printer.print(refNumber). The resulting states feed
     * printError, printing and receiptPrintedSource.
     */
    private val printState: LiveData<PrintState> =
        LiveDataUtils.switchMap(printRequestSource) { _: Unit -> printer.print(refNumber) }

    /**
     * DecodeError and RemoteError both become ServiceError. A PrintError state goes through
     * getSpecificPrintError, and every other state becomes None. For example, a PrintError
     * carrying ERROR_PAPERENDED yields NoPaperError, while Printing and Finished both yield None.
     */
    private val printError: LiveData<ReceiptError.PrintError> = LiveDataUtils.distinct(
        LiveDataUtils.map(printState) { state: PrintState ->
            when (state) {
                is PrintState.DecodeError, is PrintState.RemoteError -> ReceiptError.PrintError.ServiceError
                is PrintState.PrintError -> getSpecificPrintError(state.error)
                else -> ReceiptError.PrintError.None
            }
        }
    )

    /**
     * Every failed PDF fetch becomes the same ConnectionError, whatever the failure's details.
     */
    private val connectionError: LiveData<ReceiptError.ConnectionError> =
        LiveDataUtils.map(pdfReceipt.failures()) { _: Failure ->
            ReceiptError.ConnectionError
        }

    /**
     * True only while the state is Printing. setupLoading uses it to show loading and to disable
     * back navigation during a print.
     */
    private val printing: LiveData<Boolean> = LiveDataUtils.distinct(
        LiveDataUtils.map(printState) { state: PrintState -> state is PrintState.Printing }
    )

    /**
     * True once the state is Finished. The observer added in init uses it to mark the Printer
     * method as consumed.
     */
    private val receiptPrintedSource: LiveData<Boolean> = LiveDataUtils.distinct(
        LiveDataUtils.map(printState) { state: PrintState -> state is PrintState.Finished }
    )

    /**
     * The public outputs wrap the private sources as read-only, so the view can observe them but
     * never set them.
     */
    val totalAmount: ReadOnlyLiveDataHolder<MaterialMoney> = LiveDataUtils.readOnly(totalAmountSource)
    val receiptPrinted: ReadOnlyLiveDataHolder<Boolean> = LiveDataUtils.readOnly(receiptPrintedSource)
    val navigateToSuccess: ReadOnlyLiveDataHolder<Placeholder> = LiveDataUtils.readOnly(navigateToSuccessSource)
    val navigateToSendEmail: ReadOnlyLiveDataHolder<ReaderModelWrapper<String>> =
        LiveDataUtils.readOnly(sendEmailSource)

    val navigateToInstructions: ReadOnlyLiveDataHolder<Placeholder> =
        LiveDataUtils.readOnly(instructionsSource)

    val sharePdf: ReadOnlyLiveDataHolder<PdfToShare> = LiveDataUtils.readOnly(sharePdfSource)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this block
     * comes after every source above, each setup call finds those sources already built.
     */
    init {
        setupContinue()
        setupLoading()
        setupErrors()
        // Once the receipt is printed, the print option is marked as consumed.
        val onReceiptPrinted: (Boolean) -> Unit = {
            if (it) sharingMethodsAdapter.itemConsumed(SharingMethod.Printer)
        }
        // Registered through ObserverRegistry so that onCleared's removeAll detaches it and the
        // adapter stops receiving updates after the view model is cleared.
        val observer = FunctionObserver(onReceiptPrinted)
        observers.registrations.add(ObserverRegistry.Registration(receiptPrintedSource, observer))
    }

    /**
     * Both the screen name and the screen class are decoded on every call. intern() returns the
     * JVM's canonical instance for equal strings, so repeated calls share one String object.
     */
    fun logScreen() {
        val screenName = decodeString(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()
        val screenClass = decodeString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()
        analyticsLogger.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    /**
     * Fires the trigger behind instructionsSource. The view observes navigateToInstructions to
     * open the help screen.
     */
    fun requestHelp() {
        instructionsSource.trigger.fire()
    }

    /**
     * Print errors and connection errors both flow into errorBehavior.source. Only print errors
     * are also logged to analytics. This block runs for every value that printError delivers,
     * including None.
     */
    private fun setupErrors() {
        errorBehavior.source.addSource(printError) { error ->
            LiveDataUtils.emit(errorBehavior.source, error)
            // The first bundle pair's key and value each come from decodePrintErrorString, with
            // shift and length derived from arithmetic on platform calls.
            val firstKey = decodePrintErrorString(
                charArrayOf(),
                (Color.blue(0) + 3).toByte(),
                ExpandableListView.getPackedPositionChild(0L) + 15
            ).intern()
            val firstValue = decodePrintErrorString(
                charArrayOf(),
                (ExpandableListView.getPackedPositionChild(0L) + 57).toByte(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8
            ).intern()
            val first = firstKey to firstValue
            val secondKey = decodePrintErrorString(
                charArrayOf(),
                ((ViewConfiguration.getTapTimeout() shr 16) + 40).toByte(),
                12 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ).intern()
            // The sign of the elapsed CPU time (-1, 0 or 1) adjusts the shift for the second
            // value, and the sign of AudioTrack's minimum volume adjusts its length.
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val secondShift = (11 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
            val minVolume = AudioTrack.getMinVolume()
            val secondLength = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 13
            val secondValue = decodePrintErrorString(charArrayOf(), secondShift, secondLength).intern()
            val second = secondKey to secondValue
            val refNumberKey = decodePrintErrorString(
                charArrayOf(),
                (102 - TextUtils.indexOf("", '0', 0)).toByte(),
                14 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ).intern()
            // The event bundle holds two decoded pairs and refNumber under a decoded key, so each
            // logged print error can be traced to its transaction.
            logError(bundleOf(first, second, refNumberKey to refNumber))
        }

        // Connection errors are forwarded unchanged and, unlike print errors, are not logged here.
        errorBehavior.source.addSource(connectionError) { error ->
            LiveDataUtils.emit(errorBehavior.source, error)
        }
    }

    /**
     * Print errors and onErrorResolved share this event name. It is decoded again on every call.
     */
    private fun logError(bundle: Bundle) {
        val eventName = decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf()).intern()
        analyticsLogger.logEvent(CustomEvent(eventName, bundle))
    }

    /**
     * Loading shows while a print is running or while the PDF outcome reports loading. Back is
     * enabled only while not printing, so the user cannot leave in the middle of a print.
     */
    private fun setupLoading() {
        loadingAggregator.addLoadingSource(printing)
        loadingAggregator.addLoadingSource(pdfReceipt.loadingStates())
        navigateBackBehavior.bindBackEnabled(LiveDataUtils.map(printing) { isPrinting: Boolean -> !isPrinting })
    }

    /**
     * The enabler sets the mediator it receives to true without any condition, so this screen adds
     * no requirement before continuing.
     */
    private fun setupContinue() {
        val enableContinue: (MediatorLiveData<Boolean>) -> Unit = { it.value = true }
        continueBehavior.applyContinueEnablers(enableContinue)
    }

    /**
     * Only paper-out gets its own error. Every other PrinterError value becomes
     * GenericPrintingError.
     */
    private fun getSpecificPrintError(error: PrinterError): ReceiptError.PrintError = when (error) {
        PrinterError.ERROR_PAPERENDED -> ReceiptError.PrintError.NoPaperError
        else -> ReceiptError.PrintError.GenericPrintingError
    }

    /**
     * Logs an event made of three decoded entries, two of them built by decodeString and one pair
     * by decodeSeededString. The resolved error passed in is not added to the bundle.
     */
    override fun onErrorResolved(error: Labeled<ReceiptError>) {
        val firstKey = decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()).intern()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstValue = decodeString(
            if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1,
            charArrayOf()
        ).intern()
        val first = firstKey to firstValue
        // The second pair uses the seeded decoder. Its seeds are large offsets adjusted by the
        // results of platform calls.
        val secondKey = decodeSeededString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 35543, charArrayOf()).intern()
        val secondValue = decodeSeededString(28536 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()
        val second = secondKey to secondValue
        val length = PointF.length(0f, 0f)
        val thirdKey = decodeString(
            (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 1,
            charArrayOf()
        ).intern()
        // The third entry is logged with a decoded key and an empty value.
        logError(bundleOf(first, second, thirdKey to ""))
    }

    /**
     * Called once the email flow finishes, so the adapter can mark Email as used.
     */
    fun onMailSent() {
        sharingMethodsAdapter.itemConsumed(SharingMethod.Email)
    }

    /**
     * Marks Pdf as consumed once the view has opened the downloaded file.
     */
    fun pdfOpened() {
        sharingMethodsAdapter.itemConsumed(SharingMethod.Pdf)
    }

    /**
     * Marks PrintReceipt as consumed once the PDF has been handed off for printing.
     */
    fun pdfSharedToPrint() {
        sharingMethodsAdapter.itemConsumed(SharingMethod.PrintReceipt)
    }

    /**
     * Calls super first, then detaches every registration from init so receiptPrintedSource no
     * longer reaches sharingMethodsAdapter.
     */
    override fun onCleared() {
        super.onCleared()
        observers.removeAll()
    }

    /**
     * Delegates to continueBehavior. Its continueEvent backs continueRequest, which in turn feeds
     * navigateToSuccessSource.
     */
    override fun continueRequested() {
        continueBehavior.continueRequested()
    }

    override val canContinue: ViewModelObservable<Boolean>
        get() = continueBehavior.canContinue

    /**
     * Builds a new read-only wrapper on every read, so callers should read it once and keep the
     * result.
     */
    val continueRequest: ReadOnlyLiveDataHolder<Unit>
        get() = LiveDataUtils.readOnly(continueBehavior.continueEvent)

    val error: ReadOnlyLiveDataHolder<Labeled<ReceiptError>>
        get() = errorBehavior.error

    /**
     * This goes through ObservableStateHolder's static notResolved rather than through the
     * errorBehavior instance.
     */
    override fun onErrorNotResolved(error: Labeled<ReceiptError>) {
        ObservableStateHolder.notResolved(error)
    }

    /**
     * Back navigation is exposed from navigateBackBehavior. Whether back is enabled is set in
     * setupLoading.
     */
    override val navigateBack: ReadOnlyLiveDataHolder<Placeholder>
        get() = navigateBackBehavior.navigateBack

    /**
     * Combines every source added in setupLoading into one flag.
     */
    override val loading: ReadOnlyLiveDataHolder<Boolean>
        get() = loadingAggregator.loading

    override fun backRequested() {
        navigateBackBehavior.backRequested()
    }

    /**
     * Holds the keys, tables and byte arrays read by the decoders below, together with the
     * factory.
     */
    companion object {
        /**
         * Used twice in decodeString: XORed with a literal to prepare the buffer, and passed as-is
         * to the per-character reflected method.
         */
        private const val XOR_KEY = 1654691358811532644L
        /**
         * decodeSeededString XORs this with a literal to build the mask applied to each computed
         * value.
         */
        private const val SEED_KEY = -570199789772396139L
        private val NAME_BYTES = byteArrayOf()

        private val SHARE_NAME_BYTES = byteArrayOf()
        private const val SHARE_KEY = '\u50bc'
        private val SHARE_TABLE = charArrayOf()

        private val PRINT_ERROR_NAME_BYTES = byteArrayOf()
        private const val PRINT_ERROR_NAME_SEED = 111
        private const val PRINT_ERROR_KEY = '\u50bc'
        private val PRINT_ERROR_TABLE = charArrayOf()

        /**
         * Unpacks the request's amount, reference number and transaction type, and creates new
         * continue, loading, back and error helpers. No helper state is therefore shared between
         * view model instances.
         */
        fun create(
            receiptLandingRequest: ReceiptLandingRequest,
            printer: ReceiptPrinter,
            pdfReceiptService: GetPdfReceiptService,
            sharingMethodsAdapter: SharingMethodsAdapter,
            analyticsLogger: AnalyticsLogger
        ): ReceiptLandingViewModel =
            ReceiptLandingViewModel(
                receiptLandingRequest.money,
                receiptLandingRequest.refNumber,
                receiptLandingRequest.transactionType,
                printer,
                pdfReceiptService,
                sharingMethodsAdapter,
                analyticsLogger,
                ContinueBehavior(NonUiEventsSubscriber()),
                LoadingAggregator(),
                NavigateBackBehavior(),
                ObservableStateHolder()
            )

        // Decodes an encrypted string through runtime-resolved helper methods.
        private fun decodeString(length: Int, data: CharArray): String {
            // Prepares a buffer whose first four chars serve as a rolling key. Each later char is
            // XORed with the key char at position % 4 and, together with state.offset and XOR_KEY,
            // passed to a reflected method that returns the replacement char. The loop never
            // increments position itself; it depends on the reflected step method advancing
            // state.position.
            val state = XorDecoderState()
            val chars = XorDecoderState.prepare(XOR_KEY xor 0x6b41b274e570c68dL, data, length)
            state.position = 4
            try {
                while (state.position < chars.size) {
                    state.offset = state.position - 4
                    val position = state.position
                    val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = XOR_KEY
                    // Reflected methods are cached under fixed integer ids, so the class load and
                    // getMethod lookup happen only on the first miss and later calls reuse the
                    // Method.
                    var charMethod = ReflectionCache.methods.get(-1235113930)
                    if (charMethod == null) {
                        val type = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1434 - TextUtils.indexOf("", '0', 0),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        charMethod = type.getMethod(decodeName(0, 0, 0xb), longType, longType, longType)
                        ReflectionCache.methods.put(-1235113930, charMethod)
                    }
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
                    var stepMethod = ReflectionCache.methods.get(234402381)
                    if (stepMethod == null) {
                        val group = 8 - ExpandableListView.getPackedPositionChild(0L)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        stepMethod = (ReflectionCache.loadClass(
                            group,
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 173,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 726).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a callee's exception in InvocationTargetException.
                // Rethrowing its cause lets the helper's own exception reach the caller.
                throw e.cause ?: e
            }
            // The four key chars are dropped. For example, a prepared buffer of 10 chars yields a
            // 6-char string made of positions 4 to 9.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes an encrypted string from a seed through runtime-resolved helper methods.
        private fun decodeSeededString(seed: Int, data: CharArray): String {
            try {
                val state = SeedDecoderState()
                state.seed = seed
                val length = data.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < data.size) {
                    val index = state.index
                    val c = data[state.index]
                    var valueMethod = ReflectionCache.methods.get(-524510709)
                    if (valueMethod == null) {
                        val type = ReflectionCache.loadClass(
                            4 - View.resolveSize(0, 0),
                            1439 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        valueMethod = type.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, valueMethod)
                    }
                    // The reflected method receives the char code and the state, so each value can
                    // depend on the seed and on earlier steps.
                    val value = (valueMethod as Method).invoke(null, c.code, state, state) as Long
                    // Each value is masked with SEED_KEY XORed with a literal before being stored.
                    values[index] = value xor (SEED_KEY xor 0x59298fe33e296edfL)
                    var stepMethod = ReflectionCache.methods.get(-1484494165)
                    if (stepMethod == null) {
                        val type = ReflectionCache.loadClass(
                            4 - TextUtils.getOffsetAfter("", 0),
                            1600 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        // Both passes use the step method stored under id -1484494165, so
                        // whichever pass runs first fills the cache entry for the other.
                        stepMethod = type.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                val output = CharArray(length)
                state.index = 0
                while (state.index < data.size) {
                    // toInt().toChar() keeps only the low 16 bits of each Long as the output char.
                    output[state.index] = values[state.index].toInt().toChar()
                    var stepMethod = ReflectionCache.methods.get(-1484494165)
                    if (stepMethod == null) {
                        val type = ReflectionCache.loadClass(
                            4 - View.MeasureSpec.getSize(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1600,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        stepMethod = type.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                return String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte string of length 1 - count*3 by keeping a running sum: the first byte is
         * start*2 + 100, and each later byte adds the next entry of NAME_BYTES. With count 0, last
         * is 0 and the loop returns on its first pass, so only one byte is produced and NAME_BYTES
         * is never read.
         */
        private fun decodeName(count: Short, offset: Byte, start: Byte): String {
            var position = 4 - offset * 3
            val size = count * 3
            val bytes = NAME_BYTES
            var value = start * 2 + 100
            val output = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            if (bytes == null) {
                value += last
                position++
            }
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the String has the same
                    // length as output.
                    return String(output, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
                position++
            }
        }

        // Decodes an encrypted string of the share-to-print event by character pairs.
        private fun decodeShareString(data: CharArray, shift: Byte, length: Int): String {
            // Decodes a char table and a key through one reflected int-to-char method, then
            // decodes data two chars at a time using that table. At the end, every output char is
            // XORed with 0x359a.
            try {
                val state = PairDecoderState()
                var table = SHARE_TABLE
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    var tableIndex = 0
                    while (tableIndex < table.size) {
                        // decodePrintErrorString uses the same cache id, so this entry is shared
                        // and filled by whichever decoder runs first.
                        var charMethod = ReflectionCache.methods.get(-575367556)
                        if (charMethod == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17,
                                View.combineMeasuredStates(0, 0) + 1285,
                                (7695 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            ) as Class<*>
                            charMethod = type.getMethod(decodeShareName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, charMethod)
                        }
                        decodedTable[tableIndex] = (charMethod as Method).invoke(null, table[tableIndex].code) as Char
                        tableIndex++
                    }
                    table = decodedTable
                }
                var keyMethod = ReflectionCache.methods.get(-575367556)
                if (keyMethod == null) {
                    val type = ReflectionCache.loadClass(
                        View.MeasureSpec.getMode(0) + 18,
                        KeyEvent.getDeadChar(0, 0) + 1285,
                        (TextUtils.indexOf("", "", 0, 0) + 7695).toChar()
                    ) as Class<*>
                    keyMethod = type.getMethod(decodeShareName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, keyMethod)
                }
                // The decoded key acts as the table's row width: a cell at (row, column) sits at
                // index row*key + column.
                val key = ((keyMethod as Method).invoke(null, SHARE_KEY.code) as Char).code
                val output = CharArray(length)
                val pairLength: Int
                // For an odd length, the last char has no partner and is decoded only by
                // subtracting shift. For length 7, for example, pairs cover indices 0 to 5 and
                // index 6 is handled here.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    output[pairLength] = (data[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    val objectType = Any::class.java
                    val intType = Int::class.javaPrimitiveType
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // A pair of identical chars skips the table, and each char is shifted back
                        // by shift.
                        if (state.first == state.second) {
                            output[state.index] = (state.first.code - shift).toChar()
                            output[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            var positionMethod = ReflectionCache.methods.get(33825412)
                            if (positionMethod == null) {
                                val type = ReflectionCache.loadClass(
                                    View.getDefaultSize(0, 0) + 4,
                                    View.getDefaultSize(0, 0) + 1612,
                                    (Color.blue(0) + 65419).toChar()
                                ) as Class<*>
                                positionMethod = type.getMethod(
                                    decodeShareName(0, 0, 1),
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                ReflectionCache.methods.put(33825412, positionMethod)
                            }
                            // The reflected call receives the state and the key. The branch taken
                            // depends on the position it returns and on the row and column fields
                            // read from state.
                            val position = (positionMethod as Method).invoke(
                                null,
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            ) as Int
                            if (position == state.secondColumn) {
                                var cornerMethod = ReflectionCache.methods.get(1801869758)
                                if (cornerMethod == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    cornerMethod = (ReflectionCache.loadClass(
                                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16,
                                        TextUtils.lastIndexOf("", '0', 0) + 39,
                                        (12036 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    ReflectionCache.methods.put(1801869758, cornerMethod)
                                }
                                val cornerIndex = (cornerMethod as Method).invoke(
                                    null,
                                    state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                                // In this branch, the first output comes from the index returned
                                // by the corner method, and the second from the second char's own
                                // row and column.
                                val secondIndex = state.secondRow * key + state.secondColumn
                                output[state.index] = table[cornerIndex]
                                output[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // When both chars share a row, each column moves one step left,
                                // wrapping around. With key 5, for example, column 0 becomes
                                // (0+5-1)%5 = 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + key - 1) % key
                                state.secondColumn = (state.secondColumn + key - 1) % key
                                val firstIndex = state.firstRow * key + state.firstColumn
                                val secondIndex = state.secondRow * key + state.secondColumn
                                output[state.index] = table[firstIndex]
                                output[state.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise the rows are kept and the columns are swapped. With
                                // key 5, first (1,3) and second (2,0) read table[1*5+0] = table[5]
                                // and table[2*5+3] = table[13].
                                val firstIndex = state.firstRow * key + state.secondColumn
                                val secondIndex = state.secondRow * key + state.firstColumn
                                output[state.index] = table[firstIndex]
                                output[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // The XOR covers every char, including an odd-length tail that was already
                // shifted.
                for (index in 0 until length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                }
                return String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Uses the same running-sum scheme as decodeName, but the first byte is start*6 + 103 and
         * the sum reads SHARE_NAME_BYTES. With count 0, it returns after writing the first byte.
         */
        private fun decodeShareName(count: Short, offset: Int, start: Byte): String {
            var position = 4 - offset * 3
            val size = count * 3
            var value = start * 6 + 103
            val bytes = SHARE_NAME_BYTES
            val output = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            if (bytes == null) {
                value += last
                position++
            }
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                position++
                index++
            }
        }

        // Decodes an encrypted string of the print error event by character pairs.
        private fun decodePrintErrorString(data: CharArray, shift: Byte, length: Int): String {
            try {
                val state = PairDecoderState()
                var table = PRINT_ERROR_TABLE
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (tableIndex in 0 until table.size) {
                        var charMethod = ReflectionCache.methods.get(-575367556)
                        if (charMethod == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 18,
                                1284 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 7695).toChar()
                            ) as Class<*>
                            charMethod = type.getMethod(decodePrintErrorName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, charMethod)
                        }
                        decodedTable[tableIndex] = (charMethod as Method).invoke(null, table[tableIndex].code) as Char
                    }
                    table = decodedTable
                }
                var keyMethod = ReflectionCache.methods.get(-575367556)
                if (keyMethod == null) {
                    val type = ReflectionCache.loadClass(
                        View.getDefaultSize(0, 0) + 18,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1285,
                        ((Process.myTid() shr 22) + 7695).toChar()
                    ) as Class<*>
                    keyMethod = type.getMethod(decodePrintErrorName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, keyMethod)
                }
                val key = ((keyMethod as Method).invoke(null, PRINT_ERROR_KEY.code) as Char).code
                val output = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    pairLength = length - 1
                    output[pairLength] = (data[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    val objectType = Any::class.java
                    val intType = Int::class.javaPrimitiveType
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        if (state.first == state.second) {
                            output[state.index] = (state.first.code - shift).toChar()
                            output[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            var positionMethod = ReflectionCache.methods.get(33825412)
                            if (positionMethod == null) {
                                val group = 4 - ExpandableListView.getPackedPositionGroup(0L)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.loadClass(
                                    group,
                                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1611,
                                    (65419 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>
                                // PRINT_ERROR_NAME_SEED is 111, which is odd, so nameStart is 1
                                // and nameOffset is 0. The call becomes decodePrintErrorName(1, 0,
                                // 0).
                                val nameStart = (PRINT_ERROR_NAME_SEED and 1).toByte()
                                val nameOffset = (nameStart - 1).toByte()
                                positionMethod = type.getMethod(
                                    decodePrintErrorName(nameStart.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                ReflectionCache.methods.put(33825412, positionMethod)
                            }
                            val position = (positionMethod as Method).invoke(
                                null,
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            ) as Int
                            if (position == state.secondColumn) {
                                var cornerMethod = ReflectionCache.methods.get(1801869758)
                                if (cornerMethod == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val pointLength = PointF.length(0f, 0f)
                                    cornerMethod = (ReflectionCache.loadClass(
                                        (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 16,
                                        (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 38,
                                        (View.resolveSizeAndState(0, 0, 0) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    ReflectionCache.methods.put(1801869758, cornerMethod)
                                }
                                val cornerIndex = (cornerMethod as Method).invoke(
                                    null,
                                    state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                                val secondIndex = state.secondRow * key + state.secondColumn
                                output[state.index] = table[cornerIndex]
                                output[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // As in decodeShareString, a shared row moves both columns one
                                // step left modulo key before the table lookups.
                                state.firstColumn = (state.firstColumn + key - 1) % key
                                state.secondColumn = (state.secondColumn + key - 1) % key
                                val firstIndex = state.firstRow * key + state.firstColumn
                                val secondIndex = state.secondRow * key + state.secondColumn
                                output[state.index] = table[firstIndex]
                                output[state.index + 1] = table[secondIndex]
                            } else {
                                // Chars in different rows and columns swap columns, keeping their
                                // own rows.
                                val firstIndex = state.firstRow * key + state.secondColumn
                                val secondIndex = state.secondRow * key + state.firstColumn
                                output[state.index] = table[firstIndex]
                                output[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // Every char, including an odd-length tail, gets the same final XOR with 0x359a.
                var index = 0
                while (index < length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                    index++
                }
                return String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The output length is 1 - count*2. The index starts at -1 and is incremented before each
         * write, and each later byte subtracts the next PRINT_ERROR_NAME_BYTES entry. With count
         * 0, one byte of value start*6 + 103 is written and returned.
         */
        private fun decodePrintErrorName(start: Int, offset: Int, count: Int): String {
            var value = start * 6 + 103
            val size = count * 2
            var position = 4 - offset * 3
            val bytes = PRINT_ERROR_NAME_BYTES
            val output = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            if (bytes == null) {
                position++
                value += -last
            }
            while (true) {
                index++
                output[index] = value.toByte()
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val step = -bytes[position]
                position++
                value += step
            }
        }
    }
}
