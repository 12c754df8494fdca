/*
 * Serializable value object that bundles an amount's code, label, optional rate, formatter, source
 * list, money and display style; the constructor stores each argument by reference and always sets
 * the version to 4.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.util.ArrayList;

public final class AmountDetails implements Serializable {
    public AmountFormatter formatter;
    String code;
    public final AmountFormat.Style formatStyle;
    String label;
    public final MaterialMoney money;
    /**
     * The caller's list object is stored as is, so later changes the caller makes to that list are
     * visible here.
     */
    public final ArrayList<AmountSourceB> sources;
    public final Double rate;

    final int version;

    public AmountDetails(String code, String label, Double d, AmountFormatter amountFormatter, ArrayList<AmountSourceB> arrayList, MaterialMoney materialMoney, AmountFormat.Style style) {
        this.code = code;
        this.label = label;
        this.version = 4;
        this.rate = d;
        this.formatter = amountFormatter;
        this.sources = arrayList;
        this.money = materialMoney;
        this.formatStyle = style;
    }
}
