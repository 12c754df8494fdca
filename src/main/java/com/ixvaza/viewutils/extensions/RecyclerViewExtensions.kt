package com.ixvaza.viewutils.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Clean all RecyclerView ItemDecorations
 */
fun RecyclerView.removeAllItemDecorators() {
    // Read once before the loop because each removal lowers itemDecorationCount.
    val count = itemDecorationCount
    // Remove from the end so the remaining indices stay valid
    for (i in count - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
