/*
 * Mutable holder grouping four token parts, with no logic of its own.
 */
package o;

public final class GenerateAuthTokenResponse {
    public TokenSection.Builder first;
    public TokenPayload fourth;
    public TokenStatus second;
    public TokenSection third;
}
