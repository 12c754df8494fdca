package com.ixvaza.utils.cardFormatter;

import com.ixvaza.view.creditCardEditText.model.CreditCardFormater;

/** A card brand's number format: its name, the number with separators, and its lengths. */
public abstract class CreditCardFormatter {

    public abstract String getFormattedNumber(String number);

    public abstract String getName();

    public int getLengthWithoutSpace() {
        return 16;
    }

    public int getLengthWithSpace() {
        return 19;
    }

    public int cvvLength() {
        return 3;
    }

    /** The number with a separator before each of the given positions. */
    public static String getFormattedNumber(String number, Integer[] positions) {
        return CreditCardFormater.getFormattedNumber(number, positions);
    }
}
