/*
 * Serializable holder of one payment's fields, each set once in the constructor; any of them may
 * be null because nothing checks them.
 */
package o;

import java.io.Serializable;

public class PaymentDetails implements Serializable {
    private final String code;
    private final String description;
    private final String id;
    public final String name;
    /**
     * A boxed Double, so a missing amount can be null rather than zero.
     */
    public final Double amount;
    public final String status;
    public final String type;

    public PaymentDetails(String id, String name, String code, String description, String type, Double amount, String status) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.type = type;
        this.amount = amount;
        this.status = status;
    }
}
