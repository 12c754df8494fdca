/*
 * Hosts the main account settings screen. A static method returns an intent builder already
 * targeting this class, and createFragment supplies the settings fragment. The toolbar gets a
 * custom title style, the "mi_cuenta" title and an up icon tinted with the toolbar icon color.
 * Device back presses are passed to the fragment under the tag that getFragmentTag returns.
 */
package settings.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import o.BackPressListener;
import o.ImageUtils;
import o.IntentBuilder;
import support.ResourceUtils;

public class MaterialSettingsActivity extends MaterialFloatingActivity {

    /**
     * Callers get a builder with this activity's class already set, so they can start the screen
     * without naming the class.
     */
    public static IntentBuilder newIntentBuilder() {
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.setClass(MaterialSettingsActivity.class);
        return builder;
    }


    @Override
    public final Fragment createFragment() {
        return MaterialSettingsFragment.newInstance();
    }


    @Override
    public final int getToolbarTitleStyle() {
        return R.style.ToolbarTitleTextStyle;
    }


    @Override
    public final void setupActionBar(ActionBar actionBar) {

        // The drawable is loaded without a theme and tinted with toolbar_icons_color. The object
        // passed to setHomeAsUpIndicator below is that same tinted drawable.
        Drawable drawable = ResourceUtils.getDrawable(getResources(), R.drawable.ic_go_back_settings, null);
        ImageUtils.tintDrawable(drawable, ResourceUtils.getColor(getResources(), R.color.toolbar_icons_color, null));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(drawable);
        actionBar.setTitle(R.string.mi_cuenta);

    }


    /**
     * Controla el comportamiento del botón back del dispositivo
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MaterialSettingsFragment");

        // instanceof is false for null, so both a missing fragment and one without
        // BackPressListener reach the exception below.
        if(fragment instanceof BackPressListener) {
            ((BackPressListener) fragment).onBackPressed();
        } else {
            throw new IllegalStateException("fragment no implementa on back pressed");
        }

    }

    @Override
    public final String getFragmentTag() {
        return "MaterialSettingsFragment";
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
