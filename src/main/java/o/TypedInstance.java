/*
 * Exposes a protobuf default message instance and an initialization check.
 */
package o;

public interface TypedInstance {
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
