package o;

/** Where the onboarding forms keep what the merchant typed; the address form only holds it. */
public interface OnboardingDataSource {
}
