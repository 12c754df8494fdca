/*
 * Shows points of sale as rows with a name and a radio button, and tracks one selected item. Each
 * item carries its own selected flag and position. Binding copies the flag into the radio button,
 * and a tap anywhere on the row calls select. select updates the flags of the new and previous
 * items and asks RecyclerView to rebind both rows.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class PointOfSaleAdapter extends RecyclerView.Adapter<PointOfSaleAdapter.PointOfSaleViewHolder>
{
    /**
     * Filled by outside code; each item's position must match its index here, because select
     * notifies rows by that stored position.
     */
    List<IndexedItem<CodeName>> items;
    public IndexedItem<CodeName> selectedItem;
    
    public PointOfSaleAdapter() {
        this.items = new ArrayList<IndexedItem<CodeName>>();
    }
    
    public final PointOfSaleViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new PointOfSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.ixvaza.mpossdk.R.layout.point_of_sale_item, viewGroup, false));
    }
    
    public final void onBindViewHolder(final PointOfSaleViewHolder pointOfSaleViewHolder, final int position) {
        final IndexedItem<CodeName> item = this.items.get(position);
        pointOfSaleViewHolder.nameView.setText((CharSequence)item.value.getName());
        pointOfSaleViewHolder.radioButton.setChecked(item.selected);
        // The listener captures the bound item rather than the position, so a tap selects the item
        // this row showed when it was last bound.
        pointOfSaleViewHolder.container.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                PointOfSaleAdapter.this.select(item);
            }
        });
    }
    
    void select(final IndexedItem<CodeName> selectedItem) {
        // The flag is set before the rebind requests below, so the new row binds with its radio
        // button checked.
        selectedItem.selected = true;
        final IndexedItem<CodeName> previousItem = this.selectedItem;
        // Selecting the item that is already selected skips this branch, and only that one row is
        // rebound.
        if (previousItem != null && previousItem != selectedItem) {
            previousItem.selected = false;
            // this.selectedItem still refers to the previous item here, because the field is only
            // replaced after both notifications.
            this.notifyItemChanged(this.selectedItem.position);
        }
        this.notifyItemChanged(selectedItem.position);
        this.selectedItem = selectedItem;
    }
    
    public final int getItemCount() {
        return this.items.size();
    }
    
    /**
     * Holds the radio button, name label and clickable container of one row, looked up once when
     * the row view is inflated.
     */
    public final class PointOfSaleViewHolder extends RecyclerView.ViewHolder
    {
        private PointOfSaleAdapter adapter;
        public RadioButton radioButton;
        public TextView nameView;
        public ConstraintLayout container;
        
        PointOfSaleViewHolder(final View view) {
            super(view);
            this.adapter = PointOfSaleAdapter.this;
            this.radioButton = (RadioButton)view.findViewById(com.ixvaza.mpossdk.R.id.radioButton);
            this.nameView = (TextView)view.findViewById(com.ixvaza.mpossdk.R.id.name);
            this.container = (ConstraintLayout)view.findViewById(com.ixvaza.mpossdk.R.id.container);
        }
    }
}
