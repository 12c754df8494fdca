/*
 * TypedHandler for UUID values, whose valid flag starts as null.
 */
package o;

import java.util.UUID;

public final class UuidShowStrategy extends TypedHandler<UUID> {
    private Boolean valid;

    public UuidShowStrategy() {
        super(UUID.class);
        this.valid = null;
    }
}
