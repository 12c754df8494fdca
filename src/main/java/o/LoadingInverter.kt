/*
 * Allows back navigation only while the view model is not loading.
 */
package o

import androidx.lifecycle.map

class LoadingInverter(viewModel: LoadingViewModel) : NavigationHandler() {

    init {
        val invData = viewModel.loading.map { !it }
        setCanNavigateBack(invData)
    }
}
