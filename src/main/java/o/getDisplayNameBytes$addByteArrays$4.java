/*
 * A shared one-argument function that updates a setQuickEmvStatus in place. It reads the status's
 * current value from createTranslationAppearAnimator and passes it to
 * StateAwareSignature.JCERSAPublicKey together with a list of two fixed
 * McElieceCCA2KeyParameters.JCERSAPublicKey entries. The result is written back through the
 * status's JCERSAPublicKey method.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import support.LambdaBase;

final class getDisplayNameBytes$addByteArrays$4 extends LambdaBase implements Function1<setQuickEmvStatus, Unit> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final getDisplayNameBytes$addByteArrays$4 addByteArrays = new getDisplayNameBytes$addByteArrays$4();

    getDisplayNameBytes$addByteArrays$4() {
        super(1);
    }

    @Override
    public final Unit invoke(setQuickEmvStatus status) {
        accessgetQposModuleFactoryp.addByteArrays(status, "");
        status.JCERSAPublicKey(StateAwareSignature.JCERSAPublicKey(status.createTranslationAppearAnimator(), (Iterable) getIssCTIndexFlag.addByteArrays(new removeLabels[]{McElieceCCA2KeyParameters.JCERSAPublicKey.setViewTopMarginAndGravity, McElieceCCA2KeyParameters.JCERSAPublicKey.getFlipperNetworkModule})));
        return Unit.INSTANCE;
    }
}
