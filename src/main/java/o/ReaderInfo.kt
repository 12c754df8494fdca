package o

/** A reader as the reader-update service keeps it (the service itself names it common.ReaderInfo). */
typealias ReaderInfo = core.ReaderInfo
