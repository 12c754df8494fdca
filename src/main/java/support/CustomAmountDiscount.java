package support;

import com.model.ixvaza.model.MaterialMoney;

/** An amount discount that the merchant creates, with no id until it is saved. */
public final class CustomAmountDiscount extends AmountDiscount {

    public CustomAmountDiscount(MaterialMoney amount, String name) {
        super(0, name, amount);
    }
}
