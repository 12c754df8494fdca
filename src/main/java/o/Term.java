package o;

/** The term that TermAdapter adapts. */
public interface Term {
}
