/*
 * Hosts the subsidiary-selection screen inside a floating material activity with a toolbar. The
 * screen is built from the MaterialLoginData serialized into the launching intent. The base
 * activity takes the fragment from provideFragment and its tag from provideFragmentTag.
 * onBackPressed looks the fragment up by that same tag to forward back presses, and toolbar up
 * taps reuse that back path.
 */
package settings.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.extensions.ResourceExtensionsKt;
import com.model.ixvaza.model.MaterialLoginData;

import o.BackPressListener;

import settings.SelectSubsidiaryFragment;

/**
 * Seleccionar datos por sucursal
 */
public class SelectSubsidiaryActivity extends MaterialFloatingActivity {

    @Override
    public final boolean hasToolbar() {
        return true;
    }

    @Override
    public final Fragment provideFragment() {
        // There is no fallback screen without the login data, so the activity fails at once with
        // an IllegalArgumentException.
        if (getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
            return SelectSubsidiaryFragment.newInstance((MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
        } else {
            throw new IllegalArgumentException("Datos de settings no recibidos");
        }
    }

    @Override
    public final String provideFragmentTag() {
        // This must equal the tag looked up in onBackPressed, otherwise every back press throws.
        return "SelectSubsidiaryFragment";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        // The back arrow is tinted with the toolbar icon color before it is installed as the up
        // indicator.
        Drawable backArrow = ResourceExtensionsKt.toIconWithColorForToolbar(R.drawable.ic_arrow_back, getResources(), R.color.toolbar_icons_color);

        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getString(R.string.Sucursal));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up taps go through onBackPressed, so they follow the fragment's back handling instead of
        // finishing the activity directly; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SelectSubsidiaryFragment");
        // Back handling belongs to the fragment. If no fragment has the tag, or it does not
        // implement BackPressListener, an IllegalStateException is thrown instead of finishing.
        if (fragment != null && fragment instanceof BackPressListener) {
            ((BackPressListener) fragment).onBackPressed();
        } else {
            throw new IllegalStateException("fragment no implementa on back pressed");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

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
