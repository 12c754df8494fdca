/*
 * Pairs an integer action id with a Bundle of arguments through two getters.
 */
package common;

import android.os.Bundle;

public interface SeenCampaignsArgs {
    int getActionId();

    Bundle getArguments();
}
