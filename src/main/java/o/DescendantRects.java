/*
 * Computes the bounding box, in an ancestor ViewGroup's coordinates, of a descendant view after
 * the positions, scroll offsets and view matrices along the parent chain are applied.
 * getDescendantRect seeds the rect with the view's own size, builds one Matrix by recursing from
 * the ancestor down to the view, maps the rect through it and rounds back to ints.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DescendantRects {
    /**
     * Per-thread scratch objects are reused, so after the first call on a thread no Matrix or
     * RectF is allocated.
     */
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> threadLocal = matrixCache;
        Matrix matrix = threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            matrix.reset();
        }
        accumulateMatrix(viewGroup, view, matrix);
        ThreadLocal<RectF> threadLocal2 = rectCache;
        RectF rectF = threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    private static void accumulateMatrix(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion stops at the given ancestor or at the first parent that is not a View.
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            accumulateMatrix(viewParent, view2, matrix);
            // The parent's scroll is applied after its own transform, so a child at left 50 inside
            // a parent scrolled by 20 ends up at 30 in that parent's coordinates.
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
