package o

/**
 * The TLV data that ServerMessageBlock logs beside the server message.
 */
class TlvData
