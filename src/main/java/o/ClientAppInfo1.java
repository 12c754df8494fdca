/*
 * Pairs a nullable name with a long value that starts at Long.MIN_VALUE.
 */
package o;

import javax.annotation.Nullable;

public final class ClientAppInfo1 {
    @Nullable
    private String name;
    private long value;

    ClientAppInfo1(@Nullable String name) {
        this.name = name;
        this.value = Long.MIN_VALUE;
    }
}
