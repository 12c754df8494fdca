/*
 * Shows a fixed list of SharingMethodItem rows and reports the VersionSet of the tapped row. A row
 * click posts into selectedMethod, sharingMethod wraps that holder through LiveDataMerger, and
 * observers read it from getSharingMethodSelected. The adapter never changes methods after
 * construction.
 */
package com.ixvaza.history.modernHistory.sendReceipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.HistoryMethodsItemBinding
import com.ixvaza.view.extensions.setOnThrottledClickListener
import o.LiveDataMerger
import o.MutableLiveDataHolder
import o.ReadOnlyLiveDataHolder
import o.RobotoTypefaceProvider
import o.SharingMethodItem
import o.VersionSet

class HistoryMethodsAdapter(
    private val methods: List<SharingMethodItem>
) : RecyclerView.Adapter<HistoryMethodsAdapter.MethodsToShareReceiptViewHolder>() {

    /**
     * Written only by the inner view holder's click handler.
     */
    private val selectedMethod = MutableLiveDataHolder<VersionSet>()
    /**
     * Callers receive this read-only view, so only row clicks can set the selection.
     */
    private val sharingMethod = LiveDataMerger.fromLiveData(selectedMethod)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodsToShareReceiptViewHolder {
        val binding = HistoryMethodsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MethodsToShareReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MethodsToShareReceiptViewHolder, position: Int) {
        // position stays below methods.size, which getItemCount reports.
        holder.bind(methods[position])
    }

    override fun getItemCount(): Int {
        return methods.size
    }

    fun getSharingMethodSelected(): ReadOnlyLiveDataHolder<VersionSet> {
        return sharingMethod
    }

    inner class MethodsToShareReceiptViewHolder(
        private val binding: HistoryMethodsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(method: SharingMethodItem) {
            // A null icon or text skips that update, so a recycled view keeps whatever it showed
            // before.
            method.icon?.let { binding.historyMethodsItemIvMethod.setImageResource(it) }
            method.text?.let {
                binding.historyMethodsItemTvMethod.typeface = RobotoTypefaceProvider.getMediumTypeface(binding.root.context)
                binding.historyMethodsItemTvMethod.text = binding.root.context.getString(it)
            }
            // The listener is replaced on every bind, so a recycled row posts the method of the
            // item it shows now, not an earlier one.
            binding.root.setOnThrottledClickListener {
                selectedMethod.postValue(method.method)
            }
        }
    }
}
