/*
 * Acts on the result of the device platform check for the splash activity. invoke() hands the
 * status to handleStatus. For OK, it logs a pass and calls MaterialSplashActivity.dispatch with
 * the activity. For InvalidState, Outdated, Disabled or any Error, it logs a failure and
 * dispatches the context with a localized title and message. Any other status matches no branch
 * and is ignored.
 */
package authentication.view

import android.content.Context

import com.ixvaza.mpossdk.R
import com.ixvaza.platformservices.common.PlatformStatus


internal class PlatformStatusHandler(
  private val activity: MaterialSplashActivity
): Function1<PlatformStatus, Unit> {

    override fun invoke(platformStatus: PlatformStatus) = handleStatus(platformStatus)

    private fun handleStatus(platformStatus: PlatformStatus) {
        when {
            platformStatus == PlatformStatus.OK -> {
                activity.logger
                    .log("The device check has passed successfully!")
                MaterialSplashActivity.dispatch(
                    arrayOf<Any?>(activity),
                    1836776844,
                    -1836776839,
                    System.currentTimeMillis().toInt())
            }
            // Error is matched with is, so every Error instance qualifies, whereas the other three
            // statuses are compared by equality.
            platformStatus == PlatformStatus.InvalidState ||
                platformStatus == PlatformStatus.Outdated ||
                platformStatus == PlatformStatus.Disabled ||
                platformStatus is PlatformStatus.Error -> {
                activity.logger
                    .log("The device check has failed")
                val context: Context = activity
                val title = context.getString(R.string.platform_services_not_available_title)
                // The message is formatted with two arguments: the app's name and the platform
                // name taken from platformServices.
                val message = activity.getString(
                    R.string.platform_services_not_available_msg,
                    activity.getString(R.string.mpos_app_name),
                    activity.platformServices.PLATFORM_NAME
                )
                // Shows the "platform services not available" message
                MaterialSplashActivity.dispatch(
                    arrayOf<Any?>(context, title, message),
                    1870931010,
                    -1870931003,
                    System.currentTimeMillis().toInt())
            }
        }
    }
}
