/*
 * Click listener that captures one ContextPermissionChecker.CipherOutputStream value at
 * construction and, on each click, passes it to that type's CipherOutputStream method; the clicked
 * view is not used.
 */
package staff.v2.editionCreation;

import android.view.View;

import o.ContextPermissionChecker;

public final class StaffSubsidiariesAdapter$SubsidiariesViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private ContextPermissionChecker.CipherOutputStream f$0;

    public StaffSubsidiariesAdapter$SubsidiariesViewHolder$$ExternalSyntheticLambda0(ContextPermissionChecker.CipherOutputStream cipherOutputStream) {
        this.f$0 = cipherOutputStream;
    }

    @Override
    public final void onClick(View view) {
        ((ContextPermissionChecker.CipherOutputStream) null).CipherOutputStream(this.f$0);
    }
}
