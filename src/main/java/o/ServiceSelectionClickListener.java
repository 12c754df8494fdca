/*
 * Handles item clicks in a RecyclerView by passing the clicked position and the fragment given at
 * construction to ServiceSelectionFragment.onServiceClicked.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.ItemClickSupport;

import mitaVan.view.ServiceSelectionFragment;

public final class ServiceSelectionClickListener implements ItemClickSupport.OnItemClickListener {
    private ServiceSelectionFragment fragment;

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
        ServiceSelectionFragment.onServiceClicked(fragment, position);
    }

    public ServiceSelectionClickListener(ServiceSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
