package support;

import com.model.ixvaza.model.MaterialMoney;

import o.Discount;

/** Discount of a fixed money amount, taken once for each discounted unit. */
public class AmountDiscount extends Discount implements CartExtra {
    public final MaterialMoney amount;

    public AmountDiscount(int id, String name, MaterialMoney amount) {
        super(id, name);
        this.amount = amount;
    }

    @Override
    public MaterialMoney apply(MaterialMoney money, int count) {
        return money.subtract(amount.multiply(count));
    }

    @Override
    public boolean isEquivalent(Object other) {
        return super.isEquivalent(other) && amount.equals(((AmountDiscount) other).amount);
    }
}
