/*
 * Shows one staff user's details: their permissions, their last access time and a preview of up to
 * four history operations, with an edit action and a link to the full history. The Koin view
 * model, built with the staff id from the arguments, supplies staff data, loading, error and close
 * events as LiveData observed from setupViews. A history presenter fetches operations and calls
 * back through the HistoryListView methods, which pass them to the sectioned adapter. Back, home,
 * error dismissal and a successful edit all post to the view model's event, and one observer
 * finishes the activity. The presenter, adapter selection and layout state are saved in the Bundle
 * and restored before the first fetch.
 */
package staff.v2.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.history.modernHistory.HistoryListInterface
import com.ixvaza.history.modernHistory.HistoryListPresenterFromStaffUserId
import com.ixvaza.history.modernHistory.MaterialModernHistoryActivity
import com.ixvaza.history.modernHistory.MaterialModernHistoryDetailActivity
import com.ixvaza.model.HistoryOperation
import com.ixvaza.mpossdk.databinding.StaffUserDetailFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.HistorySummary
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import com.ixvaza.viewutils.extensions.showWarningDialog
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration
import com.ixvaza.mpossdk.R
import o.BundleKeys
import common.DecryptionRuntime
import support.DecryptionState
import o.StaffLookupViewModel as StaffDetailViewModel
import o.ErrorState as StaffErrorState
import app.StaffUserHistoryListAdapter as StaffHistoryAdapter
import common.StaffPermissionsAdapter
import o.StaffUser
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import staff.v2.editionCreation.EditCreateStaffActivity
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

/**
 * Serves as the history presenter's view. setHistory and refreshHistory route adapter changes
 * through runOnUiThread, so those changes run on the main thread whatever thread calls them.
 */
class StaffDetailFragment : Fragment(), HistoryListInterface.HistoryListView {
    val screenName = "StaffDetailFragment"

    // Key under which the layout manager state is restored
    val layoutStateKey: String = run {
        // decryptString returns its text through this one-element array. The value is interned so
        // that equal keys share one String instance.
        val result = arrayOfNulls<Any>(1)
        decryptString(41862 - TextUtils.indexOf("", '0', 0), charArrayOf(), result)
        (result[0] as String).intern()
    }

    /**
     * Koin creates this lazily on first access, which happens in onCreateView. It needs the
     * KEY_STAFF_USER_ID argument that newInstance stores as a Serializable Int.
     */
    private val viewModel: StaffDetailViewModel by viewModel {
        parametersOf(arguments?.getSerializable(BundleKeys.KEY_STAFF_USER_ID) as Int)
    }

    /**
     * Sectioned list adapter for the history preview, despite its name. It is created in
     * setupRecyclerView, and its selection is saved in onSaveInstanceState and restored when the
     * view is rebuilt.
     */
    private lateinit var userPresenter: StaffHistoryAdapter
    /**
     * Either restored from the saved Bundle or built fresh in initPresenter. It must be set before
     * setupRecyclerView, which passes it to the adapter and starts the first fetch.
     */
    private lateinit var historyPresenter: HistoryListInterface.HistoryListPresenter
    /**
     * Overlay on clRoot, shown and hidden by the view model's loading LiveData.
     */
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Public read, private write. It is replaced on each onCreateView, so it refers to the current
     * view only.
     */
    lateinit var binding: StaffUserDetailFragmentBinding
        private set

    /**
     * Read from the arguments only while still null, so a value already set survives view
     * recreation. It is also passed to the edit screen.
     */
    private var staffUserId: Int? = null
    /**
     * Chooses the transition used when opening a detail screen. It also decides whether a missing
     * staff user or a successful edit closes the activity.
     */
    private var twoPane: Boolean = false

