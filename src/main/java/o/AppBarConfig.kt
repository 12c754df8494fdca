package o

import androidx.customview.widget.Openable
import androidx.navigation.ui.AppBarConfiguration

/**
 * Which destinations are top-level for the action bar (no up arrow there), the drawer that up
 * opens from them, and who handles up when the navigation has nowhere to go back to.
 */
class AppBarConfig private constructor(
    val topLevelDestinationIds: Set<Int>,
    val drawerLayout: Openable?,
    val callback: AppBarConfiguration.OnNavigateUpListener?
) {
    class Builder(vararg topLevelDestinationIds: Int) {
        private val topLevelDestinationIds: Set<Int> = topLevelDestinationIds.toSet()
        private val drawerLayout: Openable? = null
        private val callback: AppBarConfiguration.OnNavigateUpListener? = null

        fun build(): AppBarConfig = AppBarConfig(topLevelDestinationIds, drawerLayout, callback)
    }
}
