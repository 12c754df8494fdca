/*
 * Shows a card payment summary next to a signature pad, lets the customer sign, and then either
 * opens the next activity or returns a result to the caller. newInstance packs every input into
 * the fragment arguments. Lazy properties read those arguments back, and the Koin-injected
 * presenter receives them on first use. onCreateView binds the views, and onViewCreated sets up
 * the toolbar and listeners before asking the presenter for data; the presenter then drives the
 * screen through the contract's View callbacks. Some argument and extra keys are rebuilt at
 * runtime by companion helpers that load their transforms by reflection and cache them in
 * MethodRegistry.
 */
package signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.view.signatureview.SignatureView
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.view.loading.LoadingViewInterface
import com.model.ixvaza.checkout.TransactionData
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import o.BundleKeys
import support.CardData
import support.CharDecodeState
import androidx.core.content.res.ResourcesCompat
import support.LongDecodeState
import support.MethodRegistry
import o.RobotoTypefaceProvider
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements the View side of MaterialSignatureContract. Every view field stays null until
 * onCreateView runs, so the !! accesses below assume the view hierarchy exists.
 */
class MaterialSignatureFragment : Fragment(), MaterialSignatureContract.View {

    /**
     * Assigned in bindViews. findViewById returns null when an id is missing from the layout, and
     * the later !! calls then throw NullPointerException.
     */
    private var signatureView: SignatureView? = null
    private var clientSignatureTV: AppCompatTextView? = null
    private var holderNameTV: AppCompatTextView? = null
    private var amountTV: AppCompatTextView? = null
    private var installmentsTV: AppCompatTextView? = null
    private var descriptionTV: AppCompatTextView? = null
    private var issuerTV: AppCompatTextView? = null
    private var signatureImage: AppCompatImageView? = null
    private var cardIssuerImage: AppCompatImageView? = null
    private var continueButton: AppCompatButton? = null
    private var clearButton: AppCompatImageView? = null

    /**
     * Wraps the layout's frame container. show and hide are posted to the main looper rather than
     * called directly.
     */
    private var loadingView: LoadingViewInterface? = null

    /**
     * Koin resolves this on first access. Building the parameters touches the three lazy
     * properties below, so arguments must already be set, or requireArguments throws
     * IllegalStateException.
     */
    private val presenter: MaterialSignatureContract.Presenter by inject {
        parametersOf(
            this,
            loginData,
            signatureData,
            transactionData
        )
    }

    /**
     * A missing entry makes getSerializable return null, and the cast to a non-null type then
     * throws; an entry of another type throws ClassCastException.
     */
    private val loginData: MaterialLoginData by lazy {
        requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
    }
    private val signatureData: MaterialSignatureViewData by lazy {
        requireArguments().getSerializable(SIGNATURE_DATA_KEY) as MaterialSignatureViewData
    }

