/*
 * Shows a list of installments in a RecyclerView and reports which one the user taps.
 * getItemViewType returns each installment's type ordinal, and onCreateViewHolder turns that
 * ordinal into one of two sealed holder kinds, each with its own row layout. onBindViewHolder
 * gives the installment to the row's binding and attaches a throttled click that forwards it to
 * the selection listener. setInstallments replaces the whole list, and the listener is read only
 * when a click happens, so it can be set before or after the data.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsWInterestItemBinding
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsWoInterestItemBinding
import com.ixvaza.payments.services.transaction.start.model.Installment
import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.ixvaza.view.extensions.setOnThrottledClickListener

internal class InstallmentsAdapter : RecyclerView.Adapter<InstallmentsAdapter.InstallmentItemViewHolder>() {

    private val installmentList = mutableListOf<Installment>()
    private var onInstallmentSelected: ((Installment) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentItemViewHolder {
        // Only INSTALLMENT_WITH_FC gets the with-interest layout; every other type ordinal falls
        // through to the without-interest layout.
        return if (viewType == InstallmentType.INSTALLMENT_WITH_FC.ordinal) {
            val binding =
                InstallmentsWInterestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            InstallmentItemViewHolder.WithInterests(binding)

        } else {
            val binding =
                InstallmentsWoInterestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            InstallmentItemViewHolder.WithoutInterest(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is used as the view type, so this value and the check in onCreateViewHolder
        // always refer to the same enum constant.
        return installmentList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: InstallmentItemViewHolder, position: Int) {
        // A position outside the list is skipped, and the recycled row keeps whatever it showed
        // before.
        installmentList.getOrNull(position)?.let { installment ->
            when (holder) {
                is InstallmentItemViewHolder.WithInterests -> {
                    holder.binding.apply {
                        this.installment = installment
                        // The click listener is set again on every bind, so a recycled row reports
                        // the installment it currently shows and not the one it showed earlier.
                        viewLayoutClick.setOnThrottledClickListener {
                            // If no listener has been set, the click does nothing.
                            onInstallmentSelected?.invoke(installment)
                        }
                    }
                }

                is InstallmentItemViewHolder.WithoutInterest -> {
                    holder.binding.apply {
                        this.installment = installment
                        viewLayoutClick.setOnThrottledClickListener {
                            onInstallmentSelected?.invoke(installment)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = installmentList.size

    fun setInstallments(installments: List<Installment>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until this method is called again.
        installmentList.clear()
        installmentList.addAll(installments)
        notifyDataSetChanged()
    }

    fun setOnInstallmentSelectedListener(listener: (Installment) -> Unit) {
        onInstallmentSelected = listener
    }

    /**
     * Because the class is sealed, the when in onBindViewHolder covers every holder kind without
     * an else branch.
     */
    sealed class InstallmentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class WithInterests(val binding: InstallmentsWInterestItemBinding) :
            InstallmentItemViewHolder(binding.root)

        class WithoutInterest(val binding: InstallmentsWoInterestItemBinding) :
            InstallmentItemViewHolder(binding.root)
    }
}
