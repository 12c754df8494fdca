/*
 * Builds an AnimatorResult for an ImageView from the animator info found on the given scope,
 * returning null when no info is found or no key can be made. With useStrategy set, the result
 * comes from a translation key. Otherwise it comes from the info's own key, and only when
 * useInfoKey is set.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

public final class ViewAnimationHelper {
    // Substitutes the default value for every flag whose bit is set in defaultsMask.
    public static AnimatorResult createAnimatorWithDefaults(Scopes.ViewScope impl, ImageView view, AnimatorScheduler scheduler, boolean useStrategy, boolean useInfoKey, boolean strategyOption, int defaultsMask) {
        return createAnimator(impl, view, scheduler, (defaultsMask & 8) != 0 ? false : useStrategy, (defaultsMask & 16) != 0 ? false : useInfoKey, (defaultsMask & 32) != 0 ? true : strategyOption);
    }

    public static final AnimatorResult createAnimator(Scopes.ViewScope impl, ImageView view, AnimatorScheduler scheduler, boolean useStrategy, boolean useInfoKey, boolean strategyOption) {
        // Null scope, view or scheduler arguments fail here, before any lookup.
        Intrinsics.checkNotNull(impl, "");
        Intrinsics.checkNotNull(view, "");
        Intrinsics.checkNotNull(scheduler, "");
        AnimatorTypes.AnimatorInfo findAnimatorInfo = AnimatorLookup.findAnimatorInfo((AnimatorContext.Host) impl, AnimatorTypes.ANIMATOR_TYPE);
        if (findAnimatorInfo == null) {
            return null;
        }
        // The strategy path still needs the info found above but ignores its flags and useInfoKey.
        if (useStrategy) {
            AnimationSpec.TranslationSpec key = AnimatorStrategy.TRANSLATE.createKey(impl, view, scheduler, strategyOption);
            if (key == null) {
                return null;
            }
            return AnimatorResult.FACTORY.create(key);
        }
        // Only infos flagged with bit 2 carry a key usable for the view.
        return (!useInfoKey || (findAnimatorInfo.flags & 2) != 2) ? null : AnimatorResult.FACTORY.createWithView(view, findAnimatorInfo.animatorKey);
    }
}
