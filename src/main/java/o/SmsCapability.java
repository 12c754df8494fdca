package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Whether this device can send a receipt by SMS: it has telephony and an app that takes an smsto: intent. */
public final class SmsCapability {
    private SmsCapability() {
    }

    public static boolean canSend(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).resolveActivity(packageManager) != null;
    }
}
