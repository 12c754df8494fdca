/*
 * Hosts the payment-terms list fragment in a full-screen activity with a toolbar and shadow. It
 * sets the toolbar title and an up arrow tinted with the icon color from the injected app
 * configuration, and hands device back presses to the fragment. It also acts as the loading view
 * for its callers by mapping show, hide and isShowed onto the base activity's loading pop-up,
 * ignoring any message text. The lifecycle overrides only delegate to the superclass.
 */
package settings.payment_terms.payment_terms_list;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.extensions.ResourceExtensionsKt;
import com.model.ixvaza.config.AppConfiguration;

import o.BackPressListener;
import support.ServiceLocator;
import common.LazyValue;

public class PaymentTermsListActivity extends MaterialFloatingActivity implements LoadingViewInterface {

    /**
     * Resolved lazily through ServiceLocator; get() is called only in setupActionBar, to read the
     * toolbar icon color.
     */
    private final LazyValue<AppConfiguration> appConfigProvider = ServiceLocator.inject(AppConfiguration.class);


    @Override
    public final void setupActionBar(ActionBar actionBar) {

        // With a null action bar, no title or up indicator is set and the method returns without
        // error.
        if (actionBar != null) {
            actionBar.setTitle(R.string.payment_terms);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The back arrow drawable is turned into a toolbar icon tinted with the icons color
            // from the toolbar configurations of the app configuration.
            actionBar.setHomeAsUpIndicator(ResourceExtensionsKt.toIconWithColorForToolbar(R.drawable.ic_arrow_back, getResources(),
                                                                         appConfigProvider.get().getToolbarConfigurations().icons.color));
        }
    }

    @Override
    public final Fragment createFragment() {
        return PaymentTermsListFragment.Companion.newInstance();
    }

    @Override
    public void onBackPressed() {
        // Looks the fragment up by "PaymentTermsList", the same literal getFragmentTag returns, so
        // the two must stay equal; super.onBackPressed is not called, so leaving the screen is
        // left to the fragment.
        BackPressListener fragment = (BackPressListener) getSupportFragmentManager().findFragmentByTag("PaymentTermsList");
        fragment.onBackPressed();
    }

    // region Loading

    @Override
    public void loadingSuccess(String loadingMessage) {
        //do nothing
    }

    @Override
    public void show(String message) {
        // The message is dropped and the same loading pop-up as show() is displayed.
        show();
    }

    @Override
    public void show() {
        showLoadingPopUp();
    }

    @Override
    public void setText(String message) {
        //do nothing
    }

    @Override
    public void hide() {
        hideLoadingPopUp();
    }

    @Override
    public boolean isShowed() {
        // Reports the base activity's pop-up state, so callers can check it before calling show or
        // hide again.
        return loadingPopUpIsShowed();
    }

    // endregion

    @Override
    public final String getFragmentTag() {
        return "PaymentTermsList";
    }

    @Override
    public final boolean showsToolbarShadow() {
        return true;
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
