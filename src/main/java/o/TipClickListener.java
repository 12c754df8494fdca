/*
 * Opens the tip dialog when an interactive amount row is tapped. The dialog is built from the row
 * item's tip options, subtotal, current tip, currency and maximum tip, with a localized title and
 * prompt.
 */
package o;

import android.content.Context;
import android.view.View;

import checkout.saleSummary.TipDialogFragment;

public class TipClickListener implements View.OnClickListener {
    private SaleSummaryAdapter adapter;
    private InteractiveAmountSummaryItem observer;
    private InteractiveAmountViewHolder holder;

    public TipClickListener(SaleSummaryAdapter adapter, final InteractiveAmountSummaryItem observer, final InteractiveAmountViewHolder holder) {
        this.adapter = adapter;
        this.observer = observer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The context is taken from the adapter's summary view on each click, read through its
        // static accessor.
        Context context = SaleSummaryAdapter.getSaleSummaryView(this.adapter).getContext();
        TipDialogFragment newInstance = TipDialogFragment.newInstance(
                context.getString(com.ixvaza.mpossdk.R.string.Propina),
                context.getString(com.ixvaza.mpossdk.R.string.Selecciona_o_ingresa_un_monto),
                this.observer.tipOptions,
                this.observer.subtotal,
                this.observer.tipHandler.currentTip(),
                this.observer.currency,
                this.observer.maxTip);
        // The item's tip handler shows the dialog, so presenting it is left to that handler.
        this.observer.tipHandler.showTipDialog(newInstance);
    }
}
