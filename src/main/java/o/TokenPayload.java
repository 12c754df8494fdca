package o;

/** The payload part of GenerateAuthTokenResponse. It declares no members. */
public final class TokenPayload {
}
