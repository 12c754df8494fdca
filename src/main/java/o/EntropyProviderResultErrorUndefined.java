/*
 * Final subclass of McEliecePKCSCipherSpiMcEliecePKCS that adds no members.
 */
package o;

public final class EntropyProviderResultErrorUndefined extends McEliecePKCSCipherSpiMcEliecePKCS {}
