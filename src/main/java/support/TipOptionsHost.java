package support;

import com.model.ixvaza.model.MaterialMoney;

import o.AmountSource;

/** The tip dialog, as its list of tip options sees it: the sale's amount, and where a chosen option goes. */
public interface TipOptionsHost {
    void onOptionSelected(AmountSource option);

    MaterialMoney getSaleAmount();
}
