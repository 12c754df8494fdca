/*
 * Shows a warning alert inside a fragment after checking that all four arguments are non-null.
 */
package app;

import support.NullChecks;
import o.AlertFactory;
import androidx.fragment.app.Fragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

public final class WarningDialogHelper {
    public static final void showWarning(final Fragment fragment, final String message, final String tag, final GenericAlert.ButtonStyle buttonStyle) {
        NullChecks.checkNotNull(fragment, "");
        NullChecks.checkNotNull(message, "");
        NullChecks.checkNotNull(tag, "");
        NullChecks.checkNotNull(buttonStyle, "");
        // Uses the child fragment manager, so the dialog belongs to this fragment, and passes the
        // tag through for later lookup.
        AlertFactory.createAlert(message, GenericAlert.DialogType.WARNING, buttonStyle, null).show(fragment.getChildFragmentManager(), tag);
    }
}
