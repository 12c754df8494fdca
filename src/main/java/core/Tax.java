package core;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;

/** A named tax amount of a history operation (HistoryOperation.taxes). */
public class Tax implements Serializable {

    public final String name;
    public final MaterialMoney amount;

    public Tax(String name, MaterialMoney amount) {
        this.name = name;
        this.amount = amount;
    }
}
