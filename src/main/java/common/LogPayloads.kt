package common

/**
 * Holds the payload type that the MagicPos service adapter logs.
 */
class LogPayloads private constructor() {
    /** One logged payload. */
    class Payload
}
