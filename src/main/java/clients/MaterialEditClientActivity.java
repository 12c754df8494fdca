/*
 * Hosts the fragment that creates or edits a client inside a floating activity with a toolbar.
 * createFragment requires login data in the launch Intent and passes on a client when one is
 * present. setupActionBar sets a close icon whose tint follows whether the configured toolbar
 * style is inverted, and chooses the title by whether a client extra was given.
 */
package clients;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import support.ServiceLocator;
import common.LazyValue;
import androidx.core.content.res.ResourcesCompat;

public class MaterialEditClientActivity extends MaterialFloatingActivity {

    /**
     * Resolved through ServiceLocator; getValue() is called each time the toolbar style is needed.
     */
    private final LazyValue<AppConfiguration> configProvider = ServiceLocator.inject(AppConfiguration.class);

    @Override
    public final String getFragmentTag() {
        return "MaterialEditClientFragment";
    }

    @Override
    public final Fragment createFragment() {
        // Without the login data extra the fragment cannot be built, so the activity fails at once
        // with IllegalArgumentException.
        if (!getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
            throw new IllegalArgumentException("Datos de settings no recibidos");
        }
        MaterialLoginData materialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        // A null client tells the fragment to create a new client rather than edit one.
        Client client = null;
        if (getIntent().hasExtra(Constants.KEY_CLIENT)) {
            client = (Client) getIntent().getSerializableExtra(Constants.KEY_CLIENT);
        }

        return MaterialEditClientFragment.newInstance(materialLoginData, client);
    }

    @Override
    public final boolean hasToolbar() {
        return true;
    }

    @Override
    public final boolean isToolbarInverted() {
        // Reads the same inverted flag that setupActionBar uses to pick the icon tint.
        return configProvider.getValue().getToolbarConfigurations().style.inverted;
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        // getDrawable may return null; the icon is tinted and set only when it is not null.
        Drawable closeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
        if (closeIcon != null) {
            // SRC_IN keeps the icon's shape and paints it in the toolbar content colour chosen for
            // the inverted or normal style.
            closeIcon.setColorFilter(ResourcesCompat.getColor(getResources(), ToolbarColors.INSTANCE.getToolbarContentColor(configProvider.getValue().getToolbarConfigurations().style.inverted), getTheme()), PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(closeIcon);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(closeIcon);
        // The title uses the same test as createFragment: a client extra means edit, and no client
        // extra means create.
        if (getIntent().hasExtra(Constants.KEY_CLIENT)) {
            actionBar.setTitle(R.string.analyticsScreenName_editClients);
        } else {
            actionBar.setTitle(R.string.create_client);
        }
        // Both toolbar ids are looked up and handed to setupToolbar.
        setupToolbar((Toolbar) findViewById(R.id.toolbar_inverted));
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public void onBackPressed() {
        // Back goes through TransitionHelper.outToDownTransition instead of the superclass
        // handler.
        TransitionHelper.outToDownTransition(this);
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
