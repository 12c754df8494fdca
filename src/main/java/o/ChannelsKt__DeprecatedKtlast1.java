/*
 * Abstract serializable value base with a fixed serial version. Its protected constructor limits
 * creation to subclasses such as the member-less Default.
 */
package o;

import java.io.Serializable;

public abstract class ChannelsKt__DeprecatedKtlast1 extends BaseValue implements Serializable {
    private static final long serialVersionUID = 1;

    protected ChannelsKt__DeprecatedKtlast1() {
    }

    public static final class Default extends ChannelsKt__DeprecatedKtlast1 {
        private static final long serialVersionUID = 1;
    }
}
