package o

/**
 * Marker interface without any members.
 */
interface StorageHandle
