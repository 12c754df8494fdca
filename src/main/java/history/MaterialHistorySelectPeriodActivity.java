/*
 * Hosts a period-selection fragment in a floating, non-fullscreen window. It passes an optional
 * period and date range from the launching intent to that fragment. When the fragment reports a
 * choice, the activity returns it as `RESULT_OK` and closes. Tablets close with a slide-down
 * animation and phones with a backward transition. Date picker callbacks arrive at the activity
 * and are forwarded to the hosted fragment, found by the tag from `getFragmentTag`.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.DatePickerDialogFragment;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;

import java.util.Date;

import o.ImageUtils;
import support.ResourceUtils;

public class MaterialHistorySelectPeriodActivity extends MaterialFloatingActivity implements MaterialModernHistorySelectPeriodFragment.PeriodSelectionListener, DatePickerDialogFragment.DatePickerCallback
{
    /**
     * Travels as a Serializable intent extra under "com.ixvaza.history.selectPeriod", so the
     * constant names are part of that contract.
     */
    public enum Period
    {
        TODAY, LAST_WEEK, LASTH_MONTH, CUSTOM
    }

    @Override
    public final void setupActionBar(androidx.appcompat.app.ActionBar mActionBar) {
        mActionBar.setTitle(R.string.period);

        if(getResources().getBoolean(R.bool.isTablet)){
            // Si es tablet teñimos el icono de cerrar con el color de la toolbar y lo usamos como botón de navegación
            Drawable closeIcon = ResourceUtils.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
            int color = ResourceUtils.getColor(getResources(), R.color.toolbar_icons_color, null);
            ImageUtils.tintDrawable(closeIcon, color);
            mActionBar.setHomeAsUpIndicator(closeIcon);
        }

        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    public final Fragment getFragment()
    {
        // Each extra is optional and is checked with `hasExtra`, so the fragment gets null for a
        // missing period, start date or end date.
        Period periodSelected =  getIntent().hasExtra("com.ixvaza.history.selectPeriod") ? (Period) getIntent().getSerializableExtra("com.ixvaza.history.selectPeriod") : null;

        Date dateFrom = getIntent().hasExtra("com.ixvaza.history.selectDateFrom") ? (Date) getIntent().getSerializableExtra("com.ixvaza.history.selectDateFrom") : null;
        Date dateTo = getIntent().hasExtra("com.ixvaza.history.selectDateTo") ? (Date) getIntent().getSerializableExtra("com.ixvaza.history.selectDateTo") : null;

        return MaterialModernHistorySelectPeriodFragment.newInstance(periodSelected, dateFrom, dateTo);
    }

    @Override
    public final String getFragmentTag() {
        // `onDateSet` looks the fragment up by this same string; if the two differ, picked dates
        // are dropped without any error.
        return "MaterialModernHistorySelectPeriodFragment";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button closes without calling `setResult`, so the caller receives Android's
        // default canceled result.
        if (id == android.R.id.home) {
            finish();
            // On tablets the screen slides down, matching the tinted close icon set in
            // `setupActionBar`; on phones it uses the backward transition.
            if(getResources().getBoolean(R.bool.isTablet)){
                TransitionHelper.outToDownTransition(this);
            } else {
                TransitionHelper.backwardTransition(MaterialHistorySelectPeriodActivity.this);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean showsCloseButton() {
        return true;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if(getResources().getBoolean(R.bool.isTablet)){
            TransitionHelper.outToDownTransition(this);
        } else {
            TransitionHelper.backwardTransition(MaterialHistorySelectPeriodActivity.this);
        }
    }

    @Override
    public final void onPeriodSelected(Intent result)
    {
        // `setResult` must come before `finish()`, or the fragment's result intent would not reach
        // the caller.
        setResult(RESULT_OK, result);
        finish();
        if(getResources().getBoolean(R.bool.isTablet)){
            TransitionHelper.outToDownTransition(this);
        } else {
            TransitionHelper.backwardTransition(MaterialHistorySelectPeriodActivity.this);
        }

    }

    @Override
    public void onDateSet(Date date)
    {
        // The picker reports to the activity, so the date is routed on to the hosted fragment. If
        // that fragment is absent or does not implement the callback, the date is ignored;
        // `instanceof` already rules out null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MaterialModernHistorySelectPeriodFragment");
        if (fragment != null && fragment instanceof DatePickerDialogFragment.DatePickerCallback) {
            ((DatePickerDialogFragment.DatePickerCallback) fragment).onDateSet(date);
        }
    }
}
