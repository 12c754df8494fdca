/*
 * Hosts BillAccountFragment in a floating activity with an action bar titled electronic_bill and
 * an up button. createFragment unwraps a Parceler-wrapped BillingAccountState from the
 * "billing_account_satate" intent extra and hands it to the fragment. The tag from getFragmentTag
 * is used again in onBackPressed to find that fragment and forward the back press to it. The
 * remaining lifecycle overrides only call super.
 */
package settings.electronic_bill.bill_account;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

import o.BackPressListener;
import org.parceler.Parcels;

public class BillAccountActivity extends MaterialFloatingActivity {
    @Override
    public final String getFragmentTag() {
        return "billing_account_fragment";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean hasActionBar() {
        return true;
    }

    @Override
    public final Fragment createFragment() {
        // The caller must put a Parcels-wrapped BillingAccountState under this exact key, or the
        // unwrap has nothing to give the fragment.
        BillingAccountState billingAccountState = (BillingAccountState) Parcels.unwrap(this.getIntent().getParcelableExtra("billing_account_satate"));
        return BillAccountFragment.newInstance(billingAccountState);
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.electronic_bill);
    }

    @Override
    public void onBackPressed() {
        // The tag must match getFragmentTag. super.onBackPressed is not called, so closing the
        // activity is left entirely to the fragment, which is expected to be present and to
        // implement BackPressListener.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("billing_account_fragment");
        ((BackPressListener) fragment).onBackPressed();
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
