package o;

import com.ixvaza.model.Client;

import java.util.ArrayList;

/**
 * What a buyers screen shows while its {@link BuyersSource} loads.
 */
public interface BuyersContract {
    interface Listener {
        void showLoading();

        void hideLoading();

        void showBuyers(ArrayList<Client> buyers);

        void applyFilter(String filter);

        void showError(String message);

        void onSessionExpired();
    }
}
