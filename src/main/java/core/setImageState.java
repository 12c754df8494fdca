package core;

import com.model.ixvaza.model.MaterialLoginData;

/**
 * The home's holder of the login data that its return to the custom-amount sale opens the
 * destination with (isValidPerfMetric).
 */
public final class setImageState {
    public MaterialLoginData isValidPerfMetric;
}
