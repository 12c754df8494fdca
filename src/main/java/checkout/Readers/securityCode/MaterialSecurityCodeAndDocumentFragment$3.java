/*
 * Click handler that opens the state spinner's dropdown when the state label is tapped. If the
 * label still shows the text returned by the fragment's dispatch call, it also records the
 * spinner's first item as the state.
 */
package checkout.Readers.securityCode;

import android.view.View;

class MaterialSecurityCodeAndDocumentFragment$3 implements View.OnClickListener {
    private MaterialSecurityCodeAndDocumentFragment fragment;

    MaterialSecurityCodeAndDocumentFragment$3(MaterialSecurityCodeAndDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // performClick on the spinner opens its dropdown, just as a tap would.
        MaterialSecurityCodeAndDocumentFragment.stateSpinnerOf(this.fragment).performClick();
        // The label is compared with the dispatch result, and only when they are equal is the
        // state text overwritten with adapter item 0.
        if (MaterialSecurityCodeAndDocumentFragment.stateLabelOf(this.fragment).getText().equals((String) MaterialSecurityCodeAndDocumentFragment.dispatch(new Object[]{this.fragment}, -1326637336, 1326637345, (int) System.currentTimeMillis()))) {
            MaterialSecurityCodeAndDocumentFragment.setStateTextOf(this.fragment, (String) MaterialSecurityCodeAndDocumentFragment.stateSpinnerOf(this.fragment).getAdapter().getItem(0));
        }
    }
}
