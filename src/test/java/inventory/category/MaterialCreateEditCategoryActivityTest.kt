package inventory.category

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixvaza.features.inventory.selectCategory.di.navigationModule
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.MaterialCategoryEditBinding
import com.ixvaza.repository.category.CategoryRepository
import com.model.ixvaza.model.MaterialLoginData
import o.BundleKeys
import o.IntentResult
import o.KeyedEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.CreateEditCategoryViewModel
import support.appConfiguration
import support.double

/**
 * Inventory: the new-category screen (a floating screen) makes its layout's toolbar the action bar, so after create
 * that toolbar shows the screen's title and its back button; that button reaches the screen's fragment. Editing, the
 * parent picker leaves out the edited category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MaterialCreateEditCategoryActivityTest {

    private var pickerInput: SelectCategoryRequiredData? = null

    /**
     * What the screen and its fragment take from Koin by the end of create: the toolbar colours, the category picker and
     * the form's view model, which the category picker's module (o.CategoryViewModelDefinition) builds over a double of
     * the categories' backend. The picker stays a double that notes its input: the program's own names the picker
     * screen's extra by a hidden string.
     */
    @Before
    fun startKoinWithTheScreensNeeds() {
        val selectCategory = object : SelectCategoryNavigation {
            override val selectCategoryContract = object : ActivityResultContract<SelectCategoryRequiredData, IntentResult<String>>() {
                override fun createIntent(context: Context, input: SelectCategoryRequiredData) = Intent().also { pickerInput = input }
                override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<String> = throw UnsupportedOperationException()
            }
        }
        startKoin { modules(navigationModule, module {
            single { appConfiguration() }
            single<SelectCategoryNavigation> { selectCategory }
            single<CategoryRepository> { double() }
        }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    private fun newCategoryIntent() = Intent(RuntimeEnvironment.getApplication(), MaterialCreateEditCategoryActivity::class.java)
        .putExtra(BundleKeys.KEY_CATEGORIES, HashMap<String, Any>())
        .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, Gson().fromJson("""{"currencyConfig":{},"credentials":{}}""", MaterialLoginData::class.java))

    @Test
    fun theShownToolbarCarriesTheTitleAndTheBackButton() {
        val activity = Robolectric.buildActivity(MaterialCreateEditCategoryActivity::class.java, newCategoryIntent()).create().get()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val actionBar = activity.supportActionBar!!
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals(activity.getString(R.string.nueva_categor_a), toolbar.title)
        assertEquals(activity.getString(R.string.nueva_categor_a), actionBar.title)
        assertNotNull(toolbar.navigationIcon)
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    /**
     * The back arrow reaches the fragment's own home handler (its close event, which ends the screen without a
     * result), not the activity's back, which answers RESULT_OK.
     */
    @Test
    fun theBackArrowGoesToTheFragmentsHomeHandler() {
        val activity = Robolectric.buildActivity(MaterialCreateEditCategoryActivity::class.java, newCategoryIntent()).create().get()

        shadowOf(activity).clickMenuItem(android.R.id.home)
        shadowOf(activity.mainLooper).idle()
        val formViewModel = ViewModelProvider(activity.supportFragmentManager.fragments.single())[CreateEditCategoryViewModel::class.java]

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(Unit, formViewModel.closeEvent.value)
    }

    /** Saving without a name marks the name field: the error shows on the layout that holds that field. */
    @Test
    fun aNamelessSaveMarksTheNameField() {
        val activity = Robolectric.buildActivity(MaterialCreateEditCategoryActivity::class.java, newCategoryIntent()).setup().get()
        val form = DataBindingUtil.getBinding<MaterialCategoryEditBinding>(activity.supportFragmentManager.fragments.single().requireView())!!

        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done).actionView!!.performClick()
        shadowOf(activity.mainLooper).idle()

        assertEquals(activity.getString(R.string.error_empty_input), form.nameInputLayout.error)
        assertSame(form.name, form.nameInputLayout.editText)
    }

    /** A category can't be its own parent: tapping the parent field of an edited category hides it in the picker. */
    @Test
    fun theParentPickerLeavesOutTheEditedCategory() {
        val intent = newCategoryIntent().putExtra(BundleKeys.KEY_ITEM, KeyedEntry(7, "Drinks", null, "k7"))
        val activity = Robolectric.buildActivity(MaterialCreateEditCategoryActivity::class.java, intent).setup().get()

        DataBindingUtil.getBinding<MaterialCategoryEditBinding>(activity.supportFragmentManager.fragments.single().requireView())!!
            .categorySpinner.performClick()
        shadowOf(activity.mainLooper).idle()

        assertEquals(listOf("k7"), pickerInput!!.categoriesToHide.map { it.key })
    }
}
