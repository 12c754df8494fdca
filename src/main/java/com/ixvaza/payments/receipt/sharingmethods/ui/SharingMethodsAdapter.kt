/*
 * Shows receipt sharing methods as rows, each with an image, a title and a tick. Construction
 * wraps every method in an item that starts unconsumed, and onBindViewHolder picks each row's
 * drawable and string from its method and consumed flag. Clicking a row posts that row's method to
 * a LiveData, which callers observe through sharingMethodSelected. Callers change the list with
 * itemConsumed, which redraws one row in its done state, or with hideSmsOption, which removes the
 * SMS row; both act on the first item holding the method.
 */
package com.ixvaza.payments.receipt.sharingmethods.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.payments.receipt.sharingmethods.R
import com.ixvaza.payments.receipt.sharingmethods.databinding.SharingMethodsReceiptStateImageBinding
import com.ixvaza.payments.receipt.sharingmethods.model.SharingMethodItem
import com.ixvaza.view.extensions.setOnThrottledClickListener
import o.ObservableValue
import o.VersionSet
import o.toObservable

class SharingMethodsAdapter private constructor(
    methods: List<VersionSet>, private val context: Context)
    : RecyclerView.Adapter<SharingMethodsAdapter.SharingMethodViewHolder>() {


    inner class SharingMethodViewHolder(val binding: SharingMethodsReceiptStateImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Mutable so hideSmsOption can remove entries; each item's consumed flag starts false and only
     * itemConsumed sets it true.
     */
    private val items: MutableList<SharingMethodItem> = methods.map { SharingMethodItem(it, false) }.toMutableList()
    /**
     * Written with postValue, so the value reaches observers on the main thread and only the
     * latest of several quick posts may be seen.
     */
    private val selectedMethod = MutableLiveData<VersionSet>()
    /**
     * Taken once from the constructor list; unlike getItemCount, it does not drop when
     * hideSmsOption removes a row.
     */
    val amountOfItems = methods.size
    val sharingMethodSelected: ObservableValue<VersionSet> = selectedMethod.toObservable()

    companion object{
        // The constructor is private, so this factory is the only way to build the adapter.
        fun create(methods: List<VersionSet>, context: Context): SharingMethodsAdapter = SharingMethodsAdapter(methods, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingMethodViewHolder {
        return SharingMethodViewHolder(
            SharingMethodsReceiptStateImageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SharingMethodViewHolder, position: Int) {
        val item = items[position]
        // The tick is the one indicator shared by every method; the branches below vary only the
        // image and the title.
        holder.binding.receiptTickView.visibility = if (item.consumed) View.VISIBLE else View.GONE
        when{
            item.method == VersionSet.Email -> {
                holder.binding.receiptStateImage.setImageResource(if (item.consumed) R.drawable.success_send_receipt_layer_list else R.drawable.skiped_send_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_mail_sent else R.string.receipt_landing_mail_send)
            }
            // SMS and WhatsApp keep the same image whether or not they are consumed; only their
            // titles change.
            item.method == VersionSet.Sms -> {
                holder.binding.receiptStateImage.setImageResource(R.drawable.share_sms_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_sms_sent else R.string.receipt_landing_sms_send)
            }
            item.method == VersionSet.WhatsApp -> {
                holder.binding.receiptStateImage.setImageResource(R.drawable.share_whatsapp_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_wpp_sent else R.string.receipt_landing_wpp_send)
            }
            // Printer and PrintReceipt are drawn identically.
            item.method == VersionSet.Printer || item.method == VersionSet.PrintReceipt -> {
                holder.binding.receiptStateImage.setImageResource(if (item.consumed) R.drawable.success_print_receipt_layer_list else R.drawable.print_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_printed else R.string.receipt_landing_print)
            }
            item.method == VersionSet.Share -> {
                holder.binding.receiptStateImage.setImageResource(if (item.consumed) R.drawable.success_share_receipt_layer_list else R.drawable.share_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_shared else R.string.receipt_landing_share)
            }
            item.method == VersionSet.Pdf -> {
                holder.binding.receiptStateImage.setImageResource(if (item.consumed) R.drawable.success_download_receipt_layer_list else R.drawable.download_receipt_layer_list)
                holder.binding.receiptTitle.text = context.getString(if (item.consumed) R.string.receipt_landing_downloaded else R.string.receipt_landing_download)
            }
            else -> {
                // Methods with no branch lose their image and keep whatever title the recycled
                // holder last had.
                holder.binding.receiptStateImage.visibility = View.GONE
            }
        }

        holder.binding.receiptState.setOnThrottledClickListener {
            // Reads the position at click time, not the bound `position`, so the click still
            // reports the right method after hideSmsOption shifts items. A click landing while the
            // holder has no adapter position is ignored.
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                selectedMethod.postValue(items[clicked].method)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun containsMethod(method: VersionSet): Boolean{
        // Rebuilds a list of methods on each call, so the cost grows with the number of items.
        return items.map { it.method }.contains(method)
    }

    private fun indexOfMethod(method: VersionSet): Int{
        // Returns the first match, or -1 when absent; callers check containsMethod first, so -1
        // never reaches them.
        return items.map { it.method }.indexOf(method)
    }


    fun itemConsumed(method: VersionSet){
        if(containsMethod(method)){
            val index =indexOfMethod(method)
            // After the containsMethod check, the index is always between 0 and size - 1, so this
            // test always passes.
            if(index < items.size) {
                items[index].consumed = true
                // Rebinds only this row, which swaps its image and title to the consumed variants
                // and shows the tick.
                notifyItemChanged(index)
            }
        }
    }

    fun hideSmsOption() {
        if(containsMethod(VersionSet.Sms)){
            val index =indexOfMethod(VersionSet.Sms)
            if(index < items.size) {
                // Rows after the removed one shift up by one. For example, with [Email, Sms, Pdf],
                // Sms at index 1 is removed and Pdf moves from 2 to 1. That is why the click
                // listener reads adapterPosition.
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

}
