package o;

import android.content.Context;
import android.location.Location;

import com.model.ixvaza.model.MaterialLoginData;

/**
 * The onboarding address form: what its presenter (AddressFormBase and its subclasses) answers and
 * what its view shows. The booleans tell a company's form from a person's.
 */
public interface AddressFormContract {

    interface Presenter {
        void attachView(View view);

        void setContext(Context context);

        void onPersonalDataChanged(String name, String document, boolean isCompany);

        void onAddressChanged(AddressData address);

        boolean isAddressComplete(AddressData address);

        boolean isPersonalDataComplete(String name, String document, boolean isCompany);

        void onContinueClicked(boolean isCompany, String name, String document, String extra, AddressData address);

        void onSkipAddressClicked(boolean isCompany, String name, String document, String extra, AddressData address);

        void onSaveWithoutAddress(boolean isCompany, String name, String document, String extra, AddressData address);

        void loadInitialData();

        void clearLocation();

        boolean isAvailable();

        /** Whether a person must give a name. */
        boolean isPersonNameRequired();

        /** Whether a company must give a name. */
        boolean isCompanyNameRequired();

        /** Whether the form hides the document field (and so needs no document). */
        boolean isDocumentHidden();
    }

    interface View {
        void enableContinue();

        void disableContinue();

        void showNameError(String message);

        void showDocumentError(String message);

        void showStreetError(String message);

        void showPostalCodeError(String message);

        void showStateError();

        void showLocalityError(String message);

        boolean hasPrefilledData();

        void prefill(MaterialLoginData loginData);

        void setLocation(Location location);
    }
}
