/*
 * Feeds a RecyclerView with a mixed list of sale summary rows: simple label/value rows, tappable
 * amount rows and editable amount rows. getItemViewType maps each element to a code by its class,
 * and onCreateViewHolder inflates the layout and holder for that code. onBindViewHolder then casts
 * the element at the position to the same class and fills the holder. The list is public and held
 * by reference, so changes to it appear only after the adapter is notified. The summary view is
 * kept for its context, which supplies typefaces and is used by the tip click listener.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.ixvaza.model.MaterialMoney;

import java.util.ArrayList;

import model.MaterialMoneyHelper;

import viewUtils.saleSummary.SaleSummaryView;

public final class SaleSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are expected to be SimpleSummaryItem, InteractiveAmountSummaryItem or
     * EditableAmountSummaryItem, and the class at each position picks its row layout.
     */
    public ArrayList<java.lang.Object> items;
    private final SaleSummaryView saleSummaryView;

    public SaleSummaryAdapter(ArrayList<java.lang.Object> items, SaleSummaryView saleSummaryView) {
        this.items = items;
        this.saleSummaryView = saleSummaryView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Codes 1 and 2 get the interactive and editable layouts; every other code, including 0
        // and -1, falls to the simple row layout. Views are inflated against the parent for layout
        // params but not attached, because RecyclerView attaches them itself.
        switch (viewType) {
            case 1:
                final View interactiveAmountSummaryItemView = inflater.inflate(com.ixvaza.mpossdk.R.layout.interactive_amount_summary_item_view, parent, false);
                viewHolder = new InteractiveAmountViewHolder(interactiveAmountSummaryItemView);
                break;
            case 2:
                final View editableAmountSummaryItemView = inflater.inflate(com.ixvaza.mpossdk.R.layout.editable_amount_summary_item_view, parent, false);
                viewHolder = new EditableAmountViewHolder(editableAmountSummaryItemView);
                break;
            default:
                final View simpleSummaryItemView = inflater.inflate(com.ixvaza.mpossdk.R.layout.simple_summary_item_view, parent, false);
                viewHolder = new SimpleSummaryViewHolder(simpleSummaryItemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's own view type drives the cast, so it matches the holder created for that
        // type; the item at the position is taken to be of the matching class.
        switch (viewHolder.getItemViewType()) {
            case 1:
                final InteractiveAmountViewHolder holder = (InteractiveAmountViewHolder) viewHolder;
                final InteractiveAmountSummaryItem itemInteractive = (InteractiveAmountSummaryItem) this.items.get(position);
                holder.label.setText(itemInteractive.label);
                holder.label.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemInteractive.textStyle));
                holder.amount.setText(itemInteractive.amount);
                holder.amount.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemInteractive.textStyle));
                // A new click listener is set on each bind, replacing the one left from the
                // holder's previous item.
                holder.itemLayout.setOnClickListener(new TipClickListener(this, itemInteractive, holder));
                return;
            case 2:
                final EditableAmountViewHolder holderEditAmount = (EditableAmountViewHolder) viewHolder;
                final EditableAmountSummaryItem itemEditAmount = (EditableAmountSummaryItem) this.items.get(position);
                holderEditAmount.label.setText(itemEditAmount.label);
                holderEditAmount.label.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemEditAmount.textStyle));
                holderEditAmount.amountEditText.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemEditAmount.textStyle));
                holderEditAmount.amountEditText.setCurrency(itemEditAmount.currency);
                holderEditAmount.amountEditText.setMaxAmount(itemEditAmount.maxAmount);
                // The hint shows a zero amount formatted in the item's currency.
                holderEditAmount.amountEditText.setHint(MaterialMoneyHelper.asString(new MaterialMoney(0.0, itemEditAmount.currency)));
                // The listener is replaced on every bind, so amounts are reported to the item this
                // recycled holder currently shows.
                holderEditAmount.amountEditText.setListener(new AmountChangeListener(this, itemEditAmount));
                return;
            default:
                final SimpleSummaryViewHolder holderSimpleItem = (SimpleSummaryViewHolder) viewHolder;
                final SimpleSummaryItem itemSimpleItem = (SimpleSummaryItem) this.items.get(position);
                // Visibility is applied to the row container, which lets a simple row be hidden
                // while it keeps its position in the list.
                holderSimpleItem.itemContainer.setVisibility(itemSimpleItem.visibility);
                holderSimpleItem.label.setText(itemSimpleItem.label);
                holderSimpleItem.label.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemSimpleItem.textStyle));
                holderSimpleItem.value.setText(itemSimpleItem.value);
                holderSimpleItem.value.setTypeface(RobotoTypefaceProvider.getTypeface(this.saleSummaryView.getContext(), itemSimpleItem.textStyle));
                return;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching class wins; an unknown class yields -1.
        if (this.items.get(position) instanceof SimpleSummaryItem) {
            return 0;
        } else if (this.items.get(position) instanceof InteractiveAmountSummaryItem) {
            return 1;
        } else if (this.items.get(position) instanceof EditableAmountSummaryItem) {
            return 2;
        } else {
            return -1;
        }
    }


    /**
     * Static accessor that TipClickListener uses to reach the private summary view for its
     * context.
     */
    public static SaleSummaryView getSaleSummaryView(SaleSummaryAdapter adapter) {
        return adapter.saleSummaryView;
    }
}
