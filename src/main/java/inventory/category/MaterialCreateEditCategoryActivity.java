/*
 * Hosts the screen that creates or edits a single category, as a floating activity whose base
 * class asks it for the fragment, its tag, the back-button flag, toolbar darkness and action-bar
 * setup. All input comes from the launching Intent. The categories map is required, while login
 * data and the item are optional. Whether an item is present decides both what the fragment
 * receives and which toolbar title is shown. Toolbar darkness and icon tint are both read from the
 * category toolbar entry of the injected app configuration.
 */
package inventory.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.HashMap;

import o.KeyedEntry;
import common.LazyValue;
import support.ResourceHelper;
import support.ServiceLocator;

public class MaterialCreateEditCategoryActivity extends MaterialFloatingActivity {

    /**
     * Injected through the service locator; isToolbarDark and configureActionBar both read the
     * category toolbar settings from it.
     */
    private final LazyValue<AppConfiguration> appConfig = ServiceLocator.inject(AppConfiguration.class);

    @Override
    public final Fragment createFragment() {
        // Only the categories extra is checked. A missing one aborts fragment creation with
        // IllegalArgumentException, while missing login data just passes null on.
        if (!getIntent().hasExtra(Constants.KEY_CATEGORIES)) {
            throw new IllegalArgumentException("Datos de categorias no recibidos");
        }
        MaterialLoginData loginInfo = (MaterialLoginData) getIntent()
                .getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        HashMap categories = (HashMap) getIntent().getSerializableExtra(Constants.KEY_CATEGORIES);
        // Without an item extra the fragment gets a null item. configureActionBar makes the same
        // test to choose between the edit title and the new-category title.
        KeyedEntry item = getIntent().hasExtra(Constants.KEY_ITEM)
                ? (KeyedEntry) getIntent().getSerializableExtra(Constants.KEY_ITEM) : null;

        return MaterialCreateEditCategoryFragment.Companion.newInstance(loginInfo, item, categories);
    }

    @Override
    public final String getFragmentTag() {
        return "MaterialCreateEditCategoryFragment";
    }

    @Override
    public final boolean showsBackButton() {
        return true;
    }

    @Override
    public final boolean isToolbarDark() {
        return appConfig.getValue().getToolbarConfigurations().categoryToolbar.isDark;
    }

    @Override
    public final void configureActionBar(ActionBar actionBar) {
        // Add back button
        Drawable backDrawable = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
        if (backDrawable != null) {
            // The tint uses the same isDark flag as isToolbarDark, so the cancel icon matches the
            // toolbar's content colour. SRC_IN keeps the icon's shape and paints its pixels in
            // that colour.
            int color = ToolbarColors.INSTANCE.getToolbarContentColor(
                    appConfig.getValue().getToolbarConfigurations().categoryToolbar.isDark);
            backDrawable.setColorFilter(
                    ResourceHelper.getColor(getResources(), color, null),
                    PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(backDrawable);
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        KeyedEntry item = getIntent().hasExtra(Constants.KEY_ITEM)
                ? (KeyedEntry) getIntent().getSerializableExtra(Constants.KEY_ITEM) : null;

        // Same item test as createFragment: an item extra gives the edit title, and its absence
        // gives the new-category title.
        if (item != null) {
            actionBar.setTitle(R.string.analyticsScreenName_editCategories);
        } else {
            actionBar.setTitle(R.string.nueva_categor_a);
        }
        // The second setSupportActionBar call replaces this one, so the view with id toolbar is
        // the support action bar when this method returns.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_inverted));

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
    }

    @Override
    public void onBackPressed() {
        // Finishes with RESULT_OK and an Intent that carries no extras. The downward exit
        // transition is applied after finish.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        TransitionHelper.outToDownTransition(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only delegate to the superclass.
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
