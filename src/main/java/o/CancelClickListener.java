/*
 * Dialog click handler that cancels the dialog and then asks for focus on the city input of the
 * MaterialEditClientFragment passed to its constructor.
 */
package o;

import android.content.DialogInterface;

import clients.MaterialEditClientFragment;

public final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    private MaterialEditClientFragment owner;

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        MaterialEditClientFragment.getCityInput(this.owner).requestFocus();
    }

    public CancelClickListener(MaterialEditClientFragment materialEditClientFragment) {
        this.owner = materialEditClientFragment;
    }
}
