package support;

import com.model.ixvaza.model.MaterialLoginData;

/** New login data for the home's current destination (CommonViewModel.loginDataUpdates). */
public final class DestinationData {
    public final MaterialLoginData loginData;

    public DestinationData(MaterialLoginData loginData) {
        this.loginData = loginData;
    }
}
