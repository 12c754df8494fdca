/*
 * Screen that asks for the last four digits of the card and checks them against the stored card
 * number. newInstance packs the cart, login data, card data and reader data into the arguments,
 * and onCreateView and onPinComplete read them back. A match is reported through
 * Listener.onCvvEntered. Each wrong entry shows an error and raises a counter, and once the
 * counter reaches the configured maximum, onMaxAttemptsReached is called. The Listener is looked
 * up on the parent fragment first, then the target fragment, then the activity.
 */
package checkout.inputUserData.inputCardLastDigits;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.legacy.R;
import com.ixvaza.view.GeneralInputDigitsFragment;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BundleKeys;
import support.CardData;
import kotlin.jvm.internal.Intrinsics;
import o.ImageUtils;
import support.ReaderData;
import o.ResourceHelper;
import common.RuleSet;
import common.ServiceLocator;

public class InputCardLastDigitsFragment extends GeneralInputDigitsFragment {
    /**
     * Resolved from ServiceLocator when the fragment is constructed; it supplies the maximum
     * number of wrong entries.
     */
    private AppConfiguration configuration = ((AppConfiguration) ServiceLocator.resolve(AppConfiguration.class).get());
    /**
     * Number of wrong entries on this instance, starting at zero and never reset.
     */
    private Integer errorCount = 0;

    /**
     * Host callbacks; a host receives them by implementing this interface as the parent fragment,
     * the target fragment or the activity.
     */
    public interface Listener {
        void onMaxAttemptsReached();

        void onCvvEntered(String source, String digits);

        void setTitle(String title);
    }

    public static InputCardLastDigitsFragment newInstance(MaterialSaleCart cart, MaterialLoginData loginData, CardData cardData, ReaderData readerData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.KEY_READER_DATA, readerData);
        bundle.putSerializable(BundleKeys.SALE_CART_KEY, cart);
        bundle.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData);
        bundle.putSerializable(BundleKeys.MATERIAL_CARD_DATA_KEY, cardData);
        InputCardLastDigitsFragment fragment = new InputCardLastDigitsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, so wrongNumberView already exists when it is
        // styled below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MaterialLoginData materialLoginData = (MaterialLoginData) getArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA);
        RuleSet cardSettings = materialLoginData.readerSettings.cardRules;
        if (cardSettings == null) {
            // This throws when the reader settings have no card rules, so the field rule lookup
            // below never runs on null.
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // The title is changed only when the rule for the card number field is enabled; otherwise
        // the host's title stays as it is.
        if (cardSettings.ruleFor(materialLoginData.readerSettings.cardNumberField).enabled) {
            getListener().setTitle(getString(R.string.cardNumber));
        }
        this.wrongNumberView.setText(R.string.input_digits_error);
        this.wrongNumberView.setTextColor(ResourceHelper.getColor(getResources(), R.color.error_text_color, null));
        return view;
    }

    @Override
    public final void onPinComplete(String digits) {
        CardData cardData = (CardData) getArguments().getSerializable(BundleKeys.MATERIAL_CARD_DATA_KEY);
        // Needs a card number of at least four characters; for example "4111111111111111" gives
        // "1111".
        String lastDigits = cardData.cardNumber.substring(cardData.cardNumber.length() - 4);
        // The fields are cleared before the comparison, so they are empty after both a match and a
        // miss.
        clearPinFields();
        if (digits.equals(lastDigits)) {
            getListener().onCvvEntered("InputCardLastDigitsFragment", digits);
            return;
        }
        showErrorInvalidDigits();
        // With a maximum of 3, the third wrong entry triggers the callback. The count keeps
        // rising, so every later wrong entry triggers it again.
        this.errorCount = Integer.valueOf(this.errorCount.intValue() + 1);
        if (this.configuration.getTransactionErrorMaxCount() <= this.errorCount.intValue()) {
            getListener().onMaxAttemptsReached();
        }
    }

    /**
     * Returns null when none of the three candidates implements Listener.
     */
    private Listener getListener() {
        if (getParentFragment() instanceof Listener) {
            return (Listener) getParentFragment();
        }
        if (getTargetFragment() instanceof Listener) {
            return (Listener) getTargetFragment();
        }
        if (getActivity() instanceof Listener) {
            return (Listener) getActivity();
        }
        return null;
    }

    @Override
    public final void styleInfoView(AppCompatTextView instructionTextView) {
        // Sets the prompt text; the base class decides where this view sits.
        instructionTextView.setText(R.string.Ingrese_los_ultimos_cuatro_digitos_de_la_tarjeta);
    }

    @Override
    public final Drawable getHeaderImage() {
        Drawable drawable = ResourceHelper.getDrawable(getResources(), R.drawable.i_cvv, null);
        // Tints the CVV icon black before it is returned as the header.
        ImageUtils.tintDrawable(drawable, ResourceHelper.getColor(getResources(), R.color.z_black, null));
        return drawable;
    }

    @Override
    public final int getPinLength() {
        // The base class uses this length to decide when entry is complete and onPinComplete runs,
        // which matches the four-character suffix compared there.
        return 4;
    }
}
