/*
 * A shared one-argument function that maps every createPendingResult to the same constant string
 * literal and never reads its argument.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class getDisplayNameBytes$createTranslationAppearAnimator extends LambdaBase implements Function1<createPendingResult, CharSequence> {
    /**
     * Single shared instance; it holds no state.
     */
    public static final getDisplayNameBytes$createTranslationAppearAnimator addByteArrays = new getDisplayNameBytes$createTranslationAppearAnimator();

    getDisplayNameBytes$createTranslationAppearAnimator() {
        super(1);
    }

    @Override
    public final CharSequence invoke(createPendingResult result) {
        return "";
    }
}
