package o;

/** Supertype of BiometricData; it declares no members. */
public abstract class SelectionBase {
}
