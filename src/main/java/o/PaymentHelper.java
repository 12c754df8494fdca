package o;

/**
 * PaymentProcessor keeps one of these (its helper field) and calls none of its members, so it
 * has none.
 */
final class PaymentHelper {
}
