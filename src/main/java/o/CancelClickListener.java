package o;

import android.content.DialogInterface;

import clients.MaterialEditClientFragment;
import clients.MaterialEditClientFragment$3;

public final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    private MaterialEditClientFragment$3 owner;

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before focus is requested, so the owning fragment's focus view
        // takes focus once the dialog closes.
        dialogInterface.cancel();
        MaterialEditClientFragment.getFocusView(this.owner.this$0).requestFocus();
    }

    public CancelClickListener(MaterialEditClientFragment$3 materialEditClientFragment$3) {
        this.owner = materialEditClientFragment$3;
    }
}
