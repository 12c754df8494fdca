package o;

import com.ixvaza.repository.core.NoSessionDataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;

import java.util.List;

public final class CountriesViewModel$CountriesCallback implements NoSessionDataCallback {

    private StateLiveData<Result<List<LocationModels.Country>>> liveData;

    CountriesViewModel$CountriesCallback(StateLiveData<Result<List<LocationModels.Country>>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataRetrieved(java.lang.Object obj) {
        List data = (List) obj;
        accessgetQposModuleFactoryp.addByteArrays(data, "");
        StateLiveData<Result<List<LocationModels.Country>>> stateLiveData = liveData;
        accessgetQposModuleFactoryp.addByteArrays(stateLiveData, "");
        stateLiveData.postValue(Result.Companion.success(data));
    }

    @Override
    public final void onSessionExpired(String livesError) {
        NoSessionDataCallback.DefaultImpls.onSessionExpired(this, livesError);
    }

    @Override
    public final void onError(RepositoryErrorLegacy livdError) {
        accessgetQposModuleFactoryp.addByteArrays(livdError, "");
        LiveDataUtils.postError(liveData, livdError);
    }
}
