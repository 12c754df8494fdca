package support;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

import o.Event2;

/** Shows each message of the bill page in an alert with an OK button. */
public class MessageDialogObserver implements Event2.Listener {
    private final SuccessSendBillFragment fragment;

    public MessageDialogObserver(SuccessSendBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object value) {
        new GenericAlert.Builder(GenericAlert.DialogType.DEFAULT)
                .setContentText((String) value)
                .addButton(com.ixvaza.mpossdk.R.string.ok, GenericAlert.ButtonStyle.NORMAL)
                .build()
                .show(fragment.getChildFragmentManager(), "Message_dialog_tag");
    }
}
