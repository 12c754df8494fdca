package o;

/** Supertype of NothingSelected; it declares no members. */
public abstract class ScrapContainer {
}
