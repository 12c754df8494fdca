package o;

/** A section of GenerateAuthTokenResponse, with the Builder that the response also holds. Neither declares members. */
public final class TokenSection {
    public static final class Builder {
    }
}
