package com.ixvaza.viewutils.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.R;

/**
 * Base of the screens that host one fragment under a toolbar. A screen gives the fragment and its
 * tag, sets up the action bar, and says whether the toolbar shows a back button and whether its
 * colours are inverted (light toolbar with dark text).
 *
 * The screens name these hooks in several ways; each name below hands on to the next one of the
 * same hook, so a screen may override whichever name it uses.
 */
public abstract class MaterialFloatingActivity extends FloatingActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_floating_activity);

        Toolbar toolbar = findViewById(R.id.floating_toolbar);
        boolean inverted = isToolbarInverted();
        toolbar.setBackgroundColor(ContextCompat.getColor(this,
                inverted ? R.color.floating_toolbar_inverted : R.color.floating_toolbar));
        int textColor = ContextCompat.getColor(this,
                inverted ? R.color.floating_toolbar_inverted_text : R.color.floating_toolbar_text);
        toolbar.setTitleTextColor(textColor);
        toolbar.setElevation(showsToolbarShadow() ? getResources().getDimension(R.dimen.floating_toolbar_elevation) : 0f);
        if (getToolbarTitleStyle() != 0) {
            toolbar.setTitleTextAppearance(this, getToolbarTitleStyle());
        }
        setSupportActionBar(toolbar);
        setFinishOnTouchOutside(isCancelableOnOutsideTouch());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackButton());
        }
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(textColor);
        }
        setupActionBar(actionBar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = getFragmentTag();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.floating_container, createFragment(), tag)
                    .commitNow();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The hosted fragment.

    public Fragment createFragment() {
        return provideFragment();
    }

    public Fragment provideFragment() {
        return getFragment();
    }

    public Fragment getFragment() {
        return fragmentForCreation();
    }

    public Fragment fragmentForCreation() {
        return createContentFragment();
    }

    public Fragment createContentFragment() {
        throw new IllegalStateException(getClass().getName() + " gives no fragment");
    }

    // The tag of the hosted fragment.

    public String getFragmentTag() {
        return fragmentTag();
    }

    public String fragmentTag() {
        return provideFragmentTag();
    }

    public String provideFragmentTag() {
        return getScreenTag();
    }

    public String getScreenTag() {
        return getFragmentName();
    }

    public String getFragmentName() {
        return getScreenName();
    }

    public String getScreenName() {
        return getDisplayText();
    }

    public String getDisplayText() {
        return getTitleToolbar();
    }

    public String getTitleToolbar() {
        return getToolbarTitle();
    }

    public String getToolbarTitle() {
        return getClass().getName();
    }

    // Set-up of the action bar, after the back button is set.

    public void setupActionBar(ActionBar actionBar) {
        configureActionBar(actionBar);
    }

    public void configureActionBar(ActionBar actionBar) {
        onSetupActionBar(actionBar);
    }

    public void onSetupActionBar(ActionBar actionBar) {
        setupToolbar(actionBar);
    }

    public void setupToolbar(ActionBar actionBar) {
    }

    /**
     * The screens hand it their layout's toolbar / toolbar_inverted. Nothing to do: this activity's layout
     * (material_floating_activity) holds neither, both come as null, and its floating toolbar, set up in
     * onCreate, takes their place.
     */
    public void setupToolbar(Toolbar toolbar) {
    }

    // Whether the toolbar shows the back button (default yes).

    public boolean showBackButton() {
        return hasToolbar();
    }

    public boolean hasToolbar() {
        return isToolbarVisible();
    }

    public boolean isToolbarVisible() {
        return showsToolbar();
    }

    public boolean showsToolbar() {
        return hasActionBar();
    }

    public boolean hasActionBar() {
        return showsBackButton();
    }

    public boolean showsBackButton() {
        return shouldShowBackButton();
    }

    public boolean shouldShowBackButton() {
        return isBackEnabled();
    }

    public boolean isBackEnabled() {
        return isNavigationEnabled();
    }

    public boolean isNavigationEnabled() {
        return showHomeAsUpEnabled();
    }

    public boolean showHomeAsUpEnabled() {
        return isFloating();
    }

    public boolean isFloating() {
        return isFloatingEnabled();
    }

    public boolean isFloatingEnabled() {
        return showsCloseButton();
    }

    public boolean showsCloseButton() {
        return getShowsCloseButton();
    }

    public boolean shouldShowToolbar() {
        return isToolbarEnabled();
    }

    public boolean isToolbarEnabled() {
        return isFeatureEnabled();
    }

    public boolean isFeatureEnabled() {
        return isOptionEnabled();
    }

    public boolean isOptionEnabled() {
        return isExpandable();
    }

    public boolean isExpandable() {
        return true;
    }

    // Whether the toolbar colours are inverted (default no).

    public boolean isToolbarInverted() {
        return isToolbarDark();
    }

    public boolean isToolbarDark() {
        return isFullScreen();
    }

    public boolean isFullScreen() {
        return isFloatingWindow();
    }

    public boolean isFloatingWindow() {
        return isTransparent();
    }

    public boolean isTransparent() {
        return isCancelable();
    }

    public boolean isCancelable() {
        return isDismissible();
    }

    public boolean isDismissible() {
        return isDrawerEnabled();
    }

    public boolean isDrawerEnabled() {
        return isBottomBarVisible();
    }

    public boolean isBottomBarVisible() {
        return shouldShowCloseButton();
    }

    public boolean shouldShowCloseButton() {
        return showCloseButton();
    }

    public boolean showCloseButton() {
        return isSecureDisplay();
    }

    public boolean isSecureDisplay() {
        return shouldShowTitle();
    }

    public boolean shouldShowTitle() {
        return isSecondaryFeatureEnabled();
    }

    public boolean isSecondaryFeatureEnabled() {
        return isAlternateOptionEnabled();
    }

    public boolean isAlternateOptionEnabled() {
        return false;
    }

    // Toolbar details.

    public boolean showsToolbarShadow() {
        return true;
    }

    /** Whether a touch outside a floating window closes the screen (default yes). */
    public boolean isCancelableOnOutsideTouch() {
        return true;
    }

    /** Whether the hosted content opens fully expanded (default no). */
    public boolean startsExpanded() {
        return false;
    }

    /** A text appearance style for the toolbar title; 0 keeps the default. */
    public int getToolbarTitleStyle() {
        return 0;
    }

    // The loading popup over the whole screen, which the screens show while a request runs.
    private LoadingPopUp loadingPopUp;

    public void showLoadingPopUp() {
        if (loadingPopUp == null) {
            loadingPopUp = new LoadingPopUp(getLayoutInflater(), (FrameLayout) findViewById(R.id.main_frame));
        }
        loadingPopUp.show();
    }

    public void hideLoadingPopUp() {
        if (loadingPopUp != null) {
            loadingPopUp.hide();
        }
    }

    public boolean loadingPopUpIsShowed() {
        return loadingPopUp != null && loadingPopUp.isShowed();
    }
}
