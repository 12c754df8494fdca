/*
 * A RecyclerView adapter that shows subsidiary rows, each with a label and a check box. The box is
 * ticked when the item is in selectedItems. A tap on the row or its box is sent to onItemClick
 * with that row's item.
 */
package support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.StaffSubsidiaryItemViewBinding

class StaffSubsidiariesAdapter : RecyclerView.Adapter<StaffSubsidiariesAdapter.SubsidiaryViewHolder>() {
	
	private val items: MutableList<SubsidiaryItem> = mutableListOf()
	
	private val selectedItems: MutableList<SubsidiaryItem> = mutableListOf()
	
	var onItemClick: ((subsidiaryItem: SubsidiaryItem) -> Unit)? = null
	
	override fun onBindViewHolder(holder: SubsidiaryViewHolder, position: Int) {
		val subsidiaryItem = items[position]
		val selected = selectedItems
		holder.binding.tvName.text = subsidiaryItem.label
		// Checked state comes from an equals lookup in selectedItems, so it depends on how
		// SubsidiaryItem defines equality.
		holder.binding.checkButton.isChecked = selected.contains(subsidiaryItem)
		// The box forwards its click to the row, so both taps reach the same handler.
		holder.binding.checkButton.setOnClickListener { holder.itemView.performClick() }
		// The position is read when the tap happens rather than at bind time, so rows that moved
		// after binding still report their current index.
		holder.itemView.setOnClickListener { holder.onClick(holder.adapterPosition) }
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubsidiaryViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return SubsidiaryViewHolder(
			binding = StaffSubsidiaryItemViewBinding.inflate(inflater, parent, false),
			onClick = { position ->
				onItemClick?.invoke(items[position])
			}
		)
	}
	
	override fun getItemCount(): Int = items.size
	
	class SubsidiaryViewHolder(
		val binding:StaffSubsidiaryItemViewBinding,
		val onClick:(Int) -> Unit
	):RecyclerView.ViewHolder(binding.root)
	
}
