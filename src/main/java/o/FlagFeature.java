package o;

/**
 * A feature flag with its default state and its bit in a flag set (FeatureMask collects them): a
 * ListPopupWindowPopupTouchInterceptor, as FeatureMask.fromInterceptors names it.
 */
public interface FlagFeature extends ListPopupWindowPopupTouchInterceptor {
}
