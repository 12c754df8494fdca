package o;

/**
 * The engine that factories and bindings are built from (ContextualHostsRelease, CopyableNode); no members are called.
 */
public interface TwofishEngine {
}
