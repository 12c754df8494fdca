package o

/**
 * The stream data that a StreamEntry carries.
 */
class StreamData
