/*
 * Holds LiveData state for deleting a category. deleteCategory asks the repository to delete the
 * stored category and reports loading, then success, error or expired session through
 * deleteResult, each tagged with the countExist flag it was called with. selectCategory looks up
 * an entry by string id in the map given at construction and posts it, or posts null. The static
 * accessors hand categoryResult and deleteResult to package code, and the visibility helpers
 * return fixed values.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import com.ixvaza.repository.category.CategoryRepository;
import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.utils.httpClient.LegacyResource;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import java.util.Map;

/**
 * ViewModel for Delete Category
 */

public class CategoryDeleteViewModel extends BaseViewModel {

    /**
     * Passed as-is to the repository by deleteCategory; the constructor leaves it null, so a
     * caller must set it before deleting.
     */
    public KeyedEntry category;
    public MutableLiveData<LegacyResource<KeyedEntry>> categoryResult = new MutableLiveData<>();
    public MutableLiveData<LegacyResource<Boolean>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<String> expiredSession = new MutableLiveData<>();
    public MutableLiveData<KeyedEntry> selectedCategory = new MutableLiveData<>();
    public MutableLiveData<ViewState> deleteState = new MutableLiveData<>();

    public MutableLiveEvent<UnitValue> successEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<UnitValue> errorEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<UnitValue> sessionExpiredEvent = new MutableLiveEvent<>();

    /**
     * Built from deleteState during field initialization, which works only because deleteState is
     * declared and initialized above it.
     */
    public ObservableValue<ViewState> deleteStateValue = new ObservableValue<>(deleteState);

    public CategoryRepository repository;
    private Map<String, KeyedEntry> categoriesById;
    public int categoryId;

    public CategoryDeleteViewModel(CategoryRepository repository, int categoryId, Map<String, KeyedEntry> categoriesById) {
        this.repository = repository;
        this.categoriesById = categoriesById;
        this.categoryId = categoryId;
    }

    public final void deleteCategory(final boolean countExist) {
        // Loading is posted before the repository call so observers see the pending state first;
        // every state carries countExist as its Boolean payload so the observer knows which
        // variant was requested.
        deleteResult.postValue(LegacyResource.loading(countExist));
        repository.deleteCategory(countExist, category,
                categoryId, new DataCallback<KeyedEntry>() {
            @Override
            public final void onDataRetrieved(KeyedEntry result) {
                deleteResult.postValue(LegacyResource.success(countExist));
            }

            @Override
            public final void onError(RepositoryErrorLegacy error) {
                deleteResult.postValue(LegacyResource.error(error.getDetails(), countExist));
            }

            @Override
            public final void onSessionExpired(String errorMessage) {
                deleteResult.postValue(LegacyResource.expiredSession(errorMessage, countExist));
            }
        });
    }

    public final void selectCategory(String categoryId) {
        // Posts null for a null or empty id, or for an id absent from the map; for example, "5"
        // with no map entry clears the selection instead of leaving a stale one.
        if(categoryId != null && !categoryId.isEmpty() && categoriesById.get(categoryId) != null){
            selectedCategory.postValue(categoriesById.get(categoryId));
        }else{
            selectedCategory.postValue(null);
        }
    }

    /**
     * Raw-typed accessor that returns the view model's own LiveData instance.
     */
    static MutableLiveData categoryResultOf(CategoryDeleteViewModel categoryDeleteViewModel) {
        return categoryDeleteViewModel.categoryResult;
    }

    static MutableLiveData deleteResultOf(CategoryDeleteViewModel categoryDeleteViewModel) {
        return categoryDeleteViewModel.deleteResult;
    }

    // The following visibilities are always hidden (View.GONE)
    public static int selectedCategoryVisibility() {
        return 8;
    }

    public static int errorVisibility() {
        return 8;
    }

    public static int categoryVisibility() {
        return 8;
    }

    public static int sessionExpiredVisibility() {
        return 8;
    }

    public static int expiredSessionMessageVisibility() {
        return 8;
    }
}
