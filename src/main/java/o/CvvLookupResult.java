package o;

/**
 * What a step of the payment additional data screen took: the holder's DNI and the card's CVV, in
 * that order; a value that the flow didn't ask for is null (the CVV step posts no DNI).
 */
public final class CvvLookupResult {
    public final String dni;
    public final String cvv;

    public CvvLookupResult(String dni, String cvv) {
        this.dni = dni;
        this.cvv = cvv;
    }
}
