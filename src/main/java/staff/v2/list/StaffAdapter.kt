/*
 * Binds StaffData rows through data binding. Each row gets its staff item and the logged-in staff.
 * The row equal to selectedStaff is marked selected. Filtering is delegated to the Filter passed
 * in. The three list and selection fields are plain vars, so assigning them does not refresh
 * anything until the adapter is notified.
 */
package staff.v2.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.StaffViewItemBinding
import o.StaffData

class StaffAdapter(val selectable: Boolean, private val searchFilter: Filter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var staffList: List<StaffData> = emptyList()
    var loggedStaff: StaffData? = null
    var selectedStaff: StaffData? = null

    init {
        // Must run before the adapter is attached, because RecyclerView throws if stable ids are
        // changed while observers exist.
        setHasStableIds(true)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail, because onCreateViewHolder only ever creates StaffViewHolder.
        val viewHolder = holder as StaffAdapter.StaffViewHolder
        val staff = staffList[position]
        viewHolder.binding.item = staff
        viewHolder.binding.loginUser = loggedStaff
        // Matching uses StaffData equality. When selectedStaff is null, no row is selected.
        viewHolder.binding.itemView.isSelected = staff == selectedStaff
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StaffViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StaffViewHolder(binding)
    }

    override fun getItemCount(): Int = staffList.size

    override fun getFilter(): Filter = searchFilter

    inner class StaffViewHolder(val binding: StaffViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each staff's id becomes the row's stable id, so ids in staffList must be unique for
     * RecyclerView to keep rows apart.
     */
    override fun getItemId(position: Int): Long = staffList[position].id.toLong()

}
