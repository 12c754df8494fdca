/*
 * Keeps the address form's error state and its handler in sync as the user types, listening for
 * text changes on the address, apartment, city and zip inputs of the owning
 * MaterialSecurityCodeAndDocumentFragment. After each edit it clears the error on the edited
 * field's layout and then sends a snapshot of all form values to the object returned by the
 * fragment's dispatch call. It reads and changes the fragment only through the fragment's static
 * accessors, so it shares the fragment's views rather than holding copies.
 */
package checkout.Readers.securityCode;

import android.text.Editable;
import android.text.TextWatcher;

import internal.enqueueTrailers;
import o.MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0;

/**
 * One instance can be attached to several inputs, because afterTextChanged works out which field
 * changed by comparing the Editable with each input's text.
 */
final class MaterialSecurityCodeAndDocumentFragment$1 implements TextWatcher {
    /**
     * Owning fragment, whose views are reached through its static accessor methods.
     */
    private MaterialSecurityCodeAndDocumentFragment fragment;

    MaterialSecurityCodeAndDocumentFragment$1(MaterialSecurityCodeAndDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Only this callback does work; the other two are empty. The edited field is found by
     * comparing the hash code of each input's current text with the hash code of the Editable
     * passed in, checking address, apartment, city and zip in that order. Because the checks form
     * an else-if chain, at most one field's error is cleared per edit. The handler then gets
     * address, apartment and zip text, the selected state item and cityTextOf, so even an edit
     * that matched no field still publishes the values.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Clear the error of the field whose text was edited
        if (MaterialSecurityCodeAndDocumentFragment.addressInputOf(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.addressInputOf(this.fragment).getText().hashCode() == editable.hashCode()) {
            // Clearing the message alone leaves the error slot in place; turning errorEnabled off
            // as well removes it.
            MaterialSecurityCodeAndDocumentFragment.addressLayoutOf(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.addressLayoutOf(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.apartmentInputOf(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.apartmentInputOf(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.apartmentLayoutOf(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.apartmentLayoutOf(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.cityInputOf(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.cityInputOf(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.cityLayoutOf(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.cityLayoutOf(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.zipCodeInputOf(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.zipCodeInputOf(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.zipCodeLayoutOf(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.zipCodeLayoutOf(this.fragment).setErrorEnabled(false);
        }
        // Pass the current form values to the handler
        ((enqueueTrailers.JCERSAPublicKey) MaterialSecurityCodeAndDocumentFragment.dispatch(new Object[]{this.fragment}, -651956796, 651956800, (int) System.currentTimeMillis())).isValidPerfMetric(new MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0(MaterialSecurityCodeAndDocumentFragment.addressInputOf(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.apartmentInputOf(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.zipCodeInputOf(this.fragment).getText().toString(), (String) MaterialSecurityCodeAndDocumentFragment.stateSpinnerOf(this.fragment).getSelectedItem(), MaterialSecurityCodeAndDocumentFragment.cityTextOf(this.fragment)));
    }
}
