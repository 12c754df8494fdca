package o;

import deposits.view.DepositsListFragment;

public final class DepositsFragmentCallback implements DepositsListCallbacks.createTranslationAppearAnimator {
    private DepositsListFragment fragment;

    public DepositsFragmentCallback(DepositsListFragment depositsListFragment) {
        this.fragment = depositsListFragment;
    }

    @Override
    public final void JCERSAPublicKey(collectInitialPrefetchPositions collectinitialprefetchpositions) {
        DepositsListFragment.CipherOutputStream(new java.lang.Object[]{this.fragment, collectinitialprefetchpositions}, -524951604, 524951606, (int) System.currentTimeMillis());
    }
}
