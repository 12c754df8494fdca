package support;

/** A payment option paid in a given number of installments (the card dialog's installment choice). */
public class InstallmentOption extends PaymentOption {

    public final int count;

    public InstallmentOption(int id, String type, int count, String subtype) {
        super(id, type, subtype);
        this.count = count;
    }
}
