package o;

/** Marker supertype of BaseParameter; it declares no members. */
public interface ParameterSpec {
}
