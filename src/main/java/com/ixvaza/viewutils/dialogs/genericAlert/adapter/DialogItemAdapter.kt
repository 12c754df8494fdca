/*
 * Shows a fixed list of DialogItem rows in a RecyclerView, inflating one data-bound row layout per
 * holder and handing each item to its binding.
 */
package com.ixvaza.viewutils.dialogs.genericAlert.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvaza.viewutils.databinding.DialogListItemBinding
import com.ixvaza.viewutils.lists.SimpleViewHolder
import androidx.recyclerview.widget.RecyclerView

class DialogItemAdapter(
        private val items: List<DialogItem>) : RecyclerView.Adapter<SimpleViewHolder<DialogListItemBinding>>() {

    /**
     * Collects the passed items into a list, keeping their argument order.
     */
    constructor(vararg drawableId: DialogItem): this(drawableId.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SimpleViewHolder<DialogListItemBinding> =
                    SimpleViewHolder(DialogListItemBinding.inflate(LayoutInflater.from(parent.context),
                            parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SimpleViewHolder<DialogListItemBinding>, position: Int) {
        // Rebinding replaces the previous item, so a recycled holder shows the current position's
        // row.
        holder.viewBinding.item = items[position]
    }
}
