package expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the expandable LinearLayout of an outside library that no registry serves: a vertical
 * LinearLayout that shows its children when expanded and hides them when collapsed, without the
 * library's animation.
 */
public class ExpandableLinearLayout extends LinearLayout {
    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Changes nothing: without the library's animation there is no measured size to keep for a recycled row. */
    public void setInRecyclerView(boolean inRecyclerView) {
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
