/*
 * Delivers the result of a repository request into one MediatorLiveData. A retrieved list is
 * posted wrapped in Resource.success, and an error is passed to LiveDataUtils.postError for the
 * same live data. Session expiry falls back to the interface's default handling.
 */
package o;

import androidx.lifecycle.MediatorLiveData;
import com.ixvaza.repository.core.NoSessionDataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;

import common.AddressData;

import java.util.List;

public final class CountriesViewModel$CountriesCallback implements NoSessionDataCallback {

    private MediatorLiveData<Resource<List<AddressData.Location>>> liveData;

    CountriesViewModel$CountriesCallback(MediatorLiveData<Resource<List<AddressData.Location>>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataRetrieved(java.lang.Object obj) {
        // The retrieved object is cast unchecked to a raw List, so a non-list value throws
        // ClassCastException here, before anything is posted.
        List data = (List) obj;
        accessgetQposModuleFactoryp.addByteArrays(data, "");
        MediatorLiveData<Resource<List<AddressData.Location>>> stateLiveData = liveData;
        accessgetQposModuleFactoryp.addByteArrays(stateLiveData, "");
        // postValue lets this callback run on a background thread. Observers receive the value
        // later on the main thread, and only the latest of several rapid posts.
        stateLiveData.postValue(Resource.success(data));
    }

    @Override
    public final void onSessionExpired(String livesError) {
        // This delegates to the interface's default implementation; this class adds no handling of
        // its own for an expired session.
        NoSessionDataCallback.DefaultImpls.onSessionExpired(this, livesError);
    }

    @Override
    public final void onError(RepositoryErrorLegacy livdError) {
        accessgetQposModuleFactoryp.addByteArrays(livdError, "");
        LiveDataUtils.postError(liveData, livdError);
    }
}
