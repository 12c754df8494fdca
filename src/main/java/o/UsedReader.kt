package o

/**
 * A reader the merchant has used, as the reader-update repository lists, adds and removes them (by id, the reader
 * uuid): the reader info core.ReaderInfo, which FlexibleUsedReadersSelector hands on for the same lists.
 */
typealias UsedReader = core.ReaderInfo
