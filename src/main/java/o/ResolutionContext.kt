package o

/**
 * resource defaults to null, so only prime and bytes must be supplied.
 */
internal class ResolutionContext(internal val prime: ContextOwner, val bytes: ContextScope, internal val resource: ContextParameters? = null) {

}
