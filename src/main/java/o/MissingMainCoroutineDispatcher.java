/*
 * Package-private per-class lookup with a support check.
 */
package o;

interface MissingMainCoroutineDispatcher {
    boolean isSupported(Class<?> cls);

    GwEstablishmentGsonAdapterDeclarationsGwEstablishmentSerializerWhenMappings lookup(Class<?> cls);
}
