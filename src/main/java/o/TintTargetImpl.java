/*
 * Contract for styling a TintTarget. Every per-target operation receives the target explicitly, so
 * one implementation can serve many targets through getters and setters for tint, scale, padding
 * and stroke width.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;

public interface TintTargetImpl {
    /**
     * Sets tint list, radius, stroke width and padding together in one call.
     */
    void applyStyle(TintTarget tintTarget, Context context, ColorStateList colorStateList, float radius, float strokeWidth, float padding);

    /**
     * Takes no target, so it acts on state held by the implementation itself rather than on any
     * single target.
     */
    void clearCache();

    float getAlpha(TintTarget tintTarget);

    float getPadding(TintTarget tintTarget);

    float getRadius(TintTarget tintTarget);

    float getScale(TintTarget tintTarget);

    float getStrokeWidth(TintTarget tintTarget);

    ColorStateList getTintList(TintTarget tintTarget);

    void invalidate(TintTarget tintTarget);

    void refreshBounds(TintTarget tintTarget);

    void refreshState(TintTarget tintTarget);

    void setPadding(TintTarget tintTarget, float padding);

    void setScale(TintTarget tintTarget, float scale);

    void setStrokeWidth(TintTarget tintTarget, float strokeWidth);

    void setTintList(TintTarget tintTarget, ColorStateList colorStateList);
}
