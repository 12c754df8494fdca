package com.ixvaza.payments.external.webview.ui.fragment

import kotlinx.coroutines.flow.collectLatest

// Leaves the screen each time the view model asks to navigate back.
internal suspend fun PaymentWebviewFragment.collectNavigateBack() =
    viewModel.navigateBack.collectLatest {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
