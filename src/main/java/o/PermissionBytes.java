package o;

/** Created once as PermissionConstants.permissionBytes; its holders call no members on it. */
public final class PermissionBytes {
}
