/*
 * Package-private interface whose implementations expose a key, look up entries and maps for a
 * given object, and support put, index lookup, membership tests and removal.
 */
package o;

import java.util.Map;

interface MediaStoreRequestHandlerPicassoKind {
    java.lang.Object getKey();

    MapEntrySupport.Entry<?, ?> getEntry(java.lang.Object value);

    Map<?, ?> getEntries(java.lang.Object value);

    java.lang.Object put(java.lang.Object first, java.lang.Object second);

    Map<?, ?> getMap(java.lang.Object value);

    int indexOf(int index, java.lang.Object first, java.lang.Object second);

    boolean contains(java.lang.Object value);

    java.lang.Object remove(java.lang.Object value);
}
