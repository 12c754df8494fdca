package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * A deposit row of the deposit history: its date, its amount and its status icon.
 */
public final class DepositItemViewHolder extends SectioningAdapter.ItemViewHolder {
    final TextView dateView;
    final TextView amountView;
    final ImageView statusIcon;

    public DepositItemViewHolder(View view) {
        super(view);
        this.dateView = view.findViewById(com.ixvaza.mpossdk.R.id.date);
        this.amountView = view.findViewById(com.ixvaza.mpossdk.R.id.amount);
        this.statusIcon = view.findViewById(com.ixvaza.mpossdk.R.id.itemAsset);
    }
}
