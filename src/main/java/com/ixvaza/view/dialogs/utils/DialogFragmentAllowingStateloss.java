package com.ixvaza.view.dialogs.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment that can be shown and dismissed after its host saved its state (for example
 * when a reader callback arrives while the screen is in the background) without an exception.
 */
public class DialogFragmentAllowingStateloss extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
