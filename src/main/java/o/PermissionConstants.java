package o;

public interface PermissionConstants {
    public static final PermissionBytes permissionBytes = new PermissionBytes();
    public static final boolean initialized = initialize();

    static boolean initialize() {
        // Created only for the side effects of its construction.
        new Separator(" ");
        return true;
    }
}