    /**
     * The operation id defaults to 0 when absent. The fourth constructor argument is true only
     * when neither flag is set: refund=true gives false, and both flags false gives true. The
     * refund and annulment flags are passed through as they are.
     */
    private val transactionData: TransactionData by lazy {
        val amount = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_AMOUNT) as MaterialMoney
        TransactionData(requireArguments().getInt(BundleKeys.KEY_OPERATION_ID, 0), amount,
            requireArguments().getSerializable(CARD_KEY) as CardData,
            !requireArguments().getBoolean(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, false) && !requireArguments().getBoolean(BundleKeys.MATERIAL_KEY_IS_REFUND, false),
            requireArguments().getBoolean(BundleKeys.MATERIAL_KEY_IS_REFUND, false), requireArguments().getBoolean(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, false),
            requireArguments().getString("com.ixvaza.sdk_response")
        )
    }

    companion object {

        private const val SIGNATURE_DATA_KEY = "key_signature_model"
        private val CARD_KEY = BundleKeys.MATERIAL_CARD_DATA_KEY
        /**
         * Serves both as the dialog id handed to the alert and as its fragment tag in
         * childFragmentManager.
         */
        private const val ALERT_OBLIGATORY_SIGN = "alertObligatorySign"

        /**
         * Passed as the second argument of the per-char transform in decodeShifted, the same for
         * every char.
         */
        private const val SHIFT_KEY = 1640644310
        /**
         * Passed as the third argument of the combine step in decodeKeyed, the same for every
         * position.
         */
        private const val KEYED_SEED = 4662020968923970631L
        private val nameBytes = byteArrayOf()
        private val keyedNameBytes = byteArrayOf()
        private val keyedData = charArrayOf()

        /**
         * Each key written here must equal the key its reader uses: the lazy properties for the
         * models, transactionData for the flags and response, and continueWithIntent for the
         * holder document, authorization key, forwarded flag and forwarded bundle.
         */
        fun newInstance(
            loginData: MaterialLoginData,
            operationId: Int,
            signatureData: MaterialSignatureViewData,
            amount: MaterialMoney,
            isAnnullment: Boolean,
            isRefund: Boolean,
            forwardedBundle: Bundle?,
            forwardedFlag: Boolean,
            cardData: CardData,
            holderDocument: String?,
            sdkResponse: String?,
            transactionId: String?
        ): Fragment {
            val bundle = Bundle().apply {
                putString(BundleKeys.KEY_HOLDER_DOCUMENT, holderDocument)
                putString("AUTHORIZATION_KEY", transactionId)
                // This key comes from decodeKeyed, but continueWithIntent reads the flag back with
                // a key from decodeShifted. Unless both yield equal strings, getBoolean there
                // returns its false default.
                putBoolean(
                    decodeKeyed(
                        ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                        (52248 - TextUtils.indexOf("", "")).toChar()
                    ).intern(),
                    forwardedFlag
                )
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                putInt(BundleKeys.KEY_OPERATION_ID, operationId)
                putSerializable(SIGNATURE_DATA_KEY, signatureData)
                putSerializable(BundleKeys.KEY_MATERIAL_AMOUNT, amount)
                putBoolean(BundleKeys.MATERIAL_KEY_IS_REFUND, isRefund)
                putBoolean(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, isAnnullment)
                // Same pairing as the flag above: if the decoded keys differ, getBundle in
                // continueWithIntent returns null and a null extra is forwarded.
                putBundle(
                    decodeKeyed(
                        29 - TextUtils.indexOf("", '0', 0),
                        TextUtils.indexOf("", "") + 30,
                        ((Process.myPid() shr 22) + 25186).toChar()
                    ).intern(),
                    forwardedBundle
                )
                putSerializable(CARD_KEY, cardData)
                // transactionData reads this under the same literal key, and the value may be
                // null.
                putString("com.ixvaza.sdk_response", sdkResponse)
            }

            return MaterialSignatureFragment().apply { arguments = bundle }
        }

        // Rebuilds a protected string: shifts each char, runs it through a runtime-loaded
        // transform, then optionally rotates and reverses the result.
        private fun decodeShifted(length: Int, offset: Int, reverse: Boolean, rotation: Int, data: CharArray): String {
            // state holds the loop index and the current char so the reflected step method can
            // update them in place.
            val state = CharDecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index except the reflected step call, so the
            // loop ends only if that call advances the index.
            while (state.index < length) {
                state.current = data[state.index]
                // The offset is added to the raw char code before the transform; for example,
                // offset 100 and code 7 give code 107.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val shifted = chars[index]
                val transformed: Char = try {
                    // The transform Method is looked up once, then cached under a fixed id. Later
                    // chars, and later calls, reuse it without loading the class again.
                    var transform = MethodRegistry.cache.get(-697320721)
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val transformClass = MethodRegistry.loadClass(
                            View.resolveSize(0, 0) + 4,
                            View.getDefaultSize(0, 0) + 303,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        transform = transformClass.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodRegistry.cache.put(-697320721, transform)
                    }
                    (transform as Method).invoke(null, shifted.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown inside the target in
                    // InvocationTargetException. Rethrowing its cause surfaces the original error,
                    // while failures without a cause propagate unchanged.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                try {
                    var step = MethodRegistry.cache.get(-1901586004)
                    if (step == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val stepClass = MethodRegistry.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 39,
                            zoomControlsTimeout.sign + 406,
                            (1 - globalActionKeyTimeout.sign).toChar()
                        ) as Class<*>
                        step = stepClass.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        MethodRegistry.cache.put(-1901586004, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Moves the first rotation chars to the end: for length 5 and rotation 2, abcde
            // becomes cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so abcde with rotation 2 and reverse set ends as
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the opposite end: index 0 takes the last char, and index length-1
                    // takes the first.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // Uses the same cache id as the step in the first loop, so whichever loop
                        // runs first loads the Method and the other reuses it.
                        var step = MethodRegistry.cache.get(-1901586004)
                        if (step == null) {
                            val stepClass = MethodRegistry.loadClass(
                                (Process.myTid() shr 22) + 39,
                                406 - TextUtils.lastIndexOf("", '0', 0),
                                ExpandableListView.getPackedPositionForGroup(0).sign.toChar()
                            ) as Class<*>
                            step = stepClass.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            MethodRegistry.cache.put(-1901586004, step)
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a runtime-loaded method from the name table.
        private fun decodeName(base: Int, seed: Int, extra: Int): String {
            // The output has 2*extra+1 bytes. The first byte is seed+72; each later byte is the
            // previous byte minus the next table entry, starting at index 4-4*base.
            val length = extra * 2 + 1
            var pos = 4 - base * 4
            val source: ByteArray? = nameBytes
            var step = seed + 72
            val out = ByteArray(length)
            var value = pos
            var count = 0
            var finished = false
            if (source != null) {
                value = step
                out[count++] = value.toByte()
                // When the length is 1 (extra 0), the function finishes after the first byte and
                // never indexes the name table.
                if (count == length) {
                    finished = true
                } else {
                    step = source[pos].toInt()
                }
            }
            // Each pass subtracts the pending step and writes the byte, then loads the next step
            // from the table, stopping once length bytes are written.
            while (!finished) {
                value -= step
                pos++
                out[count++] = value.toByte()
                if (count == length) {
                    finished = true
                } else {
                    step = source!![pos].toInt()
                }
            }
            // Each byte maps to one char with a zero high byte.
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }

        // Rebuilds a protected string by mixing each char with its position and a seed
        // through runtime-loaded transforms.
        private fun decodeKeyed(offset: Int, length: Int, key: Char): String {
            // Builds one Long per position with two reflected calls, then a second pass narrows
            // each Long to a char.
            val state = LongDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Reads keyedData from offset onward, so offset+length must stay within the array.
                val c = keyedData[offset + state.index]
                val mixed: Long = try {
                    var transform = MethodRegistry.cache.get(-1345157123)
                    if (transform == null) {
                        val transformClass = MethodRegistry.loadClass(
                            (Process.myTid() shr 22) + 54,
                            Color.alpha(0) + 1047,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        transform = transformClass.getMethod(decodeKeyedName(1, 0, 0), Int::class.javaPrimitiveType)
                        MethodRegistry.cache.put(-1345157123, transform)
                    }
                    (transform as Method).invoke(null, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val seed = KEYED_SEED
                // The combine call receives the transformed char, its position, KEYED_SEED and the
                // key's code, in that order, matching the four parameter types looked up below.
                val result: Long = try {
                    var combine = MethodRegistry.cache.get(755399885)
                    if (combine == null) {
                        val combineClass = MethodRegistry.loadClass(
                            View.MeasureSpec.getMode(0) + 4,
                            ImageFormat.getBitsPerPixel(0) + 1621,
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        combine = combineClass.getMethod(
                            decodeKeyedName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodRegistry.cache.put(755399885, combine)
                    }
                    (combine as Method).invoke(null, mixed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = result
                try {
                    // This step's cache id is shared with the second loop, so the step Method is
                    // loaded at most once across both passes.
                    var step = MethodRegistry.cache.get(-688781509)
                    if (step == null) {
                        val stepClass = MethodRegistry.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
                            935 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        step = stepClass.getMethod(decodeKeyedName(2, 0, 0), Any::class.java, Any::class.java)
                        MethodRegistry.cache.put(-688781509, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt keeps the low 32 bits and toChar keeps the low 16, so a value of 65601
                // becomes char code 65.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var step = MethodRegistry.cache.get(-688781509)
                    if (step == null) {
                        val stepClass = MethodRegistry.loadClass(
                            16 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 936,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        step = stepClass.getMethod(decodeKeyedName(2, 0, 0), Any::class.java, Any::class.java)
                        MethodRegistry.cache.put(-688781509, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a runtime-loaded method used by decodeKeyed.
        private fun decodeKeyedName(base: Int, seed: Int, extra: Int): String {
            // The output size is 1-3*seed, so only seed 0 gives a positive size. In that case one
            // byte, derived from base, is written, and the function returns on the first pass
            // before the table is read.
            val span = seed * 3
            var pos = 4 - extra * 2
            var value = 68 - base
            val source: ByteArray? = keyedNameBytes
            val out = ByteArray(1 - span)
            val last = 0 - span
            var count = 0
            if (source == null) {
                val previous = pos
                pos++
                value += previous
            }
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    // Each byte maps to one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = source!![pos]
                count++
                pos++
                value += next
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates without attaching the view; the container only supplies layout params.
        val view = inflater.inflate(
            R.layout.material_signature_layout,
            container,
            false
        )
        return view.apply {
            bindViews(this)
        }
    }

    private fun bindViews(view: View) {
        amountTV = view.findViewById(R.id.amountTV)
        holderNameTV = view.findViewById(R.id.holderNameTV)
        descriptionTV = view.findViewById(R.id.descriptionTV)
        issuerTV = view.findViewById(R.id.issuerTV)
        cardIssuerImage = view.findViewById(R.id.imageCardIssuer)
        installmentsTV = view.findViewById(R.id.installmentsTV)
        signatureView = view.findViewById(R.id.signatureView1)
        signatureImage = view.findViewById(R.id.imageSignature)
        clearButton = view.findViewById(R.id.imageButtonClearSignature)
        continueButton = view.findViewById(R.id.continueBtn)
        clientSignatureTV = view.findViewById(R.id.clientSignatureTV)
        // The loading popup is built over the layout's frame container using the fragment's own
        // inflater.
        loadingView = LoadingPopUp(layoutInflater, view.findViewById<FrameLayout>(R.id.frameContainer))
    }

    /**
     * Both branches run setupViews and then retrieveData. The toolbar branch also casts the
     * activity to AppCompatActivity, which throws if the host is a plain Activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        if (null == activity) {
            setupViews()
            presenter.retrieveData()
            return
        }
        activity?.let {
            val actionBar = (it as AppCompatActivity).supportActionBar
            actionBar?.run {
                // The title text comes from the presenter, which must be resolvable at this point.
                setTitle(presenter.getToolbarTitle())
                setDisplayHomeAsUpEnabled(false)
                setDisplayHomeAsUpEnabled(false)
                show()
                invalidateOptionsMenu()
            }
        }
        setupViews()
        // retrieveData runs last, so typefaces and click listeners are in place before the
        // presenter pushes values into the views.
        presenter.retrieveData()
    }

    override fun addTipBtnOnMenu() { }

    override fun addLogoOnMenu() { }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen, so the
        // screen may be logged more than once.
        presenter.logScreen()
    }


    private fun setupViews() {
        // Typefaces are applied only while attached to an activity, but the click listeners below
        // are set either way.
        activity?.let {
            clientSignatureTV?.typeface =
                RobotoTypefaceProvider.getRegularTypeface(it)

            amountTV!!.typeface = RobotoTypefaceProvider.getMediumTypeface(it)
            holderNameTV!!.typeface = RobotoTypefaceProvider.getMediumTypeface(it)
            descriptionTV!!.typeface = RobotoTypefaceProvider.getRegularTypeface(it)
            issuerTV!!.typeface = RobotoTypefaceProvider.getRegularTypeface(it)
            installmentsTV!!.typeface = RobotoTypefaceProvider.getRegularTypeface(it)
        }

        // Clearing resets only the pad; an image already copied into signatureImage stays until
        // the next signed continue.
        clearButton!!.setOnClickListener { signatureView!!.clear() }

        // The presenter decides what happens next, such as asking getSignatureBitmapIfSigned or
        // showing alertObligatorySign.
        continueButton!!.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun continueWithIntent(intent: Intent) {
        // With FLAG_ACTIVITY_FORWARD_RESULT, the started activity's result goes to whoever started
        // this activity. This activity finishes right after starting it, so it does not sit in
        // between.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        val forwardedBundleKey = decodeShifted(
            30 - KeyEvent.getDeadChar(0, 0),
            108 - View.resolveSize(0, 0),
            false,
            TextUtils.lastIndexOf("", '0', 0) + 11,
            charArrayOf()
        ).intern()
        // Copies the forwarded bundle from the arguments; the key is rebuilt at runtime rather
        // than written as a literal.
        intent.putExtra(
            forwardedBundleKey,
            requireArguments().getBundle(
                decodeShifted(
                    30 - TextUtils.indexOf("", "", 0, 0),
                    Gravity.getAbsoluteGravity(0, 0) + 108,
                    false,
                    (Process.myTid() shr 22) + 10,
                    charArrayOf()
                ).intern()
            )
        )
        val forwardedFlagKey = decodeShifted(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
            109 - SystemClock.uptimeMillis().sign,
            true,
            23 - TextUtils.indexOf("", '0', 0),
            charArrayOf()
        ).intern()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // getBoolean defaults to false when the decoded key is not found in the arguments.
        intent.putExtra(
            forwardedFlagKey,
            requireArguments().getBoolean(
                decodeShifted(
                    Color.rgb(0, 0, 0) + 16777246,
                    108 - View.combineMeasuredStates(0, 0),
                    true,
                    25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    charArrayOf()
                ).intern()
            )
        )
        // Holder document and authorization key use the same literal keys as newInstance, and
        // either may be null.
        intent.putExtra(
            BundleKeys.KEY_HOLDER_DOCUMENT,
            requireArguments().getString(BundleKeys.KEY_HOLDER_DOCUMENT)
        )
        intent.putExtra(
            "AUTHORIZATION_KEY",
            requireArguments().getString("AUTHORIZATION_KEY")
        )
        // startActivity must come before finish so the forwarded result has a target.
        // overridePendingTransition after finish sets the fade used for closing.
        startActivity(intent)
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * color must be a non-null color resource id: null throws at the !!, and an unknown id makes
     * ResourcesCompat.getColor throw.
     */
    override fun setAmountText(amountValue: String, color: Int?) {
            amountTV!!.text = amountValue
            amountTV!!.setTextColor(ResourcesCompat.getColor(resources, color!!, null))
    }

    override fun setHolderName(holderName: String) {
        holderNameTV!!.text = holderName
    }

    override fun setDescriptionText(description: String) {
        descriptionTV!!.text = description
    }

    /**
     * Picasso loads asynchronously; the generic card drawable is shown until the image arrives or
     * if the load fails.
     */
    override fun loadPaymentMethodAssetFrom(brandUrl: String)  = Picasso.get()
        .load(brandUrl).placeholder(R.drawable.credito_generica)
        .into(cardIssuerImage)

    override fun setPaymentMethodText(issuerName: String) {
        issuerTV!!.text = issuerName
    }

    override fun setInstallmentsText(installmentsText: String) {
        installmentsTV!!.text = installmentsText
    }

    /**
     * Returns null while the pad is unsigned. When signed, the pad bitmap is shown in
     * signatureImage and its drawing cache is read, falling back to the pad bitmap if the cache is
     * null.
     */
    override fun getSignatureBitmapIfSigned(): Bitmap? {
        return if (signatureView!!.isSigned()) {
            signatureImage!!.isDrawingCacheEnabled = true
            signatureImage!!.setImageBitmap(signatureView!!.getBitmap())
            val drawingCache: Bitmap? = signatureImage!!.drawingCache
            drawingCache ?: signatureView!!.getBitmap()
        } else null

    }

    /**
     * The dialog is hosted by childFragmentManager, so it is tied to this fragment's lifecycle.
     */
    override fun alertObligatorySign() {
        MaterialAlertDialogFragment.newInstance(
            null,
            getString(R.string.signature_obligatory),
            "ACEPTAR",
            null,
            true,
            ALERT_OBLIGATORY_SIGN
        ).show(childFragmentManager, ALERT_OBLIGATORY_SIGN)
    }

    /**
     * Shows a warning dialog with a single OK button and the presenter's message as its content.
     */
    override fun showError(message: String) {
        GenericAlert.Builder(GenericAlert.DialogType.WARNING)
            .setContentText(message)
            .addButton(R.string.ok, GenericAlert.ButtonStyle.NORMAL).build()
            .show(childFragmentManager, "")

    }

    /**
     * Returns silently when detached. Otherwise it posts to the main looper, so the presenter may
     * call it from any thread; the popup appears on a later frame.
     */
    override fun showLoading() {
        activity ?: return

        Handler(Looper.getMainLooper()).post {
            loadingView!!.show()
        }
    }

    /**
     * Posts to the main looper like showLoading. If both are posted in order, the hide runs after
     * the show.
     */
    override fun hideLoading() {
        activity ?: return

        Handler(Looper.getMainLooper()).post {
            loadingView!!.hide()
        }
    }

    /**
     * Sets RESULT_OK with the given intent before finishing, so the caller receives it. The fade
     * directions are swapped compared with continueWithIntent.
     */
    override fun finishAndGoBackWithResultOk(cancelResult: Intent) {
        requireActivity().setResult(Activity.RESULT_OK, cancelResult)
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            android.R.anim.fade_out,
            android.R.anim.fade_in
        )
    }


}
