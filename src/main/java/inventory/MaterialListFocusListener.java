/*
 * Forwards every focus change to the fragment's handleFocusChange, passing only the new focus
 * state and not the view.
 */
package inventory;

import android.view.View;

public final class MaterialListFocusListener implements View.OnFocusChangeListener {
    private MaterialListAbstractFragment fragment;

    public MaterialListFocusListener(MaterialListAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        fragment.handleFocusChange(hasFocus);
    }
}
