package o;

/** Supertype of the company payment screen's events (Rating); it declares no members. */
public abstract class CompanyPaymentEvent {
}
