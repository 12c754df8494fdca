/*
 * One-argument function that rejects a null ConnectionEntry and otherwise returns the same stored
 * ConnectionLength for every input.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class Connection$1 extends LambdaBase implements Function1 {
    private ConnectionLength length;

    Connection$1(final ConnectionLength length) {
        super(1);
        this.length = length;
    }

    public final java.lang.Object invoke(final java.lang.Object input) {
        Checks.checkNotNull((ConnectionEntry) input, "");
        return length;
    }
}
