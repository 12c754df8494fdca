/*
 * Keeps the settings object it was built with and an initially empty name-to-value map that
 * callers fill directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CardTransactionErrorTransactionTimeoutPin {
    private final Settings settings;
    public final HashMap<String, Value> values;

    public CardTransactionErrorTransactionTimeoutPin(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "");
        this.settings = settings;
        this.values = new HashMap<>();
    }
}
