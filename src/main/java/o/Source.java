package o;

/** The source an element comes from (ResizeListener.getSource). */
public interface Source {
}
