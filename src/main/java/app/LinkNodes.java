package app;

/**
 * Holds the node type that a {@link LinkedEntryMap} entry links through.
 */
public final class LinkNodes {
    private LinkNodes() {
    }

    /** A link node. */
    public static class Node {
    }
}
