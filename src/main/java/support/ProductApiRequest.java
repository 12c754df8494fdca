package support;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.JsonObject;
import com.model.ixvaza.model.MaterialLoginData;
import com.telvavel.ixvaza.core.ApiCallback;
import com.telvavel.ixvaza.core.ApiError;
import com.telvavel.ixvaza.core.QueryParams;

import java.io.Serializable;
import java.util.ArrayList;

import o.MappingRegistry;
import utils.LegacyApiErrorHandler;

/**
 * The product list's requests (delete products, assign a category): holds the list screen, its
 * context and the login data the requests need. It is kept in the saved state; the screen and
 * context are rebound after a restore.
 */
public class ProductApiRequest implements Serializable {
    public transient Listener listener;
    public transient Context context;
    public MaterialLoginData loginData;

    public ProductApiRequest(Listener listener, Context context, MaterialLoginData loginData) {
        this.listener = listener;
        this.context = context;
        this.loginData = loginData;
    }

    /** The ids as the inventory API takes them: comma separated. */
    public static String joinIds(ArrayList<Integer> ids) {
        return new QueryParams(ids).toString();
    }

    /** The product list screen. */
    public interface Listener {
        void onInventoryLoaded(MappingRegistry inventory);
        void showLoading();
        void hideLoading();
        void onProductsDeleted(ArrayList<Integer> productIds);
        void assignCategoryToSelection(String category);
        void showMessage(String message);
        void onSessionExpired();
    }

    /** Base of the two results: an error shows the server's message, an expired session ends it. */
    abstract static class RequestCallback extends ApiCallback<JsonObject> {
        final ProductApiRequest request;

        RequestCallback(ProductApiRequest request, Resources resources) {
            super(new LegacyApiErrorHandler(resources));
            this.request = request;
        }

        @Override
        public void onError(ApiError error) {
            request.listener.hideLoading();
            request.listener.showMessage(error.getDetails());
        }

        @Override
        public void onExpiredSession(String details) {
            request.listener.hideLoading();
            request.listener.onSessionExpired();
        }
    }

    /** Deleted on the server: the list drops the ids. */
    public static class DeleteProductsCallback extends RequestCallback {
        private final ArrayList<Integer> productIds;

        public DeleteProductsCallback(ProductApiRequest request, Resources resources, ArrayList<Integer> productIds) {
            super(request, resources);
            this.productIds = productIds;
        }

        @Override
        public void onSuccess(JsonObject body) {
            request.listener.hideLoading();
            request.listener.onProductsDeleted(productIds);
        }
    }

    /** The selected products moved to the category on the server: the list moves them too. */
    public static class ChangeCategoryCallback extends RequestCallback {
        private final String category;

        public ChangeCategoryCallback(ProductApiRequest request, Resources resources, ArrayList<Integer> productIds, String category) {
            super(request, resources);
            this.category = category;
        }

        @Override
        public void onSuccess(JsonObject body) {
            request.listener.hideLoading();
            request.listener.assignCategoryToSelection(category);
        }
    }
}
