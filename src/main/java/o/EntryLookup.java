/*
 * Contract for checking whether a key is accepted in a context and for fetching the entries that
 * match.
 */
package o;

import java.util.Collection;

public interface EntryLookup {
  boolean accepts(LookupKey key, LookupContext context);
  
  LookupEntry entryFor(LookupRequest request);
  
  Collection<LookupEntry> entriesFor(LookupKey key);
}
