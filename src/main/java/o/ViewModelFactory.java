package o;

import com.model.ixvaza.model.MaterialLoginData;

public final class ViewModelFactory extends ASN1BitString.JCERSAPublicKey {
    private MaterialLoginData data;

    public ViewModelFactory(MaterialLoginData materialLoginData) {
        this.data = materialLoginData;
    }

    @Override // o.ASN1BitString.JCERSAPublicKey
    public final <T extends AppViewModel> T create(Class<T> cls) {
        // Matches any requested class that LoginDataViewModel can be assigned to, such as a
        // supertype.
        if (cls.isAssignableFrom(LoginDataViewModel.class)) {
            return (T) new LoginDataViewModel(this.data);
        }
        // Only LoginDataViewModel can be built; any other class throws.
        throw new IllegalArgumentException(new StringBuilder("Unknown ViewModel class: ").append(cls.getName()).toString());
    }
}
