package o;

/**
 * PaymentProcessor keeps one of these (its helper field) and calls none of its members; the tree
 * shows nothing it held.
 */
final class PaymentHelper {
}
