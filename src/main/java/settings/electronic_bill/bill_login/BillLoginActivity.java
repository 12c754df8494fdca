package settings.electronic_bill.bill_login;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;

/**
 * Floating activity of the electronic-billing login. It returns RESULT_OK with the account state
 * under Constants.KEY_BILLING_ACCOUNT_STATUS once the account is linked to a point of sale.
 */
public class BillLoginActivity extends MaterialFloatingActivity {

    @Override
    public final String getFragmentTag() {
        return "bill_login_fragment";
    }

    @Override
    public final Fragment createFragment() {
        return new BillLoginFragment();
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.electronic_bill);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TransitionHelper.backwardTransition(this);
    }
}
