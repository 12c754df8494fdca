/*
 * Shows one client's details. It applies an optional language from the launching intent, then sets
 * up a centered toolbar with a tinted back arrow. It then hosts a MaterialClientDetailFragment
 * built from the intent's client, login data and two-pane flag. Back press returns RESULT_OK with
 * an empty intent, finishes, and plays a backward transition.
 */
package clients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.extensions.ResourceExtensionsKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import common.Injector;
import common.LazyValue;

public class MaterialClientDetailActivity extends AppCompatActivity {

    /**
     * Resolved through the injector and only read when the toolbar's back-arrow color is needed.
     */
    private final LazyValue<AppConfiguration> configProvider = Injector.inject(AppConfiguration.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the getString calls below, so any resource change it
        // makes reaches the inflated layout and the toolbar title.
        if (getIntent().hasExtra(Constants.APP_LANGUAGE_CODE)) {
            LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE), this.getApplicationContext(), getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE));
        }
        setContentView(R.layout.toolbar_fragment_container_layout);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleCentered(true);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so all action bar setup is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.Cliente));
            getSupportActionBar().setHomeAsUpIndicator(
                    ResourceExtensionsKt.toIconWithColorForToolbar(
                            R.drawable.ic_arrow_back,
                            getResources(),
                            configProvider.getValue().getToolbarConfigurations().colors.iconColor));
        }

        // This tag must match the one used in add below, or the existing-fragment check would
        // never find it.
        Fragment mClientDetailToolbar = getSupportFragmentManager().findFragmentByTag("MaterialClientDetailFragment");

        // Both checks keep a second fragment from being stacked after recreation, since the
        // fragment manager restores the earlier one itself.
        if (savedInstanceState == null && mClientDetailToolbar == null) {
            // Absent extras give null for the client and login data and false for the two-pane
            // flag.
            MaterialClientDetailFragment mClientDetailFragment = MaterialClientDetailFragment.newInstance(
                    (Client) getIntent().getSerializableExtra(Constants.KEY_CLIENT),
                    (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA),
                    getIntent().getBooleanExtra(Constants.KEY_TWO_PANE, false));
            FragmentTransaction mDetailTransaction = getSupportFragmentManager().beginTransaction();
            mDetailTransaction.add(R.id.fragmentContainer, mClientDetailFragment, "MaterialClientDetailFragment");
            mDetailTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        TransitionHelper.backwardTransition(this);
    }

    /**
     * Only delegates to super, so the intent extra in onCreate is this activity's sole language
     * hook.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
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
