package o;

/** The index an IndexedBase keeps; no members. */
public interface ItemIndex {
}
