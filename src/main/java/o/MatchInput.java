package o;

/** The input a SignatureEngine matches. */
public interface MatchInput {
}
