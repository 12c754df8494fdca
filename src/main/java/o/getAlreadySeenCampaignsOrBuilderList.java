package o;

import androidx.navigation.NavDirections;

/** A navigation action of the o.* *Directions/Navigation classes: a NavDirections, so navigate(action) takes it. */
public interface getAlreadySeenCampaignsOrBuilderList extends NavDirections {
}
