package o;

/** Supertype of the item view holder markers; no members. */
public interface ItemMarker {
}
