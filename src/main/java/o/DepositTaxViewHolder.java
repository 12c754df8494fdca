package o;

import androidx.recyclerview.widget.RecyclerView;
import com.ixvaza.mpossdk.databinding.DepositTaxMessageBinding;

/**
 * Holds the binding of a deposit tax message row.
 */
public final class DepositTaxViewHolder extends RecyclerView.ViewHolder {
    DepositTaxMessageBinding binding;

    public DepositTaxViewHolder(DepositTaxMessageBinding binding2) {
        super(binding2.getRoot());
        this.binding = binding2;
    }
}
