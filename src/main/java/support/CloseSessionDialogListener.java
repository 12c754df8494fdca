package support;

import android.content.DialogInterface;

import main.MaterialCommonActivity;

/** The close-session dialog's confirm button: the home logs the user out. */
public final class CloseSessionDialogListener implements DialogInterface.OnClickListener {
    private final MaterialCommonActivity activity;

    public CloseSessionDialogListener(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logoutUser();
    }
}
