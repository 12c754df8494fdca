package o;

import com.model.ixvaza.model.MaterialMoney;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A tax applied to a sale under one of the merchant's tax rules: a percentage or a fixed amount.
 */
public abstract class CurrencyBase implements Serializable {
    public BaseRule rule;

    public BaseRule getRule() {
        return rule;
    }

    public void setRule(BaseRule rule) {
        this.rule = rule;
    }

    /** The amount of this tax on the given total. */
    public abstract MaterialMoney applyFee(MaterialMoney total);

    /** This tax as a percentage of the given total. */
    public abstract double percentageOf(MaterialMoney total);

    public abstract JSONObject toJson() throws JSONException;

    /** Whether this tax's rule lets it apply to the given total beside the other taxes. */
    public boolean isApplicable(MaterialMoney total, List<CurrencyBase> taxes) {
        return rule.matches(this, total, taxes);
    }
}
