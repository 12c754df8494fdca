package o;

/** Shows a view over a host (primary) and takes it away again (secondary): the first commit's ViewActionListener. */
public interface OverlayHost extends ViewActionListener {
}
