package o;

/**
 * Immutable link pairing a token with the next entry of the chain.
 */
final class ChainEntry {
   final Token token;
   final ChainEntry next;

   public ChainEntry(Token token, ChainEntry next) {
      Diagnostics.record(token, "");
      this.token = token;
      this.next = next;
   }
}
