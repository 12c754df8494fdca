package o;

/** The model of a resizable element (ResizeListener.getModel). */
public interface ResizeModel {
}
