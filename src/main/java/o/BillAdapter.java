/*
 * Feeds a RecyclerView from an adapter-owned list of BillToPay items. setBills copies the caller's
 * items into that list and triggers a full refresh. onCreateViewHolder inflates the bill item
 * layout and wraps it in a BillViewHolder, which creates its data binding once. onBindViewHolder
 * then hands the bill at each position to that binding. Later changes to the caller's list are not
 * seen until setBills is called again.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.CompanyServiceBillItemLayoutBinding;
import com.model.ixvaza.mitaVan.model.BillToPay;

import java.util.ArrayList;
import java.util.List;

public final class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {
    /**
     * Read by both getItemCount and onBindViewHolder, so it should change only through setBills,
     * which also notifies the view.
     */
    private final List<BillToPay> bills = new ArrayList<>();

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "");
        // attachToRoot is false because RecyclerView adds item views itself; parent is still
        // passed so the layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_service_bill_item_layout, parent, false);
        NullChecks.checkNotNull(itemView);
        return new BillViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillViewHolder billViewHolder, int position) {
        NullChecks.checkParameter(billViewHolder, "");
        BillToPay bill = bills.get(position);
        NullChecks.checkParameter(bill, "");
        billViewHolder.binding.setBillToPay(bill);
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public final void setBills(List<BillToPay> list) {
        NullChecks.checkParameter(list, "");
        this.bills.clear();
        this.bills.addAll(list);
        // Every row is redrawn, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public static final class BillViewHolder extends RecyclerView.ViewHolder {
        final CompanyServiceBillItemLayoutBinding binding;

        public BillViewHolder(View view) {
            super(view);
            NullChecks.checkParameter(view, "");
            // The binding is made once per holder and reused each time onBindViewHolder rebinds it
            // to another bill.
            this.binding = CompanyServiceBillItemLayoutBinding.bind(view);
        }
    }
}
