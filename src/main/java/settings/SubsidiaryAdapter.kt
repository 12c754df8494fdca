/*
 * Shows Subsidiary entries as checkable rows in a RecyclerView, ticking the one equal to
 * selectedSubsidiary and letting the user pick another. visibleItems starts as the full list and
 * is replaced by the filter's results; binding, the selection callback and item ids all index into
 * it, so positions always refer to the filtered list. Picking a row updates selectedSubsidiary,
 * reports the item through onItemSelected and rebinds every row, so only one stays checked.
 */
package settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.ixvaza.mpossdk.databinding.SelectSubsidiaryListItemBinding

import java.util.ArrayList

import o.Subsidiary
import o.getLightTypeface

class SubsidiaryAdapter(var selectedSubsidiary: Subsidiary, private val allItems:  List<Subsidiary>, private val context: Context?) :
        RecyclerView.Adapter<SubsidiaryAdapter.ViewHolder>(), Filterable {

    private var visibleItems = allItems
    /**
     * This may stay null, in which case a pick only updates selectedSubsidiary.
     */
    var onItemSelected:  ((Subsidiary) -> Unit)? = null

    inner class ViewHolder(val binding: SelectSubsidiaryListItemBinding, val onPositionSelected: (Int) -> Unit) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = visibleItems[position]
        holder.binding.item.text = item.name
        holder.binding.item.typeface = context?.getLightTypeface()
        /**
         * Removing the listener before setting isChecked stops a recycled view's old listener from
         * firing on this programmatic change.
         */
        holder.binding.item.setOnCheckedChangeListener(null)
        holder.binding.item.isChecked = selectedSubsidiary == item
        holder.binding.item.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // adapterPosition is read when the click happens rather than at bind time, so it
                // matches the row's current place.
                selectedSubsidiary = visibleItems[holder.adapterPosition]
                holder.onPositionSelected.invoke(holder.adapterPosition)
                // A full refresh clears the tick on the previously chosen row.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SelectSubsidiaryListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, { onItemSelected?.invoke(visibleItems[it]) })
    }

    override fun getItemCount() = visibleItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                // Matching is a case-insensitive substring test on the trimmed text; for example,
                // " nor " matches "North Branch".
                val filterPattern = constraint.toString().trim()
                // An empty pattern brings back the whole list.
                if (filterPattern.isEmpty()) {
                    results.values = allItems
                    results.count = allItems.size
                } else {
                    val filteredList = ArrayList<Subsidiary>()
                    allItems
                            .filter { it.name.lowercase(java.util.Locale.getDefault()).contains(filterPattern.lowercase(java.util.Locale.getDefault())) }
                            .forEach { filteredList.add(it) }
                    results.values = filteredList
                    results.count = filteredList.size
                }

                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps in the filtered list and redraws every row.
                visibleItems = filterResults.values as ArrayList<Subsidiary>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemId(position: Int): Long = visibleItems[position].id.toLong()

}
