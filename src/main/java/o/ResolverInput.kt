package o

/**
 * The input that Resolver2.resolve turns into list wrappers.
 */
class ResolverInput
