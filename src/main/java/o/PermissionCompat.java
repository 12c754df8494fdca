package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission checks, through androidx's ContextCompat. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
