package o;

/** The token that ResultGenerator.Callback passes with each result. */
public interface Token {
}
