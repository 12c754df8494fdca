/*
 * Wraps a StreamData as an entry of the BaseEntry kind.
 */
package o

class StreamEntry(val stream: StreamData) : BaseEntry()
