package support

/**
 * Holds the kind of callback provider that the MagicPos wrapper logs by name.
 */
class ProviderTypes private constructor() {
    /** A provider kind and its name. */
    class ProviderKind(val name: String)
}
