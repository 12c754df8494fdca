/*
 * Activity-result callback bound to one MaterialAbstractLoginActivity. Each result is cast to
 * IntentResult and passed, together with the activity, to that activity's static dispatcher, along
 * with fixed integer selectors and the activity's identity hash.
 */
package o;

import authentication.view.MaterialAbstractLoginActivity;

public final class DSTU7564Digest implements androidx.activity.result.ActivityResultCallback {

    private MaterialAbstractLoginActivity activity;

    @Override
    public final void onActivityResult(java.lang.Object result) {
        MaterialAbstractLoginActivity activity = this.activity;
        // The cast throws ClassCastException if a result of any other type arrives.
        MaterialAbstractLoginActivity.createTranslationAppearAnimator(new java.lang.Object[]{activity, (IntentResult) result}, 713010538, -713010537, System.identityHashCode(activity));
    }

    public DSTU7564Digest(MaterialAbstractLoginActivity activity) {
        this.activity = activity;
    }
}
