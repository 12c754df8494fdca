package o;

/** Supertype of CollapsedTypeface; it declares no members. */
public abstract class Timer {
}
