/*
 * Turns a click into a call on GenericAlert: the listener holds an alert and a SerializablePair
 * and passes that same pair to onButtonClicked on every click.
 */
package com.ixvaza.dialogs.genericAlert;

import android.view.View;

import o.SerializablePair;

public final class GenericAlert$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final GenericAlert f$0;
    public final SerializablePair f$1;

    public GenericAlert$$ExternalSyntheticLambda0(GenericAlert genericAlert, SerializablePair serializablePair) {
        this.f$0 = genericAlert;
        this.f$1 = serializablePair;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.onButtonClicked(this.f$1);
    }
}
