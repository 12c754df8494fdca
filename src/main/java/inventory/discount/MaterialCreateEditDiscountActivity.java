/*
 * Hosts the create-or-edit screen for a single discount in a floating activity, supplying the base
 * class with the fragment, its tag, the back-button flag, toolbar darkness and action-bar setup.
 * Login data is the one required Intent extra. An optional Discount item switches both the
 * fragment input and the toolbar title to edit mode. Toolbar colours come from the discount
 * toolbar entry of the injected app configuration. MaterialListDiscountFragment starts this
 * activity for a result and reads the Intent it returns.
 */
package inventory.discount;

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

import o.Discount;
import common.LazyValue;
import support.ResourceHelper;
import support.ServiceLocator;

public class MaterialCreateEditDiscountActivity extends MaterialFloatingActivity {

    private final LazyValue<AppConfiguration> appConfig = ServiceLocator.inject(AppConfiguration.class);

    @Override
    public final Fragment createFragment() {
        // Login data is the only required extra here; without it, fragment creation fails with
        // IllegalArgumentException.
        if (!getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
            throw new IllegalArgumentException("Datos de settings no recibidos");
        }
        MaterialLoginData loginInfo = (MaterialLoginData) getIntent()
                .getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        // A missing item extra gives null, and null is also what later selects the new-discount
        // title.
        Discount item = getIntent().hasExtra(Constants.KEY_ITEM)
                ? (Discount) getIntent().getSerializableExtra(Constants.KEY_ITEM) : null;

        return MaterialCreateEditDiscountFragment.Companion.newInstance(loginInfo, item);
    }

    @Override
    public final String getFragmentTag() {
        // The tag is taken from the fragment's companion instead of a literal, so it always
        // matches what that companion declares.
        return MaterialCreateEditDiscountFragment.Companion.getTag();
    }

    @Override
    public void onBackPressed() {
        // The result carries no item extra. MaterialListDiscountFragment.onActivityResult
        // therefore makes no inventory change after a back press, even though the code is
        // RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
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

    @Override
    public final boolean showsBackButton() {
        return true;
    }

    @Override
    public final boolean isToolbarDark() {
        return appConfig.getValue().getToolbarConfigurations().discountToolbar.isDark;
    }

    @Override
    public final void configureActionBar(ActionBar actionBar) {

        // Add back button
        Drawable backDrawable = ResourceHelper.getDrawable(
                getResources(),
                R.drawable.z_content_cancelar,
                null
        );
        if (backDrawable != null) {
            // The dark or light flag that isToolbarDark returns also picks the content colour.
            // SRC_IN repaints the cancel icon in that colour while keeping its outline.
            int color = ToolbarColors.INSTANCE.getToolbarContentColor(
                    appConfig.getValue().getToolbarConfigurations().discountToolbar.isDark);
            backDrawable.setColorFilter(
                    ResourceHelper.getColor(getResources(), color, null),
                    PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(backDrawable);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        Discount item = getIntent().hasExtra(Constants.KEY_ITEM)
                ? (Discount) getIntent().getSerializableExtra(Constants.KEY_ITEM) : null;
        // An existing discount gets the edit title from resources; create mode gets a literal
        // title string.
        if (item != null) {
            actionBar.setTitle(R.string.analyticsScreenName_editDiscounts);
        } else {
            actionBar.setTitle("Nuevo descuento");
        }
        // The later call replaces this one, leaving the view with id toolbar as the support action
        // bar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_inverted));
        Toolbar myToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
    }
}
