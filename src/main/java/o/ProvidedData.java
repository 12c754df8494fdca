package o;

/** What a DataProvider provides; callers hold it without calling members on it. */
public interface ProvidedData {
}
