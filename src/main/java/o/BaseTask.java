package o;

/** Supertype of InsetsTask and StatusTask; it declares no members. */
public interface BaseTask {
}
