/*
 * Shows the detail of one payment-method plan passed in by the launching intent. createFragment
 * unwraps the plan from the intent extras with Parceler and builds the detail fragment from it,
 * while setupActionBar sets the title and enables the up button. Back presses go to that fragment,
 * which is found by its tag.
 */
package settings.payment_terms.plan_detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan;

import o.BackPressListener;
import org.parceler.Parcels;

public class PlanDetailActivity extends MaterialFloatingActivity {

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        // No custom up indicator is set here, so the action bar keeps its default arrow.
        actionBar.setTitle(R.string.terms_with_credit);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final Fragment createFragment() {
        // The plan arrives under "PAYMENT_METHOD_PLAN_KEY" as a Parcelable and is unwrapped with
        // Parcels before being handed to the fragment.
        Parcelable parcelable = getIntent().getParcelableExtra("PAYMENT_METHOD_PLAN_KEY");
        // The caller must have wrapped a PaymentMethodPlan with Parcels under exactly this key;
        // any other wrapped type fails this cast.
        PaymentMethodPlan paymentMethodPlan = (PaymentMethodPlan) Parcels.unwrap(parcelable);
        return PlanDetailFragment.Companion.newInstance(paymentMethodPlan);
    }

    @Override
    public void onBackPressed() {
        // The lookup tag equals getFragmentTag's value. super.onBackPressed is never called, so
        // the fragment alone decides how the screen closes.
        BackPressListener fragment = (BackPressListener) getSupportFragmentManager()
                .findFragmentByTag("PLAN_DETAIL_FRAGMENT_TAG");
        fragment.onBackPressed();
    }

    @Override public final String getFragmentTag() {
        return "PLAN_DETAIL_FRAGMENT_TAG";
    }

    @Override
    public final boolean hasToolbar() {
        return true;
    }

    @Override
    public final boolean isFloatingWindow() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }
}
