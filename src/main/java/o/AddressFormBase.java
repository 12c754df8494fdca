/*
 * Presenter for a form that takes a name, a document and an optional address. While fields change
 * it enables or disables the view's continue action. On continue it validates every field, reports
 * each failure to the view, and passes accepted input to the subclass through saveData. Subclasses
 * decide how names are validated, which message a bad name gets and how data is saved. The view
 * and context are set in the constructor and can be swapped later through attachView and
 * setContext, and every handler uses whichever is current.
 */
package o;

import android.content.Context;

import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.platformservices.location.LocationProvider;
import com.model.ixvaza.model.MaterialLoginData;

import common.LazyValue;

public abstract class AddressFormBase implements AddressFormContract.Presenter {
    protected transient AddressFormContract.View view;
    transient LazyValue<AuthService> authServiceHolder = ServiceLocator.lazy(AuthService.class);
    protected OnboardingDataSource dataSource;
    protected transient Context context;
    protected String label;
    protected LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    protected MaterialLoginData loginData;
    protected FieldValidator validator;

    protected abstract boolean isNameValid(String str, boolean z);

    protected abstract String getNameErrorMessage(String str);

    protected abstract void saveData(boolean z, String str, String str2, String str3, boolean z2, AddressData address);

    protected AddressFormBase(MaterialLoginData loginData, OnboardingDataSource dataSource, Context context, FieldValidator validator, AddressFormContract.View view) {
        this.loginData = loginData;
        this.dataSource = dataSource;
        this.context = context;
        this.validator = validator;
        this.view = view;
    }

    @Override
    public final void attachView(AddressFormContract.View view) {
        this.view = view;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onPersonalDataChanged(String str, String str2, boolean z) {
        if (isPersonalDataComplete(str, str2, z)) {
            this.view.enableContinue();
        } else {
            this.view.disableContinue();
        }
    }

    @Override
    public final void onAddressChanged(AddressData address) {
        if (isAddressComplete(address)) {
            this.view.enableContinue();
        } else {
            this.view.disableContinue();
        }
    }

    /**
     * A null address, or an empty street, postal code or state, makes it incomplete. Locality may
     * be null, but if present it must be non-empty, so a form without a locality field can still
     * complete.
     */
    @Override
    public final boolean isAddressComplete(AddressData address) {
        return (address == null || address.street.isEmpty() || address.postalCode.isEmpty() || address.state.isEmpty() || (address.locality != null && address.locality.isEmpty())) ? false : true;
    }

    /**
     * Example: z false, person name required, str "" makes the name term false, so the data is
     * incomplete. With the document hidden, str2 must be empty. With it shown, str2 must be
     * non-empty, so "" fails.
     */
    @Override
    public final boolean isPersonalDataComplete(String str, String str2, boolean z) {
        // The name may be empty only when it is not required; the document must be filled exactly when it is shown.
        return ((!z && !isPersonNameRequired()) || (z && !isCompanyNameRequired()) || !str.isEmpty())
                && ((!str2.isEmpty() && !isDocumentHidden()) || (str2.isEmpty() && isDocumentHidden()));
    }

    @Override
    public final void onContinueClicked(boolean z, String str, String str2, String str3, AddressData address) {
        // Each check below runs even after an earlier one failed, so the view can show every error
        // at once; valid only accumulates the outcome.
        boolean valid = isNameValid(str, z);
        if (!valid) {
            this.view.showNameError(getNameErrorMessage(str));
        }
        if (!isDocumentHidden() && str2.isEmpty()) {
            this.view.showDocumentError(this.context.getString(R.string.error_empty_document));
            valid = false;
        }
        // The street must be 3 to 50 characters inclusive: "Av" (2) fails and a 50-character
        // street passes. A null address skips all address checks.
        if (address != null && (address.street == null || address.street.length() < 3 || address.street.length() > 50)) {
            this.view.showStreetError(this.context.getString(R.string.ingresa_una_direccion));
            valid = false;
        }
        // Only the length is checked, so any 4 characters pass: "1234" passes and "12345" fails.
        if (address != null && (address.postalCode == null || address.postalCode.length() != 4)) {
            this.view.showPostalCodeError(this.context.getString(R.string.ingresa_un_codigo_postal_valido));
            valid = false;
        }
        // A state equal to the first entry of R.array.states is rejected the same as a null state.
        if (address != null && (address.state == null || address.state.equals(this.context.getResources().getStringArray(R.array.states)[0]))) {
            this.view.showStateError();
            valid = false;
        }
        // A null locality is skipped here, matching isAddressComplete; a present one must be 3 to
        // 50 characters.
        if (address != null && address.locality != null && (address.locality.length() < 3 || address.locality.length() > 50)) {
            this.view.showLocalityError(this.context.getString(R.string.ingresa_una_localidad_valida));
            valid = false;
        }
        // A normal save passes false and the given address. The skip paths pass true and a null
        // address instead.
        if (valid) {
            saveData(z, str, str2, str3, false, address);
        } else {
            this.view.disableContinue();
        }
    }

    @Override
    public final void onSkipAddressClicked(boolean z, String str, String str2, String str3, AddressData address) {
        // The address argument is ignored; this behaves exactly like onSaveWithoutAddress.
        saveData(z, str, str2, str3, true, null);
    }

    @Override
    public final void onSaveWithoutAddress(boolean z, String str, String str2, String str3, AddressData address) {
        saveData(z, str, str2, str3, true, null);
    }

    @Override
    public final void loadInitialData() {
        // The view is prefilled from loginData only when it holds no data yet, so data already in
        // the view is not replaced.
        if (!this.view.hasPrefilledData()) {
            this.view.prefill(this.loginData);
        }
    }

    @Override
    public final void clearLocation() {
        this.view.setLocation(null);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
