package internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import o.OnTimeoutKt;
import o.PaymentFlow;

/**
 * The reader screen's demo flow (its MATERIAL_KEY_IS_DEMO extra, which nothing in the tree sets). Its
 * steps have no body: they throw where the screen would start them.
 */
public final class DemoPaymentFlow extends PaymentFlow {

    public DemoPaymentFlow(Context context, MaterialLoginData loginData, Handler handler,
                           OnTimeoutKt.ScreenCallbacks screen) {
        super(context, loginData, handler, screen);
    }

    @Override
    public void startFlow() {
        throw lost("startFlow");
    }

    @Override
    protected MaterialMoney getAmount() {
        throw lost("getAmount");
    }

    @Override
    protected Intent createIntent() {
        throw lost("createIntent");
    }

    @Override
    protected void openCardReader() {
        throw lost("openCardReader");
    }

    private static IllegalStateException lost(String step) {
        return new IllegalStateException("DemoPaymentFlow." + step + ": its body is lost in the first commit");
    }
}
