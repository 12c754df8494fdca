package support;

import java.io.Serializable;
import java.util.ArrayList;

import o.Store;

/**
 * A way to pay with a payment method as the legacy checkout screens pass it along: its id, type and
 * subtype (what PaymentTypeSelection takes) and the installment plans it offers.
 */
public class PaymentOption implements Serializable {

    public int id;
    public String type;
    public ArrayList<Store> installments = new ArrayList<>();
    private String subtype;

    public PaymentOption(int id, String type, String subtype) {
        this.id = id;
        this.type = type;
        this.subtype = subtype;
    }

    public String getSubtype() {
        return subtype;
    }
}
