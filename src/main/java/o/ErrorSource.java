package o;

/** What ErrorLogger names in its "error: …" child entry (its toString). It declares no members. */
public interface ErrorSource {
}
