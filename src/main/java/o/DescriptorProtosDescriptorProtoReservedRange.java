/*
 * Holds one shared QualifiedName for the experimental coroutines Continuation class, created once
 * and returned by the getter.
 */
package o;

public final class DescriptorProtosDescriptorProtoReservedRange {
    private static final QualifiedName continuation = new QualifiedName("kotlin.coroutines.experimental.Continuation");

    public static final QualifiedName getContinuation() {
        return continuation;
    }
}
