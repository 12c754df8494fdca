package o;

/** A message the reader flow exchanges with its callback (ServerRegistryProviderNotFoundException). */
public interface ReaderMessage {
}
