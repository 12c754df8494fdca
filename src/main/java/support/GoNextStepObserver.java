package support;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.mpossdk.R;

import o.Event2;

/**
 * Asks whether to issue the bill without an e-mail: the fragment's onButtonClick issues it on the
 * first button and goes back to the e-mail field on the second.
 */
public class GoNextStepObserver implements Event2.Listener {
    private final SuccessSendBillFragment fragment;

    public GoNextStepObserver(SuccessSendBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object value) {
        if (fragment.getChildFragmentManager().findFragmentByTag("ISSUE_WITH_NO_MAIL_DIALOG") == null) {
            new GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                    .setContentText(R.string.bill_no_mail_message)
                    .addButton(R.string.bill_issue_without_mail, GenericAlert.ButtonStyle.NORMAL)
                    .addButton(R.string.bill_add_mail, GenericAlert.ButtonStyle.DISMISS)
                    .build()
                    .show(fragment.getChildFragmentManager(), "ISSUE_WITH_NO_MAIL_DIALOG");
        }
    }
}
