/*
 * Immutable singly linked node pairing a non-null token with the next entry, which may be null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class ChainEntry {
   final Token token;
   final ChainEntry next;

   public ChainEntry(Token token, ChainEntry next) {
      Intrinsics.checkNotNullParameter(token, "");
      this.token = token;
      this.next = next;
   }
}
