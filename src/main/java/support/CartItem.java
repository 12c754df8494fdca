package support;

import java.io.Serializable;

/** An entry of the sale cart: a product, a discount or an extra charge, known by its id. */
public interface CartItem extends Serializable {
    int getId();

    /** The id the cart matches entries by. */
    default int itemId() {
        return getId();
    }

    /** The key the inventory lists keep the entry under. */
    default String getKey() {
        return Integer.toString(getId());
    }

    /** Entries sort by id. */
    default int compareTo(CartItem other) {
        return Integer.compare(getId(), other.getId());
    }
}
