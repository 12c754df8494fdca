package o

/**
 * A value kept under a string key, as MappedValueTypeToken and MappedValueMapTypeToken hand its type to Gson.
 */
class MappedValue
