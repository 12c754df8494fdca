/*
 * Forwards a chosen deposit to DepositsListFragment's static dispatcher. It passes the fragment
 * and the deposit in an argument array, together with two fixed int codes and the current time
 * cast to int.
 */
package o;

import deposits.view.DepositsListFragment;
import support.Deposit;

public final class DepositsFragmentCallback implements DepositsListCallbacks.createTranslationAppearAnimator {
    private DepositsListFragment fragment;

    public DepositsFragmentCallback(DepositsListFragment depositsListFragment) {
        this.fragment = depositsListFragment;
    }

    @Override
    public final void JCERSAPublicKey(Deposit deposit) {
        DepositsListFragment.CipherOutputStream(new java.lang.Object[]{this.fragment, deposit}, -524951604, 524951606, (int) System.currentTimeMillis());
    }
}
