/*
 * Responds to a choice in the fragment's state spinner by showing or hiding the city field, moving
 * focus, and recording the chosen item's text through setStateTextOf. It then passes the same
 * snapshot of address, apartment, zip, selected state and city to the handler that the text
 * watcher uses, so either kind of change reaches the handler with current values.
 */
package checkout.Readers.securityCode;

import android.view.View;
import android.widget.AdapterView;

import internal.enqueueTrailers;
import o.MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0;

class MaterialSecurityCodeAndDocumentFragment$2 implements AdapterView.OnItemSelectedListener {
    private MaterialSecurityCodeAndDocumentFragment fragment;

    MaterialSecurityCodeAndDocumentFragment$2(MaterialSecurityCodeAndDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 1 hides the city layout (8 is View.GONE) and sends focus to the zip input.
        if (position == 1) {
            MaterialSecurityCodeAndDocumentFragment.cityLayoutOf(this.fragment).setVisibility(8);
            MaterialSecurityCodeAndDocumentFragment.zipCodeInputOf(this.fragment).requestFocus();
        } else {
            // Position 0 shows the city layout without moving focus, and positions above 1 also
            // focus the city input.
            if (position > 1) {
                MaterialSecurityCodeAndDocumentFragment.cityInputOf(this.fragment).requestFocus();
            }
            MaterialSecurityCodeAndDocumentFragment.cityLayoutOf(this.fragment).setVisibility(0);
        }
        try {
            // Any exception from the adapter lookup or the String cast is ignored, so the handler
            // call below still runs.
            MaterialSecurityCodeAndDocumentFragment.setStateTextOf(this.fragment, (String) MaterialSecurityCodeAndDocumentFragment.stateSpinnerOf(this.fragment).getAdapter().getItem(position));
        } catch (Exception e) {
        }
        // Pass the current form values to the handler
        ((enqueueTrailers.JCERSAPublicKey) MaterialSecurityCodeAndDocumentFragment.dispatch(new Object[]{this.fragment}, -651956796, 651956800, (int) System.currentTimeMillis())).isValidPerfMetric(new MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0(MaterialSecurityCodeAndDocumentFragment.addressInputOf(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.apartmentInputOf(this.fragment).getText().toString(), MaterialSecurityCodeAndDocumentFragment.zipCodeInputOf(this.fragment).getText().toString(), (String) MaterialSecurityCodeAndDocumentFragment.stateSpinnerOf(this.fragment).getSelectedItem(), MaterialSecurityCodeAndDocumentFragment.cityTextOf(this.fragment)));
    }

    /**
     * Nothing happens when the selection is cleared, and the handler is not called.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
