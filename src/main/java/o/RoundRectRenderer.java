/*
 * Installs a drawer in ShapeHelper's shared static slot that draws round rectangles with
 * Canvas.drawRoundRect, using one radius for both x and y corners.
 */
package o;

import android.graphics.Canvas;
import android.graphics.RectF;

public class RoundRectRenderer extends BaseRoundRectRenderer {
    @Override // o.BaseRoundRectRenderer
    public void initialize() {
        // Each call replaces the drawer that every ShapeHelper user sees.
        ShapeHelper.roundRectDrawer = new ShapeHelper.RoundRectDrawer() {

            @Override // o.ShapeHelper.RoundRectDrawer
            public void drawRoundRect(Canvas canvas, RectF rectF, float f, android.graphics.Paint paint) {
                canvas.drawRoundRect(rectF, f, f, paint);
            }
        };
    }
}
