/*
 * View model for choosing a point of sale and linking it to a billing account. Building it starts
 * the request for the list of points of sale. linkAccount later sends the chosen code. Both
 * requests set loading to true before they start, and their callbacks publish results through the
 * shared loading, pointOfSales, errorMessage and activeAccountState holders. An expired session is
 * handled through the lazily injected AuthService.
 */
package o;

import kotlin.Lazy;
import android.content.res.Resources;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class PointOfSaleViewModel extends BaseViewModel
{
    public MutableLiveEvent<BillingAccountState> initialAccountState = new MutableLiveEvent();
    public MutableLiveEvent<BillingAccountState> activeAccountState = new MutableLiveEvent();
    public MutableLiveEvent<String> errorMessage = new MutableLiveEvent();
    public MutableLiveValue<Boolean> loading = new MutableLiveValue();
    public MutableLiveValue<List<CodeName>> pointOfSales = new MutableLiveValue();
    private Lazy<AuthService> authService;
    public Resources resources;
    public LegalEntity legalEntity;
    
    public PointOfSaleViewModel(final Resources resources, final LegalEntity legalEntity) {
        // Injected first, because the callback below may need it once the request completes.
        this.authService = ServiceLocator.inject(AuthService.class);
        this.resources = resources;
        this.legalEntity = legalEntity;
        // Set before the request is queued so the screen shows loading at once; success and error
        // both post false.
        this.loading.postValue(true);
        ApiClientModule.getServiceGenerator().createService(BillingInterface.class).getPointOfSales().enqueue(new LegacyApiCallback<ArrayList<CodeName>>(this.resources) {
            @Override
            public final void onSuccess(final ArrayList<CodeName> list) {
                PointOfSaleViewModel.this.loading.postValue(Boolean.FALSE);
                // Publishes the list exactly as received from the service.
                PointOfSaleViewModel.this.pointOfSales.postValue(list);
            }
            
            @Override
            public final void onError(final String s) {
                PointOfSaleViewModel.this.loading.postValue(Boolean.FALSE);
                PointOfSaleViewModel.this.errorMessage.postValue(s);
            }
            
            @Override
            public final void onExpiredSession(final String s) {
                ((AuthService)PointOfSaleViewModel.this.authService.getValue()).expireSession();
            }
        });
    }
    
    /**
     * Links the chosen point of sale to the billing account; PointOfSaleViewModel$2 posts the result.
     */
    public void linkAccount(final IndexedItem<CodeName> pointOfSale) {
        // Nothing is chosen until the list has loaded.
        if (pointOfSale == null) {
            return;
        }
        // Loading is set again for the link request and is cleared by PointOfSaleViewModel$2 on
        // success or error.
        this.loading.postValue(true);
        // Sends only the chosen item's code, wrapped in ErrorCode; the rest of the item is not
        // sent.
        ApiClientModule.getServiceGenerator().createService(BillingInterface.class).linkAccount(new ErrorCode(pointOfSale.value.getCode())).enqueue(new PointOfSaleViewModel$2(this, this.resources));
    }

    /**
     * Same value that PointOfSaleViewModel$2 posts after a successful link: active status with the
     * flag set to true.
     */
    public static BillingAccountState createActiveAccountState() {
        return new BillingAccountState(BillingAccountState.AccountStatus.ACTIVE, true);
    }
    
    // Gives the callbacks of this package access to the private service.
    static Lazy<AuthService> getAuthService(final PointOfSaleViewModel viewModel) {
        return viewModel.authService;
    }
}
