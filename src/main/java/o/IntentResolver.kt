package o

import android.content.Context
import android.content.Intent

/**
 * Gives the intent of the screen to show for a first-run flow, or null when there is none to show.
 */
interface IntentResolver {
    fun resolveIntent(context: Context, onboardingFlow: OnboardingFlow): Intent?
}
