/*
 * Exposes an integer mask and whether the entry is enabled by default.
 */
package o;

public interface ListPopupWindowPopupTouchInterceptor {
    int getMask();

    boolean enabledByDefault();
}
