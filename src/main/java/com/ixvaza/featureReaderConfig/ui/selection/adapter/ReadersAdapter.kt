/*
 * Shows a fixed set of readers as data-bound rows in a RecyclerView. Each row binds its own
 * ReaderSelectionData plus the one data source and lifecycle owner that all rows share. A row tap
 * reaches onReaderSelected through the position callback given to SimpleViewHolder. A tap on the
 * row's readerAction view reaches onReaderActionSelected.
 */
package com.ixvaza.featureReaderConfig.ui.selection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderSelectionListItemBinding
import com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData
import com.ixvaza.viewutils.lists.SimpleViewHolder

class ReadersAdapter(
    readers: Set<ReaderSelectionData>,
    val lifecycleOwner: LifecycleOwner?,
    private val dataSource: ReadersAdapterDataSource,
    private val listener: ReadersAdapterListener
) : RecyclerView.Adapter<SimpleViewHolder<ReaderSelectionListItemBinding>>() {

    /**
     * The set is turned into a list once, so row order follows the set's iteration order and the
     * item count never changes.
     */
    private val items = readers.toList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<ReaderSelectionListItemBinding> {
        val binding = ReaderSelectionListItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.reader_selection_list_item,
                parent,
                false
            )
        )
        // The same data source and lifecycle owner serve every row, so they are set once per
        // holder, not on each bind.
        binding.dataSource = dataSource
        binding.lifecycleOwner = lifecycleOwner
        return SimpleViewHolder(binding)
        { position: Int -> listener.onReaderSelected(items[position]) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ReaderSelectionListItemBinding>,
        position: Int
    ) {
        val data: ReaderSelectionData = items[position]
        holder.viewBinding.readerSelectionData = data
        // Applies the new reader at once, so a recycled row does not show the previous reader for
        // a frame.
        holder.viewBinding.executePendingBindings()
        holder.viewBinding.readerAction.setOnClickListener {
            if (holder.adapterPosition < items.size) {
                listener.onReaderActionSelected(items[holder.adapterPosition])
            }
        }
    }
}
