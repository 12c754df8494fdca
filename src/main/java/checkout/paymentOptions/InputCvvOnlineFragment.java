/*
 * Collects the card CVV as a fixed-length digit entry on top of the shared digit-input screen, and
 * hands the finished value to whichever host implements CvvInputListener. newInstance stores the
 * PaymentMethod in the arguments, and later hooks read it back from there, so the fragment must be
 * created through newInstance. The base class drives digit entry and calls onPinComplete with the
 * finished digits. A back press instead ends the hosting activity with a cancelled result.
 */
package checkout.paymentOptions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.legacy.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.GeneralInputDigitsFragment;

import o.BackPressListener;
import o.BundleKeys;
import o.ImageUtils;
import support.PaymentMethod;
import support.ResourcesHelper;

public class InputCvvOnlineFragment extends GeneralInputDigitsFragment implements BackPressListener {

    /**
     * Callback for the finished CVV; onPinComplete passes the fixed tag "InputCvvOnlineFragment"
     * together with the entered digits.
     */
    interface CvvInputListener {
        void onCvvEntered(String eventTag, String input);
    }

    public static InputCvvOnlineFragment newInstance(PaymentMethod paymentMethod) {

        Bundle arguments = new Bundle();
        arguments.putSerializable(BundleKeys.KEY_PAYMENT_METHOD_KEY, paymentMethod);

        InputCvvOnlineFragment fragment = new InputCvvOnlineFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public final int getPinLength() {
        // The required digit count is the paymentMethodId field of the PaymentMethod saved by
        // newInstance, read back from the arguments on each call.
        return ((PaymentMethod)getArguments().getSerializable(BundleKeys.KEY_PAYMENT_METHOD_KEY)).paymentMethodId;
    }

    @Override
    public final void styleInfoView(AppCompatTextView foregroundTextView) {
        foregroundTextView.setText(getString(R.string.ingresa_el_numero_de_cvv_de_la_tarjeta));
    }

    @Override
    public final Drawable getHeaderImage() {
        Drawable cvvIcon = ResourcesHelper.getDrawable(getResources(), R.drawable.i_cvv, null);
        // The CVV icon is tinted with z_black before it is returned as the header image.
        ImageUtils.tintDrawable(cvvIcon, ResourcesHelper.getColor(getResources(), R.color.z_black, null));
        return cvvIcon;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The result carries back whatever the arguments hold under KEY_MATERIAL_LOGIN_DATA.
        // setResult must come before finish for the calling activity to receive it, and the
        // transition runs after finish so it applies to the closing activity.
        Intent result = new Intent();
        result.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, getArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA));
        getActivity().setResult(Activity.RESULT_CANCELED, result);
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }

    @Override
    public final void onPinComplete(String input) {
        // Input is cleared before the listener is told, so the listener sees a finished entry.
        clearPinFields();
        // The listener is the parent fragment, else the target fragment, else the activity
        Fragment parentFragment = getParentFragment();
        CvvInputListener listener = parentFragment instanceof CvvInputListener ?
                (CvvInputListener) parentFragment :
                getTargetFragment() instanceof CvvInputListener ?
                        (CvvInputListener) getTargetFragment() :
                        getActivity() instanceof CvvInputListener ?
                                (CvvInputListener) getActivity() :
                                null;
        listener.onCvvEntered("InputCvvOnlineFragment", input);
    }

}
