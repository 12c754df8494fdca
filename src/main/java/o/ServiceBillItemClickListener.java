/*
 * Forwards a row click in a list to the fragment's static selectBill, passing only the clicked
 * position; the recycler view and row view arguments are ignored.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.ItemClickSupport;

import mitaVan.view.ServiceBillSelectionFragment;

public final class ServiceBillItemClickListener implements ItemClickSupport.OnItemClickListener {
    private ServiceBillSelectionFragment fragment;

    @Override // com.ixvaza.view.ItemClickSupport.OnItemClickListener
    public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
        ServiceBillSelectionFragment.selectBill(this.fragment, i);
    }

    public ServiceBillItemClickListener(ServiceBillSelectionFragment serviceBillSelectionFragment) {
        this.fragment = serviceBillSelectionFragment;
    }
}
