package support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.R
import o.PaymentOption

/** The payment-option choice's tiles (picture and label); a tapped tile is handed to [onItemSelected]. */
class PaymentOptionsAdapter : RecyclerView.Adapter<PaymentOptionsAdapter.Holder>() {

    val items = ArrayList<PaymentOption>()

    var onItemSelected: (PaymentOption) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val label: TextView = view.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.reader_payment_options_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.value)
        holder.label.text = item.name
        holder.itemView.setOnClickListener { onItemSelected(item) }
    }

    override fun getItemCount() = items.size
}
