/*
 * Wraps app-op lookups so that callers get a result on every API level. Below 23, permissionToOp
 * gives null and noteProxyOp reports MODE_IGNORED; from 23 they go through the Api23 helpers. On
 * 29 and up, checkOp first checks the op for the binder caller's uid with the calling package.
 * Only if that is allowed does it check the given uid under this context's op package. On older
 * levels checkOp falls back to noteProxyOp.
 */
package support;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsCompat {
    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23.permissionToOp(permission);
        } else {
            return null;
        }
    }

    public static int noteProxyOp(Context context, String op,
                                  String callingPackageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = Api23.getSystemService(context, AppOpsManager.class);
            return Api23.noteProxyOp(appOpsManager, op, callingPackageName);
        } else {
            return AppOpsManager.MODE_IGNORED;
        }
    }

    public static int checkOp(Context context, int uid, String op,
                              String callingPackageName) {
        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = Api29.getAppOpsManager(context);
            // Binder.getCallingUid gives the uid of the process whose IPC call is being handled,
            // or this process's own uid outside a binder call.
            int proxyUidMode = Api29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), callingPackageName);
            // Example: if the proxy check returns MODE_ERRORED, that mode is returned at once and
            // the uid is never checked. Only MODE_ALLOWED leads to the second check, whose mode
            // becomes the result.
            return proxyUidMode == AppOpsManager.MODE_ALLOWED
                    ? Api29.checkOpNoThrow(appOpsManager, op, uid, Api29.getOpPackageName(context))
                    : proxyUidMode;
        } else {
            // Below 29 the uid argument is ignored and the op is noted rather than only checked.
            // Below 23 this gives MODE_IGNORED.
            return noteProxyOp(context, op, callingPackageName);
        }
    }

    /**
     * Holds calls that need API 23; the outer methods reach it only after checking that SDK_INT is
     * at least 23.
     */
    static class Api23 {
        static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        static int noteProxyOp(AppOpsManager appOpsManager, String op,
                               String callingPackageName) {
            return appOpsManager.noteProxyOpNoThrow(op, callingPackageName);
        }
    }

    /**
     * Holds calls that need API 29; checkOp reaches it only after checking that SDK_INT is at
     * least 29.
     */
    static class Api29 {
        static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        static int checkOpNoThrow(AppOpsManager appOpsManager, String op,
                                  int uid, String packageName) {
            // A null manager maps to MODE_IGNORED instead of throwing a NullPointerException.
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED
                    : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
