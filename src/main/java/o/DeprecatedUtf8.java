/*
 * Version-aware wrappers around android.widget.EdgeEffect. On API 31 and up they use the
 * distance-based calls through Api31Impl, which falls back to older calls if the newer ones throw.
 * Below 31 they use the older onPull forms and report zero distance.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public final class DeprecatedUtf8 {
    static class Api21Impl {
        static void onPull(android.widget.EdgeEffect edgeEffect, float f, float f2) {
            edgeEffect.onPull(f, f2);
        }
    }

    public static android.widget.EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        // The attribute set only takes effect on 31+; older devices get an effect built from the
        // context alone.
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.createEdgeEffect(context, attributeSet);
        }
        return new android.widget.EdgeEffect(context);
    }

    public static float getEdgeDistance(android.widget.EdgeEffect edge2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.getDistance(edge2);
        }
        // Before API 31, EdgeEffect exposes no distance, so 0 is reported.
        return 0.0f;
    }

    public static float onPullWithDistance(android.widget.EdgeEffect edge2, float distance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPullDistance(edge2, distance, displacement);
        }
        // Before API 31, the whole requested distance is reported as consumed. On 31+ the value
        // comes from onPullDistance.
        onPull(edge2, distance, displacement);
        return distance;
    }

    public static void onPull(android.widget.EdgeEffect edge2, float deltaDistance, float displacement) {
        // The two-argument onPull exists from API 21; earlier releases only take the delta.
        if (Build.VERSION.SDK_INT >= 21) {
            Api21Impl.onPull(edge2, deltaDistance, displacement);
        } else {
            edge2.onPull(deltaDistance);
        }
    }

    static class Api31Impl {
        public static android.widget.EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                return new android.widget.EdgeEffect(context, attrs);
            } catch (Throwable th) {
                return new android.widget.EdgeEffect(context);
            }
        }

        public static float onPullDistance(android.widget.EdgeEffect edge2, float deltaDistance, float displacement) {
            try {
                return edge2.onPullDistance(deltaDistance, displacement);
            } catch (Throwable th) {
                // On failure it still pulls using the older call, then reports 0 as the consumed
                // distance.
                edge2.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }

        public static float getDistance(android.widget.EdgeEffect edge2) {
            try {
                return edge2.getDistance();
            } catch (Throwable e) {
                return 0.0f;
            }
        }
    }
}
