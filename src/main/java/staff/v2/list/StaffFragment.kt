/*
 * Shows a searchable list of staff users and opens the chosen user's detail, either embedded in a
 * side pane when the layout has `materialStaffUserDetail` or in a separate `StaffDetailActivity`.
 * All state goes through `StaffViewModel` LiveData. `allStaffs` fills both the adapter and
 * `ListFilter`. Text typed in the toolbar `SearchView` is posted to `searchFilter`, whose observer
 * runs the adapter's filter. `ListFilter.publishResults` then writes the matching list back into
 * the adapter. Taps post to `selected`, whose observer updates the highlight and shows details.
 * `SearchBarAnimator` callbacks keep `searchVisible`, `isSearchActive` and the drawer lock in step
 * with the open or closed search bar.
 */
package staff.v2.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.common.view.DrawerMenuListener
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.StaffFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.ItemClickSupport
import com.ixvaza.view.SearchBarAnimator
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.showWarningDialog
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import o.BundleKeys
import o.ErrorState
import o.GenericAlertFactory
import o.StaffData
import staff.v2.list.StaffViewModel
import o.getRegularTypeface
import o.tintDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel
import staff.v2.detail.StaffDetailActivity
import staff.v2.detail.StaffDetailFragment
import staff.v2.editionCreation.EditCreateStaffActivity

class StaffFragment : Fragment() {

