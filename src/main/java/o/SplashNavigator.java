/*
 * Builds the intent that opens MaterialSplashActivity, attaching the given bundle as data when one
 * is passed; a null bundle yields an intent with only the target class set.
 */
package o;

import android.os.Bundle;

import authentication.view.MaterialSplashActivity;

import com.ixvaza.feature.activityNavigation.navigation.ActivityNavigation;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

public final class SplashNavigator implements ActivityNavigation {
    @Override
    public final IntentBuilder getSplashIntent(Bundle bundle) {
        ActivityIntentBuilder createIntent = new ActivityIntentBuilder();
        createIntent.setClass(MaterialSplashActivity.class);
        if (bundle != null) {
            createIntent.setData(bundle);
        }
        return createIntent;
    }
}
