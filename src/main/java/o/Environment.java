package o;

/**
 * The environment a Capability's description and enabled state depend on.
 */
public interface Environment {
}
