package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.StaffSubsidiaryItemViewBinding

/** The subsidiary picker's rows: one subsidiary each, checked when it is in the selection. */
class SubsidiariesAdapter : RecyclerView.Adapter<SubsidiariesAdapter.SubsidiaryViewHolder>() {

    var items: List<Subsidiary> = emptyList()
    var selected: List<Subsidiary> = emptyList()
    var onToggle: ((Subsidiary) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubsidiaryViewHolder(StaffSubsidiaryItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubsidiaryViewHolder, position: Int) {
        val subsidiary = items[position]
        // The row layout binds neither variable: the views are set here, and a tap on the check box is the row's tap.
        holder.binding.tvName.text = subsidiary.name
        holder.binding.checkButton.isChecked = selected.contains(subsidiary)
        holder.binding.checkButton.setOnClickListener { holder.binding.root.performClick() }
        holder.binding.root.setOnClickListener { onToggle?.invoke(subsidiary) }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class SubsidiaryViewHolder(val binding: StaffSubsidiaryItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
