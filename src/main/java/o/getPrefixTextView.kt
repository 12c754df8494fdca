package o

/**
 * Holds the payload type that the MagicPos payload logger hands to its detail logger.
 */
class getPrefixTextView private constructor() {
    /** One payload. */
    class EndlessRecyclerViewScrollListener
}
