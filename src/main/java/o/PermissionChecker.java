/*
 * Checks a permission first against the platform grant and then against its mapped app op, either
 * for a given process and package or for the calling app.
 */
package o;

import android.content.Context;
import android.os.Process;
import support.AppOpsCompat;
import support.NullChecks;

public final class PermissionChecker {

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
    public static int checkPermissionFor(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsCompat.permissionToOp(permission);
        // A permission with no app op needs only the grant above.
        if (permissionToOp == null) {
            return 0;
        }
        // With no package given, the uid's first package is used; a uid with no packages counts as
        // denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }
        // The app's own uid and package are checked with checkOp; any other caller is noted as a
        // proxy op, and any nonzero mode gives -2.
        if ((Process.myUid() != uid || !NullChecks.areEqual((Object) context.getPackageName(), (Object) packageName) ? AppOpsCompat.noteProxyOp(context, permissionToOp, packageName) : AppOpsCompat.checkOp(context, uid, permissionToOp, packageName)) != 0) {
            return -2;
        }
        return 0;
    }

    public static int checkPermission(Context context, String permission) {
        return checkPermissionFor(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
