/*
 * Hosts the sale summary screen in a toolbar layout, building a SaleSummaryFragment from the login
 * data, sale cart, facturator and external reference carried in the launch intent. onCreate
 * optionally switches the app language first. It then sets up the toolbar with a tinted back arrow
 * and title, and adds the fragment only on first creation. The toolbar's home button is routed to
 * the back-press dispatcher, so it behaves like the system back action.
 */
package checkout.saleSummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.ixvaza.viewutils.extensions.ResourceExtensionsKt;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BundleKeys;

public class SaleSummaryWoPaymentMethodsActivity extends AppCompatActivity {

    /**
     * Tag used both to add the summary fragment and to look it up again after the activity is
     * recreated.
     */
    private static final String SALE_SUMMARY_FRAGMENT_TAG = "SaleSummaryFragmentTag";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The language switch runs before the layout and toolbar title are set, and both of those
        // read string resources.
        if (getIntent().hasExtra(Constants.APP_LANGUAGE_CODE)) {

            LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE),
                    getApplicationContext(), getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE));
        }

        setContentView(R.layout.toolbar_fragment_container_layout);
        ActivityExtensionsKt.setStatusBarColor(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Drawable backIcon = ResourceExtensionsKt.toIconWithColorForToolbar(R.drawable.ic_arrow_back, getResources(), R.color.toolbar_icons_color);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.resumen_text));

        Fragment savedFragment = getSupportFragmentManager().findFragmentByTag(SALE_SUMMARY_FRAGMENT_TAG);

        // The fragment is added only when there is no saved state and no fragment is already
        // attached under the tag. After a configuration change the fragment manager restores the
        // existing fragment, so adding another would stack a duplicate in the container.
        if (savedInstanceState == null && savedFragment == null) {

            // Login data is the only extra checked here; a missing cart, facturator or external
            // reference reaches the fragment as null from the intent getters.
            if (!getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA))
                throw new IllegalArgumentException("Firma: Datos de settings no recibidos");

            Fragment saleSummaryFragment = SaleSummaryFragment.newInstance(
                    (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA),
                    (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY),
                    (Facturator) getIntent().getSerializableExtra(Constants.KEY_FACTURATOR),
                    getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF));

            FragmentTransaction transactionHelper = getSupportFragmentManager().beginTransaction();
            transactionHelper.add(R.id.fragmentContainer, saleSummaryFragment, SALE_SUMMARY_FRAGMENT_TAG);
            transactionHelper.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Sending home through the dispatcher runs any registered back callbacks before the
            // default back behaviour.
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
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
