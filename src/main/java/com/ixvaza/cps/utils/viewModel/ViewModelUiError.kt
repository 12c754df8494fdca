/*
 * Sealed root for UI error kinds, with Other as a shared singleton.
 */
package com.ixvaza.cps.utils.viewModel

sealed class ViewModelUiError {

    object Other: ViewModelUiError()
}
