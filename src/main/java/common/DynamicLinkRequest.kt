package common

import android.os.Bundle
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation

/**
 * A dynamic link with a command, as the splash hands it on: the command, the link's UTM
 * parameters, the navigation that opens the next screen and whether transactions are enabled.
 */
data class DynamicLinkRequest(
    val command: String,
    val utmBundle: Bundle,
    val navigation: FeatureWelcomeNavigation,
    val enabled: Boolean,
)
