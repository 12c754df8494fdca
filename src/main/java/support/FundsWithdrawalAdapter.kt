package support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.FundWithdrawalItemBinding
import o.CurrencyConfig

/** Lists the key/value rows of the configuration's entryGroup, one fund_withdrawal_item each. */
class FundsWithdrawalAdapter(config: CurrencyConfig) : RecyclerView.Adapter<FundsWithdrawalAdapter.ViewHolder>() {

    private val rows = config.entryGroup?.entries.orEmpty()

    class ViewHolder(val binding: FundWithdrawalItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FundWithdrawalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.details = rows[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = rows.size
}
