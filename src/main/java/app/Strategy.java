package app;

/** A strategy that {@link Strategies} hands out; it declares no members. */
public interface Strategy {
}
