/*
 * Reports whether the current user's storage is unlocked: releases before API 24 always answer
 * true, and later ones ask UserManager.isUserUnlocked.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class DeviceUnlock
{
    public static boolean isDeviceUnlocked(final Context context) {
        return Build.VERSION.SDK_INT < 24 || (Build.VERSION.SDK_INT >= 24 && UserManagerApi.isUserUnlocked(context));
    }
    
    static class UserManagerApi
    {
        static boolean isUserUnlocked(final Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
