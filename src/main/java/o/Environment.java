package o;

/**
 * The environment that a Capability's description and enabled state depend on (Capability.getDescription,
 * Capability.isEnabled); nothing in the tree reads a member of it.
 */
public interface Environment {
}
