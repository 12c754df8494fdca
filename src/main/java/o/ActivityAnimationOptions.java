package o;

import android.content.Context;

import androidx.core.app.ActivityOptionsCompat;

/** Options that start an activity with the given enter and exit animations; androidx core's work. */
public final class ActivityAnimationOptions {
    private ActivityAnimationOptions() {
    }

    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId);
    }
}
