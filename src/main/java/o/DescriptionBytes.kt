package o

/**
 * The description bytes that WebSocket.descriptionBytes returns.
 */
class DescriptionBytes
