/*
 * Shows a form for creating a new inventory category or editing an existing one, and returns the
 * outcome to the host activity. The arguments bundle from newInstance supplies login data, the
 * category map and an optional item, and these feed a Koin-built view model that the data-bound
 * layout reads and writes. Save, delete and close requests travel as view-model events and come
 * back here as calls to save, the delete dialog or finishWithResult. Save and delete results
 * control a loading popup, an error toast or session expiry, and success ends the activity with a
 * result intent.
 */
package inventory.category

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.MaterialCategoryEditBinding
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.utils.httpClient.LegacyResource
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.ixvaza.viewutils.toolbar.ToolbarColors
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import o.BundleKeys
import support.CreateEditCategoryViewModel
import o.IntentResult
import o.KeyedEntry
import o.RobotoTypefaceProvider

class MaterialCreateEditCategoryFragment : Fragment() {

    private var binding: MaterialCategoryEditBinding? = null
    /**
     * Read lazily from the arguments, so the fragment must have been built with a bundle
     * (newInstance) before first access, or requireArguments throws.
     */
    private val materialLoginData: MaterialLoginData by lazy { requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData }
    private val categories: HashMap<String, KeyedEntry> by lazy { requireArguments().getSerializable(BundleKeys.KEY_CATEGORIES) as HashMap<String, KeyedEntry> }
    /**
     * Koin creates the view model on first access and passes the cached credential value and the
     * category map as constructor parameters.
     */
    private val viewModel: CreateEditCategoryViewModel by viewModel {
        parametersOf(materialLoginData.credentials.cacheHit, categories)
    }
    private lateinit var loadingPopUp: LoadingPopUp

