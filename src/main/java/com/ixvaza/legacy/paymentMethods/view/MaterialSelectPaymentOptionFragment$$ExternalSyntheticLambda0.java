/*
 * Listener that holds one fragment and, when an event goes unhandled, ignores the Unit payload and
 * asks the fragment's dispatchCall to close the screen.
 */
package com.ixvaza.legacy.paymentMethods.view;

import o.Event2;
import kotlin.Unit;

public final class MaterialSelectPaymentOptionFragment$$ExternalSyntheticLambda0 implements Event2.Listener {
    public final MaterialSelectPaymentOptionFragment f$0;

    @Override
    public final void wasNotHandled(Object obj) {
        MaterialSelectPaymentOptionFragment materialSelectPaymentOptionFragment = f$0;
        Unit navigationEvent = (Unit) obj;
        // 629634072 + -629634071 = 1, so dispatchCall takes its finishFlow branch; the
        // identity-hash salt does not change that choice.
        MaterialSelectPaymentOptionFragment.dispatchCall(new Object[]{materialSelectPaymentOptionFragment}, 629634072,
                -629634071, System.identityHashCode(materialSelectPaymentOptionFragment));
    }

    public MaterialSelectPaymentOptionFragment$$ExternalSyntheticLambda0(MaterialSelectPaymentOptionFragment materialSelectPaymentOptionFragment) {
        this.f$0 = materialSelectPaymentOptionFragment;
    }
}
