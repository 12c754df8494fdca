package com.ixvaza.view.creditCardEditText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixvaza.mpossdk.databinding.CreditCardEditTextLayoutBinding;
import com.ixvaza.view.creditCardEditText.model.AmericanExpress;
import com.ixvaza.view.creditCardEditText.model.CreditCardFormater;
import com.ixvaza.view.creditCardEditText.model.Diners;
import com.ixvaza.view.creditCardEditText.model.Discover;
import com.ixvaza.view.creditCardEditText.model.GenericCard;
import com.ixvaza.view.creditCardEditText.model.Jcb;
import com.ixvaza.view.creditCardEditText.model.MasterCard;
import com.ixvaza.view.creditCardEditText.model.Visa;

import java.util.HashMap;

/**
 * A card number field: it formats the number as the card it belongs to is recognised, shows that
 * card's logo, and reports when a complete number that passes the Luhn check has been entered.
 */
public class CreditCardEditText extends RelativeLayout {

    public enum Cards {
        VISA,
        AMEX,
        MASTER_CARD,
        DISCOVER,
        DINERS,
        JCB,
        GENERIC
    }

    public enum AssetStyle {
        CLASSIC
    }

    public interface FinishNumberAction {
        void onCompleteAndValidNumberInserted();
    }

    private final CreditCardEditTextLayoutBinding binding;
    private final HashMap<Cards, Drawable> cardImages = new HashMap<>();
    private CreditCardFormater formater;
    private FinishNumberAction finishNumberAction;
    private boolean formatting;

    public CreditCardEditText(Context context) {
        this(context, null);
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CreditCardEditTextLayoutBinding.inflate(android.view.LayoutInflater.from(context), this, true);
        cardImages.put(Cards.VISA, Visa.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.AMEX, AmericanExpress.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.MASTER_CARD, MasterCard.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.DISCOVER, Discover.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.DINERS, Diners.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.JCB, Jcb.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        cardImages.put(Cards.GENERIC, GenericCard.defaultIssuerDrawable(context, AssetStyle.CLASSIC));
        formater = CreditCardFormater.obtainCardFormater("", cardImages);
        binding.cardImage.setImageDrawable(formater.issuerLogo());
        binding.cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!formatting) {
                    onNumberChanged(editable.toString());
                }
            }
        });
    }

    private void onNumberChanged(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        formater = CreditCardFormater.obtainCardFormater(digits, cardImages);
        binding.cardImage.setImageDrawable(formater.issuerLogo());
        String formatted = formater.formatedNumber(digits);
        if (!formatted.equals(text)) {
            formatting = true;
            binding.cardNumber.setText(formatted);
            binding.cardNumber.setSelection(formatted.length());
            formatting = false;
        }
        if (finishNumberAction != null && isCardNumberComplete() && isValidCardNumber()) {
            finishNumberAction.onCompleteAndValidNumberInserted();
        }
    }

    public void setOnFinishNumberAction(FinishNumberAction action) {
        this.finishNumberAction = action;
    }

    /** Focus changes of the number field itself. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        binding.cardNumber.setOnFocusChangeListener(listener);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return binding.cardNumber.requestFocus(direction, previouslyFocusedRect);
    }

    public boolean isCardNumberComplete() {
        return CreditCardFormater.isNumberCompleteForCard(binding.cardNumber.getText().toString(), formater);
    }

    public boolean isValidCardNumber() {
        return CreditCardFormater.isValidCardNumber(cardNumberWithoutSpaces());
    }

    public String cardNumberWithoutSpaces() {
        return binding.cardNumber.getText().toString().replace(" ", "");
    }
}
