/*
 * Maps a Payload by checking both arguments for null and returning readFrom of the payload. The
 * Confidence argument is otherwise ignored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CancellableContinuationImpl<K, V, T extends V> extends Payload.Base<K, V, T> implements PayloadMapper {
    @Override
    public final java.lang.Object apply(java.lang.Object obj, Confidence builder) {
        Payload payload = (Payload) obj;
        Intrinsics.checkNotNull(payload, "");
        Intrinsics.checkNotNull(builder, "");
        return readFrom(payload);
    }

    /**
     * The int is passed unchanged to Payload.Base.
     */
    public CancellableContinuationImpl(int i) {
        super(i);
    }
}
