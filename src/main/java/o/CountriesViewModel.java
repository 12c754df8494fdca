/*
 * Builds the state behind a country list. Construction creates a MediatorLiveData that starts
 * idle, marks it loading, and asks the repository for countries. The CountriesCallback later posts
 * either the list or the error into that same object.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvaza.repository.address.LocationRepository;

import common.AddressData;

import java.util.List;

public final class CountriesViewModel {

    private final LocationRepository repository;
    private final MediatorLiveData<Resource<List<AddressData.Location>>> countriesData;
    private final LiveData<Resource<List<AddressData.Location>>> countries;
    private final ReadModes keyHolder = new ReadModes() {
    };
    private final ReadModes animatorHolder = new ReadModes() {
    };

    public CountriesViewModel(LocationRepository repository1) {
        accessgetQposModuleFactoryp.addByteArrays(repository1, "");
        repository = repository1;

        // Idle is only the starting value; setLoading replaces it a few lines below, before the
        // request is made.
        countriesData = new MediatorLiveData<>(Resource.idle());
        accessgetQposModuleFactoryp.CipherOutputStream(countriesData, "");
        // This is the same instance, exposed as LiveData so that readers cannot post into it.
        countries = countriesData;

        LiveDataUtils.setLoading(countriesData);

        // The callback posts the loaded countries or the error into countriesData
        repository1.getCountries(new CountriesViewModel$CountriesCallback(countriesData));
    }
}
