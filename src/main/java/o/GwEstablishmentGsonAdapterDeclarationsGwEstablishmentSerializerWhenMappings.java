package o;

/** What MissingMainCoroutineDispatcher.lookup returns for a supported class. It declares no members. */
public final class GwEstablishmentGsonAdapterDeclarationsGwEstablishmentSerializerWhenMappings {
}