    companion object {
        val tag: String = "StaffDetailFragment"

        /**
         * XORed with a fixed constant in decryptString. The combined value is then XORed into
         * every decoded element.
         */
        private var decryptionKey: Long = -6584912509581755909L
        /**
         * Bytes that decodeMethodName subtracts one at a time when it builds a name longer than
         * one byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its lowest bit is used: 135 and 1 = 1, so the advance-method lookup passes first =
         * 1 and second = 0.
         */
        private const val METHOD_NAME_SEED = 135

        /**
         * The id is stored with putSerializable and read back with getSerializable cast to Int,
         * both in the view-model factory and in onCreateView.
         */
        fun newInstance(staffUserId: Int, twoPane: Boolean): StaffDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.KEY_STAFF_USER_ID, staffUserId)
            bundle.putBoolean(BundleKeys.KEY_TWO_PANE, twoPane)
            val fragment = StaffDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Works in two passes over the input. The first pass decodes each char with a reflected
         * static method and XORs in the key, then calls a second reflected method with the state.
         * The second pass resets index and narrows each long to a char. Neither loop body changes
         * state.index, so both loops rely on the reflected advance call to move it forward. Both
         * methods are resolved once and then kept in DecryptionRuntime.methodCache.
         */
        private fun decryptString(seed: Int, encrypted: CharArray, result: Array<Any?>) {
            val state = DecryptionState()
            state.seed = seed
            val length = encrypted.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < encrypted.size) {
                val position = state.index
                val encryptedChar = encrypted[state.index]
                val decodedValue: Long
                try {
                    // The method is looked up by reflection only on a cache miss. The Method
                    // object is then stored under the same int key for later calls.
                    var decodeMethod = DecryptionRuntime.methodCache.get(-524510709)
                    if (decodeMethod == null) {
                        // Each of the three loadClass arguments combines a constant with a
                        // platform call result, reduced to its sign or used as a fixed value.
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val runtimeClass = DecryptionRuntime.loadClass(
                            4 - java.lang.Long.signum(packedPosition),
                            java.lang.Long.signum(zoomControlsTimeout) + 1438,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        ) as Class<*>
                        // Both bytes are 0, so the call is decodeMethodName(0, 0, -1). That gives
                        // size 0*2+1 = 1, a one-byte name, and no reads from methodNameBytes.
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), (second - 1).toShort(), name)
                        decodeMethod = runtimeClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        DecryptionRuntime.methodCache.put(-524510709, decodeMethod)
                    }
                    // Invoked as a static method (null receiver), with the char code and the
                    // shared state object passed twice. The result is unboxed to Long.
                    decodedValue = (decodeMethod as Method).invoke(null, encryptedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the called method. Rethrowing
                    // the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                // The result is stored at the index read before the call, so the later state
                // change cannot redirect where this value is written.
                decoded[position] = decodedValue xor (decryptionKey xor 0x59298fe33e296edfL)
                try {
                    var advanceMethod = DecryptionRuntime.methodCache.get(-1484494165)
                    if (advanceMethod == null) {
                        val runtimeClass = DecryptionRuntime.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                            1600 - TextUtils.indexOf("", "", 0, 0),
                            Color.green(0).toChar(),
                        ) as Class<*>
                        // For the advance method: first = 1 and second = 0, giving
                        // decodeMethodName(1, 0, -1). That is again size 1, with a starting byte
                        // value of 1*2+100 = 102.
                        val first = (METHOD_NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), (second - 1).toShort(), name)
                        // Takes two Object parameters and is invoked with the same state object in
                        // both places.
                        advanceMethod = runtimeClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecryptionRuntime.methodCache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass reuses the same state, so index must be reset to 0 before it starts.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encrypted.size) {
                // Long to Int to Char keeps only the low 16 bits of each decoded value.
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var advanceMethod = DecryptionRuntime.methodCache.get(-1484494165)
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val runtimeClass = DecryptionRuntime.loadClass(
                            5 - java.lang.Long.signum(zoomControlsTimeout),
                            1599 - MotionEvent.axisFromString(""),
                            (1 - java.lang.Long.signum(globalActionKeyTimeout)).toChar(),
                        ) as Class<*>
                        val first = (METHOD_NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), (second - 1).toShort(), name)
                        advanceMethod = runtimeClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecryptionRuntime.methodCache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars)
        }

        /**
         * The first byte is seed*2+100. Each later byte is the previous value minus
         * methodNameBytes[index], where index starts at offset+4 and is pre-incremented, so the
         * first read is at offset+5. There are length*2+1 bytes in all. ISO-8859-1 turns each byte
         * into exactly one char. With length 0 the loop returns after writing one byte.
         */
        private fun decodeMethodName(seed: Int, length: Short, offset: Short, result: Array<Any?>) {
            var value = seed * 2 + 100
            val size = length * 2 + 1
            var index = offset + 4
            val source = methodNameBytes
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source[index]
                position = next
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called and the edit item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        binding = StaffUserDetailFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout bound to viewModel update by themselves.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        requireActivity().setStatusBarColor()

        loadingView = OverlayLoadingViewHelper(binding.clRoot, R.layout.dialog_loading, inflater)

        twoPane = arguments?.getBoolean(BundleKeys.KEY_TWO_PANE, false) ?: false

        if (arguments != null && staffUserId == null) {
            staffUserId = arguments?.getSerializable(BundleKeys.KEY_STAFF_USER_ID) as Int
        }

        // Must come before setupViews, because setupRecyclerView hands historyPresenter to the
        // adapter and calls retrieveHistory on it.
        initPresenter(savedInstanceState, staffUserId!!)

        setupViews(savedInstanceState)
        // Rebuilds the menu so addOptionsMenu runs against this new view.
        activity?.invalidateOptionsMenu()
        return binding.root
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        setupObservers()
        setupPermissions()
        setupRecyclerView(savedInstanceState)
        setupMoreTransactionsButton()
        errorObservers()
        closeObserver()

        // Bound to the fragment's lifecycle. Back presses then close the screen through the same
        // event observer as the other exits.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.event.postValue(Unit)
        }
    }

    private fun initPresenter(savedInstanceState: Bundle?, staffUserId: Int) {
        // A restored presenter still holds the destroyed fragment's view and context, so both are
        // rebound to this instance.
        if (savedInstanceState != null && savedInstanceState.getSerializable(presenterKey) != null) {
            historyPresenter = savedInstanceState.getSerializable(presenterKey) as HistoryListInterface.HistoryListPresenter
            historyPresenter.setHistoryListView(this)
            historyPresenter.setContext(requireContext())
        } else {
            // Login data is taken from the login service's nested LiveData value, and it must be
            // present here.
            val userData = viewModel.loginService.loginData.value?.value
            historyPresenter = HistoryListPresenterFromStaffUserId(
                userData!!,
                requireContext(),
                staffUserId,
                this,
                null,
                null,
            )
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        binding.staffSales.setHasFixedSize(true)
        // Excludes the list and its descendants from autofill on API 26 and above, where the call
        // exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.staffSales.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        }
        // Item clicks open the detail screen for the tapped operation.
        userPresenter = StaffHistoryAdapter(
            null,
            historyPresenter,
            context,
        ) {
            openHistoryDetail(it)
        }
        val layoutManager = GridLayoutManager(activity, 1)
        // One-column grid with item prefetch disabled.
        layoutManager.isItemPrefetchEnabled = false

        // Selection and layout state are restored before the manager and adapter are attached, so
        // the first layout uses them.
        if (savedInstanceState != null) {
            userPresenter.restoreSelection(savedInstanceState)
            if (savedInstanceState.getParcelable<Parcelable>(layoutStateKey) != null) {
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(layoutStateKey))
            }
        }

        binding.staffSales.layoutManager = layoutManager
        binding.staffSales.adapter = userPresenter
        // Divider inset by the side-padding dimension, configured with the three listed item
        // names.
        binding.staffSales.addItemDecoration(
            SelectiveDividerItemDecoration(
                context,
                RecyclerView.VERTICAL,
                listOf(
                    "modern_history_load_more",
                    "modern_history_list_item",
                    "modern_history_summary_item",
                ),
                this.resources.getDimension(R.dimen.history_list_side_padding).roundToInt(),
            ).apply {
                drawable = ResourcesCompat.getDrawable(
                    this@StaffDetailFragment.resources,
                    R.drawable.new_horizontal_divider,
                    null,
                )!!
            },
        )

        userPresenter.attachEmptySection()
        // Fetches from offset 0. The second argument is true only when there is no saved state.
        historyPresenter.retrieveHistory(0, savedInstanceState == null)
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingView.show() else loadingView.hide()
        }
    }

    /**
     * Passes the login data, the tapped operation, the adapter's operations by id and the two-pane
     * flag. Two-pane uses the up transition and single-pane the forward one.
     */
    private fun openHistoryDetail(historyOperation: HistoryOperation) {
        val intent = Intent(context, MaterialModernHistoryDetailActivity::class.java)
        intent.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, viewModel.loginService.loginData.value?.value)
        intent.putExtra(BundleKeys.KEY_HISTORY_OPERATION, historyOperation)
        intent.putExtra(BundleKeys.KEY_HISTORY, userPresenter.getOperationsById())
        intent.putExtra(BundleKeys.KEY_TWO_PANE, twoPane)
        startActivity(intent)
        if (twoPane) {
            TransitionHelper.inToUpTransition(activity)
        } else {
            TransitionHelper.forwardTransition(activity)
        }
    }

    private fun setupMoreTransactionsButton() {
        // Stays hidden until updateHistoryList receives more than four operations.
        binding.moreTransactionsButton.visibility = View.GONE
        binding.moreTransactionsButton.setOnClickListener {
            setupNavigation()
        }
    }

    private fun errorObservers() {
        viewModel.result.observe(viewLifecycleOwner) { error ->
            when (error.type) {
                // After the dialog is dismissed, result is reset to NoError. A LiveData
                // redelivery, for example after view recreation, then won't show the dialog again.
                // Only after the reset is the close event posted.
                StaffErrorState.Type.NotFound, StaffErrorState.Type.Other -> {
                    showWarningDialog(
                        error.message ?: getString(R.string.error_inesperado),
                    ) {
                        viewModel.apply {
                            result.postValue(StaffErrorState(StaffErrorState.Type.NoError))
                            event.postValue(Unit)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun closeObserver() {
        // The single exit point: every close request posted to event ends here.
        viewModel.event.observe(viewLifecycleOwner) {
            closeScreen()
        }
    }

    private fun setupPermissions() {
        val permissionsAdapter = StaffPermissionsAdapter()
        binding.staffPermissions.adapter = permissionsAdapter
        binding.staffPermissions.layoutManager = LinearLayoutManager(context)
        viewModel.staff.observe(viewLifecycleOwner) { staff ->
            if (staff != null) {
                permissionsAdapter.permissions = staff.privileges
                permissionsAdapter.notifyDataSetChanged()
                val lastAccess = staff.lastAccess
                if (lastAccess != null) {
                    binding.staffLastAccess.text = SimpleDateFormat("").format(lastAccess)
                    binding.lastAccessInfoGroup.visibility = View.VISIBLE
                }
            } else if (!twoPane) {
                closeScreen()
            }
        }
    }

    private fun closeScreen() {
        activity?.finish()
        TransitionHelper.backwardTransition(activity)
    }

    private fun expireOnSession() {
        viewModel.authService.expireSession()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        addOptionsMenu(menu)
    }

    private fun getStaffEditItem(menu: Menu): MenuItem? = menu.findItem(R.id.actionbar_edit)

    private fun addOptionsMenu(menu: Menu) {
        // Adds the edit item only if the menu lacks it, otherwise just re-shows it. Rebuilt menus
        // therefore never get a duplicate.
        if (getStaffEditItem(menu) == null) {
            menu.add(1, R.id.actionbar_edit, 2, R.string.editar).setIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.action_edit_icon_drawable, null),
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        } else {
            getStaffEditItem(menu)?.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                viewModel.event.postValue(Unit)
                return true
            }

            // Request code 1 marks the edit flow, which onActivityResult checks for.
            R.id.actionbar_edit -> {
                val intent = Intent(context, EditCreateStaffActivity::class.java)
                intent.putExtra(BundleKeys.KEY_STAFF_USER_ID, this.staffUserId)
                startActivityForResult(intent, 1)

                TransitionHelper.inToUpTransition(activity)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter is stored as a Serializable so initPresenter can restore it. The selection
        // is saved only once the adapter is attached.
        outState.putSerializable(presenterKey, historyPresenter)
        if (binding.staffSales.adapter != null) {
            userPresenter.saveSelection(outState)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful edit closes a single-pane screen. In two-pane mode the screen stays open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && !twoPane) {
                viewModel.event.postValue(Unit)
            }
        } else {
            if (data != null) {
                val result = arrayOfNulls<Any>(1)
                decryptString(10722 - TextUtils.indexOf("", '0'), charArrayOf(), result)
                // When the result carries this boolean extra set to true, the history is reloaded
                // and super is skipped. In every other case super.onActivityResult is called.
                if (data.getBooleanExtra((result[0] as String).intern(), false)) {
                    refreshHistory()
                    return
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun refreshHistory() {
        // Clears the adapter, re-adds the empty section and fetches from offset 0 with the flag
        // true, the same as a fresh start.
        activity?.runOnUiThread {
            userPresenter.reset()
            userPresenter.attachEmptySection()
            historyPresenter.retrieveHistory(0, true)
        }
    }

    override fun showRequestError(message: String?) {
        // A null message shows no dialog at all.
        message?.let {
            GenericAlert
                .Builder(GenericAlert.DialogType.WARNING)
                .setContentText(it)
                .addButton(R.string.ok, GenericAlert.ButtonStyle.DISMISS)
                .build().show(childFragmentManager, "")
        }
    }

    override fun onExpiredSession() {
        expireOnSession()
    }

    /**
     * The summary parameter is ignored; only the operations reach the list.
     */
    override fun setHistory(operationsList: ArrayList<HistoryOperation>, media: HistorySummary?) {
        activity?.runOnUiThread {
            updateHistoryList(operationsList)
        }
    }

    private fun updateHistoryList(operations: ArrayList<HistoryOperation>) {
        binding.staffSales.visibility = View.VISIBLE

        val adapter = userPresenter

        // For example, 7 operations show the first 4 (copied out of the subList) with the button
        // and label visible. 3 operations show all 3 with the button hidden. 0 operations hide the
        // list, button and label.
        if (operations.size > 4) {
            adapter.setOperations(ArrayList(operations.subList(0, 4)))
            binding.moreTransactionsButton.visibility = View.VISIBLE
            binding.staffSalesLabel.visibility = View.VISIBLE
        } else if (operations.size > 0) {
            adapter.setOperations(operations)
            binding.moreTransactionsButton.visibility = View.GONE
            binding.staffSalesLabel.visibility = View.VISIBLE
        } else {
            binding.staffSales.visibility = View.GONE
            binding.moreTransactionsButton.visibility = View.GONE
            binding.staffSalesLabel.visibility = View.GONE
        }
        // Called in all three branches, so the adapter redraws even when the list is emptied.
        userPresenter.notifyAllSectionsDataSetChanged()
    }

    /**
     * No-ops, since the preview shows neither progress nor paged loading.
     */
    override fun showLoadingHistory(progress: Int) {}
    override fun moreHistoryLoaded(operationsList: ArrayList<HistoryOperation>?, fromDate: Boolean) {}

    /**
     * Opens the full history with the login data and a StaffUser built from the current staff
     * value.
     */
    private fun setupNavigation() {
        val intent = Intent(context, MaterialModernHistoryActivity::class.java)
        intent.putExtra(
            BundleKeys.KEY_MATERIAL_LOGIN_DATA,
            viewModel.loginService.loginData.value?.value,
        )
        intent.putExtra(
            BundleKeys.KEY_STAFF_USER,
            staffUserFromStaffState(),
        )
        startActivity(intent)
        TransitionHelper.forwardTransition(activity)
    }

    /**
     * If the staff LiveData is null, the builder lambda sets no fields. lastAccess maps to
     * modified, and the email is set only when non-null.
     */
    private fun staffUserFromStaffState() = StaffUser {
        viewModel.staff.value?.let {
            id(it.id)
            name(it.name)
            lastName(it.lastName)
            if (it.lastAccess != null) {
                modified(it.lastAccess)
            }
            if (it.email != null) {
                staffEmail(it.email)
            }
        }
    }

    /**
     * An instance property initialized at construction, so it is ready for onCreateView and
     * onSaveInstanceState even though it is declared last.
     */
    public val presenterKey = "key_history_presenter"
}
