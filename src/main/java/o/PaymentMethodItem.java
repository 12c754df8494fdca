package o;

/**
 * A payment method as the server lists it for a card (the installments lookup's answer): the legacy
 * checkout's payment method, with its description, image and options.
 */
public final class PaymentMethodItem extends support.PaymentMethod {
}
