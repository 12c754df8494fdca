/*
 * Turns a RecyclerView item click into a call to the companies fragment's onItemClick. Only the
 * clicked position is passed on, and the recycler view and item view are ignored.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.ItemClickSupport;

import mitaVan.view.CompaniesFragment;

public final class CompaniesItemClickListener implements ItemClickSupport.OnItemClickListener {
    /**
     * The fragment receives every click, so this listener must be created with the fragment that
     * owns the list.
     */
    private CompaniesFragment fragment;

    public CompaniesItemClickListener(CompaniesFragment companiesFragment) {
        this.fragment = companiesFragment;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
        this.fragment.onItemClick(i);
    }
}
