/*
 * Immutable Store holding term, label, scale, rate, code, limit and an enabled flag. count returns
 * the term, and name(MaterialMoney) returns the label whatever the currency. Only rate and limit
 * are public.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

public final class InterestBearing implements Store {
    private final int term;
    private final String label;
    private final int scale;
    public final double rate;
    private final String code;
    public final double limit;
    private final boolean enabled;
    public InterestBearing(int term, String label, int scale, double rate, String code, double limit, boolean enabled) {
        // Both string arguments go through accessgetQposModuleFactoryp.addByteArrays before any
        // field is assigned.
        accessgetQposModuleFactoryp.addByteArrays(label, "");
        accessgetQposModuleFactoryp.addByteArrays(code, "");
        this.term = term;
        this.label = label;
        this.scale = scale;
        this.rate = rate;
        this.code = code;
        this.limit = limit;
        this.enabled = enabled;
    }

    @Override
    
    public final int count() {
        return this.term;
    }

    @Override
    
    public final String name(MaterialMoney moneyByCurrency) {
        // The argument goes through the same helper, but it does not affect the label that is
        // returned.
        accessgetQposModuleFactoryp.addByteArrays(moneyByCurrency, "");
        return this.label;
    }

    @Override
    
    public final String name() {
        // The no-argument name returns an empty string, not the label.
        return "";
    }
}
