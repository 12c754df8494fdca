package o;

/** The receiver that RegistryCallbacks binds with its stub. */
public interface RegistryResultReceiver {
}
