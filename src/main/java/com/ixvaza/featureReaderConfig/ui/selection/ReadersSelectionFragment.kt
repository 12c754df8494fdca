/*
 * Shows the available readers, lets the user pick one, and returns the choice to the calling
 * activity. The fragment inflates and binds its layout to ReaderSelectionViewModel, then only
 * reacts to the view model's LiveData and one-shot events. Loading toggles an overlay, errors of
 * type Other open a warning dialog, readersData builds the list, and two events either finish the
 * activity with a result or start the flexible update screen. User input goes back through the
 * adapter listener and a Continue button in the options menu. The companion object builds two
 * string constants at class load through cached, reflectively found helper methods.
 */
package com.ixvaza.featureReaderConfig.ui.selection

import android.app.Activity
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderSelectionFragmentBinding
import com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapter
import com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterListener
import com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.lists.LinearSpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.DecodeState
import support.ReflectionHelper
import support.dpToPx
import shared.loadTypeface
import java.lang.reflect.Method
import java.util.Locale

class ReadersSelectionFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ReaderSelectionFragmentBinding
    /**
     * Assigned in onViewCreated before any observer is registered, because the loading observer
     * dereferences it.
     */
    private lateinit var loadingView: LoadingViewInterface

    private val viewModel: ReaderSelectionViewModel by viewModel()
    private val readerConfigurationNavigation: ReaderConfigurationNavigation by inject()
    /**
     * Replaced with a new adapter every time readersData emits.
     */
    private lateinit var readersAdapter: ReadersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the Continue button never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.reader_selection_fragment, container, false)
        binding = ReaderSelectionFragmentBinding.bind(view)
        // The lifecycle owner lets LiveData expressions in the layout update themselves, and the
        // layout gets the same view model instance this fragment observes.
        binding.apply {
            lifecycleOwner = this@ReadersSelectionFragment
            viewModel = this@ReadersSelectionFragment.viewModel
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observeViewModel, since LiveData hands its current value to a new
        // observer on registration and that observer uses loadingView.
        setupLoadingView()

        observeViewModel()
    }

    private fun setupLoadingView() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
    }

    private fun observeViewModel() {
        // This is tied to the fragment's lifecycle rather than the view's, and a null value throws
        // at the !! check.
        viewModel.loading.observe(this) { shouldShow ->
            if (shouldShow!!) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        // Only errors of type Other are shown here. A null message falls back to the generic
        // unexpected-error text, and Exit reports the error as unresolved to the view model.
        viewModel.error.observe(this) { error ->
            if (error.type == ReadersSelectionError.Type.Other) {
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setContentText(error.message ?: getString(R.string.error_inesperado))
                    .addButton(R.string.exit, GenericAlertDialog.ButtonStyle.DISMISS) {
                        viewModel.onErrorNotResolved()
                    }
                    .build(requireContext())
                    .show()
            }
        }

        // Each event is handled once. The chosen reader is packed into a result intent, marked
        // RESULT_OK, and the activity finishes before the backward transition is applied to it.
        viewModel.completeWithReader.observeEvent(this) { readerModel ->
            val intent = ReadersSelectionActivity.createResultIntent(readerModel!!)
            with(requireActivity()) {
                setResult(Activity.RESULT_OK, intent)
                finish()
                TransitionHelper.backwardTransition(this)
            }
        }

        // Uses the view lifecycle, so the list is rebuilt only while a view exists. A null
        // emission throws at the !! check.
        viewModel.readersData.observe(viewLifecycleOwner) { setupRecyclerView(it!!) }

        // Opens the flexible update screen for the reader without finishing this activity. The
        // forward transition runs only if the fragment is still attached.
        viewModel.continueReaderLookupFlowEvent.observeEvent(this) { readerModel ->
            val completeWithReaderEventIntent =
                readerConfigurationNavigation.getReaderFlexibleUpdateIntent(readerModel!!).build(requireContext())

            startActivity(completeWithReaderEventIntent)
            activity?.let { TransitionHelper.forwardTransition(it) }
        }

    }

    /**
     * Items follow the iteration order of the given Set, and every call rebuilds the adapter with
     * the view model and the listener below.
     */
    private fun setupRecyclerView(data: Set<ReaderSelectionData>) {
        readersAdapter = ReadersAdapter(
            data,
            binding.lifecycleOwner,
            viewModel,
            object : ReadersAdapterListener {
                // A tap on the reader row itself.
                override fun onReaderSelected(data: ReaderSelectionData) {
                    viewModel.onItemSelected(data)
                }

                // A tap on the row's separate action control, kept apart from plain selection.
                override fun onReaderActionSelected(data: ReaderSelectionData) {
                    viewModel.onActionSelected(data)
                }
            })
        binding.readersList.adapter = readersAdapter
        binding.readersList.layoutManager = LinearLayoutManager(context)

        // Sizes are given in dp and converted for the current screen, so the spacing looks the
        // same across densities.
        val footerHeight = 16.dpToPx(requireContext())
        val recyclerViewPadding = 24.dpToPx(requireContext())
        // The outer Rect puts 24 dp on the left and right, nothing on top, and 16 dp below. The
        // gridSpacing dimension is the gap between rows.
        val recyclerViewSpacing = LinearSpacingItemDecoration(
            Rect(
                recyclerViewPadding,
                0,
                recyclerViewPadding,
                footerHeight
            ),
            resources.getDimensionPixelSize(R.dimen.gridSpacing),
            false
        )

        binding.readersList.addItemDecoration(recyclerViewSpacing)
    }

    /**
     * Builds a custom Continue button and uses it as the action view of the menu item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Inflated with no parent, so the button gets no layout params from a container.
        val actionContinue =
            layoutInflater.inflate(R.layout.actionbar_button, null)
        val button = actionContinue.findViewById<Button>(R.id.action_bar_button).also {
            it.typeface = requireContext().loadTypeface(4)
            // The label is uppercased with the device's default locale.
            it.text = getString(R.string.action_continue).uppercase(Locale.getDefault())
            // The button takes over the item's clicks and asks the view model to save the
            // selection and finish.
            it.setOnClickListener { viewModel.saveSelectedAndFinish() }
        }

        // If there is no room in the bar, SHOW_AS_ACTION_IF_ROOM sends the item to the overflow
        // menu, where its title shows instead of the button.
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, R.string.send_receipt).also {
            it.actionView = button
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    /**
     * These fields are set once when the class initializes, so any exception from decodeString
     * makes the class fail to load.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private val decodeKey = -8514971309771725525L

        @JvmField
        val KEY_ALLOW_CANCEL: String = decodeString(
            Color.alpha(0),
            15 - KeyEvent.getModifierMetaStateMask().toByte(),
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
        ).intern()

        @JvmField
        val TAG: String = decodeString(
            Gravity.getAbsoluteGravity(0, 0) + 16,
            30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        ).intern()

        // Decodes an encoded string constant through reflectively resolved helper methods.
        private fun decodeString(offset: Int, length: Int, key: Char): String {
            // Runs two passes over length positions. The first pass maps each encoded char through
            // one helper and combines it with the position, decodeKey and key through another. The
            // second pass narrows the results to chars. Each helper Method is looked up once and
            // kept in ReflectionHelper.methodCache under a fixed int key.
            try {
                val state = DecodeState()
                val values = LongArray(length)
                state.index = 0
                // The loop never increments the index itself; only the advance helper's call on
                // state moves it forward.
                while (state.index < length) {
                    // The position is captured first, so the store below uses this step's index
                    // even after state changes.
                    val position = state.index
                    // Reads encodedChars from offset up to offset + length - 1, so that whole
                    // range must be in bounds.
                    val encoded = encodedChars[offset + state.index]
                    var charMethod: Any? = ReflectionHelper.methodCache[-1345157123]
                    if (charMethod == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            53 - ImageFormat.getBitsPerPixel(0),
                            (Process.myPid() shr 22) + 1047,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        charMethod = helperClass.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache[-1345157123] = charMethod
                    }
                    // Passing null as the receiver works because these helpers are invoked as
                    // static methods.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    val index = state.index.toLong()
                    var mixMethod: Any? = ReflectionHelper.methodCache[755399885]
                    if (mixMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionHelper.loadClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
                            View.MeasureSpec.getMode(0) + 1620,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        mixMethod = helperClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache[755399885] = mixMethod
                    }
                    values[position] = (mixMethod as Method).invoke(null, charValue, index, decodeKey, key.code) as Long

                    var advanceMethod: Any? = ReflectionHelper.methodCache[-688781509]
                    if (advanceMethod == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val helperClass = ReflectionHelper.loadClass(
                            View.MeasureSpec.getMode(0) + 17,
                            935 - (ViewConfiguration.getTouchSlop() shr 8),
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        advanceMethod = helperClass.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-688781509] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }

                // The second pass reuses the same state object, so its index is reset to zero
                // first.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Converting to Int and then to Char keeps only the low 16 bits, so 0x10041
                    // becomes the char with code 0x0041.
                    chars[state.index] = values[state.index].toInt().toChar()
                    // This uses the same cache key as the first pass, so the entry is normally
                    // found already.
                    var advanceMethod: Any? = ReflectionHelper.methodCache[-688781509]
                    if (advanceMethod == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val helperClass = ReflectionHelper.loadClass(
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 16,
                            AndroidCharacter.getMirror('0').code + 887,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        advanceMethod = helperClass.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-688781509] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeMethodName(length: Int, start: Int, base: Int): String {
            // The result has length * 2 + 1 bytes. The first byte is 68 - base, and each later
            // byte adds the next entry of methodNameBytes, read from 4 - start * 4 onward. With
            // length 0 the loop returns after one byte without reading the source.
            val last = length * 2
            var position = 4 - start * 4
            var value = 68 - base
            val source = methodNameBytes
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps the low 8 bits, so a running sum above 255 wraps around.
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF reads each byte as unsigned, so every char lies in the
                    // range 0 to 255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val step = source[position]
                index++
                position++
                value += step
            }
        }
    }
}
