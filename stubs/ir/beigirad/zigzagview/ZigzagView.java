package ir.beigirad.zigzagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the ZigzagView library's view (no registry here serves it): a vertical container
 * for a receipt or bill whose white sheet ends in a zigzag (torn paper) bottom edge.
 */
public class ZigzagView extends LinearLayout {

    private static final float TOOTH = 12f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        int tooth = Math.round(TOOTH * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + tooth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tooth = TOOTH * getResources().getDisplayMetrics().density;
        float width = getWidth();
        float bottom = getHeight() - tooth;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, bottom);
        boolean down = true;
        for (float x = width; x > 0; x -= tooth) {
            path.lineTo(Math.max(0, x - tooth), down ? bottom + tooth : bottom);
            down = !down;
        }
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
