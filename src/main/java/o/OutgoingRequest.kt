package o

/**
 * The outgoing request that StreamFactory.createRequest opens.
 */
class OutgoingRequest
