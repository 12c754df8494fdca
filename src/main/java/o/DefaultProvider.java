package o;

/** Supertype of MessageFactory. It declares no members. */
public interface DefaultProvider {
}
