/*
 * Inflates the AppCompat tooltip layout as a standalone view and prepares window parameters for
 * showing it through WindowManager; hide removes the view only while it has a parent, that is
 * while it is attached.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.R;

public final class TooltipOverlay {
    public final Context context;
    public final Rect bounds = new Rect();
    public final int[] location = new int[2];
    public final int[] anchorLocation = new int[2];
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final View view;
    public final TextView textView;

    public TooltipOverlay(Context context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.textView = (TextView) this.view.findViewById(R.id.message);
        this.layoutParams.setTitle(getClass().getSimpleName());
        this.layoutParams.packageName = context.getPackageName();
        // 1002 is TYPE_APPLICATION_SUB_PANEL, so the window sits above its parent window.
        this.layoutParams.type = 1002;
        // -2 is WRAP_CONTENT in both directions, and format -3 is PixelFormat.TRANSLUCENT.
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.format = -3;
        this.layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // 24 combines FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCHABLE (16), so the tooltip takes no
        // focus or touches.
        this.layoutParams.flags = 24;
    }

    public final void hide() {
        // The parent check avoids removeView on a detached view, which WindowManager rejects with
        // an exception.
        if (this.view.getParent() != null) {
            ((WindowManager) this.context.getSystemService("window")).removeView(this.view);
        }
    }
}
