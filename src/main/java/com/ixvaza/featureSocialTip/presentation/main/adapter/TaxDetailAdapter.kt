/*
 * Shows a list of tax lines in a RecyclerView, each row with a name and an amount string that is
 * already formatted. Callers replace the whole list through addData, which redraws every row, and
 * onBindViewHolder passes each position's model to its view holder.
 */
package com.ixvaza.featureSocialTip.presentation.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.featureSocialTip.databinding.ItemTaxDetailBinding
import com.ixvaza.featureSocialTip.presentation.main.model.TaxDetailModel

class TaxDetailAdapter : RecyclerView.Adapter<TaxDetailAdapter.TaxDetailViewHolder>() {

    private val items = mutableListOf<TaxDetailModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxDetailViewHolder {
        val binding = ItemTaxDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaxDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TaxDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the contents rather than appending, so an empty list clears the view.
     * notifyDataSetChanged is needed because items is changed in place and no finer change is
     * reported.
     */
    fun addData(data: List<TaxDetailModel>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    inner class TaxDetailViewHolder(private val binding: ItemTaxDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TaxDetailModel) {
            binding.taxDetailItemTvTaxName.text = model.name
            binding.taxDetailItemTvTaxAmount.text = model.amountWithCurrency
        }
    }

}
