package com.ixvaza.viewutils.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.R;

/**
 * Base of the screens that host one fragment under a toolbar. A screen gives the fragment and its
 * tag, sets up the action bar, and says whether the toolbar shows, whether it shows a back button,
 * whether its colours are inverted (dark toolbar with light text) and whether a touch outside closes it.
 * The layout (material_floating_layout) holds two toolbars, toolbar and toolbar_inverted: the one that fits
 * the colours shows and is the action bar, the other is gone.
 *
 * The screens name these hooks in several ways. The names are grouped by what they say; each name
 * hands on to the next one of its own group only, so a screen may override whichever name it uses.
 */
public abstract class MaterialFloatingActivity extends FloatingActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_floating_layout);

        boolean toolbarShown = shouldShowToolbar();
        boolean inverted = isToolbarInverted();
        Toolbar toolbar = findViewById(inverted ? R.id.toolbar_inverted : R.id.toolbar);
        findViewById(inverted ? R.id.toolbar : R.id.toolbar_inverted).setVisibility(View.GONE);
        toolbar.setVisibility(toolbarShown ? View.VISIBLE : View.GONE);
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
        setFinishOnTouchOutside(isCancelable());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(toolbarShown && showBackButton());
        }
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(textColor);
        }
        setupActionBar(actionBar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = getFragmentTag();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, createFragment(), tag)
                    .commitNow();
        }
    }

    /**
     * The toolbar's home item (the back arrow). AppCompat hands it here only when the arrow shows and neither
     * the screen's onOptionsItemSelected nor its fragments' returned true; no screen names a parent activity,
     * so super does nothing. A screen that takes home itself declares onOptionsItemSelected, in its activity
     * or in the fragment it shows, and some act on it and still return false: for them home is left to that
     * handler, so it runs once. On the other screens the arrow goes back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (declaresMenuHandler(getClass(), MaterialFloatingActivity.class)
                || (fragment != null && declaresMenuHandler(fragment.getClass(), Fragment.class))) {
            return super.onSupportNavigateUp();
        }
        onBackPressed();
        return true;
    }

    /** Whether type declares its own onOptionsItemSelected, below base. */
    private static boolean declaresMenuHandler(Class<?> type, Class<?> base) {
        try {
            Class<?> owner = type.getMethod("onOptionsItemSelected", MenuItem.class).getDeclaringClass();
            return owner != base && base.isAssignableFrom(owner);
        } catch (NoSuchMethodException e) {
            return false;
        }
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
     * The screens hand it their layout's toolbar / toolbar_inverted. Nothing to do: onCreate has already
     * set up the one that shows as the action bar, and the other is gone.
     */
    public void setupToolbar(Toolbar toolbar) {
    }

    // Whether the toolbar shows the back button (default yes; never when the toolbar is hidden).

    public boolean showBackButton() {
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
        return true;
    }

    // Whether the toolbar shows at all (default yes).

    public boolean shouldShowToolbar() {
        return isToolbarEnabled();
    }

    public boolean isToolbarEnabled() {
        return isToolbarVisible();
    }

    public boolean isToolbarVisible() {
        return hasToolbar();
    }

    public boolean hasToolbar() {
        return showsToolbar();
    }

    public boolean showsToolbar() {
        return hasActionBar();
    }

    public boolean hasActionBar() {
        return true;
    }

    // Whether the toolbar colours are inverted (default no).

    public boolean isToolbarInverted() {
        return isToolbarDark();
    }

    public boolean isToolbarDark() {
        return false;
    }

    // Whether a touch outside a floating window closes the screen (default yes).

    public boolean isCancelable() {
        return isDismissible();
    }

    public boolean isDismissible() {
        return isCancelableOnOutsideTouch();
    }

    public boolean isCancelableOnOutsideTouch() {
        return true;
    }

    // Names that some screens override but that this base does not read: plain defaults.

    public boolean isFloating() {
        return true;
    }

    public boolean isFloatingEnabled() {
        return true;
    }

    public boolean showsCloseButton() {
        return true;
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    public boolean isOptionEnabled() {
        return true;
    }

    public boolean isExpandable() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFloatingWindow() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public boolean isDrawerEnabled() {
        return false;
    }

    public boolean isBottomBarVisible() {
        return false;
    }

    public boolean shouldShowCloseButton() {
        return false;
    }

    public boolean showCloseButton() {
        return false;
    }

    public boolean isSecureDisplay() {
        return false;
    }

    public boolean shouldShowTitle() {
        return false;
    }

    public boolean isSecondaryFeatureEnabled() {
        return false;
    }

    public boolean isAlternateOptionEnabled() {
        return false;
    }

    public boolean startsExpanded() {
        return false;
    }

    // Toolbar details.

    public boolean showsToolbarShadow() {
        return true;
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
