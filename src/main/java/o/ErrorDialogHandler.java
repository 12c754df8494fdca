/*
 * Reacts to an event carrying a message string by showing a warning alert with that text and one
 * OK button, attached to the fragment's child fragment manager.
 */
package o;

import androidx.fragment.app.FragmentManager;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

public final class ErrorDialogHandler implements Event2.Handler {
    private SuccessSendBillFragment fragment;

    @Override // o.Event2.Handler
    public final void onEvent(java.lang.Object event) {
        SuccessSendBillFragment successSendBillFragment = this.fragment;
        // The event payload must be a String; any other type fails this cast with
        // ClassCastException.
        String message = (String) event;
        FragmentManager childFragmentManager = successSendBillFragment.getChildFragmentManager();
        String tag = "Error_dialog_tag";
        // While an alert with this tag is still attached, a later error shows nothing, and its
        // message is dropped rather than stacked as a second dialog.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            GenericAlert.Builder builder = new GenericAlert.Builder(GenericAlert.DialogType.WARNING);
            builder.setContentText(message).addButton(com.ixvaza.mpossdk.R.string.ok, GenericAlert.ButtonStyle.NORMAL);
            GenericAlert alert = builder.build();
            FragmentManager showFragmentManager = successSendBillFragment.getChildFragmentManager();
            alert.show(showFragmentManager, tag);
        }
    }

    public ErrorDialogHandler(SuccessSendBillFragment successSendBillFragment) {
        this.fragment = successSendBillFragment;
    }
}
