package o;

/**
 * A value kept under its name in CardTransactionErrorTransactionTimeoutPin's value map.
 */
public class Value {
}
