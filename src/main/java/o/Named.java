package o;

/** Something with a name (a TreeContainer is one). */
public interface Named {
}
