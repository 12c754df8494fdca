package o

/**
 * An item of a paged list, as PagedItemTypeToken and PagedItemResponseTypeToken hand its type to Gson.
 */
class PagedItem
