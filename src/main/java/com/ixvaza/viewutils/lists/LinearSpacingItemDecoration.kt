package com.ixvaza.viewutils.lists

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list: [padding] around the whole list (its top before the first item, its
 * bottom after the last) and [spacing] between items, along the list's direction.
 */
class LinearSpacingItemDecoration(
    private val padding: Rect,
    private val spacing: Int,
    private val horizontal: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (horizontal) {
            outRect.left = if (position == 0) padding.left else spacing
            outRect.right = if (position == last) padding.right else 0
            outRect.top = padding.top
            outRect.bottom = padding.bottom
        } else {
            outRect.top = if (position == 0) padding.top else spacing
            outRect.bottom = if (position == last) padding.bottom else 0
            outRect.left = padding.left
            outRect.right = padding.right
        }
    }
}
