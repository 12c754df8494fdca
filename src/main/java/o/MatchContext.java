package o;

/** The context a SignatureEngine matches in. */
public interface MatchContext {
}
