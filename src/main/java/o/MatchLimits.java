package o;

/** The limits a SignatureEngine's match keeps to. */
public interface MatchLimits {
}
