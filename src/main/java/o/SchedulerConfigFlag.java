package o;

import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer events that the home screen follows, under the name its callers use. */
public interface SchedulerConfigFlag extends DrawerLayout.DrawerListener {
}
