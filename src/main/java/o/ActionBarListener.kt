package o

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Keeps the activity's action bar in step with the navigation: the destination's label as title
 * and the up arrow everywhere but on top-level destinations.
 */
class ActionBarListener(
    private val activity: AppCompatActivity,
    private val configuration: AppBarConfig
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val actionBar = activity.supportActionBar ?: return
        destination.label?.let { actionBar.title = it }
        actionBar.setDisplayHomeAsUpEnabled(destination.id !in configuration.topLevelDestinationIds)
    }
}
