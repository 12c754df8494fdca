/*
 * Holds a single Entry, a mutable record pairing a key and value with two link nodes.
 */
package app;

public final class LinkedEntryMap<K, V> {
   LinkedEntryMap.Entry<K, V> entry;

   static final class Entry<K, V> {
      public V value;
      public LinkNodes.Node firstLink;
      public LinkNodes.Node secondLink;
      public K key;
   }
}
