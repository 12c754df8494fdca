package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.util.ArrayList;

import checkout.saleSummary.TipDialogFragment;

/**
 * Row data for the tip row: its label and amount text, and what the tip dialog that a click on the
 * row opens starts from (the subtotal, its currency, the tip options, the largest tip and the screen
 * that holds the current tip and shows the dialog).
 */
public final class InteractiveAmountSummaryItem implements Serializable {
    String label;
    String amount;
    int textStyle;
    Double maxTip;
    ArrayList<AmountSourceB> tipOptions;
    MaterialMoney subtotal;
    Currency2 currency;
    transient TipHandler tipHandler;

    public InteractiveAmountSummaryItem(String label, String amount, double maxTip, TipConfig tipConfig,
            ArrayList<AmountSourceB> tipOptions, MaterialMoney subtotal, TipHandler tipHandler) {
        this.label = label;
        this.amount = amount;
        this.maxTip = maxTip;
        this.tipOptions = tipOptions;
        this.subtotal = subtotal;
        this.currency = subtotal.currency;
        this.tipHandler = tipHandler;
    }

    /** The screen that holds the tip row: it knows the current tip and shows the tip dialog. */
    public interface TipHandler {
        AmountSource currentTip();

        void showTipDialog(TipDialogFragment dialog);
    }
}
