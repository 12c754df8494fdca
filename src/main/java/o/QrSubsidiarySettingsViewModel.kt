package o

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.storage.Storage
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.utils.ixvaza.viewModel.MutableLiveEvent
import java.io.File

/**
 * The subsidiary's QR settings screen: the wallet config whose QR image it shows, the loader shown
 * until that image has loaded or failed, and the error the screen reports.
 */
class QrSubsidiarySettingsViewModel(config: QrSettingsWalletConfig) : ViewModel() {
    val walletConfig: LiveData<QrSettingsWalletConfig> = MutableLiveData(config)
    val loaderVisible = MutableLiveData(true)
    /** A null message is shown as the generic error, so this is a plain LiveData rather than an event that drops nulls. */
    val errorEvent = MutableLiveData<String?>()
    /** The loading pop-up is shown while this is true. */
    val loading = MutableLiveData<Boolean>()
    /** A QR file for the screen to print or to share (through PdfSharer); nothing in the tree makes one. */
    val printPdfEvent = MutableLiveEvent<File>()
    val sharePdfEvent = MutableLiveEvent<File>()

    companion object {
        /** Context, app configuration, storage and resources are what FactoryModule resolves for it; the screen reads none. */
        @Suppress("UNUSED_PARAMETER")
        fun create(context: Context, config: QrSettingsWalletConfig, appConfiguration: AppConfiguration, storage: Storage,
                   resources: Resources) = QrSubsidiarySettingsViewModel(config)
    }
}
