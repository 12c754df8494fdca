package o;

/** Base class of EntropyProviderResultErrorUndefined; no members. */
public class McEliecePKCSCipherSpiMcEliecePKCS {
}
