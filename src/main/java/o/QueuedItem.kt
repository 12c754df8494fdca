package o

/**
 * An item of a queue, listed as PagedItemTypeToken's twin QueuedItemListTypeToken hands its type to Gson.
 */
class QueuedItem
