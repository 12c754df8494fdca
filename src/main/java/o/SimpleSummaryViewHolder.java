package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of a type 0 (simple) row: the whole row, whose visibility the item sets, its
 * label and its value.
 */
public final class SimpleSummaryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    final View itemContainer;
    final AppCompatTextView label;
    final AppCompatTextView value;

    public SimpleSummaryViewHolder(View itemView) {
        super(itemView);
        this.itemContainer = itemView;
        this.label = (AppCompatTextView) itemView.findViewById(com.ixvaza.mpossdk.R.id.label);
        this.value = (AppCompatTextView) itemView.findViewById(com.ixvaza.mpossdk.R.id.amount);
    }
}
