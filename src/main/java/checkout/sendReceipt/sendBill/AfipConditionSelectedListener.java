/*
 * Reacts to a tax-condition selection by reading the chosen TaxCondition back from the fragment's
 * spinner and asking the fragment to reconfigure its document field for it.
 */
package checkout.sendReceipt.sendBill;

import android.view.View;
import android.widget.AdapterView;

import o.TaxCondition;

public class AfipConditionSelectedListener implements AdapterView.OnItemSelectedListener {

    private SuccessSendBillFragment fragment;

    public AfipConditionSelectedListener(SuccessSendBillFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long item) {
        // Reads the item through the fragment's binding at the selected position i, which is the
        // same spinner that fires this callback.
        TaxCondition afipCondition = (TaxCondition)SuccessSendBillFragment.getBinding(fragment).afipConditionSpinner.getItemAtPosition(i);
        fragment.updateDocumentField(afipCondition);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
