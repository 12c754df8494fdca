package o;

/** A permission request held back until the user accepts the rationale dialog. */
public interface PendingPermissionRequest {
    void proceed();
}
