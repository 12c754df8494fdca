package com.ixvaza.cps.utils.viewModel

/** The error a view model shows: its [data] (null when there is none), an option code and a message. */
class ViewModelError<T>(
    val data: T?,
    val optionCode: String? = null,
    val message: String? = null
) {
    companion object {
        /** No error. */
        fun <T> cleared(): ViewModelError<T> = ViewModelError(null)
    }
}
