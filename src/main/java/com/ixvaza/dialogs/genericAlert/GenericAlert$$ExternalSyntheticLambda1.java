/*
 * Passes each dialog key event to GenericAlert.onDialogKey with its key code and event, and
 * returns that result so the dialog knows whether the key was consumed.
 */
package com.ixvaza.dialogs.genericAlert;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class GenericAlert$$ExternalSyntheticLambda1 implements DialogInterface.OnKeyListener {
    public final GenericAlert f$0;

    public GenericAlert$$ExternalSyntheticLambda1(GenericAlert genericAlert) {
        this.f$0 = genericAlert;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.f$0.onDialogKey(i, keyEvent);
    }
}
