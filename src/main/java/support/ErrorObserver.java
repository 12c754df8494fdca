package support;

import androidx.fragment.app.Fragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

import o.Event2;
import settings.electronic_bill.bill_account.BillAccountFragment;

/** Shows a request's error message in an alert on the bill account screen, once at a time. */
public final class ErrorObserver implements Event2.UnhandledListener {
    private BillAccountFragment fragment;

    public ErrorObserver(BillAccountFragment billAccountFragment) {
        this.fragment = billAccountFragment;
    }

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
}
