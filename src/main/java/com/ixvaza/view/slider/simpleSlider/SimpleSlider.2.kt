package com.ixvaza.view.slider.simpleSlider

import android.content.res.TypedArray
import androidx.databinding.BindingAdapter

@BindingAdapter("setupLayouts")
fun SimpleSlider.bindLayouts(screen: TypedArray) {
    // Entries that are not resource references yield -1 and are dropped, so the slider only
    // receives real layout ids, in array order.
    val screenIds = (0 until screen.length()).map {
        screen.getResourceId(it, -1)
    }.filter { it != -1 }.toTypedArray()
    setupLayouts(screenIds)
}
