package o;

/** Supertype of FragmentHost.Navigator, which also hands its view out as one. It declares no members. */
public interface BaseView {
}
