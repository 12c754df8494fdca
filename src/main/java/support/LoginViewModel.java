package support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputLayout;

import o.TaxInfo;

/** The e-invoicing login: the form, whether the request runs, and the tax data it answers with. */
public class LoginViewModel extends ViewModel {
    public LoginForm form = new LoginForm();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<TaxInfo> loginResult = new MutableLiveData<>();

    /** Shows the error with the given string id under the field, or clears it. */
    public static void setError(TextInputLayout layout, Integer error) {
        layout.setError(error == null ? null : layout.getContext().getString(error));
    }
}
