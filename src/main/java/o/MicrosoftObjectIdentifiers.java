/*
 * Item click listener bound to a staff list fragment, which forwards each clicked position, with
 * the fragment, to a static handler.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.ItemClickSupport;

import staff.v2.list.StaffFragment;
import staff.v2.list.StaffFragment$5;

public final class MicrosoftObjectIdentifiers implements ItemClickSupport.OnItemClickListener {
    private StaffFragment fragment;

    public MicrosoftObjectIdentifiers(StaffFragment staffFragment) {
        this.fragment = staffFragment;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int i, View view) {
        // Only the position is passed on, and the view and recycler view go unused.
        StaffFragment$5.handleItemClick(this.fragment, i);
    }
}
