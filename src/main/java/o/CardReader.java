package o;

/** A card reader the reader screens list, connect and update (ReaderCallbacks.Callback). */
public interface CardReader {
}
