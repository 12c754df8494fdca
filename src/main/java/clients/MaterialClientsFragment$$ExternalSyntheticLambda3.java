/*
 * Click listener that keeps one MaterialClientsFragment and calls its onSearchClick on every
 * click, without using the clicked view.
 */
package clients;

import android.view.View;

public final class MaterialClientsFragment$$ExternalSyntheticLambda3 implements View.OnClickListener {
    private final MaterialClientsFragment f$0;

    public MaterialClientsFragment$$ExternalSyntheticLambda3(MaterialClientsFragment materialClientsFragment) {
        this.f$0 = materialClientsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.onSearchClick();
    }
}
