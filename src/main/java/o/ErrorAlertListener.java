/*
 * Shows each unhandled String event to the user as a warning GenericAlert with a single OK button
 * in the fragment's child fragment manager. While a dialog tagged ERROR_DIALOG_TAG is still
 * attached, further messages are dropped instead of stacking more dialogs.
 */
package o;

import androidx.fragment.app.Fragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

import settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment;

public final class ErrorAlertListener implements Event2.UnhandledListener {
    private BillPosSelectionFragment fragment;

    @Override
    public final void wasNotHandled(java.lang.Object obj) {
        Fragment host = this.fragment;
        String str = (String) obj;
        if (host.getChildFragmentManager().findFragmentByTag("ERROR_DIALOG_TAG") == null) {
            GenericAlert.Builder builder = new GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                    .addButton(com.ixvaza.mpossdk.R.string.ok, GenericAlert.ButtonStyle.NORMAL);
            builder.setContentText(str);
            builder.build().show(host.getChildFragmentManager(), "ERROR_DIALOG_TAG");
        }
    }

    public ErrorAlertListener(BillPosSelectionFragment billPosSelectionFragment) {
        this.fragment = billPosSelectionFragment;
    }
}
