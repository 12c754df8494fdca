package o

/**
 * An entry of a list, as ListEntryListTypeToken hands the type of a list of them to Gson.
 */
class ListEntry
