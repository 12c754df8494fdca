package o;

/** Marker supertype of InternetConnectionActivityBindingImpl; it declares no members. */
public interface RegisteredBinding {
}
