/*
 * Shows selectable tip chips and reports which one was chosen. addData replaces the chips, and
 * addCustomTipAmount appends one and selects it. selectItem is called by both and by row clicks;
 * it flags matching chips, redraws every row and posts the chip to a LiveData, which callers read
 * through getPercentageTipSelected. AMOUNT chips get their text only once setCurrency has been
 * called.
 */
package com.ixvaza.featureSocialTip.presentation.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.databinding.ItemTipBinding
import com.ixvaza.featureSocialTip.presentation.main.model.ChipTipModel
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import o.Currency
import o.ObservableValue
import o.TipFormat
import o.StringCipher2
import o.toReadOnly

class TipAdapter : RecyclerView.Adapter<TipAdapter.TipViewHolder>() {

    private val items = mutableListOf<ChipTipModel>()
    /**
     * Null until setCurrency is called, and AMOUNT rows skip setting their text while it is null.
     */
    private var currency: Currency? = null

    private val selectedTip = MutableLiveData<ChipTipModel?>()
    /**
     * Wrapper built by toReadOnly over selectedTip, and the value getPercentageTipSelected
     * returns.
     */
    private val percentageTipSelected: ObservableValue<ChipTipModel?> =
        toReadOnly(selectedTip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = ItemTipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TipViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun addData(data: List<ChipTipModel>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    /**
     * Does not notify on its own, because the notifyDataSetChanged in selectItem also covers the
     * appended row.
     */
    fun addCustomTipAmount(tip: ChipTipModel) {
        items.add(tip)

        selectItem(tip)
    }

    /**
     * Does not redraw rows, so it should be called before addData for AMOUNT chips to get text on
     * their first bind.
     */
    fun setCurrency(value: Currency) {
        currency = value
    }

    fun selectItem(tip: ChipTipModel) {
        // Matching uses amount and format rather than identity, so every chip equal on both is
        // flagged; selecting one 5 AMOUNT chip also flags any other 5 AMOUNT chip.
        items.forEach {
            it.isSelected = it.amount == tip.amount && it.tipFormat == tip.tipFormat
        }

        notifyDataSetChanged()

        selectedTip.value = tip
    }

    fun getPercentageTipSelected(): ObservableValue<ChipTipModel?> {
        return percentageTipSelected
    }

    inner class TipViewHolder(private val binding: ItemTipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(tip: ChipTipModel) {
            if (tip.isSelected) {
                binding.root.setBackgroundResource(R.drawable.background_selected_tip)
            } else {
                binding.root.setBackgroundResource(R.drawable.background_unselected_tip)
            }

            when (tip.tipFormat) {
                TipFormat.NONE -> {
                    binding.tipItemTvTip.text = context.getText(R.string.social_tip_without_tip)
                }
                TipFormat.AMOUNT -> {
                    if (currency != null) {
                        binding.tipItemTvTip.text =
                            MaterialMoneyHelper.asString(MaterialMoney(tip.amount, currency!!))
                                .let(StringCipher2::formatAmounts)
                    }
                }
                TipFormat.PERCENTAGE -> {
                    binding.tipItemTvTip.text = context.getString(
                        R.string.social_tip_percentage_amount,
                        tip.percentage.toString(),
                        context.getString(R.string.social_tip_percentage_symbol)
                    )
                }
                else -> {}
            }

            // Each bind sets a new listener that captures this row's model, so a recycled view
            // selects the chip it currently shows.
            binding.root.setOnClickListener {
                selectItem(tip)
            }
        }
    }

}
