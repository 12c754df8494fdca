package o;

/** Supertype of HintInternal; no members. */
public interface HintBase {
}
