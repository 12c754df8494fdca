/*
 * Forwards repository outcomes for a category into the view model's categoryResult LiveData as
 * success, error or expired-session resources; postValue lets these callbacks run off the main
 * thread.
 */
package o;

import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.utils.httpClient.LegacyResource;

public final class CategoryDeleteCallback implements DataCallback<KeyedEntry> {
    private CategoryDeleteViewModel viewModel;
    public CategoryDeleteCallback(CategoryDeleteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onDataRetrieved(KeyedEntry category) {
        viewModel.categoryResult.postValue(LegacyResource.success(category));
    }

    public final void onError(RepositoryErrorLegacy error) {
        // Error and expired-session results carry no category, so a null entry is passed as the
        // payload.
        viewModel.categoryResult.postValue(LegacyResource.error(error.getDetails(), (KeyedEntry)null));
    }

    public final void onSessionExpired(String errorCallback) {
        viewModel.categoryResult.postValue(LegacyResource.expiredSession(errorCallback, (KeyedEntry)null));
    }
}
