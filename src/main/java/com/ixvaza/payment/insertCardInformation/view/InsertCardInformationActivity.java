package com.ixvaza.payment.insertCardInformation.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.viewutils.activity.SingleFragmentActivity;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BackPressListener;
import o.Store;

/**
 * Manual card entry: hosts {@link InsertCardInformationFragment} for a sale (extras of
 * SaleFlowPresenter.openManualCardEntry) or for a refund or annulment (extras of RefundFlow.startFlow).
 */
public class InsertCardInformationActivity extends SingleFragmentActivity {

    @Override
    public Fragment getFragment() {
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        MaterialLoginData loginData = (MaterialLoginData) extras.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        if (extras.getBoolean(Constants.MATERIAL_KEY_IS_PAYMENT, false)) {
            return InsertCardInformationFragment.newInstance(loginData,
                    (MaterialSaleCart) extras.getSerializable(Constants.SALE_CART_KEY),
                    (Facturator) extras.getSerializable(Constants.KEY_FACTURATOR),
                    (Store) extras.getSerializable(Constants.KEY_PAYMENT_OPTION));
        }
        return InsertCardInformationFragment.newInstance(loginData,
                (HistoryOperation) extras.getSerializable(Constants.KEY_HISTORY_OPERATION),
                (MaterialMoney) extras.getSerializable(Constants.KEY_MATERIAL_AMOUNT),
                extras.getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, false),
                extras.getBoolean(Constants.MATERIAL_KEY_IS_REFUND, false));
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackPressListener) {
                ((BackPressListener) fragment).onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }
}
