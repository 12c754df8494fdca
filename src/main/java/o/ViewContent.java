package o;

/** The view content that a TypedRegistry is typed by. */
public interface ViewContent {
}
