package o

/**
 * A response body as ResponseBodyCache keeps it by name.
 */
class CachedResponseBody
