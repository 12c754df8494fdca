/*
 * Shows the payment-option picker that follows the sale summary inside the floating activity base
 * class. The hooks defined here give that base a visible toolbar, a fixed fragment tag, a
 * back-arrow action bar, a non-full-screen layout and a factory for the fragment. The fragment is
 * built from the cart, login data, payment option, facturator and optional external reference
 * found in the intent. Leaving the screen finishes the activity with an exit transition chosen by
 * whether the device is a tablet.
 */
package checkout.saleSummary;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.extensions.ResourceExtensionsKt;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BundleKeys;
import support.PaymentOption;

public class SelectPaymentOptionAfterSummaryActivity
        extends MaterialFloatingActivity {

    @Override
    public final boolean isToolbarVisible() {
        return true;
    }

    @Override
    public final String getFragmentTag() {
        return "SelectPaymentOptionAfterSummaryFragment";
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        actionBar.setHomeAsUpIndicator(ResourceExtensionsKt.toIconWithColorForToolbar(R.drawable.ic_arrow_back, getResources(), R.color.toolbar_icons_color));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public final Fragment createFragment() {
        // The external reference is passed as null when the intent lacks it; the other extras are
        // cast from whatever the intent holds, and each is null when absent.
        return SelectPaymentOptionAfterSummaryFragment.newInstance(
                (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY),
                (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA),
                (PaymentOption) getIntent().getSerializableExtra(Constants.KEY_PAYMENT_METHOD_KEY),
                (Facturator) getIntent().getSerializableExtra(Constants.KEY_FACTURATOR),
                getIntent().hasExtra(BundleKeys.KEY_SDK_EXT_REF) ? getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF) : null
        );
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home runs the custom back handling below, then still falls through to the base class,
        // and the base class's return value is passed on.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        finish();

        // The isTablet boolean resource picks the exit animation: backwardTransition on phones and
        // outToDownTransition on tablets. finish is called first, and super.onBackPressed is not
        // called.
        if (!getResources().getBoolean(R.bool.isTablet))
            TransitionHelper.backwardTransition(this);
        else
            TransitionHelper.outToDownTransition(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
