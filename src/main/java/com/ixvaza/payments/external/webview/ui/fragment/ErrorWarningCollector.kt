package com.ixvaza.payments.external.webview.ui.fragment

import com.ixvaza.payments.external.webview.R
import com.ixvaza.viewutils.extensions.showWarningDialog
import common.ErrorType
import o.Labeled

// Shows a warning dialog for warning errors and reports to the view model once it is dismissed.
internal fun PaymentWebviewFragment.showErrorWarning(error: Labeled<ErrorType>) {
    val onError = error.value
    if (onError is ErrorType.Warning) {
        showWarningDialog(error.message ?: getString(R.string.error_inesperado)) {
            viewModel.onErrorNotResolved(error)
        }
    }
}
