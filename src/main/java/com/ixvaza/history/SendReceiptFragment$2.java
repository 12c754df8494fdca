/*
 * Validates the typed email when the send button is pressed and, if it is valid, starts the
 * send-receipt request. An empty or malformed address sets an error on the input layout, refocuses
 * the field and reopens the keyboard. A valid address hides the keyboard, shows the activity's
 * loading pop-up and disables the button. It then marks the fragment as sending and queues the
 * request, whose callback reports the outcome and clears the flag. All views and values are
 * captured from the fragment's view setup when the listener is attached.
 */
package com.ixvaza.history;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BuyersInterface;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.Validator;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.model.MaterialLoginData;

class SendReceiptFragment$2 implements View.OnClickListener {
    /**
     * Package-visible so the response callback can reach the fragment through this listener.
     */
    final SendReceiptFragment fragment;
    private TextInputLayout emailLayout;
    private AppCompatButton sendButton;
    private MaterialLoginData loginData;
    /**
     * Operation whose receipt is sent, read from the fragment arguments with a default of 0.
     */
    private int operationId;

    SendReceiptFragment$2(SendReceiptFragment fragment, TextInputLayout emailLayout, AppCompatButton sendButton, MaterialLoginData loginData, int operationId) {
        this.fragment = fragment;
        this.emailLayout = emailLayout;
        this.sendButton = sendButton;
        this.loginData = loginData;
        this.operationId = operationId;
    }

    @Override
    public void onClick(View view) {
        // The text is not trimmed, so input made only of spaces is not treated as empty and goes
        // to the validator instead.
        String email = SendReceiptFragment.getEmailInput(this.fragment).getText().toString();
        if(email.length() == 0) {
            this.emailLayout.setError(this.fragment.getContext().getString(R.string.error_login_empty_email));
            SendReceiptFragment.getEmailInput(this.fragment).requestFocus();

            SoftKeyboardUtils.INSTANCE.showSoftKeyboard(this.fragment.getActivity(), SendReceiptFragment.getEmailInput(this.fragment));
        } else if(Validator.validateEmail(email)) {
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(this.fragment.getActivity());
            (( SendReceiptActivity)this.fragment.getActivity()).showLoadingPopUp();
            // Blocks a second submit. The button is not re-enabled later, because every attached
            // callback path finishes the activity.
            this.sendButton.setEnabled(false);
            // Set before queueing so the fragment's back-press handler ignores Back until the
            // callback clears it.
            SendReceiptFragment.setSending(this.fragment, true);
            ApiClientModule
                    .getServiceGenerator()
                    .createService(BuyersInterface.class)
                    .sendReceipt(loginData.credentials.getCacheHit(), operationId, email, true)
                    .enqueue(new SendReceiptFragment$2$4(this));

        } else {
            this.emailLayout.setError(this.fragment.getString(R.string.Debes_ingresar_un_email_valido));
            SendReceiptFragment.getEmailInput(this.fragment).requestFocus();
            SoftKeyboardUtils.INSTANCE.showSoftKeyboard(this.fragment.getActivity(), SendReceiptFragment.getEmailInput(this.fragment));

        }

    }
}
