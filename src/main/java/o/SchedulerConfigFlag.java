package o;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer events that the home screen follows, under the name its callers use, and its return
 * to the custom-amount sale (CipherOutputStream).
 */
public interface SchedulerConfigFlag extends DrawerLayout.DrawerListener {
    void CipherOutputStream();
}
