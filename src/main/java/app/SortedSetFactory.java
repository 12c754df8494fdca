/*
 * Collection factory whose created collections are new empty TreeSets, ordered naturally.
 */
package app;

import java.util.Collection;
import java.util.TreeSet;

public abstract class SortedSetFactory<T> extends CollectionFactoryBase {
   @Override
   public final Collection createCollection() {
      // No comparator is given, so elements must be mutually Comparable.
      return new TreeSet<>();
   }
}
