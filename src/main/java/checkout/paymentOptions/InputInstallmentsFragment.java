/*
 * Asks how many installments to charge, and accepts only a whole number from 1 up to a maximum
 * passed in through newInstance. The confirmed value goes to whichever host implements
 * InstallmentsListener: the parent fragment, else the target fragment, else the activity. The
 * maximum is kept in the arguments, so validation and the help text read the same value, and both
 * fall back to 99 when the key is absent.
 */
package checkout.paymentOptions;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixvaza.legacy.R;
import com.ixvaza.view.GeneralInputFragment;

import support.ResourcesHelper;

public class InputInstallmentsFragment extends GeneralInputFragment {

    public interface InstallmentsListener {
        void onInstallmentsChanged(String input);
    }

    /**
     * Argument key for the upper installment limit written by newInstance and read by isInputValid
     * and getHelpText.
     */
    private static final String KEY_MAX_INSTALLMENTS = "KEY_MAX_INSTALLMENTS";

    public static InputInstallmentsFragment newInstance(Integer maxInstallments) {

        Bundle arguments = new Bundle();
        arguments.putInt(KEY_MAX_INSTALLMENTS, maxInstallments);

        InputInstallmentsFragment fragment = new InputInstallmentsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public final void setupInputField(EditText inputView) {

    }

    @Override
    public final void handleInvalidInput(EditText foregroundInputView) {

    }

    @Override
    public final Drawable getIconDrawable() {
        return ResourcesHelper.getDrawable(getResources(), R.drawable.ic_cuotas, null);
    }

    @Override
    public final boolean isInputValid(String input) {

        try {
            // Non-numeric or empty text throws while parsing, lands in the catch and counts as
            // invalid. With a maximum of 12: "0" fails the first test, "12" passes, "13" fails the
            // second test and "abc" returns false from the catch.
            return Integer.valueOf(input) > 0 && Integer.valueOf(input) <=
                    getArguments().getInt(KEY_MAX_INSTALLMENTS, 99);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onInputConfirmed(String input) {

        // The listener is the parent fragment, else the target fragment, else the activity
        Fragment parentFragment = getParentFragment();
        InstallmentsListener listener = parentFragment instanceof InstallmentsListener ?
                (InstallmentsListener) parentFragment :
                getTargetFragment() instanceof InstallmentsListener ?
                        (InstallmentsListener) getTargetFragment() :
                        getActivity() instanceof InstallmentsListener ?
                                (InstallmentsListener) getActivity() :
                                null;
        listener.onInstallmentsChanged(input);
    }

    @Override
    public final String getDescription() {
        return getString(R.string.Ingrese_la_cantidad_de_cuotas_que_desea_cobrar);
    }

    @Override
    public final int getMinLength() {
        return R.color.z_gray_ligth;
    }

    @Override
    public final String getHelpText() {
        // Shows the same maximum that validation uses.
        return "M\u00e1ximo: " + getArguments().getInt(KEY_MAX_INSTALLMENTS, 99) + " cuotas";
    }
}
