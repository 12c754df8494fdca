package support

/**
 * The images of an [IdentityDocument].
 */
class DocumentImages
