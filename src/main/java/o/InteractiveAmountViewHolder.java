/*
 * Caches the label, amount and container views of an interactive amount row, so the adapter can
 * bind text, typefaces and a click listener without repeated lookups. All three are resolved once
 * from the SDK's resource ids.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class InteractiveAmountViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView amount;
    final ConstraintLayout itemLayout;
    final AppCompatTextView label;

    public InteractiveAmountViewHolder(View itemView) {
        super(itemView);
        this.label = (AppCompatTextView) itemView.findViewById(com.ixvaza.mpossdk.R.id.label);
        this.amount = (AppCompatTextView) itemView.findViewById(com.ixvaza.mpossdk.R.id.amount);
        this.itemLayout = (ConstraintLayout) itemView.findViewById(com.ixvaza.mpossdk.R.id.itemLayout);
    }
}
