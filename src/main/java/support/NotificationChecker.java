/*
 * Reports whether the app may post notifications, choosing the method by API level. From 24,
 * NotificationManager answers directly. From 19, the OP_POST_NOTIFICATION app op is checked
 * through reflection for the app's uid and package. Older levels always answer true. The of method
 * creates each instance, which fetches the notification service once at construction.
 */
package support;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class NotificationChecker {
    private static final Object OP_LOCK = new Object();
    private static final Object sCacheLock = new Object();
    private static Set<String> sCache = new HashSet<>();
    private final NotificationManager notificationManager;
    private final Context context;

    public static NotificationChecker of(Context context) {
        return new NotificationChecker(context);
    }

    private NotificationChecker(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Is replaced by notificationManager.areNotificationsEnabled(); in API_24
     *
     * @return true if notification are enabled, false otherwise
     */
    public final boolean areEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The int-op overload of checkOpNoThrow and the OP_POST_NOTIFICATION field are not
                // part of the public SDK, so both are reached through reflection.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int)opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; MODE_IGNORED or MODE_ERRORED gives false.
                return ((int)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {

                // Any reflection or runtime failure is treated as enabled, the same answer given
                // on devices below 19.
                return true;
            }
        }
        else {
            return true;
        }
    }
}
