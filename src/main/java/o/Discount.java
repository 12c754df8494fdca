package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;

import support.CartItem;

/** A discount of the catalog, applied to the price of what it discounts. */
public abstract class Discount implements Serializable, CartItem {
    public int id;
    public final String name;

    public Discount(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    /** The name, as the discount form reads it. */
    public String getDescription() {
        return name;
    }

    /** The money left after applying this discount count times. */
    public abstract MaterialMoney apply(MaterialMoney money, int count);

    /** The same discount when the class and id match: the cart's copies come back from its detail screen through an Intent. */
    @Override
    public boolean equals(Object other) {
        return other != null && getClass() == other.getClass() && id == ((Discount) other).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /** Whether the other discount is the same discount with the same values. */
    public boolean isEquivalent(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Discount discount = (Discount) other;
        return id == discount.id && (name == null ? discount.name == null : name.equals(discount.name));
    }
}
