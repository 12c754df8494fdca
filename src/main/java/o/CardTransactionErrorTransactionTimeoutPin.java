package o;

import java.util.HashMap;

/**
 * The value map starts empty and is public, so callers fill it directly.
 */
public final class CardTransactionErrorTransactionTimeoutPin {
    private final Settings settings;
    public final HashMap<String, Value> values;

    public CardTransactionErrorTransactionTimeoutPin(Settings settings) {
        Preconditions.requireNonNull(settings, "");
        this.settings = settings;
        this.values = new HashMap<>();
    }
}
