/*
 * Click listener shaped like its Lambda0 sibling: it captures one
 * ContextPermissionChecker.CipherOutputStream value and, on every click, passes it to
 * addByteArrays instead, ignoring the clicked view.
 */
package staff.v2.editionCreation;

import android.view.View;

import o.ContextPermissionChecker;

public final class StaffSubsidiariesAdapter$SubsidiariesViewHolder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private ContextPermissionChecker.CipherOutputStream f$0;

    public StaffSubsidiariesAdapter$SubsidiariesViewHolder$$ExternalSyntheticLambda1(ContextPermissionChecker.CipherOutputStream cipherOutputStream) {
        this.f$0 = cipherOutputStream;
    }

    @Override
    public final void onClick(View view) {
        ((ContextPermissionChecker.CipherOutputStream) null).addByteArrays(this.f$0);
    }
}
