/*
 * Forwards any button click on a dialog to the receipt fragment, which handles it as cancelling
 * the country dialog, whichever button was pressed.
 */
package support;

import android.content.DialogInterface;

import checkout.sendReceipt.MaterialSendReceiptFullDataFragment;

public final class CountryDialogClickListener implements DialogInterface.OnClickListener {

    private MaterialSendReceiptFullDataFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.fragment.onCountryDialogCancel(dialog);
    }

    public CountryDialogClickListener(final MaterialSendReceiptFullDataFragment fragment) {
        this.fragment = fragment;
    }

}
