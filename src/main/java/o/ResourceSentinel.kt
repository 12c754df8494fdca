package o

/**
 * The mapping that Resource.map is given for states that hold no data: map calls it only for
 * present data, which its callers handle before.
 */
object ResourceSentinel : (Any?) -> Resource<Nothing> {
    override fun invoke(data: Any?): Resource<Nothing> =
        throw IllegalStateException("ResourceSentinel maps no present data")
}
