package o;

/** A resource handed to a LoadCallback; no members. */
public interface LoadedResource<T> {
}