    private val authService: AuthService by inject(AuthService::class.java)
    private val appConfiguration: AppConfiguration by inject(AppConfiguration::class.java)
    private val navigation: SelectCategoryNavigation by inject(SelectCategoryNavigation::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the save and delete buttons do
        // not appear.
        setHasOptionsMenu(true)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null here means create mode, because newInstance stores KEY_ITEM only when an item is
        // given.
        val item = if (requireArguments().getSerializable(BundleKeys.KEY_ITEM) != null) requireArguments().getSerializable(BundleKeys.KEY_ITEM) as KeyedEntry? else null

        // Runs before the binding is attached so the bound fields already show the edited values
        // on first layout. This sets name and description from the
        // stored item only while the view model holds no edited category yet, so unsaved edits
        // survive view recreation.
        item?.takeIf { viewModel.editedCategory == null }?.run {
            viewModel.let {
                it.editedCategory = item
                it.name.value = item.name
                it.description.value = item.description
                // Seeds the parent selection through the same call that the category picker result
                // uses further down.
                it.category(item.parentId)
            }
        }
        val dataBinding = MaterialCategoryEditBinding.inflate(inflater, container, false)
        binding = dataBinding

        // The binding needs a lifecycle owner so that LiveData-backed fields refresh the layout.
        dataBinding.lifecycleOwner = this
        dataBinding.viewmodel = viewModel

        // The popup is attached to the host activity's main frame rather than to this fragment's
        // view, so it covers the whole screen.
        val dialogLayout = requireActivity().findViewById<FrameLayout>(R.id.main_frame)
        val inflater = LayoutInflater.from(context)
        loadingPopUp = LoadingPopUp(inflater, dialogLayout)

        // Opens the category picker and hides the currently selected category from its list. With
        // no selection the hidden list is empty. Tablets get an upward transition and phones get a
        // forward one.
        viewModel.selectCategoryEvent.observe(viewLifecycleOwner) {
            val icons = ArrayList<KeyedEntry>()
            it.selectedCategory?.let { selected -> icons.add(selected) }
            launcher.launch(SelectCategoryRequiredData(categories, defaultCategoryName = getString(R.string.without_category), categoriesToHide = icons), null)
            if(resources.getBoolean(R.bool.isTablet)) TransitionHelper.inToUpTransition(requireActivity())
            else TransitionHelper.forwardTransition(requireActivity())
        }

        // On SUCCESS the returned item goes to finishWithResult. If that data is null, the
        // activity finishes with no result set.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                LegacyResource.Status.LOADING -> {
                    activity?.let { activity -> activity.hideSoftKeyboard() }
                    loadingPopUp.show()
                }
                LegacyResource.Status.SUCCESS -> {
                    loadingPopUp.hide()
                    finishWithResult(it.data)
                }
                LegacyResource.Status.ERROR -> {
                    loadingPopUp.hide()
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                LegacyResource.Status.EXPIRED_SESSION -> authService.expireSession()
            }
        })

        // On SUCCESS the result data is passed as the deleteContent flag, together with the edited
        // category and delete set to true.
        viewModel.deleteResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                LegacyResource.Status.LOADING -> {
                    activity?.let { activity -> activity.hideSoftKeyboard() }
                    loadingPopUp.show()
                }
                LegacyResource.Status.SUCCESS -> {
                    loadingPopUp.hide()
                    finishWithResult(viewModel.editedCategory, true, it.data!!)
                }
                LegacyResource.Status.ERROR -> {
                    loadingPopUp.hide()
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                LegacyResource.Status.EXPIRED_SESSION -> authService.expireSession()
            }
        })

        // These three observers use the fragment itself as the owner, which is the case the
        // SuppressLint annotation on onCreateView covers.
        viewModel.saveEvent.observe(this) { viewModel.save() }

        viewModel.deleteEvent.observe(this) { showDeleteDialog() }

        viewModel.closeEvent.observe(this) { finishWithResult() }

        return dataBinding.root
    }

    /**
     * The done button does not save directly. It posts saveEvent, and the observer in onCreateView
     * turns that into viewModel.save().
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val doneButton = createActionBarButton()
        doneButton.text = getString(R.string.Guardar).uppercase(java.util.Locale.getDefault())
        doneButton.setOnClickListener { viewModel.saveEvent.postValue(Unit) }
        doneButton.setTextColor(toolbarColor())
        menu.add(Menu.NONE, R.id.action_done, 0, R.string.Guardar).setActionView(doneButton).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // The delete entry exists only in edit mode, because editedCategory is set only when an
        // item was passed in.
        if (viewModel.editedCategory != null) {
            val button = createActionBarButton()
            button.text = getString(R.string.Eliminar)
            button.setTextColor(toolbarColor())
            button.setOnClickListener { showDeleteDialog() }
            // SHOW_AS_ACTION_NEVER puts the entry in the overflow menu, and tapping it arrives
            // through onOptionsItemSelected.
            menu.add(Menu.NONE, R.id.actionmode_delete, 0, R.string.Eliminar).setActionView(button).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    /**
     * Maps the configured toolbar content color to a color resource, then resolves it without a
     * theme.
     */
    private fun toolbarColor() = ResourcesCompat.getColor(resources, ToolbarColors.getToolbarContentColor(appConfiguration.toolbarConfigurations.colors.contentColor), null)

    /**
     * The first option is preselected. When OK is pressed, the checked row is read: position 0
     * calls delete(false), position 1 calls delete(true), and any other position does nothing.
     */
    private fun showDeleteDialog() {
        val deleteOptionsList = resources.getStringArray(R.array.deleteCategory_dialogSingleChoiceList)
        AlertDialog.Builder(requireContext(), R.style.MaterialDialogTheme)
                .setTitle(getString(R.string.dialog_delete_category_title))
                .setSingleChoiceItems(deleteOptionsList, 0, null)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // The checked option decides whether the category content is deleted too
                    when ((dialog as AlertDialog).listView.checkedItemPosition) {
                        KEEP_CATEGORY_OPTION -> viewModel.delete(false)
                        DELETE_CATEGORY_OPTION -> viewModel.delete(true)
                    }
                }
                .setNegativeButton(getString(R.string.cancelar), null).show()

    }

    /**
     * Inflates the button layout with no parent. The typeface is applied only while the fragment
     * has a context.
     */
    private fun createActionBarButton(): Button {
        val inflanter = layoutInflater
        val view = inflanter.inflate(R.layout.actionbar_button, null)
        val button = view.findViewById<Button>(R.id.action_bar_button)!!
        context?.let {
            button.typeface = RobotoTypefaceProvider.getTypeface(it, 4)
        }
        return button
    }

    /**
     * Home posts closeEvent, which ends in finishWithResult() with no item, so the activity closes
     * canceled. The delete entry posts deleteEvent, which opens the dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            viewModel.closeEvent.postValue(Unit)
            return true

        } else if (R.id.actionmode_delete == item.itemId) {
            viewModel.deleteEvent.postValue(Unit)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it starts. Only a Success result changes the parent category; other
     * results leave it as it was.
     */
    private val launcher: ActivityResultLauncher<SelectCategoryRequiredData> = registerForActivityResult(
            navigation.selectCategoryContract) { result ->
        if (result is IntentResult.Success<*>) {
            val category = result.value as String?
            viewModel.category(category)
        }
    }

    /**
     * RESULT_OK and the extras are set only when an item is present. For example, closing passes
     * no item, so no result is set and the activity finishes as RESULT_CANCELED. Deleting with
     * content sends KEY_DELETE true and KEY_DELETE_CONTENT true.
     */
    private fun finishWithResult(item: KeyedEntry? = null, delete: Boolean = false, deleteContent: Boolean = false) {
        activity?.run {
            item?.let {
                val intent = Intent()
                intent.putExtra(BundleKeys.KEY_ITEM, item)
                intent.putExtra(BundleKeys.KEY_DELETE, delete)
                intent.putExtra(BundleKeys.KEY_DELETE_CONTENT, deleteContent)
                setResult(Activity.RESULT_OK, intent)

            } // If data is null returns RESULT_CANCELED
            finish()
            // Applies the downward exit animation right after finish.
            TransitionHelper.outToDownTransition(this)
        }
    }

    companion object {

        /**
         * These values are row indices in the deleteCategory_dialogSingleChoiceList array that
         * showDeleteDialog displays.
         */
        private const val KEEP_CATEGORY_OPTION = 0
        private const val DELETE_CATEGORY_OPTION = 1

        /**
         * Builds the arguments that the lazy properties read. Leaving out item gives create mode,
         * with no delete menu entry.
         */
        fun newInstance(materialLoginData: MaterialLoginData, item: KeyedEntry?, categories: HashMap<String, KeyedEntry>): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData)
            bundle.putSerializable(BundleKeys.KEY_CATEGORIES, categories)
            item?.let { bundle.putSerializable(BundleKeys.KEY_ITEM, item) }
            return MaterialCreateEditCategoryFragment().apply {
                arguments = bundle
            }
        }
    }


}
