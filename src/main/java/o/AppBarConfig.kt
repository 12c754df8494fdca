package o

import androidx.customview.widget.Openable

/**
 * Which destinations are top-level for the action bar (no up arrow there) and the drawer that up
 * opens from them.
 */
class AppBarConfig private constructor(
    val topLevelDestinationIds: Set<Int>,
    val drawerLayout: Openable?
) {
    class Builder(vararg topLevelDestinationIds: Int) {
        private val topLevelDestinationIds: Set<Int> = topLevelDestinationIds.toSet()
        private val drawerLayout: Openable? = null

        fun build(): AppBarConfig = AppBarConfig(topLevelDestinationIds, drawerLayout)
    }
}
