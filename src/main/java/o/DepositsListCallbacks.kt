package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.DepositListItemBinding
import support.Deposit
import java.text.SimpleDateFormat

/**
 * The rows of one deposits page: each deposit with the day it is available; a tapped row is handed
 * to the callback.
 */
class DepositsListCallbacks(private val callback: createTranslationAppearAnimator) :
    RecyclerView.Adapter<DepositsListCallbacks.Row>() {

    /** Told of the deposit whose row was tapped. */
    interface createTranslationAppearAnimator {
        fun JCERSAPublicKey(deposit: Deposit)
    }

    class Row(val binding: DepositListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<Deposit> = emptyList()

    fun setItems(list: List<Deposit>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(DepositListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val deposit = items[position]
        holder.binding.date.text = deposit.availableDate?.let { SimpleDateFormat("dd 'de' MMMM").format(it) } ?: ""
        holder.itemView.setOnClickListener { callback.JCERSAPublicKey(items[holder.adapterPosition]) }
    }

    override fun getItemCount(): Int = items.size
}
