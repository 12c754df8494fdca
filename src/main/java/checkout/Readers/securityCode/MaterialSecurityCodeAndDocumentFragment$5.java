/*
 * Editor-action listener that turns the keyboard's Next action into a tap on the fragment's state
 * label, so moving on from the field goes to state selection.
 */
package checkout.Readers.securityCode;

import android.view.KeyEvent;
import android.widget.TextView;

class MaterialSecurityCodeAndDocumentFragment$5 implements TextView.OnEditorActionListener {
    private MaterialSecurityCodeAndDocumentFragment fragment;

    MaterialSecurityCodeAndDocumentFragment$5(MaterialSecurityCodeAndDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 5 is EditorInfo.IME_ACTION_NEXT; any other action returns false and keeps its default
        // behaviour.
        if (actionId != 5) {
            return false;
        }
        // Simulates a tap on the state label, so whatever click listener the label has runs.
        MaterialSecurityCodeAndDocumentFragment.stateLabelOf(this.fragment).performClick();
        return true;
    }
}
