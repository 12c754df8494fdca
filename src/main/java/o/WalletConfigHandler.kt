/*
 * For each wallet config, starts a wallet fetch using the config's label, reports that fetch's
 * loading state to the aggregator, and posts each fetched PdfFileWrapper with its name into the
 * view model's result LiveData as a PdfResult.
 */
package o

import androidx.lifecycle.LiveData
import common.liveData
import com.telvavel.ixvaza.model.PdfFileWrapper
import com.model.ixvaza.model.QrSettingsWalletConfig

internal class WalletConfigHandler(
    private val request: WalletRequest,
    private val liveDataStatusSource: LoadingAggregator,
    private val viewModel: RecoverPasswordViewModelDefault) : (QrSettingsWalletConfig) -> Unit {

    override fun invoke(config: QrSettingsWalletConfig) {
        // A missing label becomes an empty string, and the fetch still runs.
        val label: String = config.label?.text ?: ""

        val fetchLiveData: LiveData<Resource<PdfFileWrapper>> = liveData(request.context) {
            fetchWallet(request, label)
        }

        this.liveDataStatusSource.track(fetchLiveData.asFlow())

        viewModel.resultLiveData.addSource(fetchLiveData.dataOnly(), viewModel.dispatcher) { wrapper: PdfFileWrapper, name: String ->
                viewModel.resultLiveData.value = RecoverPasswordViewModelDefault.PdfResult(name, wrapper)
            }
    }
}
