/*
 * A BaseConnection built from parts and a length. The super constructor receives a function that
 * returns that length for any entry.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Connection extends BaseConnection {
    public final ConnectionLength length;

    /**
     * Null-checks and returns its argument, so both arguments are validated inside the super call,
     * where no statement may come first.
     */
    private static <T> T checkArgument(final T s) {
        Checks.checkNotNull((java.lang.Object) s, "");
        return s;
    }

    public Connection(List<? extends ConnectionPart<?>> parts, ConnectionLength length) {
        super(checkArgument(parts), (Function1) new Connection$1(checkArgument(length)));
        this.length = length;
    }
}
