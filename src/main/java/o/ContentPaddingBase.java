package o;

/** Marker supertype (its subtypes declare no members of their own). */
public interface ContentPaddingBase {
}
