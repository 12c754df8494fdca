/*
 * Shows a list of TextOptions entries in a RecyclerView, with one data-bound row per entry, and
 * passes taps back through a callback. The list sits in a field that can be replaced.
 * setVoucherTypes swaps that field and redraws every row. Both binding and click lookup index into
 * whichever list is current at that moment.
 */
package com.ixvaza.featureVoucherConfig.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.featureVoucherConfig.R
import com.ixvaza.featureVoucherConfig.databinding.VoucherTypeItemBinding
import com.ixvaza.viewutils.lists.SimpleViewHolder
import o.TextOptions

class VoucherTypeListAdapter(
    private var voucherTypes: List<TextOptions> = emptyList(),
    private val onItemClick: (TextOptions) -> Unit
) : RecyclerView.Adapter<SimpleViewHolder<VoucherTypeItemBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<VoucherTypeItemBinding> {
        val binding = VoucherTypeItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.voucher_type_item,
                    parent,
                    false
                )
        )

        // The lambda's Int argument indexes voucherTypes when the click happens, not when the
        // holder is created, so a tap after setVoucherTypes resolves against the new list.
        return SimpleViewHolder(binding) { position -> onItemClick(voucherTypes[position]) }
    }

    override fun getItemCount(): Int {
        return voucherTypes.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<VoucherTypeItemBinding>, position: Int) {
        holder.viewBinding.apply {
            // This sets the layout's voucherType variable. executePendingBindings then applies it
            // at once instead of on the next frame, so a recycled row never briefly shows the
            // previous item.
            voucherType = voucherTypes[position]
        }
        holder.viewBinding.executePendingBindings()
    }

    fun setVoucherTypes(voucherTypes: List<TextOptions>) {
        this.voucherTypes = voucherTypes
        // The whole list is replaced and no diff is computed, so every row is invalidated and
        // rebound.
        notifyDataSetChanged()
    }
}
