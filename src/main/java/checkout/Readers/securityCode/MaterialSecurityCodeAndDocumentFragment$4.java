/*
 * Editor-action listener that handles only the keyboard's Done action, passing the owning fragment
 * to its dispatch method with the fragment's identity hash code.
 */
package checkout.Readers.securityCode;

import android.view.KeyEvent;
import android.widget.TextView;

class MaterialSecurityCodeAndDocumentFragment$4 implements TextView.OnEditorActionListener {
    private MaterialSecurityCodeAndDocumentFragment fragment;

    MaterialSecurityCodeAndDocumentFragment$4(MaterialSecurityCodeAndDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for other actions leaves them to the
        // default handling.
        if (actionId != 6) {
            return false;
        }
        MaterialSecurityCodeAndDocumentFragment.dispatch(new Object[]{this.fragment}, -1970451556, 1970451566, System.identityHashCode(this.fragment));
        // Returning true marks Done as consumed, so the default handling does not run for it.
        return true;
    }
}
