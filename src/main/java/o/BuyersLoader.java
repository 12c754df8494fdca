/*
 * Holds the buyer list for one listener and decides whether to fetch it. A forced reload or an
 * empty cache starts a request whose BuyersCallback later fills clients and drives the listener;
 * otherwise the cached list and saved filter go straight to the listener.
 */
package o;

import android.content.Context;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BuyersInterface;
import com.ixvaza.model.Client;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.ArrayList;

public final class BuyersLoader implements BuyersSource {
    /**
     * context and listener are transient, so Java serialization of the loader does not write them.
     */
    public transient Context context;
    public MaterialLoginData loginData;
    public transient BuyersContract.Listener listener;
    public ArrayList<Client>clients = new ArrayList<>();
    public String filter;

    public BuyersLoader(MaterialLoginData data, Context context, BuyersContract.Listener listener) {
        loginData = data;
        this.context=context;
        this.listener = listener;
    }

    /**
     * Takes an earlier list and filter, so loadBuyers can show them without making a request.
     */
    public BuyersLoader(MaterialLoginData data, Context context, ArrayList<Client>clients, String filter, BuyersContract.Listener listener) {
        this.clients = clients;
        loginData = data;
        this.context = context;
        this.listener = listener;
        this.filter = filter;
    }

    @Override
    public final void loadBuyers(boolean forceReload) {
        // The cached list is reused unless a reload is forced or nothing has been loaded yet
        if ((forceReload) || (clients == null) || (clients.isEmpty())) {
            listener.showLoading();
            // The request is asynchronous; the callback's success and error paths call hideLoading
            // to end this showLoading.
            ApiClientModule.getServiceGenerator().createService(BuyersInterface.class).getBuyers(loginData.credentials.getCacheHit()).enqueue(new BuyersCallback(this, context.getResources()));
        } else {
            listener.showBuyers(clients);
            if (!(filter==null || filter.isEmpty())) {
                listener.applyFilter(filter);
            }
        }
    }
}
