/*
 * Lists custom amount items in a RecyclerView, binding each row with a flag that marks the one
 * focused row. setCustomAmounts swaps the list and redraws. A row tap moves the focus index to
 * that row, and getFocusedItem returns the item at that index.
 */
package com.ixvaza.features.sale.customAmount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.features.sale.customAmount.databinding.CustomProductInputWithFocusBinding
import com.ixvaza.features.sale.model.CustomAmountItem

class CustomProductInputsAdapter:
    RecyclerView.Adapter<CustomProductInputsAdapter.CustomProductInputViewHolder>() {

    private lateinit var context: Context
    /**
     * Index into items of the single focused row; it starts at 0, so the first row is focused
     * until a tap.
     */
    private var focusedPosition: Int = 0
    private var items: List<CustomAmountItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomProductInputViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: CustomProductInputWithFocusBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_product_input_with_focus,
            parent,
            false
        )
        return CustomProductInputViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CustomProductInputViewHolder, position: Int) {
        val customAmountItem: CustomAmountItem = items[position]
        val isFocused: Boolean = position == focusedPosition
        // Clicking an item moves the focus to it and redraws the whole list
        holder.bind(customAmountItem, isFocused) {
            focusedPosition = position
            notifyDataSetChanged()
        }
    }

    fun setCustomAmounts(items: List<CustomAmountItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, or after a shorter list is set, since
     * setCustomAmounts leaves the focus index unchanged.
     */
    fun getFocusedItem() = items[focusedPosition]

    inner class CustomProductInputViewHolder(private val binding: CustomProductInputWithFocusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            customAmountItem: CustomAmountItem,
            isFocused: Boolean,
            onClickListener: View.OnClickListener
        ) {
            binding.saleItem.setOnClickListener(onClickListener)
            binding.focused = isFocused
            binding.customAmountItem = customAmountItem
            // Applies the item and focus flag at once, so a recycled row never shows the previous
            // row's values.
            binding.executePendingBindings()
        }
    }
}
