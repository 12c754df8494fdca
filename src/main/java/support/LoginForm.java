package support;

import androidx.databinding.BaseObservable;

import com.telvavel.ixvaza.model.LoginFields;

/** The e-invoicing login form: what the user typed and the error shown under each field (a string id, or none). */
public class LoginForm extends BaseObservable {
    public LoginFields fields = new LoginFields(null, null);
    public final Errors errors = new Errors();

    public static final class Errors {
        public Integer emailError;
        public Integer passwordError;
    }
}
