package o;

/** Supertype of ClosableLooping; no members. */
public interface Looping {
}
