/*
 * Adapts the owner's isValidPerfMetric(getUsedLength) into a one-argument function. A
 * getUsedLength turns into text the same way as the inner value in the isTypeVisible renderer.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class getDisplayNameBytes$setIconSize extends LambdaBase implements Function1<getUsedLength, CharSequence> {
    private getDisplayNameBytes bytes;

    getDisplayNameBytes$setIconSize(getDisplayNameBytes owner) {
        super(1);
        this.bytes = owner;
    }

    @Override
    public final CharSequence invoke(getUsedLength length) {
        getDisplayNameBytes renderer = this.bytes;
        accessgetQposModuleFactoryp.addByteArrays(length);
        return renderer.isValidPerfMetric(length);
    }
}
