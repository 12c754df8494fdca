package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;

import java.util.ArrayList;

public final class MerchantItemsCallback extends LegacyApiCallback {
    private SonicMerchant merchant;
    private ArrayList items;

    public MerchantItemsCallback(SonicMerchant sonicMerchant, Resources resources, ArrayList items) {
        super(resources);
        this.merchant = sonicMerchant;
        this.items = items;
    }

    @Override
    public final void onSuccess(java.lang.Object result) {
        this.merchant.listener.hideProgress();
        this.merchant.listener.onSuccess(this.items);
    }

    @Override
    public final void onError(String message) {
        this.merchant.listener.hideProgress();
        this.merchant.listener.onError(message);
    }

    @Override
    public final void onExpiredSession(String message) {
        this.merchant.listener.hideProgress();
        this.merchant.listener.onSessionExpired();
    }
}
