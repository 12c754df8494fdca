package o;

/** Shows a view over a host (primary) and takes it away again (secondary): a ViewActionListener. */
public interface OverlayHost extends ViewActionListener {
}
