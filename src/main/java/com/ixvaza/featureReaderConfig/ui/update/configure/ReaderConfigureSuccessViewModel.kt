/*
 * Exposes the NavigationController members as its own through Kotlin interface delegation,
 * forwarding each call to the injected controller. The create function builds one with a fresh
 * DefaultNavigationController.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import androidx.lifecycle.ViewModel
import o.DefaultNavigationController
import o.NavigationController

class ReaderConfigureSuccessViewModel(
    private val navigationController: DefaultNavigationController
) : ViewModel(), NavigationController by navigationController {
    companion object {
        fun create(): ReaderConfigureSuccessViewModel =
            ReaderConfigureSuccessViewModel(
                DefaultNavigationController()
            )
    }
}
