package support;

import com.model.ixvaza.model.MaterialMoney;

/** An extra charge of the sale cart; it counts once, whatever is asked. */
public interface CartExtra extends CartItem {
    /** The money after this extra is applied count times to it. */
    MaterialMoney apply(MaterialMoney money, int count);
}
