package support

/**
 * A payload, as [PayloadListProvider] lists one.
 */
class Payload
