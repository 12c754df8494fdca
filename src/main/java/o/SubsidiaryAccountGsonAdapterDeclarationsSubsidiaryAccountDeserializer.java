/*
 * Marker interface that adds no members to BaseDeserializer.
 */
package o;

public interface SubsidiaryAccountGsonAdapterDeclarationsSubsidiaryAccountDeserializer extends BaseDeserializer {
}
