/*
 * Caches a row's checkbox and container, each found by id once at construction, so subclasses
 * created through the protected constructor can bind them without repeated lookups.
 */
package com.ixvaza.features.inventory.productViews

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

internal open class SelectableItemViewHolder protected constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    val checkBox: AppCompatCheckBox

    var container: SelectableConstraintLayout?

    init {
        checkBox = view.findViewById(R.id.checkBox)
        container = view.findViewById(R.id.container)
    }
}
