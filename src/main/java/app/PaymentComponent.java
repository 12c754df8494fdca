package app;

/**
 * The reader screen's payment component (its paymentComponent field, which nothing sets or reads).
 */
public final class PaymentComponent {
}
