package com.ixvaza.viewutils.lists

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row held by its binding; a tap on the row reports the row's position.
 */
class SimpleViewHolder<T : ViewDataBinding>(
    val viewBinding: T,
    onClick: ((position: Int) -> Unit)? = null,
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        if (onClick != null) {
            viewBinding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(position)
                }
            }
        }
    }
}
