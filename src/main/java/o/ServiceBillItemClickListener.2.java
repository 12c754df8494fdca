/*
 * Forwards a clicked bill position to the static ServiceBillSelectionFragment.onBillClicked,
 * together with the fragment held since construction; the RecyclerView and clicked view are
 * ignored.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.ItemClickSupport;

import mitaVan.view.ServiceBillSelectionFragment;

public final class ServiceBillItemClickListener implements ItemClickSupport.OnItemClickListener {
   private ServiceBillSelectionFragment fragment;

   @Override
   public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
      ServiceBillSelectionFragment.onBillClicked(this.fragment, position);
   }

   public ServiceBillItemClickListener(ServiceBillSelectionFragment fragment) {
      this.fragment = fragment;
   }
}
