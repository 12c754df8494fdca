package o;

/**
 * The postal address typed in the onboarding address form; a null locality means the form does not
 * ask for one.
 */
public final class AddressData {
    public final String street;
    public final String postalCode;
    public final String state;
    public final String locality;

    public AddressData(String street, String postalCode, String state, String locality) {
        this.street = street;
        this.postalCode = postalCode;
        this.state = state;
        this.locality = locality;
    }
}
