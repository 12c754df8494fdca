package o;

import androidx.lifecycle.LiveData;

import com.ixvaza.repository.address.LocationRepository;

import java.util.List;

public final class CountriesViewModel {

    private final LocationRepository repository;
    private final StateLiveData<Result<List<LocationModels.Country>>> countriesData;
    private final LiveData<Result<List<LocationModels.Country>>> countries;
    private final CountriesViewModel$KeyHolder keyHolder = new ReadModes() {
    };
    private final CountriesViewModel$AnimatorHolder animatorHolder = new ReadModes() {
    };

    public CountriesViewModel(LocationRepository repository1) {
        accessgetQposModuleFactoryp.addByteArrays(repository1, "");
        repository = repository1;

        countriesData = new StateLiveData<>(Result.Companion.create());
        accessgetQposModuleFactoryp.CipherOutputStream(countriesData, "");
        countries = countriesData;

        LiveDataUtils.register(countriesData);

        // The callback posts the loaded countries or the error into countriesData
        repository1.getCountries(new CountriesViewModel$CountriesCallback(countriesData));
    }
}
