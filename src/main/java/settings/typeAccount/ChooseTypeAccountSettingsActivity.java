/*
 * Hosts the account-type settings fragment. It needs MaterialLoginData in the intent under
 * Constants.KEY_MATERIAL_LOGIN_DATA and passes that data into the fragment when the fragment is
 * created. Both the toolbar home button and the device back button end in the fragment's
 * BackPressListener, which is found by the tag that getFragmentTag returns.
 */
package settings.typeAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;

import o.BackPressListener;

public class ChooseTypeAccountSettingsActivity extends MaterialFloatingActivity {

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        String title = getString(R.string.tipo_de_cuenta);

        actionBar.setTitle(title);
    }

    @Override
    public final Fragment createFragment() {
        Fragment result;

        // Without the extra, fragment creation fails at once with IllegalArgumentException, and no
        // fragment is built without login data.
        if (!getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
            throw new IllegalArgumentException("Datos de settings no recibidos");
        } else {
            // The data travels as a Serializable extra; a value of another type under this key
            // makes the cast throw ClassCastException.
            MaterialLoginData extra = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            result = ChooseTypeAccountSettingsFragment.Companion.newInstance(extra);
        }

        return result;
    }


    /**
     * Controla el comportamiento del botón back de la toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up button, so it is routed to the same back handling as
        // the device key. The superclass is still called afterwards and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Controla el comportamiento del botón back del dispositivo
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ChooseTypeAccountSettingsFragment");
        // A missing fragment, or one that does not implement BackPressListener, raises
        // IllegalStateException instead of falling back to the default back behavior.
        if(fragment == null || !(fragment instanceof BackPressListener))
            throw new IllegalStateException("fragment no implementa on back pressed");

        BackPressListener backPressListener = (BackPressListener) fragment;
        // super.onBackPressed is not called, so closing the activity is up to the fragment.
        backPressListener.onBackPressed();
    }

    @Override
    public final String getFragmentTag() {
        return "ChooseTypeAccountSettingsFragment";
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
