/*
 * Opens the automatic cashout screen on click: a lazily held navigation object is fetched through
 * the fragment's static dispatch, its automaticCashoutIntent(false) builder produces the intent,
 * the activity is started and the forward transition is applied.
 */
package settings.view;

import android.content.Intent;
import android.view.View;

import com.ixvaza.cashout.automatic.AutomaticCashoutNavigation;
import com.ixvaza.utils.TransitionHelper;

import kotlin.Lazy;

class MaterialSettingsFragment$3 implements View.OnClickListener {

    private MaterialSettingsFragment fragment;

    MaterialSettingsFragment$3(MaterialSettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        // The last dispatch argument is the current time cast to int, not an identity hash. The
        // result is cast to Lazy and unwrapped with getValue before building.
        Intent intent = ((AutomaticCashoutNavigation) ((Lazy) MaterialSettingsFragment.dispatch(new Object[]{fragment},
                983562035, -983562021, (int) System.currentTimeMillis())).getValue())
                .automaticCashoutIntent(false).build(fragment.getContext());
        fragment.startActivity(intent);
        TransitionHelper.forwardTransition(fragment.getActivity());
    }
}
