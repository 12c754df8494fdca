package o;

import androidx.appcompat.widget.AppCompatTextView;
import org.zakariya.stickyheaders.SectioningAdapter;
import com.ixvaza.mpossdk.databinding.DepositTaxMessageBinding;

/**
 * Holds the binding of a deposit tax message row of the deposit history, and its message text.
 */
public final class DepositTaxViewHolder extends SectioningAdapter.ItemViewHolder {
    DepositTaxMessageBinding binding;
    final AppCompatTextView messageView;

    public DepositTaxViewHolder(DepositTaxMessageBinding binding2) {
        super(binding2.getRoot());
        this.binding = binding2;
        this.messageView = binding2.depositTaxMessage;
    }
}
