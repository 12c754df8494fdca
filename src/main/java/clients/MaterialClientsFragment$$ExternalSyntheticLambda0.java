package clients;

import android.view.View;

/**
 * Forwards every focus change to updateListVisibility; z is true when the view gains focus.
 */
public final class MaterialClientsFragment$$ExternalSyntheticLambda0 implements View.OnFocusChangeListener {
    private final MaterialClientsFragment f$0;

    public MaterialClientsFragment$$ExternalSyntheticLambda0(MaterialClientsFragment materialClientsFragment) {
        this.f$0 = materialClientsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.f$0.updateListVisibility(z);
    }
}
