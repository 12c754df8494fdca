/*
 * Bundles a MaterialLoginData with a listener and an Android Context. Only the login data takes
 * part in Java serialization; the listener and context are transient and come back null after
 * deserialization.
 */
package o;

import android.content.Context;

import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.ArrayList;

public final class SonicMerchant implements Serializable {
    public transient SonicMerchantListener listener;
    public MaterialLoginData loginData;
    public transient Context context;

    public SonicMerchant(SonicMerchantListener sonicMerchantListener, Context context, MaterialLoginData loginData) {
        this.listener = sonicMerchantListener;
        this.context = context;
        this.loginData = loginData;
    }

    public interface SonicMerchantListener {
        void hideProgress();

        void onError(String message);

        void onRetry();

        void onSessionExpired();

        void onSuccess(ArrayList<Integer> items);
    }
}
