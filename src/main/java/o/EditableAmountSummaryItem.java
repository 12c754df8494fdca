/*
 * Holds the data for an editable amount row in the sale summary: label, currency, upper amount
 * limit and a fixed text style, plus an optional callback that receives each amount entered.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditableAmountSummaryItem implements Serializable {
    public Function1<? super MaterialMoney, kotlin.Unit> listener;
    final String label;
    final double maxAmount;
    final Currency2 currency;
    final int textStyle;

    public EditableAmountSummaryItem(String label, double maxAmount, Currency2 currency) {
        Intrinsics.checkNotNull(label, "");
        Intrinsics.checkNotNull(currency, "");
        this.label = label;
        this.textStyle = 4;
        this.maxAmount = maxAmount;
        this.currency = currency;
    }
}
