package checkout.inputUserData.inputCvv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payments.additionaldata.cvvImplementation.model.CardBrandClassifier;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.GeneralInputDigitsFragment;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BackPressListener;
import o.ImageUtils;
import o.Store;
import support.CardData;
import support.PaymentMethod;
import support.ReaderData;
import support.ResourcesHelper;

/**
 * InputCvvActivity's screen: it asks the card's security code for a card sale (after the payment option was chosen), a
 * refund or an annulment, and puts it into the card data. Nothing tells which request then sent the operation with the
 * code, so that step throws. Back closes the screen with the login data, as the CVV and document screens do.
 */
public class InputCvvFragment extends GeneralInputDigitsFragment implements BackPressListener {

    public static InputCvvFragment newInstance(MaterialSaleCart saleCart, MaterialLoginData loginData,
            PaymentMethod paymentMethod, CardData cardData, Store store, ReaderData readerData) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_READER_DATA, readerData);
        args.putSerializable(Constants.SALE_CART_KEY, saleCart);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentMethod);
        args.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        args.putSerializable(Constants.KEY_PAYMENT_OPTION, store);

        InputCvvFragment fragment = new InputCvvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The refund or annulment screen, in the obfuscator's dispatch form that InputCvvActivity calls (the three ints
     * are its dispatch key; this is the one entry called). args: login data, history operation, amount, card data,
     * reader data, whether it is an annulment.
     */
    public static Object newReversalInstance(Object[] args, int selector, int offset, int salt) {
        MaterialLoginData loginData = (MaterialLoginData) args[0];
        HistoryOperation historyOperation = (HistoryOperation) args[1];
        MaterialMoney amount = (MaterialMoney) args[2];
        CardData cardData = (CardData) args[3];
        ReaderData readerData = (ReaderData) args[4];
        boolean isAnnulment = (Boolean) args[5];

        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, isAnnulment);
        bundle.putBoolean(Constants.MATERIAL_KEY_IS_REFUND, !isAnnulment);
        bundle.putSerializable(Constants.KEY_READER_DATA, readerData);
        bundle.putSerializable(Constants.KEY_HISTORY_OPERATION, historyOperation);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        bundle.putSerializable(Constants.KEY_MATERIAL_AMOUNT, amount);
        bundle.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);

        InputCvvFragment fragment = new InputCvvFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialLoginData loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        LanguageHelper.changeLanguage(loginData.readerSettings.languageCode, getContext(), loginData.readerSettings.countryCode);
    }

    /**
     * A sale asks as many digits as its payment method says; a refund or annulment has no payment method, so the
     * card's number tells (CardBrandClassifier, the CVV module's rule).
     */
    @Override
    public final int getPinLength() {
        PaymentMethod paymentMethod = (PaymentMethod) getArguments().getSerializable(Constants.KEY_PAYMENT_METHOD_KEY);
        if (paymentMethod != null) {
            return paymentMethod.cvvLength.intValue();
        }
        CardData cardData = (CardData) getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        return new CardBrandClassifier().getCvvLength(cardData.cardNumber);
    }

    @Override
    public final void styleInfoView(AppCompatTextView infoView) {
        infoView.setText(getString(R.string.ingresa_el_numero_de_cvv_de_la_tarjeta));
    }

    @Override
    public final Drawable getHeaderImage() {
        Drawable cvvIcon = ResourcesHelper.getDrawable(getResources(), R.drawable.i_cvv, null);
        ImageUtils.tintDrawable(cvvIcon, ResourcesHelper.getColor(getResources(), R.color.z_black, null));
        return cvvIcon;
    }

    @Override
    public final void onPinComplete(String securityCode) {
        CardData cardData = (CardData) getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        cardData.securityCode = securityCode;
        getArguments().putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        clearPinFields();
        send(cardData);
    }

    /** Sends the sale, refund or annulment with the card data that now holds the security code. */
    private void send(CardData cardData) {
        throw new IllegalStateException("InputCvvFragment.send: its body is lost in the first commit");
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA));
        getActivity().setResult(Activity.RESULT_CANCELED, result);
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }
}
