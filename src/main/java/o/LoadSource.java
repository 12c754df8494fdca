package o;

/** Where a LoadCallback's resource came from; no members. */
public interface LoadSource {
}
