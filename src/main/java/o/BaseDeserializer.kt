package o

/**
 * The memberless base of the converters' marker SubsidiaryAccountGsonAdapterDeclarationsSubsidiaryAccountDeserializer.
 */
interface BaseDeserializer
