package support;

import com.ixvaza.model.MenuDestination;

/** A menu destination the home's view model asks the screen to open (a deep link's target). */
public final class DestinationRequest {
    public final MenuDestination target;

    public DestinationRequest(MenuDestination target) {
        this.target = target;
    }
}
