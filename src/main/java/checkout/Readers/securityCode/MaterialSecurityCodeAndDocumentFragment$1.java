package checkout.Readers.securityCode;

import android.text.Editable;
import android.text.TextWatcher;

import common.CallDispatcher;
import common.SecurityCodeRequest;

/**
 * Watches the edit fields of the fragment; after every edit it clears the error of the edited
 * field and resubmits the whole form.
 */
final class MaterialSecurityCodeAndDocumentFragment$1 implements TextWatcher {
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

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clear the error of the field whose text was edited
        if (MaterialSecurityCodeAndDocumentFragment.getFirstInput(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.getFirstInput(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.getFirstLayout(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.getFirstLayout(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.getSecondInput(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.getSecondInput(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.getSecondLayout(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.getSecondLayout(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.getThirdInput(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.getThirdInput(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.getThirdLayout(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.getThirdLayout(this.fragment).setErrorEnabled(false);
        } else if (MaterialSecurityCodeAndDocumentFragment.getFourthInput(this.fragment).getText() != null && MaterialSecurityCodeAndDocumentFragment.getFourthInput(this.fragment).getText().hashCode() == editable.hashCode()) {
            MaterialSecurityCodeAndDocumentFragment.getFourthLayout(this.fragment).setError(null);
            MaterialSecurityCodeAndDocumentFragment.getFourthLayout(this.fragment).setErrorEnabled(false);
        }
        // Pass the current form values to the handler
        ((CallDispatcher.Handler) MaterialSecurityCodeAndDocumentFragment.dispatchCall(new Object[]{this.fragment}, -651956796, 651956800, (int) System.currentTimeMillis())).submit(new SecurityCodeRequest(MaterialSecurityCodeAndDocumentFragment.getFirstInput(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.getSecondInput(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.getFourthInput(this.fragment).getText().toString(), (String) MaterialSecurityCodeAndDocumentFragment.getTypeSpinner(this.fragment).getSelectedItem(), MaterialSecurityCodeAndDocumentFragment.getDocumentTypeCode(this.fragment)));
    }
}
