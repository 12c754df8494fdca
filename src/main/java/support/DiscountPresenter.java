package support;

import android.content.Context;

import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.ArrayList;

import o.MappingRegistry;

/**
 * Presenter of the discount list: holds the list view, its context and the login data the delete
 * request needs. It is kept in the saved state; the view and context are rebound after a restore.
 */
public class DiscountPresenter implements Serializable {
    public transient DiscountView view;
    public transient Context context;
    public MaterialLoginData loginData;

    public DiscountPresenter(DiscountView view, Context context, MaterialLoginData loginData) {
        this.view = view;
        this.context = context;
        this.loginData = loginData;
    }

    /** The discount list screen. */
    public interface DiscountView {
        void onDataChanged(MappingRegistry registry);

        void onDataLoaded();

        void setDeleteVisible(boolean isVisible);

        boolean isEmpty();

        void onMessage(String message);

        void showLoading();

        void hideLoading();

        void onDiscountsDeleted(ArrayList<Integer> discountsDeleted);

        void onError(String errorMessage);

        void onSessionError();

        boolean isLoadingMore();

        void onRefresh();

        void loadMore();

        boolean hasMorePages();
    }
}
