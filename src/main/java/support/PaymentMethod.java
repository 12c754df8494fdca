package support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o.Store;

/**
 * A payment method as the legacy checkout screens pass it along: its id and description, the options
 * it is paid with (options; optionsSelectable when the user picks one), the installment plans shown
 * for it (paymentOptions) and the length of its security code (0 when none is asked).
 */
public class PaymentMethod implements Serializable {

    public int paymentMethodId;
    public String description;
    public List<PaymentOption> options = new ArrayList<>();
    public boolean optionsSelectable;
    public Integer cvvLength = 0;
    public ArrayList<Store> paymentOptions = new ArrayList<>();
    public boolean creditCard;
    public String imageUrl;
}
