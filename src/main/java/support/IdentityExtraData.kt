package support

/**
 * The extra data of an [IdentityDocument].
 */
class IdentityExtraData
