/*
 * Launches intents for a result through a held fragment, so results come back to that fragment.
 * The dispatcher base class calls the launch step with an intent and request code.
 */
package o;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class FragmentStarter extends ActivityResultDispatcher {
    private final Fragment fragment;

    public FragmentStarter(Fragment fragment) {
        super(20000);
        ParameterCheck.checkParameter(fragment, "");
        this.fragment = fragment;
    }

    @Override
    protected final void launchIntent(Intent intent, int requestCode) {
        ParameterCheck.checkParameter(intent, "");
        this.fragment.startActivityForResult(intent, requestCode);
    }
}
