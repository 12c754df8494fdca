package o;

import java.io.Serializable;

/** A payment method as the server lists it: its description and the URL of its image. */
public final class PaymentMethodItem implements Serializable {
    public String description;
    public String imageUrl;
}
