/*
 * Shows payment options in a RecyclerView, with a title row at position 0 and one row per option
 * after it. View type 0 creates the title holder and view type 1 the option holder. Binding casts
 * each holder according to its view type, then sets either the title text or the option's name and
 * icon. Clicking an option row passes the option at position minus one to onItemClick.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixvaza.mpossdk.R
import common.PaymentTypeOptionsNormalViewHolder as PaymentOptionViewHolder
import o.PaymentOptionHolder as PaymentOptionsTitleViewHolder

class PaymentOptionsAdapter(
    private val items: List<PaymentOption>,
    var title: String,
    private val onItemClick: (PaymentOption) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    // Position 0 holds the title, so items are shifted by one.
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        0 -> PaymentOptionsTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.reader_payment_options_item_title, parent, false)
        )
        1 -> PaymentOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.reader_payment_options_item, parent, false),
            { onItemClick(items[it - 1]) }
        )
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.getItemViewType()) {
            0 -> {
                holder as PaymentOptionsTitleViewHolder
                holder.optionText.text = title
            }
            1 -> {
                holder as PaymentOptionViewHolder
                val card = items[position - 1]
                holder.label.text = card.name
                // The option's value is used as a drawable resource id.
                holder.icon.setImageResource(card.value)
            }
        }
    }

    private companion object
}
