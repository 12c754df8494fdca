package o;

/**
 * Adds nothing to getBoundsInWindow.
 */
public class ReaderConfigureErrorFragment extends getBoundsInWindow {
}
