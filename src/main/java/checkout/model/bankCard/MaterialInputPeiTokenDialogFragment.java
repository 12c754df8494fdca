/*
 * Shows a dialog that asks for a six-character PEI token and tells a host once the input passes a
 * length check. The view setup applies Roboto typefaces and routes the keyboard Done action
 * through the accept button, so both paths run the same validation. On acceptance the fragment
 * looks for a PeiTokenListener on its parent fragment, then its target fragment, then its
 * activity, calls it, and dismisses itself; cancel only dismisses.
 */
package checkout.model.bankCard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;

import o.RobotoTypefaceProvider;

public class MaterialInputPeiTokenDialogFragment extends DialogFragmentAllowingStateloss {

    /**
     * Creates the fragment with no arguments, so nothing is carried into it through a Bundle.
     */
    public static MaterialInputPeiTokenDialogFragment newInstance() {
        MaterialInputPeiTokenDialogFragment fragment = new MaterialInputPeiTokenDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the window's animation style after super has built the dialog, since that is when
        // the dialog and its window exist.
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vistaPadre = inflater.inflate(R.layout.ask_pei_token_layout, container);
        AppCompatTextView title = vistaPadre.findViewById(R.id.title);
        title.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        final AppCompatEditText tokenEditText = vistaPadre.findViewById(R.id.tokenEditText);
        final AppCompatButton acceptButton = vistaPadre.findViewById(R.id.buttonAccept);
        AppCompatButton cancelButton = vistaPadre.findViewById(R.id.buttonCancel);

        tokenEditText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        // Puts focus on the token field so typing starts there.
        tokenEditText.requestFocus();
        final MaterialInputPeiTokenDialogFragment fragment = this;
        tokenEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    acceptButton.performClick();
                    return true;
                }
                return false;
            }
        });

        acceptButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Surrounding whitespace is trimmed before counting, so " 123456 " is accepted,
				// while "12345" shows the format error and keeps the dialog open.
				if (tokenEditText.getText().toString().trim().length() != 6) {
                    tokenEditText.setError(fragment.getString(R.string.error_token_format));
				} else {
					tokenEditText.getText();
					
					PeiTokenListener listener = null;
					
					// The parent fragment wins over the target fragment, which wins over the
					// activity; if none implements the interface, the dialog still closes without
					// notifying anyone.
					if (fragment.getParentFragment() instanceof PeiTokenListener) {
						listener = (PeiTokenListener) fragment.getParentFragment();
					} else if (fragment.getTargetFragment() instanceof PeiTokenListener) {
						listener = (PeiTokenListener) fragment.getTargetFragment();
					} else if (fragment.getActivity() instanceof PeiTokenListener) {
						listener = (PeiTokenListener) fragment.getActivity();
		        	}
					
		        	if (listener != null) {
						listener.onTokenEntered();
					}
					
					// The state-loss variant lets the dismissal go ahead even after the host has
					// saved its instance state.
					fragment.dismissAllowingStateLoss();
				}
			}
		});

        cancelButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.dismissAllowingStateLoss();
            }
        });

        return vistaPadre;
    }

    /**
     * Callback the host implements to learn that a token was accepted; it receives no arguments.
     */
    public interface PeiTokenListener {

        void onTokenEntered();
    }
}
