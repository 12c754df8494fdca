/*
 * Carries out a dynamic-link decision for the splash activity. invoke() forwards to
 * handleDynamicLink. For a behavior that carries a command, it bundles the command, the UTM
 * bundle, the activity's welcome navigation and the enabled flag of the transaction options into a
 * DynamicLinkRequest. It then either navigates to a built intent or routes the request and leaves
 * the splash. The default behavior only hides the splash and opens the next screen, and any other
 * behavior does nothing.
 */
package authentication.view

import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkBehavior
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation


import common.DynamicLinkRequest
import common.IntentBuilder
import o.TransactionOptions

internal class DynamicLinkBehaviorHandler(
  private val activity: MaterialSplashActivity
) : Function1<DynamicLinkBehavior, Unit> {

    override operator fun invoke(dynamicLinkBehavior: DynamicLinkBehavior) {
        handleDynamicLink(dynamicLinkBehavior)
    }

    private fun handleDynamicLink(dynamicLinkBehavior: DynamicLinkBehavior) {
        when(dynamicLinkBehavior) {
            is DynamicLinkBehavior.HandleDynamicLinkWithCommand -> {
                val command = dynamicLinkBehavior.command
                val utmBundle = dynamicLinkBehavior.utmBundle
                val navigation: FeatureWelcomeNavigation = activity.featureWelcomeNavigation
                // Looks up the activity's transaction options
                val transactionOptions = MaterialSplashActivity.dispatch(
                    arrayOf<Any?>(activity),
                    1280483374,
                    -1280483370,
                    System.currentTimeMillis().toInt()) as TransactionOptions
                val dynamicLinkRequest = DynamicLinkRequest(
                    command,
                    utmBundle,
                    navigation,
                    transactionOptions.enabled)

                // When the welcome navigation can build intents, the activity navigates to the
                // intent built from the command and UTM bundle. In this branch neither hideSplash
                // nor openNextScreen is called.
                if (dynamicLinkRequest.navigation is IntentBuilder) {
                    activity.navigateTo(
                        (dynamicLinkRequest.navigation as IntentBuilder)
                            .createBuilder(dynamicLinkRequest.command, dynamicLinkRequest.utmBundle)
                            .build(activity)
                    )
                } else {
                    // Otherwise the router receives the whole request before the splash is hidden
                    // and the next screen is opened.
                    activity.router.route(dynamicLinkRequest)
                    activity.hideSplash()
                    activity.openNextScreen()
                }
            }
            DynamicLinkBehavior.DefaultBehavior -> {
                activity.hideSplash()
                activity.openNextScreen()
            }
            else -> {}
        }
    }
}
