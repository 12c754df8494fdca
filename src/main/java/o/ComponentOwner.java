package o;

/** An owner with a lifecycle (the androidx LifecycleOwner that the owner interfaces extend). */
public interface ComponentOwner extends androidx.lifecycle.LifecycleOwner {
}
