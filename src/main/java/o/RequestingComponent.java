package o;

/** Marker supertype of OnboardingFinisher; it declares no members. */
public interface RequestingComponent {
}
