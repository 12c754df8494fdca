package o;

/** The status part of GenerateAuthTokenResponse. It declares no members. */
public final class TokenStatus {
}
