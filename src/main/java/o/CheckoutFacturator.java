/*
 * Prices a sale cart in the configured currency. calculateSubtotal starts from zero and folds each
 * product and its quantity into a running amount, then passes that amount through the cart's
 * discounts and extras. calculateTotal combines that subtotal with the additionalCharges and
 * discounts amounts stored on the instance. The config supplies the currency for every zero amount
 * created here.
 */
package o;

import com.ixvaza.model.Product;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckoutFacturator implements Facturator {
    /**
     * Only its currency is read, each time a fresh zero amount is built; setConfig replaces it.
     */
    private CheckoutConfig config;
    
    private MaterialMoney additionalCharges;

    
    private MaterialMoney discounts;

    @Override
    public final MaterialMoney getAdditionalCharges() {
        return this.additionalCharges;
    }

    @Override
    public final void setAdditionalCharges(MaterialMoney total) {
        additionalCharges = total;
    }

    @Override
    public final MaterialMoney getDiscounts() {
        return discounts;
    }

    /**
     * Both stored amounts start at zero in this config's currency. A later setConfig does not
     * rebuild them, so they keep the currency they were created with.
     */
    public CheckoutFacturator(CheckoutConfig config) {
        super();
        this.config = config;
        additionalCharges = new MaterialMoney(0., config.currency);
        discounts = new MaterialMoney(0., config.currency);
    }

    @Override
    public final void setDiscounts(MaterialMoney discount) {
        discounts = discount;
    }

    @Override
    public final void setConfig(CheckoutConfig newConfig) {
        config = newConfig;
    }

    @Override
    public final MaterialMoney calculateSubtotal(MaterialSaleCart cart) {
        // Iteration follows the LinkedHashMap's insertion order, and each Product.addTo gets the
        // previous running total and that entry's quantity.
        LinkedHashMap<Product, Integer> map = cart.items;
        MaterialMoney currentTotal = (new MaterialMoney(0., config.currency));
        for (Map.Entry<Product, Integer> entry : map.entrySet()) {
            currentTotal = entry.getKey().addTo(currentTotal, entry.getValue());
        }
        // Discounts run before the extras; each sees the total left by the previous one, so order
        // can change the result.
        currentTotal = applyAdjustments(cart.getDiscounts(), currentTotal);
        return applyExtras(cart.getExtras(), currentTotal);
    }

    // Applies each discount once, in list order.
    private static MaterialMoney applyAdjustments(ArrayList<? extends Discount> list, MaterialMoney currentTotal) {
        MaterialMoney runningTotal = currentTotal;
        for (Discount entry : list) {
            
            // Every discount and every extra is applied with 1 as its second argument, whatever
            // the cart quantities are.
            runningTotal = entry.apply(runningTotal, 1);
        }
        return runningTotal;
    }

    // Applies each extra once, in list order.
    private static MaterialMoney applyExtras(ArrayList<? extends support.CartExtra> list, MaterialMoney currentTotal) {
        MaterialMoney runningTotal = currentTotal;
        for (support.CartExtra entry : list) {
            runningTotal = entry.apply(runningTotal, 1);
        }
        return runningTotal;
    }

    @Override
    public final MaterialMoney calculateItemTotal(Product item, int quantity) {
        // Same computation as calculateItemSubtotal: the product's amount for quantity, added onto
        // zero in the config currency.
        return item.addTo(new MaterialMoney(0., config.currency), quantity);
    }

    @Override
    public final MaterialMoney calculateItemSubtotal(Product item, int quantity) {
        return item.addTo(new MaterialMoney(0., config.currency), quantity);
    }

    @Override
    public final MaterialMoney calculateTotal(MaterialSaleCart cart) {
        MaterialMoney initialTotal = calculateSubtotal(cart);
        MaterialMoney additionalCharges = this.additionalCharges;
        MaterialMoney discounts = this.discounts;
        MaterialMoney zeroMoney = new MaterialMoney(0., config.currency);
        // The result is the cart subtotal combined through plus with the instance's
        // additionalCharges and discounts, not the cart's own discounts.
        return initialTotal.plus(additionalCharges).plus(discounts).plus(zeroMoney);
    }

    @Override
    public final Map<BaseRule, MaterialMoney> calculateRuleAmounts(MaterialSaleCart cart) {
        // Returns an empty map for every cart, so no per-rule amounts are computed, and callers
        // cannot add entries to it.
        return Collections.emptyMap();
    }
}
