package o;

import com.ixvaza.model.Client;

import java.util.List;

/**
 * What a buyers screen shows while its {@link BuyersSource} loads.
 */
public interface BuyersContract {
    interface Listener {
        void showLoading();

        void hideLoading();

        void showBuyers(List<? extends Client> buyers);

        void applyFilter(String filter);

        void showError(String message);

        void onSessionExpired();
    }
}
