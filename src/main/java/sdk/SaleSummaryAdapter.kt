/*
 * Shows OptionItem values in a RecyclerView, binding each one to a sale summary row and reporting
 * row clicks with the clicked item. Callers fill items and set clickListener themselves.
 */
package sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.SaleSummaryItemLayoutBinding
import com.ixvaza.viewutils.lists.SimpleViewHolder

internal class SaleSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter afterwards.
     */
    val items = arrayListOf<OptionItem>()

    var clickListener: ((OptionItem) -> Unit)? = null

    /**
     * Assumes each holder was created by onCreateViewHolder below, since the casts depend on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleViewHolder<*>).viewBinding.apply {
            (this as SaleSummaryItemLayoutBinding).setOptionItem(items[position])
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleViewHolder(
        SaleSummaryItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) {
        // it is used as the clicked position, and a null listener ignores the click.
        clickListener?.invoke(items[it])
    }
}
