/*
 * A step in a chain of operations that fetches tax settings from the API when the configuration
 * says that endpoint exists, then stores them in the currency config. execute either finishes the
 * step at once or enqueues an asynchronous call. Only a successful response signals completion;
 * error and expired-session messages are handed to the Listener, and the chain's completion is not
 * called in those cases.
 */
package o;

import android.content.Context;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.SubsidiaryInterface;
import com.ixvaza.api.LegacyApiCallback;
import com.model.ixvaza.config.AppConfiguration;

import retrofit2.Callback;

public final class TaxSettingsLoader extends ChainedOperation {
    private final CurrencyConfig currencyConfig;
    private final AppConfiguration configuration;
    private final Context context;
    private final Listener listener;

    /**
     * Receives failure messages; success is reported through the chain's completion instead.
     */
    public interface Listener {
        void onError(String str);

        void onExpiredSession(String str);
    }

    public TaxSettingsLoader(CurrencyConfig currencyConfig, AppConfiguration appConfiguration, Listener listener, Context context) {
        NullChecks.checkParameter(currencyConfig, "");
        NullChecks.checkParameter(appConfiguration, "");
        NullChecks.checkParameter(listener, "");
        NullChecks.checkParameter(context, "");
        this.currencyConfig = currencyConfig;
        this.configuration = appConfiguration;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Static accessors let the anonymous callback reach the private fields.
     */
    public static final Listener getListener(TaxSettingsLoader loader) {
        return loader.listener;
    }

    public static final CurrencyConfig getCurrencyConfig(TaxSettingsLoader loader) {
        return loader.currencyConfig;
    }

    @Override
    public final void execute(TaskChain.Completion completion) {
        NullChecks.checkParameter(completion, "");
        if (this.configuration.getHasTaxSettingsApi()) {
            ((SubsidiaryInterface) ApiClientModule.getServiceGenerator().createService(SubsidiaryInterface.class)).getTaxSettings().enqueue((Callback) new LegacyApiCallback(this.context.getResources()) {
                @Override
                public final void onError(String str) {
                    NullChecks.checkParameter(str, "");
                    TaxSettingsLoader.getListener(TaxSettingsLoader.this).onError(str);
                }

                @Override
                public final void onExpiredSession(String str) {
                    NullChecks.checkParameter(str, "");
                    TaxSettingsLoader.getListener(TaxSettingsLoader.this).onExpiredSession(str);
                }

                @Override
                public final void onSuccess(java.lang.Object result) {
                    // The response is stored before onComplete is called, so later steps in the
                    // chain see the new tax settings.
                    TaxSettings value = (TaxSettings) result;
                    NullChecks.checkParameter(value, "");
                    CurrencyConfig currencyConfig = TaxSettingsLoader.getCurrencyConfig(TaxSettingsLoader.this);
                    NullChecks.checkParameter(value, "");
                    currencyConfig.setTaxSettings(value);
                    completion.onComplete();
                }
            });
        } else {
            // Without the tax settings API the step completes immediately and leaves the currency
            // config unchanged.
            completion.onComplete();
        }
    }
}
