package common;

/** Supertype of {@link AlgorithmName}; it declares no members. */
public interface ReflectElement {
}
