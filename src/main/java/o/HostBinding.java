package o;

/** What FragmentHost.Callbacks.bind receives. It declares no members. */
public interface HostBinding {
}
