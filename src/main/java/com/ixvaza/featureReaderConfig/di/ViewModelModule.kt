/*
 * Registers Koin factories for the view models of the reader selection, update, lookup, details
 * and configure screens. Most step view models get the caller's ReaderUpdateViewModel as a runtime
 * parameter instead of resolving it, so they all work with the instance the caller passes in.
 * Services come from the Koin graph, and some are built per reader model by forwarding parameters
 * into nested get calls.
 */
package com.ixvaza.featureReaderConfig.di

import android.app.Activity
import com.ixvaza.reader.model.device.Device
import com.ixvaza.featureReaderConfig.ui.selection.ReaderSelectionViewModel
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel
import com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupViewModel
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderModel
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import androidx.activity.result.ActivityResultLauncher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { ReaderSelectionViewModel(get(), get(), get()) }
    viewModel { ReaderUpdateViewModel(get()) }
    // Parameters are destructured by position, so the caller's parametersOf must list the
    // activity, launcher and model in this order; the activity and launcher are forwarded to build
    // the permission chainer.
    viewModel { (activity: Activity, permissionLauncher: ActivityResultLauncher<Array<String>>, model: ReaderUpdateViewModel) ->
        ReaderLookupViewModel.create(
            permissionChainer = get { parametersOf(activity, permissionLauncher) },
            readersService = get(),
            model = model
        )
    }
    // readerModel is forwarded to both the configurator service and the firmware version
    // comparator, so each is resolved for the reader model being shown.
    viewModel { (model: ReaderUpdateViewModel, device: Device, readerModel: ReaderModel) ->
        ReaderDetailsViewModel.create(
            readerUpdateService = get(),
            readerConfiguratorService = get { parametersOf(readerModel) },
            readerUpdateViewModel = model,
            firmwareVersionComparator = get { parametersOf(readerModel) },
            device = device,
            readerModel = readerModel
        )
    }
    viewModel { (model: ReaderUpdateViewModel) ->
        ReaderConfigureConfirmationViewModel.create(
            readerUpdateViewModel = model,
            readersService = get()
        )
    }
    // Takes four positional parameters; readerModel only selects the configurator service and is
    // not passed to the view model itself.
    viewModel { (model: ReaderUpdateViewModel, versions: ReaderUpdateVersions, cloudUpdate: ReaderConfigurationUpdate, readerModel: ReaderModel) ->
        ReaderConfigureViewModel.create(
            readerUpdateService = get(),
            readerConfiguratorService = get { parametersOf(readerModel) },
            model = model,
            versions = versions,
            cloudUpdate = cloudUpdate,
            config = get()
        )
    }
    // component1 reads the first parameter, as destructuring a single value would.
    viewModel { params ->
        params.component1<ReaderUpdateViewModel>().let { model ->
            ReaderConfigureErrorViewModel.create(
                readerUpdateViewModel = model
            )
        }

    }
    // Needs no parameters.
    viewModel { ReaderConfigureSuccessViewModel.create() }
}
