/*
 * Click listener that keeps one role view holder from construction and, on every click, passes it
 * to notifyClick, ignoring the clicked view itself.
 */
package staff.v2.editionCreation;

import android.view.View;

import o.RoleAdapter;

public final class RolesAdapter$RoleViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private RoleAdapter.RoleViewHolder f$0;

    public RolesAdapter$RoleViewHolder$$ExternalSyntheticLambda0(RoleAdapter.RoleViewHolder jCERSAPublicKey) {
        this.f$0 = jCERSAPublicKey;
    }

    @Override
    public final void onClick(View view) {
        ((RoleAdapter.RoleViewHolder) null)
                .notifyClick(this.f$0);
    }
}
