package o;

/** A staff list screen's state that the screen keeps in its saved bundle. */
public interface SubUsersSource extends java.io.Serializable {
}
