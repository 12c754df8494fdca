/*
 * Builds Retrofit calls that save or delete a discount on the server, enqueues them at once, and
 * passes each outcome to a callback from the caller. Both methods create a DiscountsInterface
 * service and send a value taken from the login credentials. Each call's response goes through an
 * ApiCallback that uses a LegacyApiErrorHandler built from the stored resources. Saving takes its
 * discount as an argument, but deleting reads the public discount field, so that field must be set
 * before a delete.
 */
package repositories;

import android.content.res.Resources;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.core.ApiCallback;
import com.telvavel.ixvaza.core.ApiError;
import com.telvavel.ixvaza.interfaces.DiscountsInterface;
import com.model.ixvaza.model.MaterialLoginData;

import model.MaterialMoneyHelper;

import support.AmountDiscount;
import o.Discount;
import o.PercentageDiscount;

import okhttp3.ResponseBody;

import retrofit2.Call;

import utils.LegacyApiErrorHandler;

public class DiscountRepository {

    private MaterialLoginData loginData;
    private Resources resources;
    public Discount discount;

    public DiscountRepository(MaterialLoginData loginData, Resources resources){
        this.loginData = loginData;
        this.resources = resources;
    }

    public Call<Discount> getRetrofitSaveCall(Discount discountIn, final saveCallback callback) {

        // One of these two stays null, which tells the server which kind of discount is being
        // saved.
        Double moneyAmount = null;
        Double percentage = null;
        final DiscountsInterface service = ApiClientModule.getServiceGenerator().createService(DiscountsInterface.class);
        // An amount discount sends a money amount, any other discount a fraction of one
        if (discountIn instanceof AmountDiscount) {
            AmountDiscount discount = (AmountDiscount) discountIn;
            moneyAmount = MaterialMoneyHelper.getRawAmount(discount.amount);
        } else {
            // Callers must pass either an AmountDiscount or a PercentageDiscount, because any
            // other type fails this cast.
            PercentageDiscount discount = (PercentageDiscount) discountIn;
            // The percentage is scaled to a fraction, so 15 is sent as 0.15.
            percentage = discount.percentage / 100.0;
        }
        Call<Discount> retrofitCall = service.saveDiscount(loginData.credentials.getCacheHit(), discountIn.id, discountIn.name, moneyAmount, percentage);
        retrofitCall.enqueue(new ApiCallback<Discount>(new LegacyApiErrorHandler(resources)) {
            @Override
            public void onSuccess(Discount response) {
                callback.onSaveSuccess(response);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error.getDetails());
            }

            @Override
            public void onExpiredSession(String error) {
                callback.onSessionExpired(error);
            }

        });
        // The call is already enqueued, so the caller may cancel it but must not enqueue or
        // execute it again.
        return retrofitCall;
    }

    public Call<ResponseBody> getRetrofitDeleteCall(final deleteCallback callback) {

        final DiscountsInterface service = ApiClientModule.getServiceGenerator().createService(DiscountsInterface.class);

        // The id comes from the discount field, not from an argument, so it must be assigned
        // first.
        Call<ResponseBody> retrofitCall = service.deleteDiscounts(loginData.credentials.getCacheHit(), discount.id);

        retrofitCall.enqueue(new ApiCallback<ResponseBody>(new LegacyApiErrorHandler(resources)){
            @Override
            public void onSuccess(ResponseBody response) {
                callback.onDeleteSuccess(response);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error.getDetails());
            }

            @Override
            public void onExpiredSession(String error) {
                callback.onSessionExpired(error);
            }

        });
        return retrofitCall;

    }

    /**
     * Callers of the save method implement this, and a success brings the server's saved discount.
     */
    public interface saveCallback extends GenericCallback{
        void onSaveSuccess(Discount response);
    }
    public interface deleteCallback extends GenericCallback {
        void onDeleteSuccess(ResponseBody response);
    }
}
