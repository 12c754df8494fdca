package support;

import androidx.lifecycle.MutableLiveData;

import o.TaxInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The e-invoicing login's answer (BillingInterface.login): the request stops loading, and a
 * successful answer's tax data goes to the view model's result.
 */
public class LoginCallback implements Callback<TaxInfo> {
    private final LoginViewModel viewModel;
    private final MutableLiveData<TaxInfo> result;

    public LoginCallback(LoginViewModel viewModel, MutableLiveData<TaxInfo> result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public void onResponse(Call<TaxInfo> call, Response<TaxInfo> response) {
        viewModel.loading.postValue(Boolean.FALSE);
        if (response.isSuccessful() && response.body() != null) {
            result.postValue(response.body());
        }
    }

    @Override
    public void onFailure(Call<TaxInfo> call, Throwable t) {
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
