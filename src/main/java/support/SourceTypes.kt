package support

/**
 * Holds the source of a MagicPos callback, which the service adapter logs by name.
 */
class SourceTypes private constructor() {
    /** A callback source and its name. */
    class Source(val name: String)
}
