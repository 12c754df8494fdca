/*
 * A shared one-argument function that unwraps one layer. A concatMapSingleDelayError yields its
 * createTranslationAppearAnimator field, and any other getUsedLength is returned as is.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class getDisplayNameBytes$setMaxEms extends LambdaBase implements Function1<getUsedLength, getUsedLength> {
    public static final getDisplayNameBytes$setMaxEms CipherOutputStream = new getDisplayNameBytes$setMaxEms();

    getDisplayNameBytes$setMaxEms() {
        super(1);
    }

    @Override
    public final getUsedLength invoke(getUsedLength length) {
        accessgetQposModuleFactoryp.addByteArrays(length, "");
        // Only one level is removed: if the field itself holds a concatMapSingleDelayError, it
        // comes back still wrapped.
        return length instanceof concatMapSingleDelayError ? ((concatMapSingleDelayError) length).createTranslationAppearAnimator : length;
    }
}
