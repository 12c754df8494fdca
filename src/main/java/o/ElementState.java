package o;

/** An element's state: its model (ResizeListener narrows it to ResizeModel). */
public interface ElementState {
    Object getModel();
}
