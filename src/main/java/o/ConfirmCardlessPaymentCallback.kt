/*
 * Continues a cardless payment once the location step finishes, whether it ends with a Location or
 * an AppError. It first detaches both the location and the error sources from the mediator, so
 * that their later emissions no longer reach it. It then attaches the LiveData returned by
 * viewModel.confirmCardlessPayment through addPostingSource. The error argument itself goes
 * unused; with no location, null is sent on to the repository.
 */
package o

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service

class ConfirmCardlessPaymentCallback(
    private val mediator: MediatorLiveData<OperationResult2<AppError, CompanySuccessPayment>>,
    private val locationSource: LiveData<Location>,
    private val errorSource: LiveData<AppError>,
    private val viewModel: CompanyPaymentViewModel,
    private val company: Company,
    private val service: Service,
    private val confirmation: CardlessConfirmation,
) : (Location?, AppError?) -> Unit {
    override operator fun invoke(location: Location?, error: AppError?) {
        onLocationResult(location, error)
    }

    fun onLocationResult(location: Location?, error: AppError?) {
        mediator.removeSource(locationSource)
        mediator.removeSource(errorSource)
        mediator.addPostingSource(
            viewModel.confirmCardlessPayment(
                company,
                service,
                confirmation,
                location
            )
        )
    }
}