    /**
     * Resolved through Koin and also handed to the data-binding layout in onCreateView, so the
     * layout and this fragment observe the same instance.
     */
    private val viewModel: StaffViewModel by viewModel()
    private lateinit var binding: StaffFragmentBinding
    private lateinit var adapter: StaffAdapter
    /**
     * Set to true in onShowAnimationStart and back to false in onHideAnimationEnd. It decides
     * whether a tap collapses the search and whether the no-results view may appear.
     */
    private var searchVisible = false
    /**
     * Assigned in onCreateOptionsMenu. The item-click listener reads it only while searchVisible
     * is true, and that flag can only become true after the menu, and with it this field, has been
     * set up.
     */
    private lateinit var searchMenuItem: MenuItem
    private lateinit var searchBarAnimator: SearchBarAnimator
    private lateinit var drawerMenuListener: DrawerMenuListener
    private lateinit var loadingView: LoadingViewInterface
    /**
     * Starts empty and is refilled on every allStaffs delivery. As an inner class it writes
     * straight into adapter and binding. Filtering is only triggered from observers that are
     * registered after both of those exist.
     */
    private val listFilter = ListFilter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so the search menu and searchMenuItem
        // would never be set up.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = StaffFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            // Gives the layout's LiveData bindings a lifecycle; without it, bound viewModel fields
            // would not refresh.
            lifecycleOwner = this@StaffFragment
            viewModel = this@StaffFragment.viewModel
        }
        // Loading overlay drawn over frameContainer; shown and hidden solely by the loading
        // observer below.
        loadingView = OverlayLoadingViewHelper(
                binding.frameContainer,
                R.layout.dialog_loading,
                inflater
        )
        // The placeholder view only exists in some layouts, hence the safe calls. The icon goes in
        // the top slot, above the text.
        binding.waitingSelectionView?.findViewById<TextView>(R.id.text)?.apply {
            typeface = requireContext().getRegularTypeface()
            text = getString(R.string.select_staff_user)
            setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourcesCompat.getDrawable(this@StaffFragment.resources, R.drawable.material_ic_person_item, null),
                    null,
                    null
            )
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }
        // Only Type.Other shows a dialog. The callback posts NoError so that the stored value no
        // longer carries the error; an observer attached later, for example after the view is
        // recreated, then gets NoError and shows nothing.
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            when (error.type) {
                ErrorState.Type.Other -> {
                    showWarningDialog(error.message ?: getString(R.string.error_inesperado)) {
                        viewModel.errorState.postValue(ErrorState(ErrorState.Type.NoError))
                    }
                }
                else -> {}
            }
        }
        // The result comes back in onActivityResult under REQUEST_CREATE_STAFF.
        viewModel.openEdition.observe(viewLifecycleOwner) {
            val intent = Intent(this.context, EditCreateStaffActivity::class.java)
            startActivityForResult(intent, REQUEST_CREATE_STAFF)
            TransitionHelper.inToUpTransition(this.activity)
        }

        // A null loading value (never set) also blocks the click, because only an explicit false
        // passes the check.
        binding.staffListView.addStaffButton.setOnClickListener {
            // Only open the creation screen when nothing is loading
            if (viewModel.loading.value == false) {
                viewModel.openEdition.postValue(Unit)
            }
        }

        // The first argument is true only when the layout contains the detail pane.
        adapter = StaffAdapter(
                binding.materialStaffUserDetail != null,
                listFilter
        )
        binding.staffListView.staffList.layoutManager = LinearLayoutManager(context)
        binding.staffListView.staffList.adapter = adapter
        // Dividers are inset on the left by the staff_list_left_padding dimension, rounded to
        // whole pixels.
        binding.staffListView.staffList.addItemDecoration(
                SelectiveDividerItemDecoration(
                        context,
                        LinearLayoutManager.VERTICAL,
                        resources.getDimension(R.dimen.staff_list_left_padding).roundToInt()
                ).apply {
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.new_horizontal_divider, null)!!
                }
        )

        // allStaffs is a map; only its values are used. Giving the full list to both the filter
        // and the adapter means each new delivery shows the whole list again, even while a search
        // query is active. The click listener indexes adapter.staffList, which is the currently
        // shown (possibly filtered) list. Tapping position 0 after filtering down to ["Ana"]
        // therefore selects Ana.
        viewModel.allStaffs.observe(viewLifecycleOwner) { allStaff ->
            allStaff?.let {
                listFilter.staffList = it.values.toList()
                adapter.staffList = it.values.toList()
                adapter.notifyDataSetChanged()
                ItemClickSupport.addTo(binding.staffListView.staffList).setOnItemClickListener { _, adapPos, _ ->
                    viewModel.selected.postValue(adapter.staffList[adapPos])
                    if (searchVisible) {
                        searchMenuItem.collapseActionView()
                    }
                }
            }
        }

        // The value is a StaffData compared against adapter.loggedStaff. The filter collects the
        // old and new entries that are present in the shown list, for example old at index 2 and
        // new at index 5. loggedStaff is updated before notifying, so rows 2 and 5 rebind with the
        // new value.
        viewModel.currentStaffPosition.observe(viewLifecycleOwner) { newItem ->
            if (newItem != adapter.loggedStaff) {
                // Refresh both the old and the new current item
                val changed = adapter.staffList.filter { it == newItem || it == adapter.loggedStaff }
                adapter.loggedStaff = newItem
                for (item in changed) {
                    adapter.notifyItemChanged(adapter.staffList.indexOf(item))
                }
            }
        }

        // A null query reaches performFiltering as a null constraint, which returns the unfiltered
        // list.
        viewModel.searchFilter.observe(viewLifecycleOwner) { query ->
            adapter.filter.filter(query)
        }

        // A selection already held when the view is created is replayed on the first delivery.
        var replayedSelection = viewModel.selected.value
        // isReplay compares by identity, and replayedSelection is cleared after the first
        // delivery, so later posts of the same object count as new. In single pane, a replay is
        // ignored so that recreating the view does not relaunch StaffDetailActivity. With the side
        // pane, it re-embeds the detail fragment.
        viewModel.selected.observe(viewLifecycleOwner) { newItem: StaffData ->
            val isReplay = newItem === replayedSelection
            replayedSelection = null
            // indexOf gives -1 when there was no previous selection or it is filtered out. That
            // equals RecyclerView.NO_POSITION, so the old row is then not refreshed.
            if (adapter.selectable) {
                val previous = adapter.selectedStaff?.let { previous ->
                    adapter.staffList.indexOf(previous)
                } ?: -1
                val currentPos = adapter.staffList.indexOf(newItem)
                adapter.selectedStaff = newItem
                if (previous != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(currentPos)
            }
            if (!isReplay || binding.materialStaffUserDetail != null) {
                showDetails(newItem)
            }
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the action bar title only when the host is an AppCompatActivity with a support
        // action bar.
        if (activity != null) {
            (activity as AppCompatActivity?)?.supportActionBar?.apply {
                title = getString(R.string.menu_staff)
            }
        }


    }

    /**
     * Restores the pane to full opacity, undoing the 0.25 dim applied when the search field gains
     * focus. replace() swaps any previous detail fragment under the same tag. When there is no
     * pane, the activity is told it is not in two-pane mode.
     */
    private fun showDetails(staffData: StaffData) {
        binding.materialStaffUserDetail?.let {
            it.animate().alpha(1.0f)

            val fragment = StaffDetailFragment.newInstance(
                    staffData.idStaffUser,
                    true
            )


            childFragmentManager.beginTransaction().apply {
                replace(
                        R.id.material_staff_user_detail,
                        fragment,
                        StaffDetailFragment.tag
                )
                commit()
            }
        } ?: run {
            val intent = Intent(context, StaffDetailActivity::class.java)
            intent.apply {
                putExtra(BundleKeys.KEY_STAFF_USER_ID, staffData.idStaffUser)
                putExtra(BundleKeys.KEY_TWO_PANE, false)
            }
            startActivity(intent)
            TransitionHelper.forwardTransition(activity)
        }
    }

    /**
     * Only the request code and the presence of extras are checked. The activation email from the
     * result fills the success message, and a null email is still formatted into it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CREATE_STAFF) {
            if (data?.extras != null) {
                val email = data.getStringExtra(ACTIVATION_EMAIL_KEY)
                val text = getString(R.string.mensaje_activacion_de_cuenta, email)
                GenericAlertFactory.createAlert(
                        text,
                        GenericAlert.DialogType.SUCCESS,
                        GenericAlert.ButtonStyle.DISMISS,
                        R.string.empleado_creado
                ).show(childFragmentManager, "")
            }
        }
    }

    /**
     * The listener is later used by the search animator callbacks to lock and unlock the drawer
     * while searching.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        drawerMenuListener = activity as DrawerMenuListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing first drops any items already in the menu, so only the search menu's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.material_search_history_menu, menu)

        searchMenuItem = menu.findItem(R.id.m_search)
        searchMenuItem.icon.tintDrawable(
                ResourcesCompat.getColor(resources, R.color.primary, null)
        )
        val searchView = searchMenuItem.actionView as SearchView
        // Not iconified means the field shows as an open text input as soon as the item expands.
        searchView.isIconified = false

        if (Build.VERSION.SDK_INT >= 16) {
            // The `!!` throws if the SearchView layout has no search_plate child.
            val searchBackground = searchView.findViewById<LinearLayout>(
                    androidx.appcompat.R.id.search_plate
            )!!
            searchBackground.background = null
        }

        // This part is to find the toolbar, and then retrieve its back button
        // and title (to hide)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)!!
        // The navigation button is found by identity with the toolbar's navigationIcon drawable.
        // It stays null if none matches and is passed on as nullable.
        var backButton: ImageButton? = null
        for (i in 0 until toolbar.childCount) {
            if (toolbar.getChildAt(i) is ImageButton) {
                val imageButton = toolbar.getChildAt(i) as ImageButton
                if (imageButton.drawable === toolbar.navigationIcon) {
                    backButton = imageButton
                    break
                }
            }
        }
        // The title view is the first TextView whose text equals the toolbar title. The `title!!`
        // below throws if none matches.
        var title: TextView? = null
        for (i in 0 until toolbar.childCount) {
            if (toolbar.getChildAt(i) is TextView) {
                val textView = toolbar.getChildAt(i) as TextView
                if (textView.text.toString() == toolbar.title.toString()) {
                    title = textView
                    break
                }
            }
        }
        // Opening the bar locks the drawer and hides the delete and edit items when present.
        // Closing clears the filter at the start, so the full list returns during the animation.
        // The end of the close restores the items and resets the flags.
        searchBarAnimator = SearchBarAnimator(
                toolbar,
                backButton,
                title!!,
                menu.findItem(R.id.m_search),
                context,
                object : SearchBarAnimator.SearchBarAnimatorListener {

                    override fun onShowAnimationStart() {
                        drawerMenuListener.lockMenu()
                        if (menu.findItem(R.id.actionmode_delete) != null) {
                            menu.findItem(R.id.actionmode_delete).isVisible = false
                        }
                        if (menu.findItem(R.id.actionbar_edit) != null) {
                            menu.findItem(R.id.actionbar_edit).isVisible = false
                        }
                        searchVisible = true
                        viewModel.isSearchActive.postValue(true)
                    }

                    override fun onShowAnimationEnd() {
                    }

                    override fun onHideAnimationStart() {
                        viewModel.searchFilter.postValue(null)
                        drawerMenuListener.unlockMenu()
                    }

                    override fun onHideAnimationEnd() {
                        searchVisible = false
                        viewModel.isSearchActive.postValue(false)

                        if (menu.findItem(R.id.actionmode_delete) != null) {
                            menu.findItem(R.id.actionmode_delete).isVisible = true
                        }
                        if (menu.findItem(R.id.actionbar_edit) != null) {
                            menu.findItem(R.id.actionbar_edit).isVisible = true
                        }
                    }
                })

        // Returning true lets the expand or collapse go ahead. The collapse only animates while
        // the item is still reported as expanded.
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

            override fun onMenuItemActionCollapse(p0: MenuItem): Boolean {
                if (searchMenuItem.isActionViewExpanded) {
                    searchBarAnimator.animateSearchToolbar(1, false, false)
                }
                return true
            }

            override fun onMenuItemActionExpand(p0: MenuItem): Boolean {
                searchBarAnimator.animateSearchToolbar(1, true, true)
                return true
            }

        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on each keystroke.
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // An empty string is posted as null, so clearing the text shows the unfiltered list.
            override fun onQueryTextChange(s: String): Boolean {
                if (s == "") {
                    viewModel.searchFilter.postValue(null)
                } else {
                    viewModel.searchFilter.postValue(s)
                }
                return true
            }

        })

        // Dims the detail pane while searching; showDetails restores it to full opacity.
        searchView.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.materialStaffUserDetail?.animate()?.alpha(0.25f)
            }
        }

        searchView.queryHint = getString(R.string.search_staff_user)
    }

    /**
     * Matches the query against each staff's userName and fullName, ignoring case and accents. The
     * source list is staffList, which is replaced on each allStaffs delivery.
     */
    inner class ListFilter(var staffList: List<StaffData>) : Filter() {

        /**
         * Per the Filter contract, this runs on the UI thread. Null values become an empty list.
         * The no-results layout shows only for an empty result while the search bar is open, so an
         * empty staff list with search closed shows nothing.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                var staffs = (results.values as List<StaffData>?) ?: emptyList()
                adapter.staffList = staffs
                adapter.notifyDataSetChanged()

                val showNoResults = staffs.isEmpty() && searchVisible
                Handler(Looper.getMainLooper()).post {
                    binding.staffListView.noResultFoundLayout.root.visibility = if (showNoResults) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Per the Filter contract, this runs on a worker thread. A null constraint becomes the
         * text "null" in toString(), but the constraint != null check below sends it to the
         * unfiltered branch.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            var stafFiltered: MutableList<StaffData> = arrayListOf()


            // The trim strips every char at or below the space character, which covers control
            // characters as well as spaces.
            val trimmedQuery = constraint.toString().trim { it <= ' ' }
            // Now we normalize and filter our array
            val normalizedQuery = Normalizer.normalize(trimmedQuery, Normalizer.Form.NFD)
            val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            val withoutAccentsQuery = pattern.matcher(normalizedQuery).replaceAll("")


            if (constraint != null && withoutAccentsQuery.isNotEmpty()) {


                val word = withoutAccentsQuery.lowercase(Locale.getDefault())
                // fromLiteral makes characters such as "." or "+" match themselves. The query
                // "jose" then matches the userName "jose.p" or the fullName "José Pérez" once they
                // get the same lowercase and accent stripping.
                val standardizedQuery = Regex.fromLiteral(word)

                for (staff in staffList) {

                    // A null fullName is treated as empty, so userName alone can still match.
                    try {
                        // If any step throws for one staff, that staff is silently left out and
                        // the loop continues.
                        val Name = staff.userName.lowercase(Locale.getDefault())
                        val normalizedName = Normalizer.normalize(Name, Normalizer.Form.NFD)
                        val withoutAccentsName = pattern.matcher(normalizedName).replaceAll("")
                        val FullName = (staff.fullName ?: "").lowercase(Locale.getDefault())
                        val normalizedFullName = Normalizer.normalize(FullName, Normalizer.Form.NFD)
                        val withoutAccentsFullName = pattern.matcher(normalizedFullName).replaceAll("")

                        if (standardizedQuery.containsMatchIn(withoutAccentsName) || standardizedQuery.containsMatchIn(withoutAccentsFullName)) {
                            // If match we add the staff to the new filtered array
                            stafFiltered.add(staff)
                        }
                    } catch (err: Exception) {

                    }
                }

            } else {
                // So we switch to the standard array that lacks any filter
                stafFiltered = staffList.toMutableList()
            }

            // after all we set the results.count and the results.values
            results.count = stafFiltered.size
            // When no query is given, the result is a fresh copy of the full list.
            results.values = stafFiltered


            return results
        }
    }


    /**
     * REQUEST_CREATE_STAFF tags the creation activity launch. ACTIVATION_EMAIL_KEY names the extra
     * read from its result.
     */
    companion object {
        private const val REQUEST_CREATE_STAFF: Int = 1
        private const val ACTIVATION_EMAIL_KEY = "KEY_EMAIL_TO_SEND_ACTIVATION"

        @JvmStatic
        fun getStaffDetailFragment(): Fragment {
            return StaffFragment()
        }
    }
}
