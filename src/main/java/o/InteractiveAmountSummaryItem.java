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
    // No constructor yet: the one caller (PaymentSelectionPresenter.buildSummaryItems) builds the row as
    // TipSummaryItem(label, amountText, rawAmount, TipConfig, ArrayList<TipOption>, subtotal, PaymentSelectionContract.Display),
    // and TipConfig, TipOption and PaymentSelectionContract stand nowhere; the adapter and TipClickListener only read these fields.
    String label;
    String amount;
    int textStyle;
    Double maxTip;
    ArrayList<AmountSourceB> tipOptions;
    MaterialMoney subtotal;
    Currency2 currency;
    transient TipHandler tipHandler;

    /** The screen that holds the tip row: it knows the current tip and shows the tip dialog. */
    public interface TipHandler {
        AmountSource currentTip();

        void showTipDialog(TipDialogFragment dialog);
    }
}
