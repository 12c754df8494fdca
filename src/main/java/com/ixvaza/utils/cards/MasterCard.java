package com.ixvaza.utils.cards;

import com.ixvaza.utils.cardFormatter.CreditCardFormatter;

/** A Mastercard number: 16 digits in groups of four and a 3-digit security code. */
public class MasterCard implements CreditCard.CreditCardInformation {
    private static final Integer[] GROUP_STARTS = {4, 8, 12};

    @Override
    public boolean isNumberCompleted(String cardNumber) {
        return cardNumber.length() == getNumberLength();
    }

    @Override
    public String getCardImageUrl() {
        return CreditCard.IMAGE_URL_MASTERCARD;
    }

    @Override
    public int getSecurityCodeLenght() {
        return 3;
    }

    @Override
    public int getNumberLength() {
        return 16;
    }

    @Override
    public String getName() {
        return com.ixvaza.utils.cardFormatter.MasterCard.NAME;
    }

    @Override
    public String formatStringNumber(String number) {
        return CreditCardFormatter.getFormattedNumber(number, GROUP_STARTS);
    }
}
