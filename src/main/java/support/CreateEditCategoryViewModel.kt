package support

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.SingleLiveEvent
import com.ixvaza.mpossdk.R
import com.ixvaza.repository.category.CategoryRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.utils.httpClient.LegacyResource
import internal.CategoryPickerEvent
import o.KeyedEntry

/**
 * The create/edit category form (built by o.CategoryViewModelDefinition): name, description and parent
 * category of a new category or of [editedCategory]; saves and deletes it through the category repository
 * for the user [publicId]. [companyNames] are the merchant's categories by key.
 */
class CreateEditCategoryViewModel(
    private val publicId: Int,
    private val companyNames: Map<*, *>,
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    @JvmField val name = MediatorLiveData<String>()
    @JvmField val description = MediatorLiveData<String>()
    @JvmField val parentCategory = MediatorLiveData<KeyedEntry>()
    @JvmField val nameError = MediatorLiveData<Int>()
    @JvmField val selectCategoryEvent = SingleLiveEvent<CategoryPickerEvent>()
    val saveResult = MutableLiveData<LegacyResource<KeyedEntry>>()
    val deleteResult = MutableLiveData<LegacyResource<Boolean>>()
    val saveEvent = SingleLiveEvent<Unit>()
    val deleteEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    var editedCategory: KeyedEntry? = null
        set(value) { field = value; categoryOptions = value }
    /** Sent with the parent field's tap to the picker, which hides it: the edited category can't be its own parent. */
    @JvmField var categoryOptions: KeyedEntry? = null

    /** The parent is the category with that id (0: none). */
    fun category(parentId: Int) {
        parentCategory.value = companyNames.values.firstOrNull { (it as KeyedEntry).id == parentId } as KeyedEntry?
    }

    /** The parent is the category with that key (null: none). */
    fun category(key: String?) {
        parentCategory.value = key?.let { companyNames[it] } as KeyedEntry?
    }

    fun save() {
        if (name.value.isNullOrEmpty()) {
            nameError.value = R.string.error_empty_input
            return
        }
        nameError.value = null
        val edited = editedCategory
        val parent = parentCategory.value
        val category = KeyedEntry(edited?.id ?: 0, name.value.orEmpty(), description.value, edited?.key.orEmpty())
        category.parentId = parent?.id ?: 0
        category.parentKey = parent?.key
        saveResult.postValue(LegacyResource.loading(null))
        categoryRepository.saveCategory(category, publicId, object : DataCallback<KeyedEntry> {
            override fun onDataRetrieved(data: KeyedEntry) = saveResult.postValue(LegacyResource.success(data))
            override fun onError(error: RepositoryErrorLegacy) = saveResult.postValue(LegacyResource.error(error.details, null))
            override fun onSessionExpired(message: String) = saveResult.postValue(LegacyResource.expiredSession(message, null))
        })
    }

    /** Deletes [editedCategory]; [deleteContent] also deletes its products. Each state carries the choice. */
    fun delete(deleteContent: Boolean) {
        deleteResult.postValue(LegacyResource.loading(deleteContent))
        categoryRepository.deleteCategory(deleteContent, editedCategory!!, publicId, object : DataCallback<KeyedEntry> {
            override fun onDataRetrieved(data: KeyedEntry) = deleteResult.postValue(LegacyResource.success(deleteContent))
            override fun onError(error: RepositoryErrorLegacy) = deleteResult.postValue(LegacyResource.error(error.details, deleteContent))
            override fun onSessionExpired(message: String) = deleteResult.postValue(LegacyResource.expiredSession(message, deleteContent))
        })
    }

    companion object {
        // The form is shared with the product form's layout; a category has no price or image.
        @JvmStatic fun getPriceInputLayoutVisibility(): Int = View.GONE
        @JvmStatic fun getItemImageVisibility(): Int = View.GONE
        @JvmStatic fun getPriceVisibility(): Int = View.GONE
        @JvmStatic fun getItemImageButtonVisibility(): Int = View.GONE
        @JvmStatic fun getCircleCameraVisibility(): Int = View.GONE
    }
}
